/*
 * Exercises the Expression language end to end through its standalone setup: parsing and operator
 * precedence, overload linking, type inference through ExpressionsUtilities, scoping of record
 * fields, validation messages, formatting and serialization. Most tests write their text as
 * main.expr beside a shapes.expr of shared declarations in a temporary folder, load it and resolve
 * all references before checking. The test marked Order(1) runs before the others.
 */
package nl.zenderix.xtext.expressions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import nl.zenderix.xtext.common.lang.example.BaseExample;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantInt;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantReal;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.ExpressionModel;
import nl.zenderix.xtext.expressions.expression.ExpressionMultiply;
import nl.zenderix.xtext.expressions.expression.ExpressionPower;
import nl.zenderix.xtext.expressions.expression.ExpressionFactory;
import nl.zenderix.xtext.expressions.expression.VariableDecl;
import nl.zenderix.xtext.expressions.utilities.ExpressionsUtilities;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.TypeObject;
import nl.zenderix.xtext.types.types.TypeReference;
import nl.zenderix.xtext.types.types.TypesFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.validation.Issue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Methods without an Order annotation run after the one with Order(1).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ExpressionLanguageTest {

	/**
	 * Declares an enum, a record and a record extending it, a vector type and a named map type,
	 * for the tests that import shapes.expr.
	 */
	private static final String SHAPES = "enum color { red = 1 green = 2 }\n"
			+ "record point { real x, real y }\n"
			+ "record pixel extends point { color c }\n"
			+ "vector triple = int[3]\n"
			+ "lookup = map<string, int>\n";

	/**
	 * JUnit gives each test a fresh folder, so files written by one test are not seen by another.
	 */
	@TempDir
	Path dir;

	/**
	 * JUnit makes a new instance for each test, so each test loads into its own resource set.
	 */
	private final XtextResourceSet resourceSet = new XtextResourceSet();

	@BeforeAll
	static void setup() {
		// Registers the language once for all tests of the class.
		ExpressionStandaloneSetup.doSetup();
	}

	private XtextResource load(final String text) throws IOException {
		// Rewritten on each load so that an import of shapes.expr always finds it beside
		// main.expr.
		Files.writeString(dir.resolve("shapes.expr"), SHAPES);
		final Path file = Files.writeString(dir.resolve("main.expr"), text);
		final XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(file.toString()), true);
		// All cross-references are resolved before the checks, so unresolved ones already show up
		// as proxies and in validation.
		EcoreUtil.resolveAll(resource);
		return resource;
	}

	private static List<String> messages(final XtextResource resource) {
		return BaseExample.validate(resource).stream().map(Issue::getMessage).toList();
	}

	/**
	 * Keyed by variable name; two variables of the same name make Collectors.toMap throw.
	 */
	private static Map<String, VariableDecl> variables(final XtextResource resource) {
		return ((ExpressionModel) resource.getContents().get(0)).getVariables().stream()
				.collect(Collectors.toMap(it -> it.getVariable().getName(), Function.identity()));
	}

	/**
	 * A named declaration gives its name; anything else its string form, and an unknown type the
	 * text "null".
	 */
	private static String typeName(final VariableDecl decl) {
		final TypeObject type = ExpressionsUtilities.typeOf(decl.getExpression());
		return type instanceof TypeDecl ? ((TypeDecl) type).getName() : String.valueOf(type);
	}

	@Test
	void exampleLoadsLinksOverloadsAndInfersTypes() throws IOException {
		// The path is resolved against the working directory, which must be the module's folder
		// for examples/main.expr to be found.
		final XtextResource resource = (XtextResource) resourceSet
				.getResource(URI.createFileURI(Path.of("examples/main.expr").toAbsolutePath().toString()), true);
		EcoreUtil.resolveAll(resource);
		// The example must validate without a single issue.
		assertEquals(List.of(), messages(resource));
		final List<ExpressionFunctionCall> calls = EcoreUtil2.getAllContentsOfType(resource.getContents().get(0),
				ExpressionFunctionCall.class);
		// abs(3 - 5), scale(2.0, 1.5), sqrt(16.0), scale(2, 3), pick(ok, n, i)
		assertEquals("Functions.expr", calls.get(0).getFunction().eResource().getURI().lastSegment());
		// Calls come in document order, so index 3 is scale(2, 3), which links to the overload
		// returning int, while scale(2.0, 1.5) at index 1 links to the one returning real.
		assertEquals("int", calls.get(0).getFunction().getReturnType().getType().getName());
		assertEquals("real", calls.get(1).getFunction().getReturnType().getType().getName());
		assertEquals("int", calls.get(3).getFunction().getReturnType().getType().getName());
		final Map<String, VariableDecl> vars = variables(resource);
		assertEquals("real", typeName(vars.get("r")));
		assertEquals("int", typeName(vars.get("chosen")));
		assertEquals("bool", typeName(vars.get("ok")));
		assertEquals("real", typeName(vars.get("px")));
		assertEquals("int", typeName(vars.get("age")));
		// The named map type keeps its name instead of being reduced to its constructor.
		assertEquals("lookup", typeName(vars.get("more")));
		assertEquals("string", typeName(vars.get("name")));
	}

	@Test
	void operatorLevelsBindAsTheGrammarSays() throws IOException {
		// 2 * 3 ^ 2 must parse as 2 * (3 ^ 2), with the power as the right operand of the
		// multiplication.
		final Map<String, VariableDecl> vars = variables(load("int a = 2 * 3 ^ 2\nreal b = 1.5\nint c = 1\n"));
		// power binds tighter than multiplication
		final ExpressionMultiply a = assertInstanceOf(ExpressionMultiply.class, vars.get("a").getExpression());
		assertInstanceOf(ExpressionPower.class, a.getRight());
		// A real constant holds a double and an int constant a long, hence 1L.
		assertEquals(1.5, assertInstanceOf(ExpressionConstantReal.class, vars.get("b").getExpression()).getValue());
		assertEquals(1L, assertInstanceOf(ExpressionConstantInt.class, vars.get("c").getExpression()).getValue());
	}

	@Test
	void overloadFallsBackToTheArgumentCountWhenNoTypesMatch() throws IOException {
		// Three overloads of f; x is declared int but its argument color::red matches f(color c),
		// so its inferred type is real.
		final XtextResource resource = load("import \"shapes.expr\"\nfunction int f(point p)\nfunction real f(color c)\n"
				+ "function bool f(int a, int b)\nint x = f(color::red)\nint y = f(\"s\")\nint z = f(1, 2, 3)\n");
		final Map<String, VariableDecl> vars = variables(resource);
		assertEquals("real", typeName(vars.get("x")));
		// no overload takes a string: the first one with one parameter
		assertEquals("int", typeName(vars.get("y")));
		// no overload takes three arguments: still linked, to the first candidate
		assertFalse(((ExpressionFunctionCall) vars.get("z").getExpression()).getFunction().eIsProxy());
	}

	@Test
	void genericParameterTakesTheTypeOfItsArgument() throws IOException {
		// t is typed by its annotation, p by the generic argument of coalesce.
		final Map<String, VariableDecl> vars = variables(load("import \"shapes.expr\"\n"
				+ "triple t = <triple>[1, 2, 3]\npoint p = coalesce(point { x = 1.0, y = 2.0 }, null)\n"));
		assertEquals("point", typeName(vars.get("p")));
		assertEquals("triple", typeName(vars.get("t")));
		// Built by hand around triple's declaration, which is not a generic parameter, so
		// inferActualType must return this very object.
		final TypeReference reference = TypesFactory.eINSTANCE.createTypeReference();
		reference.setType(vars.get("t").getVariable().getType().getType());
		// a type that is not generic stays as it is
		assertSame(reference, ExpressionsUtilities.inferActualType(reference, vars.get("p").getExpression()));
	}

	@Test
	void recordAccessSeesOnlyTheFieldsOfTheRecordType() throws IOException {
		// d.x resolves through the field pixel inherits from point; d.z names no field, and n.x
		// fails because int has no fields.
		final XtextResource resource = load("import \"shapes.expr\"\npixel d = pixel { x = 1.0, y = 2.0, c = color::red }\n"
				+ "real ok = d.x\nreal bad = d.z\nint n = 1\nreal none = n.x\n");
		final List<String> messages = messages(resource);
		assertTrue(messages.containsAll(List.of("Couldn't resolve reference to RecordField 'z'.",
				"Couldn't resolve reference to RecordField 'x'.")), messages.toString());
		// Exactly two unresolved references, so d.x itself must have resolved.
		assertEquals(2, messages.stream().filter(it -> it.startsWith("Couldn't resolve")).count(), messages.toString());
	}

	/**
	 * Each row is the file text and the start of an expected message, split at '|'; the backtick
	 * as quote character keeps the double quotes in the text, and each escaped newline becomes a
	 * real one before loading.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', quoteCharacter = '`', value = {
			"type t\\ntype t\\n| Duplicate type name",
			"record r { int a, real a }\\n| Duplicate field name",
			"enum en { a = 1 b = 1 }\\n| Duplicate enum value 1",
			"record r extends r { int a }\\n| Record r extends itself",
			"type t based on t\\n| Type t is based on itself",
			"import \"missing.expr\"\\n| Invalid resource",
			"@doc @doc int v = 1\\n| Duplicate annotation name",
			"int v = unknown(1)\\n| Couldn't resolve reference to FunctionDecl 'unknown'.",
			"int v = 1 +\\n| no viable alternative at input '<EOF>'" })
	void brokenFileGivesItsError(final String text, final String message) throws IOException {
		final List<String> messages = messages(load(text.replace("\\n", "\n")));
		assertTrue(messages.stream().anyMatch(it -> it.startsWith(message)), messages.toString());
	}

	// First: a later setup (as the example's) finds the package registered and would hide the fault.
	@Test
	@Order(1)
	void unresolvedCallIsReportedOnce() throws IOException {
		// Exactly one message: the unresolved call raises no further errors.
		assertEquals(List.of("Couldn't resolve reference to FunctionDecl 'g'."), messages(load("int v = g(2)\n")));
	}

	@Test
	void formatsAndSerializes() throws IOException {
		// The formatter leaves one space around '=' and binary operators, none inside the record's
		// braces, and one after not.
		final XtextResource resource = load("import \"shapes.expr\"\npoint   p=point{x=1.0,y=2.0}\nbool   b =  1<2   and   not(p.x>=3.0)\n");
		assertEquals("import \"shapes.expr\"\npoint p = point {x = 1.0, y = 2.0}\nbool b = 1 < 2 and not (p.x >= 3.0)\n",
				BaseExample.format(resource));

		final ExpressionModel model = (ExpressionModel) resource.getContents().get(0);
		// A copy of the declaration of b, renamed and given the constant true, so the serializer
		// has to write a new declaration with no text of its own.
		final VariableDecl decl = EcoreUtil.copy(model.getVariables().get(1));
		decl.getVariable().setName("c");
		final var constant = ExpressionFactory.eINSTANCE.createExpressionConstantBool();
		constant.setValue(true);
		decl.setExpression(constant);
		model.getVariables().add(decl);
		assertTrue(BaseExample.serialize(model).contains("\nbool c = true"), BaseExample.serialize(model));
	}
}

/*
 * Exercises the Types language end to end. Each test writes its source text into a temporary
 * directory, loads it into the instance's resource set and resolves all references. It then checks
 * validation messages, formatting, serialization and reload, trailing comments, or the
 * TypeUtilities subtype and element-type helpers. Setup registers the language once before all
 * tests. Imports between files resolve against that directory, and the basic types come from the
 * BasicTypes library.
 */
package nl.zenderix.xtext.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
import nl.zenderix.xtext.types.comments.SLCommentLocator;
import nl.zenderix.xtext.types.types.EnumTypeDecl;
import nl.zenderix.xtext.types.types.MapTypeDecl;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.SimpleTypeDecl;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.TypesModel;
import nl.zenderix.xtext.types.types.VectorTypeDecl;
import nl.zenderix.xtext.types.utilities.TypeUtilities;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.validation.Issue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class TypesLanguageTest {

	/**
	 * JUnit supplies a fresh directory for each test, so file names can repeat across tests.
	 */
	@TempDir
	Path dir;

	/**
	 * A new set per test instance keeps resources loaded by one test away from the next.
	 */
	private final XtextResourceSet resourceSet = new XtextResourceSet();

	@BeforeAll
	static void setup() {
		TypesStandaloneSetup.doSetup();
	}

	private XtextResource load(final String name, final String text) throws IOException {
		// Relative imports such as "units.types" resolve next to this file in the same directory.
		final Path file = Files.writeString(dir.resolve(name), text);
		final XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(file.toString()), true);
		EcoreUtil.resolveAll(resource);
		return resource;
	}

	private static List<String> messages(final XtextResource resource) {
		return BaseExample.validate(resource).stream().map(Issue::getMessage).toList();
	}

	/**
	 * Collectors.toMap throws on a duplicate name, so only use this on files whose type names are
	 * unique.
	 */
	private static Map<String, TypeDecl> types(final XtextResource resource) {
		return ((TypesModel) resource.getContents().get(0)).getTypes().stream()
				.collect(Collectors.toMap(TypeDecl::getName, Function.identity()));
	}

	@Test
	void loadsValidatesFormatsAndSerializes() throws IOException {
		// Written first so it exists on disk when main.types imports it and uses length and unit.
		load("units.types", "type length based on real\nenum unit { mm = 1 km = 1000 }\n");
		final XtextResource resource = load("main.types", "import \"units.types\"\n@doc(\"a point\")\n"
				+ "record point { real x, real y }\nrecord located extends point { length height unit unit }\n"
				+ "vector path = point [ 10 ]\nlookup = map<string, located>\ntype count based on int\n");
		// No parse or link errors, and then no validation issues at all.
		assertTrue(resource.getErrors().isEmpty(), resource.getErrors().toString());
		assertEquals(List.of(), messages(resource));

		final Map<String, TypeDecl> types = types(resource);
		final RecordTypeDecl located = (RecordTypeDecl) types.get("located");
		assertSame(types.get("point"), located.getParent());
		// Parent fields come first: x and y of point, then height and unit of located.
		assertEquals(List.of("x", "y", "height", "unit"), TypeUtilities.getAllFields(located).stream().map(f -> f.getName()).toList());
		final SimpleTypeDecl length = (SimpleTypeDecl) located.getFields().get(0).getType().getType();
		assertEquals("real", length.getBase().getName());
		// real is declared in neither file; it links into the BasicTypes library resource.
		assertEquals(BasicTypes.TYPES_URI, length.getBase().eResource().getURI());
		// The enum unit has the two literals mm and km.
		assertEquals(2, ((EnumTypeDecl) located.getFields().get(1).getType().getType()).getLiterals().size());
		assertEquals("a point", ((nl.zenderix.xtext.common.lang.base.AnnotationStringValue) ((RecordTypeDecl) types.get("point"))
				.getAnnotations().get(0).getParams().get(0).getValue()).getValue());

		final String formatted = BaseExample.format(resource);
		// The formatter puts each field on its own tab-indented line.
		assertTrue(formatted.contains("record point {\n\treal x,\n\treal y\n}"), formatted);
		// Spaces around the brackets are dropped, so "point [ 10 ]" becomes "point[10]".
		assertTrue(formatted.contains("vector path = point[10]"), formatted);

		types.get("count").setName("amount");
		final String serialized = BaseExample.serialize(resource.getContents().get(0));
		assertTrue(serialized.contains("type amount based on int"), serialized);
		// The serialized text is loaded as a new file; all five declarations of main.types must
		// come back.
		final Map<String, TypeDecl> reloaded = types(load("again.types", serialized));
		assertEquals(types.keySet().size(), reloaded.size());
		assertTrue(reloaded.get("lookup") instanceof MapTypeDecl);
	}

	@ParameterizedTest
	@CsvSource(delimiter = ';', value = {
			"record r { unknown f }; Couldn't resolve reference to TypeDecl 'unknown'.",
			"record r extends r { int f }; Record r extends itself",
			"type a based on b\\ntype b based on a; Type a is based on itself",
			"type a\\nrecord a { }; Duplicate type name",
			"record r { int f, real f }; Duplicate field name",
			"enum color { A B A }; Duplicate enum literal name",
			"enum color { A = 1 B = 1 }; Duplicate enum value 1",
			"import \"missing.types\"\\ntype a; Invalid resource" })
	void reportsEachBrokenFile(final String text, final String message) throws IOException {
		final XtextResource resource = load("broken.types", text.replace("\\n", "\n"));
		// Every row parses cleanly, so the expected message comes from linking or validation, not
		// the parser.
		assertTrue(resource.getParseResult().getSyntaxErrors().iterator().hasNext() == false);
		assertTrue(messages(resource).contains(message), messages(resource).toString());
	}

	@Test
	void findsTrailingLineComment() throws IOException {
		final XtextResource resource = load("comments.types", "record r {\n\tint a, // first\n\tint b\n}\n");
		final RecordTypeDecl r = (RecordTypeDecl) types(resource).get("r");
		// The comment text keeps its leading space; a field without a trailing comment gives an
		// empty string.
		assertEquals(" first", SLCommentLocator.getSLComment(r.getFields().get(0)));
		assertEquals("", SLCommentLocator.getSLComment(r.getFields().get(1)));
	}

	@Test
	void subtypesFollowBaseExtendsAndShape() throws IOException {
		// Gives each relation a true and a false pair: a simple type and its base, a record and
		// its parent, vectors of equal and unequal size, and maps with the same key but related
		// value types.
		final Map<String, TypeDecl> t = types(load("sub.types", "type len based on real\nrecord p { int a }\nrecord q extends p { int b }\n"
				+ "vector v2 = len[2]\nvector w2 = real[2]\nvector w3 = real[3]\nvector m = int[2][3]\n"
				+ "a = map<int, q>\nb = map<int, p>\n"));
		// real is reached through len's base, so it is the library declaration.
		final TypeDecl real = ((SimpleTypeDecl) t.get("len")).getBase();
		assertTrue(TypeUtilities.subTypeOf(t.get("len"), real));
		assertFalse(TypeUtilities.subTypeOf(real, t.get("len")));
		assertTrue(TypeUtilities.subTypeOf(t.get("q"), t.get("p")));
		assertFalse(TypeUtilities.subTypeOf(t.get("p"), t.get("q")));
		// Both are one dimension of size 2, and the element type len is a subtype of real.
		assertTrue(TypeUtilities.subTypeOf(t.get("v2"), t.get("w2")));
		// The sizes 2 and 3 differ, so the shape check fails before element types are compared.
		assertFalse(TypeUtilities.subTypeOf(t.get("v2"), t.get("w3")));
		// The keys are both int and the value q extends p; the reverse fails on the values.
		assertTrue(TypeUtilities.subTypeOf(t.get("a"), t.get("b")));
		assertFalse(TypeUtilities.subTypeOf(t.get("b"), t.get("a")));
		final VectorTypeDecl m = (VectorTypeDecl) t.get("m");
		// The element of int[2][3] is a copy with the first dimension removed, which leaves one
		// dimension.
		assertEquals(1, ((nl.zenderix.xtext.types.types.VectorTypeConstructor) TypeUtilities.getElementType(m)).getDimensions().size());
		// A second step from a one-dimensional vector returns the declared element type int.
		assertEquals("int", ((TypeDecl) TypeUtilities.getElementType(TypeUtilities.getElementType(m))).getName());
	}
}

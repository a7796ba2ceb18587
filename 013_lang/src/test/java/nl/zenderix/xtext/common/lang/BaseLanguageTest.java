/*
 * Tests the Base language end to end: parsing table files with annotations, validation messages
 * for broken files, formatting, serializing after a model edit, import traversal and the table
 * cell converter. Each test writes its files into its own temporary folder and loads them through
 * one resource set, so relative imports resolve between files written in the same test. Language
 * registration happens once for the class.
 */
package nl.zenderix.xtext.common.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;

import nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue;
import nl.zenderix.xtext.common.lang.base.AnnotationDoubleValue;
import nl.zenderix.xtext.common.lang.base.AnnotationLongValue;
import nl.zenderix.xtext.common.lang.base.AnnotationParam;
import nl.zenderix.xtext.common.lang.base.AnnotationStringValue;
import nl.zenderix.xtext.common.lang.base.BaseModel;
import nl.zenderix.xtext.common.lang.base.BaseTable;
import nl.zenderix.xtext.common.lang.conversion.TableCellValueConverter;
import nl.zenderix.xtext.common.lang.example.BaseExample;
import nl.zenderix.xtext.common.lang.scoping.BaseImportUriGlobalScopeProvider;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;
import org.eclipse.xtext.conversion.ValueConverterException;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.validation.Issue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BaseLanguageTest {

	@TempDir
	Path dir;

	/**
	 * A new resource set per test instance, so resources loaded by one test are never reused by
	 * another.
	 */
	private final XtextResourceSet resourceSet = new XtextResourceSet();

	@BeforeAll
	static void setup() {
		BaseStandaloneSetup.doSetup();
		// Lets other.ecore load as an EMF resource, so importing it reaches the validator rather
		// than failing to load.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent("ecore", new EcoreResourceFactoryImpl());
	}

	private XtextResource load(final String name, final String text) throws IOException {
		final Path file = write(name, text);
		// Loading from an absolute file URI lets relative import strings in the text resolve
		// against the temporary folder.
		return (XtextResource) resourceSet.getResource(URI.createFileURI(file.toString()), true);
	}

	private Path write(final String name, final String text) throws IOException {
		return Files.writeString(dir.resolve(name), text);
	}

	private static List<String> messages(final Resource resource) {
		return BaseExample.validate(resource).stream().map(Issue::getMessage).toList();
	}

	@Test
	void loadsValidatesFormatsAndSerializes() throws IOException {
		// The imported file must exist before main.base_lang loads, or the import would be
		// reported as an invalid resource.
		write("units.base_lang", "| symbol | factor |\n| mm | 0.001 |\n");
		final String text = "import \"units.base_lang\"\n\n@limits(min = 1, strict = TRUE, label = \"mm\", max = 10.5)\n"
				+ "@doc(\"lengths\")\n| part | length |\n| shaft | 120 |\n";
		final XtextResource resource = load("main.base_lang", text);
		// Parse errors are checked separately from validator issues, which are checked on the next
		// line.
		assertTrue(resource.getErrors().isEmpty(), resource.getErrors().toString());
		assertEquals(List.of(), messages(resource));

		final BaseModel model = (BaseModel) resource.getContents().get(0);
		final BaseTable table = model.getTable();
		final List<AnnotationParam> params = table.getAnnotations().get(0).getParams();
		assertEquals("limits", table.getAnnotations().get(0).getName());
		// Parameters keep the order written; 1 becomes a long value, TRUE a boolean, the quoted
		// text a string and 10.5 a double.
		assertEquals(1L, assertInstanceOf(AnnotationLongValue.class, params.get(0).getValue()).getValue());
		assertTrue(assertInstanceOf(AnnotationBooleanValue.class, params.get(1).getValue()).isValue());
		assertEquals("mm", assertInstanceOf(AnnotationStringValue.class, params.get(2).getValue()).getValue());
		assertEquals(10.5, assertInstanceOf(AnnotationDoubleValue.class, params.get(3).getValue()).getValue());
		// A value written without name = has a null parameter name.
		assertEquals(null, table.getAnnotations().get(1).getParams().get(0).getName());
		assertEquals(List.of("part", "length"), table.getHeader().getCells());
		assertEquals(List.of("shaft", "120"), table.getRows().get(0).getCells());

		// The text is already in formatted layout, so formatting must return it unchanged.
		assertEquals(text, BaseExample.format(resource));

		// Changing a cell in the model and serializing must show the new value; reloading the
		// output under another name checks that it parses back to the same cells.
		table.getRows().get(0).getCells().set(1, "130");
		final String serialized = BaseExample.serialize(model);
		assertTrue(serialized.contains("| shaft | 130 |"), serialized);
		final XtextResource reloaded = load("again.base_lang", serialized);
		assertTrue(reloaded.getErrors().isEmpty(), reloaded.getErrors().toString());
		assertEquals(List.of("shaft", "130"), ((BaseModel) reloaded.getContents().get(0)).getTable().getRows().get(0).getCells());
	}

	@Test
	void traversesImportChainOnce() throws IOException {
		write("c.base_lang", "import \"a.base_lang\"\n");
		write("b.base_lang", "import \"c.base_lang\"\n");
		final XtextResource a = load("a.base_lang", "import \"b.base_lang\"\n");
		final LinkedHashSet<URI> uris = BaseImportUriGlobalScopeProvider.traverseImportedURIs(a, new LinkedHashSet<>());
		// The chain a → b → c → a lists each file once; a comes last because it is reached again
		// through c, and the cycle stops there.
		assertEquals(List.of("b.base_lang", "c.base_lang", "a.base_lang"), uris.stream().map(URI::lastSegment).toList());
	}

	/**
	 * Each row holds the file text and the expected message, separated by a semicolon; \n is
	 * written literally and turned into a line break when the file is written.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = ';', value = {
			"import \"missing.base_lang\"\\n; Invalid resource",
			"import \"other.ecore\"\\n; Imported type is not allowed",
			"@a @a\\n| x |\\n; Duplicate annotation name: a",
			"@a(x = 1, x = 2)\\n| x |\\n; Duplicate annotation parameter name: x",
			"| x | y |\\n| 1 | 2 | 3 |\\n; Invalid number of columns, expected 2 but got 3",
			"| x | y |\\n| 1 | 2\\n| 3 | 4 |\\n; Table cell cannot contain newlines",
			"| x | y |\\n| 1 | 2 |  \\n| 3 | 4 |\\n; Table row end cannot contain trailing spaces" })
	void reportsEachBrokenFile(final String text, final String message) throws IOException {
		// The EMF file is written for every row, but only the row that imports other.ecore uses
		// it.
		write("other.ecore", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ecore:EPackage xmi:version=\"2.0\" "
				+ "xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:ecore=\"http://www.eclipse.org/emf/2002/Ecore\" name=\"other\"/>\n");
		final XtextResource resource = load("broken.base_lang", text.replace("\\n", "\n"));
		// These files parse without errors; each fault must be found by the validator.
		assertTrue(resource.getErrors().isEmpty(), resource.getErrors().toString());
		assertTrue(messages(resource).contains(message), messages(resource).toString());
	}

	@Test
	void rejectsEmptyParenthesesAndBadCells() throws IOException {
		// Empty parentheses after an annotation name are a parse error, unlike the validator
		// faults above.
		assertFalse(load("parens.base_lang", "@a()\n| x |\n").getErrors().isEmpty());
		// The leading bar is removed and the spaces trimmed, leaving an empty cell.
		assertEquals("", new TableCellValueConverter().toValue("|   ", null));
		// A bar inside a value would start a new cell, so toString rejects it.
		assertThrows(ValueConverterException.class, () -> new TableCellValueConverter().toString("a|b"));
	}
}

/*
 * Exercises the Types editor services that TypesUiExample wires up: the label provider, the
 * outline tree, content proposals, hyperlinks and the formatter. Each test parses model text into
 * a resource of the shared resource set and wraps it in an XtextDocument, then asks the injector
 * for the service. The injector is built from that same resource set, so its container state sees
 * the documents opened here.
 */
package nl.zenderix.xtext.types.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import nl.zenderix.xtext.common.lang.ui.example.ExampleWorkbench;
import nl.zenderix.xtext.types.types.TypesModel;
import nl.zenderix.xtext.types.ui.example.TypesUiExample;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.ide.editor.contentassist.ContentAssistEntry;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.junit.jupiter.api.Test;

import com.google.inject.Injector;

class TypesUiTest {

	/**
	 * Declares, in order, the type length based on real, the record point with two length fields,
	 * and the enum unit with literals mm and km. Tests index the declarations in this order: 1 is
	 * point and 2 is unit.
	 */
	private static final String MODEL = "type length based on real\nrecord point { length x, length y }\nenum unit { mm = 1 km }\n";

	private final XtextResourceSet resourceSet = new XtextResourceSet();
	/**
	 * createInjector also runs the standalone setup and registers the UI injector's resource
	 * factory, which createResource below needs for the .types extension.
	 */
	private final Injector injector = TypesUiExample.createInjector(resourceSet, new File("."));

	private XtextDocument open(final String text) throws IOException {
		// Nothing is read from disk: the relative URI only names the resource, and load takes the
		// text from the stream.
		final XtextResource resource = (XtextResource) resourceSet.createResource(URI.createURI("test.types"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return new XtextDocument(resource);
	}

	private static List<String> texts(final IOutlineNode node) {
		return node.getChildren().stream().map(IOutlineNode::getText).toList();
	}

	@Test
	void labelsAndOutlineFollowTheModel() throws IOException {
		final XtextDocument document = open(MODEL);
		final ILabelProvider labels = injector.getInstance(ILabelProvider.class);
		// The model is read inside readOnly, the document's guarded access to its resource.
		final TypesModel model = document.readOnly(resource -> (TypesModel) resource.getContents().get(0));
		assertEquals("point", labels.getText(model.getTypes().get(1)));

		// The outline root stands for the document. Its single child is the model node, whose
		// children are the declarations and whose grandchildren are fields and literals.
		final IOutlineNode modelNode = injector.getInstance(IOutlineTreeProvider.class).createRoot(document).getChildren().get(0);
		assertEquals(List.of("length", "point", "unit"), texts(modelNode));
		assertEquals(List.of("x", "y"), texts(modelNode.getChildren().get(1)));
		assertEquals(List.of("mm", "km"), texts(modelNode.getChildren().get(2)));
	}

	@Test
	void proposalsForAFieldTypeIncludeADeclaredType() throws IOException {
		// The text ends with an open record body just after the brace, so the offset text.length()
		// is where a field type is expected; both declared types must be offered there.
		final String text = MODEL + "record line { ";
		final List<String> proposals = ExampleWorkbench.proposals(injector, open(text), text.length()).stream().map(ContentAssistEntry::getProposal).toList();
		assertTrue(proposals.contains("length"), proposals.toString());
		assertTrue(proposals.contains("point"), proposals.toString());
	}

	@Test
	void aFieldTypeLinksToItsDeclaration() throws IOException {
		// Adding 2 places the offset inside the word length of the field "length x". The link
		// region must still start at the word's first character.
		final int offset = MODEL.indexOf("length x") + 2;
		final XtextDocument document = open(MODEL);
		final List<IHyperlink> links = TypesUiExample.hyperlinks(injector, document, offset);
		assertEquals(1, links.size());
		assertEquals("length", links.get(0).getHyperlinkText());
		assertEquals(MODEL.indexOf("length x"), links.get(0).getHyperlinkRegion().getOffset());
		// The keyword record is not a cross-reference, so no link is found at its offset.
		assertTrue(TypesUiExample.hyperlinks(injector, document, MODEL.indexOf("record")).isEmpty());
	}

	@Test
	void formatterPutsEachFieldOnItsOwnLine() throws IOException {
		final String formatted = ExampleWorkbench.format(injector, open(MODEL));
		// The expected text shows each field on its own tab-indented line, with the closing brace
		// on a line of its own.
		assertTrue(formatted.contains("record point {\n\tlength x,\n\tlength y\n}"), formatted);
	}
}

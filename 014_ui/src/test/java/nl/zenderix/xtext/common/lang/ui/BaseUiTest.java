/*
 * Checks the Base editor's label provider, outline and content proposals against small models
 * parsed from text, using the injector that BaseUiExample.createInjector builds over this test's
 * resource set. Each test opens its text as a resource in that resource set and wraps it in an
 * XtextDocument, which the outline tree provider and the proposal code then read.
 */
package nl.zenderix.xtext.common.lang.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import nl.zenderix.xtext.common.lang.base.BaseModel;
import nl.zenderix.xtext.common.lang.ui.example.BaseUiExample;
import nl.zenderix.xtext.common.lang.ui.example.ExampleWorkbench;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.ide.editor.contentassist.ContentAssistEntry;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.junit.jupiter.api.Test;

import com.google.inject.Injector;

class BaseUiTest {

	private final XtextResourceSet resourceSet = new XtextResourceSet();
	/**
	 * The containers state bound in this injector is built over this same resource set, so the
	 * resources that open creates are the ones the editor services see; the workspace root is the
	 * current folder.
	 */
	private final Injector injector = BaseUiExample.createInjector(resourceSet, new File("."));

	private XtextDocument open(final String text) throws IOException {
		// The URI only needs the base_lang extension so that the resource set picks the Base
		// resource factory; no file is read, as the content comes from the stream on the next
		// line.
		final XtextResource resource = (XtextResource) resourceSet.createResource(URI.createURI("test.base_lang"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return new XtextDocument(resource);
	}

	/**
	 * Only the labels of the node's direct children, in order; deeper levels are checked by
	 * calling this again on a child.
	 */
	private static List<String> texts(final IOutlineNode node) {
		return node.getChildren().stream().map(IOutlineNode::getText).toList();
	}

	@Test
	void labelsAndOutlineFollowTheModel() throws IOException {
		final XtextDocument document = open("import \"units.base_lang\"\n@doc(\"lengths\")\n| part | length |\n| rod | 2 |\n");
		final ILabelProvider labels = injector.getInstance(ILabelProvider.class);
		final BaseModel model = document.readOnly(resource -> (BaseModel) resource.getContents().get(0));
		assertEquals("doc", labels.getText(model.getTable().getAnnotations().get(0)));
		assertEquals("BaseModel", labels.getText(model));

		final IOutlineNode root = injector.getInstance(IOutlineTreeProvider.class).createRoot(document);
		// The first child of the outline root is the model node; its children follow the model:
		// the import, then the table, whose children are its annotation and then its two rows.
		final IOutlineNode modelNode = root.getChildren().get(0);
		assertEquals(List.of("Import", "BaseTable"), texts(modelNode));
		assertEquals(List.of("doc", "TableRow", "TableRow"), texts(modelNode.getChildren().get(1)));
	}

	@Test
	void proposalsAtTheStartOfferAnImport() throws IOException {
		final XtextDocument document = open("@doc(\"lengths\")\n| part |\n");
		// Offset 0 lies before the annotation, where the text may still begin with an import, so
		// the keyword must be among the proposals.
		final List<String> proposals = ExampleWorkbench.proposals(injector, document, 0).stream().map(ContentAssistEntry::getProposal).toList();
		assertTrue(proposals.contains("import"), proposals.toString());
	}
}

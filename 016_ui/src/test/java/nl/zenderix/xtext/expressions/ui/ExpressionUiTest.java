/*
 * Tests the Expression editor's services on models parsed from text. Each test instance builds the
 * editor injector through ExpressionUiExample.createInjector, bound to its own resource set. open
 * parses text into a resource of that set and wraps it in an XtextDocument. The tests then query
 * the injector's label provider and outline tree provider, or ExampleWorkbench.proposals, against
 * that document. The resource set field is declared before the injector because field initializers
 * run in order, and createInjector needs the set to build the container state.
 */
package nl.zenderix.xtext.expressions.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import nl.zenderix.xtext.common.lang.ui.example.ExampleWorkbench;
import nl.zenderix.xtext.expressions.ui.example.ExpressionUiExample;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.ide.editor.contentassist.ContentAssistEntry;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.junit.jupiter.api.Test;

import com.google.inject.Injector;

class ExpressionUiTest {

	/**
	 * One variable with an initializer and one function with one parameter; the expected outline
	 * labels below follow from this text.
	 */
	private static final String MODEL = "int limit = 3\nfunction int twice(int value)\n";

	private final XtextResourceSet resourceSet = new XtextResourceSet();
	/**
	 * "." only serves as the workspace root; the models live in memory, not on disk.
	 */
	private final Injector injector = ExpressionUiExample.createInjector(resourceSet, new File("."));

	private XtextDocument open(final String text) throws IOException {
		// The ".expr" extension selects the resource factory that createInjector registered from
		// the UI injector.
		final XtextResource resource = (XtextResource) resourceSet.createResource(URI.createURI("test.expr"));
		// The text is loaded as UTF-8 bytes, with no load options.
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return new XtextDocument(resource);
	}

	/**
	 * Labels of the direct children only, in tree order.
	 */
	private static List<String> texts(final IOutlineNode node) {
		return node.getChildren().stream().map(IOutlineNode::getText).toList();
	}

	@Test
	void labelsAndOutlineFollowTheModel() throws IOException {
		final XtextDocument document = open(MODEL);
		final ILabelProvider labels = injector.getInstance(ILabelProvider.class);
		// The root model is read under the document's read access.
		final EObject model = document.readOnly(resource -> resource.getContents().get(0));
		assertEquals("ExpressionModel", labels.getText(model));

		// The outline root stands for the document; its first child is the model node.
		final IOutlineNode modelNode = injector.getInstance(IOutlineTreeProvider.class).createRoot(document).getChildren().get(0);
		// The variable shows as its type name "VariableDecl" and the function as its name "twice",
		// in declaration order.
		assertEquals(List.of("VariableDecl", "twice"), texts(modelNode));
		assertEquals(List.of("limit", "ExpressionConstantInt"), texts(modelNode.getChildren().get(0)));
		assertEquals(List.of("TypeReference", "value"), texts(modelNode.getChildren().get(1)));
	}

	@Test
	void proposalsInAnExpressionIncludeADeclaredVariable() throws IOException {
		// The text ends right after "= ", so the offset text.length() puts the cursor where an
		// expression is expected.
		final String text = MODEL + "int other = ";
		final List<String> proposals = ExampleWorkbench.proposals(injector, open(text), text.length()).stream().map(ContentAssistEntry::getProposal).toList();
		assertTrue(proposals.contains("limit"), proposals.toString());
	}
}

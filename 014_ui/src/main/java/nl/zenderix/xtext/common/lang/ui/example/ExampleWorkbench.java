package nl.zenderix.xtext.common.lang.ui.example;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.ide.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ide.editor.contentassist.ContentAssistEntry;
import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalAcceptor;
import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalProvider;
import org.eclipse.xtext.ide.editor.contentassist.antlr.ContentAssistContextFactory;
import org.eclipse.xtext.ui.editor.formatting.IContentFormatterFactory;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.util.TextRegion;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.inject.Injector;

/**
 * The parts of the IDE workbench the UI examples of the three languages need: a workspace root
 * over a folder, and the editor's requests for content proposals, the outline and formatting.
 */
public class ExampleWorkbench {

	/** A workspace root located at the given folder; it answers only what the editor asks of it. */
	public static IWorkspaceRoot workspaceRoot(final File folder) {
		return (IWorkspaceRoot) Proxy.newProxyInstance(IWorkspaceRoot.class.getClassLoader(), new Class<?>[] { IWorkspaceRoot.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getLocation" -> IPath.fromOSString(folder.getAbsolutePath());
					case "toString" -> "workspace root " + folder;
					case "hashCode" -> System.identityHashCode(proxy);
					case "equals" -> proxy == args[0];
					default -> throw new UnsupportedOperationException(method.getName());
				});
	}

	/**
	 * Loads the file into the resource set, as the editor's document, and prints the label provider,
	 * the outline and the content proposals at the offset.
	 */
	public static XtextDocument show(final Injector injector, final XtextResourceSet resourceSet, final File file, final int offset) {
		final XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(file.getPath()), true);
		final XtextDocument document = new XtextDocument(resource);
		final ILabelProvider labelProvider = injector.getInstance(ILabelProvider.class);
		System.out.println("== label provider " + labelProvider.getClass().getName());
		System.out.println("root: " + labelProvider.getText(resource.getContents().get(0)));
		System.out.println("== outline");
		printOutline(injector.getInstance(IOutlineTreeProvider.class).createRoot(document), "");
		System.out.println("== proposals at " + offset);
		printProposals(proposals(injector, document, offset));
		return document;
	}

	/** The proposals the editor shows at the offset, as the bound ide proposal provider makes them. */
	public static List<ContentAssistEntry> proposals(final Injector injector, final XtextDocument document, final int offset) {
		return document.readOnly(resource -> {
			final ContentAssistContextFactory contextFactory = injector.getInstance(ContentAssistContextFactory.class);
			contextFactory.setPool(MoreExecutors.newDirectExecutorService());
			final ContentAssistContext[] contexts = contextFactory.create(document.get(), new TextRegion(offset, 0), offset, resource);
			final IdeContentProposalAcceptor acceptor = injector.getInstance(IdeContentProposalAcceptor.class);
			injector.getInstance(IdeContentProposalProvider.class).createProposals(Arrays.asList(contexts), acceptor);
			final List<ContentAssistEntry> entries = new ArrayList<>();
			acceptor.getEntries().forEach(entries::add);
			return entries;
		});
	}

	/** Formats the whole document with the editor's formatter and returns the new text. */
	public static String format(final Injector injector, final XtextDocument document) {
		final IContentFormatter formatter = injector.getInstance(IContentFormatterFactory.class).createConfiguredFormatter(null, null);
		formatter.format(document, new Region(0, document.getLength()));
		return document.get();
	}

	public static void printOutline(final IOutlineNode node, final String indent) {
		System.out.println(indent + node.getText());
		for (final IOutlineNode child : node.getChildren())
			printOutline(child, indent + "  ");
	}

	public static void printProposals(final List<ContentAssistEntry> entries) {
		for (final ContentAssistEntry entry : entries)
			System.out.println(entry.getProposal() + (entry.getDescription() != null ? "  (" + entry.getDescription() + ")" : ""));
	}
}

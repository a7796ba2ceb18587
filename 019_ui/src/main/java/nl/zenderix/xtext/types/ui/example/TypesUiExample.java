package nl.zenderix.xtext.types.ui.example;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import nl.zenderix.xtext.common.lang.ui.example.ExampleWorkbench;
import nl.zenderix.xtext.types.TypesStandaloneSetup;
import nl.zenderix.xtext.types.types.TypesPackage;
import nl.zenderix.xtext.types.types.provider.TypesItemProviderAdapterFactory;
import nl.zenderix.xtext.types.ui.TypesUiModule;
import nl.zenderix.xtext.types.ui.internal.TypesActivator;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.resource.containers.FlatResourceSetBasedAllContainersState;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.editor.model.XtextDocument;

import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Provider;

/**
 * Does the workbench's part for the Types editor on a *.types file: builds the injector as
 * TypesActivator does and prints the label provider, the outline, the content proposals and the
 * hyperlink at an offset (second argument) and the formatter's output.
 */
public class TypesUiExample {

	public static void main(final String[] args) {
		final File file = new File(args.length > 0 ? args[0] : "017_types/examples/main.types").getAbsoluteFile();
		final int offset = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		final XtextResourceSet resourceSet = new XtextResourceSet();
		final Injector injector = createInjector(resourceSet, file.getParentFile());
		final XtextDocument document = ExampleWorkbench.show(injector, resourceSet, file, offset);
		System.out.println("== hyperlinks at " + offset);
		for (final IHyperlink link : hyperlinks(injector, document, offset))
			System.out.println(link.getHyperlinkText() + " at " + link.getHyperlinkRegion());
		System.out.println("== formatted");
		System.out.println(ExampleWorkbench.format(injector, document));
	}

	/** What the editor's hyperlink detector finds at the offset of the document it shows. */
	public static List<IHyperlink> hyperlinks(final Injector injector, final XtextDocument document, final int offset) {
		// the editor's text viewer, as far as the detector asks it: the document it shows
		final ITextViewer viewer = (ITextViewer) Proxy.newProxyInstance(ITextViewer.class.getClassLoader(), new Class<?>[] { ITextViewer.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getDocument"))
						return document;
					throw new UnsupportedOperationException(method.getName());
				});
		final IHyperlink[] links = injector.getInstance(IHyperlinkDetector.class).detectHyperlinks(viewer, new Region(offset, 0), true);
		return links == null ? List.of() : List.of(links);
	}

	/**
	 * The injector of the Types editor, made as TypesActivator makes it; the workspace root is the
	 * folder given, and all files of the resource set form one project.
	 */
	public static Injector createInjector(final ResourceSet resourceSet, final File workspace) {
		// The workbench registers the grammars, models, resource factories and the edit plug-in's
		// item providers from the plug-ins' extensions; the standalone setup makes the same
		// registrations for the language.
		TypesStandaloneSetup.doSetup();
		((ComposedAdapterFactory.Descriptor.Registry.Impl) ComposedAdapterFactory.Descriptor.Registry.INSTANCE)
				.put(List.of(TypesPackage.eNS_URI, IItemLabelProvider.class.getName()), (ComposedAdapterFactory.Descriptor) TypesItemProviderAdapterFactory::new);
		final TypesActivator activator = new TypesActivator() {
			@Override
			protected Module getUiModule(final String grammar) {
				return new TypesUiModule(this) {
					@Override
					public IWorkspaceRoot bindIWorkspaceRootToInstance() {
						return ExampleWorkbench.workspaceRoot(workspace);
					}

					@Override
					public Provider<? extends IAllContainersState> provideIAllContainersState() {
						return () -> new FlatResourceSetBasedAllContainersState(resourceSet);
					}
				};
			}
		};
		final Injector injector = activator.getInjector(TypesActivator.NL_ZENDERIX_XTEXT_TYPES_TYPES);
		// the editor's files are loaded by the UI injector's resource factory
		new TypesStandaloneSetup().register(injector);
		return injector;
	}
}

package nl.zenderix.xtext.common.lang.ui.example;

import java.io.File;

import nl.zenderix.xtext.common.lang.BaseStandaloneSetup;
import nl.zenderix.xtext.common.lang.ui.BaseUiModule;
import nl.zenderix.xtext.common.lang.ui.internal.LangActivator;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.resource.containers.FlatResourceSetBasedAllContainersState;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.editor.model.XtextDocument;

import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Provider;

/**
 * Does the workbench's part for the Base editor on a *.base_lang file: builds the injector as
 * LangActivator does and prints the label provider, the outline, the content proposals at an offset
 * (second argument) and the formatter's output.
 */
public class BaseUiExample {

	public static void main(final String[] args) {
		final File file = new File(args.length > 0 ? args[0] : "013_lang/examples/main.base_lang").getAbsoluteFile();
		final int offset = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		final XtextResourceSet resourceSet = new XtextResourceSet();
		final Injector injector = createInjector(resourceSet, file.getParentFile());
		final XtextDocument document = ExampleWorkbench.show(injector, resourceSet, file, offset);
		System.out.println("== formatted");
		System.out.println(ExampleWorkbench.format(injector, document));
	}

	/**
	 * The injector of the Base editor, made as LangActivator makes it; the workspace root is the
	 * folder given, and all files of the resource set form one project.
	 */
	public static Injector createInjector(final ResourceSet resourceSet, final File workspace) {
		// The workbench registers the grammars, models and resource factories from the plug-ins'
		// extensions; the standalone setup makes the same registrations.
		BaseStandaloneSetup.doSetup();
		final LangActivator activator = new LangActivator() {
			@Override
			protected Module getUiModule(final String grammar) {
				return new BaseUiModule(this) {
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
		final Injector injector = activator.getInjector(LangActivator.NL_ZENDERIX_XTEXT_COMMON_LANG_BASE);
		// the editor's files are loaded by the UI injector's resource factory
		new BaseStandaloneSetup().register(injector);
		return injector;
	}
}

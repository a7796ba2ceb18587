package nl.zenderix.xtext.expressions.ui.example;

import java.io.File;

import nl.zenderix.xtext.common.lang.ui.example.ExampleWorkbench;
import nl.zenderix.xtext.expressions.ExpressionStandaloneSetup;
import nl.zenderix.xtext.expressions.ui.ExpressionUiModule;
import nl.zenderix.xtext.expressions.ui.internal.ExpressionsActivator;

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
 * Does the workbench's part for the Expression editor on a *.expr file: builds the injector as
 * ExpressionsActivator does and prints the label provider, the outline, the content proposals at an
 * offset (second argument) and the formatter's output.
 */
public class ExpressionUiExample {

	public static void main(final String[] args) {
		final File file = new File(args.length > 0 ? args[0] : "015_expressions/examples/main.expr").getAbsoluteFile();
		final int offset = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		final XtextResourceSet resourceSet = new XtextResourceSet();
		final Injector injector = createInjector(resourceSet, file.getParentFile());
		final XtextDocument document = ExampleWorkbench.show(injector, resourceSet, file, offset);
		System.out.println("== formatted");
		System.out.println(ExampleWorkbench.format(injector, document));
	}

	/**
	 * The injector of the Expression editor, made as ExpressionsActivator makes it; the workspace
	 * root is the folder given, and all files of the resource set form one project.
	 */
	public static Injector createInjector(final ResourceSet resourceSet, final File workspace) {
		// The workbench registers the grammars, models and resource factories from the plug-ins'
		// extensions; the standalone setup makes the same registrations.
		ExpressionStandaloneSetup.doSetup();
		final ExpressionsActivator activator = new ExpressionsActivator() {
			@Override
			protected Module getUiModule(final String grammar) {
				return new ExpressionUiModule(this) {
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
		final Injector injector = activator.getInjector(ExpressionsActivator.NL_ZENDERIX_XTEXT_EXPRESSIONS_EXPRESSION);
		// the editor's files are loaded by the UI injector's resource factory
		new ExpressionStandaloneSetup().register(injector);
		return injector;
	}
}

package nl.zenderix.xtext.types.types.provider.example;

import java.io.File;

import nl.zenderix.xtext.types.TypesStandaloneSetup;
import nl.zenderix.xtext.types.types.provider.TypesItemProviderAdapterFactory;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.xtext.resource.XtextResourceSet;

/**
 * Prints the label of every element of a *.types file, as the item providers give it, indented
 * by its depth in the model.
 */
public class TypesLabelsExample {

	public static void main(final String[] args) {
		TypesStandaloneSetup.doSetup();
		final String file = args.length > 0 ? args[0] : "017_types/examples/main.types";
		final Resource resource = new XtextResourceSet().getResource(URI.createFileURI(new File(file).getAbsolutePath()), true);
		final TypesItemProviderAdapterFactory factory = new TypesItemProviderAdapterFactory();
		final EObject root = resource.getContents().get(0);
		for (final TreeIterator<EObject> it = root.eAllContents(); it.hasNext();) {
			final EObject object = it.next();
			final IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(object, IItemLabelProvider.class);
			if (labels == null)
				continue; // Base objects (annotations, imports) have no item provider here
			int depth = 0;
			for (EObject c = object.eContainer(); c != root; c = c.eContainer())
				depth++;
			System.out.println("  ".repeat(depth) + labels.getText(object));
		}
		factory.dispose();
	}
}

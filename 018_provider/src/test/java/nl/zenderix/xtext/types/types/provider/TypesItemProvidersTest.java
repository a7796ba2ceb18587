/*
 * Checks the generated item providers on a small parsed model. The test writes a three-line
 * *.types file into a temporary folder and loads it through an Xtext resource set, which needs the
 * standalone setup to have run first. It then picks a record, an enum literal and a vector
 * dimension, and asks one adapter factory for each element's label text. It also checks the
 * record's icon and its tree children.
 */
package nl.zenderix.xtext.types.types.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import nl.zenderix.xtext.types.TypesStandaloneSetup;
import nl.zenderix.xtext.types.types.EnumTypeDecl;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.TypesModel;
import nl.zenderix.xtext.types.types.VectorTypeDecl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TypesItemProvidersTest {

	@TempDir
	Path dir;

	@Test
	void labelsIconsAndChildrenOfModelElements() throws IOException {
		TypesStandaloneSetup.doSetup();
		// The three lines put declarations at fixed indexes, which the casts below rely on: record
		// point with two fields at 0, enum unit with literal mm at 1, and vector path with
		// dimension 10 at 2.
		final Path file = Files.writeString(dir.resolve("m.types"), "record point { real x, real y }\nenum unit { mm = 1 }\nvector path = point[10]\n");
		final TypesModel model = (TypesModel) new XtextResourceSet().getResource(URI.createFileURI(file.toString()), true).getContents().get(0);
		final RecordTypeDecl point = (RecordTypeDecl) model.getTypes().get(0);
		final EObject mm = ((EnumTypeDecl) model.getTypes().get(1)).getLiterals().get(0);
		final EObject dimension = ((VectorTypeDecl) model.getTypes().get(2)).getConstructor().getDimensions().get(0);

		final TypesItemProviderAdapterFactory factory = new TypesItemProviderAdapterFactory();
		assertEquals("Record Type Decl point", label(factory, point));
		assertEquals("Enum Element mm", label(factory, mm));
		assertEquals("Dimension 10", label(factory, dimension));
		final IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(point, IItemLabelProvider.class);
		// Only the end of the image's string form is compared, so the check holds wherever the
		// icon resource is located; the message shows the actual value on failure.
		assertTrue(labels.getImage(point).toString().endsWith("full/obj16/RecordTypeDecl.gif"), labels.getImage(point).toString());
		final ITreeItemContentProvider tree = (ITreeItemContentProvider) factory.adapt(point, ITreeItemContentProvider.class);
		// Both sides are copied into lists so the comparison is element by element and in order,
		// whatever collection types the model and the provider return.
		assertEquals(List.copyOf(point.getFields()), List.copyOf(tree.getChildren(point)));
		factory.dispose();
	}

	/**
	 * Adapts to the label-provider type and casts the result; an element with no label provider
	 * would make this throw instead of returning a label.
	 */
	private static String label(final TypesItemProviderAdapterFactory factory, final EObject object) {
		return ((IItemLabelProvider) factory.adapt(object, IItemLabelProvider.class)).getText(object);
	}
}

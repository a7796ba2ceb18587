package common.util;

import common.ImportContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import nl.zenderix.xtext.common.lang.base.Import;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Utilities for working with common models.
 *
 */
public class CommonUtil {
	private CommonUtil() {
	}

	/**
	 * Collect objects of type clazz contained in the container and reachable from the container through imports.
	 *
	 * @param <T>
	 *            The type
	 * @param container
	 *            The container
	 * @param clazz
	 *            The class of type T
	 * @return The collection of objects
	 */
	public static <T extends EObject> ArrayList<T> collect(final EObject container, Class<T> clazz) {
		ArrayList<T> defs = new ArrayList<>();
		// Identity-based so that objects equal by equals() are still tracked separately; it also
		// stops import cycles (A imports B imports A) from recursing forever.
		final Set<EObject> visited = Collections.newSetFromMap(new IdentityHashMap<EObject, Boolean>());
		collect(container, defs, clazz, visited);
		return defs;
	}

	/**
	 * Collect all objects of type T contained in the container and reachable from the container through imports, and populate the given list defs
	 *
	 * @param container the container object for which declarations are collected
	 * @param defs      the list to be populated
	 * @param clazz     the Class of type T
	 * @param visited   the set of visited objects
	 */
	private static <T extends EObject> void collect(final EObject container, final List<T> defs, Class<T> clazz,
			final Set<EObject> visited) {
		// Each object is visited and added at most once, even when several imports reach it.
		if (!visited.add(container)) {
			return;
		}

		// Container declarations
		if (clazz.isInstance(container)) {
			defs.add(clazz.cast(container));
		}

		// Contents are walked before imports, so the container's own matches come before imported
		// ones in the result.
		container.eContents().forEach(o -> collect(o, defs, clazz, visited));

		if (container instanceof ImportContainer importContainer) {
			for (Import imp : importContainer.getImports()) {
				// Collect imported declarations
				load(imp).forEach(o -> collect(o, defs, clazz, visited));
			}
		}
	}

	/**
	 * Return the contents of the top-level element of the import. If the import is not loaded into a resourceset it
	 * will throw an exception.
	 *
	 * @param imp the import to be loaded
	 * @return the contents of the top-level element of the import
	 */
	public static EList<EObject> load(Import imp) {
		if (imp == null) {
			throw new UnsupportedOperationException("Import cannot be null!");
		}
		final Resource resource = imp.eResource();
		if (resource == null || resource.getResourceSet() == null) {
			throw new UnsupportedOperationException("This resource should be loaded in a resource set!");
		}

		URI uri = URI.createURI(imp.getImportURI());
		// A relative import URI is resolved only against an absolute resource URI; otherwise it is
		// used unresolved.
		if (resource.getURI() != null && !resource.getURI().isRelative()) {
			uri = uri.resolve(resource.getURI());
		}
		return resource.getResourceSet().getResource(uri, true).getContents();
	}
}

package nl.zenderix.xtext.common.lang.utilities;

import nl.zenderix.xtext.common.lang.base.Import;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.EcoreUtil2;

/**
 * Resource helpers for imports: an import URI is resolved against the resource that holds it.
 */
public final class EcoreUtil3 {

	private EcoreUtil3() {
	}

	/**
	 * True when the import names a resource that exists, in the resource set or on disk.
	 */
	public static boolean isValidUri(final Import imp) {
		final String importURI = imp.getImportURI();
		if (importURI == null || importURI.isEmpty())
			return false;
		try {
			return EcoreUtil2.isValidUri(imp, URI.createURI(importURI));
		} catch (final IllegalArgumentException e) {
			return false;
		}
	}

	public static Resource getResource(final Import imp) {
		return getResource(imp.eResource(), imp.getImportURI());
	}

	/**
	 * Loads the resource that uri names, resolved against context, into context's resource set.
	 * A resource that fails to load is still returned: it stays in the set, empty, with its errors.
	 */
	public static Resource getResource(final Resource context, final String uri) {
		URI importUri = URI.createURI(uri);
		final URI contextUri = context.getURI();
		if (importUri.isRelative() && contextUri != null && contextUri.isHierarchical() && !contextUri.isRelative())
			importUri = importUri.resolve(contextUri);
		final ResourceSet resourceSet = context.getResourceSet();
		try {
			return resourceSet.getResource(importUri, true);
		} catch (final RuntimeException e) {
			return resourceSet.getResource(importUri, false);
		}
	}
}

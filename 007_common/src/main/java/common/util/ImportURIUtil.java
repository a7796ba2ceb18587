/*
 * Turns each Import's URI string into a URI, resolved against a base: the import's own resource
 * URI, or one the caller passes. resolvedURIs gathers these for a container and drops nulls;
 * makeAbsolute writes each resolved form back into its import.
 */
package common.util;

import common.ImportContainer;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import nl.zenderix.xtext.common.lang.base.Import;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public final class ImportURIUtil {
	private ImportURIUtil() {
	}

	public static URI resolvedURI(Import imp) {
		if (imp == null) {
			return null;
		}
		final Resource resource = imp.eResource();
		return resolve(imp, resource == null ? null : resource.getURI());
	}

	public static URI resolve(Import imp, URI base) {
		if (imp == null || imp.getImportURI() == null) {
			return null;
		}
		URI uri = URI.createURI(imp.getImportURI());
		// A null or relative base leaves the URI as written; otherwise "a.x" against
		// "file:/dir/m.x" gives "file:/dir/a.x".
		return (base == null || base.isRelative()) ? uri : uri.resolve(base);
	}

	public static List<URI> resolvedURIs(ImportContainer container) {
		if (container == null) {
			return Collections.emptyList();
		}
		return container.getImports().stream().map(i -> resolvedURI(i)).filter(Objects::nonNull).toList();
	}

	public static void makeAbsolute(ImportContainer container, URI base) {
		if (container == null) {
			return;
		}
		for (Import i : container.getImports()) {
			final URI u = ImportURIUtil.resolve(i, base);
			// Imports without a URI string stay unchanged.
			if (u != null) {
				i.setImportURI(u.toString());
			}
		}
	}

}

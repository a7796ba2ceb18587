/*
 * Computes the transitive set of URIs imported by a resource, for import-URI-based global scoping.
 * Imports that carry a URI are collected from every top-level ModelContainer. Each is resolved to
 * its resource, and the walk recurses into that resource. The shared LinkedHashSet keeps discovery
 * order and stops cycles.
 */
package nl.zenderix.xtext.common.lang.scoping;

import com.google.common.collect.Iterables;

import java.util.LinkedHashSet;

import nl.zenderix.xtext.common.lang.base.Import;
import nl.zenderix.xtext.common.lang.base.ModelContainer;
import nl.zenderix.xtext.common.lang.utilities.EcoreUtil3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.scoping.impl.ImportUriGlobalScopeProvider;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class BaseImportUriGlobalScopeProvider extends ImportUriGlobalScopeProvider {

	public LinkedHashSet<URI> getImportedUris(final Resource resource) {
		// Starts from a fresh set; the resource's own URI is not added unless an import cycle
		// leads back to it.
		return traverseImportedURIs(resource, CollectionLiterals.<URI>newLinkedHashSet());
	}

	public static LinkedHashSet<URI> traverseImportedURIs(final Resource resource, final LinkedHashSet<URI> uris) {
		final Functions.Function1<ModelContainer, EList<Import>> _function = (ModelContainer it) -> {
			return it.getImports();
		};
		final Functions.Function1<Import, Boolean> _function_1 = (Import it) -> {
			String _importURI = it.getImportURI();
			return Boolean.valueOf((_importURI == null));
		};
		final Iterable<Import> imports = IterableExtensions.<Import>reject(IterableExtensions.<ModelContainer, Import>flatMap(
				Iterables.<ModelContainer>filter(resource.getContents(), ModelContainer.class), _function), _function_1);
		for (final Import import_ : imports) {
			{
				final Resource importResource = EcoreUtil3.getResource(import_);
				final URI uri = importResource.getURI();
				// Recursing only on first insertion means that A importing B importing A visits
				// each resource once and terminates.
				final boolean added = uris.add(uri);
				if (added) {
					BaseImportUriGlobalScopeProvider.traverseImportedURIs(importResource, uris);
				}
			}
		}
		return uris;
	}
}

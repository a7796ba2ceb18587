/*
 * Adds every URI the functions registry lists to a resource's imported URIs, after making sure the
 * resource set can load them through the registry's URI handler.
 */
package nl.zenderix.xtext.expressions.scoping;

import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.LinkedHashSet;

import nl.zenderix.xtext.expressions.functions.ExpressionFunctionsRegistry;
import nl.zenderix.xtext.types.scoping.TypesImportUriGlobalScopeProvider;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.URIHandler;

public class ExpressionsImportUriGlobalScopeProvider extends TypesImportUriGlobalScopeProvider {
	
	@Inject
	private ExpressionFunctionsRegistry registry;
	
	@Override
	public LinkedHashSet<URI> getImportedUris(final Resource resource) {
		final URIHandler handler = registry.getURIHandler();
		final ResourceSet resourceSet = resource.getResourceSet();
		final URIConverter uriConverter = (resourceSet != null) ? resourceSet.getURIConverter() : null;
		final EList<URIHandler> uriHandlers = (uriConverter != null) ? uriConverter.getURIHandlers() : null;
		// Placing the handler first lets the converter try it before its defaults; the contains
		// check avoids adding it again on later calls, and a resource without a resource set skips
		// this.
		if (uriHandlers != null && !uriHandlers.contains(handler)) {
			uriHandlers.add(0, handler);
		}

		LinkedHashSet<URI> importedURIs = super.getImportedUris(resource);
		Iterable<? extends URI> registeredURIs = registry.getRegisteredURIs();
		// The set keeps the superclass's order and drops registered URIs that are already
		// imported.
		Iterables.addAll(importedURIs, registeredURIs);
		return importedURIs;
	}

}

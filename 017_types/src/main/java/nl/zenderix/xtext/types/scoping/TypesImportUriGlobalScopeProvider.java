/*
 * Widens the inherited import lookup so that every resource also sees the basic types resource,
 * even without an explicit import of it.
 */
package nl.zenderix.xtext.types.scoping;

import java.util.LinkedHashSet;

import nl.zenderix.xtext.common.lang.scoping.BaseImportUriGlobalScopeProvider;
import nl.zenderix.xtext.types.BasicTypes;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class TypesImportUriGlobalScopeProvider extends BaseImportUriGlobalScopeProvider {
	
	@Override
	public LinkedHashSet<URI> getImportedUris(final Resource resource) {
		LinkedHashSet<URI> importedURIs = super.getImportedUris(resource);
		// The set keeps insertion order, so this URI follows the explicit imports. If the URI was
		// already imported, adding it again leaves the set as it was.
		importedURIs.add(BasicTypes.TYPES_URI);
		return importedURIs;
	}
	
}

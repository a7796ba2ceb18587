/*
 * Resolves cross-references in timing analysis config models. The declaration reference of a
 * declaration override first sees the declarations of its enclosing Settings, then the inherited
 * scope. References named "setting" or "dispatching" see the exported objects of indexed files
 * with that extension in the same project. Each of those objects is named by its file's path
 * relative to the current file. Every other reference uses the inherited scope.
 */
package org.eclipse.lsat.timinganalysisconfig.scoping;

import com.google.inject.Inject;

import expressions.Declaration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.resource.EObjectDescription;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.resource.IResourceDescription;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.impl.ResourceDescriptionsProvider;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;
import org.eclipse.xtext.scoping.impl.SimpleScope;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

import setting.SettingPackage;
import setting.Settings;

public class TimingAnalysisConfigScopeProvider extends AbstractTimingAnalysisConfigScopeProvider {
	/**
	 * Index of all resource descriptions visible from a resource set; createFileScope searches it.
	 */
	@Inject
	private ResourceDescriptionsProvider resourceDescriptionsProvider;

	@Override
	public IScope getScope(final EObject context, final EReference reference) {
		IScope result = null;
		// Only the declaration reference of a declaration override takes this branch, and it
		// returns early.
		boolean matches = Objects.equals(reference, SettingPackage.Literals.DECLARATION_OVERRIDE__DECLARATION);
		if (matches) {
			// Null when the context has no Settings container; the local list is then empty.
			Settings settings = EcoreUtil2.<Settings>getContainerOfType(context, Settings.class);
			List<Declaration> _arrayList = null;
			EList<Declaration> _declarations = null;
			if (settings != null) {
				_declarations = settings.getDeclarations();
			}
			if (_declarations != null) {
				_arrayList = _declarations;
			} else {
				_arrayList = Collections.<Declaration>unmodifiableList(CollectionLiterals.<Declaration>newArrayList());
			}
			List<Declaration> local = _arrayList;
			// Names are matched among the local declarations first and then in the inherited
			// scope, so a local declaration hides an outer one with the same name.
			return Scopes.scopeFor(local, super.getScope(context, reference));
		}
		IScope _switchResult = null;
		String _name = reference.getName();
		if (_name != null) {
			// The reference names "setting" and "dispatching" are also used as file extensions. A
			// reference with any other name, or with no name, gets the inherited scope.
			switch (_name) {
				case "setting":
					_switchResult = this.createFileScope(context, "setting");
					break;
				case "dispatching":
					_switchResult = this.createFileScope(context, "dispatching");
					break;
				default:
					_switchResult = super.getScope(context, reference);
					break;
			}
		} else {
			_switchResult = super.getScope(context, reference);
		}
		result = _switchResult;
		return result;
	}

	/**
	 * The context must be contained in a resource, because its URI serves both as the base for
	 * relative paths and as the source of the project name.
	 */
	public IScope createFileScope(final EObject context, final String fileExtension) {
		ArrayList<IEObjectDescription> descriptions = CollectionLiterals.<IEObjectDescription>newArrayList();
		Resource resource = context.eResource();
		URI baseUri = resource.getURI();
		String currentProject = this.getProjectName(baseUri);
		ResourceSet _resourceSet = resource.getResourceSet();
		IResourceDescriptions index = this.resourceDescriptionsProvider.getResourceDescriptions(_resourceSet);
		Iterable<IResourceDescription> _allResourceDescriptions = index.getAllResourceDescriptions();
		for (final IResourceDescription resDesc : _allResourceDescriptions) {
			{
				URI uri = resDesc.getURI();
				boolean _equals = Objects.equals(uri.fileExtension(), fileExtension);
				if (_equals) {
					// Files from other projects are skipped. When both project names are null, as
					// for two non-platform URIs, Objects.equals counts them as the same project.
					boolean _equals_1 = Objects.equals(this.getProjectName(uri), currentProject);
					if (_equals_1) {
						// Example: with base platform:/resource/p/conf/run.x and uri
						// platform:/resource/p/models/m.setting, relative is
						// "../models/m.setting". A file in the same folder yields only its file
						// name.
						final String relative = uri.deresolve(baseUri, true, true, true).toString();
						Iterable<IEObjectDescription> _exportedObjects = resDesc.getExportedObjects();
						for (final IEObjectDescription objDesc : _exportedObjects) {
							// Every object exported by one file gets the same name, that file's
							// relative path.
							descriptions.add(EObjectDescription.create(QualifiedName.create(relative), objDesc.getEObjectOrProxy()));
						}
					}
				}
			}
		}
		// With NULLSCOPE as parent, a name not found among these files resolves to nothing.
		return new SimpleScope(IScope.NULLSCOPE, descriptions);
	}

	/**
	 * Example: platform:/resource/p/models/m.setting has the segments resource, p, models,
	 * m.setting, so segment 1 gives p. A non-platform URI, or one with fewer than two segments,
	 * gives null.
	 */
	private String getProjectName(final URI uri) {
		String _xifexpression = null;
		boolean _and = false;
		boolean _isPlatformResource = uri.isPlatformResource();
		if (!_isPlatformResource) {
			_and = false;
		} else {
			int _segmentCount = uri.segmentCount();
			boolean _greaterThan = (_segmentCount > 1);
			_and = _greaterThan;
		}
		if (_and) {
			_xifexpression = uri.segment(1);
		} else {
			_xifexpression = null;
		}
		return _xifexpression;
	}
}

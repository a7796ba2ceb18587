/*
 * Writes references named "dispatching" or "setting" as file paths instead of object names, which
 * matches how the scope provider names the objects of those files. pathFor derives the path from
 * the target's URI, relative to the resource of the object holding the reference. When pathFor
 * returns null, serializeCrossRef and isValid fall back to the inherited name-based behaviour.
 */
package org.eclipse.lsat.timinganalysisconfig.serializer;

import com.google.inject.Inject;

import java.util.Collections;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.conversion.IValueConverterService;
import org.eclipse.xtext.linking.impl.LinkingHelper;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.diagnostic.ISerializationDiagnostic;
import org.eclipse.xtext.serializer.tokens.CrossReferenceSerializer;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class TimingAnalysisConfigCrossReferenceSerializer extends CrossReferenceSerializer {

	/**
	 * Names of references whose values are written as paths rather than names.
	 */
	private static final Set<String> PATH_REFERENCES = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("dispatching", "setting"));
	
	@Inject
	private IValueConverterService valueConverter;

	@Inject
	private LinkingHelper linkingHelper;

	@Override
	public String serializeCrossRef(final EObject semanticObject, final CrossReference crossref, final EObject target, final INode node, final ISerializationDiagnostic.Acceptor errors) {
		String result = null;
		String path = this.pathFor(semanticObject, crossref, target);
		boolean _equals = (path == null);
		if (_equals) {
			return super.serializeCrossRef(semanticObject, crossref, target, node, errors);
		}
		// The path text is passed through the value converter of the terminal rule this
		// cross-reference uses, so it matches that rule's syntax.
		result = this.valueConverter.toString(path, this.linkingHelper.getRuleNameFrom(crossref));
		return result;
	}

	/**
	 * Returns false only when no path applies and the inherited check fails. A reference that
	 * pathFor can write as a path is accepted without that check.
	 */
	@Override
	public boolean isValid(final EObject semanticObject, final CrossReference crossref, final EObject target, final INode node, final ISerializationDiagnostic.Acceptor errors) {
		boolean _and = false;
		String _pathFor = this.pathFor(semanticObject, crossref, target);
		boolean _equals = (_pathFor == null);
		if (!_equals) {
			_and = false;
		} else {
			boolean _isValid = super.isValid(semanticObject, crossref, target, node, errors);
			boolean _not = (!_isValid);
			_and = _not;
		}
		if (_and) {
			return false;
		}
		return true;
	}

	private String pathFor(final EObject semanticObject, final CrossReference crossref, final EObject target) {
		if (target == null) {
			return null;
		}
		// Finds the model feature this grammar cross-reference assigns. A null feature, or a name
		// outside PATH_REFERENCES, means normal name serialization.
		EReference ref = GrammarUtil.getReference(crossref, semanticObject.eClass());
		if (ref == null || PATH_REFERENCES.contains(ref.getName()) == false) {
			return null;
		}

		URI targetUri = null;
		// An unresolved proxy still carries its target's URI, so the path is written without
		// loading the target.
		if (target.eIsProxy()) {
			targetUri = ((InternalEObject) target).eProxyURI();
		} else {
			Resource targetResource = target.eResource();

			// A target that is not contained in a resource has no path
			if (targetResource == null) {
				return null;
			}

			targetUri = targetResource.getURI();
		}

		if (targetUri == null) {
			return null;
		}

		Resource baseResource = semanticObject.eResource();
		URI base = null;
		if (baseResource != null) {
			base = baseResource.getURI();
		}

		// The path is relative: the URI of the target resource is deresolved
		// against the resource of the object containing the reference.
		URI absolute = targetUri.trimFragment();
		// Without a base resource, the absolute target URI with its fragment removed is written.
		if (base == null) {
			return absolute.toString();
		}
		// Example: platform:/resource/p/models/m.setting deresolved against
		// platform:/resource/p/conf/run.x gives ../models/m.setting.
		URI relative = absolute.deresolve(base, true, true, true);
		return relative.toString();
	}
}

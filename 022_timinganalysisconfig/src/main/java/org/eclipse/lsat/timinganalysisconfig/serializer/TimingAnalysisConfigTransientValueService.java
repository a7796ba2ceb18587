/*
 * Reports every non-null attribute defined in the timing analysis config package as not transient,
 * so the serializer writes it out; every other feature gets the base service's decision.
 */
package org.eclipse.lsat.timinganalysisconfig.serializer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService;
import org.eclipse.xtext.serializer.sequencer.TransientValueService;

public class TimingAnalysisConfigTransientValueService extends TransientValueService {
	
	@Override
	public ITransientValueService.ValueTransient isValueTransient(EObject semanticObject, EStructuralFeature feature) {
		// All three conditions must hold: the feature is an attribute, it belongs to this package,
		// and the object holds a non-null value for it.
		if (feature instanceof EAttribute && 
				feature.getEContainingClass().getEPackage() == TimingAnalysisConfigPackage.eINSTANCE &&
				semanticObject.eGet(feature) != null) {
			return ITransientValueService.ValueTransient.NO;
		}
		
		return super.isValueTransient(semanticObject, feature);
	}
}

/*
 * Builds the list of EPackages the validator covers: the inherited packages first, then the timing
 * analysis config package, then further packages looked up by namespace URI in the global EPackage
 * registry, in the order written here.
 */
package org.eclipse.lsat.timinganalysisconfig.validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.lsat.setting.teditor.validation.SettingValidator;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;

public abstract class AbstractTimingAnalysisConfigValidator extends SettingValidator {

    @Override
    protected List<EPackage> getEPackages() {
        // Copies the inherited list into a new ArrayList, so the additions below go into this copy
        // only.
        List<EPackage> result = new ArrayList<>(super.getEPackages());
        result.add(TimingAnalysisConfigPackage.eINSTANCE);
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/setting"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.zenderix.nl/xtext/common/lang/Base"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/timing"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/expressions"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/mathfunctions"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/trigonometry"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/distributions"));
    
        return result;
    }
}

/*
 * Supplies this language's generation step. doGenerate writes no files through the given file
 * system access and does nothing with the resource.
 */
package org.eclipse.lsat.timinganalysisconfig.generator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.AbstractGenerator;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

public class TimingAnalysisConfigGenerator extends AbstractGenerator {

	@Override
	public void doGenerate(final Resource resource, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
		// Nothing is generated for this language
	}

}

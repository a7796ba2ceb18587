package nl.zenderix.xtext.expressions.validation;

import java.util.ArrayList;
import java.util.List;

import nl.zenderix.xtext.types.validation.TypesValidator;

import org.eclipse.emf.ecore.EPackage;

public abstract class AbstractExpressionValidator extends TypesValidator {
	@Override
	protected List<EPackage> getEPackages() {
		// Copy the inherited list so adding entries never changes the list the superclass
		// returned.
		final List<EPackage> result = new ArrayList<>(super.getEPackages());
		// Lookups go by namespace URI; an unregistered package adds null.
		result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.zenderix.nl/xtext/types/Types"));
		result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.zenderix.nl/xtext/expressions/Expression"));
		result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.zenderix.nl/xtext/common/lang/Base"));
		return result;
	}
}

package nl.zenderix.xtext.expressions.validation;

import java.util.ArrayList;
import java.util.List;

import nl.zenderix.xtext.expressions.expression.ExpressionPackage;
import nl.zenderix.xtext.types.validation.TypesValidator;

import org.eclipse.emf.ecore.EPackage;

public abstract class AbstractExpressionValidator extends TypesValidator {
	@Override
	protected List<EPackage> getEPackages() {
		// Copy the inherited list so adding entries never changes the list the superclass
		// returned.
		final List<EPackage> result = new ArrayList<>(super.getEPackages());
		// Lookups go by namespace URI; Expression is named directly, as the validator is made before
		// the package is registered.
		result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.zenderix.nl/xtext/types/Types"));
		result.add(ExpressionPackage.eINSTANCE);
		result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.zenderix.nl/xtext/common/lang/Base"));
		return result;
	}
}

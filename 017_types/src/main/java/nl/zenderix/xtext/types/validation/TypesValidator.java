package nl.zenderix.xtext.types.validation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.zenderix.xtext.types.types.EnumElement;
import nl.zenderix.xtext.types.types.EnumTypeDecl;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.SimpleTypeDecl;
import nl.zenderix.xtext.types.types.TypesModel;
import nl.zenderix.xtext.types.types.TypesPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Checks of the Types language on top of Base's: unique names of types, fields and enum literals,
 * unique enum values, and no type based on or extending itself.
 */
public class TypesValidator extends AbstractTypesValidator {

	@Override
	protected List<EPackage> getEPackages() {
		// The inherited list looks the packages up in the registry; Types is named directly, so it is
		// in the list even before anything registered it.
		final List<EPackage> result = new ArrayList<>(super.getEPackages());
		result.removeIf(it -> it == null);
		if (!result.contains(TypesPackage.eINSTANCE))
			result.add(TypesPackage.eINSTANCE);
		return result;
	}

	@Check
	public void checkTypeNames(final TypesModel model) {
		checkForNameDuplications(model.getTypes(), "type", null);
	}

	@Check
	public void checkRecordFieldNames(final RecordTypeDecl record) {
		checkForNameDuplications(record.getFields(), "field", null);
	}

	@Check
	public void checkEnumLiterals(final EnumTypeDecl enumType) {
		checkForNameDuplications(enumType.getLiterals(), "enum literal", null);
		final Iterable<EnumElement> valued = IterableExtensions.filter(enumType.getLiterals(), it -> it.getValue() != null);
		for (final EnumElement literal : getDuplicatesBy(valued, EnumElement::getValue))
			error("Duplicate enum value " + literal.getValue(), literal, TypesPackage.Literals.ENUM_ELEMENT__VALUE);
	}

	@Check
	public void checkRecordExtendsItself(final RecordTypeDecl record) {
		final Set<RecordTypeDecl> seen = new HashSet<>();
		for (RecordTypeDecl r = record.getParent(); r != null && seen.add(r); r = r.getParent())
			if (r == record) {
				error("Record " + record.getName() + " extends itself", record, TypesPackage.Literals.RECORD_TYPE_DECL__PARENT);
				return;
			}
	}

	@Check
	public void checkSimpleTypeBasedOnItself(final SimpleTypeDecl type) {
		final Set<SimpleTypeDecl> seen = new HashSet<>();
		for (SimpleTypeDecl t = type.getBase(); t != null && seen.add(t); t = t.getBase())
			if (t == type) {
				error("Type " + type.getName() + " is based on itself", type, TypesPackage.Literals.SIMPLE_TYPE_DECL__BASE);
				return;
			}
	}
}

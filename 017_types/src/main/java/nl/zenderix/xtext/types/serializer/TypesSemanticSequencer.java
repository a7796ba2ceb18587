/*
 * Turns a types-language model object back into text by choosing a layout from the object's EMF
 * package, its class ID and the parser rule of the serialization context. `sequence` handles
 * objects from the base package and from the types package. Base-package cases call sequence
 * methods this class does not define, so they come from `BaseSemanticSequencer`. Most
 * types-package layouts are handed to `genericSequencer`. `GenericsTypeParam`, `NameSpace`,
 * `TypeReference` and the type-reference form of `MapTypeConstructor` instead feed their features
 * straight to a `SequenceFeeder`, after reporting required features that are transient.
 */
package nl.zenderix.xtext.types.serializer;

import com.google.inject.Inject;

import nl.zenderix.xtext.common.lang.base.Annotation;
import nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue;
import nl.zenderix.xtext.common.lang.base.AnnotationDoubleValue;
import nl.zenderix.xtext.common.lang.base.AnnotationLongValue;
import nl.zenderix.xtext.common.lang.base.AnnotationParam;
import nl.zenderix.xtext.common.lang.base.AnnotationStringValue;
import nl.zenderix.xtext.common.lang.base.BaseModel;
import nl.zenderix.xtext.common.lang.base.BasePackage;
import nl.zenderix.xtext.common.lang.base.BaseTable;
import nl.zenderix.xtext.common.lang.base.Import;
import nl.zenderix.xtext.common.lang.base.ModelContainer;
import nl.zenderix.xtext.common.lang.base.TableRow;
import nl.zenderix.xtext.common.lang.serializer.BaseSemanticSequencer;
import nl.zenderix.xtext.types.services.TypesGrammarAccess;
import nl.zenderix.xtext.types.types.Dimension;
import nl.zenderix.xtext.types.types.EnumElement;
import nl.zenderix.xtext.types.types.EnumTypeDecl;
import nl.zenderix.xtext.types.types.GenericsTypeParam;
import nl.zenderix.xtext.types.types.MapTypeConstructor;
import nl.zenderix.xtext.types.types.MapTypeDecl;
import nl.zenderix.xtext.types.types.NameSpace;
import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.SimpleTypeDecl;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.TypeReference;
import nl.zenderix.xtext.types.types.TypesModel;
import nl.zenderix.xtext.types.types.TypesPackage;
import nl.zenderix.xtext.types.types.VectorTypeConstructor;
import nl.zenderix.xtext.types.types.VectorTypeDecl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;

@SuppressWarnings("all")
public class TypesSemanticSequencer extends BaseSemanticSequencer {

	/**
	 * Injected grammar description whose rule objects are compared by identity with the context's
	 * parser rule, so it must be set before `sequence` runs.
	 */
	@Inject
	private TypesGrammarAccess grammarAccess;
	
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// Both the package and the rule are compared with `==`, which works because EMF packages
		// and grammar rules are singletons; an object from any other package skips both switches
		// and reaches the error report at the end.
		EPackage epackage = semanticObject.eClass().getEPackage();
		ParserRule rule = context.getParserRule();
		if (epackage == BasePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			case BasePackage.ANNOTATION_BOOLEAN_VALUE:
				sequence_AnnotationValue(context, (AnnotationBooleanValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_DOUBLE_VALUE:
				sequence_AnnotationValue(context, (AnnotationDoubleValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_LONG_VALUE:
				sequence_AnnotationValue(context, (AnnotationLongValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_STRING_VALUE:
				sequence_AnnotationValue(context, (AnnotationStringValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION:
				sequence_Annotation(context, (Annotation) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_PARAM:
				// An annotation parameter has two layouts, one for the ordinary parameter rule and
				// one for the default-parameter rule; any other rule breaks out to the error
				// report.
				if (rule == grammarAccess.getAnnotationParamRule()) {
					sequence_AnnotationParam(context, (AnnotationParam) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getDefaultAnnotationParamRule()) {
					sequence_DefaultAnnotationParam(context, (AnnotationParam) semanticObject); 
					return; 
				}
				else break;
			case BasePackage.BASE_MODEL:
				sequence_BaseModel(context, (BaseModel) semanticObject); 
				return; 
			case BasePackage.BASE_TABLE:
				// A table is written by one combined method that covers its annotations and its
				// table body.
				sequence_Annotations_BaseTable_Table(context, (BaseTable) semanticObject); 
				return; 
			case BasePackage.IMPORT:
				sequence_Import(context, (Import) semanticObject); 
				return; 
			case BasePackage.MODEL_CONTAINER:
				sequence_ModelContainer(context, (ModelContainer) semanticObject); 
				return; 
			case BasePackage.TABLE_ROW:
				sequence_TableRow(context, (TableRow) semanticObject); 
				return; 
			}
		else if (epackage == TypesPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			case TypesPackage.DIMENSION:
				sequence_Dimension(context, (Dimension) semanticObject); 
				return; 
			case TypesPackage.ENUM_ELEMENT:
				sequence_Annotations_EnumElement(context, (EnumElement) semanticObject); 
				return; 
			case TypesPackage.ENUM_TYPE_DECL:
				// Both branches call the same method, so the rule check only limits which contexts
				// are accepted; a rule outside `NamedElement`, `TypeDecl` and `EnumTypeDecl`
				// breaks out to the error report.
				if (rule == grammarAccess.getNamedElementRule()
						|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_EnumTypeDecl(context, (EnumTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getEnumTypeDeclRule()) {
					sequence_Annotations_EnumTypeDecl(context, (EnumTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.GENERICS_TYPE_PARAM:
				sequence_GenericsTypeParam(context, (GenericsTypeParam) semanticObject); 
				return; 
			case TypesPackage.MAP_TYPE_CONSTRUCTOR:
				// In the `Type` or `MapTypeConstructor` context the map is written with a type
				// reference and a value type; in the `TypeObject` context the generic layout is
				// used instead.
				if (rule == grammarAccess.getTypeRule()
						|| rule == grammarAccess.getMapTypeConstructorRule()) {
					sequence_MapTypeConstructor_TypeFR(context, (MapTypeConstructor) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getTypeObjectRule()) {
					sequence_TypeObject(context, (MapTypeConstructor) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.MAP_TYPE_DECL:
				if (rule == grammarAccess.getNamedElementRule()
						|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_MapTypeDecl(context, (MapTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getMapTypeDeclRule()) {
					sequence_Annotations_MapTypeDecl(context, (MapTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.NAME_SPACE:
				sequence_NameSpace(context, (NameSpace) semanticObject); 
				return; 
			case TypesPackage.SIMPLE_TYPE_DECL:
				// Here `NamedElement` is tested alone, and `TypeDecl` is grouped with
				// `SimpleTypeDecl`, unlike the other declarations; the output is the same either
				// way.
				if (rule == grammarAccess.getNamedElementRule()) {
					sequence_Annotations_SimpleTypeDecl(context, (SimpleTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getTypeDeclRule()
						|| rule == grammarAccess.getSimpleTypeDeclRule()) {
					sequence_Annotations_SimpleTypeDecl(context, (SimpleTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.RECORD_FIELD:
				// Record fields accept the `NamedElement` and `RecordField` rules only.
				if (rule == grammarAccess.getNamedElementRule()) {
					sequence_Annotations_RecordField(context, (RecordField) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getRecordFieldRule()) {
					sequence_Annotations_RecordField(context, (RecordField) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.RECORD_TYPE_DECL:
				if (rule == grammarAccess.getNamedElementRule()
						|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_RecordTypeDecl(context, (RecordTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getRecordTypeDeclRule()) {
					sequence_Annotations_RecordTypeDecl(context, (RecordTypeDecl) semanticObject); 
					return; 
				}
				else break;
			// A plain `TypeDecl` has a single layout, chosen without looking at the rule.
			case TypesPackage.TYPE_DECL:
				sequence_TypeObject(context, (TypeDecl) semanticObject); 
				return; 
			case TypesPackage.TYPE_REFERENCE:
				sequence_TypeFR(context, (TypeReference) semanticObject); 
				return; 
			case TypesPackage.TYPES_MODEL:
				sequence_TypesModel(context, (TypesModel) semanticObject); 
				return; 
			// Vector constructors follow the same split as map constructors: `Type` and
			// `VectorTypeConstructor` use the type-reference layout, and `TypeObject` uses the
			// generic layout.
			case TypesPackage.VECTOR_TYPE_CONSTRUCTOR:
				if (rule == grammarAccess.getTypeRule()
						|| rule == grammarAccess.getVectorTypeConstructorRule()) {
					sequence_TypeFR_VectorTypeConstructor(context, (VectorTypeConstructor) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getTypeObjectRule()) {
					sequence_TypeObject(context, (VectorTypeConstructor) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.VECTOR_TYPE_DECL:
				if (rule == grammarAccess.getNamedElementRule()
						|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_VectorTypeDecl(context, (VectorTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getVectorTypeDeclRule()) {
					sequence_Annotations_VectorTypeDecl(context, (VectorTypeDecl) semanticObject); 
					return; 
				}
				else break;
			}
		// Reached when no case returned: an unknown package or class ID, or a rule not accepted
		// for that class. With no error acceptor the object is skipped silently.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Layouts with more than one possible shape are left to `genericSequencer`, which derives the
	 * order of tokens from the grammar constraint for the given context.
	 */
	protected void sequence_Annotations_EnumElement(ISerializationContext context, EnumElement semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Annotations_EnumTypeDecl(ISerializationContext context, EnumTypeDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Annotations_MapTypeDecl(ISerializationContext context, MapTypeDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Annotations_RecordField(ISerializationContext context, RecordField semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Annotations_RecordTypeDecl(ISerializationContext context, RecordTypeDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Annotations_SimpleTypeDecl(ISerializationContext context, SimpleTypeDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Annotations_VectorTypeDecl(ISerializationContext context, VectorTypeDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Dimension(ISerializationContext context, Dimension semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     name=ID
	 */
	protected void sequence_GenericsTypeParam(ISerializationContext context, GenericsTypeParam semanticObject) {
		// A transient name is only reported here; the name is still fed below, so a caller whose
		// acceptor does not stop on errors gets the value as it is.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.NAMED_ELEMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.NAMED_ELEMENT__NAME));
		}
		// The feeder takes each value for a grammar element in grammar order, and `finish` must
		// come after the last `accept`.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getGenericsTypeParamAccess().getNameIDTerminalRuleCall_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	protected void sequence_MapTypeConstructor_TypeFR(ISerializationContext context, MapTypeConstructor semanticObject) {
		// Both the referenced type and the value type are required, so each is checked separately
		// and may give its own missing-feature diagnostic.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, TypesPackage.Literals.TYPE__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, TypesPackage.Literals.TYPE__TYPE));
			if (transientValues.isValueTransient(semanticObject, TypesPackage.Literals.MAP_TYPE_CONSTRUCTOR__VALUE_TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, TypesPackage.Literals.MAP_TYPE_CONSTRUCTOR__VALUE_TYPE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// `eGet` with `resolve` false reads the cross-reference without resolving a proxy, so the
		// referenced type is written through the ID terminal of the `TypeFR` rule without loading
		// it.
		feeder.accept(grammarAccess.getTypeFRAccess().getTypeTypeDeclIDTerminalRuleCall_0_1(), semanticObject.eGet(TypesPackage.Literals.TYPE__TYPE, false));
		// The value type goes to a `Type` parser-rule call, so it is sequenced in turn as a nested
		// object.
		feeder.accept(grammarAccess.getMapTypeConstructorAccess().getValueTypeTypeParserRuleCall_4_0(), semanticObject.getValueType());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     importedNamespace=QualifiedNameWithWildcard
	 */
	protected void sequence_NameSpace(ISerializationContext context, NameSpace semanticObject) {
		if (errorAcceptor != null) {
			// The imported namespace is the only feature in this layout, matched to the
			// qualified-name-with-wildcard rule call.
			if (transientValues.isValueTransient(semanticObject, TypesPackage.Literals.NAME_SPACE__IMPORTED_NAMESPACE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, TypesPackage.Literals.NAME_SPACE__IMPORTED_NAMESPACE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getNameSpaceAccess().getImportedNamespaceQualifiedNameWithWildcardParserRuleCall_1_0(), semanticObject.getImportedNamespace());
		feeder.finish();
	}
	
	
	protected void sequence_TypeFR(ISerializationContext context, TypeReference semanticObject) {
		if (errorAcceptor != null) {
			// A plain type reference carries only its target type, written the same unresolved way
			// as in the map layout.
			if (transientValues.isValueTransient(semanticObject, TypesPackage.Literals.TYPE__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, TypesPackage.Literals.TYPE__TYPE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeFRAccess().getTypeTypeDeclIDTerminalRuleCall_0_1(), semanticObject.eGet(TypesPackage.Literals.TYPE__TYPE, false));
		feeder.finish();
	}
	
	
	/**
	 * Vector constructors with a type reference have no fixed single layout here, so the generic
	 * sequencer chooses it.
	 */
	protected void sequence_TypeFR_VectorTypeConstructor(ISerializationContext context, VectorTypeConstructor semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_TypeObject(ISerializationContext context, MapTypeConstructor semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The three `sequence_TypeObject` overloads are chosen by Java's static overload resolution on
	 * the cast made in `sequence`; all three use the generic layout.
	 */
	protected void sequence_TypeObject(ISerializationContext context, TypeDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_TypeObject(ISerializationContext context, VectorTypeConstructor semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The model root is written by the generic sequencer, which walks its contents through the
	 * rules above.
	 */
	protected void sequence_TypesModel(ISerializationContext context, TypesModel semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}

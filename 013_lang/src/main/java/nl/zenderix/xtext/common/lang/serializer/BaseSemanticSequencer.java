/*
 * Turns a parsed model object back into grammar-shaped value sequences for serialization.
 * `sequence` reads the object's EClass and dispatches on its classifier id to a per-type method;
 * for AnnotationParam it also dispatches on the parser rule of the serialization context. When
 * nothing matches, it reports an invalid-context diagnostic. Several per-type methods hand the
 * object to the inherited generic sequencer. The rest check that required features are not
 * transient, then feed each value against its grammar element through a SequenceFeeder and finish
 * it. The injected grammar access supplies both the rules compared during dispatch and the
 * elements fed.
 */
package nl.zenderix.xtext.common.lang.serializer;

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
import nl.zenderix.xtext.common.lang.services.BaseGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;

public class BaseSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * The rule objects from this grammar access are compared with the context's parser rule by
	 * reference (`==`), not by equals.
	 */
	@Inject
	private BaseGrammarAccess grammarAccess;
	
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// Objects from any other EPackage skip the switch entirely and fall through to the error
		// report at the end.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// Only the AnnotationParam case consults the rule; every other type is sequenced the same
		// way whatever the context.
		ParserRule rule = context.getParserRule();
		if (epackage == BasePackage.eINSTANCE)
			// dispatch on the classifier id of the semantic object's EClass
			switch (semanticObject.eClass().getClassifierID()) {
			case BasePackage.ANNOTATION:
				sequence_Annotation(context, (Annotation) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_BOOLEAN_VALUE:
				sequence_AnnotationValue(context, (AnnotationBooleanValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_DOUBLE_VALUE:
				sequence_AnnotationValue(context, (AnnotationDoubleValue) semanticObject); 
				return; 
			// One AnnotationParam type has two written forms. Under the AnnotationParam or
			// NamedElement rule it is written with name and value. Under DefaultAnnotationParam it
			// is written with the value alone. Any other rule breaks out to the error report.
			case BasePackage.ANNOTATION_PARAM:
				if (rule == grammarAccess.getAnnotationParamRule()
						|| rule == grammarAccess.getNamedElementRule()) {
					sequence_AnnotationParam(context, (AnnotationParam) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getDefaultAnnotationParamRule()) {
					sequence_DefaultAnnotationParam(context, (AnnotationParam) semanticObject); 
					return; 
				}
				else break;
			case BasePackage.ANNOTATION_LONG_VALUE:
				sequence_AnnotationValue(context, (AnnotationLongValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_STRING_VALUE:
				sequence_AnnotationValue(context, (AnnotationStringValue) semanticObject); 
				return; 
			// A BaseTable is sequenced by one method whatever the rule in the context.
			case BasePackage.BASE_TABLE:
				sequence_Annotations_BaseTable_Table(context, (BaseTable) semanticObject); 
				return; 
			case BasePackage.BASE_MODEL:
				sequence_BaseModel(context, (BaseModel) semanticObject); 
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
		// Reached by a foreign package, an unhandled classifier id, or an AnnotationParam under an
		// unmatched rule. With no error acceptor set, the object is silently left unsequenced.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Constraint:
	 *     (name=ID value=AnnotationValue)
	 */
	protected void sequence_AnnotationParam(ISerializationContext context, AnnotationParam semanticObject) {
		// The missing-value checks run only when an error acceptor is set. They report but do not
		// return, so the feeder below still runs.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.NAMED_ELEMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.NAMED_ELEMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.ANNOTATION_PARAM__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.ANNOTATION_PARAM__VALUE));
		}
		// Name is fed before value, matching their order in the AnnotationParam rule. `finish()`
		// closes the sequence for this object.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getAnnotationParamAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getAnnotationParamAccess().getValueAnnotationValueParserRuleCall_3_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     value=BOOL
	 */
	protected void sequence_AnnotationValue(ISerializationContext context, AnnotationBooleanValue semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.ANNOTATION_BOOLEAN_VALUE__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.ANNOTATION_BOOLEAN_VALUE__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The boolean is read through `isValue()` and handed over with the BOOL rule call, which
		// converts it to text.
		feeder.accept(grammarAccess.getAnnotationValueAccess().getValueBOOLParserRuleCall_1_1_0(), semanticObject.isValue());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     value=DOUBLE
	 */
	protected void sequence_AnnotationValue(ISerializationContext context, AnnotationDoubleValue semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.ANNOTATION_DOUBLE_VALUE__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.ANNOTATION_DOUBLE_VALUE__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Each AnnotationValue overload feeds a different alternative of the same rule. For
		// example, DOUBLE is alternative 3 here, LONG is 0, STRING is 2 and BOOL is 1, so the
		// concrete value type picks the branch written out.
		feeder.accept(grammarAccess.getAnnotationValueAccess().getValueDOUBLEParserRuleCall_3_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     value=LONG
	 */
	protected void sequence_AnnotationValue(ISerializationContext context, AnnotationLongValue semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.ANNOTATION_LONG_VALUE__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.ANNOTATION_LONG_VALUE__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// LONG alternative (index 0) of AnnotationValue, fed from the long-typed value.
		feeder.accept(grammarAccess.getAnnotationValueAccess().getValueLONGParserRuleCall_0_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     value=STRING
	 */
	protected void sequence_AnnotationValue(ISerializationContext context, AnnotationStringValue semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.ANNOTATION_STRING_VALUE__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.ANNOTATION_STRING_VALUE__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// STRING is fed through a terminal rule call, not a parser rule call like the other three
		// value types.
		feeder.accept(grammarAccess.getAnnotationValueAccess().getValueSTRINGTerminalRuleCall_2_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Annotation goes to the inherited genericSequencer, which works out the sequence itself from
	 * the context and the object.
	 */
	protected void sequence_Annotation(ISerializationContext context, Annotation semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * BaseTable is likewise left to the generic sequencer, whichever rule the context names.
	 */
	protected void sequence_Annotations_BaseTable_Table(ISerializationContext context, BaseTable semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * BaseModel is delegated to the generic sequencer too.
	 */
	protected void sequence_BaseModel(ISerializationContext context, BaseModel semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     value=AnnotationValue
	 */
	protected void sequence_DefaultAnnotationParam(ISerializationContext context, AnnotationParam semanticObject) {
		// This is the value-only form, so only value is checked. The name is not written here, and
		// a missing name is not reported.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.ANNOTATION_PARAM__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.ANNOTATION_PARAM__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getDefaultAnnotationParamAccess().getValueAnnotationValueParserRuleCall_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     importURI=STRING
	 */
	protected void sequence_Import(ISerializationContext context, Import semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, BasePackage.Literals.IMPORT__IMPORT_URI) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, BasePackage.Literals.IMPORT__IMPORT_URI));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The import URI is fed as a STRING terminal, the only element of the Import rule fed
		// here.
		feeder.accept(grammarAccess.getImportAccess().getImportURISTRINGTerminalRuleCall_1_0(), semanticObject.getImportURI());
		feeder.finish();
	}
	
	
	/**
	 * ModelContainer is delegated to the generic sequencer.
	 */
	protected void sequence_ModelContainer(ISerializationContext context, ModelContainer semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * TableRow is delegated to the generic sequencer.
	 */
	protected void sequence_TableRow(ISerializationContext context, TableRow semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}

/*
 * Decides how each model object is written back to text. sequence reads the object's EPackage and
 * the classifier ID of its EClass, then hands the object to the matching sequence_ method. Most of
 * those methods are inherited; the five defined at the end cover this language's own types and
 * delegate to the inherited generic sequencer. Settings is the only class whose handling also
 * depends on the parser rule named by the context. An object that reaches no branch is reported to
 * the inherited error acceptor, if one is set.
 */
package org.eclipse.lsat.timinganalysisconfig.serializer;

import com.google.inject.Inject;

import distributions.DistributionsPackage;
import distributions.EnumeratedDistribution;
import distributions.GammaDistribution;
import distributions.LogNormalDistribution;
import distributions.NormalDistribution;
import distributions.PertDistribution;
import distributions.PoissonDistribution;
import distributions.TriangularDistribution;

import expressions.Add;
import expressions.BigDecimalConstant;
import expressions.Declaration;
import expressions.DeclarationRef;
import expressions.Divide;
import expressions.ExpressionsPackage;
import expressions.Modulo;
import expressions.Multiply;
import expressions.Power;
import expressions.Subtract;

import java.util.Map;

import mathfunctions.AbsExpression;
import mathfunctions.CeilExpression;
import mathfunctions.ExpExpression;
import mathfunctions.FloorExpression;
import mathfunctions.LogExpression;
import mathfunctions.MathFunctionsPackage;
import mathfunctions.MaxExpression;
import mathfunctions.MinExpression;
import mathfunctions.RoundExpression;
import mathfunctions.SqrtExpression;

import nl.zenderix.xtext.common.lang.base.BasePackage;
import nl.zenderix.xtext.common.lang.base.Import;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.lsat.setting.teditor.serializer.SettingSemanticSequencer;
import org.eclipse.lsat.timinganalysisconfig.services.TimingAnalysisConfigGrammarAccess;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.serializer.ISerializationContext;

import setting.DeclarationOverride;
import setting.MotionProfileSettings;
import setting.MotionSettings;
import setting.MoveAdjustments;
import setting.PhysicalLocation;
import setting.PhysicalSettings;
import setting.SettingPackage;
import setting.Settings;
import setting.TimeDeclaration;

import timing.Array;
import timing.Scalar;
import timing.TimingPackage;

import trigonometry.AcosExpression;
import trigonometry.AsinExpression;
import trigonometry.Atan2Expression;
import trigonometry.AtanExpression;
import trigonometry.CosExpression;
import trigonometry.PiConstant;
import trigonometry.SinExpression;
import trigonometry.TanExpression;
import trigonometry.TrigonometryPackage;

@SuppressWarnings("all")
public class TimingAnalysisConfigSemanticSequencer extends SettingSemanticSequencer {

	/**
	 * Provides the parser rules that are compared by identity with the context's rule for Settings
	 * objects.
	 */
	@Inject
	private TimingAnalysisConfigGrammarAccess grammarAccess;
	
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// Classifier IDs are unique only within one package, so the package is checked before the
		// ID is switched on.
		EPackage epackage = semanticObject.eClass().getEPackage();
	    // Used only to choose between the two ways a Settings object can be written.
	    ParserRule rule = context.getParserRule();
	    context.getAssignedAction();
	    context.getEnabledBooleanParameters();
		// If a package matches but its ID has no case, that switch is left without returning, and
		// control falls through to the error report at the end.
		if (epackage == BasePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Each case value is the classifier ID of the class its branch casts to; if the two
			// disagree, the cast throws ClassCastException.
			case 2:
				sequence_Import(context, (Import) semanticObject); 
				return; 
			}
		else if (epackage == DistributionsPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Every distribution class has its own sequence method.
			case 4:
				sequence_EnumeratedDistribution(context, (EnumeratedDistribution) semanticObject); 
				return; 
			case 5:
				sequence_GammaDistribution(context, (GammaDistribution) semanticObject); 
				return; 
			case 7:
				sequence_LogNormalDistribution(context, (LogNormalDistribution) semanticObject); 
				return; 
			case 3:
				sequence_NormalDistribution(context, (NormalDistribution) semanticObject); 
				return; 
			case 2:
				sequence_PertDistribution(context, (PertDistribution) semanticObject); 
				return; 
			case 6:
				sequence_PoissonDistribution(context, (PoissonDistribution) semanticObject); 
				return; 
			case 1:
				sequence_TriangularDistribution(context, (TriangularDistribution) semanticObject); 
				return; 
			}
		else if (epackage == ExpressionsPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Add and Subtract share the PlusOrMinus sequence method, so adding another additive
			// operator class means adding a case that points there.
			case 3:
				sequence_PlusOrMinus(context, (Add) semanticObject); 
				return; 
			case 6:
				// Constants and declaration references both go through the Atomic sequence method.
				sequence_Atomic(context, (BigDecimalConstant) semanticObject); 
				return; 
			case 1:
				sequence_Declaration(context, (Declaration) semanticObject); 
				return; 
			case 7:
				sequence_Atomic(context, (DeclarationRef) semanticObject); 
				return; 
			case 8:
				// Divide, Modulo and Multiply share the MulOrDivOrMod sequence method.
				sequence_MulOrDivOrMod(context, (Divide) semanticObject); 
				return; 
			case 9:
				sequence_MulOrDivOrMod(context, (Modulo) semanticObject); 
				return; 
			case 5:
				sequence_MulOrDivOrMod(context, (Multiply) semanticObject); 
				return; 
			case 10:
				sequence_Power(context, (Power) semanticObject); 
				return; 
			case 4:
				sequence_PlusOrMinus(context, (Subtract) semanticObject); 
				return; 
			}
		else if (epackage == MathFunctionsPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Each math function class maps to a sequence method of its own.
			case 3:
				sequence_AbsExpression(context, (AbsExpression) semanticObject); 
				return; 
			case 8:
				sequence_CeilExpression(context, (CeilExpression) semanticObject); 
				return; 
			case 4:
				sequence_ExpExpression(context, (ExpExpression) semanticObject); 
				return; 
			case 9:
				sequence_FloorExpression(context, (FloorExpression) semanticObject); 
				return; 
			case 5:
				sequence_LogExpression(context, (LogExpression) semanticObject); 
				return; 
			case 7:
				sequence_MaxExpression(context, (MaxExpression) semanticObject); 
				return; 
			case 6:
				sequence_MinExpression(context, (MinExpression) semanticObject); 
				return; 
			case 10:
				sequence_RoundExpression(context, (RoundExpression) semanticObject); 
				return; 
			case 11:
				sequence_SqrtExpression(context, (SqrtExpression) semanticObject); 
				return; 
			}
		else if (epackage == SettingPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			case 13:
				sequence_DeclarationOverride(context, (DeclarationOverride) semanticObject); 
				return; 
			case 10:
				// These classifiers are string-keyed map entries, so the object is cast to
				// Map.Entry instead of a model interface; each ID has its own entry method.
				sequence_DistanceSettingsMapEntry(context, (Map.Entry<String, EObject>) semanticObject); 
				return; 
			case 2:
				sequence_LocationSettingsMapEntry(context, (Map.Entry<String, EObject>) semanticObject); 
				return; 
			case 9:
				sequence_MotionArgumentsMapEntry(context, (Map.Entry<String, EObject>) semanticObject); 
				return; 
			case 8:
				sequence_MotionProfileSettings(context, (MotionProfileSettings) semanticObject); 
				return; 
			case 1:
				sequence_ProfileSettingsMapEntry(context, (Map.Entry<String, EObject>) semanticObject); 
				return; 
			case 6:
				sequence_MotionSettings(context, (MotionSettings) semanticObject); 
				return; 
			case 5:
				sequence_MotionSettingsMapEntry(context, (Map.Entry<String, EObject>) semanticObject); 
				return; 
			case 11:
				sequence_MoveAdjustments(context, (MoveAdjustments) semanticObject); 
				return; 
			case 7:
				sequence_PhysicalLocation(context, (PhysicalLocation) semanticObject); 
				return; 
			case 4:
				sequence_PhysicalSettings(context, (PhysicalSettings) semanticObject); 
				return; 
			// A Settings object is written either as a setting override block or as full settings,
			// depending on the parser rule in the context. Any other rule breaks out of the switch
			// and reaches the error report below.
			case 0:
				if (rule == grammarAccess.getSettingOverrideBlockRule()) {
					sequence_BaseImport_SettingOverrideBlock(context, (Settings) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getSettingsRule()) {
					sequence_BaseImport_Settings(context, (Settings) semanticObject); 
					return; 
				}
				else break;
			case 12:
				sequence_TimeDeclaration(context, (TimeDeclaration) semanticObject); 
				return; 
			case 3:
				sequence_TimingSettingsMapEntry(context, (Map.Entry<String, EObject>) semanticObject); 
				return; 
			}
		else if (epackage == TimingPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Array and Scalar timing values each have an inherited sequence method.
			case 2:
				sequence_Array(context, (Array) semanticObject); 
				return; 
			case 1:
				sequence_Scalar(context, (Scalar) semanticObject); 
				return; 
			}
		else if (epackage == TimingAnalysisConfigPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// This language's own types; their methods are defined at the end of this class.
			case 2:
				sequence_AnalysisBlock(context, (AnalysisBlock) semanticObject); 
				return; 
			case 3:
				sequence_ExportBlock(context, (ExportBlock) semanticObject); 
				return; 
			case 4:
				sequence_OptionsBlock(context, (OptionsBlock) semanticObject); 
				return; 
			case 1:
				sequence_TimingAnalysisConfig(context, (TimingAnalysisConfig) semanticObject); 
				return; 
			// TimingAnalysisConfigs is the type of the parser's default entry rule,
			// TimingAnalysisConfigs.
			case 0:
				sequence_TimingAnalysisConfigs(context, (TimingAnalysisConfigs) semanticObject); 
				return; 
			}
		else if (epackage == TrigonometryPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Each trigonometry class, including the pi constant, maps to a sequence method of its
			// own.
			case 7:
				sequence_AcosExpression(context, (AcosExpression) semanticObject); 
				return; 
			case 6:
				sequence_AsinExpression(context, (AsinExpression) semanticObject); 
				return; 
			case 9:
				sequence_Atan2Expression(context, (Atan2Expression) semanticObject); 
				return; 
			case 8:
				sequence_AtanExpression(context, (AtanExpression) semanticObject); 
				return; 
			case 4:
				sequence_CosExpression(context, (CosExpression) semanticObject); 
				return; 
			case 10:
				sequence_PiConstant(context, (PiConstant) semanticObject); 
				return; 
			case 3:
				sequence_SinExpression(context, (SinExpression) semanticObject); 
				return; 
			case 5:
				sequence_TanExpression(context, (TanExpression) semanticObject); 
				return; 
			}
		// Reached when no branch returned: an unlisted package, an unlisted classifier ID, or a
		// Settings object under another rule. With no error acceptor set, such an object produces
		// no diagnostic.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Here the inherited generic sequencer works out element order and keywords from the grammar
	 * constraints of the context, with no hand-written sequence. Replacing this body is where a
	 * block's output format would be customized.
	 */
	protected void sequence_AnalysisBlock(ISerializationContext context, AnalysisBlock semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Same generic sequencing as the analysis block, applied to export blocks.
	 */
	protected void sequence_ExportBlock(ISerializationContext context, ExportBlock semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Same generic sequencing, applied to options blocks.
	 */
	protected void sequence_OptionsBlock(ISerializationContext context, OptionsBlock semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Same generic sequencing, applied to a single configuration.
	 */
	protected void sequence_TimingAnalysisConfig(ISerializationContext context, TimingAnalysisConfig semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Same generic sequencing for the root object produced by the default parser rule.
	 */
	protected void sequence_TimingAnalysisConfigs(ISerializationContext context, TimingAnalysisConfigs semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
}

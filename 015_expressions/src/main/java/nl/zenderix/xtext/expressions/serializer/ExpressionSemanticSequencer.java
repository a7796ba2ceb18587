/*
 * Converts model objects of the expression language, and of the base and types languages it builds
 * on, into the token sequences that Xtext's serializer writes out as text. The public sequence
 * method picks a handler from three things: the object's EMF package, its classifier ID, and the
 * grammar rule or assigned action held by the serialization context. The rule and action
 * singletons it compares against come from the injected grammar access. Handlers for fixed layouts
 * first check required features with the transient-value service, then pass each value to a
 * SequenceFeeder in grammar order and finish it. Handlers for layouts with optional or repeated
 * parts hand the whole object to the generic sequencer, and objects matching no branch raise an
 * invalid-context diagnostic when an error acceptor is present.
 */
package nl.zenderix.xtext.expressions.serializer;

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
import nl.zenderix.xtext.expressions.expression.ExpressionAddition;
import nl.zenderix.xtext.expressions.expression.ExpressionAnd;
import nl.zenderix.xtext.expressions.expression.ExpressionAny;
import nl.zenderix.xtext.expressions.expression.ExpressionBinary;
import nl.zenderix.xtext.expressions.expression.ExpressionBracket;
import nl.zenderix.xtext.expressions.expression.ExpressionConditional;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantBool;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantInt;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantReal;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantString;
import nl.zenderix.xtext.expressions.expression.ExpressionDivision;
import nl.zenderix.xtext.expressions.expression.ExpressionEnumLiteral;
import nl.zenderix.xtext.expressions.expression.ExpressionEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.ExpressionGeq;
import nl.zenderix.xtext.expressions.expression.ExpressionGreater;
import nl.zenderix.xtext.expressions.expression.ExpressionLeq;
import nl.zenderix.xtext.expressions.expression.ExpressionLess;
import nl.zenderix.xtext.expressions.expression.ExpressionMap;
import nl.zenderix.xtext.expressions.expression.ExpressionMapRW;
import nl.zenderix.xtext.expressions.expression.ExpressionMaximum;
import nl.zenderix.xtext.expressions.expression.ExpressionMinimum;
import nl.zenderix.xtext.expressions.expression.ExpressionMinus;
import nl.zenderix.xtext.expressions.expression.ExpressionModel;
import nl.zenderix.xtext.expressions.expression.ExpressionModulo;
import nl.zenderix.xtext.expressions.expression.ExpressionMultiply;
import nl.zenderix.xtext.expressions.expression.ExpressionNEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionNot;
import nl.zenderix.xtext.expressions.expression.ExpressionNullCoalescing;
import nl.zenderix.xtext.expressions.expression.ExpressionNullLiteral;
import nl.zenderix.xtext.expressions.expression.ExpressionOr;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;
import nl.zenderix.xtext.expressions.expression.ExpressionPlus;
import nl.zenderix.xtext.expressions.expression.ExpressionPower;
import nl.zenderix.xtext.expressions.expression.ExpressionRecord;
import nl.zenderix.xtext.expressions.expression.ExpressionRecordAccess;
import nl.zenderix.xtext.expressions.expression.ExpressionSubtraction;
import nl.zenderix.xtext.expressions.expression.ExpressionTernary;
import nl.zenderix.xtext.expressions.expression.ExpressionUnary;
import nl.zenderix.xtext.expressions.expression.ExpressionVariable;
import nl.zenderix.xtext.expressions.expression.ExpressionVector;
import nl.zenderix.xtext.expressions.expression.Field;
import nl.zenderix.xtext.expressions.expression.FunctionDecl;
import nl.zenderix.xtext.expressions.expression.FunctionParam;
import nl.zenderix.xtext.expressions.expression.NamedArgument;
import nl.zenderix.xtext.expressions.expression.Pair;
import nl.zenderix.xtext.expressions.expression.TypeAnnotation;
import nl.zenderix.xtext.expressions.expression.Variable;
import nl.zenderix.xtext.expressions.expression.VariableDecl;
import nl.zenderix.xtext.expressions.services.ExpressionGrammarAccess;
import nl.zenderix.xtext.types.serializer.TypesSemanticSequencer;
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
import org.eclipse.xtext.Action;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;

/**
 * Semantic sequencer for the expression language, layered on the types sequencer so that one
 * instance dispatches objects from the base, expression and types packages. Its precedence tables
 * fix which operator objects may sit directly in which parent slot. This class inserts no brackets
 * of its own, so a tree that places an operator where its level is not accepted must hold an
 * explicit ExpressionBracket object there, or it is rejected.
 */
@SuppressWarnings("all")
public class ExpressionSemanticSequencer extends TypesSemanticSequencer {

	/**
	 * Filled in by Guice when the sequencer is created through the injector. Every rule and action
	 * test in sequence compares against objects obtained from it. If the instance is built without
	 * injection, the field stays null, and the first branch that calls a getter on it throws a
	 * NullPointerException.
	 */
	@Inject
	private ExpressionGrammarAccess grammarAccess;
	
	/**
	 * Entry point called by the serializer once for each object it writes out. Every switch case
	 * either returns after delegating or breaks. A break, an unlisted classifier ID, or a package
	 * outside the three handled ones all fall through to the diagnostic at the end. The method
	 * returns nothing and signals failure only through the error acceptor.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// The package is tested before the classifier ID because EMF numbers classifiers
		// separately within each package, starting from zero. A base-package ID and an
		// expression-package ID can therefore hold the same int value, and only the package test
		// keeps them apart.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// The rule the object is expected to match in its parent's slot. Comparisons below use
		// reference identity, which works because grammar access hands out a single instance per
		// rule.
		ParserRule rule = context.getParserRule();
		// Non-null when the object fills a feature set by a grammar action, as the left operand of
		// each binary operator and of the conditional does here. The precedence tests mix rule and
		// action checks, because such an operand is reached through the action rather than through
		// a rule call.
		Action action = context.getAssignedAction();
		// Base-package objects such as containers, imports, annotations and tables. Most of these
		// cases delegate without checking the context.
		if (epackage == BasePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			case BasePackage.MODEL_CONTAINER:
				sequence_ModelContainer(context, (ModelContainer) semanticObject); 
				return; 
			case BasePackage.BASE_TABLE:
				sequence_Annotations_BaseTable_Table(context, (BaseTable) semanticObject); 
				return; 
			case BasePackage.IMPORT:
				sequence_Import(context, (Import) semanticObject); 
				return; 
			case BasePackage.ANNOTATION:
				sequence_Annotation(context, (Annotation) semanticObject); 
				return; 
			// One model class, two textual forms. The context rule alone decides whether the plain
			// or the default parameter layout is written, and any third rule breaks out to the
			// diagnostic.
			case BasePackage.ANNOTATION_PARAM:
				if (rule == grammarAccess.getAnnotationParamRule()) {
					sequence_AnnotationParam(context, (AnnotationParam) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getDefaultAnnotationParamRule()) {
					sequence_DefaultAnnotationParam(context, (AnnotationParam) semanticObject); 
					return; 
				}
				else break;
			case BasePackage.TABLE_ROW:
				sequence_TableRow(context, (TableRow) semanticObject); 
				return; 
			case BasePackage.BASE_MODEL:
				sequence_BaseModel(context, (BaseModel) semanticObject); 
				return; 
			// The four annotation value classes share one overloaded handler name. The cast picks
			// the overload at compile time, so removing a cast would change which overload is
			// called.
			case BasePackage.ANNOTATION_LONG_VALUE:
				sequence_AnnotationValue(context, (AnnotationLongValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_BOOLEAN_VALUE:
				sequence_AnnotationValue(context, (AnnotationBooleanValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_STRING_VALUE:
				sequence_AnnotationValue(context, (AnnotationStringValue) semanticObject); 
				return; 
			case BasePackage.ANNOTATION_DOUBLE_VALUE:
				sequence_AnnotationValue(context, (AnnotationDoubleValue) semanticObject); 
				return; 
			}
		else if (epackage == ExpressionPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Both the Variable rule and the NamedElement rule lead to the same handler. The split
			// limits which contexts are accepted, and any other rule breaks out to the diagnostic.
			case ExpressionPackage.VARIABLE:
				if (rule == grammarAccess.getVariableRule()) {
					sequence_Annotations_Variable(context, (Variable) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getNamedElementRule()) {
					sequence_Annotations_Variable(context, (Variable) semanticObject); 
					return; 
				}
				else break;
			// Variable declarations go to the generic sequencer in every context.
			case ExpressionPackage.VARIABLE_DECL:
				sequence_VariableDecl(context, (VariableDecl) semanticObject); 
				return; 
			// Same pattern as Variable: the own rule and NamedElement both reach one handler, and
			// other contexts are rejected.
			case ExpressionPackage.FUNCTION_DECL:
				if (rule == grammarAccess.getFunctionDeclRule()) {
					sequence_Annotations_FunctionDecl(context, (FunctionDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getNamedElementRule()) {
					sequence_Annotations_FunctionDecl(context, (FunctionDecl) semanticObject); 
					return; 
				}
				else break;
			// Function parameters follow the FunctionDecl pattern, with the own rule and
			// NamedElement accepted and other contexts rejected.
			case ExpressionPackage.FUNCTION_PARAM:
				if (rule == grammarAccess.getFunctionParamRule()) {
					sequence_Annotations_FunctionParam(context, (FunctionParam) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getNamedElementRule()) {
					sequence_Annotations_FunctionParam(context, (FunctionParam) semanticObject); 
					return; 
				}
				else break;
			case ExpressionPackage.EXPRESSION_NOT:
				// Under the ConcreteExpressionUnary rule, Not goes to the generic path. The
				// precedence branch below is used everywhere else.
				if (rule == grammarAccess.getConcreteExpressionUnaryRule()) {
					sequence_ConcreteExpressionUnary(context, (ExpressionNot) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()
					|| rule == grammarAccess.getExpressionLevel6Rule()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionPowerLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionNullCoalescingLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionConditionalLeftAction_1_2_0()
					|| rule == grammarAccess.getExpressionLevel7Rule()
					|| rule == grammarAccess.getExpressionNotRule()) {
					// The accepted contexts are the Expression rule, the Level1 to Level7 rules,
					// every left action of Levels 1 to 6, and the ExpressionNot rule. A Not can
					// therefore be the left operand of any binary operator. It is absent from the
					// Level8 and Level9 rules and the Level8 actions. As a result, a Not placed as
					// the operand of another unary operator (context Level8 rule) or as the target
					// of a record access breaks out to the diagnostic unless it is wrapped in an
					// ExpressionBracket.
					sequence_ExpressionNot(context, (ExpressionNot) semanticObject); 
					return; 
				}
				else break;
			case ExpressionPackage.EXPRESSION_MINUS:
				// Minus mirrors Not: the concrete unary rule goes to the generic path, and the
				// precedence contexts go to the fixed layout.
				if (rule == grammarAccess.getConcreteExpressionUnaryRule()) {
					sequence_ConcreteExpressionUnary(context, (ExpressionMinus) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()
					|| rule == grammarAccess.getExpressionLevel6Rule()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionPowerLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionNullCoalescingLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionConditionalLeftAction_1_2_0()
					|| rule == grammarAccess.getExpressionLevel7Rule()
					|| rule == grammarAccess.getExpressionMinusRule()) {
					// Accepted in the same contexts as Not, ending with its own rule. For example,
					// Minus(Minus(x)) fails, because the inner Minus is fed through the Level8
					// rule call of the outer one and Level8 is not in this list.
					// Minus(Bracket(Minus(x))) passes.
					sequence_ExpressionMinus(context, (ExpressionMinus) semanticObject); 
					return; 
				}
				else break;
			case ExpressionPackage.EXPRESSION_PLUS:
				// Plus follows the same two-way split as Minus and Not.
				if (rule == grammarAccess.getConcreteExpressionUnaryRule()) {
					sequence_ConcreteExpressionUnary(context, (ExpressionPlus) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()
					|| rule == grammarAccess.getExpressionLevel6Rule()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionPowerLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionNullCoalescingLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionConditionalLeftAction_1_2_0()
					|| rule == grammarAccess.getExpressionLevel7Rule()
					|| rule == grammarAccess.getExpressionPlusRule()) {
					// Uses the same context list as Minus, with the ExpressionPlus rule in place
					// of ExpressionMinus. A Plus directly under another unary operator is rejected
					// in the same way.
					sequence_ExpressionPlus(context, (ExpressionPlus) semanticObject); 
					return; 
				}
				else break;
			// Function calls are not tested against any rule here. Every context goes to the
			// generic handler, which deals with the argument list.
			case ExpressionPackage.EXPRESSION_FUNCTION_CALL:
				sequence_ExpressionFunctionCall(context, (ExpressionFunctionCall) semanticObject); 
				return; 
			// Named arguments have one fixed layout, so the context is not examined here.
			case ExpressionPackage.NAMED_ARGUMENT:
				sequence_NamedArgument(context, (NamedArgument) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_BRACKET:
				// Brackets inside the ConcreteExpressionUnary rule take the generic path.
				// Everywhere else they use the fixed two-token layout, through
				// sequence_ExpressionBracket.
				if (rule == grammarAccess.getConcreteExpressionUnaryRule()) {
					sequence_ConcreteExpressionUnary(context, (ExpressionBracket) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()
					|| rule == grammarAccess.getExpressionLevel6Rule()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionPowerLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionNullCoalescingLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel6Access().getExpressionConditionalLeftAction_1_2_0()
					|| rule == grammarAccess.getExpressionLevel7Rule()
					|| rule == grammarAccess.getExpressionLevel8Rule()
					|| action == grammarAccess.getExpressionLevel8Access().getExpressionRecordAccessRecordAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel8Access().getExpressionMapRWMapAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel9Rule()
					|| rule == grammarAccess.getExpressionBracketRule()) {
					// This is the widest list in the file. It covers everything the unary
					// operators accept, plus the Level8 and Level9 rules and both Level8 actions.
					// A bracket can therefore stand wherever the other operators cannot. Examples
					// are the operand of Minus, the record of a record access, or the map of a map
					// read/write. This is what lets any tree be made serializable by wrapping the
					// offending child in a bracket object.
					sequence_ExpressionBracket(context, (ExpressionBracket) semanticObject); 
					return; 
				}
				else break;
			// Constants, enum literals, null, variable references, records, fields and pairs each
			// have a single handler. The context is not examined for them.
			case ExpressionPackage.EXPRESSION_CONSTANT_BOOL:
				sequence_ExpressionConstantBool(context, (ExpressionConstantBool) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_CONSTANT_INT:
				sequence_ExpressionConstantInt(context, (ExpressionConstantInt) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_CONSTANT_REAL:
				sequence_ExpressionConstantReal(context, (ExpressionConstantReal) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_CONSTANT_STRING:
				sequence_ExpressionConstantString(context, (ExpressionConstantString) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_ENUM_LITERAL:
				sequence_ExpressionEnumLiteral(context, (ExpressionEnumLiteral) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_NULL_LITERAL:
				sequence_ExpressionNullLiteral(context, (ExpressionNullLiteral) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_VARIABLE:
				sequence_ExpressionVariable(context, (ExpressionVariable) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_RECORD:
				sequence_ExpressionRecord(context, (ExpressionRecord) semanticObject); 
				return; 
			case ExpressionPackage.FIELD:
				sequence_Field(context, (Field) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_ANY:
				sequence_ExpressionAny(context, (ExpressionAny) semanticObject); 
				return; 
			case ExpressionPackage.TYPE_ANNOTATION:
				sequence_TypeAnnotation(context, (TypeAnnotation) semanticObject); 
				return; 
			case ExpressionPackage.PAIR:
				sequence_Pair(context, (Pair) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_TERNARY:
				sequence_ExpressionTernary(context, (ExpressionTernary) semanticObject); 
				return; 
			// ExpressionBinary, ExpressionUnary and ExpressionTernary objects are matched by exact
			// class. The concrete operator subclasses have their own classifier IDs, so they reach
			// their own cases rather than these.
			case ExpressionPackage.EXPRESSION_BINARY:
				sequence_ExpressionBinary(context, (ExpressionBinary) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_UNARY:
				sequence_ExpressionUnary(context, (ExpressionUnary) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_MODEL:
				sequence_ExpressionModel(context, (ExpressionModel) semanticObject); 
				return; 
			// And has two forms. The ConcreteExpressionBinary rule goes to the generic path, and
			// the Level1 contexts go to sequence_ExpressionLevel1.
			case ExpressionPackage.EXPRESSION_AND:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionAnd) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()) {
					// Accepted only in the Expression and Level1 rules and the two Level1 left
					// actions. And(And(a,b),c) therefore passes, because the inner And arrives
					// through the And left action. And(a,And(b,c)) is rejected, because the right
					// operand is fed through the Level2 rule and needs a bracket object.
					sequence_ExpressionLevel1(context, (ExpressionAnd) semanticObject); 
					return; 
				}
				else break;
			// Or sits at the same level as And and shares its context list, so And and Or can be
			// each other's left operand without brackets.
			case ExpressionPackage.EXPRESSION_OR:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionOr) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()) {
					sequence_ExpressionLevel1(context, (ExpressionOr) semanticObject); 
					return; 
				}
				else break;
			// Equal moves one level tighter than And and Or, so its accepted contexts extend
			// through Level2.
			case ExpressionPackage.EXPRESSION_EQUAL:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionEqual) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()) {
					// Equal is accepted in every Level1 and Level2 context. And(Equal(a,b),c)
					// therefore needs no bracket, because Equal arrives through the And left
					// action. Equal as the right operand of another Equal is fed through the
					// Level3 rule and is rejected.
					sequence_ExpressionLevel2(context, (ExpressionEqual) semanticObject); 
					return; 
				}
				else break;
			// NEqual shares Equal's level and context list.
			case ExpressionPackage.EXPRESSION_NEQUAL:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionNEqual) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()) {
					sequence_ExpressionLevel2(context, (ExpressionNEqual) semanticObject); 
					return; 
				}
				else break;
			// The four comparison operators share Level3. Each accepts the Level1 to Level3 rules
			// and left actions, so a comparison can be an operand of any equality or logical
			// operator.
			case ExpressionPackage.EXPRESSION_GEQ:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionGeq) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()) {
					// Geq(Geq(a,b),c) passes through the Geq left action. Geq(a,Geq(b,c)) fails,
					// because the right operand is fed through the Level4 rule, which is missing
					// here.
					sequence_ExpressionLevel3(context, (ExpressionGeq) semanticObject); 
					return; 
				}
				else break;
			// Greater uses the Level3 list unchanged.
			case ExpressionPackage.EXPRESSION_GREATER:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionGreater) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()) {
					sequence_ExpressionLevel3(context, (ExpressionGreater) semanticObject); 
					return; 
				}
				else break;
			// Leq uses the Level3 list unchanged.
			case ExpressionPackage.EXPRESSION_LEQ:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionLeq) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()) {
					sequence_ExpressionLevel3(context, (ExpressionLeq) semanticObject); 
					return; 
				}
				else break;
			// Less uses the Level3 list unchanged, which closes the comparison group.
			case ExpressionPackage.EXPRESSION_LESS:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionLess) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()) {
					sequence_ExpressionLevel3(context, (ExpressionLess) semanticObject); 
					return; 
				}
				else break;
			// Addition and Subtraction share Level4 and accept every context from the Expression
			// rule down to the Level4 left actions.
			case ExpressionPackage.EXPRESSION_ADDITION:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionAddition) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()) {
					// For example, in Geq(Addition(a,b),c) the Addition is the left operand, and
					// its context is the Geq left action in the Level3 part of this list, so it
					// passes. In Subtraction(a,Addition(b,c)) the Addition is fed through the
					// Level5 rule call. That rule is not listed, so the branch breaks and the
					// diagnostic fires unless a Bracket wraps it.
					sequence_ExpressionLevel4(context, (ExpressionAddition) semanticObject); 
					return; 
				}
				else break;
			// Subtraction accepts the same contexts as Addition, so either can be the left operand
			// of the other.
			case ExpressionPackage.EXPRESSION_SUBTRACTION:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionSubtraction) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()) {
					sequence_ExpressionLevel4(context, (ExpressionSubtraction) semanticObject); 
					return; 
				}
				else break;
			// Five operators share Level5: multiply, divide, maximum, minimum and modulo. Each
			// adds the Level5 rule and its five left actions to the Level4 list.
			case ExpressionPackage.EXPRESSION_MULTIPLY:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionMultiply) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()) {
					// Multiply(Division(a,b),c) passes because the Division arrives through the
					// Multiply left action. Multiply(a,Division(b,c)) is rejected, because the
					// right operand is fed through the Level6 rule.
					sequence_ExpressionLevel5(context, (ExpressionMultiply) semanticObject); 
					return; 
				}
				else break;
			// Division uses the Level5 list.
			case ExpressionPackage.EXPRESSION_DIVISION:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionDivision) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()) {
					sequence_ExpressionLevel5(context, (ExpressionDivision) semanticObject); 
					return; 
				}
				else break;
			// Maximum uses the Level5 list, so it mixes freely with the other Level5 operators on
			// the left side.
			case ExpressionPackage.EXPRESSION_MAXIMUM:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionMaximum) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()) {
					sequence_ExpressionLevel5(context, (ExpressionMaximum) semanticObject); 
					return; 
				}
				else break;
			// Minimum uses the Level5 list.
			case ExpressionPackage.EXPRESSION_MINIMUM:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionMinimum) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()) {
					sequence_ExpressionLevel5(context, (ExpressionMinimum) semanticObject); 
					return; 
				}
				else break;
			// Modulo uses the Level5 list.
			case ExpressionPackage.EXPRESSION_MODULO:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionModulo) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()) {
					sequence_ExpressionLevel5(context, (ExpressionModulo) semanticObject); 
					return; 
				}
				else break;
			// Power, NullCoalescing and Conditional share Level6. Unlike lower levels, their lists
			// end at the Level6 rule and leave out the Level6 left actions.
			case ExpressionPackage.EXPRESSION_POWER:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionPower) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()
					|| rule == grammarAccess.getExpressionLevel6Rule()) {
					// Because the Level6 rule is listed, Power(a,Power(b,c)) passes: the right
					// operand is fed through the Level6 rule call. Power(Power(a,b),c) breaks,
					// because the inner Power's context is the Power left action, which is absent.
					// Without brackets, nesting is right-associative only.
					sequence_ExpressionLevel6(context, (ExpressionPower) semanticObject); 
					return; 
				}
				else break;
			// NullCoalescing follows Power's split between the concrete binary rule and the
			// precedence contexts.
			case ExpressionPackage.EXPRESSION_NULL_COALESCING:
				if (rule == grammarAccess.getConcreteExpressionBinaryRule()) {
					sequence_ConcreteExpressionBinary(context, (ExpressionNullCoalescing) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()
					|| rule == grammarAccess.getExpressionLevel6Rule()) {
					// Like Power, NullCoalescing accepts another Level6 operator as its right
					// operand but not as its left, so a chain nests to the right.
					sequence_ExpressionLevel6(context, (ExpressionNullCoalescing) semanticObject); 
					return; 
				}
				else break;
			case ExpressionPackage.EXPRESSION_CONDITIONAL:
				// Conditional is the only operator here whose concrete form uses the
				// ConcreteExpressionTernary rule.
				if (rule == grammarAccess.getConcreteExpressionTernaryRule()) {
					sequence_ConcreteExpressionTernary(context, (ExpressionConditional) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
					|| rule == grammarAccess.getExpressionLevel1Rule()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel2Rule()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel3Rule()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0()
					|| rule == grammarAccess.getExpressionLevel4Rule()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0()
					|| rule == grammarAccess.getExpressionLevel5Rule()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0()
					|| action == grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0()
					|| rule == grammarAccess.getExpressionLevel6Rule()) {
					// The Conditional uses the same Level6 list as Power. A nested Conditional may
					// be the middle or the right part, both fed through the Level6 rule. As the
					// left (condition) part it is rejected unless bracketed.
					sequence_ExpressionLevel6(context, (ExpressionConditional) semanticObject); 
					return; 
				}
				else break;
			// Record access and map read/write take no rule test. Every context goes to the
			// generic handler, which is responsible for judging the context.
			case ExpressionPackage.EXPRESSION_RECORD_ACCESS:
				sequence_ExpressionLevel8(context, (ExpressionRecordAccess) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_MAP_RW:
				sequence_ExpressionLevel8(context, (ExpressionMapRW) semanticObject); 
				return; 
			// Vector and map literals both go to the type-annotated generic handler in every
			// context.
			case ExpressionPackage.EXPRESSION_VECTOR:
				sequence_ExpressionTypeAnnotated(context, (ExpressionVector) semanticObject); 
				return; 
			case ExpressionPackage.EXPRESSION_MAP:
				sequence_ExpressionTypeAnnotated(context, (ExpressionMap) semanticObject); 
				return; 
			}
		else if (epackage == TypesPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// A TypeDecl matched by exact class is written with the TypeObject layout.
			case TypesPackage.TYPE_DECL:
				sequence_TypeObject(context, (TypeDecl) semanticObject); 
				return; 
			case TypesPackage.NAME_SPACE:
				sequence_NameSpace(context, (NameSpace) semanticObject); 
				return; 
			case TypesPackage.SIMPLE_TYPE_DECL:
				// Both groups of rules call the same method, so the test only limits the accepted
				// contexts. Any rule outside these four breaks out to the diagnostic.
				if (rule == grammarAccess.getNamedElementRule()
					|| rule == grammarAccess.getTypesNamedElementRule()) {
					sequence_Annotations_SimpleTypeDecl(context, (SimpleTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getTypeDeclRule()
					|| rule == grammarAccess.getSimpleTypeDeclRule()) {
					sequence_Annotations_SimpleTypeDecl(context, (SimpleTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.ENUM_TYPE_DECL:
				// Enum, record, vector and map declarations accept NamedElement,
				// TypesNamedElement, TypeDecl and their own rule. All of these reach one handler
				// per class.
				if (rule == grammarAccess.getNamedElementRule()
					|| rule == grammarAccess.getTypesNamedElementRule()
					|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_EnumTypeDecl(context, (EnumTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getEnumTypeDeclRule()) {
					sequence_Annotations_EnumTypeDecl(context, (EnumTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.ENUM_ELEMENT:
				sequence_Annotations_EnumElement(context, (EnumElement) semanticObject); 
				return; 
			case TypesPackage.RECORD_TYPE_DECL:
				if (rule == grammarAccess.getNamedElementRule()
					|| rule == grammarAccess.getTypesNamedElementRule()
					|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_RecordTypeDecl(context, (RecordTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getRecordTypeDeclRule()) {
					sequence_Annotations_RecordTypeDecl(context, (RecordTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.RECORD_FIELD:
				// Record fields accept the named-element rules and RecordField. TypeDecl is not
				// among them, so a field in a TypeDecl context is rejected.
				if (rule == grammarAccess.getNamedElementRule()
					|| rule == grammarAccess.getTypesNamedElementRule()) {
					sequence_Annotations_RecordField(context, (RecordField) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getRecordFieldRule()) {
					sequence_Annotations_RecordField(context, (RecordField) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.VECTOR_TYPE_DECL:
				if (rule == grammarAccess.getNamedElementRule()
					|| rule == grammarAccess.getTypesNamedElementRule()
					|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_VectorTypeDecl(context, (VectorTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getVectorTypeDeclRule()) {
					sequence_Annotations_VectorTypeDecl(context, (VectorTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.MAP_TYPE_DECL:
				if (rule == grammarAccess.getNamedElementRule()
					|| rule == grammarAccess.getTypesNamedElementRule()
					|| rule == grammarAccess.getTypeDeclRule()) {
					sequence_Annotations_MapTypeDecl(context, (MapTypeDecl) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getMapTypeDeclRule()) {
					sequence_Annotations_MapTypeDecl(context, (MapTypeDecl) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.GENERICS_TYPE_PARAM:
				sequence_GenericsTypeParam(context, (GenericsTypeParam) semanticObject); 
				return; 
			case TypesPackage.MAP_TYPE_CONSTRUCTOR:
				// A map type constructor has two layouts. The Type and MapTypeConstructor rules
				// use the combined handler, and the TypeObject rule uses the TypeObject handler.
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
			case TypesPackage.VECTOR_TYPE_CONSTRUCTOR:
				// Vector type constructors split the same way as map type constructors.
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
			// Type references, dimensions and types models each have a single handler, and the
			// context is not examined for them.
			case TypesPackage.TYPE_REFERENCE:
				sequence_TypeFR(context, (TypeReference) semanticObject); 
				return; 
			case TypesPackage.DIMENSION:
				sequence_Dimension(context, (Dimension) semanticObject); 
				return; 
			case TypesPackage.TYPES_MODEL:
				sequence_TypesModel(context, (TypesModel) semanticObject); 
				return; 
			}
		// Reached after any break, after an unlisted classifier ID, or for an object from another
		// package. If no error acceptor is set, the method returns without producing tokens or a
		// message.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	
	/**
	 * Function declarations may carry annotations and other optional parts, so the layout cannot
	 * be fixed. The generic sequencer matches the object's set features against the grammar to
	 * find a valid token order.
	 */
	protected void sequence_Annotations_FunctionDecl(ISerializationContext context, FunctionDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Parameters with optional annotations go through the generic sequencer for the same reason as
	 * function declarations.
	 */
	protected void sequence_Annotations_FunctionParam(ISerializationContext context, FunctionParam semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Variables with optional annotations go through the generic sequencer.
	 */
	protected void sequence_Annotations_Variable(ISerializationContext context, Variable semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Reached only when the context rule is ConcreteExpressionBinary. An Addition in a precedence
	 * context uses sequence_ExpressionLevel4 instead.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionAddition semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of And. In a precedence context, And uses sequence_ExpressionLevel1.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionAnd semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Division. The Level5 handler covers precedence contexts.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionDivision semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Equal. The Level2 handler covers precedence contexts.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionEqual semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Geq, as opposed to the Level3 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionGeq semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Greater, as opposed to the Level3 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionGreater semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Leq, as opposed to the Level3 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionLeq semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Less, as opposed to the Level3 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionLess semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Maximum, as opposed to the Level5 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionMaximum semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Minimum, as opposed to the Level5 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionMinimum semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Modulo, as opposed to the Level5 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionModulo semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Multiply, as opposed to the Level5 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionMultiply semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of NEqual, as opposed to the Level2 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionNEqual semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of NullCoalescing, as opposed to the Level6 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionNullCoalescing semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Or, as opposed to the Level1 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionOr semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Power, as opposed to the Level6 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionPower semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete binary form of Subtraction, as opposed to the Level4 handler.
	 */
	protected void sequence_ConcreteExpressionBinary(ISerializationContext context, ExpressionSubtraction semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Reached when a Conditional is written under the ConcreteExpressionTernary rule. The
	 * three-operand precedence form is in sequence_ExpressionLevel6.
	 */
	protected void sequence_ConcreteExpressionTernary(ISerializationContext context, ExpressionConditional semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete unary form of a bracket. The fixed layout in sequence_ExpressionBracket is used in
	 * every other accepted context.
	 */
	protected void sequence_ConcreteExpressionUnary(ISerializationContext context, ExpressionBracket semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete unary form of Minus, as opposed to sequence_ExpressionMinus.
	 */
	protected void sequence_ConcreteExpressionUnary(ISerializationContext context, ExpressionMinus semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete unary form of Not, as opposed to sequence_ExpressionNot.
	 */
	protected void sequence_ConcreteExpressionUnary(ISerializationContext context, ExpressionNot semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Concrete unary form of Plus, as opposed to sequence_ExpressionPlus.
	 */
	protected void sequence_ConcreteExpressionUnary(ISerializationContext context, ExpressionPlus semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * ExpressionAny objects are always handed to the generic sequencer.
	 */
	protected void sequence_ExpressionAny(ISerializationContext context, ExpressionAny semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * An ExpressionBinary of exactly this class, rather than a concrete operator subclass, is laid
	 * out by the generic sequencer.
	 */
	protected void sequence_ExpressionBinary(ISerializationContext context, ExpressionBinary semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a bracket around its sub-expression. Only the sub-expression is fed here. The
	 * surrounding keyword tokens are supplied from the grammar by the later syntactic step, not by
	 * this method.
	 */
	protected void sequence_ExpressionBracket(ISerializationContext context, ExpressionBracket semanticObject) {
		// The required-feature check runs only when someone will receive errors. A feature
		// reported as transient produces a missing-value diagnostic, but the method still goes on
		// to feed the value.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB));
		}
		// One feeder per object. Values must be passed in the order the grammar lists them, and
		// finish must follow the last accept so that the sequence is closed.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The sub-expression is fed through the Expression rule call, so it is written in the
		// Expression context. Inside a bracket, any operator tree is accepted without further
		// wrapping.
		feeder.accept(grammarAccess.getExpressionBracketAccess().getSubExpressionParserRuleCall_1_0(), semanticObject.getSub());
		feeder.finish();
	}
	
	
	/**
	 * Writes a boolean constant as a single token.
	 */
	protected void sequence_ExpressionConstantBool(ISerializationContext context, ExpressionConstantBool semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_BOOL__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_BOOL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The primitive boolean is passed to the BOOL datatype rule call, so the value converter
		// registered for BOOL produces its text.
		feeder.accept(grammarAccess.getExpressionConstantBoolAccess().getValueBOOLParserRuleCall_0(), semanticObject.isValue());
		feeder.finish();
	}
	
	
	/**
	 * Writes an integer constant as one token.
	 */
	protected void sequence_ExpressionConstantInt(ISerializationContext context, ExpressionConstantInt semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_INT__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_INT__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The value goes through the LONG datatype rule call. The LONG converter decides the text
		// form, including how negative or large values appear.
		feeder.accept(grammarAccess.getExpressionConstantIntAccess().getValueLONGParserRuleCall_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Writes a real constant as one token.
	 */
	protected void sequence_ExpressionConstantReal(ISerializationContext context, ExpressionConstantReal semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_REAL__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_REAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Formatting of the number is left to the DOUBLE rule's value converter.
		feeder.accept(grammarAccess.getExpressionConstantRealAccess().getValueDOUBLEParserRuleCall_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Writes a string constant as one token.
	 */
	protected void sequence_ExpressionConstantString(ISerializationContext context, ExpressionConstantString semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_STRING__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_CONSTANT_STRING__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The raw value is handed to the STRING terminal call, and the converter for that terminal
		// produces the quoted text.
		feeder.accept(grammarAccess.getExpressionConstantStringAccess().getValueSTRINGTerminalRuleCall_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Writes an enum literal as two cross-references: the enum type, then the element.
	 */
	protected void sequence_ExpressionEnumLiteral(ISerializationContext context, ExpressionEnumLiteral semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__TYPE));
			// The two checks are independent, so an object missing both features yields two
			// diagnostics.
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__LITERAL) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__LITERAL));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// eGet with resolve set to false returns the stored reference even if it is an unresolved
		// proxy. The reference can then be written by name without loading the enum declaration it
		// points to.
		feeder.accept(grammarAccess.getExpressionEnumLiteralAccess().getTypeEnumTypeDeclIDTerminalRuleCall_0_0_1(), semanticObject.eGet(ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__TYPE, false));
		// The element reference is fed second, matching its later position in the grammar, and is
		// also read without resolving.
		feeder.accept(grammarAccess.getExpressionEnumLiteralAccess().getLiteralEnumElementIDTerminalRuleCall_2_0_1(), semanticObject.eGet(ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__LITERAL, false));
		feeder.finish();
	}
	
	
	/**
	 * Function calls carry argument lists of varying length and kind, so the generic sequencer
	 * lays them out.
	 */
	protected void sequence_ExpressionFunctionCall(ISerializationContext context, ExpressionFunctionCall semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes an And in a precedence context: the left operand through the And action, then the
	 * right operand through a Level2 rule call.
	 */
	protected void sequence_ExpressionLevel1(ISerializationContext context, ExpressionAnd semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The left operand is accepted at the action element, which makes the And left action that
		// operand's context. This is why the dispatch lists left actions among the accepted
		// contexts of the tighter operators.
		feeder.accept(grammarAccess.getExpressionLevel1Access().getExpressionAndLeftAction_1_0_0(), semanticObject.getLeft());
		// Because the right side is a Level2 rule call, the right operand is checked against the
		// Level2 rule. And(a,Or(b,c)) therefore fails in dispatch, since Or accepts only Level1
		// contexts.
		feeder.accept(grammarAccess.getExpressionLevel1Access().getRightExpressionLevel2ParserRuleCall_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes an Or in the same two-operand layout as And, using the Or action and its own Level2
	 * rule call.
	 */
	protected void sequence_ExpressionLevel1(ISerializationContext context, ExpressionOr semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel1Access().getExpressionOrLeftAction_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel1Access().getRightExpressionLevel2ParserRuleCall_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes an Equal: the left operand through the Equal action, the right operand through a
	 * Level3 rule call.
	 */
	protected void sequence_ExpressionLevel2(ISerializationContext context, ExpressionEqual semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel2Access().getExpressionEqualLeftAction_1_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel2Access().getRightExpressionLevel3ParserRuleCall_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes an NEqual with the same shape as Equal, using the NEqual action and its own Level3
	 * rule call.
	 */
	protected void sequence_ExpressionLevel2(ISerializationContext context, ExpressionNEqual semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel2Access().getExpressionNEqualLeftAction_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel2Access().getRightExpressionLevel3ParserRuleCall_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Geq: the left operand through the Geq action, the right operand through a Level4
	 * rule call. A comparison as the right operand is therefore rejected.
	 */
	protected void sequence_ExpressionLevel3(ISerializationContext context, ExpressionGeq semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel3Access().getExpressionGeqLeftAction_1_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel3Access().getRightExpressionLevel4ParserRuleCall_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Greater: the left operand through the Greater action, the right operand through
	 * Level4.
	 */
	protected void sequence_ExpressionLevel3(ISerializationContext context, ExpressionGreater semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel3Access().getExpressionGreaterLeftAction_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel3Access().getRightExpressionLevel4ParserRuleCall_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Leq: the left operand through the Leq action, the right operand through Level4.
	 */
	protected void sequence_ExpressionLevel3(ISerializationContext context, ExpressionLeq semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel3Access().getExpressionLeqLeftAction_1_2_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel3Access().getRightExpressionLevel4ParserRuleCall_1_2_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Less: the left operand through the Less action, the right operand through Level4.
	 */
	protected void sequence_ExpressionLevel3(ISerializationContext context, ExpressionLess semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel3Access().getExpressionLessLeftAction_1_3_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel3Access().getRightExpressionLevel4ParserRuleCall_1_3_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes an Addition: the left operand through the Addition action, the right operand through
	 * a Level5 rule call. For example, Addition(a,Multiply(b,c)) passes, because Multiply accepts
	 * the Level5 rule.
	 */
	protected void sequence_ExpressionLevel4(ISerializationContext context, ExpressionAddition semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel4Access().getExpressionAdditionLeftAction_1_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel4Access().getRightExpressionLevel5ParserRuleCall_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Subtraction with the Addition shape. Subtraction(a,Subtraction(b,c)) fails, because
	 * Subtraction does not accept the Level5 rule, while Subtraction(Subtraction(a,b),c) passes.
	 */
	protected void sequence_ExpressionLevel4(ISerializationContext context, ExpressionSubtraction semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel4Access().getExpressionSubtractionLeftAction_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel4Access().getRightExpressionLevel5ParserRuleCall_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Division: the left operand through the Division action, the right operand through a
	 * Level6 rule call.
	 */
	protected void sequence_ExpressionLevel5(ISerializationContext context, ExpressionDivision semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel5Access().getExpressionDivisionLeftAction_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel5Access().getRightExpressionLevel6ParserRuleCall_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Maximum: the left operand through the Maximum action, the right operand through
	 * Level6.
	 */
	protected void sequence_ExpressionLevel5(ISerializationContext context, ExpressionMaximum semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel5Access().getExpressionMaximumLeftAction_1_2_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel5Access().getRightExpressionLevel6ParserRuleCall_1_2_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Minimum: the left operand through the Minimum action, the right operand through
	 * Level6.
	 */
	protected void sequence_ExpressionLevel5(ISerializationContext context, ExpressionMinimum semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel5Access().getExpressionMinimumLeftAction_1_3_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel5Access().getRightExpressionLevel6ParserRuleCall_1_3_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Modulo: the left operand through the Modulo action, the right operand through
	 * Level6.
	 */
	protected void sequence_ExpressionLevel5(ISerializationContext context, ExpressionModulo semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel5Access().getExpressionModuloLeftAction_1_4_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel5Access().getRightExpressionLevel6ParserRuleCall_1_4_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Multiply: the left operand through the Multiply action, the right operand through
	 * Level6. Multiply(a,Power(b,c)) passes, because Power accepts the Level6 rule.
	 */
	protected void sequence_ExpressionLevel5(ISerializationContext context, ExpressionMultiply semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel5Access().getExpressionMultiplyLeftAction_1_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel5Access().getRightExpressionLevel6ParserRuleCall_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a conditional with three operands. The condition arrives through the Conditional
	 * action, and the middle and right parts each go through a Level6 rule call. The
	 * required-feature checks use the ternary features rather than the binary ones.
	 */
	protected void sequence_ExpressionLevel6(ISerializationContext context, ExpressionConditional semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__MIDDLE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__MIDDLE));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The condition is fed at the action element. A Conditional there would have the
		// Conditional action as its context, which Conditional does not accept, so a nested
		// condition needs a bracket.
		feeder.accept(grammarAccess.getExpressionLevel6Access().getExpressionConditionalLeftAction_1_2_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel6Access().getMiddleExpressionLevel6ParserRuleCall_1_2_2_0(), semanticObject.getMiddle());
		// The right part is fed last through Level6. Conditional(c,x,Conditional(d,y,z)) is
		// therefore accepted without brackets.
		feeder.accept(grammarAccess.getExpressionLevel6Access().getRightExpressionLevel6ParserRuleCall_1_2_4_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a NullCoalescing: the left operand through its action, the right operand through a
	 * Level6 rule call. This permits a right-nested chain of Level6 operators.
	 */
	protected void sequence_ExpressionLevel6(ISerializationContext context, ExpressionNullCoalescing semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel6Access().getExpressionNullCoalescingLeftAction_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel6Access().getRightExpressionLevel6ParserRuleCall_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a Power: the left operand through the Power action, the right operand through Level6.
	 * Power(a,Power(b,c)) serializes directly, while a Power on the left needs a bracket.
	 */
	protected void sequence_ExpressionLevel6(ISerializationContext context, ExpressionPower semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_BINARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionLevel6Access().getExpressionPowerLeftAction_1_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionLevel6Access().getRightExpressionLevel6ParserRuleCall_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Map read/write at Level8 has optional parts, so the generic sequencer handles it.
	 */
	protected void sequence_ExpressionLevel8(ISerializationContext context, ExpressionMapRW semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Record access at Level8 is handled by the generic sequencer.
	 */
	protected void sequence_ExpressionLevel8(ISerializationContext context, ExpressionRecordAccess semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a Minus followed by its operand.
	 */
	protected void sequence_ExpressionMinus(ISerializationContext context, ExpressionMinus semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The operand goes through the Level8 rule call, so it must accept the Level8 rule. Only
		// brackets, and the classes whose dispatch takes every context, pass without wrapping.
		feeder.accept(grammarAccess.getExpressionMinusAccess().getSubExpressionLevel8ParserRuleCall_1_0(), semanticObject.getSub());
		feeder.finish();
	}
	
	
	/**
	 * The top-level expression model is laid out by the generic sequencer.
	 */
	protected void sequence_ExpressionModel(ISerializationContext context, ExpressionModel semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a Not followed by its operand.
	 */
	protected void sequence_ExpressionNot(ISerializationContext context, ExpressionNot semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Like Minus, the operand is fed through Level8. Not(Not(x)) is rejected, and
		// Not(Bracket(Not(x))) is accepted.
		feeder.accept(grammarAccess.getExpressionNotAccess().getSubExpressionLevel8ParserRuleCall_1_0(), semanticObject.getSub());
		feeder.finish();
	}
	
	
	/**
	 * Null literals are laid out by the generic sequencer.
	 */
	protected void sequence_ExpressionNullLiteral(ISerializationContext context, ExpressionNullLiteral semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a Plus followed by its operand.
	 */
	protected void sequence_ExpressionPlus(ISerializationContext context, ExpressionPlus semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_UNARY__SUB));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The operand is fed through Level8, so a unary operator directly under Plus needs a
		// bracket object.
		feeder.accept(grammarAccess.getExpressionPlusAccess().getSubExpressionLevel8ParserRuleCall_1_0(), semanticObject.getSub());
		feeder.finish();
	}
	
	
	/**
	 * Record literals hold a variable list of fields, which the generic sequencer lays out.
	 */
	protected void sequence_ExpressionRecord(ISerializationContext context, ExpressionRecord semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes an ExpressionTernary of exactly this class, with its three operands in order.
	 */
	protected void sequence_ExpressionTernary(ISerializationContext context, ExpressionTernary semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__LEFT));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__MIDDLE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__MIDDLE));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_TERNARY__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Unlike Conditional, all three operands use Expression rule calls and no action. Any
		// operator tree is therefore accepted in each position.
		feeder.accept(grammarAccess.getExpressionTernaryAccess().getLeftExpressionParserRuleCall_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getExpressionTernaryAccess().getMiddleExpressionParserRuleCall_2_0(), semanticObject.getMiddle());
		feeder.accept(grammarAccess.getExpressionTernaryAccess().getRightExpressionParserRuleCall_3_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Map literals with a type annotation are handled generically.
	 */
	protected void sequence_ExpressionTypeAnnotated(ISerializationContext context, ExpressionMap semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Vector literals with a type annotation are handled generically.
	 */
	protected void sequence_ExpressionTypeAnnotated(ISerializationContext context, ExpressionVector semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * An ExpressionUnary of exactly this class is laid out by the generic sequencer.
	 */
	protected void sequence_ExpressionUnary(ISerializationContext context, ExpressionUnary semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a variable reference as one cross-reference token.
	 */
	protected void sequence_ExpressionVariable(ISerializationContext context, ExpressionVariable semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.EXPRESSION_VARIABLE__VARIABLE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.EXPRESSION_VARIABLE__VARIABLE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The referenced variable is read without resolving proxies. Its text comes from the ID
		// terminal used for the cross-reference.
		feeder.accept(grammarAccess.getExpressionVariableAccess().getVariableVariableIDTerminalRuleCall_0_1(), semanticObject.eGet(ExpressionPackage.Literals.EXPRESSION_VARIABLE__VARIABLE, false));
		feeder.finish();
	}
	
	
	/**
	 * Writes a record field assignment: the field reference, then the value expression.
	 */
	protected void sequence_Field(ISerializationContext context, Field semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.FIELD__RECORD_FIELD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.FIELD__RECORD_FIELD));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.FIELD__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.FIELD__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The field is a cross-reference read unresolved and written through an ID terminal. It
		// must be fed before the expression, in grammar order.
		feeder.accept(grammarAccess.getFieldAccess().getRecordFieldRecordFieldIDTerminalRuleCall_0_0_1(), semanticObject.eGet(ExpressionPackage.Literals.FIELD__RECORD_FIELD, false));
		// The value is fed through an Expression rule call, so any operator tree is accepted
		// there.
		feeder.accept(grammarAccess.getFieldAccess().getExpExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * Writes a named argument: a plain name, then the argument expression.
	 */
	protected void sequence_NamedArgument(ISerializationContext context, NamedArgument semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.NAMED_ARGUMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.NAMED_ARGUMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.NAMED_ARGUMENT__ARG) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.NAMED_ARGUMENT__ARG));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The name is an ordinary string attribute fed to the ID terminal, not a reference. It is
		// written as stored, through that terminal's converter.
		feeder.accept(grammarAccess.getNamedArgumentAccess().getNameIDTerminalRuleCall_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getNamedArgumentAccess().getArgExpressionParserRuleCall_2_0(), semanticObject.getArg());
		feeder.finish();
	}
	
	
	/**
	 * Writes a map entry: the key expression, then the value expression.
	 */
	protected void sequence_Pair(ISerializationContext context, Pair semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.PAIR__KEY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.PAIR__KEY));
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.PAIR__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.PAIR__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Both key and value use Expression rule calls. Key first, value second matches the
		// grammar order the feeder expects.
		feeder.accept(grammarAccess.getPairAccess().getKeyExpressionParserRuleCall_0_0(), semanticObject.getKey());
		feeder.accept(grammarAccess.getPairAccess().getValueExpressionParserRuleCall_2_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Writes a type annotation holding one type child.
	 */
	protected void sequence_TypeAnnotation(ISerializationContext context, TypeAnnotation semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ExpressionPackage.Literals.TYPE_ANNOTATION__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ExpressionPackage.Literals.TYPE_ANNOTATION__TYPE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The type is fed through the Type rule call, which becomes the child's context. Map and
		// vector type constructors then take their Type branch in the types-package dispatch.
		feeder.accept(grammarAccess.getTypeAnnotationAccess().getTypeTypeParserRuleCall_1_0(), semanticObject.getType());
		feeder.finish();
	}
	
	
	/**
	 * Variable declarations have optional parts, so the generic sequencer lays them out.
	 */
	protected void sequence_VariableDecl(ISerializationContext context, VariableDecl semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
}

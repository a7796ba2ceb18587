/*
 * Gives callers typed handles on the rules and grammar elements of the grammar named
 * nl.zenderix.xtext.common.lang.Base, which covers models with imports, annotated tables,
 * annotation parameters and values, and boolean and number literals. The injected constructor
 * first finds that grammar by walking from the provider's grammar through first used grammars. It
 * then builds one element-finder object per parser rule; each finder looks its rule up by
 * qualified name and walks the rule's content tree by fixed indices into final fields. The two
 * terminals this grammar declares are looked up once in the constructor, while ID, INT, STRING,
 * comment, whitespace and ANY_OTHER are taken from the injected TerminalsGrammarAccess. Every
 * getter afterwards only returns what construction stored, so the grammar must be assigned before
 * any finder exists, and the rule shapes must match the index paths the finders expect.
 */
package nl.zenderix.xtext.common.lang.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.common.services.TerminalsGrammarAccess;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

/**
 * Marked as a Guice singleton, so within one injector the grammar search and every rule lookup
 * below run once, and all callers share the same element objects.
 */
@Singleton
public class BaseGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	
	/**
	 * Exposes the BaseModel rule: a creating action, any number of imports, then at most one
	 * BaseTable. Because the action comes first, even an input with no imports and no table yields
	 * a BaseModel object, with an empty imports list and no table.
	 */
	public class BaseModelElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		/**
		 * Looked up by its fully qualified name in the grammar held by the enclosing instance, so
		 * this initialiser needs the outer grammar field to be set already; the cast fails at
		 * construction if the name resolves to another kind of rule.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.BaseModel");
		/**
		 * The rule body is read from position 1 of the rule's contained objects, after its return
		 * type, and is cast to Group because this body is a sequence.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Fields initialise top to bottom, so each one can read the field above it; moving a line
		 * above the field it reads from would see null and throw a NullPointerException.
		 */
		private final Action cBaseModelAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * The suffix digits give the index path from the rule body: _1 is child 1 of the group,
		 * and _1_0 on the next line is child 0 of that assignment.
		 */
		private final Assignment cImportsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cImportsImportParserRuleCall_1_0 = (RuleCall)cImportsAssignment_1.eContents().get(0);
		/**
		 * The star and question-mark cardinalities belong to the assignment itself and add no
		 * node, so the rule call still sits at index 0 beneath each assignment.
		 */
		private final Assignment cTableAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cTableBaseTableParserRuleCall_2_0 = (RuleCall)cTableAssignment_2.eContents().get(0);
		
		//BaseModel returns BaseModel:
		//{BaseModel} (imports+=Import)* table=BaseTable?;
		@Override public ParserRule getRule() { return rule; }
	
		//{BaseModel} (imports+=Import)* table=BaseTable?
		public Group getGroup() { return cGroup; }
		
		//{BaseModel}
		public Action getBaseModelAction_0() { return cBaseModelAction_0; }
		
		//(imports+=Import)*
		public Assignment getImportsAssignment_1() { return cImportsAssignment_1; }
		
		//Import
		public RuleCall getImportsImportParserRuleCall_1_0() { return cImportsImportParserRuleCall_1_0; }
		
		//table=BaseTable?
		public Assignment getTableAssignment_2() { return cTableAssignment_2; }
		
		//BaseTable
		public RuleCall getTableBaseTableParserRuleCall_2_0() { return cTableBaseTableParserRuleCall_2_0; }
	}

	/**
	 * Exposes the BaseTable rule, whose body is an action followed by calls to Annotations and
	 * Table. Because those two calls carry no assignment, the finder holds them as bare rule calls
	 * at indices 1 and 2 rather than as assignments.
	 */
	public class BaseTableElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.BaseTable");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cBaseTableAction_0 = (Action)cGroup.eContents().get(0);
		private final RuleCall cAnnotationsParserRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final RuleCall cTableParserRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		
		//BaseTable BaseTable:
		//{BaseTable} Annotations Table;
		@Override public ParserRule getRule() { return rule; }
	
		//{BaseTable} Annotations Table
		public Group getGroup() { return cGroup; }
		
		//{BaseTable}
		public Action getBaseTableAction_0() { return cBaseTableAction_0; }
		
		//Annotations
		public RuleCall getAnnotationsParserRuleCall_1() { return cAnnotationsParserRuleCall_1; }
		
		//Table
		public RuleCall getTableParserRuleCall_2() { return cTableParserRuleCall_2; }
	}

	/**
	 * ModelContainer has the same action-then-imports layout as the first two children of
	 * BaseModel, so the same indices 0, 1 and 1_0 apply, but there is no table child at index 2.
	 */
	public class ModelContainerElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.ModelContainer");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cModelContainerAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cImportsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cImportsImportParserRuleCall_1_0 = (RuleCall)cImportsAssignment_1.eContents().get(0);
		
		///ModelContainer:
		//{ModelContainer} (imports+=Import)*;
		@Override public ParserRule getRule() { return rule; }
	
		//{ModelContainer} (imports+=Import)*
		public Group getGroup() { return cGroup; }
		
		//{ModelContainer}
		public Action getModelContainerAction_0() { return cModelContainerAction_0; }
		
		//(imports+=Import)*
		public Assignment getImportsAssignment_1() { return cImportsAssignment_1; }
		
		//Import
		public RuleCall getImportsImportParserRuleCall_1_0() { return cImportsImportParserRuleCall_1_0; }
	}

	/**
	 * Import is the keyword import followed by a STRING token assigned to importURI; the keyword
	 * is child 0 and the assignment child 1 of the body group.
	 */
	public class ImportElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.Import");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cImportKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cImportURIAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Refers to the STRING terminal that this grammar reuses; getSTRINGRule near the end of
		 * the class obtains that rule from the Terminals access.
		 */
		private final RuleCall cImportURISTRINGTerminalRuleCall_1_0 = (RuleCall)cImportURIAssignment_1.eContents().get(0);
		
		///// -----------------------------------------------------------------------------
		///// Imports
		///// -----------------------------------------------------------------------------
		///Import:
		//'import' importURI=STRING;
		@Override public ParserRule getRule() { return rule; }
	
		//'import' importURI=STRING
		public Group getGroup() { return cGroup; }
		
		//'import'
		public Keyword getImportKeyword_0() { return cImportKeyword_0; }
		
		//importURI=STRING
		public Assignment getImportURIAssignment_1() { return cImportURIAssignment_1; }
		
		//STRING
		public RuleCall getImportURISTRINGTerminalRuleCall_1_0() { return cImportURISTRINGTerminalRuleCall_1_0; }
	}

	/**
	 * Annotations has no group: its body is the single assignment annotations+=Annotation*, so an
	 * input with no annotations still matches and leaves the list empty.
	 */
	public class AnnotationsElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.Annotations");
		/**
		 * Cast to Assignment because the rule body at position 1 is the assignment itself, not a
		 * group.
		 */
		private final Assignment cAnnotationsAssignment = (Assignment)rule.eContents().get(1);
		private final RuleCall cAnnotationsAnnotationParserRuleCall_0 = (RuleCall)cAnnotationsAssignment.eContents().get(0);
		
		//Annotations:
		//annotations+=Annotation*;
		@Override public ParserRule getRule() { return rule; }
	
		//annotations+=Annotation*
		public Assignment getAnnotationsAssignment() { return cAnnotationsAssignment; }
		
		//Annotation
		public RuleCall getAnnotationsAnnotationParserRuleCall_0() { return cAnnotationsAnnotationParserRuleCall_0; }
	}

	/**
	 * Annotation is a name followed by an optional parenthesised parameter list. The list is
	 * either one DefaultAnnotationParam or one or more comma-separated AnnotationParams, and both
	 * forms add to the same params list.
	 */
	public class AnnotationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.Annotation");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cAnnotationAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameANNOTATION_IDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		/**
		 * Child 2 of the main group is the whole optional parenthesised group; when it is absent,
		 * params stays empty.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cLeftParenthesisKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		/**
		 * Chooses between the two parameter forms. For "(3)" only the first branch can match,
		 * since AnnotationParam needs an ID and "=", giving one unnamed parameter; for "(a=3,
		 * b=true)" the second branch matches a=3, then the comma group once for b=true.
		 */
		private final Alternatives cAlternatives_2_1 = (Alternatives)cGroup_2.eContents().get(1);
		private final Assignment cParamsAssignment_2_1_0 = (Assignment)cAlternatives_2_1.eContents().get(0);
		private final RuleCall cParamsDefaultAnnotationParamParserRuleCall_2_1_0_0 = (RuleCall)cParamsAssignment_2_1_0.eContents().get(0);
		/**
		 * Path check: cParamsAssignment_2_1_1_0 below is reached as main-group child 2, then
		 * alternatives child 1, then this group's child 0, matching the digits 2_1_1_0.
		 */
		private final Group cGroup_2_1_1 = (Group)cAlternatives_2_1.eContents().get(1);
		private final Assignment cParamsAssignment_2_1_1_0 = (Assignment)cGroup_2_1_1.eContents().get(0);
		private final RuleCall cParamsAnnotationParamParserRuleCall_2_1_1_0_0 = (RuleCall)cParamsAssignment_2_1_1_0.eContents().get(0);
		/**
		 * The nested comma group repeats, so with three named parameters it matches twice and
		 * params ends with three entries.
		 */
		private final Group cGroup_2_1_1_1 = (Group)cGroup_2_1_1.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_1_1_0 = (Keyword)cGroup_2_1_1_1.eContents().get(0);
		private final Assignment cParamsAssignment_2_1_1_1_1 = (Assignment)cGroup_2_1_1_1.eContents().get(1);
		private final RuleCall cParamsAnnotationParamParserRuleCall_2_1_1_1_1_0 = (RuleCall)cParamsAssignment_2_1_1_1_1.eContents().get(0);
		/**
		 * The closing parenthesis is child 2 of the optional group, read from cGroup_2 rather than
		 * from the alternatives, so it follows whichever parameter form matched.
		 */
		private final Keyword cRightParenthesisKeyword_2_2 = (Keyword)cGroup_2.eContents().get(2);
		
		//Annotation:
		//{Annotation} name=ANNOTATION_ID ('(' (params+=DefaultAnnotationParam | (params+=AnnotationParam (',' params+=AnnotationParam)*)) ')')?;
		@Override public ParserRule getRule() { return rule; }
	
		//{Annotation} name=ANNOTATION_ID ('(' (params+=DefaultAnnotationParam | (params+=AnnotationParam (',' params+=AnnotationParam)*)) ')')?
		public Group getGroup() { return cGroup; }
		
		//{Annotation}
		public Action getAnnotationAction_0() { return cAnnotationAction_0; }
		
		//name=ANNOTATION_ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }
		
		//ANNOTATION_ID
		public RuleCall getNameANNOTATION_IDTerminalRuleCall_1_0() { return cNameANNOTATION_IDTerminalRuleCall_1_0; }
		
		//('(' (params+=DefaultAnnotationParam | (params+=AnnotationParam (',' params+=AnnotationParam)*)) ')')?
		public Group getGroup_2() { return cGroup_2; }
		
		//'('
		public Keyword getLeftParenthesisKeyword_2_0() { return cLeftParenthesisKeyword_2_0; }
		
		//params+=DefaultAnnotationParam | (params+=AnnotationParam (',' params+=AnnotationParam)*)
		public Alternatives getAlternatives_2_1() { return cAlternatives_2_1; }
		
		//params+=DefaultAnnotationParam
		public Assignment getParamsAssignment_2_1_0() { return cParamsAssignment_2_1_0; }
		
		//DefaultAnnotationParam
		public RuleCall getParamsDefaultAnnotationParamParserRuleCall_2_1_0_0() { return cParamsDefaultAnnotationParamParserRuleCall_2_1_0_0; }
		
		//params+=AnnotationParam (',' params+=AnnotationParam)*
		public Group getGroup_2_1_1() { return cGroup_2_1_1; }
		
		//params+=AnnotationParam
		public Assignment getParamsAssignment_2_1_1_0() { return cParamsAssignment_2_1_1_0; }
		
		//AnnotationParam
		public RuleCall getParamsAnnotationParamParserRuleCall_2_1_1_0_0() { return cParamsAnnotationParamParserRuleCall_2_1_1_0_0; }
		
		//(',' params+=AnnotationParam)*
		public Group getGroup_2_1_1_1() { return cGroup_2_1_1_1; }
		
		//','
		public Keyword getCommaKeyword_2_1_1_1_0() { return cCommaKeyword_2_1_1_1_0; }
		
		//params+=AnnotationParam
		public Assignment getParamsAssignment_2_1_1_1_1() { return cParamsAssignment_2_1_1_1_1; }
		
		//AnnotationParam
		public RuleCall getParamsAnnotationParamParserRuleCall_2_1_1_1_1_0() { return cParamsAnnotationParamParserRuleCall_2_1_1_1_1_0; }
		
		//')'
		public Keyword getRightParenthesisKeyword_2_2() { return cRightParenthesisKeyword_2_2; }
	}

	/**
	 * AnnotationParam is a creating action, an ID name, an equals sign and a value from
	 * AnnotationValue; for size=10 the name is size and the value comes from the LONG branch.
	 */
	public class AnnotationParamElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.AnnotationParam");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cAnnotationParamAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		/**
		 * The "=" keyword sits between name and value at index 2, so the value assignment is at
		 * index 3, not 2.
		 */
		private final Keyword cEqualsSignKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cValueAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cValueAnnotationValueParserRuleCall_3_0 = (RuleCall)cValueAssignment_3.eContents().get(0);
		
		//AnnotationParam:
		//{AnnotationParam} name=ID "=" value=AnnotationValue;
		@Override public ParserRule getRule() { return rule; }
	
		//{AnnotationParam} name=ID "=" value=AnnotationValue
		public Group getGroup() { return cGroup; }
		
		//{AnnotationParam}
		public Action getAnnotationParamAction_0() { return cAnnotationParamAction_0; }
		
		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }
		
		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }
		
		//"="
		public Keyword getEqualsSignKeyword_2() { return cEqualsSignKeyword_2; }
		
		//value=AnnotationValue
		public Assignment getValueAssignment_3() { return cValueAssignment_3; }
		
		//AnnotationValue
		public RuleCall getValueAnnotationValueParserRuleCall_3_0() { return cValueAnnotationValueParserRuleCall_3_0; }
	}

	/**
	 * DefaultAnnotationParam returns the AnnotationParam type but only assigns value, so objects
	 * made through it have no name set; its body is the lone assignment at position 1.
	 */
	public class DefaultAnnotationParamElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.DefaultAnnotationParam");
		private final Assignment cValueAssignment = (Assignment)rule.eContents().get(1);
		private final RuleCall cValueAnnotationValueParserRuleCall_0 = (RuleCall)cValueAssignment.eContents().get(0);
		
		//DefaultAnnotationParam AnnotationParam:
		//value=AnnotationValue;
		@Override public ParserRule getRule() { return rule; }
	
		//value=AnnotationValue
		public Assignment getValueAssignment() { return cValueAssignment; }
		
		//AnnotationValue
		public RuleCall getValueAnnotationValueParserRuleCall_0() { return cValueAnnotationValueParserRuleCall_0; }
	}

	/**
	 * AnnotationValue picks one of four branches, each starting with an action that fixes the
	 * concrete value type before value is assigned. For example, true goes through the BOOL branch
	 * at index 1, and a double-valued token sequence goes through the DOUBLE branch at index 3.
	 */
	public class AnnotationValueElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.AnnotationValue");
		/**
		 * The body here is an alternatives node rather than a group, so the cast at position 1 is
		 * to Alternatives, and branches are its children 0 to 3 in the order LONG, BOOL, STRING,
		 * DOUBLE.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cAnnotationLongValueAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cValueAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		/**
		 * LONG, BOOL and DOUBLE are parser rules defined further down, so these are parser rule
		 * calls, while STRING in branch 2 is a terminal rule call.
		 */
		private final RuleCall cValueLONGParserRuleCall_0_1_0 = (RuleCall)cValueAssignment_0_1.eContents().get(0);
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cAnnotationBooleanValueAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cValueAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final RuleCall cValueBOOLParserRuleCall_1_1_0 = (RuleCall)cValueAssignment_1_1.eContents().get(0);
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		private final Action cAnnotationStringValueAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Assignment cValueAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cValueSTRINGTerminalRuleCall_2_1_0 = (RuleCall)cValueAssignment_2_1.eContents().get(0);
		private final Group cGroup_3 = (Group)cAlternatives.eContents().get(3);
		private final Action cAnnotationDoubleValueAction_3_0 = (Action)cGroup_3.eContents().get(0);
		private final Assignment cValueAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cValueDOUBLEParserRuleCall_3_1_0 = (RuleCall)cValueAssignment_3_1.eContents().get(0);
		
		//AnnotationValue:
		//{AnnotationLongValue} value=LONG | {AnnotationBooleanValue} value=BOOL | {AnnotationStringValue} value=STRING |
		//{AnnotationDoubleValue} value=DOUBLE;
		@Override public ParserRule getRule() { return rule; }
	
		//{AnnotationLongValue} value=LONG | {AnnotationBooleanValue} value=BOOL | {AnnotationStringValue} value=STRING |
		//{AnnotationDoubleValue} value=DOUBLE
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//{AnnotationLongValue} value=LONG
		public Group getGroup_0() { return cGroup_0; }
		
		//{AnnotationLongValue}
		public Action getAnnotationLongValueAction_0_0() { return cAnnotationLongValueAction_0_0; }
		
		//value=LONG
		public Assignment getValueAssignment_0_1() { return cValueAssignment_0_1; }
		
		//LONG
		public RuleCall getValueLONGParserRuleCall_0_1_0() { return cValueLONGParserRuleCall_0_1_0; }
		
		//{AnnotationBooleanValue} value=BOOL
		public Group getGroup_1() { return cGroup_1; }
		
		//{AnnotationBooleanValue}
		public Action getAnnotationBooleanValueAction_1_0() { return cAnnotationBooleanValueAction_1_0; }
		
		//value=BOOL
		public Assignment getValueAssignment_1_1() { return cValueAssignment_1_1; }
		
		//BOOL
		public RuleCall getValueBOOLParserRuleCall_1_1_0() { return cValueBOOLParserRuleCall_1_1_0; }
		
		//{AnnotationStringValue} value=STRING
		public Group getGroup_2() { return cGroup_2; }
		
		//{AnnotationStringValue}
		public Action getAnnotationStringValueAction_2_0() { return cAnnotationStringValueAction_2_0; }
		
		//value=STRING
		public Assignment getValueAssignment_2_1() { return cValueAssignment_2_1; }
		
		//STRING
		public RuleCall getValueSTRINGTerminalRuleCall_2_1_0() { return cValueSTRINGTerminalRuleCall_2_1_0; }
		
		//{AnnotationDoubleValue} value=DOUBLE
		public Group getGroup_3() { return cGroup_3; }
		
		//{AnnotationDoubleValue}
		public Action getAnnotationDoubleValueAction_3_0() { return cAnnotationDoubleValueAction_3_0; }
		
		//value=DOUBLE
		public Assignment getValueAssignment_3_1() { return cValueAssignment_3_1; }
		
		//DOUBLE
		public RuleCall getValueDOUBLEParserRuleCall_3_1_0() { return cValueDOUBLEParserRuleCall_3_1_0; }
	}

	/**
	 * Table is one TableRow assigned to header, followed by zero or more TableRows assigned to
	 * rows; the first row of the table is the one that fills header.
	 */
	public class TableElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.Table");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cHeaderAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cHeaderTableRowParserRuleCall_0_0 = (RuleCall)cHeaderAssignment_0.eContents().get(0);
		private final Assignment cRowsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cRowsTableRowParserRuleCall_1_0 = (RuleCall)cRowsAssignment_1.eContents().get(0);
		
		//Table:
		//header=TableRow rows=TableRow*;
		@Override public ParserRule getRule() { return rule; }
	
		//header=TableRow rows=TableRow*
		public Group getGroup() { return cGroup; }
		
		//header=TableRow
		public Assignment getHeaderAssignment_0() { return cHeaderAssignment_0; }
		
		//TableRow
		public RuleCall getHeaderTableRowParserRuleCall_0_0() { return cHeaderTableRowParserRuleCall_0_0; }
		
		//rows=TableRow*
		public Assignment getRowsAssignment_1() { return cRowsAssignment_1; }
		
		//TableRow
		public RuleCall getRowsTableRowParserRuleCall_1_0() { return cRowsTableRowParserRuleCall_1_0; }
	}

	/**
	 * TableRow is an action, one TABLE_CELL token added to cells, then a "|" keyword. The action
	 * creates the TableRow object before the cell is added.
	 */
	public class TableRowElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.TableRow");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cTableRowAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cCellsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cCellsTABLE_CELLTerminalRuleCall_1_0 = (RuleCall)cCellsAssignment_1.eContents().get(0);
		/**
		 * The "|" keyword closes each row at index 2 of the group.
		 */
		private final Keyword cVerticalLineKeyword_2 = (Keyword)cGroup.eContents().get(2);
		
		//TableRow:
		//{TableRow} cells+=TABLE_CELL "|";
		@Override public ParserRule getRule() { return rule; }
	
		//{TableRow} cells+=TABLE_CELL "|"
		public Group getGroup() { return cGroup; }
		
		//{TableRow}
		public Action getTableRowAction_0() { return cTableRowAction_0; }
		
		//cells+=TABLE_CELL
		public Assignment getCellsAssignment_1() { return cCellsAssignment_1; }
		
		//TABLE_CELL
		public RuleCall getCellsTABLE_CELLTerminalRuleCall_1_0() { return cCellsTABLE_CELLTerminalRuleCall_1_0; }
		
		//"|"
		public Keyword getVerticalLineKeyword_2() { return cVerticalLineKeyword_2; }
	}

	/**
	 * NamedElement only chooses between Annotation and AnnotationParam. Both calls sit directly
	 * under the alternatives, so the rule adds no structure of its own and yields whatever the
	 * chosen rule builds.
	 */
	public class NamedElementElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.NamedElement");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cAnnotationParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cAnnotationParamParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//NamedElement:
		//Annotation | AnnotationParam;
		@Override public ParserRule getRule() { return rule; }
	
		//Annotation | AnnotationParam
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//Annotation
		public RuleCall getAnnotationParserRuleCall_0() { return cAnnotationParserRuleCall_0; }
		
		//AnnotationParam
		public RuleCall getAnnotationParamParserRuleCall_1() { return cAnnotationParamParserRuleCall_1; }
	}

	/**
	 * BOOL accepts six keyword spellings in a fixed order; TRUE matches index 2. The getters for
	 * 'true' and 'True' differ only by their index suffix, _0 versus _4, as do those for 'false'
	 * and 'False'.
	 */
	public class BOOLElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.BOOL");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cTrueKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cFalseKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cTRUEKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cFALSEKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cTrueKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		private final Keyword cFalseKeyword_5 = (Keyword)cAlternatives.eContents().get(5);
		
		///// Common Types
		///BOOL:
		//'true' | 'false' | 'TRUE' | 'FALSE' | 'True' | 'False';
		@Override public ParserRule getRule() { return rule; }
	
		//'true' | 'false' | 'TRUE' | 'FALSE' | 'True' | 'False'
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//'true'
		public Keyword getTrueKeyword_0() { return cTrueKeyword_0; }
		
		//'false'
		public Keyword getFalseKeyword_1() { return cFalseKeyword_1; }
		
		//'TRUE'
		public Keyword getTRUEKeyword_2() { return cTRUEKeyword_2; }
		
		//'FALSE'
		public Keyword getFALSEKeyword_3() { return cFALSEKeyword_3; }
		
		//'True'
		public Keyword getTrueKeyword_4() { return cTrueKeyword_4; }
		
		//'False'
		public Keyword getFalseKeyword_5() { return cFalseKeyword_5; }
	}

	/**
	 * DOUBLE is an INT followed by exactly one of three tails: a fraction, an exponent, or both.
	 * INT "." INT takes branch 1_0; INT "E" "-" INT takes branch 1_1 with the sign at 1_1_1; INT
	 * "." INT "e" INT takes branch 1_2, whose five children run from the dot at 0 to the last INT
	 * at 4. A lone INT has no tail and does not match.
	 */
	public class DOUBLEElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.DOUBLE");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cINTTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group)cAlternatives_1.eContents().get(0);
		private final Keyword cFullStopKeyword_1_0_0 = (Keyword)cGroup_1_0.eContents().get(0);
		private final RuleCall cINTTerminalRuleCall_1_0_1 = (RuleCall)cGroup_1_0.eContents().get(1);
		private final Group cGroup_1_1 = (Group)cAlternatives_1.eContents().get(1);
		private final Alternatives cAlternatives_1_1_0 = (Alternatives)cGroup_1_1.eContents().get(0);
		private final Keyword cEKeyword_1_1_0_0 = (Keyword)cAlternatives_1_1_0.eContents().get(0);
		private final Keyword cEKeyword_1_1_0_1 = (Keyword)cAlternatives_1_1_0.eContents().get(1);
		/**
		 * The optional sign is an alternatives node with a question-mark cardinality, so the node
		 * is present in the grammar even when input has no sign, and its keywords sit at indices 0
		 * and 1.
		 */
		private final Alternatives cAlternatives_1_1_1 = (Alternatives)cGroup_1_1.eContents().get(1);
		private final Keyword cPlusSignKeyword_1_1_1_0 = (Keyword)cAlternatives_1_1_1.eContents().get(0);
		private final Keyword cHyphenMinusKeyword_1_1_1_1 = (Keyword)cAlternatives_1_1_1.eContents().get(1);
		private final RuleCall cINTTerminalRuleCall_1_1_2 = (RuleCall)cGroup_1_1.eContents().get(2);
		private final Group cGroup_1_2 = (Group)cAlternatives_1.eContents().get(2);
		private final Keyword cFullStopKeyword_1_2_0 = (Keyword)cGroup_1_2.eContents().get(0);
		private final RuleCall cINTTerminalRuleCall_1_2_1 = (RuleCall)cGroup_1_2.eContents().get(1);
		private final Alternatives cAlternatives_1_2_2 = (Alternatives)cGroup_1_2.eContents().get(2);
		private final Keyword cEKeyword_1_2_2_0 = (Keyword)cAlternatives_1_2_2.eContents().get(0);
		private final Keyword cEKeyword_1_2_2_1 = (Keyword)cAlternatives_1_2_2.eContents().get(1);
		private final Alternatives cAlternatives_1_2_3 = (Alternatives)cGroup_1_2.eContents().get(3);
		private final Keyword cPlusSignKeyword_1_2_3_0 = (Keyword)cAlternatives_1_2_3.eContents().get(0);
		private final Keyword cHyphenMinusKeyword_1_2_3_1 = (Keyword)cAlternatives_1_2_3.eContents().get(1);
		private final RuleCall cINTTerminalRuleCall_1_2_4 = (RuleCall)cGroup_1_2.eContents().get(4);
		
		//DOUBLE:
		//INT ( "." INT | ("E" | "e") ("+" | "-")? INT | "." INT ("E" | "e") ("+" | "-")? INT );
		@Override public ParserRule getRule() { return rule; }
	
		//INT ( "." INT | ("E" | "e") ("+" | "-")? INT | "." INT ("E" | "e") ("+" | "-")? INT )
		public Group getGroup() { return cGroup; }
		
		//INT
		public RuleCall getINTTerminalRuleCall_0() { return cINTTerminalRuleCall_0; }
		
		//"." INT | ("E" | "e") ("+" | "-")? INT | "." INT ("E" | "e") ("+" | "-")? INT
		public Alternatives getAlternatives_1() { return cAlternatives_1; }
		
		//"." INT
		public Group getGroup_1_0() { return cGroup_1_0; }
		
		//"."
		public Keyword getFullStopKeyword_1_0_0() { return cFullStopKeyword_1_0_0; }
		
		//INT
		public RuleCall getINTTerminalRuleCall_1_0_1() { return cINTTerminalRuleCall_1_0_1; }
		
		//("E" | "e") ("+" | "-")? INT
		public Group getGroup_1_1() { return cGroup_1_1; }
		
		//"E" | "e"
		public Alternatives getAlternatives_1_1_0() { return cAlternatives_1_1_0; }
		
		//"E"
		public Keyword getEKeyword_1_1_0_0() { return cEKeyword_1_1_0_0; }
		
		//"e"
		public Keyword getEKeyword_1_1_0_1() { return cEKeyword_1_1_0_1; }
		
		//("+" | "-")?
		public Alternatives getAlternatives_1_1_1() { return cAlternatives_1_1_1; }
		
		//"+"
		public Keyword getPlusSignKeyword_1_1_1_0() { return cPlusSignKeyword_1_1_1_0; }
		
		//"-"
		public Keyword getHyphenMinusKeyword_1_1_1_1() { return cHyphenMinusKeyword_1_1_1_1; }
		
		//INT
		public RuleCall getINTTerminalRuleCall_1_1_2() { return cINTTerminalRuleCall_1_1_2; }
		
		//"." INT ("E" | "e") ("+" | "-")? INT
		public Group getGroup_1_2() { return cGroup_1_2; }
		
		//"."
		public Keyword getFullStopKeyword_1_2_0() { return cFullStopKeyword_1_2_0; }
		
		//INT
		public RuleCall getINTTerminalRuleCall_1_2_1() { return cINTTerminalRuleCall_1_2_1; }
		
		//"E" | "e"
		public Alternatives getAlternatives_1_2_2() { return cAlternatives_1_2_2; }
		
		//"E"
		public Keyword getEKeyword_1_2_2_0() { return cEKeyword_1_2_2_0; }
		
		//"e"
		public Keyword getEKeyword_1_2_2_1() { return cEKeyword_1_2_2_1; }
		
		//("+" | "-")?
		public Alternatives getAlternatives_1_2_3() { return cAlternatives_1_2_3; }
		
		//"+"
		public Keyword getPlusSignKeyword_1_2_3_0() { return cPlusSignKeyword_1_2_3_0; }
		
		//"-"
		public Keyword getHyphenMinusKeyword_1_2_3_1() { return cHyphenMinusKeyword_1_2_3_1; }
		
		//INT
		public RuleCall getINTTerminalRuleCall_1_2_4() { return cINTTerminalRuleCall_1_2_4; }
	}

	/**
	 * LONG only calls INT, so its body is the single rule call at position 1, with no group around
	 * it.
	 */
	public class LONGElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(BaseGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.common.lang.Base.LONG");
		private final RuleCall cINTTerminalRuleCall = (RuleCall)rule.eContents().get(1);
		
		///LONG:
		//INT;
		@Override public ParserRule getRule() { return rule; }
	
		//INT
		public RuleCall getINTTerminalRuleCall() { return cINTTerminalRuleCall; }
	}

	
	/**
	 * One finder per parser rule, fifteen in all, built once in the constructor; each getXxxAccess
	 * method returns one of these, and each getXxxRule method reads the rule through it.
	 */
	private final BaseModelElements pBaseModel;
	private final BaseTableElements pBaseTable;
	private final ModelContainerElements pModelContainer;
	private final ImportElements pImport;
	private final AnnotationsElements pAnnotations;
	private final AnnotationElements pAnnotation;
	private final AnnotationParamElements pAnnotationParam;
	private final DefaultAnnotationParamElements pDefaultAnnotationParam;
	private final AnnotationValueElements pAnnotationValue;
	private final TableElements pTable;
	private final TableRowElements pTableRow;
	private final NamedElementElements pNamedElement;
	private final BOOLElements pBOOL;
	private final DOUBLEElements pDOUBLE;
	private final LONGElements pLONG;
	
	/**
	 * Terminal rules have no finder class here; the two that this grammar declares itself are held
	 * as plain rule objects.
	 */
	private final TerminalRule tANNOTATION_ID;
	private final TerminalRule tTABLE_CELL;
	/**
	 * Assigned first in the constructor; every finder's field initialisers read it through
	 * getGrammar.
	 */
	private final Grammar grammar;

	/**
	 * Supplies the ID, INT, STRING, comment, whitespace and ANY_OTHER terminals that this grammar
	 * reuses rather than declares.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice injects both arguments; the grammar provider is asked for the grammar tied to this
	 * access object, and the search below narrows that to Base.
	 */
	@Inject
	public BaseGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		// This assignment must come first: each finder created below resolves its rule from
		// getGrammar(), which would still return null if this line came later.
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaTerminals = gaTerminals;
		// The order among the finders does not matter, since each reads only the grammar and its
		// own fields, never another finder.
		this.pBaseModel = new BaseModelElements();
		this.pBaseTable = new BaseTableElements();
		this.pModelContainer = new ModelContainerElements();
		this.pImport = new ImportElements();
		this.pAnnotations = new AnnotationsElements();
		this.pAnnotation = new AnnotationElements();
		this.pAnnotationParam = new AnnotationParamElements();
		this.pDefaultAnnotationParam = new DefaultAnnotationParamElements();
		this.pAnnotationValue = new AnnotationValueElements();
		this.pTable = new TableElements();
		this.pTableRow = new TableRowElements();
		this.pNamedElement = new NamedElementElements();
		this.pBOOL = new BOOLElements();
		this.pDOUBLE = new DOUBLEElements();
		this.pLONG = new LONGElements();
		// Looked up after the grammar is set, by qualified names in this grammar, and cast to
		// TerminalRule; a parser rule under either name would fail the cast here.
		this.tANNOTATION_ID = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.common.lang.Base.ANNOTATION_ID");
		this.tTABLE_CELL = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.common.lang.Base.TABLE_CELL");
		}
	
	/**
	 * Starts from the grammar the provider returns and, until one named Base is found, steps to
	 * the first grammar the current one uses. Only the first used grammar is followed at each
	 * level, so if the provider's grammar uses [Base, Y], Base is found after one step, but a Base
	 * reachable only through Y is not. Being protected, a subclass can replace how the grammar is
	 * located.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		Grammar grammar = grammarProvider.getGrammar(this);
		// The loop ends normally only once grammar has become null; each match or dead end returns
		// from inside it.
		while (grammar != null) {
			if ("nl.zenderix.xtext.common.lang.Base".equals(grammar.getName())) {
				return grammar;
			}
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				// The chain ended without a grammar named "nl.zenderix.xtext.common.lang.Base", so the
				// caller receives null.
				return null;
			}
		}
		// Reached only after the loop ends with a null grammar, so this returns null.
		return grammar;
	}
	
	/**
	 * Returns the grammar found in the constructor; every finder and both terminal lookups depend
	 * on it, and it is null when the search failed.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	/**
	 * Returns the injected Terminals access, the source of the delegated terminal getters at the
	 * end of this class.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	public BaseModelElements getBaseModelAccess() {
		return pBaseModel;
	}
	
	/**
	 * Each getXxxRule shortcut like this one reads the rule from the matching finder, so it
	 * returns the same object as getXxxAccess().getRule().
	 */
	public ParserRule getBaseModelRule() {
		return getBaseModelAccess().getRule();
	}
	
	public BaseTableElements getBaseTableAccess() {
		return pBaseTable;
	}
	
	public ParserRule getBaseTableRule() {
		return getBaseTableAccess().getRule();
	}
	
	public ModelContainerElements getModelContainerAccess() {
		return pModelContainer;
	}
	
	public ParserRule getModelContainerRule() {
		return getModelContainerAccess().getRule();
	}
	
	public ImportElements getImportAccess() {
		return pImport;
	}
	
	public ParserRule getImportRule() {
		return getImportAccess().getRule();
	}
	
	public AnnotationsElements getAnnotationsAccess() {
		return pAnnotations;
	}
	
	public ParserRule getAnnotationsRule() {
		return getAnnotationsAccess().getRule();
	}
	
	public AnnotationElements getAnnotationAccess() {
		return pAnnotation;
	}
	
	public ParserRule getAnnotationRule() {
		return getAnnotationAccess().getRule();
	}
	
	public AnnotationParamElements getAnnotationParamAccess() {
		return pAnnotationParam;
	}
	
	public ParserRule getAnnotationParamRule() {
		return getAnnotationParamAccess().getRule();
	}
	
	public DefaultAnnotationParamElements getDefaultAnnotationParamAccess() {
		return pDefaultAnnotationParam;
	}
	
	public ParserRule getDefaultAnnotationParamRule() {
		return getDefaultAnnotationParamAccess().getRule();
	}
	
	public AnnotationValueElements getAnnotationValueAccess() {
		return pAnnotationValue;
	}
	
	public ParserRule getAnnotationValueRule() {
		return getAnnotationValueAccess().getRule();
	}
	
	public TableElements getTableAccess() {
		return pTable;
	}
	
	public ParserRule getTableRule() {
		return getTableAccess().getRule();
	}
	
	public TableRowElements getTableRowAccess() {
		return pTableRow;
	}
	
	public ParserRule getTableRowRule() {
		return getTableRowAccess().getRule();
	}
	
	public NamedElementElements getNamedElementAccess() {
		return pNamedElement;
	}
	
	public ParserRule getNamedElementRule() {
		return getNamedElementAccess().getRule();
	}
	
	public BOOLElements getBOOLAccess() {
		return pBOOL;
	}
	
	public ParserRule getBOOLRule() {
		return getBOOLAccess().getRule();
	}
	
	public DOUBLEElements getDOUBLEAccess() {
		return pDOUBLE;
	}
	
	public ParserRule getDOUBLERule() {
		return getDOUBLEAccess().getRule();
	}
	
	public LONGElements getLONGAccess() {
		return pLONG;
	}
	
	public ParserRule getLONGRule() {
		return getLONGAccess().getRule();
	}
	
	/**
	 * Returns the terminal resolved in the constructor, unlike the ID, INT and STRING getters
	 * below, which ask the Terminals access on each call.
	 */
	public TerminalRule getANNOTATION_IDRule() {
		return tANNOTATION_ID;
	}
	
	/**
	 * TABLE_CELL is the token that TableRow adds to cells before the closing "|".
	 */
	public TerminalRule getTABLE_CELLRule() {
		return tTABLE_CELL;
	} 

	/**
	 * ID supplies the names of annotation parameters.
	 */
	public TerminalRule getIDRule() {
		return gaTerminals.getIDRule();
	} 

	/**
	 * INT is the only body of LONG and fills every INT position in the three DOUBLE tails.
	 */
	public TerminalRule getINTRule() {
		return gaTerminals.getINTRule();
	} 

	/**
	 * STRING supplies import URIs and string annotation values.
	 */
	public TerminalRule getSTRINGRule() {
		return gaTerminals.getSTRINGRule();
	} 

	//terminal ML_COMMENT:
	//	"/\*"->"\*/";
	public TerminalRule getML_COMMENTRule() {
		// None of the parser rule finders in this class refers to the comment and whitespace
		// terminals; they are only exposed here by delegation.
		return gaTerminals.getML_COMMENTRule();
	} 

	//terminal SL_COMMENT:
	//	"//" !("\n"|"\r")* ("\r"? "\n")?;
	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	} 

	//terminal WS:
	//	(" "|"\t"|"\r"|"\n")+;
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 

	//terminal ANY_OTHER:
	//	.;
	public TerminalRule getANY_OTHERRule() {
		// Like the three getters above, this returns the Terminals access's rule rather than a
		// field of this class.
		return gaTerminals.getANY_OTHERRule();
	} 
}

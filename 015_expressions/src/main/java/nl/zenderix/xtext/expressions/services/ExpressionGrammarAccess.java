/*
 * Gives other code typed, named handles on every node of the expression grammar's rule tree, so a
 * keyword, assignment, action or rule call can be reached by a getter instead of by searching the
 * grammar model. The constructor finds the grammar by its fully qualified name through a
 * GrammarProvider, then builds one element-finder object for each local rule. Each finder looks up
 * its rule by name and walks fixed child positions to cache the nodes it exposes. Rules inherited
 * from the types, base and terminals grammars are not copied; the getters near the end forward to
 * the injected access objects for them. The expression rules form a precedence chain that runs
 * from Expression through nine levels down to primary expressions.
 */
package nl.zenderix.xtext.expressions.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import nl.zenderix.xtext.common.lang.services.BaseGrammarAccess;
import nl.zenderix.xtext.types.services.TypesGrammarAccess;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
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
 * Guice hands out one shared instance per injector, so the finders and the grammar nodes they
 * cache are built once and reused by every consumer. All fields are final and set in the
 * constructor, so nothing changes after construction.
 */
@Singleton
public class ExpressionGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	/**
	 * Caches the nodes of the root rule. The body group sits at position 1 of the rule's contents,
	 * after the rule's return-type reference. Inside the group the action comes first, the imports
	 * second and the repeated choice of declarations third. Imports must therefore come before
	 * every declaration, while type, variable and function declarations may interleave in any
	 * order and any number, including none. Because the action at position 0 creates the
	 * ExpressionModel before anything is read, empty input still yields an object, with empty
	 * lists.
	 */
	public class ExpressionModelElements extends AbstractParserRuleElementFinder {
		/**
		 * Looks up the rule by its fully qualified name in this access object's grammar. Renaming
		 * the rule or the grammar means changing this string, and the lookup only works because
		 * the outer grammar field is already set when this finder is created.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionModel");
		/**
		 * Each cast and position below mirrors the exact shape of the rule. If elements in the
		 * rule are reordered, added or removed, these positions shift, and a mismatch fails with a
		 * cast or index exception as soon as this finder is constructed.
		 */
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The action is the first child of the group, so the model object exists before the
		 * imports assignment is processed.
		 */
		private final Action cExpressionModelAction_0 = (Action) cGroup.eContents().get(0);
		/**
		 * The imports assignment carries a many-valued operator and sits at position 1. Each
		 * import that is read is added to the list in source order.
		 */
		private final Assignment cImportsAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * The only content of an assignment is the element it assigns, so position 0 of the
		 * assignment yields the Import rule call.
		 */
		private final RuleCall cImportsImportParserRuleCall_1_0 = (RuleCall) cImportsAssignment_1.eContents().get(0);
		/**
		 * The alternatives node is the third child of the body group. Its three branches, at
		 * positions 0, 1 and 2, hold the types, variables and functions assignments in the order
		 * the rule lists them.
		 */
		private final Alternatives cAlternatives_2 = (Alternatives) cGroup.eContents().get(2);
		private final Assignment cTypesAssignment_2_0 = (Assignment) cAlternatives_2.eContents().get(0);
		/**
		 * TypeDecl comes from the types grammar, so the rule behind this call is the one reached
		 * through getTypeDeclAccess further down.
		 */
		private final RuleCall cTypesTypeDeclParserRuleCall_2_0_0 = (RuleCall) cTypesAssignment_2_0.eContents().get(0);
		private final Assignment cVariablesAssignment_2_1 = (Assignment) cAlternatives_2.eContents().get(1);
		/**
		 * Each pass of the repeated choice that takes this branch adds one VariableDecl to the
		 * variables list.
		 */
		private final RuleCall cVariablesVariableDeclParserRuleCall_2_1_0 = (RuleCall) cVariablesAssignment_2_1.eContents().get(0);
		private final Assignment cFunctionsAssignment_2_2 = (Assignment) cAlternatives_2.eContents().get(2);
		/**
		 * Each pass that takes this branch adds one FunctionDecl to the functions list. Mixed
		 * declarations therefore end up in three separate lists, and the relative order between
		 * lists is lost.
		 */
		private final RuleCall cFunctionsFunctionDeclParserRuleCall_2_2_0 = (RuleCall) cFunctionsAssignment_2_2.eContents().get(0);
		
		//ExpressionModel base::ModelContainer:
		//	{ExpressionModel}
		//	imports+=Import*
		//	(types+=TypeDecl | variables+=VariableDecl | functions+=FunctionDecl)*;
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionModel}
		//imports+=Import*
		//(types+=TypeDecl | variables+=VariableDecl | functions+=FunctionDecl)*
		public Group getGroup() { return cGroup; }

		//{ExpressionModel}
		public Action getExpressionModelAction_0() { return cExpressionModelAction_0; }

		//imports+=Import*
		public Assignment getImportsAssignment_1() { return cImportsAssignment_1; }

		//Import
		public RuleCall getImportsImportParserRuleCall_1_0() { return cImportsImportParserRuleCall_1_0; }

		//(types+=TypeDecl | variables+=VariableDecl | functions+=FunctionDecl)*
		public Alternatives getAlternatives_2() { return cAlternatives_2; }

		//types+=TypeDecl
		public Assignment getTypesAssignment_2_0() { return cTypesAssignment_2_0; }

		//TypeDecl
		public RuleCall getTypesTypeDeclParserRuleCall_2_0_0() { return cTypesTypeDeclParserRuleCall_2_0_0; }

		//variables+=VariableDecl
		public Assignment getVariablesAssignment_2_1() { return cVariablesAssignment_2_1; }

		//VariableDecl
		public RuleCall getVariablesVariableDeclParserRuleCall_2_1_0() { return cVariablesVariableDeclParserRuleCall_2_1_0; }

		//functions+=FunctionDecl
		public Assignment getFunctionsAssignment_2_2() { return cFunctionsAssignment_2_2; }

		//FunctionDecl
		public RuleCall getFunctionsFunctionDeclParserRuleCall_2_2_0() { return cFunctionsFunctionDeclParserRuleCall_2_2_0; }
	}

	/**
	 * Caches the Variable rule: optional annotations, then a type, then an identifier name. The
	 * annotations call at position 0 of the group is a plain rule call and is not assigned to any
	 * feature. The type and name assignments follow at positions 1 and 2. Variable is one of the
	 * alternatives of this grammar's NamedElement rule, and it is the target type of the
	 * ExpressionVariable cross-reference.
	 */
	public class VariableElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.Variable");
		/**
		 * The body is a group because the rule is a sequence, and it is taken from position 1 of
		 * the rule's contents, like every other rule body here.
		 */
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Assignment cTypeAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * Type is inherited from the types grammar; this call is the same rule that getTypeAccess
		 * forwards.
		 */
		private final RuleCall cTypeTypeParserRuleCall_1_0 = (RuleCall) cTypeAssignment_1.eContents().get(0);
		private final Assignment cNameAssignment_2 = (Assignment) cGroup.eContents().get(2);
		/**
		 * The name is read with the shared ID terminal from the terminals grammar.
		 */
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall) cNameAssignment_2.eContents().get(0);
		
		//Variable:
		//	Annotations?
		//	type=Type
		//	name=ID;
		@Override public ParserRule getRule() { return rule; }

		//Annotations?
		//type=Type
		//name=ID
		public Group getGroup() { return cGroup; }

		//Annotations?
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//type=Type
		public Assignment getTypeAssignment_1() { return cTypeAssignment_1; }

		//Type
		public RuleCall getTypeTypeParserRuleCall_1_0() { return cTypeTypeParserRuleCall_1_0; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }
	}

	/**
	 * Caches the variable declaration rule, which wraps one Variable and an optional initialiser.
	 * A declaration without "=" leaves expression unset. A declaration ending in "= 1 + 2" stores
	 * the tree for 1 + 2, an ExpressionAddition, under expression. The initialiser goes through
	 * the Expression entry rule, so any operator at any precedence is allowed without brackets.
	 */
	public class VariableDeclElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.VariableDecl");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The variable assignment holds a whole Variable object, so annotations, type and name all
		 * come from the nested rule rather than from this one.
		 */
		private final Assignment cVariableAssignment_0 = (Assignment) cGroup.eContents().get(0);
		private final RuleCall cVariableVariableParserRuleCall_0_0 = (RuleCall) cVariableAssignment_0.eContents().get(0);
		/**
		 * The optional initialiser is a group nested inside the outer group rather than inside the
		 * rule. Its keyword and its assignment are therefore read from the nested group's own
		 * contents, at positions 0 and 1.
		 */
		private final Group cGroup_1 = (Group) cGroup.eContents().get(1);
		private final Keyword cEqualsSignKeyword_1_0 = (Keyword) cGroup_1.eContents().get(0);
		private final Assignment cExpressionAssignment_1_1 = (Assignment) cGroup_1.eContents().get(1);
		private final RuleCall cExpressionExpressionParserRuleCall_1_1_0 = (RuleCall) cExpressionAssignment_1_1.eContents().get(0);
		
		//VariableDecl base::ModelElement:
		//	variable=Variable ("=" expression=Expression)?;
		@Override public ParserRule getRule() { return rule; }

		//variable=Variable ("=" expression=Expression)?
		public Group getGroup() { return cGroup; }

		//variable=Variable
		public Assignment getVariableAssignment_0() { return cVariableAssignment_0; }

		//Variable
		public RuleCall getVariableVariableParserRuleCall_0_0() { return cVariableVariableParserRuleCall_0_0; }

		//("=" expression=Expression)?
		public Group getGroup_1() { return cGroup_1; }

		//"="
		public Keyword getEqualsSignKeyword_1_0() { return cEqualsSignKeyword_1_0; }

		//expression=Expression
		public Assignment getExpressionAssignment_1_1() { return cExpressionAssignment_1_1; }

		//Expression
		public RuleCall getExpressionExpressionParserRuleCall_1_1_0() { return cExpressionExpressionParserRuleCall_1_1_0; }
	}

	/**
	 * Caches the function declaration rule, whose main group has eight positions: annotations, the
	 * function keyword, the optional type-parameter list, the return type, the name, the opening
	 * parenthesis, the optional parameter list and the closing parenthesis. Both lists use a
	 * required first element followed by a repeated comma group. So a list that is present holds
	 * at least one entry, and commas appear only between entries. With two type parameters and two
	 * parameters, typeParams and params each end up with two entries; with neither list present,
	 * both stay empty.
	 */
	public class FunctionDeclElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.FunctionDecl");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * As in Variable, annotations are a plain rule call at position 0 and do not fill a
		 * feature of FunctionDecl through an assignment.
		 */
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Keyword cFunctionKeyword_1 = (Keyword) cGroup.eContents().get(1);
		/**
		 * Group 2 is the optional type-parameter list. Its children are the less-than keyword, the
		 * first parameter, the repeated comma group and the greater-than keyword, at positions 0
		 * to 3.
		 */
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Keyword cLessThanSignKeyword_2_0 = (Keyword) cGroup_2.eContents().get(0);
		private final Assignment cTypeParamsAssignment_2_1 = (Assignment) cGroup_2.eContents().get(1);
		/**
		 * GenericsTypeParam is inherited from the types grammar and is forwarded by
		 * getGenericsTypeParamAccess below.
		 */
		private final RuleCall cTypeParamsGenericsTypeParamParserRuleCall_2_1_0 = (RuleCall) cTypeParamsAssignment_2_1.eContents().get(0);
		/**
		 * The repeated comma group is nested one level deeper, so its comma and its assignment
		 * come from that group's own contents. Both typeParams assignments feed the same list in
		 * source order.
		 */
		private final Group cGroup_2_2 = (Group) cGroup_2.eContents().get(2);
		private final Keyword cCommaKeyword_2_2_0 = (Keyword) cGroup_2_2.eContents().get(0);
		private final Assignment cTypeParamsAssignment_2_2_1 = (Assignment) cGroup_2_2.eContents().get(1);
		private final RuleCall cTypeParamsGenericsTypeParamParserRuleCall_2_2_1_0 = (RuleCall) cTypeParamsAssignment_2_2_1.eContents().get(0);
		/**
		 * The closing angle bracket is the fourth child of group 2, after the repeated group, and
		 * is present only when the whole optional list is present.
		 */
		private final Keyword cGreaterThanSignKeyword_2_3 = (Keyword) cGroup_2.eContents().get(3);
		/**
		 * The return type is required and comes after the optional type parameters. So in a
		 * generic function the parameter list is written before the return type.
		 */
		private final Assignment cReturnTypeAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cReturnTypeTypeParserRuleCall_3_0 = (RuleCall) cReturnTypeAssignment_3.eContents().get(0);
		private final Assignment cNameAssignment_4 = (Assignment) cGroup.eContents().get(4);
		/**
		 * The function name uses the same ID terminal as variable names. The call rule resolves
		 * against FunctionDecl through this name.
		 */
		private final RuleCall cNameIDTerminalRuleCall_4_0 = (RuleCall) cNameAssignment_4.eContents().get(0);
		/**
		 * The opening parenthesis is a direct child of the main group, so it is required even when
		 * there are no parameters.
		 */
		private final Keyword cLeftParenthesisKeyword_5 = (Keyword) cGroup.eContents().get(5);
		/**
		 * Group 6 is the optional parameter list between the parentheses, at position 6 of the
		 * main group. The closing parenthesis follows at position 7 whether or not the list is
		 * present.
		 */
		private final Group cGroup_6 = (Group) cGroup.eContents().get(6);
		private final Assignment cParamsAssignment_6_0 = (Assignment) cGroup_6.eContents().get(0);
		private final RuleCall cParamsFunctionParamParserRuleCall_6_0_0 = (RuleCall) cParamsAssignment_6_0.eContents().get(0);
		/**
		 * Same nested-repeat pattern as the type parameters: the comma at position 0 and the next
		 * parameter at position 1 of the inner group.
		 */
		private final Group cGroup_6_1 = (Group) cGroup_6.eContents().get(1);
		private final Keyword cCommaKeyword_6_1_0 = (Keyword) cGroup_6_1.eContents().get(0);
		private final Assignment cParamsAssignment_6_1_1 = (Assignment) cGroup_6_1.eContents().get(1);
		private final RuleCall cParamsFunctionParamParserRuleCall_6_1_1_0 = (RuleCall) cParamsAssignment_6_1_1.eContents().get(0);
		/**
		 * Closing parenthesis at position 7. It is the last child, so the rule ends here and has
		 * no body or terminator.
		 */
		private final Keyword cRightParenthesisKeyword_7 = (Keyword) cGroup.eContents().get(7);
		
		//FunctionDecl base::ModelElement:
		//	Annotations? "function" ("<" typeParams+=GenericsTypeParam ("," typeParams+=GenericsTypeParam)* ">")?
		//	returnType=Type
		//	name=ID
		//	"(" (params+=FunctionParam ("," params+=FunctionParam)*)? ")";
		@Override public ParserRule getRule() { return rule; }

		//Annotations? "function" ("<" typeParams+=GenericsTypeParam ("," typeParams+=GenericsTypeParam)* ">")?
		//returnType=Type
		//name=ID
		//"(" (params+=FunctionParam ("," params+=FunctionParam)*)? ")"
		public Group getGroup() { return cGroup; }

		//Annotations?
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//"function"
		public Keyword getFunctionKeyword_1() { return cFunctionKeyword_1; }

		//("<" typeParams+=GenericsTypeParam ("," typeParams+=GenericsTypeParam)* ">")?
		public Group getGroup_2() { return cGroup_2; }

		//"<"
		public Keyword getLessThanSignKeyword_2_0() { return cLessThanSignKeyword_2_0; }

		//typeParams+=GenericsTypeParam
		public Assignment getTypeParamsAssignment_2_1() { return cTypeParamsAssignment_2_1; }

		//GenericsTypeParam
		public RuleCall getTypeParamsGenericsTypeParamParserRuleCall_2_1_0() { return cTypeParamsGenericsTypeParamParserRuleCall_2_1_0; }

		//("," typeParams+=GenericsTypeParam)*
		public Group getGroup_2_2() { return cGroup_2_2; }

		//","
		public Keyword getCommaKeyword_2_2_0() { return cCommaKeyword_2_2_0; }

		//typeParams+=GenericsTypeParam
		public Assignment getTypeParamsAssignment_2_2_1() { return cTypeParamsAssignment_2_2_1; }

		//GenericsTypeParam
		public RuleCall getTypeParamsGenericsTypeParamParserRuleCall_2_2_1_0() { return cTypeParamsGenericsTypeParamParserRuleCall_2_2_1_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_2_3() { return cGreaterThanSignKeyword_2_3; }

		//returnType=Type
		public Assignment getReturnTypeAssignment_3() { return cReturnTypeAssignment_3; }

		//Type
		public RuleCall getReturnTypeTypeParserRuleCall_3_0() { return cReturnTypeTypeParserRuleCall_3_0; }

		//name=ID
		public Assignment getNameAssignment_4() { return cNameAssignment_4; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_4_0() { return cNameIDTerminalRuleCall_4_0; }

		//"("
		public Keyword getLeftParenthesisKeyword_5() { return cLeftParenthesisKeyword_5; }

		//(params+=FunctionParam ("," params+=FunctionParam)*)?
		public Group getGroup_6() { return cGroup_6; }

		//params+=FunctionParam
		public Assignment getParamsAssignment_6_0() { return cParamsAssignment_6_0; }

		//FunctionParam
		public RuleCall getParamsFunctionParamParserRuleCall_6_0_0() { return cParamsFunctionParamParserRuleCall_6_0_0; }

		//("," params+=FunctionParam)*
		public Group getGroup_6_1() { return cGroup_6_1; }

		//","
		public Keyword getCommaKeyword_6_1_0() { return cCommaKeyword_6_1_0; }

		//params+=FunctionParam
		public Assignment getParamsAssignment_6_1_1() { return cParamsAssignment_6_1_1; }

		//FunctionParam
		public RuleCall getParamsFunctionParamParserRuleCall_6_1_1_0() { return cParamsFunctionParamParserRuleCall_6_1_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_7() { return cRightParenthesisKeyword_7; }
	}

	/**
	 * Caches the function parameter rule. It has the same three-part shape as Variable (optional
	 * annotations, type, name) and the same child positions 0 to 2. Because it is a separate rule,
	 * it produces FunctionParam objects. It is listed as its own alternative in NamedElement,
	 * apart from Variable.
	 */
	public class FunctionParamElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.FunctionParam");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		/**
		 * The type assignment uses the inherited Type rule, the same one Variable and the function
		 * return type use.
		 */
		private final Assignment cTypeAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cTypeTypeParserRuleCall_1_0 = (RuleCall) cTypeAssignment_1.eContents().get(0);
		private final Assignment cNameAssignment_2 = (Assignment) cGroup.eContents().get(2);
		/**
		 * ID is read from position 0 of the name assignment.
		 */
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall) cNameAssignment_2.eContents().get(0);
		
		//FunctionParam:
		//	Annotations?
		//	type=Type
		//	name=ID;
		@Override public ParserRule getRule() { return rule; }

		//Annotations?
		//type=Type
		//name=ID
		public Group getGroup() { return cGroup; }

		//Annotations?
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//type=Type
		public Assignment getTypeAssignment_1() { return cTypeAssignment_1; }

		//Type
		public RuleCall getTypeTypeParserRuleCall_1_0() { return cTypeTypeParserRuleCall_1_0; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }
	}

	/**
	 * Caches the rule that widens the inherited NamedElement rule. Its body is a four-way choice
	 * taken directly from position 1 of the rule, with no surrounding group. Position 0 calls the
	 * base grammar's rule of the same name, and positions 1 to 3 call Variable, FunctionDecl and
	 * FunctionParam. The base, types and local grammars all have a rule with this name, so the
	 * outer class returns this one from getNamedElementAccess and exposes the types grammar's
	 * version under a Types prefix.
	 */
	public class NamedElementElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.NamedElement");
		/**
		 * The rule is a bare choice, so the alternatives node itself is the body at position 1 and
		 * no group getter exists for it.
		 */
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * Despite its plain name, this call targets the base grammar's NamedElement rule, as the
		 * qualified reference in the rule shows. It is not a call of this rule on itself.
		 */
		private final RuleCall cNamedElementParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		/**
		 * The three local alternatives follow the base one at positions 1, 2 and 3, in the order
		 * the rule lists them.
		 */
		private final RuleCall cVariableParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cFunctionDeclParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		private final RuleCall cFunctionParamParserRuleCall_3 = (RuleCall) cAlternatives.eContents().get(3);
		
		//NamedElement base::NamedElement:
		//	base::NamedElement | Variable | FunctionDecl | FunctionParam;
		@Override public ParserRule getRule() { return rule; }

		//base::NamedElement | Variable | FunctionDecl | FunctionParam
		public Alternatives getAlternatives() { return cAlternatives; }

		//base::NamedElement
		public RuleCall getNamedElementParserRuleCall_0() { return cNamedElementParserRuleCall_0; }

		//Variable
		public RuleCall getVariableParserRuleCall_1() { return cVariableParserRuleCall_1; }

		//FunctionDecl
		public RuleCall getFunctionDeclParserRuleCall_2() { return cFunctionDeclParserRuleCall_2; }

		//FunctionParam
		public RuleCall getFunctionParamParserRuleCall_3() { return cFunctionParamParserRuleCall_3; }
	}

	/**
	 * Caches the entry rule for all expressions, which only delegates to the lowest-precedence
	 * level. Its body is a single rule call at position 1 with no group. Every nested expression
	 * slot in this grammar calls this rule, and so restarts the precedence chain at level 1:
	 * initialisers, call arguments, named arguments, brackets, map keys and values, record fields
	 * and collection elements.
	 */
	public class ExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.Expression");
		/**
		 * The body is the rule call itself, so no group or alternatives node sits between the rule
		 * and this call.
		 */
		private final RuleCall cExpressionLevel1ParserRuleCall = (RuleCall) rule.eContents().get(1);
		
		//Expression:
		//	ExpressionLevel1;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel1
		public RuleCall getExpressionLevel1ParserRuleCall() { return cExpressionLevel1ParserRuleCall; }
	}

	/**
	 * Caches the lowest-precedence binary level: logical and/or, each accepted in upper or lower
	 * case. Both operators share one level, so neither binds tighter, and the loop builds a
	 * left-leaning tree in source order. In each loop pass an action moves the tree built so far
	 * into left of a new node, and then right is parsed at level 2. For "a or b and c" the first
	 * pass makes Or(a, b) and the second makes And(Or(a, b), c).
	 */
	public class ExpressionLevel1Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel1");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The first operand is parsed at level 2, so comparisons and arithmetic inside an operand
		 * bind before and/or. With no operator after it, this operand is the whole result and no
		 * And or Or node is created.
		 */
		private final RuleCall cExpressionLevel2ParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		/**
		 * The loop is a choice between an and-branch at position 0 and an or-branch at position 1.
		 * The repetition belongs to this alternatives node, so each pass picks one branch afresh.
		 */
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		/**
		 * This action is the first child of the branch. It must come before the keyword so that
		 * the tree already parsed becomes left before right is read. Without it the left operand
		 * would be lost.
		 */
		private final Action cExpressionAndLeftAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		private final Alternatives cAlternatives_1_0_1 = (Alternatives) cGroup_1_0.eContents().get(1);
		/**
		 * The two spellings sit at positions 0 and 1 of a nested choice. Either one produces the
		 * same ExpressionAnd node, so the model does not record which spelling was written.
		 */
		private final Keyword cANDKeyword_1_0_1_0 = (Keyword) cAlternatives_1_0_1.eContents().get(0);
		private final Keyword cAndKeyword_1_0_1_1 = (Keyword) cAlternatives_1_0_1.eContents().get(1);
		/**
		 * Right is parsed at level 2, not level 1. That stops a later and/or from nesting on the
		 * right and keeps the tree left-associative.
		 */
		private final Assignment cRightAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		private final RuleCall cRightExpressionLevel2ParserRuleCall_1_0_2_0 = (RuleCall) cRightAssignment_1_0_2.eContents().get(0);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		/**
		 * Same pattern as the and-branch, building an ExpressionOr with the previous tree as left.
		 */
		private final Action cExpressionOrLeftAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		private final Alternatives cAlternatives_1_1_1 = (Alternatives) cGroup_1_1.eContents().get(1);
		/**
		 * Upper and lower case are two separate keywords. A mixed spelling such as "Or" matches
		 * neither.
		 */
		private final Keyword cORKeyword_1_1_1_0 = (Keyword) cAlternatives_1_1_1.eContents().get(0);
		private final Keyword cOrKeyword_1_1_1_1 = (Keyword) cAlternatives_1_1_1.eContents().get(1);
		private final Assignment cRightAssignment_1_1_2 = (Assignment) cGroup_1_1.eContents().get(2);
		private final RuleCall cRightExpressionLevel2ParserRuleCall_1_1_2_0 = (RuleCall) cRightAssignment_1_1_2.eContents().get(0);
		
		//ExpressionLevel1 Expression:
		//	ExpressionLevel2 ({ExpressionAnd.left=current} ("AND" | "and") right=ExpressionLevel2 |
		//	{ExpressionOr.left=current} ("OR" | "or") right=ExpressionLevel2)*;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel2 ({ExpressionAnd.left=current} ("AND" | "and") right=ExpressionLevel2 |
		//{ExpressionOr.left=current} ("OR" | "or") right=ExpressionLevel2)*
		public Group getGroup() { return cGroup; }

		//ExpressionLevel2
		public RuleCall getExpressionLevel2ParserRuleCall_0() { return cExpressionLevel2ParserRuleCall_0; }

		//({ExpressionAnd.left=current} ("AND" | "and") right=ExpressionLevel2 |
		//{ExpressionOr.left=current} ("OR" | "or") right=ExpressionLevel2)*
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionAnd.left=current} ("AND" | "and") right=ExpressionLevel2
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionAnd.left=current}
		public Action getExpressionAndLeftAction_1_0_0() { return cExpressionAndLeftAction_1_0_0; }

		//("AND" | "and")
		public Alternatives getAlternatives_1_0_1() { return cAlternatives_1_0_1; }

		//"AND"
		public Keyword getANDKeyword_1_0_1_0() { return cANDKeyword_1_0_1_0; }

		//"and"
		public Keyword getAndKeyword_1_0_1_1() { return cAndKeyword_1_0_1_1; }

		//right=ExpressionLevel2
		public Assignment getRightAssignment_1_0_2() { return cRightAssignment_1_0_2; }

		//ExpressionLevel2
		public RuleCall getRightExpressionLevel2ParserRuleCall_1_0_2_0() { return cRightExpressionLevel2ParserRuleCall_1_0_2_0; }

		//{ExpressionOr.left=current} ("OR" | "or") right=ExpressionLevel2
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionOr.left=current}
		public Action getExpressionOrLeftAction_1_1_0() { return cExpressionOrLeftAction_1_1_0; }

		//("OR" | "or")
		public Alternatives getAlternatives_1_1_1() { return cAlternatives_1_1_1; }

		//"OR"
		public Keyword getORKeyword_1_1_1_0() { return cORKeyword_1_1_1_0; }

		//"or"
		public Keyword getOrKeyword_1_1_1_1() { return cOrKeyword_1_1_1_1; }

		//right=ExpressionLevel2
		public Assignment getRightAssignment_1_1_2() { return cRightAssignment_1_1_2; }

		//ExpressionLevel2
		public RuleCall getRightExpressionLevel2ParserRuleCall_1_1_2_0() { return cRightExpressionLevel2ParserRuleCall_1_1_2_0; }
	}

	/**
	 * Caches the equality level, == and !=, which binds tighter than and/or but looser than the
	 * ordering comparisons. Both branches follow the same action, keyword, right pattern at
	 * positions 0, 1 and 2 of their groups. Chains are left-associative: "a == b != c" gives
	 * NEqual(Equal(a, b), c). "x < y == z" gives Equal(Less(x, y), z), because level 3 takes the
	 * comparison first.
	 */
	public class ExpressionLevel2Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel2");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * Operands come from level 3, so an ordering comparison is already complete before == or
		 * != is considered.
		 */
		private final RuleCall cExpressionLevel3ParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		/**
		 * The action wraps the current tree as left of an ExpressionEqual. It is the first child,
		 * ahead of the keyword, as on every binary level.
		 */
		private final Action cExpressionEqualLeftAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		private final Keyword cEqualsSignEqualsSignKeyword_1_0_1 = (Keyword) cGroup_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		private final RuleCall cRightExpressionLevel3ParserRuleCall_1_0_2_0 = (RuleCall) cRightAssignment_1_0_2.eContents().get(0);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		/**
		 * ExpressionNEqual is a separate node type from ExpressionEqual rather than a negated
		 * equality, so consumers tell the two apart by type.
		 */
		private final Action cExpressionNEqualLeftAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		private final Keyword cExclamationMarkEqualsSignKeyword_1_1_1 = (Keyword) cGroup_1_1.eContents().get(1);
		private final Assignment cRightAssignment_1_1_2 = (Assignment) cGroup_1_1.eContents().get(2);
		private final RuleCall cRightExpressionLevel3ParserRuleCall_1_1_2_0 = (RuleCall) cRightAssignment_1_1_2.eContents().get(0);
		
		//ExpressionLevel2 Expression:
		//	ExpressionLevel3 ({ExpressionEqual.left=current} "==" right=ExpressionLevel3 | {ExpressionNEqual.left=current} "!="
		//	right=ExpressionLevel3)*;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel3 ({ExpressionEqual.left=current} "==" right=ExpressionLevel3 | {ExpressionNEqual.left=current} "!="
		//right=ExpressionLevel3)*
		public Group getGroup() { return cGroup; }

		//ExpressionLevel3
		public RuleCall getExpressionLevel3ParserRuleCall_0() { return cExpressionLevel3ParserRuleCall_0; }

		//({ExpressionEqual.left=current} "==" right=ExpressionLevel3 | {ExpressionNEqual.left=current} "!="
		//right=ExpressionLevel3)*
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionEqual.left=current} "==" right=ExpressionLevel3
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionEqual.left=current}
		public Action getExpressionEqualLeftAction_1_0_0() { return cExpressionEqualLeftAction_1_0_0; }

		//"=="
		public Keyword getEqualsSignEqualsSignKeyword_1_0_1() { return cEqualsSignEqualsSignKeyword_1_0_1; }

		//right=ExpressionLevel3
		public Assignment getRightAssignment_1_0_2() { return cRightAssignment_1_0_2; }

		//ExpressionLevel3
		public RuleCall getRightExpressionLevel3ParserRuleCall_1_0_2_0() { return cRightExpressionLevel3ParserRuleCall_1_0_2_0; }

		//{ExpressionNEqual.left=current} "!=" right=ExpressionLevel3
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionNEqual.left=current}
		public Action getExpressionNEqualLeftAction_1_1_0() { return cExpressionNEqualLeftAction_1_1_0; }

		//"!="
		public Keyword getExclamationMarkEqualsSignKeyword_1_1_1() { return cExclamationMarkEqualsSignKeyword_1_1_1; }

		//right=ExpressionLevel3
		public Assignment getRightAssignment_1_1_2() { return cRightAssignment_1_1_2; }

		//ExpressionLevel3
		public RuleCall getRightExpressionLevel3ParserRuleCall_1_1_2_0() { return cRightExpressionLevel3ParserRuleCall_1_1_2_0; }
	}

	/**
	 * Caches the ordering comparisons >=, >, <= and <, as four branches at positions 0 to 3 of the
	 * loop choice. Operands are additive expressions, so "a + 1 < b" compares Addition(a, 1) with
	 * b. Repeated comparisons are accepted and nest to the left: "a < b < c" becomes Less(Less(a,
	 * b), c). Each branch has the same three-child shape, so the positions in every branch group
	 * are 0 for the action, 1 for the keyword and 2 for right.
	 */
	public class ExpressionLevel3Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel3");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cExpressionLevel4ParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		/**
		 * The first branch builds ExpressionGeq. The position of each branch inside the choice
		 * matches the order of the operators in the rule, not the order of their node types
		 * elsewhere.
		 */
		private final Action cExpressionGeqLeftAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		private final Keyword cGreaterThanSignEqualsSignKeyword_1_0_1 = (Keyword) cGroup_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		private final RuleCall cRightExpressionLevel4ParserRuleCall_1_0_2_0 = (RuleCall) cRightAssignment_1_0_2.eContents().get(0);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		private final Action cExpressionGreaterLeftAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		/**
		 * The strict greater-than keyword is separate from the >= keyword at position 1 of the
		 * first branch, and each produces its own node type.
		 */
		private final Keyword cGreaterThanSignKeyword_1_1_1 = (Keyword) cGroup_1_1.eContents().get(1);
		private final Assignment cRightAssignment_1_1_2 = (Assignment) cGroup_1_1.eContents().get(2);
		private final RuleCall cRightExpressionLevel4ParserRuleCall_1_1_2_0 = (RuleCall) cRightAssignment_1_1_2.eContents().get(0);
		private final Group cGroup_1_2 = (Group) cAlternatives_1.eContents().get(2);
		private final Action cExpressionLeqLeftAction_1_2_0 = (Action) cGroup_1_2.eContents().get(0);
		/**
		 * The <= branch sits at position 2 of the loop choice, ahead of the strict less-than
		 * branch at position 3.
		 */
		private final Keyword cLessThanSignEqualsSignKeyword_1_2_1 = (Keyword) cGroup_1_2.eContents().get(1);
		private final Assignment cRightAssignment_1_2_2 = (Assignment) cGroup_1_2.eContents().get(2);
		private final RuleCall cRightExpressionLevel4ParserRuleCall_1_2_2_0 = (RuleCall) cRightAssignment_1_2_2.eContents().get(0);
		private final Group cGroup_1_3 = (Group) cAlternatives_1.eContents().get(3);
		private final Action cExpressionLessLeftAction_1_3_0 = (Action) cGroup_1_3.eContents().get(0);
		/**
		 * This "<" keyword is the same spelling that opens a type annotation at the primary level.
		 * Here it only appears after a complete additive operand.
		 */
		private final Keyword cLessThanSignKeyword_1_3_1 = (Keyword) cGroup_1_3.eContents().get(1);
		private final Assignment cRightAssignment_1_3_2 = (Assignment) cGroup_1_3.eContents().get(2);
		private final RuleCall cRightExpressionLevel4ParserRuleCall_1_3_2_0 = (RuleCall) cRightAssignment_1_3_2.eContents().get(0);
		
		//ExpressionLevel3 Expression:
		//	ExpressionLevel4 ({ExpressionGeq.left=current} ">=" right=ExpressionLevel4 | {ExpressionGreater.left=current} ">"
		//	right=ExpressionLevel4 | {ExpressionLeq.left=current} "<=" right=ExpressionLevel4 | {ExpressionLess.left=current} "<"
		//	right=ExpressionLevel4)*;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel4 ({ExpressionGeq.left=current} ">=" right=ExpressionLevel4 | {ExpressionGreater.left=current} ">"
		//right=ExpressionLevel4 | {ExpressionLeq.left=current} "<=" right=ExpressionLevel4 | {ExpressionLess.left=current} "<"
		//right=ExpressionLevel4)*
		public Group getGroup() { return cGroup; }

		//ExpressionLevel4
		public RuleCall getExpressionLevel4ParserRuleCall_0() { return cExpressionLevel4ParserRuleCall_0; }

		//({ExpressionGeq.left=current} ">=" right=ExpressionLevel4 | {ExpressionGreater.left=current} ">"
		//right=ExpressionLevel4 | {ExpressionLeq.left=current} "<=" right=ExpressionLevel4 | {ExpressionLess.left=current} "<"
		//right=ExpressionLevel4)*
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionGeq.left=current} ">=" right=ExpressionLevel4
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionGeq.left=current}
		public Action getExpressionGeqLeftAction_1_0_0() { return cExpressionGeqLeftAction_1_0_0; }

		//">="
		public Keyword getGreaterThanSignEqualsSignKeyword_1_0_1() { return cGreaterThanSignEqualsSignKeyword_1_0_1; }

		//right=ExpressionLevel4
		public Assignment getRightAssignment_1_0_2() { return cRightAssignment_1_0_2; }

		//ExpressionLevel4
		public RuleCall getRightExpressionLevel4ParserRuleCall_1_0_2_0() { return cRightExpressionLevel4ParserRuleCall_1_0_2_0; }

		//{ExpressionGreater.left=current} ">" right=ExpressionLevel4
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionGreater.left=current}
		public Action getExpressionGreaterLeftAction_1_1_0() { return cExpressionGreaterLeftAction_1_1_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_1_1_1() { return cGreaterThanSignKeyword_1_1_1; }

		//right=ExpressionLevel4
		public Assignment getRightAssignment_1_1_2() { return cRightAssignment_1_1_2; }

		//ExpressionLevel4
		public RuleCall getRightExpressionLevel4ParserRuleCall_1_1_2_0() { return cRightExpressionLevel4ParserRuleCall_1_1_2_0; }

		//{ExpressionLeq.left=current} "<=" right=ExpressionLevel4
		public Group getGroup_1_2() { return cGroup_1_2; }

		//{ExpressionLeq.left=current}
		public Action getExpressionLeqLeftAction_1_2_0() { return cExpressionLeqLeftAction_1_2_0; }

		//"<="
		public Keyword getLessThanSignEqualsSignKeyword_1_2_1() { return cLessThanSignEqualsSignKeyword_1_2_1; }

		//right=ExpressionLevel4
		public Assignment getRightAssignment_1_2_2() { return cRightAssignment_1_2_2; }

		//ExpressionLevel4
		public RuleCall getRightExpressionLevel4ParserRuleCall_1_2_2_0() { return cRightExpressionLevel4ParserRuleCall_1_2_2_0; }

		//{ExpressionLess.left=current} "<" right=ExpressionLevel4
		public Group getGroup_1_3() { return cGroup_1_3; }

		//{ExpressionLess.left=current}
		public Action getExpressionLessLeftAction_1_3_0() { return cExpressionLessLeftAction_1_3_0; }

		//"<"
		public Keyword getLessThanSignKeyword_1_3_1() { return cLessThanSignKeyword_1_3_1; }

		//right=ExpressionLevel4
		public Assignment getRightAssignment_1_3_2() { return cRightAssignment_1_3_2; }

		//ExpressionLevel4
		public RuleCall getRightExpressionLevel4ParserRuleCall_1_3_2_0() { return cRightExpressionLevel4ParserRuleCall_1_3_2_0; }
	}

	/**
	 * Caches the additive level, binary + and -. "a - b - c" parses as Subtraction(Subtraction(a,
	 * b), c), so subtraction stays left-associative. "a + b * c" gives Addition(a, Multiply(b, c))
	 * because each operand is parsed at level 5. A leading sign is not handled here but by the
	 * unary rules at level 7, so "-a + b" becomes Addition(Minus(a), b).
	 */
	public class ExpressionLevel4Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel4");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cExpressionLevel5ParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		/**
		 * The action captures everything parsed so far at this level as left. In a chain, each new
		 * ExpressionAddition therefore wraps the previous one.
		 */
		private final Action cExpressionAdditionLeftAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		private final Keyword cPlusSignKeyword_1_0_1 = (Keyword) cGroup_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		private final RuleCall cRightExpressionLevel5ParserRuleCall_1_0_2_0 = (RuleCall) cRightAssignment_1_0_2.eContents().get(0);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		private final Action cExpressionSubtractionLeftAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		/**
		 * The minus keyword here is the binary operator. The same spelling at the start of an
		 * operand is matched by the unary rule at level 7 instead.
		 */
		private final Keyword cHyphenMinusKeyword_1_1_1 = (Keyword) cGroup_1_1.eContents().get(1);
		private final Assignment cRightAssignment_1_1_2 = (Assignment) cGroup_1_1.eContents().get(2);
		private final RuleCall cRightExpressionLevel5ParserRuleCall_1_1_2_0 = (RuleCall) cRightAssignment_1_1_2.eContents().get(0);
		
		//ExpressionLevel4 Expression:
		//	ExpressionLevel5 ({ExpressionAddition.left=current} "+" right=ExpressionLevel5 | {ExpressionSubtraction.left=current} "-"
		//	right=ExpressionLevel5)*;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel5 ({ExpressionAddition.left=current} "+" right=ExpressionLevel5 | {ExpressionSubtraction.left=current} "-"
		//right=ExpressionLevel5)*
		public Group getGroup() { return cGroup; }

		//ExpressionLevel5
		public RuleCall getExpressionLevel5ParserRuleCall_0() { return cExpressionLevel5ParserRuleCall_0; }

		//({ExpressionAddition.left=current} "+" right=ExpressionLevel5 | {ExpressionSubtraction.left=current} "-"
		//right=ExpressionLevel5)*
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionAddition.left=current} "+" right=ExpressionLevel5
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionAddition.left=current}
		public Action getExpressionAdditionLeftAction_1_0_0() { return cExpressionAdditionLeftAction_1_0_0; }

		//"+"
		public Keyword getPlusSignKeyword_1_0_1() { return cPlusSignKeyword_1_0_1; }

		//right=ExpressionLevel5
		public Assignment getRightAssignment_1_0_2() { return cRightAssignment_1_0_2; }

		//ExpressionLevel5
		public RuleCall getRightExpressionLevel5ParserRuleCall_1_0_2_0() { return cRightExpressionLevel5ParserRuleCall_1_0_2_0; }

		//{ExpressionSubtraction.left=current} "-" right=ExpressionLevel5
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionSubtraction.left=current}
		public Action getExpressionSubtractionLeftAction_1_1_0() { return cExpressionSubtractionLeftAction_1_1_0; }

		//"-"
		public Keyword getHyphenMinusKeyword_1_1_1() { return cHyphenMinusKeyword_1_1_1; }

		//right=ExpressionLevel5
		public Assignment getRightAssignment_1_1_2() { return cRightAssignment_1_1_2; }

		//ExpressionLevel5
		public RuleCall getRightExpressionLevel5ParserRuleCall_1_1_2_0() { return cRightExpressionLevel5ParserRuleCall_1_1_2_0; }
	}

	/**
	 * Caches the multiplicative level. It groups *, / and the word operators max, min and mod at
	 * one precedence. Five branches sit at positions 0 to 4 of the loop choice, each building its
	 * own node type. Since they share the level, "a max b * c" reads as Multiply(Maximum(a, b),
	 * c), not Maximum(a, Multiply(b, c)). To make max or min bind differently they must move to
	 * another level, which also shifts the positions cached below.
	 */
	public class ExpressionLevel5Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel5");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * Operands come from level 6, so power, null-coalescing and the conditional operator all
		 * bind tighter than multiplication: "a * b ^ 2" gives Multiply(a, Power(b, 2)).
		 */
		private final RuleCall cExpressionLevel6ParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		private final Action cExpressionMultiplyLeftAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		/**
		 * This "*" sits between two operands. A "*" at the start of an operand is matched by the
		 * ExpressionAny rule at the primary level instead.
		 */
		private final Keyword cAsteriskKeyword_1_0_1 = (Keyword) cGroup_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_0_2_0 = (RuleCall) cRightAssignment_1_0_2.eContents().get(0);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		private final Action cExpressionDivisionLeftAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		private final Keyword cSolidusKeyword_1_1_1 = (Keyword) cGroup_1_1.eContents().get(1);
		private final Assignment cRightAssignment_1_1_2 = (Assignment) cGroup_1_1.eContents().get(2);
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_1_2_0 = (RuleCall) cRightAssignment_1_1_2.eContents().get(0);
		private final Group cGroup_1_2 = (Group) cAlternatives_1.eContents().get(2);
		private final Action cExpressionMaximumLeftAction_1_2_0 = (Action) cGroup_1_2.eContents().get(0);
		/**
		 * "max" is a keyword, so it can no longer be used as an identifier. Maximum is built like
		 * every other binary node here, with left from the tree so far.
		 */
		private final Keyword cMaxKeyword_1_2_1 = (Keyword) cGroup_1_2.eContents().get(1);
		private final Assignment cRightAssignment_1_2_2 = (Assignment) cGroup_1_2.eContents().get(2);
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_2_2_0 = (RuleCall) cRightAssignment_1_2_2.eContents().get(0);
		private final Group cGroup_1_3 = (Group) cAlternatives_1.eContents().get(3);
		private final Action cExpressionMinimumLeftAction_1_3_0 = (Action) cGroup_1_3.eContents().get(0);
		/**
		 * "min" is likewise a keyword, at position 3 of the loop choice.
		 */
		private final Keyword cMinKeyword_1_3_1 = (Keyword) cGroup_1_3.eContents().get(1);
		private final Assignment cRightAssignment_1_3_2 = (Assignment) cGroup_1_3.eContents().get(2);
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_3_2_0 = (RuleCall) cRightAssignment_1_3_2.eContents().get(0);
		private final Group cGroup_1_4 = (Group) cAlternatives_1.eContents().get(4);
		private final Action cExpressionModuloLeftAction_1_4_0 = (Action) cGroup_1_4.eContents().get(0);
		/**
		 * The modulo branch is the last one, at position 4. Its group still has the same action,
		 * keyword, right layout at positions 0 to 2.
		 */
		private final Keyword cModKeyword_1_4_1 = (Keyword) cGroup_1_4.eContents().get(1);
		private final Assignment cRightAssignment_1_4_2 = (Assignment) cGroup_1_4.eContents().get(2);
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_4_2_0 = (RuleCall) cRightAssignment_1_4_2.eContents().get(0);
		
		//ExpressionLevel5 Expression:
		//	ExpressionLevel6 ({ExpressionMultiply.left=current} "*" right=ExpressionLevel6 |
		//	{ExpressionDivision.left=current} "/" right=ExpressionLevel6 |
		//	{ExpressionMaximum.left=current} "max" right=ExpressionLevel6 |
		//	{ExpressionMinimum.left=current} "min" right=ExpressionLevel6 |
		//	{ExpressionModulo.left=current} "mod" right=ExpressionLevel6)*;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel6 ({ExpressionMultiply.left=current} "*" right=ExpressionLevel6 |
		//{ExpressionDivision.left=current} "/" right=ExpressionLevel6 |
		//{ExpressionMaximum.left=current} "max" right=ExpressionLevel6 |
		//{ExpressionMinimum.left=current} "min" right=ExpressionLevel6 |
		//{ExpressionModulo.left=current} "mod" right=ExpressionLevel6)*
		public Group getGroup() { return cGroup; }

		//ExpressionLevel6
		public RuleCall getExpressionLevel6ParserRuleCall_0() { return cExpressionLevel6ParserRuleCall_0; }

		//({ExpressionMultiply.left=current} "*" right=ExpressionLevel6 |
		//{ExpressionDivision.left=current} "/" right=ExpressionLevel6 |
		//{ExpressionMaximum.left=current} "max" right=ExpressionLevel6 |
		//{ExpressionMinimum.left=current} "min" right=ExpressionLevel6 |
		//{ExpressionModulo.left=current} "mod" right=ExpressionLevel6)*
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionMultiply.left=current} "*" right=ExpressionLevel6
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionMultiply.left=current}
		public Action getExpressionMultiplyLeftAction_1_0_0() { return cExpressionMultiplyLeftAction_1_0_0; }

		//"*"
		public Keyword getAsteriskKeyword_1_0_1() { return cAsteriskKeyword_1_0_1; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_0_2() { return cRightAssignment_1_0_2; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_0_2_0() { return cRightExpressionLevel6ParserRuleCall_1_0_2_0; }

		//{ExpressionDivision.left=current} "/" right=ExpressionLevel6
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionDivision.left=current}
		public Action getExpressionDivisionLeftAction_1_1_0() { return cExpressionDivisionLeftAction_1_1_0; }

		//"/"
		public Keyword getSolidusKeyword_1_1_1() { return cSolidusKeyword_1_1_1; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_1_2() { return cRightAssignment_1_1_2; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_1_2_0() { return cRightExpressionLevel6ParserRuleCall_1_1_2_0; }

		//{ExpressionMaximum.left=current} "max" right=ExpressionLevel6
		public Group getGroup_1_2() { return cGroup_1_2; }

		//{ExpressionMaximum.left=current}
		public Action getExpressionMaximumLeftAction_1_2_0() { return cExpressionMaximumLeftAction_1_2_0; }

		//"max"
		public Keyword getMaxKeyword_1_2_1() { return cMaxKeyword_1_2_1; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_2_2() { return cRightAssignment_1_2_2; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_2_2_0() { return cRightExpressionLevel6ParserRuleCall_1_2_2_0; }

		//{ExpressionMinimum.left=current} "min" right=ExpressionLevel6
		public Group getGroup_1_3() { return cGroup_1_3; }

		//{ExpressionMinimum.left=current}
		public Action getExpressionMinimumLeftAction_1_3_0() { return cExpressionMinimumLeftAction_1_3_0; }

		//"min"
		public Keyword getMinKeyword_1_3_1() { return cMinKeyword_1_3_1; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_3_2() { return cRightAssignment_1_3_2; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_3_2_0() { return cRightExpressionLevel6ParserRuleCall_1_3_2_0; }

		//{ExpressionModulo.left=current} "mod" right=ExpressionLevel6
		public Group getGroup_1_4() { return cGroup_1_4; }

		//{ExpressionModulo.left=current}
		public Action getExpressionModuloLeftAction_1_4_0() { return cExpressionModuloLeftAction_1_4_0; }

		//"mod"
		public Keyword getModKeyword_1_4_1() { return cModKeyword_1_4_1; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_4_2() { return cRightAssignment_1_4_2; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_4_2_0() { return cRightExpressionLevel6ParserRuleCall_1_4_2_0; }
	}

	/**
	 * Caches the level that holds power, null-coalescing and the conditional operator. Unlike the
	 * levels above it, each branch parses its right operand, and the conditional's middle, with
	 * this same rule. The right side therefore swallows the rest of the chain and the operators
	 * group to the right: "a ^ b ^ c" becomes Power(a, Power(b, c)), and "a ?? b ?? c" becomes
	 * NullCoalescing(a, NullCoalescing(b, c)). The left operand comes from level 7, so a prefix
	 * sign binds before the power: "-a ^ 2" is Power(Minus(a), 2).
	 */
	public class ExpressionLevel6Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel6");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The loop can in principle repeat, but every branch's right operand re-enters this level
		 * and consumes any following operator of this level. So the outer loop normally runs at
		 * most once.
		 */
		private final RuleCall cExpressionLevel7ParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		private final Action cExpressionPowerLeftAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		private final Keyword cCircumflexAccentKeyword_1_0_1 = (Keyword) cGroup_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		/**
		 * Right recursion here, rather than a level-7 operand, is what makes repeated powers nest
		 * to the right.
		 */
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_0_2_0 = (RuleCall) cRightAssignment_1_0_2.eContents().get(0);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		private final Action cExpressionNullCoalescingLeftAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		private final Keyword cQuestionMarkQuestionMarkKeyword_1_1_1 = (Keyword) cGroup_1_1.eContents().get(1);
		private final Assignment cRightAssignment_1_1_2 = (Assignment) cGroup_1_1.eContents().get(2);
		/**
		 * Null-coalescing uses the same right recursion. "a ?? b ^ c" therefore becomes
		 * NullCoalescing(a, Power(b, c)), since power and "??" share this level.
		 */
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_1_2_0 = (RuleCall) cRightAssignment_1_1_2.eContents().get(0);
		/**
		 * The conditional branch has five children: the action, "?", middle, ":" and right, at
		 * positions 0 to 4. For "c ? x : y", left is c, middle is x and right is y. Because this
		 * level sits above equality, "a == b ? x : y" parses as Equal(a, Conditional(b, x, y));
		 * the condition needs brackets to include the comparison.
		 */
		private final Group cGroup_1_2 = (Group) cAlternatives_1.eContents().get(2);
		private final Action cExpressionConditionalLeftAction_1_2_0 = (Action) cGroup_1_2.eContents().get(0);
		private final Keyword cQuestionMarkKeyword_1_2_1 = (Keyword) cGroup_1_2.eContents().get(1);
		private final Assignment cMiddleAssignment_1_2_2 = (Assignment) cGroup_1_2.eContents().get(2);
		/**
		 * Middle is parsed at this level and stops at the ":" keyword, because ":" is not an
		 * operator at any expression level.
		 */
		private final RuleCall cMiddleExpressionLevel6ParserRuleCall_1_2_2_0 = (RuleCall) cMiddleAssignment_1_2_2.eContents().get(0);
		private final Keyword cColonKeyword_1_2_3 = (Keyword) cGroup_1_2.eContents().get(3);
		private final Assignment cRightAssignment_1_2_4 = (Assignment) cGroup_1_2.eContents().get(4);
		/**
		 * Right re-enters this level, so "c ? x : d ? y : z" nests the second conditional inside
		 * right, giving Conditional(c, x, Conditional(d, y, z)).
		 */
		private final RuleCall cRightExpressionLevel6ParserRuleCall_1_2_4_0 = (RuleCall) cRightAssignment_1_2_4.eContents().get(0);
		
		//ExpressionLevel6 Expression:
		//	ExpressionLevel7 ({ExpressionPower.left=current} "^" right=ExpressionLevel6 |
		//	{ExpressionNullCoalescing.left=current} "??" right=ExpressionLevel6 |
		//	{ExpressionConditional.left=current} "?" middle=ExpressionLevel6 ":" right=ExpressionLevel6)*;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel7 ({ExpressionPower.left=current} "^" right=ExpressionLevel6 |
		//{ExpressionNullCoalescing.left=current} "??" right=ExpressionLevel6 |
		//{ExpressionConditional.left=current} "?" middle=ExpressionLevel6 ":" right=ExpressionLevel6)*
		public Group getGroup() { return cGroup; }

		//ExpressionLevel7
		public RuleCall getExpressionLevel7ParserRuleCall_0() { return cExpressionLevel7ParserRuleCall_0; }

		//({ExpressionPower.left=current} "^" right=ExpressionLevel6 |
		//{ExpressionNullCoalescing.left=current} "??" right=ExpressionLevel6 |
		//{ExpressionConditional.left=current} "?" middle=ExpressionLevel6 ":" right=ExpressionLevel6)*
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionPower.left=current} "^" right=ExpressionLevel6
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionPower.left=current}
		public Action getExpressionPowerLeftAction_1_0_0() { return cExpressionPowerLeftAction_1_0_0; }

		//"^"
		public Keyword getCircumflexAccentKeyword_1_0_1() { return cCircumflexAccentKeyword_1_0_1; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_0_2() { return cRightAssignment_1_0_2; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_0_2_0() { return cRightExpressionLevel6ParserRuleCall_1_0_2_0; }

		//{ExpressionNullCoalescing.left=current} "??" right=ExpressionLevel6
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionNullCoalescing.left=current}
		public Action getExpressionNullCoalescingLeftAction_1_1_0() { return cExpressionNullCoalescingLeftAction_1_1_0; }

		//"??"
		public Keyword getQuestionMarkQuestionMarkKeyword_1_1_1() { return cQuestionMarkQuestionMarkKeyword_1_1_1; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_1_2() { return cRightAssignment_1_1_2; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_1_2_0() { return cRightExpressionLevel6ParserRuleCall_1_1_2_0; }

		//{ExpressionConditional.left=current} "?" middle=ExpressionLevel6 ":" right=ExpressionLevel6
		public Group getGroup_1_2() { return cGroup_1_2; }

		//{ExpressionConditional.left=current}
		public Action getExpressionConditionalLeftAction_1_2_0() { return cExpressionConditionalLeftAction_1_2_0; }

		//"?"
		public Keyword getQuestionMarkKeyword_1_2_1() { return cQuestionMarkKeyword_1_2_1; }

		//middle=ExpressionLevel6
		public Assignment getMiddleAssignment_1_2_2() { return cMiddleAssignment_1_2_2; }

		//ExpressionLevel6
		public RuleCall getMiddleExpressionLevel6ParserRuleCall_1_2_2_0() { return cMiddleExpressionLevel6ParserRuleCall_1_2_2_0; }

		//":"
		public Keyword getColonKeyword_1_2_3() { return cColonKeyword_1_2_3; }

		//right=ExpressionLevel6
		public Assignment getRightAssignment_1_2_4() { return cRightAssignment_1_2_4; }

		//ExpressionLevel6
		public RuleCall getRightExpressionLevel6ParserRuleCall_1_2_4_0() { return cRightExpressionLevel6ParserRuleCall_1_2_4_0; }
	}

	/**
	 * Caches the prefix level: a choice, taken straight from position 1 of the rule, between not,
	 * unary minus, unary plus and the postfix level. Each prefix rule parses its operand at level
	 * 8, not level 7, so one prefix cannot directly follow another. "not not a" does not match,
	 * while "not (not a)" does, through a bracket. Without a prefix, parsing falls through to
	 * level 8 at position 3.
	 */
	public class ExpressionLevel7Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel7");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * The three prefix rules come before the fall-through at positions 0 to 2, so a leading
		 * not, "-" or "+" is read as a prefix here.
		 */
		private final RuleCall cExpressionNotParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cExpressionMinusParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cExpressionPlusParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		/**
		 * The postfix level is the last alternative. It is the path taken by every operand that
		 * has no prefix.
		 */
		private final RuleCall cExpressionLevel8ParserRuleCall_3 = (RuleCall) cAlternatives.eContents().get(3);
		
		//ExpressionLevel7 Expression:
		//	ExpressionNot | ExpressionMinus | ExpressionPlus | ExpressionLevel8;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionNot | ExpressionMinus | ExpressionPlus | ExpressionLevel8
		public Alternatives getAlternatives() { return cAlternatives; }

		//ExpressionNot
		public RuleCall getExpressionNotParserRuleCall_0() { return cExpressionNotParserRuleCall_0; }

		//ExpressionMinus
		public RuleCall getExpressionMinusParserRuleCall_1() { return cExpressionMinusParserRuleCall_1; }

		//ExpressionPlus
		public RuleCall getExpressionPlusParserRuleCall_2() { return cExpressionPlusParserRuleCall_2; }

		//ExpressionLevel8
		public RuleCall getExpressionLevel8ParserRuleCall_3() { return cExpressionLevel8ParserRuleCall_3; }
	}

	/**
	 * Caches the logical negation rule. Either spelling, at positions 0 and 1 of the leading
	 * choice, produces the same node, with the operand in sub. Because sub is a level-8
	 * expression, "not a == b" negates only a and gives Equal(Not(a), b). Negating the comparison
	 * needs "not (a == b)".
	 */
	public class ExpressionNotElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionNot");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The keyword choice is the first child of the group, and the operand assignment is the
		 * second.
		 */
		private final Alternatives cAlternatives_0 = (Alternatives) cGroup.eContents().get(0);
		private final Keyword cNOTKeyword_0_0 = (Keyword) cAlternatives_0.eContents().get(0);
		private final Keyword cNotKeyword_0_1 = (Keyword) cAlternatives_0.eContents().get(1);
		/**
		 * Sub is the only feature this rule assigns. The node type comes from the rule itself, not
		 * from an action.
		 */
		private final Assignment cSubAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cSubExpressionLevel8ParserRuleCall_1_0 = (RuleCall) cSubAssignment_1.eContents().get(0);
		
		//ExpressionNot Expression:
		//	("NOT" | "not") sub=ExpressionLevel8;
		@Override public ParserRule getRule() { return rule; }

		//("NOT" | "not") sub=ExpressionLevel8
		public Group getGroup() { return cGroup; }

		//("NOT" | "not")
		public Alternatives getAlternatives_0() { return cAlternatives_0; }

		//"NOT"
		public Keyword getNOTKeyword_0_0() { return cNOTKeyword_0_0; }

		//"not"
		public Keyword getNotKeyword_0_1() { return cNotKeyword_0_1; }

		//sub=ExpressionLevel8
		public Assignment getSubAssignment_1() { return cSubAssignment_1; }

		//ExpressionLevel8
		public RuleCall getSubExpressionLevel8ParserRuleCall_1_0() { return cSubExpressionLevel8ParserRuleCall_1_0; }
	}

	/**
	 * Caches unary minus: one keyword at position 0 and the operand in sub at position 1. The
	 * operand is a level-8 expression, so postfix access binds first: "-r.f" negates the field
	 * value and gives Minus(RecordAccess(r, f)).
	 */
	public class ExpressionMinusElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionMinus");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cHyphenMinusKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cSubAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * The operand rule call is read from position 0 of the sub assignment.
		 */
		private final RuleCall cSubExpressionLevel8ParserRuleCall_1_0 = (RuleCall) cSubAssignment_1.eContents().get(0);
		
		//ExpressionMinus Expression:
		//	"-" sub=ExpressionLevel8;
		@Override public ParserRule getRule() { return rule; }

		//"-" sub=ExpressionLevel8
		public Group getGroup() { return cGroup; }

		//"-"
		public Keyword getHyphenMinusKeyword_0() { return cHyphenMinusKeyword_0; }

		//sub=ExpressionLevel8
		public Assignment getSubAssignment_1() { return cSubAssignment_1; }

		//ExpressionLevel8
		public RuleCall getSubExpressionLevel8ParserRuleCall_1_0() { return cSubExpressionLevel8ParserRuleCall_1_0; }
	}

	/**
	 * Caches unary plus, with the same shape and positions as unary minus. A "+" at the start of
	 * an operand becomes an ExpressionPlus node rather than being dropped.
	 */
	public class ExpressionPlusElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionPlus");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cPlusSignKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cSubAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * As with minus, the operand is a level-8 expression, so "+a ^ 2" is Power(Plus(a), 2)
		 * once level 6 resumes.
		 */
		private final RuleCall cSubExpressionLevel8ParserRuleCall_1_0 = (RuleCall) cSubAssignment_1.eContents().get(0);
		
		//ExpressionPlus Expression:
		//	"+" sub=ExpressionLevel8;
		@Override public ParserRule getRule() { return rule; }

		//"+" sub=ExpressionLevel8
		public Group getGroup() { return cGroup; }

		//"+"
		public Keyword getPlusSignKeyword_0() { return cPlusSignKeyword_0; }

		//sub=ExpressionLevel8
		public Assignment getSubAssignment_1() { return cSubAssignment_1; }

		//ExpressionLevel8
		public RuleCall getSubExpressionLevel8ParserRuleCall_1_0() { return cSubExpressionLevel8ParserRuleCall_1_0; }
	}

	/**
	 * Caches the postfix level, which repeatedly extends a primary expression with field access or
	 * map indexing. Each pass wraps the tree so far through the record or map action, so chains
	 * read left to right. "r.m[k]" gives MapRW(map = RecordAccess(record = r, field = m), key =
	 * k), and "m[k -> v]" stores v in value as well. Field access accepts "." or "?."; only "?."
	 * sets nullSafe, because the boolean assignment wraps that keyword alone.
	 */
	public class ExpressionLevel8Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel8");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * Level 9 supplies the starting primary expression. With no postfix after it, that primary
		 * is the result unchanged.
		 */
		private final RuleCall cExpressionLevel9ParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		/**
		 * Unlike the binary levels, this action stores the previous tree under record, not left,
		 * so field access has its own feature name.
		 */
		private final Action cExpressionRecordAccessRecordAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		/**
		 * The access operator is a nested choice at position 1 of the branch: the nullSafe
		 * assignment at position 0 and the plain "." keyword at position 1.
		 */
		private final Alternatives cAlternatives_1_0_1 = (Alternatives) cGroup_1_0.eContents().get(1);
		/**
		 * The nullSafe assignment holds the "?." keyword itself. The flag is true exactly when
		 * that branch matched and stays false for the plain "." branch.
		 */
		private final Assignment cNullSafeAssignment_1_0_1_0 = (Assignment) cAlternatives_1_0_1.eContents().get(0);
		private final Keyword cNullSafeQuestionMarkFullStopKeyword_1_0_1_0_0 = (Keyword) cNullSafeAssignment_1_0_1_0.eContents().get(0);
		private final Keyword cFullStopKeyword_1_0_1_1 = (Keyword) cAlternatives_1_0_1.eContents().get(1);
		private final Assignment cFieldAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		/**
		 * The contents of a cross-reference begin with its type reference, so the identifier rule
		 * call is read from position 1. The field holds a reference to a RecordField written as an
		 * identifier, not a newly parsed object.
		 */
		private final CrossReference cFieldRecordFieldCrossReference_1_0_2_0 = (CrossReference) cFieldAssignment_1_0_2.eContents().get(0);
		private final RuleCall cFieldRecordFieldIDTerminalRuleCall_1_0_2_0_1 = (RuleCall) cFieldRecordFieldCrossReference_1_0_2_0.eContents().get(1);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		/**
		 * The map action stores the previous tree under map. Indexing can therefore follow a field
		 * access or another index, as in "m[a][b]".
		 */
		private final Action cExpressionMapRWMapAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1_1_1 = (Keyword) cGroup_1_1.eContents().get(1);
		private final Assignment cKeyAssignment_1_1_2 = (Assignment) cGroup_1_1.eContents().get(2);
		/**
		 * The key is a full Expression, so any operator may appear inside the brackets without
		 * parentheses.
		 */
		private final RuleCall cKeyExpressionParserRuleCall_1_1_2_0 = (RuleCall) cKeyAssignment_1_1_2.eContents().get(0);
		/**
		 * The "->" part is an optional nested group at position 3 of the indexing branch, so the
		 * closing bracket sits at position 4 either way. When the group is absent, value stays
		 * unset.
		 */
		private final Group cGroup_1_1_3 = (Group) cGroup_1_1.eContents().get(3);
		private final Keyword cHyphenMinusGreaterThanSignKeyword_1_1_3_0 = (Keyword) cGroup_1_1_3.eContents().get(0);
		private final Assignment cValueAssignment_1_1_3_1 = (Assignment) cGroup_1_1_3.eContents().get(1);
		private final RuleCall cValueExpressionParserRuleCall_1_1_3_1_0 = (RuleCall) cValueAssignment_1_1_3_1.eContents().get(0);
		/**
		 * The closing bracket is required. The key expression ends at it because "]" is not an
		 * operator at any level.
		 */
		private final Keyword cRightSquareBracketKeyword_1_1_4 = (Keyword) cGroup_1_1.eContents().get(4);
		
		//ExpressionLevel8 Expression:
		//	ExpressionLevel9 ({ExpressionRecordAccess.record=current} (nullSafe?='?.' | '.') field=[RecordField] |
		//	{ExpressionMapRW.map=current} '[' key=Expression ("->" value=Expression)? ']')*;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionLevel9 ({ExpressionRecordAccess.record=current} (nullSafe?='?.' | '.') field=[RecordField] |
		//{ExpressionMapRW.map=current} '[' key=Expression ("->" value=Expression)? ']')*
		public Group getGroup() { return cGroup; }

		//ExpressionLevel9
		public RuleCall getExpressionLevel9ParserRuleCall_0() { return cExpressionLevel9ParserRuleCall_0; }

		//({ExpressionRecordAccess.record=current} (nullSafe?='?.' | '.') field=[RecordField] |
		//{ExpressionMapRW.map=current} '[' key=Expression ("->" value=Expression)? ']')*
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionRecordAccess.record=current} (nullSafe?='?.' | '.') field=[RecordField]
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionRecordAccess.record=current}
		public Action getExpressionRecordAccessRecordAction_1_0_0() { return cExpressionRecordAccessRecordAction_1_0_0; }

		//(nullSafe?='?.' | '.')
		public Alternatives getAlternatives_1_0_1() { return cAlternatives_1_0_1; }

		//nullSafe?='?.'
		public Assignment getNullSafeAssignment_1_0_1_0() { return cNullSafeAssignment_1_0_1_0; }

		//'?.'
		public Keyword getNullSafeQuestionMarkFullStopKeyword_1_0_1_0_0() { return cNullSafeQuestionMarkFullStopKeyword_1_0_1_0_0; }

		//'.'
		public Keyword getFullStopKeyword_1_0_1_1() { return cFullStopKeyword_1_0_1_1; }

		//field=[RecordField]
		public Assignment getFieldAssignment_1_0_2() { return cFieldAssignment_1_0_2; }

		//[RecordField]
		public CrossReference getFieldRecordFieldCrossReference_1_0_2_0() { return cFieldRecordFieldCrossReference_1_0_2_0; }

		//ID
		public RuleCall getFieldRecordFieldIDTerminalRuleCall_1_0_2_0_1() { return cFieldRecordFieldIDTerminalRuleCall_1_0_2_0_1; }

		//{ExpressionMapRW.map=current} '[' key=Expression ("->" value=Expression)? ']'
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionMapRW.map=current}
		public Action getExpressionMapRWMapAction_1_1_0() { return cExpressionMapRWMapAction_1_1_0; }

		//'['
		public Keyword getLeftSquareBracketKeyword_1_1_1() { return cLeftSquareBracketKeyword_1_1_1; }

		//key=Expression
		public Assignment getKeyAssignment_1_1_2() { return cKeyAssignment_1_1_2; }

		//Expression
		public RuleCall getKeyExpressionParserRuleCall_1_1_2_0() { return cKeyExpressionParserRuleCall_1_1_2_0; }

		//("->" value=Expression)?
		public Group getGroup_1_1_3() { return cGroup_1_1_3; }

		//"->"
		public Keyword getHyphenMinusGreaterThanSignKeyword_1_1_3_0() { return cHyphenMinusGreaterThanSignKeyword_1_1_3_0; }

		//value=Expression
		public Assignment getValueAssignment_1_1_3_1() { return cValueAssignment_1_1_3_1; }

		//Expression
		public RuleCall getValueExpressionParserRuleCall_1_1_3_1_0() { return cValueExpressionParserRuleCall_1_1_3_1_0; }

		//']'
		public Keyword getRightSquareBracketKeyword_1_1_4() { return cRightSquareBracketKeyword_1_1_4; }
	}

	/**
	 * Caches the primary-expression choice: twelve rule calls at positions 0 to 11, taken straight
	 * from position 1 of the rule. Four of them, the enum literal, variable, record and function
	 * call, begin with an identifier and differ only in what follows it: "::", nothing, "{" or
	 * "(". A "*" in primary position is an ExpressionAny, distinct from the multiplication
	 * operator between operands at level 5. A leading "<" starts a type-annotated literal rather
	 * than a comparison.
	 */
	public class ExpressionLevel9Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionLevel9");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * The bracket rule is the only primary that re-enters the full Expression rule, which is
		 * how brackets override precedence.
		 */
		private final RuleCall cExpressionBracketParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		/**
		 * The four constant rules, at positions 1 to 4, each assign one value read by an inherited
		 * rule: BOOL, LONG and DOUBLE from the base grammar and STRING from the terminals grammar.
		 */
		private final RuleCall cExpressionConstantBoolParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cExpressionConstantIntParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		private final RuleCall cExpressionConstantRealParserRuleCall_3 = (RuleCall) cAlternatives.eContents().get(3);
		private final RuleCall cExpressionConstantStringParserRuleCall_4 = (RuleCall) cAlternatives.eContents().get(4);
		private final RuleCall cExpressionEnumLiteralParserRuleCall_5 = (RuleCall) cAlternatives.eContents().get(5);
		/**
		 * The null literal at position 6 is a keyword-only rule, so "null" cannot be used as a
		 * variable name.
		 */
		private final RuleCall cExpressionNullLiteralParserRuleCall_6 = (RuleCall) cAlternatives.eContents().get(6);
		private final RuleCall cExpressionVariableParserRuleCall_7 = (RuleCall) cAlternatives.eContents().get(7);
		private final RuleCall cExpressionRecordParserRuleCall_8 = (RuleCall) cAlternatives.eContents().get(8);
		/**
		 * The wildcard rule sits at position 9, between the record literal and the function call.
		 */
		private final RuleCall cExpressionAnyParserRuleCall_9 = (RuleCall) cAlternatives.eContents().get(9);
		private final RuleCall cExpressionFunctionCallParserRuleCall_10 = (RuleCall) cAlternatives.eContents().get(10);
		/**
		 * The type-annotated literal is the last alternative, at position 11.
		 */
		private final RuleCall cExpressionTypeAnnotatedParserRuleCall_11 = (RuleCall) cAlternatives.eContents().get(11);
		
		//ExpressionLevel9 Expression:
		//	ExpressionBracket | ExpressionConstantBool | ExpressionConstantInt | ExpressionConstantReal |
		//	ExpressionConstantString | ExpressionEnumLiteral | ExpressionNullLiteral | ExpressionVariable | ExpressionRecord |
		//	ExpressionAny | ExpressionFunctionCall | ExpressionTypeAnnotated;
		@Override public ParserRule getRule() { return rule; }

		//ExpressionBracket | ExpressionConstantBool | ExpressionConstantInt | ExpressionConstantReal |
		//ExpressionConstantString | ExpressionEnumLiteral | ExpressionNullLiteral | ExpressionVariable | ExpressionRecord |
		//ExpressionAny | ExpressionFunctionCall | ExpressionTypeAnnotated
		public Alternatives getAlternatives() { return cAlternatives; }

		//ExpressionBracket
		public RuleCall getExpressionBracketParserRuleCall_0() { return cExpressionBracketParserRuleCall_0; }

		//ExpressionConstantBool
		public RuleCall getExpressionConstantBoolParserRuleCall_1() { return cExpressionConstantBoolParserRuleCall_1; }

		//ExpressionConstantInt
		public RuleCall getExpressionConstantIntParserRuleCall_2() { return cExpressionConstantIntParserRuleCall_2; }

		//ExpressionConstantReal
		public RuleCall getExpressionConstantRealParserRuleCall_3() { return cExpressionConstantRealParserRuleCall_3; }

		//ExpressionConstantString
		public RuleCall getExpressionConstantStringParserRuleCall_4() { return cExpressionConstantStringParserRuleCall_4; }

		//ExpressionEnumLiteral
		public RuleCall getExpressionEnumLiteralParserRuleCall_5() { return cExpressionEnumLiteralParserRuleCall_5; }

		//ExpressionNullLiteral
		public RuleCall getExpressionNullLiteralParserRuleCall_6() { return cExpressionNullLiteralParserRuleCall_6; }

		//ExpressionVariable
		public RuleCall getExpressionVariableParserRuleCall_7() { return cExpressionVariableParserRuleCall_7; }

		//ExpressionRecord
		public RuleCall getExpressionRecordParserRuleCall_8() { return cExpressionRecordParserRuleCall_8; }

		//ExpressionAny
		public RuleCall getExpressionAnyParserRuleCall_9() { return cExpressionAnyParserRuleCall_9; }

		//ExpressionFunctionCall
		public RuleCall getExpressionFunctionCallParserRuleCall_10() { return cExpressionFunctionCallParserRuleCall_10; }

		//ExpressionTypeAnnotated
		public RuleCall getExpressionTypeAnnotatedParserRuleCall_11() { return cExpressionTypeAnnotatedParserRuleCall_11; }
	}

	/**
	 * Caches the call rule: a reference to a FunctionDecl by identifier, then the parenthesised
	 * arguments. Positional arguments form an optional comma-separated list in group 2. The named
	 * argument is a separate optional group at position 3 that begins with its own comma, and the
	 * closing parenthesis is at position 4. Each argument is a full Expression, so commas inside a
	 * nested call or bracket belong to the inner rule.
	 */
	public class ExpressionFunctionCallElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionFunctionCall");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cFunctionAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * The function is a cross-reference whose identifier call sits at position 1 of the
		 * reference, after its type reference.
		 */
		private final CrossReference cFunctionFunctionDeclCrossReference_0_0 = (CrossReference) cFunctionAssignment_0.eContents().get(0);
		private final RuleCall cFunctionFunctionDeclIDTerminalRuleCall_0_0_1 = (RuleCall) cFunctionFunctionDeclCrossReference_0_0.eContents().get(1);
		private final Keyword cLeftParenthesisKeyword_1 = (Keyword) cGroup.eContents().get(1);
		/**
		 * Group 2 is optional. When it is absent, args stays empty, and when present it holds at
		 * least one expression.
		 */
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Assignment cArgsAssignment_2_0 = (Assignment) cGroup_2.eContents().get(0);
		private final RuleCall cArgsExpressionParserRuleCall_2_0_0 = (RuleCall) cArgsAssignment_2_0.eContents().get(0);
		/**
		 * The repeated comma group adds each further positional argument to args in source order.
		 */
		private final Group cGroup_2_1 = (Group) cGroup_2.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_0 = (Keyword) cGroup_2_1.eContents().get(0);
		private final Assignment cArgsAssignment_2_1_1 = (Assignment) cGroup_2_1.eContents().get(1);
		private final RuleCall cArgsExpressionParserRuleCall_2_1_1_0 = (RuleCall) cArgsAssignment_2_1_1.eContents().get(0);
		/**
		 * The named-argument group is separate from the positional list. Its comma at position 0
		 * is part of this group, not of the list in group 2.
		 */
		private final Group cGroup_3 = (Group) cGroup.eContents().get(3);
		private final Keyword cCommaKeyword_3_0 = (Keyword) cGroup_3.eContents().get(0);
		private final Assignment cNamedArgsAssignment_3_1 = (Assignment) cGroup_3.eContents().get(1);
		/**
		 * The named argument is parsed by the NamedArgument rule and added to namedArgs.
		 */
		private final RuleCall cNamedArgsNamedArgumentParserRuleCall_3_1_0 = (RuleCall) cNamedArgsAssignment_3_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//ExpressionFunctionCall Expression:
		//	function=[FunctionDecl] "(" (args+=Expression ("," args+=Expression)*)? ("," namedArgs+=NamedArgument)? ")";
		@Override public ParserRule getRule() { return rule; }

		//function=[FunctionDecl] "(" (args+=Expression ("," args+=Expression)*)? ("," namedArgs+=NamedArgument)? ")"
		public Group getGroup() { return cGroup; }

		//function=[FunctionDecl]
		public Assignment getFunctionAssignment_0() { return cFunctionAssignment_0; }

		//[FunctionDecl]
		public CrossReference getFunctionFunctionDeclCrossReference_0_0() { return cFunctionFunctionDeclCrossReference_0_0; }

		//ID
		public RuleCall getFunctionFunctionDeclIDTerminalRuleCall_0_0_1() { return cFunctionFunctionDeclIDTerminalRuleCall_0_0_1; }

		//"("
		public Keyword getLeftParenthesisKeyword_1() { return cLeftParenthesisKeyword_1; }

		//(args+=Expression ("," args+=Expression)*)?
		public Group getGroup_2() { return cGroup_2; }

		//args+=Expression
		public Assignment getArgsAssignment_2_0() { return cArgsAssignment_2_0; }

		//Expression
		public RuleCall getArgsExpressionParserRuleCall_2_0_0() { return cArgsExpressionParserRuleCall_2_0_0; }

		//("," args+=Expression)*
		public Group getGroup_2_1() { return cGroup_2_1; }

		//","
		public Keyword getCommaKeyword_2_1_0() { return cCommaKeyword_2_1_0; }

		//args+=Expression
		public Assignment getArgsAssignment_2_1_1() { return cArgsAssignment_2_1_1; }

		//Expression
		public RuleCall getArgsExpressionParserRuleCall_2_1_1_0() { return cArgsExpressionParserRuleCall_2_1_1_0; }

		//("," namedArgs+=NamedArgument)?
		public Group getGroup_3() { return cGroup_3; }

		//","
		public Keyword getCommaKeyword_3_0() { return cCommaKeyword_3_0; }

		//namedArgs+=NamedArgument
		public Assignment getNamedArgsAssignment_3_1() { return cNamedArgsAssignment_3_1; }

		//NamedArgument
		public RuleCall getNamedArgsNamedArgumentParserRuleCall_3_1_0() { return cNamedArgsNamedArgumentParserRuleCall_3_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_4() { return cRightParenthesisKeyword_4; }
	}

	/**
	 * Caches a "name = expression" pair used inside calls. The name is a plain identifier stored
	 * as text, not a cross-reference, so this rule does not tie it to any parameter of the called
	 * function. The value goes through the entry Expression rule and is stored in arg.
	 */
	public class NamedArgumentElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.NamedArgument");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * Unlike Field, this identifier is read by a direct rule call, not through a
		 * cross-reference, so it holds text only.
		 */
		private final RuleCall cNameIDTerminalRuleCall_0_0 = (RuleCall) cNameAssignment_0.eContents().get(0);
		/**
		 * The "=" keyword at position 1 is not a comparison operator. Equality at level 2 is "==",
		 * so the name's parse ends cleanly here.
		 */
		private final Keyword cEqualsSignKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cArgAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cArgExpressionParserRuleCall_2_0 = (RuleCall) cArgAssignment_2.eContents().get(0);
		
		//NamedArgument:
		//	name=ID "=" arg=Expression;
		@Override public ParserRule getRule() { return rule; }

		//name=ID "=" arg=Expression
		public Group getGroup() { return cGroup; }

		//name=ID
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_0_0() { return cNameIDTerminalRuleCall_0_0; }

		//"="
		public Keyword getEqualsSignKeyword_1() { return cEqualsSignKeyword_1; }

		//arg=Expression
		public Assignment getArgAssignment_2() { return cArgAssignment_2; }

		//Expression
		public RuleCall getArgExpressionParserRuleCall_2_0() { return cArgExpressionParserRuleCall_2_0; }
	}

	/**
	 * Caches the parenthesised expression. The inner expression re-enters the entry rule, so
	 * brackets reset precedence: "(a + b) * c" yields Multiply(Bracket(Addition(a, b)), c). The
	 * bracket stays in the tree as its own node rather than being dropped.
	 */
	public class ExpressionBracketElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionBracket");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cLeftParenthesisKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cSubAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * The inner expression is stored in sub, the same feature name the prefix rules use for
		 * their operand.
		 */
		private final RuleCall cSubExpressionParserRuleCall_1_0 = (RuleCall) cSubAssignment_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_2 = (Keyword) cGroup.eContents().get(2);
		
		//ExpressionBracket Expression:
		//	"(" sub=Expression ")";
		@Override public ParserRule getRule() { return rule; }

		//"(" sub=Expression ")"
		public Group getGroup() { return cGroup; }

		//"("
		public Keyword getLeftParenthesisKeyword_0() { return cLeftParenthesisKeyword_0; }

		//sub=Expression
		public Assignment getSubAssignment_1() { return cSubAssignment_1; }

		//Expression
		public RuleCall getSubExpressionParserRuleCall_1_0() { return cSubExpressionParserRuleCall_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_2() { return cRightParenthesisKeyword_2; }
	}

	/**
	 * Caches the boolean constant rule. Its body is the value assignment itself, at position 1 of
	 * the rule with no group, and the value is read by the inherited BOOL rule that getBOOLAccess
	 * forwards.
	 */
	public class ExpressionConstantBoolElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionConstantBool");
		private final Assignment cValueAssignment = (Assignment) rule.eContents().get(1);
		/**
		 * BOOL is reached through a parser-rule finder in the base grammar, which makes it a
		 * data-type rule rather than a terminal.
		 */
		private final RuleCall cValueBOOLParserRuleCall_0 = (RuleCall) cValueAssignment.eContents().get(0);
		
		//ExpressionConstantBool Expression:
		//	value=BOOL;
		@Override public ParserRule getRule() { return rule; }

		//value=BOOL
		public Assignment getValueAssignment() { return cValueAssignment; }

		//BOOL
		public RuleCall getValueBOOLParserRuleCall_0() { return cValueBOOLParserRuleCall_0; }
	}

	/**
	 * Caches the integer constant rule, which reads its value with the base grammar's LONG rule,
	 * not the INT terminal from the terminals grammar.
	 */
	public class ExpressionConstantIntElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionConstantInt");
		private final Assignment cValueAssignment = (Assignment) rule.eContents().get(1);
		/**
		 * The assignment has one child, the LONG rule call at position 0.
		 */
		private final RuleCall cValueLONGParserRuleCall_0 = (RuleCall) cValueAssignment.eContents().get(0);
		
		//ExpressionConstantInt Expression:
		//	value=LONG;
		@Override public ParserRule getRule() { return rule; }

		//value=LONG
		public Assignment getValueAssignment() { return cValueAssignment; }

		//LONG
		public RuleCall getValueLONGParserRuleCall_0() { return cValueLONGParserRuleCall_0; }
	}

	/**
	 * Caches the real-number constant rule. Its value comes from the base grammar's DOUBLE rule, a
	 * parser rule, as getDOUBLEAccess below shows.
	 */
	public class ExpressionConstantRealElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionConstantReal");
		private final Assignment cValueAssignment = (Assignment) rule.eContents().get(1);
		private final RuleCall cValueDOUBLEParserRuleCall_0 = (RuleCall) cValueAssignment.eContents().get(0);
		
		//ExpressionConstantReal Expression:
		//	value=DOUBLE;
		@Override public ParserRule getRule() { return rule; }

		//value=DOUBLE
		public Assignment getValueAssignment() { return cValueAssignment; }

		//DOUBLE
		public RuleCall getValueDOUBLEParserRuleCall_0() { return cValueDOUBLEParserRuleCall_0; }
	}

	/**
	 * Caches the string constant rule. Unlike the other constants, its value is read by the STRING
	 * terminal rule that the terminals grammar supplies.
	 */
	public class ExpressionConstantStringElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionConstantString");
		private final Assignment cValueAssignment = (Assignment) rule.eContents().get(1);
		private final RuleCall cValueSTRINGTerminalRuleCall_0 = (RuleCall) cValueAssignment.eContents().get(0);
		
		//ExpressionConstantString Expression:
		//	value=STRING;
		@Override public ParserRule getRule() { return rule; }

		//value=STRING
		public Assignment getValueAssignment() { return cValueAssignment; }

		//STRING
		public RuleCall getValueSTRINGTerminalRuleCall_0() { return cValueSTRINGTerminalRuleCall_0; }
	}

	/**
	 * Caches "Type::Literal" references. Both sides are cross-references, the type to an
	 * EnumTypeDecl and the literal to an EnumElement. Each is written as an identifier that is
	 * read from position 1 of its cross-reference. The "::" keyword sits between them at position
	 * 1 of the group.
	 */
	public class ExpressionEnumLiteralElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionEnumLiteral");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cTypeAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * EnumTypeDecl is inherited from the types grammar and forwarded by getEnumTypeDeclAccess.
		 */
		private final CrossReference cTypeEnumTypeDeclCrossReference_0_0 = (CrossReference) cTypeAssignment_0.eContents().get(0);
		private final RuleCall cTypeEnumTypeDeclIDTerminalRuleCall_0_0_1 = (RuleCall) cTypeEnumTypeDeclCrossReference_0_0.eContents().get(1);
		private final Keyword cColonColonKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cLiteralAssignment_2 = (Assignment) cGroup.eContents().get(2);
		/**
		 * The literal is a second, independent cross-reference. This rule only requires that each
		 * side be an identifier, with no further link between the two.
		 */
		private final CrossReference cLiteralEnumElementCrossReference_2_0 = (CrossReference) cLiteralAssignment_2.eContents().get(0);
		private final RuleCall cLiteralEnumElementIDTerminalRuleCall_2_0_1 = (RuleCall) cLiteralEnumElementCrossReference_2_0.eContents().get(1);
		
		//ExpressionEnumLiteral Expression:
		//	type=[EnumTypeDecl] "::" literal=[EnumElement];
		@Override public ParserRule getRule() { return rule; }

		//type=[EnumTypeDecl] "::" literal=[EnumElement]
		public Group getGroup() { return cGroup; }

		//type=[EnumTypeDecl]
		public Assignment getTypeAssignment_0() { return cTypeAssignment_0; }

		//[EnumTypeDecl]
		public CrossReference getTypeEnumTypeDeclCrossReference_0_0() { return cTypeEnumTypeDeclCrossReference_0_0; }

		//ID
		public RuleCall getTypeEnumTypeDeclIDTerminalRuleCall_0_0_1() { return cTypeEnumTypeDeclIDTerminalRuleCall_0_0_1; }

		//"::"
		public Keyword getColonColonKeyword_1() { return cColonColonKeyword_1; }

		//literal=[EnumElement]
		public Assignment getLiteralAssignment_2() { return cLiteralAssignment_2; }

		//[EnumElement]
		public CrossReference getLiteralEnumElementCrossReference_2_0() { return cLiteralEnumElementCrossReference_2_0; }

		//ID
		public RuleCall getLiteralEnumElementIDTerminalRuleCall_2_0_1() { return cLiteralEnumElementIDTerminalRuleCall_2_0_1; }
	}

	/**
	 * Caches the null literal rule. The action at position 0 creates the node before the null
	 * keyword at position 1 is read. Without it the rule would have no assignment and would
	 * produce no object for "null".
	 */
	public class ExpressionNullLiteralElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionNullLiteral");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cExpressionNullLiteralAction_0 = (Action) cGroup.eContents().get(0);
		/**
		 * The keyword is the only text this rule consumes.
		 */
		private final Keyword cNullKeyword_1 = (Keyword) cGroup.eContents().get(1);
		
		//ExpressionNullLiteral Expression:
		//	{ExpressionNullLiteral}
		//	"null";
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionNullLiteral}
		//"null"
		public Group getGroup() { return cGroup; }

		//{ExpressionNullLiteral}
		public Action getExpressionNullLiteralAction_0() { return cExpressionNullLiteralAction_0; }

		//"null"
		public Keyword getNullKeyword_1() { return cNullKeyword_1; }
	}

	/**
	 * Caches a bare identifier that refers to a Variable declared elsewhere. The body is the
	 * assignment itself, at position 1 of the rule. Its cross-reference reads the identifier from
	 * position 1 of its own contents, after the type reference.
	 */
	public class ExpressionVariableElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionVariable");
		private final Assignment cVariableAssignment = (Assignment) rule.eContents().get(1);
		/**
		 * The cross-reference names Variable as its target type, not the wider NamedElement rule.
		 */
		private final CrossReference cVariableVariableCrossReference_0 = (CrossReference) cVariableAssignment.eContents().get(0);
		private final RuleCall cVariableVariableIDTerminalRuleCall_0_1 = (RuleCall) cVariableVariableCrossReference_0.eContents().get(1);
		
		//ExpressionVariable Expression:
		//	variable=[Variable];
		@Override public ParserRule getRule() { return rule; }

		//variable=[Variable]
		public Assignment getVariableAssignment() { return cVariableAssignment; }

		//[Variable]
		public CrossReference getVariableVariableCrossReference_0() { return cVariableVariableCrossReference_0; }

		//ID
		public RuleCall getVariableVariableIDTerminalRuleCall_0_1() { return cVariableVariableIDTerminalRuleCall_0_1; }
	}

	/**
	 * Caches a record literal: a reference to a RecordTypeDecl, then braces holding one or more
	 * Field entries. The first field is required, at position 2, and further fields come from the
	 * repeated comma group at position 3. So "{}" with no fields does not match this rule. The
	 * closing brace sits at position 4.
	 */
	public class ExpressionRecordElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionRecord");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cTypeAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * The record type is a cross-reference to the inherited RecordTypeDecl rule. The
		 * identifier is read from position 1 of the reference.
		 */
		private final CrossReference cTypeRecordTypeDeclCrossReference_0_0 = (CrossReference) cTypeAssignment_0.eContents().get(0);
		private final RuleCall cTypeRecordTypeDeclIDTerminalRuleCall_0_0_1 = (RuleCall) cTypeRecordTypeDeclCrossReference_0_0.eContents().get(1);
		private final Keyword cLeftCurlyBracketKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cFieldsAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cFieldsFieldParserRuleCall_2_0 = (RuleCall) cFieldsAssignment_2.eContents().get(0);
		/**
		 * Each pass of the repeated group adds one Field to fields in source order. Nothing here
		 * prevents the same field from being written twice.
		 */
		private final Group cGroup_3 = (Group) cGroup.eContents().get(3);
		private final Keyword cCommaKeyword_3_0 = (Keyword) cGroup_3.eContents().get(0);
		private final Assignment cFieldsAssignment_3_1 = (Assignment) cGroup_3.eContents().get(1);
		private final RuleCall cFieldsFieldParserRuleCall_3_1_0 = (RuleCall) cFieldsAssignment_3_1.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//ExpressionRecord Expression:
		//	type=[RecordTypeDecl] "{" fields+=Field ("," fields+=Field)* "}";
		@Override public ParserRule getRule() { return rule; }

		//type=[RecordTypeDecl] "{" fields+=Field ("," fields+=Field)* "}"
		public Group getGroup() { return cGroup; }

		//type=[RecordTypeDecl]
		public Assignment getTypeAssignment_0() { return cTypeAssignment_0; }

		//[RecordTypeDecl]
		public CrossReference getTypeRecordTypeDeclCrossReference_0_0() { return cTypeRecordTypeDeclCrossReference_0_0; }

		//ID
		public RuleCall getTypeRecordTypeDeclIDTerminalRuleCall_0_0_1() { return cTypeRecordTypeDeclIDTerminalRuleCall_0_0_1; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_1() { return cLeftCurlyBracketKeyword_1; }

		//fields+=Field
		public Assignment getFieldsAssignment_2() { return cFieldsAssignment_2; }

		//Field
		public RuleCall getFieldsFieldParserRuleCall_2_0() { return cFieldsFieldParserRuleCall_2_0; }

		//("," fields+=Field)*
		public Group getGroup_3() { return cGroup_3; }

		//","
		public Keyword getCommaKeyword_3_0() { return cCommaKeyword_3_0; }

		//fields+=Field
		public Assignment getFieldsAssignment_3_1() { return cFieldsAssignment_3_1; }

		//Field
		public RuleCall getFieldsFieldParserRuleCall_3_1_0() { return cFieldsFieldParserRuleCall_3_1_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4() { return cRightCurlyBracketKeyword_4; }
	}

	/**
	 * Caches one "name = expression" entry of a record literal. Unlike NamedArgument, the name is
	 * a cross-reference to a RecordField, so the written name refers to a field object rather than
	 * being stored as text. The value is a full Expression stored in exp.
	 */
	public class FieldElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.Field");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cRecordFieldAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * The RecordField cross-reference is the same kind that level-8 field access uses, so both
		 * sites point at the same field objects.
		 */
		private final CrossReference cRecordFieldRecordFieldCrossReference_0_0 = (CrossReference) cRecordFieldAssignment_0.eContents().get(0);
		private final RuleCall cRecordFieldRecordFieldIDTerminalRuleCall_0_0_1 = (RuleCall) cRecordFieldRecordFieldCrossReference_0_0.eContents().get(1);
		private final Keyword cEqualsSignKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cExpAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cExpExpressionParserRuleCall_2_0 = (RuleCall) cExpAssignment_2.eContents().get(0);
		
		//Field:
		//	recordField=[RecordField] "=" exp=Expression;
		@Override public ParserRule getRule() { return rule; }

		//recordField=[RecordField] "=" exp=Expression
		public Group getGroup() { return cGroup; }

		//recordField=[RecordField]
		public Assignment getRecordFieldAssignment_0() { return cRecordFieldAssignment_0; }

		//[RecordField]
		public CrossReference getRecordFieldRecordFieldCrossReference_0_0() { return cRecordFieldRecordFieldCrossReference_0_0; }

		//ID
		public RuleCall getRecordFieldRecordFieldIDTerminalRuleCall_0_0_1() { return cRecordFieldRecordFieldIDTerminalRuleCall_0_0_1; }

		//"="
		public Keyword getEqualsSignKeyword_1() { return cEqualsSignKeyword_1; }

		//exp=Expression
		public Assignment getExpAssignment_2() { return cExpAssignment_2; }

		//Expression
		public RuleCall getExpExpressionParserRuleCall_2_0() { return cExpExpressionParserRuleCall_2_0; }
	}

	/**
	 * Caches the "*" wildcard expression. As with the null literal, the action at position 0 is
	 * what makes the rule produce an ExpressionAny object even though nothing is assigned.
	 */
	public class ExpressionAnyElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionAny");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cExpressionAnyAction_0 = (Action) cGroup.eContents().get(0);
		/**
		 * This "*" keyword is also the multiplication operator. Which one applies depends on
		 * whether it appears where an operand or an operator is expected.
		 */
		private final Keyword cAsteriskKeyword_1 = (Keyword) cGroup.eContents().get(1);
		
		//ExpressionAny Expression:
		//	{ExpressionAny}
		//	"*";
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionAny}
		//"*"
		public Group getGroup() { return cGroup; }

		//{ExpressionAny}
		public Action getExpressionAnyAction_0() { return cExpressionAnyAction_0; }

		//"*"
		public Keyword getAsteriskKeyword_1() { return cAsteriskKeyword_1; }
	}

	/**
	 * Caches typed collection literals: a type annotation in angle brackets, then either a
	 * bracketed list of elements or a braced list of key-value pairs. Both lists are optional, so
	 * an empty list or map after the annotation is accepted. When present, each list needs at
	 * least one entry, with commas only between entries. The type annotation call at position 0 is
	 * unassigned, and each branch begins with its own action that fixes which node type the
	 * literal becomes.
	 */
	public class ExpressionTypeAnnotatedElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionTypeAnnotated");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The type annotation is parsed first, at position 0, before the choice that picks vector
		 * or map syntax.
		 */
		private final RuleCall cTypeAnnotationParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		/**
		 * The choice at position 1 has the vector form at position 0 and the map form at position
		 * 1, told apart by "[" versus "{".
		 */
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		/**
		 * The vector action is the first child of its branch, ahead of the opening bracket.
		 */
		private final Action cExpressionVectorTypeAnnotationAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1_0_1 = (Keyword) cGroup_1_0.eContents().get(1);
		/**
		 * The element list is an optional group at position 2 of the vector branch, so the closing
		 * bracket stays at position 3 whether or not elements are present.
		 */
		private final Group cGroup_1_0_2 = (Group) cGroup_1_0.eContents().get(2);
		private final Assignment cElementsAssignment_1_0_2_0 = (Assignment) cGroup_1_0_2.eContents().get(0);
		private final RuleCall cElementsExpressionParserRuleCall_1_0_2_0_0 = (RuleCall) cElementsAssignment_1_0_2_0.eContents().get(0);
		/**
		 * Each further element comes from this nested repeated group and is added to elements in
		 * source order.
		 */
		private final Group cGroup_1_0_2_1 = (Group) cGroup_1_0_2.eContents().get(1);
		private final Keyword cCommaKeyword_1_0_2_1_0 = (Keyword) cGroup_1_0_2_1.eContents().get(0);
		private final Assignment cElementsAssignment_1_0_2_1_1 = (Assignment) cGroup_1_0_2_1.eContents().get(1);
		private final RuleCall cElementsExpressionParserRuleCall_1_0_2_1_1_0 = (RuleCall) cElementsAssignment_1_0_2_1_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_1_0_3 = (Keyword) cGroup_1_0.eContents().get(3);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		/**
		 * The map action opens the second branch. It mirrors the vector branch, but holds Pair
		 * entries under pairs.
		 */
		private final Action cExpressionMapTypeAnnotationAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_1_1_1 = (Keyword) cGroup_1_1.eContents().get(1);
		/**
		 * The pair list is optional at position 2, so "{}" after an annotation yields a map node
		 * with no pairs.
		 */
		private final Group cGroup_1_1_2 = (Group) cGroup_1_1.eContents().get(2);
		private final Assignment cPairsAssignment_1_1_2_0 = (Assignment) cGroup_1_1_2.eContents().get(0);
		private final RuleCall cPairsPairParserRuleCall_1_1_2_0_0 = (RuleCall) cPairsAssignment_1_1_2_0.eContents().get(0);
		/**
		 * Further pairs are added from the repeated comma group, one Pair per pass.
		 */
		private final Group cGroup_1_1_2_1 = (Group) cGroup_1_1_2.eContents().get(1);
		private final Keyword cCommaKeyword_1_1_2_1_0 = (Keyword) cGroup_1_1_2_1.eContents().get(0);
		private final Assignment cPairsAssignment_1_1_2_1_1 = (Assignment) cGroup_1_1_2_1.eContents().get(1);
		private final RuleCall cPairsPairParserRuleCall_1_1_2_1_1_0 = (RuleCall) cPairsAssignment_1_1_2_1_1.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_1_1_3 = (Keyword) cGroup_1_1.eContents().get(3);
		
		//ExpressionTypeAnnotated Expression:
		//	TypeAnnotation
		//	({ExpressionVectorTypeAnnotation} "[" (elements+=Expression ("," elements+=Expression)*)? "]" |
		//	{ExpressionMapTypeAnnotation} "{" (pairs+=Pair ("," pairs+=Pair)*)? "}");
		@Override public ParserRule getRule() { return rule; }

		//TypeAnnotation
		//({ExpressionVectorTypeAnnotation} "[" (elements+=Expression ("," elements+=Expression)*)? "]" |
		//{ExpressionMapTypeAnnotation} "{" (pairs+=Pair ("," pairs+=Pair)*)? "}")
		public Group getGroup() { return cGroup; }

		//TypeAnnotation
		public RuleCall getTypeAnnotationParserRuleCall_0() { return cTypeAnnotationParserRuleCall_0; }

		//{ExpressionVectorTypeAnnotation} "[" (elements+=Expression ("," elements+=Expression)*)? "]" |
		//{ExpressionMapTypeAnnotation} "{" (pairs+=Pair ("," pairs+=Pair)*)? "}"
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{ExpressionVectorTypeAnnotation} "[" (elements+=Expression ("," elements+=Expression)*)? "]"
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{ExpressionVectorTypeAnnotation}
		public Action getExpressionVectorTypeAnnotationAction_1_0_0() { return cExpressionVectorTypeAnnotationAction_1_0_0; }

		//"["
		public Keyword getLeftSquareBracketKeyword_1_0_1() { return cLeftSquareBracketKeyword_1_0_1; }

		//(elements+=Expression ("," elements+=Expression)*)?
		public Group getGroup_1_0_2() { return cGroup_1_0_2; }

		//elements+=Expression
		public Assignment getElementsAssignment_1_0_2_0() { return cElementsAssignment_1_0_2_0; }

		//Expression
		public RuleCall getElementsExpressionParserRuleCall_1_0_2_0_0() { return cElementsExpressionParserRuleCall_1_0_2_0_0; }

		//("," elements+=Expression)*
		public Group getGroup_1_0_2_1() { return cGroup_1_0_2_1; }

		//","
		public Keyword getCommaKeyword_1_0_2_1_0() { return cCommaKeyword_1_0_2_1_0; }

		//elements+=Expression
		public Assignment getElementsAssignment_1_0_2_1_1() { return cElementsAssignment_1_0_2_1_1; }

		//Expression
		public RuleCall getElementsExpressionParserRuleCall_1_0_2_1_1_0() { return cElementsExpressionParserRuleCall_1_0_2_1_1_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_1_0_3() { return cRightSquareBracketKeyword_1_0_3; }

		//{ExpressionMapTypeAnnotation} "{" (pairs+=Pair ("," pairs+=Pair)*)? "}"
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ExpressionMapTypeAnnotation}
		public Action getExpressionMapTypeAnnotationAction_1_1_0() { return cExpressionMapTypeAnnotationAction_1_1_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_1_1_1() { return cLeftCurlyBracketKeyword_1_1_1; }

		//(pairs+=Pair ("," pairs+=Pair)*)?
		public Group getGroup_1_1_2() { return cGroup_1_1_2; }

		//pairs+=Pair
		public Assignment getPairsAssignment_1_1_2_0() { return cPairsAssignment_1_1_2_0; }

		//Pair
		public RuleCall getPairsPairParserRuleCall_1_1_2_0_0() { return cPairsPairParserRuleCall_1_1_2_0_0; }

		//("," pairs+=Pair)*
		public Group getGroup_1_1_2_1() { return cGroup_1_1_2_1; }

		//","
		public Keyword getCommaKeyword_1_1_2_1_0() { return cCommaKeyword_1_1_2_1_0; }

		//pairs+=Pair
		public Assignment getPairsAssignment_1_1_2_1_1() { return cPairsAssignment_1_1_2_1_1; }

		//Pair
		public RuleCall getPairsPairParserRuleCall_1_1_2_1_1_0() { return cPairsPairParserRuleCall_1_1_2_1_1_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_1_1_3() { return cRightCurlyBracketKeyword_1_1_3; }
	}

	/**
	 * Caches the angle-bracket type prefix used by typed collection literals. It is declared to
	 * return an Expression, and it stores the parsed Type under type, with "<" and ">" at
	 * positions 0 and 2 of the group.
	 */
	public class TypeAnnotationElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.TypeAnnotation");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cLessThanSignKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cTypeAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * The type comes from the inherited Type rule, the same one used for variable and
		 * parameter types.
		 */
		private final RuleCall cTypeTypeParserRuleCall_1_0 = (RuleCall) cTypeAssignment_1.eContents().get(0);
		private final Keyword cGreaterThanSignKeyword_2 = (Keyword) cGroup.eContents().get(2);
		
		//TypeAnnotation Expression:
		//	"<" type=Type ">";
		@Override public ParserRule getRule() { return rule; }

		//"<" type=Type ">"
		public Group getGroup() { return cGroup; }

		//"<"
		public Keyword getLessThanSignKeyword_0() { return cLessThanSignKeyword_0; }

		//type=Type
		public Assignment getTypeAssignment_1() { return cTypeAssignment_1; }

		//Type
		public RuleCall getTypeTypeParserRuleCall_1_0() { return cTypeTypeParserRuleCall_1_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_2() { return cGreaterThanSignKeyword_2; }
	}

	/**
	 * Caches one "key -> value" entry of a typed map literal. Both sides are full Expressions.
	 * "->" is not a binary operator at any level, so the key's parse ends at it: for "m[k] -> v"
	 * the key is MapRW(m, k) and the value is v.
	 */
	public class PairElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.Pair");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cKeyAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * The key is read from position 0 of the group and the value from position 2, with the
		 * arrow keyword between them.
		 */
		private final RuleCall cKeyExpressionParserRuleCall_0_0 = (RuleCall) cKeyAssignment_0.eContents().get(0);
		private final Keyword cHyphenMinusGreaterThanSignKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cValueAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cValueExpressionParserRuleCall_2_0 = (RuleCall) cValueAssignment_2.eContents().get(0);
		
		//Pair:
		//	key=Expression "->" value=Expression;
		@Override public ParserRule getRule() { return rule; }

		//key=Expression "->" value=Expression
		public Group getGroup() { return cGroup; }

		//key=Expression
		public Assignment getKeyAssignment_0() { return cKeyAssignment_0; }

		//Expression
		public RuleCall getKeyExpressionParserRuleCall_0_0() { return cKeyExpressionParserRuleCall_0_0; }

		//"->"
		public Keyword getHyphenMinusGreaterThanSignKeyword_1() { return cHyphenMinusGreaterThanSignKeyword_1; }

		//value=Expression
		public Assignment getValueAssignment_2() { return cValueAssignment_2; }

		//Expression
		public RuleCall getValueExpressionParserRuleCall_2_0() { return cValueExpressionParserRuleCall_2_0; }
	}

	/**
	 * Caches a rule whose body is an action followed by three expression assignments, at positions
	 * 0 to 3 of its group, with no keywords between them. It assigns left, middle and right, the
	 * same feature names the level-6 conditional branch uses on ExpressionConditional nodes.
	 */
	public class ExpressionTernaryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionTernary");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cExpressionTernaryAction_0 = (Action) cGroup.eContents().get(0);
		/**
		 * Each of the three operands is parsed with the full Expression entry rule.
		 */
		private final Assignment cLeftAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cLeftExpressionParserRuleCall_1_0 = (RuleCall) cLeftAssignment_1.eContents().get(0);
		private final Assignment cMiddleAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cMiddleExpressionParserRuleCall_2_0 = (RuleCall) cMiddleAssignment_2.eContents().get(0);
		private final Assignment cRightAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cRightExpressionParserRuleCall_3_0 = (RuleCall) cRightAssignment_3.eContents().get(0);
		
		//ExpressionTernary Expression:
		//	{ExpressionTernary} left=Expression middle=Expression right=Expression;
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionTernary} left=Expression middle=Expression right=Expression
		public Group getGroup() { return cGroup; }

		//{ExpressionTernary}
		public Action getExpressionTernaryAction_0() { return cExpressionTernaryAction_0; }

		//left=Expression
		public Assignment getLeftAssignment_1() { return cLeftAssignment_1; }

		//Expression
		public RuleCall getLeftExpressionParserRuleCall_1_0() { return cLeftExpressionParserRuleCall_1_0; }

		//middle=Expression
		public Assignment getMiddleAssignment_2() { return cMiddleAssignment_2; }

		//Expression
		public RuleCall getMiddleExpressionParserRuleCall_2_0() { return cMiddleExpressionParserRuleCall_2_0; }

		//right=Expression
		public Assignment getRightAssignment_3() { return cRightAssignment_3; }

		//Expression
		public RuleCall getRightExpressionParserRuleCall_3_0() { return cRightExpressionParserRuleCall_3_0; }
	}

	/**
	 * Caches a rule whose whole body is the single ExpressionConditional action at position 1 of
	 * the rule, with no keyword or assignment. It names the same node type that the level-6
	 * conditional branch creates.
	 */
	public class ConcreteExpressionTernaryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ConcreteExpressionTernary");
		private final Action cExpressionConditionalAction = (Action) rule.eContents().get(1);
		
		//ConcreteExpressionTernary Expression:
		//	{ExpressionConditional};
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionConditional}
		public Action getExpressionConditionalAction() { return cExpressionConditionalAction; }
	}

	/**
	 * Caches a rule whose body is a lone action at position 1 naming ExpressionBinary. It consumes
	 * no input and assigns nothing.
	 */
	public class ExpressionBinaryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionBinary");
		private final Action cExpressionBinaryAction = (Action) rule.eContents().get(1);
		
		//ExpressionBinary Expression:
		//	{ExpressionBinary};
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionBinary}
		public Action getExpressionBinaryAction() { return cExpressionBinaryAction; }
	}

	/**
	 * Caches a seventeen-way choice of bare actions, one for each binary node type built in levels
	 * 1 to 6, listed in the same order as those levels: And and Or first, Power and NullCoalescing
	 * last. ExpressionConditional, the only three-operand node, is not in this list. Positions 0
	 * to 16 map one-to-one to the getters, so inserting an entry changes the position and getter
	 * suffix of every entry after it.
	 */
	public class ConcreteExpressionBinaryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ConcreteExpressionBinary");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * Each alternative is an action rather than a rule call, so each field is cast to Action.
		 */
		private final Action cExpressionAndAction_0 = (Action) cAlternatives.eContents().get(0);
		private final Action cExpressionOrAction_1 = (Action) cAlternatives.eContents().get(1);
		private final Action cExpressionEqualAction_2 = (Action) cAlternatives.eContents().get(2);
		private final Action cExpressionNEqualAction_3 = (Action) cAlternatives.eContents().get(3);
		private final Action cExpressionGeqAction_4 = (Action) cAlternatives.eContents().get(4);
		private final Action cExpressionGreaterAction_5 = (Action) cAlternatives.eContents().get(5);
		private final Action cExpressionLeqAction_6 = (Action) cAlternatives.eContents().get(6);
		private final Action cExpressionLessAction_7 = (Action) cAlternatives.eContents().get(7);
		private final Action cExpressionAdditionAction_8 = (Action) cAlternatives.eContents().get(8);
		private final Action cExpressionSubtractionAction_9 = (Action) cAlternatives.eContents().get(9);
		private final Action cExpressionMultiplyAction_10 = (Action) cAlternatives.eContents().get(10);
		private final Action cExpressionDivisionAction_11 = (Action) cAlternatives.eContents().get(11);
		private final Action cExpressionMaximumAction_12 = (Action) cAlternatives.eContents().get(12);
		private final Action cExpressionMinimumAction_13 = (Action) cAlternatives.eContents().get(13);
		private final Action cExpressionModuloAction_14 = (Action) cAlternatives.eContents().get(14);
		private final Action cExpressionPowerAction_15 = (Action) cAlternatives.eContents().get(15);
		/**
		 * The last entry, at position 16, is null-coalescing, matching the last binary branch at
		 * level 6.
		 */
		private final Action cExpressionNullCoalescingAction_16 = (Action) cAlternatives.eContents().get(16);
		
		//ConcreteExpressionBinary Expression:
		//	{ExpressionAnd} | {ExpressionOr} | {ExpressionEqual} | {ExpressionNEqual} | {ExpressionGeq} | {ExpressionGreater} |
		//	{ExpressionLeq} | {ExpressionLess} | {ExpressionAddition} | {ExpressionSubtraction} | {ExpressionMultiply} |
		//	{ExpressionDivision} | {ExpressionMaximum} | {ExpressionMinimum} | {ExpressionModulo} | {ExpressionPower} |
		//	{ExpressionNullCoalescing};
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionAnd} | {ExpressionOr} | {ExpressionEqual} | {ExpressionNEqual} | {ExpressionGeq} | {ExpressionGreater} |
		//{ExpressionLeq} | {ExpressionLess} | {ExpressionAddition} | {ExpressionSubtraction} | {ExpressionMultiply} |
		//{ExpressionDivision} | {ExpressionMaximum} | {ExpressionMinimum} | {ExpressionModulo} | {ExpressionPower} |
		//{ExpressionNullCoalescing}
		public Alternatives getAlternatives() { return cAlternatives; }

		//{ExpressionAnd}
		public Action getExpressionAndAction_0() { return cExpressionAndAction_0; }

		//{ExpressionOr}
		public Action getExpressionOrAction_1() { return cExpressionOrAction_1; }

		//{ExpressionEqual}
		public Action getExpressionEqualAction_2() { return cExpressionEqualAction_2; }

		//{ExpressionNEqual}
		public Action getExpressionNEqualAction_3() { return cExpressionNEqualAction_3; }

		//{ExpressionGeq}
		public Action getExpressionGeqAction_4() { return cExpressionGeqAction_4; }

		//{ExpressionGreater}
		public Action getExpressionGreaterAction_5() { return cExpressionGreaterAction_5; }

		//{ExpressionLeq}
		public Action getExpressionLeqAction_6() { return cExpressionLeqAction_6; }

		//{ExpressionLess}
		public Action getExpressionLessAction_7() { return cExpressionLessAction_7; }

		//{ExpressionAddition}
		public Action getExpressionAdditionAction_8() { return cExpressionAdditionAction_8; }

		//{ExpressionSubtraction}
		public Action getExpressionSubtractionAction_9() { return cExpressionSubtractionAction_9; }

		//{ExpressionMultiply}
		public Action getExpressionMultiplyAction_10() { return cExpressionMultiplyAction_10; }

		//{ExpressionDivision}
		public Action getExpressionDivisionAction_11() { return cExpressionDivisionAction_11; }

		//{ExpressionMaximum}
		public Action getExpressionMaximumAction_12() { return cExpressionMaximumAction_12; }

		//{ExpressionMinimum}
		public Action getExpressionMinimumAction_13() { return cExpressionMinimumAction_13; }

		//{ExpressionModulo}
		public Action getExpressionModuloAction_14() { return cExpressionModuloAction_14; }

		//{ExpressionPower}
		public Action getExpressionPowerAction_15() { return cExpressionPowerAction_15; }

		//{ExpressionNullCoalescing}
		public Action getExpressionNullCoalescingAction_16() { return cExpressionNullCoalescingAction_16; }
	}

	/**
	 * Caches a rule whose body is a lone ExpressionUnary action at position 1, with no keyword or
	 * assignment.
	 */
	public class ExpressionUnaryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ExpressionUnary");
		private final Action cExpressionUnaryAction = (Action) rule.eContents().get(1);
		
		//ExpressionUnary Expression:
		//	{ExpressionUnary};
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionUnary}
		public Action getExpressionUnaryAction() { return cExpressionUnaryAction; }
	}

	/**
	 * Caches a four-way choice of bare actions: Not, Minus and Plus, the prefix nodes of level 7,
	 * and Bracket from the primary level, at positions 0 to 3. All four node types use sub for
	 * their single operand.
	 */
	public class ConcreteExpressionUnaryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ExpressionGrammarAccess.this.getGrammar(), "nl.zenderix.xtext.expressions.Expression.ConcreteExpressionUnary");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final Action cExpressionNotAction_0 = (Action) cAlternatives.eContents().get(0);
		private final Action cExpressionMinusAction_1 = (Action) cAlternatives.eContents().get(1);
		private final Action cExpressionPlusAction_2 = (Action) cAlternatives.eContents().get(2);
		private final Action cExpressionBracketAction_3 = (Action) cAlternatives.eContents().get(3);
		
		//ConcreteExpressionUnary Expression:
		//	{ExpressionNot}
		//	| {ExpressionMinus}
		//	| {ExpressionPlus}
		//	| {ExpressionBracket};
		@Override public ParserRule getRule() { return rule; }

		//{ExpressionNot}
		//| {ExpressionMinus}
		//| {ExpressionPlus}
		//| {ExpressionBracket}
		public Alternatives getAlternatives() { return cAlternatives; }

		//{ExpressionNot}
		public Action getExpressionNotAction_0() { return cExpressionNotAction_0; }

		//{ExpressionMinus}
		public Action getExpressionMinusAction_1() { return cExpressionMinusAction_1; }

		//{ExpressionPlus}
		public Action getExpressionPlusAction_2() { return cExpressionPlusAction_2; }

		//{ExpressionBracket}
		public Action getExpressionBracketAction_3() { return cExpressionBracketAction_3; }
	}
	
	/**
	 * One finder for each local rule. Each is created once in the constructor and returned
	 * unchanged by its getter, and the matching rule getter reads the ParserRule from the same
	 * finder.
	 */
	private final ExpressionModelElements pExpressionModel;
	private final VariableElements pVariable;
	private final VariableDeclElements pVariableDecl;
	private final FunctionDeclElements pFunctionDecl;
	private final FunctionParamElements pFunctionParam;
	private final NamedElementElements pNamedElement;
	/**
	 * The finder for the entry expression rule, which is the rule every nested expression slot
	 * calls.
	 */
	private final ExpressionElements pExpression;
	private final ExpressionLevel1Elements pExpressionLevel1;
	private final ExpressionLevel2Elements pExpressionLevel2;
	private final ExpressionLevel3Elements pExpressionLevel3;
	private final ExpressionLevel4Elements pExpressionLevel4;
	private final ExpressionLevel5Elements pExpressionLevel5;
	private final ExpressionLevel6Elements pExpressionLevel6;
	private final ExpressionLevel7Elements pExpressionLevel7;
	private final ExpressionNotElements pExpressionNot;
	private final ExpressionMinusElements pExpressionMinus;
	private final ExpressionPlusElements pExpressionPlus;
	private final ExpressionLevel8Elements pExpressionLevel8;
	/**
	 * The finder for the primary-expression choice, whose twelve positions are fixed by its rule.
	 */
	private final ExpressionLevel9Elements pExpressionLevel9;
	private final ExpressionFunctionCallElements pExpressionFunctionCall;
	private final NamedArgumentElements pNamedArgument;
	private final ExpressionBracketElements pExpressionBracket;
	private final ExpressionConstantBoolElements pExpressionConstantBool;
	private final ExpressionConstantIntElements pExpressionConstantInt;
	private final ExpressionConstantRealElements pExpressionConstantReal;
	private final ExpressionConstantStringElements pExpressionConstantString;
	private final ExpressionEnumLiteralElements pExpressionEnumLiteral;
	private final ExpressionNullLiteralElements pExpressionNullLiteral;
	private final ExpressionVariableElements pExpressionVariable;
	private final ExpressionRecordElements pExpressionRecord;
	private final FieldElements pField;
	private final ExpressionAnyElements pExpressionAny;
	private final ExpressionTypeAnnotatedElements pExpressionTypeAnnotated;
	private final TypeAnnotationElements pTypeAnnotation;
	private final PairElements pPair;
	private final ExpressionTernaryElements pExpressionTernary;
	private final ConcreteExpressionTernaryElements pConcreteExpressionTernary;
	private final ExpressionBinaryElements pExpressionBinary;
	private final ConcreteExpressionBinaryElements pConcreteExpressionBinary;
	private final ExpressionUnaryElements pExpressionUnary;
	private final ConcreteExpressionUnaryElements pConcreteExpressionUnary;
	
	/**
	 * Set by internalFindGrammar. Every finder reads it through getGrammar while its fields
	 * initialise, which is why the constructor assigns it first.
	 */
	private final Grammar grammar;

	/**
	 * The access object for the types grammar. It is used only to forward the inherited type rules
	 * listed near the end of the class.
	 */
	private final TypesGrammarAccess gaTypes;

	/**
	 * The access object for the base grammar. It forwards the model container, import, annotation,
	 * table and literal rules, plus two terminals.
	 */
	private final BaseGrammarAccess gaBase;

	/**
	 * The access object for the common terminals. It supplies ID, INT, STRING, comments,
	 * whitespace and the catch-all terminal.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice supplies the provider and the three inherited access objects. The grammar is resolved
	 * first because each finder built afterwards reads it while initialising its fields. Moving
	 * any finder creation above the grammar assignment would make its rule lookup run before the
	 * grammar is set.
	 */
	@Inject
	public ExpressionGrammarAccess(GrammarProvider grammarProvider,
		TypesGrammarAccess gaTypes,
		BaseGrammarAccess gaBase,
		TerminalsGrammarAccess gaTerminals) {
		this.grammar = internalFindGrammar(grammarProvider);
		// The delegates are stored before the finders, although no finder here reads them. Only
		// the forwarding getters below use them.
		this.gaTypes = gaTypes;
		this.gaBase = gaBase;
		this.gaTerminals = gaTerminals;
		// The finders are built in the order the rules appear. Their relative order does not
		// matter, because each one reads only the grammar and never another finder.
		this.pExpressionModel = new ExpressionModelElements();
		this.pVariable = new VariableElements();
		this.pVariableDecl = new VariableDeclElements();
		this.pFunctionDecl = new FunctionDeclElements();
		this.pFunctionParam = new FunctionParamElements();
		this.pNamedElement = new NamedElementElements();
		this.pExpression = new ExpressionElements();
		this.pExpressionLevel1 = new ExpressionLevel1Elements();
		this.pExpressionLevel2 = new ExpressionLevel2Elements();
		this.pExpressionLevel3 = new ExpressionLevel3Elements();
		this.pExpressionLevel4 = new ExpressionLevel4Elements();
		this.pExpressionLevel5 = new ExpressionLevel5Elements();
		this.pExpressionLevel6 = new ExpressionLevel6Elements();
		this.pExpressionLevel7 = new ExpressionLevel7Elements();
		this.pExpressionNot = new ExpressionNotElements();
		this.pExpressionMinus = new ExpressionMinusElements();
		this.pExpressionPlus = new ExpressionPlusElements();
		this.pExpressionLevel8 = new ExpressionLevel8Elements();
		this.pExpressionLevel9 = new ExpressionLevel9Elements();
		this.pExpressionFunctionCall = new ExpressionFunctionCallElements();
		this.pNamedArgument = new NamedArgumentElements();
		this.pExpressionBracket = new ExpressionBracketElements();
		this.pExpressionConstantBool = new ExpressionConstantBoolElements();
		this.pExpressionConstantInt = new ExpressionConstantIntElements();
		this.pExpressionConstantReal = new ExpressionConstantRealElements();
		this.pExpressionConstantString = new ExpressionConstantStringElements();
		this.pExpressionEnumLiteral = new ExpressionEnumLiteralElements();
		this.pExpressionNullLiteral = new ExpressionNullLiteralElements();
		this.pExpressionVariable = new ExpressionVariableElements();
		this.pExpressionRecord = new ExpressionRecordElements();
		this.pField = new FieldElements();
		this.pExpressionAny = new ExpressionAnyElements();
		this.pExpressionTypeAnnotated = new ExpressionTypeAnnotatedElements();
		this.pTypeAnnotation = new TypeAnnotationElements();
		this.pPair = new PairElements();
		this.pExpressionTernary = new ExpressionTernaryElements();
		this.pConcreteExpressionTernary = new ConcreteExpressionTernaryElements();
		this.pExpressionBinary = new ExpressionBinaryElements();
		this.pConcreteExpressionBinary = new ConcreteExpressionBinaryElements();
		this.pExpressionUnary = new ExpressionUnaryElements();
		// The last finder is built here, so after the constructor returns every getter can hand
		// out a fully initialised finder.
		this.pConcreteExpressionUnary = new ConcreteExpressionUnaryElements();
	}
	
	/**
	 * Starts from the grammar the provider returns for this object and walks down the chain of
	 * used grammars until it finds one with this grammar's fully qualified name. Only the first
	 * used grammar at each step is followed, so the search follows a single path rather than
	 * searching a tree. If the provider's grammar uses this one first, the loop takes one step and
	 * returns it. If the chain ends without a match, the method returns null. Being protected, a
	 * subclass may replace the lookup.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		Grammar grammar = grammarProvider.getGrammar(this);
		// If the provider returns null, the loop is skipped and execution falls through to the
		// final return with that null.
		while (grammar != null) {
			// The name comparison is written constant-first, so a grammar with a null name simply
			// fails the match instead of throwing.
			if ("nl.zenderix.xtext.expressions.Expression".equals(grammar.getName())) {
				return grammar;
			}
			// When the current grammar does not match, its used grammars are the next candidates.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				// Only the first used grammar is examined, so a matching grammar that appears
				// later in the list is not reached.
				grammar = grammars.iterator().next();
			} else {
				// An empty list ends the chain: no used grammar matched the name, so the lookup
				// gives up with null.
				return null;
			}
		}
		// Reached only when grammar is null, because every non-null path returns inside the loop.
		// So this returns null.
		return grammar;
	}
	
	@Override
	public Grammar getGrammar() {
		// Returns the grammar fixed at construction. The finders call this during their own field
		// initialisation.
		return grammar;
	}
	

	/**
	 * Exposes the injected types access object, so callers can reach types rules through it
	 * directly as well as through the forwarding getters below.
	 */
	public TypesGrammarAccess getTypesGrammarAccess() {
		return gaTypes;
	}

	/**
	 * Exposes the injected base access object.
	 */
	public BaseGrammarAccess getBaseGrammarAccess() {
		return gaBase;
	}

	/**
	 * Exposes the injected terminals access object.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	//ExpressionModel base::ModelContainer:
	//	{ExpressionModel}
	//	imports+=Import*
	//	(types+=TypeDecl | variables+=VariableDecl | functions+=FunctionDecl)*;
	public ExpressionModelElements getExpressionModelAccess() {
		// The finder built in the constructor; every call returns the same instance.
		return pExpressionModel;
	}
	
	/**
	 * Goes through the finder rather than the grammar, so the rule returned is the one the finder
	 * looked up by name.
	 */
	public ParserRule getExpressionModelRule() {
		return getExpressionModelAccess().getRule();
	}

	//Variable:
	//	Annotations?
	//	type=Type
	//	name=ID;
	public VariableElements getVariableAccess() {
		// Returns the Variable finder. Its nodes are also the ones that NamedElement's position-1
		// alternative calls.
		return pVariable;
	}
	
	public ParserRule getVariableRule() {
		return getVariableAccess().getRule();
	}

	//VariableDecl base::ModelElement:
	//	variable=Variable ("=" expression=Expression)?;
	public VariableDeclElements getVariableDeclAccess() {
		// Returns the finder for variable declarations, the rule the root's variables list is
		// built from.
		return pVariableDecl;
	}
	
	public ParserRule getVariableDeclRule() {
		return getVariableDeclAccess().getRule();
	}

	//FunctionDecl base::ModelElement:
	//	Annotations? "function" ("<" typeParams+=GenericsTypeParam ("," typeParams+=GenericsTypeParam)* ">")?
	//	returnType=Type
	//	name=ID
	//	"(" (params+=FunctionParam ("," params+=FunctionParam)*)? ")";
	public FunctionDeclElements getFunctionDeclAccess() {
		// Returns the function declaration finder, the rule behind the root's functions list and
		// the target type of call cross-references.
		return pFunctionDecl;
	}
	
	public ParserRule getFunctionDeclRule() {
		return getFunctionDeclAccess().getRule();
	}

	//FunctionParam:
	//	Annotations?
	//	type=Type
	//	name=ID;
	public FunctionParamElements getFunctionParamAccess() {
		// Returns the FunctionParam finder, whose rule is called from group 6 of FunctionDecl.
		return pFunctionParam;
	}
	
	public ParserRule getFunctionParamRule() {
		return getFunctionParamAccess().getRule();
	}

	//NamedElement base::NamedElement:
	//	base::NamedElement | Variable | FunctionDecl | FunctionParam;
	public NamedElementElements getNamedElementAccess() {
		// Returns this grammar's own NamedElement finder, not the base or types version. The types
		// one is available through getTypesNamedElementAccess.
		return pNamedElement;
	}
	
	public ParserRule getNamedElementRule() {
		return getNamedElementAccess().getRule();
	}

	//Expression:
	//	ExpressionLevel1;
	public ExpressionElements getExpressionAccess() {
		// Returns the entry expression finder, the rule that every nested expression slot calls.
		return pExpression;
	}
	
	public ParserRule getExpressionRule() {
		// The ParserRule to use when a whole expression at any precedence is wanted.
		return getExpressionAccess().getRule();
	}

	//ExpressionLevel1 Expression:
	//	ExpressionLevel2 ({ExpressionAnd.left=current} ("AND" | "and") right=ExpressionLevel2 |
	//	{ExpressionOr.left=current} ("OR" | "or") right=ExpressionLevel2)*;
	public ExpressionLevel1Elements getExpressionLevel1Access() {
		// The lowest-precedence level; the entry rule delegates straight to it.
		return pExpressionLevel1;
	}
	
	public ParserRule getExpressionLevel1Rule() {
		return getExpressionLevel1Access().getRule();
	}

	//ExpressionLevel2 Expression:
	//	ExpressionLevel3 ({ExpressionEqual.left=current} "==" right=ExpressionLevel3 | {ExpressionNEqual.left=current} "!="
	//	right=ExpressionLevel3)*;
	public ExpressionLevel2Elements getExpressionLevel2Access() {
		// The equality level, called from level 1 for both of its operands.
		return pExpressionLevel2;
	}
	
	public ParserRule getExpressionLevel2Rule() {
		return getExpressionLevel2Access().getRule();
	}

	//ExpressionLevel3 Expression:
	//	ExpressionLevel4 ({ExpressionGeq.left=current} ">=" right=ExpressionLevel4 | {ExpressionGreater.left=current} ">"
	//	right=ExpressionLevel4 | {ExpressionLeq.left=current} "<=" right=ExpressionLevel4 | {ExpressionLess.left=current} "<"
	//	right=ExpressionLevel4)*;
	public ExpressionLevel3Elements getExpressionLevel3Access() {
		// The ordering level, called from level 2.
		return pExpressionLevel3;
	}
	
	public ParserRule getExpressionLevel3Rule() {
		return getExpressionLevel3Access().getRule();
	}

	//ExpressionLevel4 Expression:
	//	ExpressionLevel5 ({ExpressionAddition.left=current} "+" right=ExpressionLevel5 | {ExpressionSubtraction.left=current} "-"
	//	right=ExpressionLevel5)*;
	public ExpressionLevel4Elements getExpressionLevel4Access() {
		// The additive level, called from level 3.
		return pExpressionLevel4;
	}
	
	public ParserRule getExpressionLevel4Rule() {
		return getExpressionLevel4Access().getRule();
	}

	//ExpressionLevel5 Expression:
	//	ExpressionLevel6 ({ExpressionMultiply.left=current} "*" right=ExpressionLevel6 |
	//	{ExpressionDivision.left=current} "/" right=ExpressionLevel6 |
	//	{ExpressionMaximum.left=current} "max" right=ExpressionLevel6 |
	//	{ExpressionMinimum.left=current} "min" right=ExpressionLevel6 |
	//	{ExpressionModulo.left=current} "mod" right=ExpressionLevel6)*;
	public ExpressionLevel5Elements getExpressionLevel5Access() {
		// The multiplicative level, called from level 4.
		return pExpressionLevel5;
	}
	
	public ParserRule getExpressionLevel5Rule() {
		return getExpressionLevel5Access().getRule();
	}

	//ExpressionLevel6 Expression:
	//	ExpressionLevel7 ({ExpressionPower.left=current} "^" right=ExpressionLevel6 |
	//	{ExpressionNullCoalescing.left=current} "??" right=ExpressionLevel6 |
	//	{ExpressionConditional.left=current} "?" middle=ExpressionLevel6 ":" right=ExpressionLevel6)*;
	public ExpressionLevel6Elements getExpressionLevel6Access() {
		// The right-recursive level, called from level 5 and from its own branches.
		return pExpressionLevel6;
	}
	
	public ParserRule getExpressionLevel6Rule() {
		return getExpressionLevel6Access().getRule();
	}

	//ExpressionLevel7 Expression:
	//	ExpressionNot | ExpressionMinus | ExpressionPlus | ExpressionLevel8;
	public ExpressionLevel7Elements getExpressionLevel7Access() {
		// The prefix level, called only for the left operand of level 6.
		return pExpressionLevel7;
	}
	
	public ParserRule getExpressionLevel7Rule() {
		return getExpressionLevel7Access().getRule();
	}

	//ExpressionNot Expression:
	//	("NOT" | "not") sub=ExpressionLevel8;
	public ExpressionNotElements getExpressionNotAccess() {
		// The not rule, reached from position 0 of level 7.
		return pExpressionNot;
	}
	
	public ParserRule getExpressionNotRule() {
		return getExpressionNotAccess().getRule();
	}

	//ExpressionMinus Expression:
	//	"-" sub=ExpressionLevel8;
	public ExpressionMinusElements getExpressionMinusAccess() {
		// The unary minus rule, reached from position 1 of level 7.
		return pExpressionMinus;
	}
	
	public ParserRule getExpressionMinusRule() {
		return getExpressionMinusAccess().getRule();
	}

	//ExpressionPlus Expression:
	//	"+" sub=ExpressionLevel8;
	public ExpressionPlusElements getExpressionPlusAccess() {
		// The unary plus rule, reached from position 2 of level 7.
		return pExpressionPlus;
	}
	
	public ParserRule getExpressionPlusRule() {
		return getExpressionPlusAccess().getRule();
	}

	//ExpressionLevel8 Expression:
	//	ExpressionLevel9 ({ExpressionRecordAccess.record=current} (nullSafe?='?.' | '.') field=[RecordField] |
	//	{ExpressionMapRW.map=current} '[' key=Expression ("->" value=Expression)? ']')*;
	public ExpressionLevel8Elements getExpressionLevel8Access() {
		// The postfix level, reached from level 7's fall-through and from each prefix rule's
		// operand.
		return pExpressionLevel8;
	}
	
	public ParserRule getExpressionLevel8Rule() {
		return getExpressionLevel8Access().getRule();
	}

	//ExpressionLevel9 Expression:
	//	ExpressionBracket | ExpressionConstantBool | ExpressionConstantInt | ExpressionConstantReal |
	//	ExpressionConstantString | ExpressionEnumLiteral | ExpressionNullLiteral | ExpressionVariable | ExpressionRecord |
	//	ExpressionAny | ExpressionFunctionCall | ExpressionTypeAnnotated;
	public ExpressionLevel9Elements getExpressionLevel9Access() {
		// The primary choice, reached only from the start of level 8.
		return pExpressionLevel9;
	}
	
	public ParserRule getExpressionLevel9Rule() {
		return getExpressionLevel9Access().getRule();
	}

	//ExpressionFunctionCall Expression:
	//	function=[FunctionDecl] "(" (args+=Expression ("," args+=Expression)*)? ("," namedArgs+=NamedArgument)? ")";
	public ExpressionFunctionCallElements getExpressionFunctionCallAccess() {
		// The call rule, at position 10 of the primary choice.
		return pExpressionFunctionCall;
	}
	
	public ParserRule getExpressionFunctionCallRule() {
		return getExpressionFunctionCallAccess().getRule();
	}

	//NamedArgument:
	//	name=ID "=" arg=Expression;
	public NamedArgumentElements getNamedArgumentAccess() {
		// The named argument rule, called from group 3 of the call rule.
		return pNamedArgument;
	}
	
	public ParserRule getNamedArgumentRule() {
		return getNamedArgumentAccess().getRule();
	}

	//ExpressionBracket Expression:
	//	"(" sub=Expression ")";
	public ExpressionBracketElements getExpressionBracketAccess() {
		// The bracket rule, at position 0 of the primary choice.
		return pExpressionBracket;
	}
	
	public ParserRule getExpressionBracketRule() {
		return getExpressionBracketAccess().getRule();
	}

	//ExpressionConstantBool Expression:
	//	value=BOOL;
	public ExpressionConstantBoolElements getExpressionConstantBoolAccess() {
		// The boolean constant rule, at position 1 of the primary choice.
		return pExpressionConstantBool;
	}
	
	public ParserRule getExpressionConstantBoolRule() {
		return getExpressionConstantBoolAccess().getRule();
	}

	//ExpressionConstantInt Expression:
	//	value=LONG;
	public ExpressionConstantIntElements getExpressionConstantIntAccess() {
		// The integer constant rule, at position 2 of the primary choice.
		return pExpressionConstantInt;
	}
	
	public ParserRule getExpressionConstantIntRule() {
		return getExpressionConstantIntAccess().getRule();
	}

	//ExpressionConstantReal Expression:
	//	value=DOUBLE;
	public ExpressionConstantRealElements getExpressionConstantRealAccess() {
		// The real constant rule, at position 3 of the primary choice.
		return pExpressionConstantReal;
	}
	
	public ParserRule getExpressionConstantRealRule() {
		return getExpressionConstantRealAccess().getRule();
	}

	//ExpressionConstantString Expression:
	//	value=STRING;
	public ExpressionConstantStringElements getExpressionConstantStringAccess() {
		// The string constant rule, at position 4 of the primary choice.
		return pExpressionConstantString;
	}
	
	public ParserRule getExpressionConstantStringRule() {
		return getExpressionConstantStringAccess().getRule();
	}

	//ExpressionEnumLiteral Expression:
	//	type=[EnumTypeDecl] "::" literal=[EnumElement];
	public ExpressionEnumLiteralElements getExpressionEnumLiteralAccess() {
		// The enum literal rule, at position 5 of the primary choice.
		return pExpressionEnumLiteral;
	}
	
	public ParserRule getExpressionEnumLiteralRule() {
		return getExpressionEnumLiteralAccess().getRule();
	}

	//ExpressionNullLiteral Expression:
	//	{ExpressionNullLiteral}
	//	"null";
	public ExpressionNullLiteralElements getExpressionNullLiteralAccess() {
		// The null literal rule, at position 6 of the primary choice.
		return pExpressionNullLiteral;
	}
	
	public ParserRule getExpressionNullLiteralRule() {
		return getExpressionNullLiteralAccess().getRule();
	}

	//ExpressionVariable Expression:
	//	variable=[Variable];
	public ExpressionVariableElements getExpressionVariableAccess() {
		// The variable reference rule, at position 7 of the primary choice.
		return pExpressionVariable;
	}
	
	public ParserRule getExpressionVariableRule() {
		return getExpressionVariableAccess().getRule();
	}

	//ExpressionRecord Expression:
	//	type=[RecordTypeDecl] "{" fields+=Field ("," fields+=Field)* "}";
	public ExpressionRecordElements getExpressionRecordAccess() {
		// The record literal rule, at position 8 of the primary choice.
		return pExpressionRecord;
	}
	
	public ParserRule getExpressionRecordRule() {
		return getExpressionRecordAccess().getRule();
	}

	//Field:
	//	recordField=[RecordField] "=" exp=Expression;
	public FieldElements getFieldAccess() {
		// The record field entry rule, called from the record literal's positions 2 and 3.
		return pField;
	}
	
	public ParserRule getFieldRule() {
		return getFieldAccess().getRule();
	}

	//ExpressionAny Expression:
	//	{ExpressionAny}
	//	"*";
	public ExpressionAnyElements getExpressionAnyAccess() {
		// The wildcard rule, at position 9 of the primary choice.
		return pExpressionAny;
	}
	
	public ParserRule getExpressionAnyRule() {
		return getExpressionAnyAccess().getRule();
	}

	//ExpressionTypeAnnotated Expression:
	//	TypeAnnotation
	//	({ExpressionVectorTypeAnnotation} "[" (elements+=Expression ("," elements+=Expression)*)? "]" |
	//	{ExpressionMapTypeAnnotation} "{" (pairs+=Pair ("," pairs+=Pair)*)? "}");
	public ExpressionTypeAnnotatedElements getExpressionTypeAnnotatedAccess() {
		// The typed collection rule, the last alternative of the primary choice.
		return pExpressionTypeAnnotated;
	}
	
	public ParserRule getExpressionTypeAnnotatedRule() {
		return getExpressionTypeAnnotatedAccess().getRule();
	}

	//TypeAnnotation Expression:
	//	"<" type=Type ">";
	public TypeAnnotationElements getTypeAnnotationAccess() {
		// The type prefix rule, called at position 0 of the typed collection rule.
		return pTypeAnnotation;
	}
	
	public ParserRule getTypeAnnotationRule() {
		return getTypeAnnotationAccess().getRule();
	}

	//Pair:
	//	key=Expression "->" value=Expression;
	public PairElements getPairAccess() {
		// The pair rule, called from the map branch of the typed collection rule.
		return pPair;
	}
	
	public ParserRule getPairRule() {
		return getPairAccess().getRule();
	}

	//ExpressionTernary Expression:
	//	{ExpressionTernary} left=Expression middle=Expression right=Expression;
	public ExpressionTernaryElements getExpressionTernaryAccess() {
		// Returns the finder for the three-operand rule built only from assignments.
		return pExpressionTernary;
	}
	
	public ParserRule getExpressionTernaryRule() {
		return getExpressionTernaryAccess().getRule();
	}

	//ConcreteExpressionTernary Expression:
	//	{ExpressionConditional};
	public ConcreteExpressionTernaryElements getConcreteExpressionTernaryAccess() {
		// Returns the finder for the rule made of the single conditional action.
		return pConcreteExpressionTernary;
	}
	
	public ParserRule getConcreteExpressionTernaryRule() {
		return getConcreteExpressionTernaryAccess().getRule();
	}

	//ExpressionBinary Expression:
	//	{ExpressionBinary};
	public ExpressionBinaryElements getExpressionBinaryAccess() {
		// Returns the finder for the lone ExpressionBinary action rule.
		return pExpressionBinary;
	}
	
	public ParserRule getExpressionBinaryRule() {
		return getExpressionBinaryAccess().getRule();
	}

	//ConcreteExpressionBinary Expression:
	//	{ExpressionAnd} | {ExpressionOr} | {ExpressionEqual} | {ExpressionNEqual} | {ExpressionGeq} | {ExpressionGreater} |
	//	{ExpressionLeq} | {ExpressionLess} | {ExpressionAddition} | {ExpressionSubtraction} | {ExpressionMultiply} |
	//	{ExpressionDivision} | {ExpressionMaximum} | {ExpressionMinimum} | {ExpressionModulo} | {ExpressionPower} |
	//	{ExpressionNullCoalescing};
	public ConcreteExpressionBinaryElements getConcreteExpressionBinaryAccess() {
		// Returns the finder for the seventeen binary actions, whose positions follow the operator
		// order of levels 1 to 6.
		return pConcreteExpressionBinary;
	}
	
	public ParserRule getConcreteExpressionBinaryRule() {
		return getConcreteExpressionBinaryAccess().getRule();
	}

	//ExpressionUnary Expression:
	//	{ExpressionUnary};
	public ExpressionUnaryElements getExpressionUnaryAccess() {
		// Returns the finder for the lone ExpressionUnary action rule.
		return pExpressionUnary;
	}
	
	public ParserRule getExpressionUnaryRule() {
		return getExpressionUnaryAccess().getRule();
	}

	//ConcreteExpressionUnary Expression:
	//	{ExpressionNot}
	//	| {ExpressionMinus}
	//	| {ExpressionPlus}
	//	| {ExpressionBracket};
	public ConcreteExpressionUnaryElements getConcreteExpressionUnaryAccess() {
		// Returns the finder for the four unary actions.
		return pConcreteExpressionUnary;
	}
	
	public ParserRule getConcreteExpressionUnaryRule() {
		return getConcreteExpressionUnaryAccess().getRule();
	}

	/**
	 * Forwarded to the types grammar. The returned finder belongs to the injected
	 * TypesGrammarAccess, so its nodes come from that grammar's rule, not from this grammar's.
	 */
	public TypesGrammarAccess.TypesModelElements getTypesModelAccess() {
		return gaTypes.getTypesModelAccess();
	}
	
	/**
	 * Unlike the local rules, each forwarded rule getter asks the delegate again on every call
	 * instead of caching the result here.
	 */
	public ParserRule getTypesModelRule() {
		return getTypesModelAccess().getRule();
	}

	/**
	 * Carries a Types prefix because getNamedElementAccess already returns this grammar's own
	 * NamedElement rule, which widens the base one.
	 */
	public TypesGrammarAccess.NamedElementElements getTypesNamedElementAccess() {
		return gaTypes.getNamedElementAccess();
	}
	
	public ParserRule getTypesNamedElementRule() {
		return getTypesNamedElementAccess().getRule();
	}

	/**
	 * TypeDecl is the rule behind the root model's types list.
	 */
	public TypesGrammarAccess.TypeDeclElements getTypeDeclAccess() {
		return gaTypes.getTypeDeclAccess();
	}
	
	public ParserRule getTypeDeclRule() {
		return getTypeDeclAccess().getRule();
	}

	/**
	 * Forwarded as-is; no local rule shown here calls it directly.
	 */
	public TypesGrammarAccess.NameSpaceElements getNameSpaceAccess() {
		return gaTypes.getNameSpaceAccess();
	}
	
	public ParserRule getNameSpaceRule() {
		return getNameSpaceAccess().getRule();
	}

	public TypesGrammarAccess.QualifiedNameElements getQualifiedNameAccess() {
		return gaTypes.getQualifiedNameAccess();
	}
	
	public ParserRule getQualifiedNameRule() {
		return getQualifiedNameAccess().getRule();
	}

	public TypesGrammarAccess.QualifiedNameWithWildcardElements getQualifiedNameWithWildcardAccess() {
		return gaTypes.getQualifiedNameWithWildcardAccess();
	}
	
	public ParserRule getQualifiedNameWithWildcardRule() {
		return getQualifiedNameWithWildcardAccess().getRule();
	}

	public TypesGrammarAccess.SimpleTypeDeclElements getSimpleTypeDeclAccess() {
		return gaTypes.getSimpleTypeDeclAccess();
	}
	
	public ParserRule getSimpleTypeDeclRule() {
		return getSimpleTypeDeclAccess().getRule();
	}

	/**
	 * EnumTypeDecl is the target type of the left side of an enum literal.
	 */
	public TypesGrammarAccess.EnumTypeDeclElements getEnumTypeDeclAccess() {
		return gaTypes.getEnumTypeDeclAccess();
	}
	
	public ParserRule getEnumTypeDeclRule() {
		return getEnumTypeDeclAccess().getRule();
	}

	public TypesGrammarAccess.EIntegerObjectElements getEIntegerObjectAccess() {
		return gaTypes.getEIntegerObjectAccess();
	}
	
	public ParserRule getEIntegerObjectRule() {
		return getEIntegerObjectAccess().getRule();
	}

	/**
	 * EnumElement is the target type of the right side of an enum literal.
	 */
	public TypesGrammarAccess.EnumElementElements getEnumElementAccess() {
		return gaTypes.getEnumElementAccess();
	}
	
	public ParserRule getEnumElementRule() {
		return getEnumElementAccess().getRule();
	}

	/**
	 * RecordTypeDecl is the target type of the record literal's leading reference.
	 */
	public TypesGrammarAccess.RecordTypeDeclElements getRecordTypeDeclAccess() {
		return gaTypes.getRecordTypeDeclAccess();
	}
	
	public ParserRule getRecordTypeDeclRule() {
		return getRecordTypeDeclAccess().getRule();
	}

	/**
	 * RecordField is the target type of both level-8 field access and record literal field
	 * entries.
	 */
	public TypesGrammarAccess.RecordFieldElements getRecordFieldAccess() {
		return gaTypes.getRecordFieldAccess();
	}
	
	public ParserRule getRecordFieldRule() {
		return getRecordFieldAccess().getRule();
	}

	public TypesGrammarAccess.VectorTypeDeclElements getVectorTypeDeclAccess() {
		return gaTypes.getVectorTypeDeclAccess();
	}
	
	public ParserRule getVectorTypeDeclRule() {
		return getVectorTypeDeclAccess().getRule();
	}

	public TypesGrammarAccess.MapTypeDeclElements getMapTypeDeclAccess() {
		return gaTypes.getMapTypeDeclAccess();
	}
	
	public ParserRule getMapTypeDeclRule() {
		return getMapTypeDeclAccess().getRule();
	}

	public TypesGrammarAccess.GenericsTypeParamBaseElements getGenericsTypeParamBaseAccess() {
		return gaTypes.getGenericsTypeParamBaseAccess();
	}
	
	public ParserRule getGenericsTypeParamBaseRule() {
		return getGenericsTypeParamBaseAccess().getRule();
	}

	/**
	 * GenericsTypeParam fills the typeParams list of a function declaration.
	 */
	public TypesGrammarAccess.GenericsTypeParamElements getGenericsTypeParamAccess() {
		return gaTypes.getGenericsTypeParamAccess();
	}
	
	public ParserRule getGenericsTypeParamRule() {
		return getGenericsTypeParamAccess().getRule();
	}

	/**
	 * Type is used by Variable, FunctionParam, the function return type and the type annotation
	 * prefix.
	 */
	public TypesGrammarAccess.TypeElements getTypeAccess() {
		return gaTypes.getTypeAccess();
	}
	
	public ParserRule getTypeRule() {
		return getTypeAccess().getRule();
	}

	public TypesGrammarAccess.TypeFRElements getTypeFRAccess() {
		return gaTypes.getTypeFRAccess();
	}
	
	public ParserRule getTypeFRRule() {
		return getTypeFRAccess().getRule();
	}

	public TypesGrammarAccess.MapTypeConstructorElements getMapTypeConstructorAccess() {
		return gaTypes.getMapTypeConstructorAccess();
	}
	
	public ParserRule getMapTypeConstructorRule() {
		return getMapTypeConstructorAccess().getRule();
	}

	public TypesGrammarAccess.VectorTypeConstructorElements getVectorTypeConstructorAccess() {
		return gaTypes.getVectorTypeConstructorAccess();
	}
	
	public ParserRule getVectorTypeConstructorRule() {
		return getVectorTypeConstructorAccess().getRule();
	}

	public TypesGrammarAccess.TypeReferenceElements getTypeReferenceAccess() {
		return gaTypes.getTypeReferenceAccess();
	}
	
	public ParserRule getTypeReferenceRule() {
		return getTypeReferenceAccess().getRule();
	}

	public TypesGrammarAccess.DimensionElements getDimensionAccess() {
		return gaTypes.getDimensionAccess();
	}
	
	public ParserRule getDimensionRule() {
		return getDimensionAccess().getRule();
	}

	public TypesGrammarAccess.TypeObjectElements getTypeObjectAccess() {
		return gaTypes.getTypeObjectAccess();
	}
	
	public ParserRule getTypeObjectRule() {
		return getTypeObjectAccess().getRule();
	}

	/**
	 * Forwarded to the base grammar. Base rules come after the types rules, in the same
	 * access-then-rule pairs.
	 */
	public BaseGrammarAccess.BaseModelElements getBaseModelAccess() {
		return gaBase.getBaseModelAccess();
	}
	
	public ParserRule getBaseModelRule() {
		return getBaseModelAccess().getRule();
	}

	public BaseGrammarAccess.BaseTableElements getBaseTableAccess() {
		return gaBase.getBaseTableAccess();
	}
	
	public ParserRule getBaseTableRule() {
		return getBaseTableAccess().getRule();
	}

	/**
	 * ModelContainer is the type the root ExpressionModel rule is declared to return.
	 */
	public BaseGrammarAccess.ModelContainerElements getModelContainerAccess() {
		return gaBase.getModelContainerAccess();
	}
	
	public ParserRule getModelContainerRule() {
		return getModelContainerAccess().getRule();
	}

	/**
	 * Import is the rule behind the root model's imports list, which must come before any
	 * declaration.
	 */
	public BaseGrammarAccess.ImportElements getImportAccess() {
		return gaBase.getImportAccess();
	}
	
	public ParserRule getImportRule() {
		return getImportAccess().getRule();
	}

	/**
	 * Annotations is the unassigned call at the start of Variable, FunctionDecl and FunctionParam.
	 */
	public BaseGrammarAccess.AnnotationsElements getAnnotationsAccess() {
		return gaBase.getAnnotationsAccess();
	}
	
	public ParserRule getAnnotationsRule() {
		return getAnnotationsAccess().getRule();
	}

	public BaseGrammarAccess.AnnotationElements getAnnotationAccess() {
		return gaBase.getAnnotationAccess();
	}
	
	public ParserRule getAnnotationRule() {
		return getAnnotationAccess().getRule();
	}

	public BaseGrammarAccess.AnnotationParamElements getAnnotationParamAccess() {
		return gaBase.getAnnotationParamAccess();
	}
	
	public ParserRule getAnnotationParamRule() {
		return getAnnotationParamAccess().getRule();
	}

	public BaseGrammarAccess.DefaultAnnotationParamElements getDefaultAnnotationParamAccess() {
		return gaBase.getDefaultAnnotationParamAccess();
	}
	
	public ParserRule getDefaultAnnotationParamRule() {
		return getDefaultAnnotationParamAccess().getRule();
	}

	public BaseGrammarAccess.AnnotationValueElements getAnnotationValueAccess() {
		return gaBase.getAnnotationValueAccess();
	}
	
	public ParserRule getAnnotationValueRule() {
		return getAnnotationValueAccess().getRule();
	}

	public BaseGrammarAccess.TableElements getTableAccess() {
		return gaBase.getTableAccess();
	}
	
	public ParserRule getTableRule() {
		return getTableAccess().getRule();
	}

	public BaseGrammarAccess.TableRowElements getTableRowAccess() {
		return gaBase.getTableRowAccess();
	}
	
	public ParserRule getTableRowRule() {
		return getTableRowAccess().getRule();
	}

	/**
	 * BOOL is the parser rule that reads the boolean constant's value.
	 */
	public BaseGrammarAccess.BOOLElements getBOOLAccess() {
		return gaBase.getBOOLAccess();
	}
	
	public ParserRule getBOOLRule() {
		return getBOOLAccess().getRule();
	}

	/**
	 * DOUBLE is the parser rule that reads the real constant's value.
	 */
	public BaseGrammarAccess.DOUBLEElements getDOUBLEAccess() {
		return gaBase.getDOUBLEAccess();
	}
	
	public ParserRule getDOUBLERule() {
		return getDOUBLEAccess().getRule();
	}

	/**
	 * LONG is the parser rule that reads the integer constant's value.
	 */
	public BaseGrammarAccess.LONGElements getLONGAccess() {
		return gaBase.getLONGAccess();
	}
	
	public ParserRule getLONGRule() {
		return getLONGAccess().getRule();
	}

	/**
	 * A terminal rule of the base grammar, so it is returned as a TerminalRule with no element
	 * finder.
	 */
	public TerminalRule getANNOTATION_IDRule() {
		return gaBase.getANNOTATION_IDRule();
	} 

	/**
	 * Also a base-grammar terminal, forwarded the same way.
	 */
	public TerminalRule getTABLE_CELLRule() {
		return gaBase.getTABLE_CELLRule();
	} 

	/**
	 * ID reads every name in the local rules and every identifier written for a cross-reference.
	 */
	public TerminalRule getIDRule() {
		return gaTerminals.getIDRule();
	} 

	/**
	 * INT is forwarded for completeness; the integer constant in this grammar reads LONG instead.
	 */
	public TerminalRule getINTRule() {
		return gaTerminals.getINTRule();
	} 

	/**
	 * STRING is the terminal that reads the string constant's value.
	 */
	public TerminalRule getSTRINGRule() {
		return gaTerminals.getSTRINGRule();
	} 

	/**
	 * The comment and whitespace terminals are forwarded from the common terminals, like ID.
	 */
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	} 

	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	} 

	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 

	/**
	 * The catch-all terminal from the common terminals, forwarded like the others.
	 */
	public TerminalRule getANY_OTHERRule() {
		return gaTerminals.getANY_OTHERRule();
	} 
}

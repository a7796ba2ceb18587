/*
 * Gives typed access to the parser rules of the Types grammar, down to each keyword, assignment,
 * rule call and cross reference, so other code can name grammar elements without searching the
 * grammar model itself. The constructor first resolves the grammar from the injected provider and
 * then builds one inner finder per local rule. Each finder looks its rule up by qualified name
 * once and caches the rule's nested elements in final fields by reading eContents at fixed
 * positions. The outer class returns each finder from a getXAccess method and each rule from a
 * matching getXRule method that goes through that finder. Rules and terminals owned by the base
 * grammar or the standard terminals are not looked up here; those getters forward to the injected
 * BaseGrammarAccess and TerminalsGrammarAccess. All lookups happen during construction, so every
 * later call is a plain field read.
 */
package nl.zenderix.xtext.types.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import nl.zenderix.xtext.common.lang.services.BaseGrammarAccess;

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
 * Guice singleton scope gives one instance per injector, so the rule lookups run once and every
 * caller in that injector shares the cached elements; every field here is final and set only
 * during construction.
 */
@Singleton
public class TypesGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	/**
	 * Finder for the root rule. Java fills its fields in declaration order, so each field can read
	 * the one above it: cGroup must be set before the action and the assignments are taken from
	 * it. Body positions are 0 for the {TypesModel} action, 1 for imports and 2 for types.
	 */
	public class TypesModelElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		/**
		 * The string must equal the grammar name plus the rule name exactly; if no such rule is
		 * found there is no body to read, and building the whole access object fails.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.TypesModel");
		/**
		 * Position 1 of the rule's contents holds its body and position 0 is skipped. The cast to
		 * Group requires the body to be a sequence; if the rule is reshaped, for example into
		 * alternatives, this cast throws ClassCastException while the outer constructor runs.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Both lists below are starred, so input with no imports and no declarations still
		 * matches; this action at position 0 is what creates the TypesModel object in that case.
		 */
		private final Action cTypesModelAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * Field names encode the path of 0-based positions from the body: the suffix _1 is child 1
		 * of cGroup, and the RuleCall below, suffixed _1_0, is child 0 inside that assignment.
		 */
		private final Assignment cImportsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The assignment's only child is the call to Import at position 0; each match is appended
		 * to imports in source order.
		 */
		private final RuleCall cImportsImportParserRuleCall_1_0 = (RuleCall)cImportsAssignment_1.eContents().get(0);
		private final Assignment cTypesAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cTypesTypeDeclParserRuleCall_2_0 = (RuleCall)cTypesAssignment_2.eContents().get(0);
		
		//TypesModel:
		//	{TypesModel}
		//	imports+=Import*
		//	types+=TypeDecl*;
		@Override public ParserRule getRule() { return rule; }

		//{TypesModel}
		//imports+=Import*
		//types+=TypeDecl*
		public Group getGroup() { return cGroup; }

		//{TypesModel}
		public Action getTypesModelAction_0() { return cTypesModelAction_0; }

		//imports+=Import*
		public Assignment getImportsAssignment_1() { return cImportsAssignment_1; }

		//Import
		public RuleCall getImportsImportParserRuleCall_1_0() { return cImportsImportParserRuleCall_1_0; }

		//types+=TypeDecl*
		public Assignment getTypesAssignment_2() { return cTypesAssignment_2; }

		//TypeDecl
		public RuleCall getTypesTypeDeclParserRuleCall_2_0() { return cTypesTypeDeclParserRuleCall_2_0; }
	}

	/**
	 * Finder for a rule that is a pure choice among three rules and assigns nothing itself.
	 * Alternatives are fixed by position: 0 EnumElement, 1 RecordField, 2 TypeDecl.
	 */
	public class NamedElementElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.NamedElement");
		/**
		 * Every child is cast to RuleCall, so reordering the choices in the grammar raises no
		 * error here but silently changes which rule each getter below returns.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEnumElementParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cRecordFieldParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cTypeDeclParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		
		//NamedElement:
		//	EnumElement | RecordField | TypeDecl;
		@Override public ParserRule getRule() { return rule; }

		//EnumElement | RecordField | TypeDecl
		public Alternatives getAlternatives() { return cAlternatives; }

		//EnumElement
		public RuleCall getEnumElementParserRuleCall_0() { return cEnumElementParserRuleCall_0; }

		//RecordField
		public RuleCall getRecordFieldParserRuleCall_1() { return cRecordFieldParserRuleCall_1; }

		//TypeDecl
		public RuleCall getTypeDeclParserRuleCall_2() { return cTypeDeclParserRuleCall_2; }
	}

	/**
	 * Finder for the choice among the five kinds of type declaration, held at positions 0 to 4 in
	 * the order enum, simple, record, vector, map.
	 */
	public class TypeDeclElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.TypeDecl");
		/**
		 * Since all five children are cast to RuleCall, construction checks only that there are at
		 * least five of them, through get(4), which would throw IndexOutOfBoundsException
		 * otherwise.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEnumTypeDeclParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cSimpleTypeDeclParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cRecordTypeDeclParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		private final RuleCall cVectorTypeDeclParserRuleCall_3 = (RuleCall)cAlternatives.eContents().get(3);
		private final RuleCall cMapTypeDeclParserRuleCall_4 = (RuleCall)cAlternatives.eContents().get(4);
		
		//TypeDecl:
		//	EnumTypeDecl | SimpleTypeDecl | RecordTypeDecl | VectorTypeDecl | MapTypeDecl;
		@Override public ParserRule getRule() { return rule; }

		//EnumTypeDecl | SimpleTypeDecl | RecordTypeDecl | VectorTypeDecl | MapTypeDecl
		public Alternatives getAlternatives() { return cAlternatives; }

		//EnumTypeDecl
		public RuleCall getEnumTypeDeclParserRuleCall_0() { return cEnumTypeDeclParserRuleCall_0; }

		//SimpleTypeDecl
		public RuleCall getSimpleTypeDeclParserRuleCall_1() { return cSimpleTypeDeclParserRuleCall_1; }

		//RecordTypeDecl
		public RuleCall getRecordTypeDeclParserRuleCall_2() { return cRecordTypeDeclParserRuleCall_2; }

		//VectorTypeDecl
		public RuleCall getVectorTypeDeclParserRuleCall_3() { return cVectorTypeDeclParserRuleCall_3; }

		//MapTypeDecl
		public RuleCall getMapTypeDeclParserRuleCall_4() { return cMapTypeDeclParserRuleCall_4; }
	}

	/**
	 * Finder for a namespace import such as `using a.b.*`: the 'using' keyword sits at position 0
	 * and the assignment of the wildcard name to importedNamespace at position 1.
	 */
	public class NameSpaceElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.NameSpace");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cUsingKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cImportedNamespaceAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The called rule requires the trailing '.*', so `using a.b` without it does not match
		 * this rule.
		 */
		private final RuleCall cImportedNamespaceQualifiedNameWithWildcardParserRuleCall_1_0 = (RuleCall)cImportedNamespaceAssignment_1.eContents().get(0);
		
		//NameSpace:
		//	'using' importedNamespace=QualifiedNameWithWildcard;
		@Override public ParserRule getRule() { return rule; }

		//'using' importedNamespace=QualifiedNameWithWildcard
		public Group getGroup() { return cGroup; }

		//'using'
		public Keyword getUsingKeyword_0() { return cUsingKeyword_0; }

		//importedNamespace=QualifiedNameWithWildcard
		public Assignment getImportedNamespaceAssignment_1() { return cImportedNamespaceAssignment_1; }

		//QualifiedNameWithWildcard
		public RuleCall getImportedNamespaceQualifiedNameWithWildcardParserRuleCall_1_0() { return cImportedNamespaceQualifiedNameWithWildcardParserRuleCall_1_0; }
	}

	/**
	 * Finder for dotted names: one ID followed by zero or more '.' ID pairs, so `a`, `a.b` and
	 * `a.b.c` all match; the repeated pair is the nested group at position 1.
	 */
	public class QualifiedNameElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.QualifiedName");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cIDTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		/**
		 * The nested group's children are the '.' keyword at 0 and the following ID call at 1.
		 * Every part of this rule is a keyword or a terminal call with no assignment, so it sets
		 * no features.
		 */
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Keyword cFullStopKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final RuleCall cIDTerminalRuleCall_1_1 = (RuleCall)cGroup_1.eContents().get(1);
		
		//QualifiedName:
		//	ID ('.' ID)*;
		@Override public ParserRule getRule() { return rule; }

		//ID ('.' ID)*
		public Group getGroup() { return cGroup; }

		//ID
		public RuleCall getIDTerminalRuleCall_0() { return cIDTerminalRuleCall_0; }

		//('.' ID)*
		public Group getGroup_1() { return cGroup_1; }

		//'.'
		public Keyword getFullStopKeyword_1_0() { return cFullStopKeyword_1_0; }

		//ID
		public RuleCall getIDTerminalRuleCall_1_1() { return cIDTerminalRuleCall_1_1; }
	}

	/**
	 * Finder for a dotted name that must end in the wildcard; for `a.b.*` the QualifiedName call
	 * at 0 covers `a.b` and position 1 matches '.*'.
	 */
	public class QualifiedNameWithWildcardElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.QualifiedNameWithWildcard");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cQualifiedNameParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		/**
		 * '.*' is one keyword here, not a '.' followed by a '*', so it appears as a single Keyword
		 * element.
		 */
		private final Keyword cFullStopAsteriskKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//QualifiedNameWithWildcard:
		//	QualifiedName '.*';
		@Override public ParserRule getRule() { return rule; }

		//QualifiedName '.*'
		public Group getGroup() { return cGroup; }

		//QualifiedName
		public RuleCall getQualifiedNameParserRuleCall_0() { return cQualifiedNameParserRuleCall_0; }

		//'.*'
		public Keyword getFullStopAsteriskKeyword_1() { return cFullStopAsteriskKeyword_1; }
	}

	/**
	 * Finder for a named simple type that may name another simple type as its base, e.g. `type
	 * Meters based on Length` after the annotations; the base part is the optional group at
	 * position 3.
	 */
	public class SimpleTypeDeclElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.SimpleTypeDecl");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cTypeKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall)cNameAssignment_2.eContents().get(0);
		/**
		 * Optional group; when it is absent, base is not assigned. Its children are 'based' at 0,
		 * 'on' at 1 and the base assignment at 2, which is why the cross reference below is
		 * reached along the path 3_2_0.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cBasedKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Keyword cOnKeyword_3_1 = (Keyword)cGroup_3.eContents().get(1);
		private final Assignment cBaseAssignment_3_2 = (Assignment)cGroup_3.eContents().get(2);
		/**
		 * The assignment holds a cross reference rather than a rule call: the parser keeps the
		 * written name and the target is found later by linking. Its declared type is
		 * SimpleTypeDecl, so only declarations of that type are valid targets.
		 */
		private final CrossReference cBaseSimpleTypeDeclCrossReference_3_2_0 = (CrossReference)cBaseAssignment_3_2.eContents().get(0);
		/**
		 * The ID call that spells the reference is child 1 of the CrossReference; child 0 is
		 * skipped, as with the rule body.
		 */
		private final RuleCall cBaseSimpleTypeDeclIDTerminalRuleCall_3_2_0_1 = (RuleCall)cBaseSimpleTypeDeclCrossReference_3_2_0.eContents().get(1);
		
		//SimpleTypeDecl:
		//	Annotations 'type' name=ID ('based' 'on' base=[SimpleTypeDecl])?;
		@Override public ParserRule getRule() { return rule; }

		//Annotations 'type' name=ID ('based' 'on' base=[SimpleTypeDecl])?
		public Group getGroup() { return cGroup; }

		//Annotations
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//'type'
		public Keyword getTypeKeyword_1() { return cTypeKeyword_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//('based' 'on' base=[SimpleTypeDecl])?
		public Group getGroup_3() { return cGroup_3; }

		//'based'
		public Keyword getBasedKeyword_3_0() { return cBasedKeyword_3_0; }

		//'on'
		public Keyword getOnKeyword_3_1() { return cOnKeyword_3_1; }

		//base=[SimpleTypeDecl]
		public Assignment getBaseAssignment_3_2() { return cBaseAssignment_3_2; }

		//[SimpleTypeDecl]
		public CrossReference getBaseSimpleTypeDeclCrossReference_3_2_0() { return cBaseSimpleTypeDeclCrossReference_3_2_0; }

		//ID
		public RuleCall getBaseSimpleTypeDeclIDTerminalRuleCall_3_2_0_1() { return cBaseSimpleTypeDeclIDTerminalRuleCall_3_2_0_1; }
	}

	/**
	 * Finder for an enum declaration such as `enum Color { RED GREEN = 2 }`, leaving annotations
	 * aside: literals are repeated EnumElement calls between the braces with no separator, and the
	 * braces may enclose none.
	 */
	public class EnumTypeDeclElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.EnumTypeDecl");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cEnumKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall)cNameAssignment_2.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		/**
		 * Starred assignment at position 4: each parsed EnumElement is appended to literals in
		 * source order, and the grammar itself does not reject two literals with the same name.
		 */
		private final Assignment cLiteralsAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cLiteralsEnumElementParserRuleCall_4_0 = (RuleCall)cLiteralsAssignment_4.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_5 = (Keyword)cGroup.eContents().get(5);
		
		//EnumTypeDecl:
		//	Annotations 'enum' name=ID '{' literals+=EnumElement* '}';
		@Override public ParserRule getRule() { return rule; }

		//Annotations 'enum' name=ID '{' literals+=EnumElement* '}'
		public Group getGroup() { return cGroup; }

		//Annotations
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//'enum'
		public Keyword getEnumKeyword_1() { return cEnumKeyword_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_3() { return cLeftCurlyBracketKeyword_3; }

		//literals+=EnumElement*
		public Assignment getLiteralsAssignment_4() { return cLiteralsAssignment_4; }

		//EnumElement
		public RuleCall getLiteralsEnumElementParserRuleCall_4_0() { return cLiteralsEnumElementParserRuleCall_4_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_5() { return cRightCurlyBracketKeyword_5; }
	}

	/**
	 * Finder for one enum literal: annotations, a name, and an optional '=' with an integer, e.g.
	 * `GREEN = 2`; when the group at position 2 is absent, no value is assigned.
	 */
	public class EnumElementElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.EnumElement");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cEqualsSignKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Assignment cValueAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		/**
		 * The value comes from the EIntegerObject rule, which is a single INT call, so only a run
		 * of digits matches here; a negative literal such as `-1` does not.
		 */
		private final RuleCall cValueEIntegerObjectParserRuleCall_2_1_0 = (RuleCall)cValueAssignment_2_1.eContents().get(0);
		
		//EnumElement:
		//	Annotations name=ID ('=' value=EIntegerObject)?;
		@Override public ParserRule getRule() { return rule; }

		//Annotations name=ID ('=' value=EIntegerObject)?
		public Group getGroup() { return cGroup; }

		//Annotations
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//('=' value=EIntegerObject)?
		public Group getGroup_2() { return cGroup_2; }

		//'='
		public Keyword getEqualsSignKeyword_2_0() { return cEqualsSignKeyword_2_0; }

		//value=EIntegerObject
		public Assignment getValueAssignment_2_1() { return cValueAssignment_2_1; }

		//EIntegerObject
		public RuleCall getValueEIntegerObjectParserRuleCall_2_1_0() { return cValueEIntegerObjectParserRuleCall_2_1_0; }
	}

	/**
	 * Finder for a rule whose body is one INT terminal call stored directly at position 1 with no
	 * group around it, so this finder has no getGroup.
	 */
	public class EIntegerObjectElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.EIntegerObject");
		private final RuleCall cINTTerminalRuleCall = (RuleCall)rule.eContents().get(1);
		
		//EIntegerObject:
		//	INT;
		@Override public ParserRule getRule() { return rule; }

		//INT
		public RuleCall getINTTerminalRuleCall() { return cINTTerminalRuleCall; }
	}

	/**
	 * Finder for a record declaration, e.g. `record Point extends Base { Int x, Int y }` after the
	 * annotations: an optional parent reference at position 3 and an optional comma-separated
	 * field list at position 5, both inside the group.
	 */
	public class RecordTypeDeclElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.RecordTypeDecl");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cRecordKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall)cNameAssignment_2.eContents().get(0);
		/**
		 * Optional inheritance group; parent is a cross reference whose declared type is
		 * RecordTypeDecl, so the parser stores only the written name and linking finds the record.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cExtendsKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Assignment cParentAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final CrossReference cParentRecordTypeDeclCrossReference_3_1_0 = (CrossReference)cParentAssignment_3_1.eContents().get(0);
		/**
		 * Path 3_1_0_1 reads: group child 3, its child 1 (the parent assignment), the cross
		 * reference at 0 inside it, and the ID call at 1 inside that.
		 */
		private final RuleCall cParentRecordTypeDeclIDTerminalRuleCall_3_1_0_1 = (RuleCall)cParentRecordTypeDeclCrossReference_3_1_0.eContents().get(1);
		private final Keyword cLeftCurlyBracketKeyword_4 = (Keyword)cGroup.eContents().get(4);
		/**
		 * Optional field list holding a first field at 0 and a repeated comma group at 1, so `{}`
		 * and `{ Int x }` both match but a trailing comma as in `{ Int x, }` does not.
		 */
		private final Group cGroup_5 = (Group)cGroup.eContents().get(5);
		private final Assignment cFieldsAssignment_5_0 = (Assignment)cGroup_5.eContents().get(0);
		private final RuleCall cFieldsRecordFieldParserRuleCall_5_0_0 = (RuleCall)cFieldsAssignment_5_0.eContents().get(0);
		/**
		 * Repeated group for the second and later fields; both field assignments append to the
		 * same fields list, so its order is the source order, e.g. `Int x, Int y` gives [x, y].
		 */
		private final Group cGroup_5_1 = (Group)cGroup_5.eContents().get(1);
		private final Keyword cCommaKeyword_5_1_0 = (Keyword)cGroup_5_1.eContents().get(0);
		/**
		 * This assignment and the one at path 5_0 target the same fields feature, so which grammar
		 * element produced a field depends on whether it came first in the list or later.
		 */
		private final Assignment cFieldsAssignment_5_1_1 = (Assignment)cGroup_5_1.eContents().get(1);
		private final RuleCall cFieldsRecordFieldParserRuleCall_5_1_1_0 = (RuleCall)cFieldsAssignment_5_1_1.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_6 = (Keyword)cGroup.eContents().get(6);
		
		//RecordTypeDecl:
		//	Annotations 'record' name=ID ('extends' parent=[RecordTypeDecl])? '{' (fields+=RecordField (',' fields+=RecordField)*)? '}';
		@Override public ParserRule getRule() { return rule; }

		//Annotations 'record' name=ID ('extends' parent=[RecordTypeDecl])? '{' (fields+=RecordField (',' fields+=RecordField)*)?
		// '}'
		public Group getGroup() { return cGroup; }

		//Annotations
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//'record'
		public Keyword getRecordKeyword_1() { return cRecordKeyword_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//('extends' parent=[RecordTypeDecl])?
		public Group getGroup_3() { return cGroup_3; }

		//'extends'
		public Keyword getExtendsKeyword_3_0() { return cExtendsKeyword_3_0; }

		//parent=[RecordTypeDecl]
		public Assignment getParentAssignment_3_1() { return cParentAssignment_3_1; }

		//[RecordTypeDecl]
		public CrossReference getParentRecordTypeDeclCrossReference_3_1_0() { return cParentRecordTypeDeclCrossReference_3_1_0; }

		//ID
		public RuleCall getParentRecordTypeDeclIDTerminalRuleCall_3_1_0_1() { return cParentRecordTypeDeclIDTerminalRuleCall_3_1_0_1; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_4() { return cLeftCurlyBracketKeyword_4; }

		//(fields+=RecordField (',' fields+=RecordField)*)?
		public Group getGroup_5() { return cGroup_5; }

		//fields+=RecordField
		public Assignment getFieldsAssignment_5_0() { return cFieldsAssignment_5_0; }

		//RecordField
		public RuleCall getFieldsRecordFieldParserRuleCall_5_0_0() { return cFieldsRecordFieldParserRuleCall_5_0_0; }

		//(',' fields+=RecordField)*
		public Group getGroup_5_1() { return cGroup_5_1; }

		//','
		public Keyword getCommaKeyword_5_1_0() { return cCommaKeyword_5_1_0; }

		//fields+=RecordField
		public Assignment getFieldsAssignment_5_1_1() { return cFieldsAssignment_5_1_1; }

		//RecordField
		public RuleCall getFieldsRecordFieldParserRuleCall_5_1_1_0() { return cFieldsRecordFieldParserRuleCall_5_1_1_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_6() { return cRightCurlyBracketKeyword_6; }
	}

	/**
	 * Finder for one record field: annotations, then its type through the Type rule, then its
	 * name, e.g. `map<Key, Int> lookup` or `Int[3] values`.
	 */
	public class RecordFieldElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.RecordField");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		/**
		 * type is assigned from the Type rule, so a field's type may be whichever of a plain
		 * reference, a vector constructor or a map constructor that rule chooses.
		 */
		private final Assignment cTypeAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cTypeTypeParserRuleCall_1_0 = (RuleCall)cTypeAssignment_1.eContents().get(0);
		private final Assignment cNameAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall)cNameAssignment_2.eContents().get(0);
		
		//RecordField:
		//	Annotations type=Type name=ID;
		@Override public ParserRule getRule() { return rule; }

		//Annotations type=Type name=ID
		public Group getGroup() { return cGroup; }

		//Annotations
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
	 * Finder for a named vector type, e.g. `vector Grid = Int[3][4]`: the 'vector' keyword at 1,
	 * the name at 2, '=' at 3 and the constructor at 4.
	 */
	public class VectorTypeDeclElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.VectorTypeDecl");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cVectorKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall)cNameAssignment_2.eContents().get(0);
		private final Keyword cEqualsSignKeyword_3 = (Keyword)cGroup.eContents().get(3);
		/**
		 * The constructor is assigned from a rule call rather than a cross reference, so each
		 * vector declaration holds its own VectorTypeConstructor object.
		 */
		private final Assignment cConstructorAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cConstructorVectorTypeConstructorParserRuleCall_4_0 = (RuleCall)cConstructorAssignment_4.eContents().get(0);
		
		//VectorTypeDecl:
		//	Annotations 'vector' name=ID '=' constructor=VectorTypeConstructor;
		@Override public ParserRule getRule() { return rule; }

		//Annotations 'vector' name=ID '=' constructor=VectorTypeConstructor
		public Group getGroup() { return cGroup; }

		//Annotations
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//'vector'
		public Keyword getVectorKeyword_1() { return cVectorKeyword_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//'='
		public Keyword getEqualsSignKeyword_3() { return cEqualsSignKeyword_3; }

		//constructor=VectorTypeConstructor
		public Assignment getConstructorAssignment_4() { return cConstructorAssignment_4; }

		//VectorTypeConstructor
		public RuleCall getConstructorVectorTypeConstructorParserRuleCall_4_0() { return cConstructorVectorTypeConstructorParserRuleCall_4_0; }
	}

	/**
	 * Finder for a named map type. Unlike the vector form it has no keyword of its own: after the
	 * annotations come the name at 1, '=' at 2 and the map constructor at 3, e.g. `Lookup =
	 * map<Key, Int>`, where 'map' belongs to the constructor.
	 */
	public class MapTypeDeclElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.MapTypeDecl");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAnnotationsParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cEqualsSignKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cConstructorAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cConstructorMapTypeConstructorParserRuleCall_3_0 = (RuleCall)cConstructorAssignment_3.eContents().get(0);
		
		//MapTypeDecl:
		//	Annotations name=ID '=' constructor=MapTypeConstructor;
		@Override public ParserRule getRule() { return rule; }

		//Annotations name=ID '=' constructor=MapTypeConstructor
		public Group getGroup() { return cGroup; }

		//Annotations
		public RuleCall getAnnotationsParserRuleCall_0() { return cAnnotationsParserRuleCall_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//'='
		public Keyword getEqualsSignKeyword_2() { return cEqualsSignKeyword_2; }

		//constructor=MapTypeConstructor
		public Assignment getConstructorAssignment_3() { return cConstructorAssignment_3; }

		//MapTypeConstructor
		public RuleCall getConstructorMapTypeConstructorParserRuleCall_3_0() { return cConstructorMapTypeConstructorParserRuleCall_3_0; }
	}

	/**
	 * Finder for a rule whose whole body is one call to GenericsTypeParam, stored at position 1
	 * without a group.
	 */
	public class GenericsTypeParamBaseElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.GenericsTypeParamBase");
		private final RuleCall cGenericsTypeParamParserRuleCall = (RuleCall)rule.eContents().get(1);
		
		//GenericsTypeParamBase:
		//	GenericsTypeParam;
		@Override public ParserRule getRule() { return rule; }

		//GenericsTypeParam
		public RuleCall getGenericsTypeParamParserRuleCall() { return cGenericsTypeParamParserRuleCall; }
	}

	/**
	 * Finder for a rule that is a single name assignment; the Assignment sits directly at position
	 * 1 and its ID call at 0 inside it.
	 */
	public class GenericsTypeParamElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.GenericsTypeParam");
		private final Assignment cNameAssignment = (Assignment)rule.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_0 = (RuleCall)cNameAssignment.eContents().get(0);
		
		//GenericsTypeParam:
		//	name=ID;
		@Override public ParserRule getRule() { return rule; }

		//name=ID
		public Assignment getNameAssignment() { return cNameAssignment; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_0() { return cNameIDTerminalRuleCall_0; }
	}

	/**
	 * Finder for the type used by record fields and map values: a choice held at positions 0 to 2
	 * among a reference, a vector constructor and a map constructor.
	 */
	public class TypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.Type");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cTypeReferenceParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cVectorTypeConstructorParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cMapTypeConstructorParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		
		//Type:
		//	TypeReference | VectorTypeConstructor | MapTypeConstructor;
		@Override public ParserRule getRule() { return rule; }

		//TypeReference | VectorTypeConstructor | MapTypeConstructor
		public Alternatives getAlternatives() { return cAlternatives; }

		//TypeReference
		public RuleCall getTypeReferenceParserRuleCall_0() { return cTypeReferenceParserRuleCall_0; }

		//VectorTypeConstructor
		public RuleCall getVectorTypeConstructorParserRuleCall_1() { return cVectorTypeConstructorParserRuleCall_1; }

		//MapTypeConstructor
		public RuleCall getMapTypeConstructorParserRuleCall_2() { return cMapTypeConstructorParserRuleCall_2; }
	}

	/**
	 * Finder for the shared reference rule: type is a cross reference to any TypeDecl written as
	 * an ID, so `Int` stores that name and linking later finds the declaration.
	 */
	public class TypeFRElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.TypeFR");
		private final Assignment cTypeAssignment = (Assignment)rule.eContents().get(1);
		private final CrossReference cTypeTypeDeclCrossReference_0 = (CrossReference)cTypeAssignment.eContents().get(0);
		private final RuleCall cTypeTypeDeclIDTerminalRuleCall_0_1 = (RuleCall)cTypeTypeDeclCrossReference_0.eContents().get(1);
		
		//TypeFR:
		//	type=[TypeDecl];
		@Override public ParserRule getRule() { return rule; }

		//type=[TypeDecl]
		public Assignment getTypeAssignment() { return cTypeAssignment; }

		//[TypeDecl]
		public CrossReference getTypeTypeDeclCrossReference_0() { return cTypeTypeDeclCrossReference_0; }

		//ID
		public RuleCall getTypeTypeDeclIDTerminalRuleCall_0_1() { return cTypeTypeDeclIDTerminalRuleCall_0_1; }
	}

	/**
	 * Finder for a rule whose three alternatives are bare actions; an action consumes no input and
	 * only creates an object of its type. Positions: 0 TypeDecl, 1 VectorTypeConstructor, 2
	 * MapTypeConstructor.
	 */
	public class TypeObjectElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.TypeObject");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * All three children are cast to Action, so turning any alternative into a rule call or a
		 * keyword would make construction fail here.
		 */
		private final Action cTypeDeclAction_0 = (Action)cAlternatives.eContents().get(0);
		private final Action cVectorTypeConstructorAction_1 = (Action)cAlternatives.eContents().get(1);
		private final Action cMapTypeConstructorAction_2 = (Action)cAlternatives.eContents().get(2);
		
		//TypeObject:
		//	{TypeDecl}
		//|	{VectorTypeConstructor}
		//|	{MapTypeConstructor};
		@Override public ParserRule getRule() { return rule; }

		//{TypeDecl}
		//|	{VectorTypeConstructor}
		//|	{MapTypeConstructor}
		public Alternatives getAlternatives() { return cAlternatives; }

		//{TypeDecl}
		public Action getTypeDeclAction_0() { return cTypeDeclAction_0; }

		//{VectorTypeConstructor}
		public Action getVectorTypeConstructorAction_1() { return cVectorTypeConstructorAction_1; }

		//{MapTypeConstructor}
		public Action getMapTypeConstructorAction_2() { return cMapTypeConstructorAction_2; }
	}

	/**
	 * Finder for a vector type such as `Int[3][4]`: the TypeFR call at 0 supplies the element type
	 * reference, and position 1 adds one Dimension per bracket pair. With no brackets the
	 * dimensions list stays empty, so a bare `Int` also matches this rule.
	 */
	public class VectorTypeConstructorElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.VectorTypeConstructor");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cTypeFRParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Assignment cDimensionsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Each `[n]` appends one Dimension in source order; `Int[3][4]` yields sizes 3 then 4.
		 */
		private final RuleCall cDimensionsDimensionParserRuleCall_1_0 = (RuleCall)cDimensionsAssignment_1.eContents().get(0);
		
		//VectorTypeConstructor:
		//	TypeFR dimensions+=Dimension*;
		@Override public ParserRule getRule() { return rule; }

		//TypeFR dimensions+=Dimension*
		public Group getGroup() { return cGroup; }

		//TypeFR
		public RuleCall getTypeFRParserRuleCall_0() { return cTypeFRParserRuleCall_0; }

		//dimensions+=Dimension*
		public Assignment getDimensionsAssignment_1() { return cDimensionsAssignment_1; }

		//Dimension
		public RuleCall getDimensionsDimensionParserRuleCall_1_0() { return cDimensionsDimensionParserRuleCall_1_0; }
	}

	/**
	 * Finder for one bracketed size. The {Dimension} action at 0 creates the object before '[' is
	 * read, and size at 2 is a mandatory INT, so `[0]` is accepted while `[]` and `[-1]` are not.
	 */
	public class DimensionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.Dimension");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cDimensionAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cSizeAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cSizeINTTerminalRuleCall_2_0 = (RuleCall)cSizeAssignment_2.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//Dimension:
		//	{Dimension}
		//	'[' size=INT ']';
		@Override public ParserRule getRule() { return rule; }

		//{Dimension}
		//'[' size=INT ']'
		public Group getGroup() { return cGroup; }

		//{Dimension}
		public Action getDimensionAction_0() { return cDimensionAction_0; }

		//'['
		public Keyword getLeftSquareBracketKeyword_1() { return cLeftSquareBracketKeyword_1; }

		//size=INT
		public Assignment getSizeAssignment_2() { return cSizeAssignment_2; }

		//INT
		public RuleCall getSizeINTTerminalRuleCall_2_0() { return cSizeINTTerminalRuleCall_2_0; }

		//']'
		public Keyword getRightSquareBracketKeyword_3() { return cRightSquareBracketKeyword_3; }
	}

	/**
	 * Finder for `map<K, V>`: 'map' at 0, '<' at 1, the key as an unassigned TypeFR call at 2, ','
	 * at 3, valueType at 4 and '>' at 5. The value goes through Type again, so maps can nest, e.g.
	 * `map<Key, map<Id, Int>>` puts a second MapTypeConstructor in valueType.
	 */
	public class MapTypeConstructorElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.MapTypeConstructor");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cMapKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cLessThanSignKeyword_1 = (Keyword)cGroup.eContents().get(1);
		/**
		 * The key is read through TypeFR, so it can only be a reference to a declared type, never
		 * a vector or map constructor, whereas the value at position 4 may be either.
		 */
		private final RuleCall cTypeFRParserRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final Keyword cCommaKeyword_3 = (Keyword)cGroup.eContents().get(3);
		private final Assignment cValueTypeAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cValueTypeTypeParserRuleCall_4_0 = (RuleCall)cValueTypeAssignment_4.eContents().get(0);
		private final Keyword cGreaterThanSignKeyword_5 = (Keyword)cGroup.eContents().get(5);
		
		//MapTypeConstructor:
		//	'map' '<' TypeFR ',' valueType=Type '>';
		@Override public ParserRule getRule() { return rule; }

		//'map' '<' TypeFR ',' valueType=Type '>'
		public Group getGroup() { return cGroup; }

		//'map'
		public Keyword getMapKeyword_0() { return cMapKeyword_0; }

		//'<'
		public Keyword getLessThanSignKeyword_1() { return cLessThanSignKeyword_1; }

		//TypeFR
		public RuleCall getTypeFRParserRuleCall_2() { return cTypeFRParserRuleCall_2; }

		//','
		public Keyword getCommaKeyword_3() { return cCommaKeyword_3; }

		//valueType=Type
		public Assignment getValueTypeAssignment_4() { return cValueTypeAssignment_4; }

		//Type
		public RuleCall getValueTypeTypeParserRuleCall_4_0() { return cValueTypeTypeParserRuleCall_4_0; }

		//'>'
		public Keyword getGreaterThanSignKeyword_5() { return cGreaterThanSignKeyword_5; }
	}

	/**
	 * Finder for a rule that is one call to TypeFR at position 1, with no group, action or
	 * assignment of its own.
	 */
	public class TypeReferenceElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "nl.zenderix.xtext.types.Types.TypeReference");
		private final RuleCall cTypeFRParserRuleCall = (RuleCall)rule.eContents().get(1);
		
		//TypeReference:
		//	TypeFR;
		@Override public ParserRule getRule() { return rule; }

		//TypeFR
		public RuleCall getTypeFRParserRuleCall() { return cTypeFRParserRuleCall; }
	}

	/**
	 * One cached finder per local rule; each is built once in the constructor and returned
	 * unchanged by its getXAccess method.
	 */
	private final TypesModelElements pTypesModel;
	private final NamedElementElements pNamedElement;
	private final TypeDeclElements pTypeDecl;
	private final NameSpaceElements pNameSpace;
	private final QualifiedNameElements pQualifiedName;
	private final QualifiedNameWithWildcardElements pQualifiedNameWithWildcard;
	private final SimpleTypeDeclElements pSimpleTypeDecl;
	private final EnumTypeDeclElements pEnumTypeDecl;
	private final EIntegerObjectElements pEIntegerObject;
	private final EnumElementElements pEnumElement;
	private final RecordTypeDeclElements pRecordTypeDecl;
	private final RecordFieldElements pRecordField;
	private final VectorTypeDeclElements pVectorTypeDecl;
	private final MapTypeDeclElements pMapTypeDecl;
	private final GenericsTypeParamBaseElements pGenericsTypeParamBase;
	private final GenericsTypeParamElements pGenericsTypeParam;
	private final TypeElements pType;
	private final TypeFRElements pTypeFR;
	private final MapTypeConstructorElements pMapTypeConstructor;
	private final VectorTypeConstructorElements pVectorTypeConstructor;
	private final TypeReferenceElements pTypeReference;
	private final DimensionElements pDimension;
	private final TypeObjectElements pTypeObject;
	/**
	 * Grammar found by internalFindGrammar; it is null when that search does not reach the Types
	 * grammar.
	 */
	private final Grammar grammar;

	/**
	 * Access object of the base grammar; every base-rule getter below, and the ANNOTATION_ID and
	 * TABLE_CELL terminal getters, forward to it.
	 */
	private final BaseGrammarAccess gaBase;

	/**
	 * Access object of the standard terminals; the ID, INT, STRING, comment, whitespace and
	 * ANY_OTHER getters forward to it.
	 */
	private final TerminalsGrammarAccess gaTerminals;
	/**
	 * Guice supplies all three arguments. The grammar field is assigned before any finder is
	 * built, and each finder resolves its rule in its field initialisers, so every rule lookup,
	 * and any failure from a mismatched rule name or a reshaped rule body, happens here, once.
	 */
	@Inject
	public TypesGrammarAccess(GrammarProvider grammarProvider,
		BaseGrammarAccess gaBase,
		TerminalsGrammarAccess gaTerminals) {
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaBase = gaBase;
		this.gaTerminals = gaTerminals;
		// The order among these statements does not matter: each finder looks up only its own rule
		// by name and reads no other finder.
		this.pTypesModel = new TypesModelElements();
		this.pNamedElement = new NamedElementElements();
		this.pTypeDecl = new TypeDeclElements();
		this.pNameSpace = new NameSpaceElements();
		this.pQualifiedName = new QualifiedNameElements();
		this.pQualifiedNameWithWildcard = new QualifiedNameWithWildcardElements();
		this.pSimpleTypeDecl = new SimpleTypeDeclElements();
		this.pEnumTypeDecl = new EnumTypeDeclElements();
		this.pEIntegerObject = new EIntegerObjectElements();
		this.pEnumElement = new EnumElementElements();
		this.pRecordTypeDecl = new RecordTypeDeclElements();
		this.pRecordField = new RecordFieldElements();
		this.pVectorTypeDecl = new VectorTypeDeclElements();
		this.pMapTypeDecl = new MapTypeDeclElements();
		this.pGenericsTypeParamBase = new GenericsTypeParamBaseElements();
		this.pGenericsTypeParam = new GenericsTypeParamElements();
		this.pType = new TypeElements();
		this.pTypeFR = new TypeFRElements();
		this.pMapTypeConstructor = new MapTypeConstructorElements();
		this.pVectorTypeConstructor = new VectorTypeConstructorElements();
		this.pTypeReference = new TypeReferenceElements();
		this.pDimension = new DimensionElements();
		this.pTypeObject = new TypeObjectElements();
	}
	
	/**
	 * Starts from the grammar the provider gives and walks down until it finds the one named
	 * "nl.zenderix.xtext.types.Types". Returns null if that grammar is not reached.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		// The provider is passed this access object and returns the grammar to start from, which
		// may be a grammar that uses the Types grammar rather than that grammar itself.
		Grammar grammar = grammarProvider.getGrammar(this);
		while (grammar != null) {
			// Matching is by exact full grammar name; the first grammar along the path with that
			// name is returned.
			if ("nl.zenderix.xtext.types.Types".equals(grammar.getName())) {
				return grammar;
			}
			// Only the first used grammar is followed at each step. For example, if the start
			// grammar uses [X, Types] in that order, the walk moves to X and never visits Types,
			// and it returns null if X uses no further grammar.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				return null;
			}
		}
		// Reached only when the loop sees a null grammar, either from the provider or as the first
		// used grammar in the chain, so the value returned here is always null.
		return grammar;
	}
	
	/**
	 * Plain field read; the search runs only once, in the constructor.
	 */
	public Grammar getGrammar() {
		return grammar;
	}
	

	/**
	 * Returns the same injected instance that the forwarding getters below use.
	 */
	public BaseGrammarAccess getBaseGrammarAccess() {
		return gaBase;
	}

	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	//TypesModel:
	//	{TypesModel}
	//	imports+=Import*
	//	types+=TypeDecl*;
	public TypesModelElements getTypesModelAccess() {
		return pTypesModel;
	}
	
	/**
	 * Every getXRule method follows this pattern: it asks the cached finder for its rule, so the
	 * ParserRule returned is the one found when that finder was built.
	 */
	public ParserRule getTypesModelRule() {
		return getTypesModelAccess().getRule();
	}

	//NamedElement:
	//	EnumElement | RecordField | TypeDecl;
	public NamedElementElements getNamedElementAccess() {
		return pNamedElement;
	}
	
	public ParserRule getNamedElementRule() {
		return getNamedElementAccess().getRule();
	}

	//TypeDecl:
	//	EnumTypeDecl | SimpleTypeDecl | RecordTypeDecl | VectorTypeDecl | MapTypeDecl;
	public TypeDeclElements getTypeDeclAccess() {
		return pTypeDecl;
	}
	
	public ParserRule getTypeDeclRule() {
		return getTypeDeclAccess().getRule();
	}

	//NameSpace:
	//	'using' importedNamespace=QualifiedNameWithWildcard;
	public NameSpaceElements getNameSpaceAccess() {
		return pNameSpace;
	}
	
	public ParserRule getNameSpaceRule() {
		return getNameSpaceAccess().getRule();
	}

	//QualifiedName:
	//	ID ('.' ID)*;
	public QualifiedNameElements getQualifiedNameAccess() {
		return pQualifiedName;
	}
	
	public ParserRule getQualifiedNameRule() {
		return getQualifiedNameAccess().getRule();
	}

	//QualifiedNameWithWildcard:
	//	QualifiedName '.*';
	public QualifiedNameWithWildcardElements getQualifiedNameWithWildcardAccess() {
		return pQualifiedNameWithWildcard;
	}
	
	public ParserRule getQualifiedNameWithWildcardRule() {
		return getQualifiedNameWithWildcardAccess().getRule();
	}

	//SimpleTypeDecl:
	//	Annotations 'type' name=ID ('based' 'on' base=[SimpleTypeDecl])?;
	public SimpleTypeDeclElements getSimpleTypeDeclAccess() {
		return pSimpleTypeDecl;
	}
	
	public ParserRule getSimpleTypeDeclRule() {
		return getSimpleTypeDeclAccess().getRule();
	}

	//EnumTypeDecl:
	//	Annotations 'enum' name=ID '{' literals+=EnumElement* '}';
	public EnumTypeDeclElements getEnumTypeDeclAccess() {
		return pEnumTypeDecl;
	}
	
	public ParserRule getEnumTypeDeclRule() {
		return getEnumTypeDeclAccess().getRule();
	}

	//EIntegerObject:
	//	INT;
	public EIntegerObjectElements getEIntegerObjectAccess() {
		return pEIntegerObject;
	}
	
	public ParserRule getEIntegerObjectRule() {
		return getEIntegerObjectAccess().getRule();
	}

	//EnumElement:
	//	Annotations name=ID ('=' value=EIntegerObject)?;
	public EnumElementElements getEnumElementAccess() {
		return pEnumElement;
	}
	
	public ParserRule getEnumElementRule() {
		return getEnumElementAccess().getRule();
	}

	//RecordTypeDecl:
	//	Annotations 'record' name=ID ('extends' parent=[RecordTypeDecl])? '{' (fields+=RecordField (',' fields+=RecordField)*)? '}';
	public RecordTypeDeclElements getRecordTypeDeclAccess() {
		return pRecordTypeDecl;
	}
	
	public ParserRule getRecordTypeDeclRule() {
		return getRecordTypeDeclAccess().getRule();
	}

	//RecordField:
	//	Annotations type=Type name=ID;
	public RecordFieldElements getRecordFieldAccess() {
		return pRecordField;
	}
	
	public ParserRule getRecordFieldRule() {
		return getRecordFieldAccess().getRule();
	}

	//VectorTypeDecl:
	//	Annotations 'vector' name=ID '=' constructor=VectorTypeConstructor;
	public VectorTypeDeclElements getVectorTypeDeclAccess() {
		return pVectorTypeDecl;
	}
	
	public ParserRule getVectorTypeDeclRule() {
		return getVectorTypeDeclAccess().getRule();
	}

	//MapTypeDecl:
	//	Annotations name=ID '=' constructor=MapTypeConstructor;
	public MapTypeDeclElements getMapTypeDeclAccess() {
		return pMapTypeDecl;
	}
	
	public ParserRule getMapTypeDeclRule() {
		return getMapTypeDeclAccess().getRule();
	}

	//GenericsTypeParamBase:
	//	GenericsTypeParam;
	public GenericsTypeParamBaseElements getGenericsTypeParamBaseAccess() {
		return pGenericsTypeParamBase;
	}
	
	public ParserRule getGenericsTypeParamBaseRule() {
		return getGenericsTypeParamBaseAccess().getRule();
	}

	//GenericsTypeParam:
	//	name=ID;
	public GenericsTypeParamElements getGenericsTypeParamAccess() {
		return pGenericsTypeParam;
	}
	
	public ParserRule getGenericsTypeParamRule() {
		return getGenericsTypeParamAccess().getRule();
	}

	//Type:
	//	TypeReference | VectorTypeConstructor | MapTypeConstructor;
	public TypeElements getTypeAccess() {
		return pType;
	}
	
	public ParserRule getTypeRule() {
		return getTypeAccess().getRule();
	}

	//TypeFR:
	//	type=[TypeDecl];
	public TypeFRElements getTypeFRAccess() {
		return pTypeFR;
	}
	
	public ParserRule getTypeFRRule() {
		return getTypeFRAccess().getRule();
	}

	//MapTypeConstructor:
	//	'map' '<' TypeFR ',' valueType=Type '>';
	public MapTypeConstructorElements getMapTypeConstructorAccess() {
		return pMapTypeConstructor;
	}
	
	public ParserRule getMapTypeConstructorRule() {
		return getMapTypeConstructorAccess().getRule();
	}

	//VectorTypeConstructor:
	//	TypeFR dimensions+=Dimension*;
	public VectorTypeConstructorElements getVectorTypeConstructorAccess() {
		return pVectorTypeConstructor;
	}
	
	public ParserRule getVectorTypeConstructorRule() {
		return getVectorTypeConstructorAccess().getRule();
	}

	//TypeReference:
	//	TypeFR;
	public TypeReferenceElements getTypeReferenceAccess() {
		return pTypeReference;
	}
	
	public ParserRule getTypeReferenceRule() {
		return getTypeReferenceAccess().getRule();
	}

	//Dimension:
	//	{Dimension}
	//	'[' size=INT ']';
	public DimensionElements getDimensionAccess() {
		return pDimension;
	}
	
	public ParserRule getDimensionRule() {
		return getDimensionAccess().getRule();
	}

	//TypeObject:
	//	{TypeDecl}
	//|	{VectorTypeConstructor}
	//|	{MapTypeConstructor};
	public TypeObjectElements getTypeObjectAccess() {
		return pTypeObject;
	}
	
	public ParserRule getTypeObjectRule() {
		return getTypeObjectAccess().getRule();
	}

	/**
	 * From here on the getters in this class look nothing up themselves; each pair forwards to
	 * gaBase and returns the base grammar access's own finder and rule.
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

	public BaseGrammarAccess.ModelContainerElements getModelContainerAccess() {
		return gaBase.getModelContainerAccess();
	}
	
	public ParserRule getModelContainerRule() {
		return getModelContainerAccess().getRule();
	}

	/**
	 * Import is the rule called by the imports assignment of the root rule, and this class reaches
	 * it only through the base grammar access.
	 */
	public BaseGrammarAccess.ImportElements getImportAccess() {
		return gaBase.getImportAccess();
	}
	
	public ParserRule getImportRule() {
		return getImportAccess().getRule();
	}

	/**
	 * Annotations is the rule called at position 0 of the simple, enum, record, vector and map
	 * declarations, of enum literals and of record fields.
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
	 * BOOL, DOUBLE and LONG are parser rules despite their upper-case names, so like the other
	 * base rules they return a finder and a ParserRule.
	 */
	public BaseGrammarAccess.BOOLElements getBOOLAccess() {
		return gaBase.getBOOLAccess();
	}
	
	public ParserRule getBOOLRule() {
		return getBOOLAccess().getRule();
	}

	public BaseGrammarAccess.DOUBLEElements getDOUBLEAccess() {
		return gaBase.getDOUBLEAccess();
	}
	
	public ParserRule getDOUBLERule() {
		return getDOUBLEAccess().getRule();
	}

	public BaseGrammarAccess.LONGElements getLONGAccess() {
		return gaBase.getLONGAccess();
	}
	
	public ParserRule getLONGRule() {
		return getLONGAccess().getRule();
	}

	// §§§§§§§§§§§§§§§§§ Terminals §§§§§§§§§§§§§§§§§ //
	public TerminalRule getANNOTATION_IDRule() {
		return gaBase.getANNOTATION_IDRule();
	}
	
	public TerminalRule getTABLE_CELLRule() {
		return gaBase.getTABLE_CELLRule();
	}
	
	/**
	 * The remaining terminals come from the standard terminals access; ID and INT are the
	 * terminals the local rules call for names, references, enum values and dimension sizes.
	 */
	public TerminalRule getIDRule() {
		return gaTerminals.getIDRule();
	}
	
	public TerminalRule getINTRule() {
		return gaTerminals.getINTRule();
	}
	
	public TerminalRule getSTRINGRule() {
		return gaTerminals.getSTRINGRule();
	}
	
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	}
	
	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	}
	
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	}
	
	public TerminalRule getANY_OTHERRule() {
		return gaTerminals.getANY_OTHERRule();
	}
}

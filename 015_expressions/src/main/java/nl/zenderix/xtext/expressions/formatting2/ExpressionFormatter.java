/*
 * Sets the whitespace of expression-language source inside Xtext's formatter, on top of the
 * type-declaration formatting it inherits. The public format(Object, document) method picks one
 * _format overload per model object by testing instanceof in a fixed order. Each overload
 * registers spacing only around the keywords its own object owns, then passes its children to
 * document.format or formatContents so the walk continues down the tree. Binary operators get one
 * space on each side. Unary signs, brackets, record access, pairs and enum literals get no space
 * at their keyword, and record, vector and map literals put no space before a comma and one after
 * it.
 */
package nl.zenderix.xtext.expressions.formatting2;

import com.google.inject.Inject;

import java.util.Arrays;
import java.util.function.Consumer;

import nl.zenderix.xtext.common.lang.base.ModelContainer;
import nl.zenderix.xtext.common.lang.formatting2.BaseFormatter;
import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionAddition;
import nl.zenderix.xtext.expressions.expression.ExpressionAnd;
import nl.zenderix.xtext.expressions.expression.ExpressionBracket;
import nl.zenderix.xtext.expressions.expression.ExpressionConditional;
import nl.zenderix.xtext.expressions.expression.ExpressionDivision;
import nl.zenderix.xtext.expressions.expression.ExpressionEnumLiteral;
import nl.zenderix.xtext.expressions.expression.ExpressionEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionGeq;
import nl.zenderix.xtext.expressions.expression.ExpressionGreater;
import nl.zenderix.xtext.expressions.expression.ExpressionLeq;
import nl.zenderix.xtext.expressions.expression.ExpressionLess;
import nl.zenderix.xtext.expressions.expression.ExpressionMap;
import nl.zenderix.xtext.expressions.expression.ExpressionMaximum;
import nl.zenderix.xtext.expressions.expression.ExpressionMinimum;
import nl.zenderix.xtext.expressions.expression.ExpressionMinus;
import nl.zenderix.xtext.expressions.expression.ExpressionModulo;
import nl.zenderix.xtext.expressions.expression.ExpressionMultiply;
import nl.zenderix.xtext.expressions.expression.ExpressionNEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionNot;
import nl.zenderix.xtext.expressions.expression.ExpressionNullCoalescing;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;
import nl.zenderix.xtext.expressions.expression.ExpressionOr;
import nl.zenderix.xtext.expressions.expression.ExpressionPlus;
import nl.zenderix.xtext.expressions.expression.ExpressionPower;
import nl.zenderix.xtext.expressions.expression.ExpressionRecord;
import nl.zenderix.xtext.expressions.expression.ExpressionRecordAccess;
import nl.zenderix.xtext.expressions.expression.ExpressionSubtraction;
import nl.zenderix.xtext.expressions.expression.ExpressionVector;
import nl.zenderix.xtext.expressions.expression.Field;
import nl.zenderix.xtext.expressions.expression.Pair;
import nl.zenderix.xtext.expressions.expression.Variable;
import nl.zenderix.xtext.expressions.expression.VariableDecl;
import nl.zenderix.xtext.expressions.services.ExpressionGrammarAccess;
import nl.zenderix.xtext.types.formatting2.TypesFormatter;
import nl.zenderix.xtext.types.types.Dimension;
import nl.zenderix.xtext.types.types.EnumElement;
import nl.zenderix.xtext.types.types.EnumTypeDecl;
import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.VectorTypeConstructor;
import nl.zenderix.xtext.types.types.VectorTypeDecl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.formatting2.IFormattableDocument;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegion;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegionsFinder;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

/**
 * Adds expression rules to TypesFormatter; the overloads for EnumTypeDecl, RecordTypeDecl,
 * VectorTypeDecl, TypeDecl, EnumElement, RecordField, VectorTypeConstructor, Dimension,
 * XtextResource, EObject, Void and Object that the dispatcher below calls are not declared here,
 * so they come from that base class.
 */
public class ExpressionFormatter extends TypesFormatter {
	/**
	 * Injected by Guice, this grammar access supplies the keyword elements that
	 * regionFor(...).keyword(...) matches against the parsed text. Its getters are derived from
	 * the grammar, so their names follow each keyword's place in its rule and change when the
	 * grammar changes.
	 */
	@Extension
	@Inject
	private ExpressionGrammarAccess _expressionGrammarAccess;

	/**
	 * A model container adds no spacing of its own; it only hands each contained object on, so the
	 * per-type overloads below run for them.
	 */
	protected void _format(final ModelContainer modelContainer, final IFormattableDocument document) {
		formatContents(modelContainer, document);
	}

	/**
	 * One space goes before the = of a declaration and oneSpaceWrap after it. The children are
	 * formatted next, and newLine is appended after the whole declaration.
	 */
	protected void _format(final VariableDecl varDecl, @Extension final IFormattableDocument document) {

		ISemanticRegion equalsSign = this.textRegionExtensions.regionFor(varDecl).keyword(this._expressionGrammarAccess.getVariableDeclAccess().getEqualsSignKeyword_1_0());
		// _prepend stays null when the declaration has no = keyword; otherwise it holds the equals
		// region, because prepend returns the region it was given, so the append targets the gap
		// after that same sign.
		ISemanticRegion _prepend = null;
		if(equalsSign!=null) {
			_prepend=document.prepend(equalsSign, this.oneSpace);
		}
		document.append(_prepend, this.oneSpaceWrap);

		formatContents(varDecl, document);

		// Appending to the object rather than to a keyword places the newLine after the end of the
		// whole declaration's text; for x = 1 + 2 that is after the 2.
		document.append(varDecl, this.newLine);
	}

	/**
	 * The variable's children are formatted, then one space is asked for after its type, i.e.
	 * between the type and the text that follows it inside the variable.
	 */
	protected void _format(final Variable variable, @Extension final IFormattableDocument document) {
		formatContents(variable, document);

		document.append(variable.getType(), this.oneSpace);
	}

	/**
	 * The grammar offers this operator in two spellings, AND and and, so both are looked up.
	 * Whichever one the node contains gets one space before it and oneSpaceWrap after it. For the
	 * other spelling the lookup yields null and its prepend is skipped.
	 */
	protected void _format(final ExpressionAnd expressionAnd, @Extension final IFormattableDocument document) {

		ISemanticRegion upperCaseAnd = this.textRegionExtensions.regionFor(expressionAnd).keyword(this._expressionGrammarAccess.getExpressionLevel1Access().getANDKeyword_1_0_1_0());
		ISemanticRegion _prepend = null;
		if(upperCaseAnd!=null) {
			_prepend=document.prepend(upperCaseAnd, this.oneSpace);
		}
		document.append(_prepend, this.oneSpaceWrap);

		ISemanticRegion lowerCaseAnd = this.textRegionExtensions.regionFor(expressionAnd).keyword(this._expressionGrammarAccess.getExpressionLevel1Access().getAndKeyword_1_0_1_1());
		ISemanticRegion _prepend_1 = null;
		if(lowerCaseAnd!=null) {
			_prepend_1=document.prepend(lowerCaseAnd, this.oneSpace);
		}
		document.append(_prepend_1, this.oneSpaceWrap);
		// Both operands are formatted, right before left, so nested operators and brackets inside
		// them get their own rules. This overload only touches keyword regions owned by the AND
		// node itself.
		document.format(expressionAnd.getRight());
		document.format(expressionAnd.getLeft());
	}

	/**
	 * Same two-spelling scheme as AND, for OR and or: x or  y keeps one space before or and
	 * oneSpaceWrap after it.
	 */
	protected void _format(final ExpressionOr expressionOr, @Extension final IFormattableDocument document) {

		ISemanticRegion upperCaseOr = this.textRegionExtensions.regionFor(expressionOr).keyword(this._expressionGrammarAccess.getExpressionLevel1Access().getORKeyword_1_1_1_0());
		ISemanticRegion _prepend = null;
		if(upperCaseOr!=null) {
			_prepend=document.prepend(upperCaseOr, this.oneSpace);
		}
		document.append(_prepend, this.oneSpaceWrap);

		ISemanticRegion lowerCaseOr = this.textRegionExtensions.regionFor(expressionOr).keyword(this._expressionGrammarAccess.getExpressionLevel1Access().getOrKeyword_1_1_1_1());
		ISemanticRegion _prepend_1 = null;
		if(lowerCaseOr!=null) {
			_prepend_1=document.prepend(lowerCaseOr, this.oneSpace);
		}
		document.append(_prepend_1, this.oneSpaceWrap);
		document.format(expressionOr.getRight());
		document.format(expressionOr.getLeft());
	}

	/**
	 * One space on both sides of ==, so a==b becomes a == b. The keyword is looked up through the
	 * level-2 rule access.
	 */
	protected void _format(final ExpressionEqual expressionEqual, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionEqual).keyword(this._expressionGrammarAccess.getExpressionLevel2Access().getEqualsSignEqualsSignKeyword_1_0_1()), this.oneSpace);
		document.format(expressionEqual.getRight());
		document.format(expressionEqual.getLeft());
	}

	/**
	 * Same as == for !=: a!=b becomes a != b.
	 */
	protected void _format(final ExpressionNEqual expressionNEqual, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionNEqual).keyword(this._expressionGrammarAccess.getExpressionLevel2Access().getExclamationMarkEqualsSignKeyword_1_1_1()), this.oneSpace);
		document.format(expressionNEqual.getRight());
		document.format(expressionNEqual.getLeft());
	}

	/**
	 * The four comparisons share the level-3 rule access, but each node looks up only its own
	 * keyword, so a >= node never touches a > region. For example, a>=b becomes a >= b.
	 */
	protected void _format(final ExpressionGeq expressionGeq, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionGeq).keyword(this._expressionGrammarAccess.getExpressionLevel3Access().getGreaterThanSignEqualsSignKeyword_1_0_1()), this.oneSpace);
		document.format(expressionGeq.getRight());
		document.format(expressionGeq.getLeft());
	}

	/**
	 * x>y becomes x > y.
	 */
	protected void _format(final ExpressionGreater expressionGreater, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionGreater).keyword(this._expressionGrammarAccess.getExpressionLevel3Access().getGreaterThanSignKeyword_1_1_1()), this.oneSpace);
		document.format(expressionGreater.getRight());
		document.format(expressionGreater.getLeft());
	}

	/**
	 * x<=y becomes x <= y.
	 */
	protected void _format(final ExpressionLeq expressionLeq, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionLeq).keyword(this._expressionGrammarAccess.getExpressionLevel3Access().getLessThanSignEqualsSignKeyword_1_2_1()), this.oneSpace);
		document.format(expressionLeq.getRight());
		document.format(expressionLeq.getLeft());
	}

	/**
	 * x<y becomes x < y.
	 */
	protected void _format(final ExpressionLess expressionLess, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionLess).keyword(this._expressionGrammarAccess.getExpressionLevel3Access().getLessThanSignKeyword_1_3_1()), this.oneSpace);
		document.format(expressionLess.getRight());
		document.format(expressionLess.getLeft());
	}

	/**
	 * This binary + is a different grammar keyword from the leading sign handled for
	 * ExpressionPlus. So in 1+ +2 the operator gets one space on each side while the sign stays
	 * tight, giving 1 + +2.
	 */
	protected void _format(final ExpressionAddition expressionAddition, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionAddition).keyword(this._expressionGrammarAccess.getExpressionLevel4Access().getPlusSignKeyword_1_0_1()), this.oneSpace);
		document.format(expressionAddition.getRight());
		document.format(expressionAddition.getLeft());
	}

	/**
	 * Binary minus gets one space on both sides, unlike ExpressionMinus below, which removes the
	 * gap after a leading sign: a-b becomes a - b while -b stays -b.
	 */
	protected void _format(final ExpressionSubtraction expressionSubtraction, @Extension final IFormattableDocument document) {

		document.surround(this.textRegionExtensions.regionFor(expressionSubtraction).keyword(this._expressionGrammarAccess.getExpressionLevel4Access().getHyphenMinusKeyword_1_1_1()), this.oneSpace);
		document.format(expressionSubtraction.getRight());
		document.format(expressionSubtraction.getLeft());
	}

	/**
	 * *, /, max, min and mod all sit in the level-5 rule access and are spaced alike: 2*3 becomes
	 * 2 * 3.
	 */
	protected void _format(final ExpressionMultiply expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel5Access().getAsteriskKeyword_1_0_1()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getLeft());
	}

	/**
	 * 6/3 becomes 6 / 3.
	 */
	protected void _format(final ExpressionDivision expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel5Access().getSolidusKeyword_1_1_1()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getLeft());
	}

	/**
	 * A word operator gets the same rule: a max  b becomes a max b.
	 */
	protected void _format(final ExpressionMaximum expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel5Access().getMaxKeyword_1_2_1()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getLeft());
	}

	/**
	 * a min  b becomes a min b.
	 */
	protected void _format(final ExpressionMinimum expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel5Access().getMinKeyword_1_3_1()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getLeft());
	}

	/**
	 * 7 mod  2 becomes 7 mod 2.
	 */
	protected void _format(final ExpressionModulo expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel5Access().getModKeyword_1_4_1()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getLeft());
	}

	/**
	 * The caret sits in the level-6 rule access with ?? and the conditional: a^b becomes a ^ b.
	 */
	protected void _format(final ExpressionPower expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel6Access().getCircumflexAccentKeyword_1_0_1()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getLeft());
	}

	/**
	 * ?? is its own keyword, separate from the ? of the conditional, so a??b becomes a ?? b
	 * without affecting any conditional.
	 */
	protected void _format(final ExpressionNullCoalescing expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel6Access().getQuestionMarkQuestionMarkKeyword_1_1_1()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getLeft());
	}

	/**
	 * Both ? and : get one space on each side, so c?x:y becomes c ? x : y. All three operands are
	 * then formatted, right, middle and left.
	 */
	protected void _format(final ExpressionConditional expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel6Access().getQuestionMarkKeyword_1_2_1()), this.oneSpace);
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel6Access().getColonKeyword_1_2_3()), this.oneSpace);
		document.format(expr.getRight());
		document.format(expr.getMiddle());
		document.format(expr.getLeft());
	}

	/**
	 * The settings are reversed compared with AND and OR: oneSpaceWrap goes before NOT or not and
	 * one space after it. Each spelling is looked up separately, and only the one present in the
	 * node gets a prepend.
	 */
	protected void _format(final ExpressionNot expr, @Extension final IFormattableDocument document) {

		ISemanticRegion upperCaseNot = this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionNotAccess().getNOTKeyword_0_0());
		ISemanticRegion _prepend = null;
		if(upperCaseNot!=null) {
			_prepend=document.prepend(upperCaseNot, this.oneSpaceWrap);
		}
		document.append(_prepend, this.oneSpace);

		ISemanticRegion lowerCaseNot = this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionNotAccess().getNotKeyword_0_1());
		ISemanticRegion _prepend_1 = null;
		if(lowerCaseNot!=null) {
			_prepend_1=document.prepend(lowerCaseNot, this.oneSpaceWrap);
		}
		document.append(_prepend_1, this.oneSpace);
		document.format(expr.getSub());
	}

	/**
	 * Only the gap after a leading minus is set: - x becomes -x. The space before the sign is left
	 * to the enclosing node.
	 */
	protected void _format(final ExpressionMinus expr, @Extension final IFormattableDocument document) {
		document.append(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionMinusAccess().getHyphenMinusKeyword_0()), this.noSpace);
		document.format(expr.getSub());
	}

	/**
	 * Same as the leading minus: + x becomes +x.
	 */
	protected void _format(final ExpressionPlus expr, @Extension final IFormattableDocument document) {
		document.append(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionPlusAccess().getPlusSignKeyword_0()), this.noSpace);
		document.format(expr.getSub());
	}

	/**
	 * No space on either side of the dot: p . x becomes p.x. Only the record side is formatted
	 * further from here.
	 */
	protected void _format(final ExpressionRecordAccess expr, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(expr).keyword(this._expressionGrammarAccess.getExpressionLevel8Access().getFullStopKeyword_1_0_1_1()), this.noSpace);
		document.format(expr.getRecord());
	}

	/**
	 * Only the inner padding is removed: ( a + b ) becomes (a + b). Spacing outside the
	 * parentheses is left to the enclosing node.
	 */
	protected void _format(final ExpressionBracket expr, @Extension final IFormattableDocument document) {
		final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(expr);
		document.append(rFinder.keyword(this._expressionGrammarAccess.getExpressionBracketAccess().getLeftParenthesisKeyword_0()), this.noSpace);
		document.prepend(rFinder.keyword(this._expressionGrammarAccess.getExpressionBracketAccess().getRightParenthesisKeyword_2()), this.noSpace);
		document.format(expr.getSub());
	}

	/**
	 * One space follows the record's type name. Each field is formatted next, which spaces its =.
	 * Then the commas and the last field are handled.
	 */
	protected void _format(final ExpressionRecord expr, @Extension final IFormattableDocument document) {
		final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(expr);
		document.append(rFinder.feature(ExpressionPackage.Literals.EXPRESSION_RECORD__TYPE), this.oneSpace);

		Consumer<Field> _function = (Field it) -> {
			document.format(it);
		};
		expr.getFields().forEach(_function);

		// keywords(...) returns every region of that comma, so each comma of the record gets the
		// same spacing; a record without commas yields an empty list.
		for (ISemanticRegion comma : rFinder.keywords(this._expressionGrammarAccess.getExpressionRecordAccess().getCommaKeyword_3_0())) {
			// For example, x = 1 ,y = 2 becomes x = 1, y = 2.
			document.append(document.prepend(comma, this.noSpace), this.oneSpace);
		}
		// The guard is needed because getLast() throws NoSuchElementException on an empty list.
		// With one field there is no comma, so this prepend alone puts one space before it. With
		// several fields, the comma before the last field also asks for oneSpace after itself, so
		// the two requests agree.
		boolean _isEmpty = expr.getFields().isEmpty();
		boolean _not = (!_isEmpty);
		if (_not) {
			document.prepend(expr.getFields().getLast(), this.oneSpace);
		}
	}

	/**
	 * One space on each side of =, so x=1 becomes x = 1. The field's children are then formatted,
	 * which reaches the assigned expression.
	 */
	protected void _format(final Field field, @Extension final IFormattableDocument document) {
		document.surround(this.textRegionExtensions.regionFor(field).keyword(this._expressionGrammarAccess.getFieldAccess().getEqualsSignKeyword_1()), this.oneSpace);
		formatContents(field, document);
	}

	/**
	 * Same comma and last-element scheme as ExpressionRecord, but the comma is looked up through
	 * the ExpressionTypeAnnotated rule access. regionFor(expressionVector) limits matches to
	 * commas owned by this vector, so the commas of a nested vector are left to that vector's own
	 * call.
	 */
	protected void _format(final ExpressionVector expressionVector, @Extension final IFormattableDocument document) {
		final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(expressionVector);

		Consumer<Expression> _function = (Expression it) -> {
			document.format(it);
		};
		expressionVector.getElements().forEach(_function);
		// The inner prepend returns its region, and the outer append then places the space
		// after that same comma. Every comma of the vector is handled.
		for (ISemanticRegion comma : rFinder.keywords(this._expressionGrammarAccess.getExpressionTypeAnnotatedAccess().getCommaKeyword_1_0_2_1_0())) {
			document.append(document.prepend(comma, this.noSpace), this.oneSpace);
		}
		// An empty vector has no last element and skips this step. For example, 1 ,2,3 ends up as
		// 1, 2, 3.
		boolean _isEmpty = expressionVector.getElements().isEmpty();
		boolean _not = (!_isEmpty);
		if (_not) {
			document.prepend(expressionVector.getElements().getLast(), this.oneSpace);
		}
	}

	/**
	 * Works like the vector, with pairs as elements and their own comma keyword from the same rule
	 * access. Each Pair is formatted first, which removes the spaces around its arrow.
	 */
	protected void _format(final ExpressionMap expressionMap, @Extension final IFormattableDocument document) {
		final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(expressionMap);

		Consumer<Pair> _function = (Pair it) -> {
			document.format(it);
		};
		expressionMap.getPairs().forEach(_function);
		// For example, a->1 ,b->2 becomes a->1, b->2.
		for (ISemanticRegion comma : rFinder.keywords(this._expressionGrammarAccess.getExpressionTypeAnnotatedAccess().getCommaKeyword_1_1_2_1_0())) {
			document.append(document.prepend(comma, this.noSpace), this.oneSpace);
		}
		boolean _isEmpty = expressionMap.getPairs().isEmpty();
		boolean _not = (!_isEmpty);
		if (_not) {
			// The guard keeps getLast() from throwing on an empty map; a one-pair map gets its
			// only space here.
			document.prepend(expressionMap.getPairs().getLast(), this.oneSpace);
		}
	}

	/**
	 * No space around the arrow, so k -> v becomes k->v. Key and value are then formatted in that
	 * order.
	 */
	protected void _format(final Pair pair, @Extension final IFormattableDocument document) {
		final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(pair);
		document.surround(rFinder.keyword(this._expressionGrammarAccess.getPairAccess().getHyphenMinusGreaterThanSignKeyword_1()), this.noSpace);
		document.format(pair.getKey());
		document.format(pair.getValue());
	}

	/**
	 * No space around ::, so Color :: Red becomes Color::Red. No children are formatted from here.
	 */
	protected void _format(final ExpressionEnumLiteral expressionEnumLiteral, @Extension final IFormattableDocument document) {
		final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(expressionEnumLiteral);
		document.surround(rFinder.keyword(this._expressionGrammarAccess.getExpressionEnumLiteralAccess().getColonColonKeyword_1()), this.noSpace);
	}

	/**
	 * This is the single public entry the framework calls for each object. The first instanceof
	 * that matches wins, so a type must be tested before any supertype it would also match.
	 * EObject comes after all specific model types and catches only objects with no dedicated
	 * overload. null goes to the Void overload, and any other non-null object goes to the Object
	 * overload.
	 */
	@XbaseGenerated
	public void format(final Object modelContainer, final IFormattableDocument document) {
		if (modelContainer instanceof ExpressionAddition) {
			_format((ExpressionAddition)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionAnd) {
			_format((ExpressionAnd)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionBracket) {
			_format((ExpressionBracket)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionConditional) {
			_format((ExpressionConditional)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionDivision) {
			_format((ExpressionDivision)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionEqual) {
			_format((ExpressionEqual)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionGeq) {
			_format((ExpressionGeq)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionGreater) {
			_format((ExpressionGreater)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionLeq) {
			_format((ExpressionLeq)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionLess) {
			_format((ExpressionLess)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionMaximum) {
			_format((ExpressionMaximum)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionMinimum) {
			_format((ExpressionMinimum)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionMinus) {
			_format((ExpressionMinus)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionModulo) {
			_format((ExpressionModulo)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionMultiply) {
			_format((ExpressionMultiply)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionNEqual) {
			_format((ExpressionNEqual)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionNot) {
			_format((ExpressionNot)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionNullCoalescing) {
			_format((ExpressionNullCoalescing)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionOr) {
			_format((ExpressionOr)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionPlus) {
			_format((ExpressionPlus)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionPower) {
			_format((ExpressionPower)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionSubtraction) {
			_format((ExpressionSubtraction)modelContainer, document);
			return;
		} else if (modelContainer instanceof EnumTypeDecl) {
			_format((EnumTypeDecl)modelContainer, document);
			return;
		} else if (modelContainer instanceof RecordTypeDecl) {
			_format((RecordTypeDecl)modelContainer, document);
			return;
		} else if (modelContainer instanceof VectorTypeDecl) {
			_format((VectorTypeDecl)modelContainer, document);
			return;
		} else if (modelContainer instanceof XtextResource) {
			_format((XtextResource)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionEnumLiteral) {
			_format((ExpressionEnumLiteral)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionMap) {
			_format((ExpressionMap)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionRecord) {
			_format((ExpressionRecord)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionRecordAccess) {
			_format((ExpressionRecordAccess)modelContainer, document);
			return;
		} else if (modelContainer instanceof ExpressionVector) {
			_format((ExpressionVector)modelContainer, document);
			return;
		} else if (modelContainer instanceof Variable) {
			_format((Variable)modelContainer, document);
			return;
		} else if (modelContainer instanceof EnumElement) {
			_format((EnumElement)modelContainer, document);
			return;
		} else if (modelContainer instanceof RecordField) {
			_format((RecordField)modelContainer, document);
			return;
		} else if (modelContainer instanceof TypeDecl) {
			_format((TypeDecl)modelContainer, document);
			return;
		} else if (modelContainer instanceof VectorTypeConstructor) {
			_format((VectorTypeConstructor)modelContainer, document);
			return;
		} else if (modelContainer instanceof ModelContainer) {
			_format((ModelContainer)modelContainer, document);
			return;
		} else if (modelContainer instanceof Field) {
			_format((Field)modelContainer, document);
			return;
		} else if (modelContainer instanceof Pair) {
			_format((Pair)modelContainer, document);
			return;
		} else if (modelContainer instanceof VariableDecl) {
			_format((VariableDecl)modelContainer, document);
			return;
		} else if (modelContainer instanceof Dimension) {
			_format((Dimension)modelContainer, document);
			return;
		} else if (modelContainer instanceof EObject) {
			_format((EObject)modelContainer, document);
			return;
		} else if (modelContainer == null) {
			_format((Void)null, document);
			return;
		} else if (modelContainer != null) {
			_format(modelContainer, document);
			return;
		} else {
			throw new IllegalArgumentException("Unhandled parameter types: " +
				Arrays.<Object>asList(modelContainer, document).toString());
		}
	}
}

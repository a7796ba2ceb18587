/*
 * Formats documents of the types language through the Xtext formatter2 API, by attaching
 * whitespace rules to keyword, assignment and object regions found through the injected grammar
 * access. The public format method dispatches on runtime type to one of the _format overloads.
 * Composite overloads call document.format on their children themselves: enum literals, record
 * fields, the vector constructor and its dimensions. So formatting flows top-down from the
 * container. Comments from rules whose names start with "ML" get a MultiLineFormatter, while all
 * other comments get the base class's replacer.
 */
package nl.zenderix.xtext.types.formatting2;

import com.google.inject.Inject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import nl.zenderix.xtext.common.lang.base.ModelContainer;
import nl.zenderix.xtext.common.lang.formatting2.BaseFormatter;
import nl.zenderix.xtext.types.services.TypesGrammarAccess;
import nl.zenderix.xtext.types.types.Dimension;
import nl.zenderix.xtext.types.types.EnumElement;
import nl.zenderix.xtext.types.types.EnumTypeDecl;
import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.VectorTypeConstructor;
import nl.zenderix.xtext.types.types.VectorTypeDecl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.AbstractRule;
import org.eclipse.xtext.formatting2.IFormattableDocument;
import org.eclipse.xtext.formatting2.IHiddenRegionFormatter;
import org.eclipse.xtext.formatting2.ITextReplacer;
import org.eclipse.xtext.formatting2.regionaccess.IComment;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegion;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegionsFinder;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

@SuppressWarnings("all")
public class TypesFormatter extends BaseFormatter {
  /**
   * Supplies the grammar elements that every regionFor lookup below needs; because it is filled by
   * Guice injection, the formatter must be created through the injector or these lookups fail on a
   * null field.
   */
  @Inject
  @Extension
  private TypesGrammarAccess _typesGrammarAccess;
  
  /**
   * Hands the container to the base class's formatContents, which is the entry point for
   * formatting its contained declarations.
   */
  protected void _format(final ModelContainer modelContainer, final IFormattableDocument document) {
    formatContents(modelContainer, document);
  }
  
  /**
   * The dispatcher tests the enum, record and vector declaration types before TypeDecl, so this
   * overload handles only objects matching none of those checks; it starts the type keyword on a
   * new line and puts one space after it.
   */
  protected void _format(final TypeDecl typeDecl, @Extension final IFormattableDocument document) {
    document.append(document.prepend(this.textRegionExtensions.regionFor(typeDecl).keyword(this._typesGrammarAccess.getSimpleTypeDeclAccess().getTypeKeyword_1()), BaseFormatter.newLine), BaseFormatter.oneSpace);
  }
  
  protected void _format(final EnumTypeDecl enumTypeDecl, @Extension final IFormattableDocument document) {
    final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(enumTypeDecl);
    final ISemanticRegion kwEnum = rFinder.keyword(this._typesGrammarAccess.getEnumTypeDeclAccess().getEnumKeyword_1());
    // The enum keyword begins a new line so each declaration starts on its own line, with exactly
    // one space before the name.
    document.prepend(kwEnum, BaseFormatter.newLine);
    document.append(kwEnum, BaseFormatter.oneSpace);
    final ISemanticRegion kwRecord = rFinder.keyword(this._typesGrammarAccess.getRecordTypeDeclAccess().getRecordKeyword_1());
    final Procedures.Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
    };
    document.prepend(kwRecord, _function);
    // keywordPairs matches each opening brace with its closing brace; only the first pair is
    // formatted, as the enum's own body.
    final List<Pair<ISemanticRegion, ISemanticRegion>> allBrackets = rFinder.keywordPairs(this._typesGrammarAccess.getEnumTypeDeclAccess().getLeftCurlyBracketKeyword_3(), this._typesGrammarAccess.getEnumTypeDeclAccess().getRightCurlyBracketKeyword_5());
    // When the bracket list is not empty, its head is used as the brace pair.
    if ((!IterableExtensions.isNullOrEmpty(allBrackets))) {
      final Pair<ISemanticRegion, ISemanticRegion> brackets = IterableExtensions.<Pair<ISemanticRegion, ISemanticRegion>>head(allBrackets);
      // Indents everything between the braces and keeps the opening brace on the header line, so
      // "enum Color{RED}" becomes "enum Color {", an indented "RED" and a closing brace on its own
      // line.
      document.interior(brackets, BaseFormatter.indent);
      document.prepend(brackets.getKey(), BaseFormatter.oneSpace);
      document.append(brackets.getKey(), BaseFormatter.newLine);
      document.prepend(brackets.getValue(), BaseFormatter.newLine);
    }
    // Literals are not formatted automatically; each must be passed to document.format so that its
    // own overload puts it on a new line.
    final Consumer<EnumElement> _function_1 = (EnumElement it) -> {
      document.<EnumElement>format(it);
    };
    enumTypeDecl.getLiterals().forEach(_function_1);
  }
  
  protected void _format(final EnumElement enumElement, @Extension final IFormattableDocument document) {
    // The equals sign is spaced only when keyword finds it, since the finder returns null for a
    // literal written without one.
    document.prepend(enumElement, BaseFormatter.newLine);
    final ISemanticRegionsFinder regionFor = this.textRegionExtensions.regionFor(enumElement);
    final ISemanticRegion equalsSign = regionFor.keyword(this._typesGrammarAccess.getEnumElementAccess().getEqualsSignKeyword_2_0());
    if ((equalsSign != null)) {
      document.surround(equalsSign, BaseFormatter.oneSpace);
    }
  }
  
  protected void _format(final RecordTypeDecl recordTypeDecl, @Extension final IFormattableDocument document) {
    final ISemanticRegionsFinder rFinder = this.textRegionExtensions.regionFor(recordTypeDecl);
    final ISemanticRegion kwRecord = rFinder.keyword(this._typesGrammarAccess.getRecordTypeDeclAccess().getRecordKeyword_1());
    // Same header rules as for enums: a new line before the record keyword and one space after it.
    document.prepend(kwRecord, BaseFormatter.newLine);
    document.append(kwRecord, BaseFormatter.oneSpace);
    final List<Pair<ISemanticRegion, ISemanticRegion>> allBrackets = rFinder.keywordPairs(this._typesGrammarAccess.getRecordTypeDeclAccess().getLeftCurlyBracketKeyword_4(), this._typesGrammarAccess.getRecordTypeDeclAccess().getRightCurlyBracketKeyword_6());
    boolean _isNullOrEmpty = IterableExtensions.isNullOrEmpty(allBrackets);
    final boolean notEmpty = (!_isNullOrEmpty);
    // As with enums, only the first brace pair is used; when the braces are missing, the
    // indentation and brace line breaks are skipped.
    if (notEmpty) {
      final Pair<ISemanticRegion, ISemanticRegion> brackets = IterableExtensions.<Pair<ISemanticRegion, ISemanticRegion>>head(allBrackets);
      document.interior(brackets, BaseFormatter.indent);
      document.prepend(brackets.getKey(), BaseFormatter.oneSpace);
      document.append(brackets.getKey(), BaseFormatter.newLine);
      document.prepend(brackets.getValue(), BaseFormatter.newLine);
    }
    // Removes any whitespace before each field separator, so "a , b" becomes "a, b"; the space
    // after the comma is left to other rules.
    final List<ISemanticRegion> commaRegions = rFinder.keywords(this._typesGrammarAccess.getRecordTypeDeclAccess().getCommaKeyword_5_1_0());
    for (final ISemanticRegion comma : commaRegions) {
      document.prepend(comma, BaseFormatter.noSpace);
    }
    // Each field is formatted explicitly, so every field is placed on its own line inside the
    // indented body.
    final Consumer<RecordField> _function = (RecordField it) -> {
      document.<RecordField>format(it);
    };
    recordTypeDecl.getFields().forEach(_function);
  }
  
  protected void _format(final RecordField recField, @Extension final IFormattableDocument document) {
    document.prepend(recField, BaseFormatter.newLine);
  }
  
  protected void _format(final VectorTypeDecl vectorTypeDecl, @Extension final IFormattableDocument document) {
    final ISemanticRegionsFinder regionFor = this.textRegionExtensions.regionFor(vectorTypeDecl);
    // Normalises the header to single spaces, as in "vector name = ...", before formatting the
    // constructor that follows the equals sign.
    document.append(regionFor.keyword(this._typesGrammarAccess.getVectorTypeDeclAccess().getVectorKeyword_1()), BaseFormatter.oneSpace);
    document.append(regionFor.assignment(this._typesGrammarAccess.getVectorTypeDeclAccess().getNameAssignment_2()), BaseFormatter.oneSpace);
    document.append(regionFor.keyword(this._typesGrammarAccess.getVectorTypeDeclAccess().getEqualsSignKeyword_3()), BaseFormatter.oneSpace);
    document.format(vectorTypeDecl.getConstructor());
    // A new line after the whole declaration keeps the next declaration off this line.
    document.append(vectorTypeDecl, BaseFormatter.newLine);
  }
  
  protected void _format(final VectorTypeConstructor vectorTypeConstructor, @Extension final IFormattableDocument document) {
    document.append(vectorTypeConstructor, BaseFormatter.oneSpace);
    // No space after the element type, so the dimension brackets attach to it: "int [3]" becomes
    // "int[3]".
    document.append(vectorTypeConstructor.getType(), BaseFormatter.noSpace);
    final Consumer<Dimension> _function = (Dimension it) -> {
      document.<Dimension>format(it);
    };
    vectorTypeConstructor.getDimensions().forEach(_function);
  }
  
  protected void _format(final Dimension dimension, @Extension final IFormattableDocument document) {
    final ISemanticRegionsFinder regionFor = this.textRegionExtensions.regionFor(dimension);
    // Removes space before the opening bracket, the size and the closing bracket, so "[ 3 ]"
    // becomes "[3]"; combined with the constructor's rule, every dimension in "int[2][3]" stays
    // joined.
    document.prepend(regionFor.keyword(this._typesGrammarAccess.getDimensionAccess().getLeftSquareBracketKeyword_1()), BaseFormatter.noSpace);
    document.prepend(regionFor.assignment(this._typesGrammarAccess.getDimensionAccess().getSizeAssignment_2()), BaseFormatter.noSpace);
    document.prepend(regionFor.keyword(this._typesGrammarAccess.getDimensionAccess().getRightSquareBracketKeyword_3()), BaseFormatter.noSpace);
  }
  
  @Override
  public ITextReplacer createCommentReplacer(final IComment comment) {
    // Chooses the replacer by the comment's grammar rule: a rule such as ML_COMMENT yields a
    // MultiLineFormatter with '*' as the line prefix, while a rule such as SL_COMMENT, or a
    // comment without an AbstractRule, falls through to the base class's replacer.
    ITextReplacer _xifexpression = null;
    EObject _grammarElement = comment.getGrammarElement();
    if ((_grammarElement instanceof AbstractRule)) {
      final String ruleName = ((AbstractRule) _grammarElement).getName();
      final boolean isMultiLine = ruleName.startsWith("ML");
      if (isMultiLine) {
        return new MultiLineFormatter(comment, '*');
      }
    }
    ITextReplacer _createCommentReplacer = super.createCommentReplacer(comment);
    _xifexpression = _createCommentReplacer;
    return _xifexpression;
  }
  
  /**
   * Dispatches by runtime type; the parameter receives any object, not only enum declarations. The
   * order of the instanceof checks matters: the specific model types come before TypeDecl and
   * before the EObject overload, which catches other model objects. A null argument goes to the
   * Void overload and any other object to the Object overload. When adding an overload, insert its
   * check before any check for one of its supertypes, or it will never be reached.
   */
  @XbaseGenerated
  public void format(final Object enumTypeDecl, final IFormattableDocument document) {
    if (enumTypeDecl instanceof EnumTypeDecl) {
      _format((EnumTypeDecl)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof RecordTypeDecl) {
      _format((RecordTypeDecl)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof VectorTypeDecl) {
      _format((VectorTypeDecl)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof XtextResource) {
      _format((XtextResource)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof EnumElement) {
      _format((EnumElement)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof RecordField) {
      _format((RecordField)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof TypeDecl) {
      _format((TypeDecl)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof VectorTypeConstructor) {
      _format((VectorTypeConstructor)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof ModelContainer) {
      _format((ModelContainer)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof Dimension) {
      _format((Dimension)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl instanceof EObject) {
      _format((EObject)enumTypeDecl, document);
      return;
    } else if (enumTypeDecl == null) {
      _format((Void)null, document);
      return;
    } else if (enumTypeDecl != null) {
      _format(enumTypeDecl, document);
      return;
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(enumTypeDecl, document).toString());
    }
  }
}

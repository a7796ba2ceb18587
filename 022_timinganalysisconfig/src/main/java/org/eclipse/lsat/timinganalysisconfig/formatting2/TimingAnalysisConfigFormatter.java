/*
 * Lays out TimingAnalysisConfig text: a root list of configurations, each with an optional
 * settings override and optional analysis, export and options blocks. format dispatches on the
 * node's runtime type to the matching _format overload. The root overload separates configurations
 * and formats each one, and the configuration overload puts each present child block on its own
 * line before formatting it. Every brace-delimited block goes through indentBlock, which indents
 * the body, starts each listed field keyword and the closing brace on a new line and puts single
 * spaces around '='. The injected grammar access supplies the Keyword objects used to find those
 * regions.
 */
package org.eclipse.lsat.timinganalysisconfig.formatting2;

import com.google.inject.Inject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.lsat.timinganalysisconfig.services.TimingAnalysisConfigGrammarAccess;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.formatting2.AbstractFormatter2;
import org.eclipse.xtext.formatting2.IFormattableDocument;
import org.eclipse.xtext.formatting2.IHiddenRegionFormatter;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegion;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

import setting.Settings;

@SuppressWarnings("all")
public class TimingAnalysisConfigFormatter extends AbstractFormatter2 {
  /**
   * Source of the Keyword objects that identify which keyword regions of a node each overload
   * formats.
   */
  @Inject
  @Extension
  private TimingAnalysisConfigGrammarAccess _timingAnalysisConfigGrammarAccess;
  
  /**
   * Root overload: an empty list formats nothing, and otherwise each configuration is formatted in
   * turn.
   */
  protected void _format(final TimingAnalysisConfigs root, @Extension final IFormattableDocument document) {
    EList<TimingAnalysisConfig> _timinganalysisConfigs = root.getTiminganalysisConfigs();
    for (final TimingAnalysisConfig element : _timinganalysisConfigs) {
      {
        // The head of the list is compared by identity with element, so only the first
        // configuration gets no prepended line breaks. The file therefore does not start with
        // blank lines.
        final TimingAnalysisConfig it = IterableExtensions.<TimingAnalysisConfig>head(root.getTiminganalysisConfigs());
        if ((element != it)) {
          final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it_1) -> {
            // Two newlines leave one blank line between consecutive configurations.
            it_1.setNewLines(2);
          };
          document.<TimingAnalysisConfig>prepend(element, _function);
        }
      }
      // Goes back through format, which dispatches to the TimingAnalysisConfig overload.
      document.<TimingAnalysisConfig>format(element);
    }
  }
  
  protected void _format(final TimingAnalysisConfig config, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    // Exactly one space after the leading keyword, before the configuration name.
    document.append(this.textRegionExtensions.regionFor(config).keyword(this._timingAnalysisConfigGrammarAccess.getTimingAnalysisConfigAccess().getTimingAnalysisConfigKeyword_0()), _function);
    final Keyword open = this._timingAnalysisConfigGrammarAccess.getTimingAnalysisConfigAccess().getLeftCurlyBracketKeyword_2();
    final Keyword dispatchingKeyword = this._timingAnalysisConfigGrammarAccess.getTimingAnalysisConfigAccess().getDispatchingKeyword_3_0_0();
    final Keyword settingKeyword = this._timingAnalysisConfigGrammarAccess.getTimingAnalysisConfigAccess().getSettingKeyword_3_1_0_0_0();
    final Keyword outputFolderKeyword = this._timingAnalysisConfigGrammarAccess.getTimingAnalysisConfigAccess().getOutputFolderKeyword_3_2_0();
    final Keyword close = this._timingAnalysisConfigGrammarAccess.getTimingAnalysisConfigAccess().getRightCurlyBracketKeyword_4();
    // Only these three header keywords are forced onto new lines inside the braces; a keyword
    // missing from this list would keep whatever spacing the other rules give it.
    final Iterable<Keyword> fields = Collections.<Keyword>unmodifiableList(CollectionLiterals.<Keyword>newArrayList(dispatchingKeyword, settingKeyword, outputFolderKeyword));
    this.indentBlock(config, open, close, fields, document);
    // Each child block that is present starts on a new line; null checks skip absent blocks so
    // that prepend is only called for nodes that exist.
    Settings _settingOverride = config.getSettingOverride();
    boolean _tripleNotEquals = (_settingOverride != null);
    if (_tripleNotEquals) {
      final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.<Settings>prepend(config.getSettingOverride(), _function_1);
    }
    AnalysisBlock _analysis = config.getAnalysis();
    boolean _tripleNotEquals_1 = (_analysis != null);
    if (_tripleNotEquals_1) {
      final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.<AnalysisBlock>prepend(config.getAnalysis(), _function_2);
    }
    ExportBlock _export = config.getExport();
    boolean _tripleNotEquals_2 = (_export != null);
    if (_tripleNotEquals_2) {
      final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.<ExportBlock>prepend(config.getExport(), _function_3);
    }
    OptionsBlock _options = config.getOptions();
    boolean _tripleNotEquals_3 = (_options != null);
    if (_tripleNotEquals_3) {
      final Procedure1<IHiddenRegionFormatter> _function_4 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      document.<OptionsBlock>prepend(config.getOptions(), _function_4);
    }
    // Second pass: each present child is handed back to format, so its own overload applies its
    // keyword spacing and indentBlock rules.
    Settings _settingOverride_1 = config.getSettingOverride();
    boolean _tripleNotEquals_4 = (_settingOverride_1 != null);
    if (_tripleNotEquals_4) {
      document.<Settings>format(config.getSettingOverride());
    }
    AnalysisBlock _analysis_1 = config.getAnalysis();
    boolean _tripleNotEquals_5 = (_analysis_1 != null);
    if (_tripleNotEquals_5) {
      document.<AnalysisBlock>format(config.getAnalysis());
    }
    ExportBlock _export_1 = config.getExport();
    boolean _tripleNotEquals_6 = (_export_1 != null);
    if (_tripleNotEquals_6) {
      document.<ExportBlock>format(config.getExport());
    }
    OptionsBlock _options_1 = config.getOptions();
    boolean _tripleNotEquals_7 = (_options_1 != null);
    if (_tripleNotEquals_7) {
      document.<OptionsBlock>format(config.getOptions());
    }
  }
  
  /**
   * Analysis block: one space after its keyword, then indentBlock with the gantt chart and
   * stochastic iterations keywords as the lines of its body.
   */
  protected void _format(final AnalysisBlock block, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.append(this.textRegionExtensions.regionFor(block).keyword(this._timingAnalysisConfigGrammarAccess.getAnalysisBlockAccess().getAnalysisKeyword_1()), _function);
    final Keyword open = this._timingAnalysisConfigGrammarAccess.getAnalysisBlockAccess().getLeftCurlyBracketKeyword_2();
    final Keyword ganttChartKeyword = this._timingAnalysisConfigGrammarAccess.getAnalysisBlockAccess().getGanttChartKeyword_3_0_0();
    final Keyword stochasticIterationsKeyword = this._timingAnalysisConfigGrammarAccess.getAnalysisBlockAccess().getStochasticIterationsKeyword_3_1_0();
    final Keyword close = this._timingAnalysisConfigGrammarAccess.getAnalysisBlockAccess().getRightCurlyBracketKeyword_4();
    final Iterable<Keyword> fields = Collections.<Keyword>unmodifiableList(CollectionLiterals.<Keyword>newArrayList(ganttChartKeyword, stochasticIterationsKeyword));
    this.indentBlock(block, open, close, fields, document);
  }
  
  /**
   * Export block: same layout as the analysis block, with the json and motionplots keywords as the
   * body lines.
   */
  protected void _format(final ExportBlock block, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.append(this.textRegionExtensions.regionFor(block).keyword(this._timingAnalysisConfigGrammarAccess.getExportBlockAccess().getExportKeyword_1()), _function);
    final Keyword open = this._timingAnalysisConfigGrammarAccess.getExportBlockAccess().getLeftCurlyBracketKeyword_2();
    final Keyword jsonKeyword = this._timingAnalysisConfigGrammarAccess.getExportBlockAccess().getJsonKeyword_3_0_0();
    final Keyword motionplotsKeyword = this._timingAnalysisConfigGrammarAccess.getExportBlockAccess().getMotionplotsKeyword_3_1_0();
    final Keyword close = this._timingAnalysisConfigGrammarAccess.getExportBlockAccess().getRightCurlyBracketKeyword_4();
    final Iterable<Keyword> fields = Collections.<Keyword>unmodifiableList(CollectionLiterals.<Keyword>newArrayList(jsonKeyword, motionplotsKeyword));
    this.indentBlock(block, open, close, fields, document);
  }
  
  /**
   * Options block: same layout, with seven field keywords. An option keyword added to the grammar
   * gets its own line only once it is added to this list.
   */
  protected void _format(final OptionsBlock block, @Extension final IFormattableDocument document) {
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    };
    document.append(this.textRegionExtensions.regionFor(block).keyword(this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getOptionsKeyword_1()), _function);
    final Keyword open = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getLeftCurlyBracketKeyword_2();
    final Keyword paperscriptAnimationKeyword = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getPaperscriptAnimationKeyword_3_0_0();
    final Keyword strictProductTraceKeyword = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getStrictProductTraceKeyword_3_1_0();
    final Keyword removeClaimsReleasesKeyword = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getRemoveClaimsReleasesKeyword_3_2_0();
    final Keyword colorErroneousMovesKeyword = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getColorErroneousMovesKeyword_3_3_0();
    final Keyword generateEtfKeyword = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getGenerateEtfKeyword_3_4_0();
    final Keyword motionplotsSampleFrequencyKeyword = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getMotionplotsSampleFrequencyKeyword_3_5_0();
    final Keyword motionplotsFilterKeyword = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getMotionplotsFilterKeyword_3_6_0();
    final Keyword close = this._timingAnalysisConfigGrammarAccess.getOptionsBlockAccess().getRightCurlyBracketKeyword_4();
    final Iterable<Keyword> fields = Collections.<Keyword>unmodifiableList(CollectionLiterals.<Keyword>newArrayList(paperscriptAnimationKeyword, strictProductTraceKeyword, removeClaimsReleasesKeyword, colorErroneousMovesKeyword, generateEtfKeyword, motionplotsSampleFrequencyKeyword, motionplotsFilterKeyword));
    this.indentBlock(block, open, close, fields, document);
  }
  
  /**
   * Shared layout for a brace-delimited block. The closing brace goes on its own line and
   * everything between the braces is indented one level. Each listed field keyword starts a new
   * line, and each '=' keyword of the block gets one space on both sides, so text like "x=1"
   * becomes "x = 1".
   */
  private void indentBlock(final EObject block, final Keyword open, final Keyword close, final Iterable<Keyword> fields, @Extension final IFormattableDocument document) {
    // Both braces are looked up among the block's own semantic regions using the grammar keywords
    // passed in, so each overload must pass the brace keywords of its own grammar rule.
    final ISemanticRegion openRegion = this.textRegionExtensions.regionFor(block).keyword(open);
    final ISemanticRegion closeRegion = this.textRegionExtensions.regionFor(block).keyword(close);
    final Procedure1<IHiddenRegionFormatter> _function = (IHiddenRegionFormatter it) -> {
      it.newLine();
    };
    document.<ISemanticRegion>prepend(closeRegion, _function);
    final Procedure1<IHiddenRegionFormatter> _function_1 = (IHiddenRegionFormatter it) -> {
      it.indent();
    };
    // interior applies the indent to the hidden regions between the two braces, which indents the
    // whole body.
    document.interior(openRegion, closeRegion, _function_1);
    for (final Keyword field : fields) {
      final Procedure1<IHiddenRegionFormatter> _function_2 = (IHiddenRegionFormatter it) -> {
        it.newLine();
      };
      // The field keyword is looked up again for each field, so the field order in the list does
      // not matter; only membership does.
      document.<ISemanticRegion>prepend(this.textRegionExtensions.regionFor(block).keyword(field), _function_2);
    }
    // Every '=' region found for this block is padded, whichever field it belongs to.
    List<ISemanticRegion> _keywords = this.textRegionExtensions.regionFor(block).keywords("=");
    for (final ISemanticRegion region : _keywords) {
      final Procedure1<IHiddenRegionFormatter> _function_3 = (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      };
      document.surround(region, _function_3);
    }
  }
  
  /**
   * Dispatcher for the _format overloads. The specific model types are tested before EObject, so
   * the general EObject handling inherited from AbstractFormatter2 only gets nodes that have no
   * overload here. Resources, null and any other object go to the matching inherited overloads.
   */
  @XbaseGenerated
  public void format(final Object root, final IFormattableDocument document) {
    if (root instanceof XtextResource) {
      _format((XtextResource)root, document);
      return;
    } else if (root instanceof AnalysisBlock) {
      _format((AnalysisBlock)root, document);
      return;
    } else if (root instanceof ExportBlock) {
      _format((ExportBlock)root, document);
      return;
    } else if (root instanceof OptionsBlock) {
      _format((OptionsBlock)root, document);
      return;
    } else if (root instanceof TimingAnalysisConfig) {
      _format((TimingAnalysisConfig)root, document);
      return;
    } else if (root instanceof TimingAnalysisConfigs) {
      _format((TimingAnalysisConfigs)root, document);
      return;
    } else if (root instanceof EObject) {
      _format((EObject)root, document);
      return;
    } else if (root == null) {
      _format((Void)null, document);
      return;
    } else if (root != null) {
      _format(root, document);
      return;
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(root, document).toString());
    }
  }
}

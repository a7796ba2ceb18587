/*
 * Holds the custom Xtext validation rules for timing analysis configuration files; the framework
 * calls each @Check method for every model element that matches its parameter type. Two rules
 * cover declaration overrides in settings: overriding a declaration from the same resource is an
 * error, and an imported declaration overridden more than once flags every one of those overrides.
 * Three rules cover configurations: a single output folder check, plus two passes over the root
 * that flag shared effective output folders and repeated names. Both passes follow one pattern:
 * filter, group by a key, keep groups of size greater than one, then report every member.
 */
package org.eclipse.lsat.timinganalysisconfig.validation;

import com.google.common.collect.Iterables;

import expressions.Declaration;

import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigUtil;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.StringExtensions;

import setting.DeclarationOverride;
import setting.SettingPackage;
import setting.Settings;

/**
 * This class contains custom validation rules. 
 */
public class TimingAnalysisConfigValidator extends AbstractTimingAnalysisConfigValidator {

    /**
     * Issue codes passed along with the two override errors, so each problem can be told apart by
     * code rather than by message text.
     */
    public static final String DUPLICATE_DECLARATION_OVERRIDE = "duplicateDeclarationOverride";
    public static final String LOCAL_DECLARATION_OVERRIDE = "localDeclarationOverride";

    @Check
    public void checkDeclarationOverride(final DeclarationOverride it) {
        // A null or proxy declaration makes isLocalDeclaration return false, so an unresolved
        // reference gets no error from this rule.
        boolean _isLocalDeclaration = this.isLocalDeclaration(it);
        if (_isLocalDeclaration) {
            this.error("Only declarations from imported setting files can be overridden; use \'val\' for new declarations.", SettingPackage.Literals.DECLARATION_OVERRIDE__DECLARATION, 
                TimingAnalysisConfigValidator.LOCAL_DECLARATION_OVERRIDE);
        }
    }

    @Check
    public void checkDuplicateOverrides(final Settings settings) {
        final Functions.Function1<DeclarationOverride, Declaration> _function = (DeclarationOverride o) -> {
            return o.getDeclaration();
        };
        final Functions.Function1<List<DeclarationOverride>, Boolean> _function_1 = (List<DeclarationOverride> list) -> {
            int _size = list.size();
            return Boolean.valueOf((_size > 1));
        };
        final Consumer<DeclarationOverride> _function_2 = (DeclarationOverride it) -> {
            this.error("Declaration overridden more than once", it, SettingPackage.Literals.DECLARATION_OVERRIDE__DECLARATION, 
                TimingAnalysisConfigValidator.DUPLICATE_DECLARATION_OVERRIDE);
        };
        // Only overrides of resolved declarations from another resource are grouped, keyed by the
        // declaration they point at. For example, overrides A and B of x plus C of y give the
        // groups [A, B] and [C], and only A and B get the error. concat flattens the kept groups
        // so each override is reported on its own.
        Iterables.concat(IterableExtensions.<List<DeclarationOverride>>filter(IterableExtensions.<DeclarationOverride, Declaration>groupBy(IterableExtensions.<DeclarationOverride>filter(settings.getDeclarationOverrides(), (DeclarationOverride it) -> {
            return this.isOverridable(it);
        }), _function).values(), _function_1)).forEach(_function_2);
    }

    @Check
    public void checkOutputFolder(final TimingAnalysisConfig config) {
        // validateOutputFolder returns null when the folder is acceptable and otherwise returns
        // the message to show on the outputFolder attribute.
        final String problem = TimingAnalysisConfigUtil.validateOutputFolder(config.getOutputFolder());
        if ((problem != null)) {
            this.error(problem, TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG__OUTPUT_FOLDER);
        }
    }

    @Check
    public void checkDuplicateOutputFolders(final TimingAnalysisConfigs root) {
        // Configs whose folder fails validation are left out here, so they get only the error from
        // checkOutputFolder and not a second shared-folder error.
        final Functions.Function1<TimingAnalysisConfig, Boolean> _function = (TimingAnalysisConfig config) -> {
            String _validateOutputFolder = TimingAnalysisConfigUtil.validateOutputFolder(config.getOutputFolder());
            return Boolean.valueOf((_validateOutputFolder == null));
        };
        final Functions.Function1<TimingAnalysisConfig, String> _function_1 = (TimingAnalysisConfig config) -> {
            // The grouping key is the effective folder after normalization, so folders that
            // normalize to the same string fall into one group.
            String _effectiveOutputFolder = TimingAnalysisConfigUtil.effectiveOutputFolder(config);
            return TimingAnalysisConfigUtil.normalizeOutputFolder(_effectiveOutputFolder);
        };
        final Functions.Function1<List<TimingAnalysisConfig>, Boolean> _function_2 = (List<TimingAnalysisConfig> configs) -> {
            int _size = configs.size();
            return Boolean.valueOf((_size > 1));
        };
        final Consumer<List<TimingAnalysisConfig>> _function_3 = (List<TimingAnalysisConfig> group) -> {
            final Consumer<TimingAnalysisConfig> _function_4 = (TimingAnalysisConfig config) -> {
                this.reportSharedOutputFolder(config, group);
            };
            group.forEach(_function_4);
        };
        // The groups are not flattened here, because each member's report needs the whole group to
        // name the other members.
        IterableExtensions.<List<TimingAnalysisConfig>>filter(IterableExtensions.<TimingAnalysisConfig, String>groupBy(IterableExtensions.<TimingAnalysisConfig>filter(root.getTiminganalysisConfigs(), _function), _function_1).values(), _function_2).forEach(_function_3);
    }

    @Check
    public void checkDuplicateConfigNames(final TimingAnalysisConfigs root) {
        // Configs with a null or empty name are skipped, so several unnamed entries never count as
        // duplicates of each other.
        final Functions.Function1<TimingAnalysisConfig, Boolean> _function = (TimingAnalysisConfig config) -> {
            String _name = config.getName();
            boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(_name);
            return Boolean.valueOf((!_isNullOrEmpty));
        };
        final Functions.Function1<TimingAnalysisConfig, String> _function_1 = (TimingAnalysisConfig config) -> {
            return config.getName();
        };
        final Functions.Function1<List<TimingAnalysisConfig>, Boolean> _function_2 = (List<TimingAnalysisConfig> configs) -> {
            int _size = configs.size();
            return Boolean.valueOf((_size > 1));
        };
        final Consumer<TimingAnalysisConfig> _function_3 = (TimingAnalysisConfig it) -> {
            StringConcatenation _builder = new StringConcatenation();
            _builder.append("Duplicate timing analysis configuration name \"");
            String _name = it.getName();
            _builder.append(_name);
            _builder.append("\"; configuration names must be unique within a .tac file.");
            this.error(_builder.toString(), it, TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG__NAME);
        };
        // Every member of a repeated-name group is marked, including the first one; for example,
        // the names a, a, b mark both a entries.
        Iterables.concat(IterableExtensions.<List<TimingAnalysisConfig>>filter(IterableExtensions.<TimingAnalysisConfig, String>groupBy(IterableExtensions.<TimingAnalysisConfig>filter(root.getTiminganalysisConfigs(), _function), _function_1).values(), _function_2)).forEach(_function_3);
    }

    /**
     * Returns true only for a resolved declaration that lives in a different resource than the
     * override itself; a null or proxy declaration gives false, so it is never grouped.
     */
    private boolean isOverridable(final DeclarationOverride it) {
        if (((it.getDeclaration() != null) && (!it.getDeclaration().eIsProxy()))) {
            return (it.getDeclaration().eResource() != it.eResource());
        }
        return false;
    }

    /**
     * The same-resource counterpart of isOverridable; both return false for null or proxy
     * declarations, so such an override is neither an error nor part of any group.
     */
    private boolean isLocalDeclaration(final DeclarationOverride it) {
        if (((it.getDeclaration() != null) && (!it.getDeclaration().eIsProxy()))) {
            return (it.getDeclaration().eResource() == it.eResource());
        }
        return false;
    }

    private void reportSharedOutputFolder(final TimingAnalysisConfig config, final List<TimingAnalysisConfig> group) {
        final Functions.Function1<TimingAnalysisConfig, Boolean> _function = (TimingAnalysisConfig other) -> {
            return Boolean.valueOf((other != config));
        };
        // The config is excluded by identity, so the message lists only the other members of the
        // group.
        final Iterable<TimingAnalysisConfig> others = IterableExtensions.<TimingAnalysisConfig>filter(group, _function);
        // The message shows the effective folder, not the normalized grouping key, so members of
        // one group may show different spellings.
        final String folder = TimingAnalysisConfigUtil.effectiveOutputFolder(config);
        EAttribute _xifexpression = null;
        // When no outputFolder is written, the error goes on the name attribute, since there is no
        // folder text to mark.
        boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(config.getOutputFolder());
        if (_isNullOrEmpty) {
            _xifexpression = TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG__NAME;
        } else {
            _xifexpression = TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG__OUTPUT_FOLDER;
        }
        final EAttribute feature = _xifexpression;
        final Functions.Function1<TimingAnalysisConfig, String> _function_1 = (TimingAnalysisConfig other) -> {
            return other.getName();
        };
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Output folder \"");
        _builder.append(folder);
        _builder.append("\" is also used by ");
        // For example, if configs p, q and r share a folder, p's message ends with "is also used
        // by q, r."
        String _join = IterableExtensions.join(IterableExtensions.<TimingAnalysisConfig, String>map(others, _function_1), ", ");
        _builder.append(_join);
        _builder.append(".");
        this.error(_builder.toString(), config, feature);
    }
}

/*
 * Supplies the display labels for elements of the timing analysis config model, one text overload
 * per element type. A settings element reads as setting or setting-override depending on its
 * override flag, and a config shows its own name. The analysis, export and options blocks each get
 * a fixed keyword. The injected label provider is only handed on to the superclass.
 */
package org.eclipse.lsat.timinganalysisconfig.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.lsat.setting.teditor.ui.labeling.SettingLabelProvider;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;

import setting.Settings;

/**
 * Provides labels for EObjects.
 */
public class TimingAnalysisConfigLabelProvider extends SettingLabelProvider {

	@Inject
	public TimingAnalysisConfigLabelProvider(final AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}

	public String text(final Settings it) {
		String _xifexpression = null;
		boolean _isOverride = it.isOverride();
		if (_isOverride) {
			_xifexpression = "setting-override";
		} else {
			_xifexpression = "setting";
		}
		return _xifexpression;
	}

	/**
	 * A null name, as for a config not yet named, falls back to the literal TimingAnalysisConfig,
	 * so this label is never null.
	 */
	public String text(final TimingAnalysisConfig it) {
		String _xifexpression = null;
		String _name = it.getName();
		boolean _tripleNotEquals = (_name != null);
		if (_tripleNotEquals) {
			_xifexpression = _name;
		} else {
			_xifexpression = "TimingAnalysisConfig";
		}
		return _xifexpression;
	}

	public String text(final AnalysisBlock it) {
		return "analysis";
	}

	public String text(final ExportBlock it) {
		return "export";
	}

	public String text(final OptionsBlock it) {
		return "options";
	}
}

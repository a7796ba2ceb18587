/*
 * Builds the outline tree for timing analysis config documents. The root's configs become child
 * nodes in list order. Each config then adds nodes for its setting override, analysis, export and
 * options parts, in that fixed order, skipping any that are absent. The three blocks are reported
 * as leaves. A config is a leaf exactly when all four parts are missing, so its expand state
 * matches the children the config method would create.
 */
package org.eclipse.lsat.timinganalysisconfig.ui.outline;

import org.eclipse.emf.common.util.EList;
import org.eclipse.lsat.setting.teditor.ui.outline.SettingOutlineTreeProvider;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;

/**
 * Customization of the default outline structure.
 */
public class TimingAnalysisConfigOutlineTreeProvider extends SettingOutlineTreeProvider {
	/**
	 * An empty config list yields a root node with no children.
	 */
	protected void _createChildren(final IOutlineNode parentNode, final TimingAnalysisConfigs timingAnalysisConfigs) {
		EList<TimingAnalysisConfig> _timinganalysisConfigs = timingAnalysisConfigs.getTiminganalysisConfigs();
		for (final TimingAnalysisConfig timingAnalysisConfig : _timinganalysisConfigs) {
			this.createNode(parentNode, timingAnalysisConfig);
		}
	}
	
	/**
	 * Each part is optional, so every one is null-checked on its own; the order of the four checks
	 * sets the order of the nodes under the config.
	 */
	protected void _createChildren(final IOutlineNode parentNode, final TimingAnalysisConfig timingAnalysisConfig) {
		boolean _tripleNotEquals = (timingAnalysisConfig.getSettingOverride() != null);
		if (_tripleNotEquals) {
			this.createNode(parentNode, timingAnalysisConfig.getSettingOverride());
		}
		boolean _tripleNotEquals_1 = (timingAnalysisConfig.getAnalysis() != null);
		if (_tripleNotEquals_1) {
			this.createNode(parentNode, timingAnalysisConfig.getAnalysis());
		}
		boolean _tripleNotEquals_2 = (timingAnalysisConfig.getExport() != null);
		if (_tripleNotEquals_2) {
			this.createNode(parentNode, timingAnalysisConfig.getExport());
		}
		boolean _tripleNotEquals_3 = (timingAnalysisConfig.getOptions() != null);
		if (_tripleNotEquals_3) {
			this.createNode(parentNode, timingAnalysisConfig.getOptions());
		}
	}
	
	protected boolean _isLeaf(final AnalysisBlock it) {
		return true;
	}
	
	protected boolean _isLeaf(final ExportBlock it) {
		return true;
	}
	
	protected boolean _isLeaf(final OptionsBlock it) {
		return true;
	}
	
	protected boolean _isLeaf(final TimingAnalysisConfig it) {
		// For example, a config with only an export block fails the third test, so it is not a
		// leaf, and the config method gives it one export node.
		if ((((it.getSettingOverride() == null) && (it.getAnalysis() == null)) && (it.getExport() == null)) && (it.getOptions() == null)) {
			return true;
		}
		return false;
	}
}

/*
 * Edits the bio settings held in a BioConfig. The constructor copies each current value into a
 * control on a GridBagLayout panel, one row per setting, and the bottom buttons call handleOk,
 * handleCancel or resetToDefaults. Choosing a signal model redraws a panel below the combo box
 * that lists that model's signal limits. OK writes every control back to the config. Cancel only
 * hides the dialog, so edits stay in the controls but not in the config. Reset restores the config
 * defaults and reloads the controls.
 */
package de.syvalio.bio.gui;

import de.syvalio.bio.BioConfig;
import de.syvalio.bio.transform.Growth2MI;
import de.syvalio.gui.JTranslatedLabel;
import de.syvalio.gui.translation.Translator;
import de.syvalio.post.data.AxisScaling;
import de.syvalio.post.data.ExpositionClass;
import de.syvalio.post.data.SignalModel;
import de.syvalio.post.gui.OptionsUiHelper;
import de.syvalio.post.gui.renderer.NumberedComboBoxRenderer;
import de.syvalio.post.gui.renderer.TranslatableComboBoxRenderer;
import de.syvalio.post.gui.verifier.NumberVerifier;
import de.syvalio.unit.UnitDescriptions;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class Options extends JDialog {
	private static final long serialVersionUID = 8644294213477740095L;
	private final JComboBox<SignalModel> cbSignalModel;
	private final JComboBox<SporeDialog.SubstrateClass> cbSubstrateClass;
	private final JComboBox<AxisScaling> cbAxis;
	private final JCheckBox cbResourceBar;
	private final NumberVerifier verifier;
	private final BioConfig config; 
	private final JTextField tfRH;
	private final JPanel signalLightPanel;
	
	/**
	 * The controls show the values the config holds at construction time.
	 */
	public Options(BioConfig config) throws HeadlessException {
		super(JOptionPane.getRootFrame());
		this.config=config;
		
		this.setTitle(Translator.translate("options"));
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		JPanel p = new JPanel(new GridBagLayout());
		p.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		this.getContentPane().add(p, BorderLayout.CENTER);
		
		// row is the GridBag row index. It is increased after each label/control pair, so each
		// setting gets its own row.
		int row=0;
		// === Defaults ===
		p.add(OptionsUiHelper.createSectionHeader("options.defaults"), OptionsUiHelper.sectionHeaderConstraints(row, true));
		row++;
		JLabel lblSignalModel = new JTranslatedLabel.Colon(ExpositionClass.translationKey());
		lblSignalModel.setToolTipText(Translator.translate("signal.limits.interior.tooltip"));
		p.add(lblSignalModel, OptionsUiHelper.labelConstraints(row));
		
		cbSignalModel = new JComboBox<>(BioSignalModel.getAll());
		cbSignalModel.setRenderer(new NumberedComboBoxRenderer());
		cbSignalModel.setToolTipText(Translator.translate("signal.limits.interior.tooltip"));
		
		p.add(cbSignalModel, OptionsUiHelper.controlConstraints(row));
		row++;
		
		// updateSignalLight fills this panel with the limits of the selected model. It sits in its
		// own indented row under the combo box.
		this.signalLightPanel = new JPanel(new GridBagLayout());
		signalLightPanel.setOpaque(false);
		p.add(signalLightPanel, OptionsUiHelper.indentedConstraints(row));
		
		// The listener is registered before the initial selection, because setSelectedItem fires
		// an action event, and that event fills signalLightPanel when the dialog opens.
		cbSignalModel.addActionListener(e -> updateSignalLight());
		cbSignalModel.setSelectedItem(config.getSignalModel());
		row++;
		//RH
		p.add(
			new JLabel(
				Translator.translate("initial.rh")+" "+UnitDescriptions.unit(UnitDescriptions.NONE)+":"
			),
			OptionsUiHelper.labelConstraints(row)
		);
		
		tfRH=new JTextField(8);
		// Accepts numbers from 0.0 to 1.0 only. It also listens to the field's document and
		// supplies the format and the value used when saving.
		verifier=new NumberVerifier(tfRH,0.0,1.0);
		
		double rh = config.getInitialRHValue();
		// fall back to 0.5 for values outside 0..1
		if (rh>1 || rh<0) {
			rh=0.5;
		}
		
		tfRH.setText(verifier.getFormat().format(rh));
		tfRH.setInputVerifier(verifier);
		tfRH.getDocument().addDocumentListener(verifier);

		p.add(tfRH, OptionsUiHelper.controlConstraints(row));
		
		row++;
		p.add(new JTranslatedLabel.Colon("substrate.class"), OptionsUiHelper.labelConstraints(row));
		
		cbSubstrateClass=new JComboBox<>(SporeDialog.SubstrateClass.values());
		cbSubstrateClass.setSelectedItem(config.getSubstrateClass());
		
		p.add(cbSubstrateClass, OptionsUiHelper.controlConstraints(row));
		
		row++;
		p.add(OptionsUiHelper.createSectionHeader("options.display"), OptionsUiHelper.sectionHeaderConstraints(row));
		row++;
		p.add(new JTranslatedLabel.Colon("axis.scaling.x"), OptionsUiHelper.labelConstraints(row));
		
		cbAxis = new JComboBox<>(AxisScaling.values());
		cbAxis.setRenderer(new TranslatableComboBoxRenderer());
		cbAxis.setSelectedItem(config.getInitialAxisScaling());

		p.add(cbAxis, OptionsUiHelper.controlConstraints(row));
		row++;
		p.add(new JTranslatedLabel.Colon("showSystemInformation"), OptionsUiHelper.labelConstraints(row));
		cbResourceBar = new JCheckBox();
		cbResourceBar.setSelected(config.showSystemInformation());
		p.add(cbResourceBar, OptionsUiHelper.checkboxConstraints(row));
		row++;
		// Glue spanning both columns with weighty 1 takes up spare vertical space, so the rows
		// stay at the top when the dialog is taller than needed.
		GridBagConstraints gcGlue=new GridBagConstraints();
		gcGlue.gridx=0;gcGlue.gridy=row;gcGlue.weighty=1;gcGlue.gridwidth=2;
		p.add(Box.createGlue(),gcGlue);
		
		// Builds the bottom button box wired to handleOk, handleCancel and resetToDefaults, with
		// this dialog as owner.
		Box b=OptionsUiHelper.createBottomButtons(this::handleOk, this::handleCancel, "menus.view.options", this::resetToDefaults, this);
		
		this.getContentPane().add(b, BorderLayout.PAGE_END);
		// pack sizes the dialog to its rows; updateSignalLight may later enlarge it through
		// growIfNeeded.
		this.pack();
	}
	
	private void updateSignalLight() {
		SignalModel selected = (SignalModel)cbSignalModel.getSelectedItem();
		final Growth2MI growth2mi = Growth2MI.getInstance();
		String unitNone=UnitDescriptions.unit(UnitDescriptions.NONE);
		String unitMouldGrowth=UnitDescriptions.unit(UnitDescriptions.MILLI_METER_PER_YEAR);
		// A limit of Double.MAX_VALUE or infinity prints as ∞. Any other value prints to two
		// decimals with the no-unit label, followed by growth2mi.val of it with the mm-per-year
		// unit. For example, 0.5 starts with "0.50".
		Function<Double, String> signalLimitFormat=(v)->
			(v==Double.MAX_VALUE||Double.isInfinite(v))?"\u221e":"%.2f %s, %.2f %s".formatted(v, unitNone, growth2mi.val(v), unitMouldGrowth);
		// A range prints both ends joined by an en dash, first as raw values and then as converted
		// by growth2mi. This formatter has no infinity check.
		BiFunction<Double, Double, String> signalLimitRangeFormat = 
			(min, max) -> "%.2f \u2013 %.2f %s, %.2f \u2013 %.2f %s".formatted(min, max, unitNone, growth2mi.val(min), growth2mi.val(max), unitMouldGrowth);
		OptionsUiHelper.updateSignalLight(signalLightPanel, selected, signalLimitFormat, signalLimitRangeFormat);
		// Switching models can change the height of the panel's content, so the dialog is enlarged
		// when it no longer fits.
		OptionsUiHelper.growIfNeeded(this);
	}

	private void handleOk() {
		// Autosave stays off while the five settings are written and is switched back on only
		// after the last one.
		this.config.setAutoSave(false);
		
		// The current RH text is run through the verifier before the verifier's value is written
		// as the initial RH.
		verifier.verify(tfRH);
		
		config.setSignalModel((SignalModel)cbSignalModel.getSelectedItem());
		config.setInitialRH(verifier.getValue());
		config.setSubstrateClass((SporeDialog.SubstrateClass)cbSubstrateClass.getSelectedItem());
		config.setInitialAxis((AxisScaling)cbAxis.getSelectedItem());
		config.setShowSystemInformation(cbResourceBar.isSelected());
		
		config.setAutoSave(true);
		// The dialog is hidden rather than disposed, so the same instance can be shown again.
		this.setVisible(false);

	}

	private void handleCancel() {
		// Nothing is written back, and the controls keep any edits while hidden.
		this.setVisible(false);
	}
	
	private void resetToDefaults() {
		// The config itself is reset at once, before OK is pressed, so the defaults stay in effect
		// even if the dialog is then cancelled.
		config.resetToDefaults();
		double val = config.getInitialRHValue();
		// fall back to 0.5 for values outside 0..1
		if (val>1 || val<0) {
			val=0.5;
		}
		tfRH.setText(verifier.getFormat().format(val));
		cbSubstrateClass.setSelectedItem(config.getSubstrateClass());
		// Selecting the default model also refreshes the signal light panel through the combo box
		// listener.
		cbSignalModel.setSelectedItem(config.getSignalModel());
		cbAxis.setSelectedItem(config.getInitialAxisScaling());
		cbResourceBar.setSelected(config.showSystemInformation());
	}
}

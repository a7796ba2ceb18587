/*
 * Small titled panel where the user enters a level change in decibels and presses Submit; getLevel
 * turns the typed text into a PowerRatio for whoever listens to the button. Components sit in one
 * row, from column 0 to 3: label, spinner, "dB" label and button. The spinner and the button are
 * created lazily and cached, so repeated getter calls return the same instances.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import com.pelnetix.measure.PowerRatio;

/**
 * Sets level of all filter devices.
 */
public final class LevelPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JSpinner frequency = null;

    private JButton button = null;

    private JLabel frequencyLabel = null;

    private JLabel mhzLabel = null;

    public LevelPanel() {
        super();

        this.frequencyLabel = new JLabel();
        this.frequencyLabel.setText("Level Change");

        final GridBagConstraints c2 = new GridBagConstraints();
        c2.gridx = 1;
        c2.insets = new Insets(0, 8, 0, 0);
        c2.gridy = 0;

        final GridBagConstraints c3 = new GridBagConstraints();
        c3.gridx = 2;
        c3.insets = new Insets(0, 8, 0, 0);
        c3.gridy = 0;

        this.mhzLabel = new JLabel();
        this.mhzLabel.setText("dB");

        final GridBagConstraints c4 = new GridBagConstraints();
        c4.gridx = 3;
        // The button gets a 16-pixel left gap and an 8-pixel bottom inset; the spinner and the
        // unit label use only an 8-pixel left gap.
        c4.insets = new Insets(0, 16, 8, 0);
        c4.gridy = 0;

        this.setSize(300, 52);
        this.setLayout(new GridBagLayout());
        this.setBorder(BorderFactory.createTitledBorder(null, "All Filters",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
                        Font.BOLD, 12), new Color(51, 51, 51)));

        this.add(this.frequencyLabel, this.getSpinnerLabelContraints());
        this.add(this.getSpinner(), c2);
        this.add(this.mhzLabel, c3);
        this.add(this.getSubmitButton(), c4);
    }

    /**
     * Spinner for the level change in dB.
     *
     * @return JSpinner
     */
    private JSpinner getSpinner() {

        if (this.frequency == null) {

            // The default SpinnerNumberModel starts at 0 with step 1 and no bounds, so any level,
            // positive or negative, can be entered.
            this.frequency = new JSpinner(new SpinnerNumberModel());

            this.frequency.setPreferredSize(new Dimension(60, 20));

            // The text field is adjusted only when the editor is a DefaultEditor, which the helper
            // below checks.
            final JFormattedTextField textField = LevelPanel.getSpinnerTextField(this.frequency);

            if (textField != null) {
                textField.setColumns(5);
                textField.setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }

        return this.frequency;
    }

    public final JButton getSubmitButton() {

        if (this.button == null) {
            this.button = new JButton();
            this.button.setText("Submit");
        }

        return this.button;
    }

    /**
     * Returns the text field.
     */
    private static JFormattedTextField getSpinnerTextField(final JSpinner spinner) {

        JFormattedTextField result = null;
        final JComponent editor = spinner.getEditor();

        // Editors that are not DefaultEditor subclasses give null.
        if (editor instanceof JSpinner.DefaultEditor) {
            result = ((JSpinner.DefaultEditor) editor).getTextField();
        }

        return result;
    }

    /**
     * Constraints for the spinner label.
     */
    private GridBagConstraints getSpinnerLabelContraints() {

        final GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;

        return c;
    }

    /**
     * Reads the editor's current text rather than the spinner's committed value, parses it as a
     * double and treats it as decibels; for example, text "-3" gives PowerRatio.fromDb(-3.0). Text
     * that parseDouble rejects throws NumberFormatException, which MasterLevelController.submit
     * catches and reports.
     */
    public final PowerRatio getLevel() {
        return PowerRatio.fromDb(Double.parseDouble(LevelPanel.getSpinnerTextField(this.getSpinner()).getText()));
    }
}

/*
 * Lays out the link tab as three top-aligned columns: the link control on the left, the frequency
 * info panel stacked above the settings panel in the middle, and the status panel on the right.
 * Each sub-panel is created lazily by its getter and cached. The constructor and ControlBinder,
 * which calls the same getters, therefore share one instance of each.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Link tab panel.
 */
public final class FilterControlsPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JPanel bottomPanel = null;

    private JPanel sidePanel = null;

    private SettingsPanel textControl = null;

    private StatusPanel2 rangeControl = null;

    private FrequencyInfoPanel secondControl = null;

    private LinkControlPanel tabActivation = null;

    /**
     * Constructor.
     */
    public FilterControlsPanel() {
        super();

        // Main panel layout.

        final GridBagConstraints c0 = new GridBagConstraints();
        c0.gridx = 0;
        // Only the left column gets an 8-pixel top inset; the other two use fill NONE so they keep
        // their preferred size.
        c0.insets = new Insets(8, 0, 0, 0);
        c0.gridy = 0;

        final GridBagConstraints c1 = new GridBagConstraints();
        c1.gridx = 2;
        c1.fill = GridBagConstraints.NONE;
        c1.anchor = GridBagConstraints.NORTH;
        c1.gridy = 0;

        final GridBagConstraints c2 = new GridBagConstraints();
        c2.gridx = 1;
        c2.fill = GridBagConstraints.NONE;
        c2.anchor = GridBagConstraints.NORTH;
        c2.gridy = 0;

        this.setSize(780, 440);
        this.setLayout(new GridBagLayout());
        this.add(this.getTabActivation(), c0);

        if (this.bottomPanel == null) {

            // b1 leaves gridx and gridy at RELATIVE, so the first component added lands at cell
            // (0, 0), and b2 puts the next one below it in row 1.
            final GridBagConstraints b1 = new GridBagConstraints();
            b1.fill = GridBagConstraints.BOTH;
            b1.anchor = GridBagConstraints.NORTH;

            final GridBagConstraints b2 = new GridBagConstraints();
            b2.gridx = 0;
            b2.fill = GridBagConstraints.BOTH;
            b2.anchor = GridBagConstraints.NORTH;
            b2.gridy = 1;

            this.bottomPanel = new JPanel();
            this.bottomPanel.setLayout(new GridBagLayout());
            this.bottomPanel.add(this.getSecondControl(), b1);
            this.bottomPanel.add(this.getTextControl(), b2);
        }

        // The middle column is added after the left one, but the columns are placed by gridx, not
        // by the order of the add calls.
        this.add(this.bottomPanel, c2);

        if (this.sidePanel == null) {

            final GridBagConstraints c = new GridBagConstraints();
            c.fill = GridBagConstraints.BOTH;
            c.anchor = GridBagConstraints.NORTH;

            this.sidePanel = new JPanel();
            this.sidePanel.setLayout(new GridBagLayout());
            this.sidePanel.add(this.getRangeControl(), c);
        }

        this.add(this.sidePanel, c1);
    }

    /**
     * All four getters follow the same pattern: build on the first call, then return the cached
     * instance.
     */
    public final SettingsPanel getTextControl() {

        if (this.textControl == null) {
            this.textControl = new SettingsPanel();
        }

        return this.textControl;
    }

    public final StatusPanel2 getRangeControl() {

        if (this.rangeControl == null) {
            this.rangeControl = new StatusPanel2();
        }

        return this.rangeControl;
    }

    public final FrequencyInfoPanel getSecondControl() {

        if (this.secondControl == null) {
            this.secondControl = new FrequencyInfoPanel();
        }

        return this.secondControl;
    }

    public final LinkControlPanel getTabActivation() {

        if (this.tabActivation == null) {
            this.tabActivation = new LinkControlPanel();
        }

        return this.tabActivation;
    }
}

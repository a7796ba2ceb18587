/*
 * Builds the Swing panel that holds the link and filter selectors and five action buttons, placed
 * on a GridBagLayout. Each widget is created lazily by its getter and kept in a field, so the
 * constructor and later callers such as FilterPanelController share the same instances. The panel
 * attaches no listeners and holds no data; it only places the widgets and sets their initial text,
 * names and enabled states.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * User interface panel for viewing and controlling Channel Filter settings.
 * 
 * @see FilterPanelController
 */
public final class FilterPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Each widget field stays null until its getter first runs, so code should reach widgets
	 * through the getters rather than the fields.
	 */
	private JComboBox linkSelector = null;
	private JButton startTestButton = null;
	private JButton stopTestButton = null;
	private JButton disableButton = null;
	private JButton submitButton = null;
	private JButton reloadButton = null;
	private JComboBox filterSelector = null;

	/**
	 * This is the default constructor
	 */
	public FilterPanel() {
		super();

		// Rows run from 0 to 10 with gaps. GridBagLayout orders rows by gridy and gives rows
		// holding no component zero height, so rows 2 to 4 and 8 take no space and only the
		// relative order of the gridy values matters.
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 0;
		gridBagConstraints12.insets = new Insets(8, 8, 0, 0);
		gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.gridy = 1;
		JLabel filterLabel = new JLabel();
		filterLabel.setText("Filter");
		GridBagConstraints gridBagFilterSelector = new GridBagConstraints();
		gridBagFilterSelector.fill = GridBagConstraints.BOTH;
		gridBagFilterSelector.gridy = 1;
		// Only column 1 gets a horizontal weight (here and in the link selector's constraints), so
		// extra panel width goes to the selectors while the labels in column 0 keep their
		// preferred width.
		gridBagFilterSelector.weightx = 1.0D;
		gridBagFilterSelector.insets = new Insets(8, 8, 0, 0);
		gridBagFilterSelector.gridx = 1;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(8, 8, 0, 0);
		gridBagConstraints.gridy = 0;
		JLabel linkLabel = new JLabel();
		linkLabel.setText("Link");
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints7.insets = new Insets(8, 8, 8, 8);
		// Buttons span both columns (gridwidth 2) and fill horizontally, so each stretches across
		// the panel between its side insets.
		gridBagConstraints7.gridwidth = 2;
		gridBagConstraints7.gridy = 10;
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		// The 55-pixel top inset opens a gap between Submit and Reload and the test and disable
		// buttons above them.
		gridBagConstraints6.insets = new Insets(55, 8, 0, 8);
		gridBagConstraints6.gridwidth = 2;
		gridBagConstraints6.gridy = 9;
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints5.insets = new Insets(8, 8, 0, 8);
		gridBagConstraints5.gridwidth = 2;
		gridBagConstraints5.gridy = 7;
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.insets = new Insets(8, 8, 0, 8);
		gridBagConstraints4.gridwidth = 2;
		gridBagConstraints4.gridy = 6;
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.insets = new Insets(8, 8, 0, 8);
		gridBagConstraints3.gridwidth = 2;
		gridBagConstraints3.gridy = 5;
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.weightx = 1.0D;
		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.insets = new Insets(8, 8, 0, 0);
		gridBagConstraints2.gridx = 1;
		// setSize only gives initial bounds that a parent layout may replace, so the maximum size
		// repeats 181 by 300 for layouts that honour maximum sizes.
		this.setSize(181, 300);
		this.setLayout(new GridBagLayout());
		// The border title is empty, so only the frame is drawn; the font and colour would apply
		// only to title text.
		this.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
		this.setMaximumSize(new Dimension(181, 300));
		// Adding through the getters builds each widget here, so every later getter call returns
		// these same instances.
		this.add(linkLabel, gridBagConstraints);
		this.add(getLinkSelector(), gridBagConstraints2);
		this.add(getFilterSelector(), gridBagFilterSelector);
		this.add(getStartTestButton(), gridBagConstraints3);
		this.add(getStopTestButton(), gridBagConstraints4);
		this.add(getDisableButton(), gridBagConstraints5);
		this.add(getSubmitButton(), gridBagConstraints6);
		this.add(getReloadButton(), gridBagConstraints7);
		this.add(filterLabel, gridBagConstraints12);
	}

    public final JComboBox getLinkSelector() {
        if (linkSelector == null) {
            linkSelector = new JComboBox();
            linkSelector.setName("Link Selector");
            // GridBagLayout does not read maximum sizes, so with fill HORIZONTAL and the column
            // weight this selector still widens beyond 31 pixels.
            linkSelector.setMaximumSize(new Dimension(31,25));
        }
        return linkSelector;
    }

    public final JButton getStartTestButton() {
        if (startTestButton == null) {
            startTestButton = new JButton();
            startTestButton.setText("Start Test Signal");
            // Start, Stop, Disable and Submit begin disabled until the controller's updateButtons
            // enables them from the link state.
            startTestButton.setEnabled(false);
            startTestButton.setName("Start Test Signal");
        }
        return startTestButton;
    }

    public final JButton getStopTestButton() {
        if (stopTestButton == null) {
            stopTestButton = new JButton();
            stopTestButton.setText("Stop Test Signal");
            stopTestButton.setEnabled(false);
            stopTestButton.setName("Stop Test Signal");
        }
        return stopTestButton;
    }

    public final JButton getDisableButton() {
        if (disableButton == null) {
            disableButton = new JButton();
            disableButton.setText("Disable");
            disableButton.setName("Disable");
            disableButton.setEnabled(false);
            disableButton.setToolTipText("Disable filter (0 output)");
        }
        return disableButton;
    }

    public final JButton getSubmitButton() {
        if (submitButton == null) {
            submitButton = new JButton();
            submitButton.setText("Submit");
            submitButton.setEnabled(false);
            submitButton.setName("Submit");
        }
        return submitButton;
    }

    public final JButton getReloadButton() {
        if (reloadButton == null) {
            reloadButton = new JButton();
            reloadButton.setText("Reload");
            // Reload keeps the JButton default of enabled, and the controller's disconnected
            // branch leaves it alone, so it stays usable without a connection.
            reloadButton.setName("Reload");
        }
        return reloadButton;
    }

    public final JComboBox getFilterSelector() {
        if (filterSelector == null) {
            filterSelector = new JComboBox();
            filterSelector.setName("Filter Selector");
            // Maximum, preferred and minimum are all 127 by 24, fixing the size the selector
            // requests; with fill BOTH the layout can still stretch it over column 1's extra
            // width.
            filterSelector.setMaximumSize(new Dimension(127, 24));
            filterSelector.setPreferredSize(new Dimension(127, 24));
            filterSelector.setMinimumSize(new Dimension(127, 24));
        }
        return filterSelector;
    }

}

package com.pelnetix.booster.controlPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Per usual, the content pane holds all the content of the application.<br>
 * The left panel holds the link and filter panels, the right panel holds the
 * detail panel: <br>
 * </p> __________________________________________________<br>
 * </p>|leftpanel |rightpanel | <br>
 * </p>| | | <br>
 * </p>| | | <br>
 * </p>| | | <br>
 * </p>|_________|___________|<br>
 */
public final class ContentPanel extends JPanel
{

	/**
	 * declare the serialVersionUID.
	 * 
	 */
	private static final long serialVersionUID = 1L;
	private JPanel leftPanel = null;
	private JPanel rightPanel = null;
	private LinkPanel linkPanel = null;
	private LevelPanel filterPanel = null;
	private TablePanel detailPanel = null;

	/**
	 * This is the default constructor
	 */
	public ContentPanel()
	{
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		// Both panels use column 0. The left panel sits in row 0 and the right panel sits in row
		// 1, below it. The right panel gets all extra width and weighty 0.9. The left panel has no
		// weight, so it keeps its preferred size on the west side.
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.weightx = 1.0D;
		gridBagConstraints2.weighty = 0.9D;
		gridBagConstraints2.gridwidth = 2;
		gridBagConstraints2.gridy = 1;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.fill = GridBagConstraints.NONE;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.gridy = 0;
		// The parent layout replaces this size. Layouts read the preferred size of 699x371.
		this.setSize(780, 440);
		this.setLayout(new GridBagLayout());
		this.setPreferredSize(new Dimension(699, 371));
		this.add(getLeftPanel(), gridBagConstraints1);
		this.add(getRightPanel(), gridBagConstraints2);
	}

	/**
	 * This method initializes leftPanel, which holds the link and filter
	 * panels.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLeftPanel()
	{
		if (leftPanel == null)
		{
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			// Both coordinates are RELATIVE, so the filter panel goes in row 0, in the next column
			// to the right of the link panel.
			gridBagConstraints3.gridx = GridBagConstraints.RELATIVE;
			gridBagConstraints3.fill = GridBagConstraints.NONE;
			gridBagConstraints3.weightx = 0.0D;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints3.gridy = GridBagConstraints.RELATIVE;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.weightx = 0.0D;
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.weighty = 0.0D;
			leftPanel = new JPanel();
			GridBagLayout gridBagLayout = new GridBagLayout();
			// columnWidths sets minimum widths. Column 0 is at least 130 px, and the 0 lets the
			// filter column size itself.
			gridBagLayout.columnWidths = new int[] { 130, 0 };
			leftPanel.setLayout(gridBagLayout);
			leftPanel.setPreferredSize(new Dimension(138, 371));
			leftPanel.add(getLinkPanel(), gridBagConstraints4);
			leftPanel.add(getFilterPanel(), gridBagConstraints3);
		}
		return leftPanel;
	}

	/**
	 * This method initializes rightPanel, which holds the detail panel.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getRightPanel()
	{

		if (rightPanel == null)
		{
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			// The detail panel is the only child. Empty column 0 takes no width, and with BOTH
			// fill and weights of 1 the detail panel fills the right panel.
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints2.weightx = 1.0D;
			gridBagConstraints2.weighty = 1.0D;
			gridBagConstraints2.gridy = 1;
			rightPanel = new JPanel();
			rightPanel.setLayout(new GridBagLayout());
			rightPanel.add(getDetailPanel(), gridBagConstraints2);

		}
		return rightPanel;
	}

	/**
	 * This method initializes detailPanel.
	 * 
	 * @return TablePanel
	 */
	public final TablePanel getDetailPanel()
	{
		// These getters return the same instance on every call, so ControllerHub binds its
		// controllers to the panels already placed in the layout.
		if (detailPanel == null)
		{
			detailPanel = new TablePanel();
		}
		return detailPanel;
	}

	/**
	 * This method initializes linkPanel.
	 * 
	 * @return LinkPanel
	 */
	public final LinkPanel getLinkPanel()
	{
		if (linkPanel == null)
		{
			linkPanel = new LinkPanel();

			// The cast relies on LinkPanel having set a GridBagLayout. Its one column is forced to
			// at least 162 px, which is wider than the panel's own preferred width of 138.
			GridBagLayout gridBagLayout = (GridBagLayout) linkPanel.getLayout();
			int[] dim = new int[1];
			dim[0] = 162;
			gridBagLayout.columnWidths = dim;
		}
		return linkPanel;
	}

	/**
	 * This method initializes filterPanel.
	 * 
	 * @return com.pelnetix.booster.controlPanel.LevelPanel
	 */
	public final LevelPanel getFilterPanel()
	{
		if (filterPanel == null)
		{
			filterPanel = new LevelPanel();
		}
		return filterPanel;
	}

}

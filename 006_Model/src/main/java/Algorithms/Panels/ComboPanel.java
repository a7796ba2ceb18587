package Algorithms.Panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Simple PIPanel with a combo box for selecting between named options
 * 
 */

public class ComboPanel extends ConfigurablePanel {

	private String boxName = "PIPanelBox";
	/** Options listed in the combo box and the selected one */
	protected String[] options;
	protected String selected;

	/**
	* Declaration of components and layout managers, see the source code
	* for initialization
	*/
	public JPanel comboPanel = new JPanel();
	public JPanel outerPanel = new JPanel();
	public GridLayout gridLayout = new GridLayout();
	public BorderLayout outerLayout = new BorderLayout();
	public JComboBox combo;
	public BorderLayout mainLayout = new BorderLayout();

	/** Constructor. */
	public ComboPanel() {
		// Subclass overrides of initialize run here, before their own field initializers.
		try { initialize(); }
		catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Initialize the node: This code is called by the constructor. You can
	 * override it in the subclasses, but make sure you call
	 * the superclass initializer
	 * 
	 * @exception Exception
	 */
	protected void initialize() throws Exception {
		// options must be set before this call.
		combo = new JComboBox(options);
		comboPanel.setLayout(gridLayout);
		setSize(new Dimension(381, 92));
		setLayout(mainLayout);
		outerPanel.setLayout(outerLayout);
		gridLayout.setColumns(1);
		add(outerPanel, BorderLayout.CENTER);
		outerPanel.add(comboPanel, BorderLayout.NORTH);
		comboPanel.add(combo, null);
	}

	/** Show the selected option in the combo box */
	public void saveData() throws Exception { 
		// Pushes the stored selection into the combo box; loadData goes the other way.
		combo.setSelectedItem(selected);
	}

	/** Read the selected option from the combo box */
	public void loadData() throws Exception { 
		// With nothing selected this gives the text "null".
		selected = String.valueOf(combo.getSelectedItem());
	}


}

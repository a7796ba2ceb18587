package Algorithms.Panels;

import java.util.TreeMap;

import javax.swing.JPanel;

/**
 * Base class for configuration panels.
 *
 */
public class ConfigurablePanel extends JPanel {
	/** Name of the panel */
	private String panelName = "BasePanel";
	
	/**
	 * Construct the panel.
	 */
	public ConfigurablePanel() {
		// Any exception from initialize is printed, and construction still completes.
		try {
			initialize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Define the processing to perform when this class is instantiated.
	 */
	private void initialize() throws Exception {
	}
	
	/**
	 * Process the named data.
	 * Should be overridden by sub-classes.
	 * @param aName Descriptive name.
	 * @param data Data to process.
	 */
	public void configure(String aName, TreeMap data) throws Exception {
	}

	/**
	 * Load data into this panel.
	 * Should be overridden by sub-classes.
	 */
	public void loadData() throws Exception {
	}

	/**
	 * Save the contents of this panel.
	 * Should be overridden by sub-classes.
	 */
	public void saveData() throws Exception {
	}
}

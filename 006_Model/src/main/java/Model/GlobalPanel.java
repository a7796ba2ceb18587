package Model;

import java.util.TreeMap;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * base class for global panels; the methods are hooks for child classes
 */
public class GlobalPanel extends JPanel {
	private String globalName        = "BaseGlobal";
	
	/**
	 * Neither flag is read or changed in this class; both start false.
	 */
	public boolean active             = false;
	public boolean loaded             = false;

	/**
	 * create
	 */
	public GlobalPanel()
	{
		try {
			// initialize is private and empty, so subclasses cannot hook in here. Any exception
			// would only be printed.
			initialize();
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}

    private void initialize() throws Exception {
    }

	/**
	 * current settings
	 */
	public void loadSettings( String globalName, TreeMap attrs ) throws Exception {
		
	}

	/**
	 * commence analysis
	 */
	public void begin() throws Exception {
	}

	/**
	 * end analysis
	 */
	public void end() throws Exception {
		// override in specific analysis
	}
	/**
	 * refresh panel
	 */
	public void refresh() {
	}
	/**
	 * reset to default conditions
	 */
	public void reset() {
		// override in specific analysis
	}

	/**
	 * clear and free
	 */
	public void cleanup() {
	}

	/**
	 * save current data and results
	 */
	public void save() {
		// override in specific analysis
	}
	/**
	 * load data
	 */
	public void load() {
		// override in specific analysis
	}

	/**
	 * add menu items from global panels for app menu
	 */
	public void addFileMenuItems(JMenu menu) {
	}
	/**
	 * add menu items from global panels for app menu
	 */
	public void addEditMenuItems(JMenu menu) {
	}
	/**
	 * add menu items from global panels for app menu
	 */
	public void addViewMenuItems(JMenu menu) {
	}

	/**
	 * allow a global tool bar
	 */
	public void addToolBarItems( JToolBar toolBar ) {
	}
	/**
	 * allow a global tool bar button within screen panel
	 */
	public void addToolBarButtons( JToolBar toolBar ) {
	}

	/**
	 * allow inserting items onto a panel
	 */
	public void addPanelItems( JPanel panel ) {
	}
}

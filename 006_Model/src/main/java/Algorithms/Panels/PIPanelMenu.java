package Algorithms.Panels;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeMap;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.SwingConstants;

/**
 * This PIPanel uses CardLayout to implement sub-panels mapped to
 * named menu entries. All sub-panels must be derived from PIPanel.
 * The class tracks parents (in case of nested menus) and notifies
 * them upon item's selection. If the class is used as a top-level menu
 * it shows the status itself.
 *
 */

public class PIPanelMenu extends ConfigurablePanel {
	private String menuName = "PIPanelMenu";
	CardLayout cardLayout = new CardLayout();
	/** Pointer to the parent of this menu */
	protected PIPanelMenu parentMenu;
	/** Array of class names to be instantiated in this panel */
	protected String[] classNames;
	/** Labels (keys) for the underlying classes */
	protected String[] titles;
	/** Command selected by the user */
	protected String currentCommand;
	/** Label of the submenu in the top menu */
	protected String menuTitle;
	/** Submenu descendant of the parent */
	protected JMenu menu = new JMenu();

	/** 
	 * This method registers this submenu with the parent menu.
	 * @param  	parent	pointer to the parent menu
	 * @return	JMenu	menu to be included by the parent menu
	 */
	public JMenu attach(PIPanelMenu parent) {
		parentMenu = parent;
		return menu;
	}

	/** Constructor. */
	public PIPanelMenu() {
		// buildMenu runs here, before subclass field initializers, so classNames and titles must
		// be available by then.
		try { buildMenu(); }
		catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Construct a GUI element based on user-defined classnames and menu labels
	 * To be defined by a particular subclass
	 * 
	 * @exception Exception
	 */
	protected void buildMenu() throws Exception {
		setLayout(cardLayout);

		try {
			ButtonGroup group = new ButtonGroup();
			for (int i=0;i<classNames.length;i++) {
				// Each class is instantiated by reflection and added as a card named by the
				// matching title; titles needs an entry for every class name.
				ConfigurablePanel pan = (ConfigurablePanel)Class.forName(classNames[i]).newInstance();
				// Panels derived from this class's superclass are cast to PIPanelMenu and attached
				// as nested menus.
				add(pan,titles[i]);
				// Structure the menu bar
				if (getClass().getSuperclass().isAssignableFrom(pan.getClass()))
					menu.add(((PIPanelMenu)pan).attach(this));
				else {
					// Leaf panels get a check-box item; the button group keeps one checked. The
					// item's action command defaults to its text, the title, which is also the
					// card name.
					JCheckBoxMenuItem item = new JCheckBoxMenuItem(titles[i]);
					item.setHorizontalAlignment(SwingConstants.LEADING);
					item.addActionListener(new ActionListener() {
						private final PIPanelMenu owner;

						{
							owner =  PIPanelMenu.this;
						}

						public void actionPerformed(ActionEvent event) {
							owner.handleAction(event);
						}
					});
					menu.add(item);
					group.add(item);
				}
			}
			menu.setText(menuTitle);
		}
		catch (Exception e) { throw new Exception(e); }
	}

	/** Configure given section of the preferences database */
	public void configure(String section, TreeMap config) throws Exception {
		// item is always 0, so only the first card is configured.
		int item = 0; //pick up from index
		if (item > -1) ((ConfigurablePanel) getComponent(item)).configure(section, config);
	}

	/** Save component data */
	public void saveData () throws Exception { 
	    // Saves the first card, checks its menu item, and reports status for a leaf item before
	    // showing the current card.
	    int item = 0; //pick up from index
		if (item >= -1) {
			((ConfigurablePanel)getComponent(item)).saveData();
			menu.getItem(item).setSelected(true);
			// Submenus have more components, they need extra notification
			if (menu.getItem(item).getSubElements().length == 0)
				notifyStatus(currentCommand);
		}
			// Display item's subpanel
		((java.awt.CardLayout) this.getLayout()).show(this, currentCommand);
	}

	/** Retrieve component data and state */
	public void loadData() throws Exception {
		int item = 0; //pick up from index
		if (item > -1) ((ConfigurablePanel) getComponent(item)).loadData();
	}

	/**
	* This method picks up action when a submenu item is selected
	* @param	event	action performed by the user
	*/
	protected void handleAction(ActionEvent event) {
		// The action command is the item title, which names the card to show.
		currentCommand = event.getActionCommand();
		try {
			select(currentCommand);
			afterSelect();
		}
		// Ignore exceptions in this case
		catch (Exception e2) { }
		// Status is reported even if select or afterSelect fails.
		notifyStatus(currentCommand);
	}

	/**
	* This method executed when the user selects either a new panel 
	* or a new menu item.
	* If we are not the top-level parent, the method propagates selection upwards
	* @param	command	selected menu command (label)
	* @exception Exception
	*/
	protected void select (String command) throws Exception {
		// Shows the card, then selects this menu's own card in each parent up to the top.
		currentCommand = command;
		java.awt.CardLayout clayout = (java.awt.CardLayout) getLayout();
		clayout.show(this, command);
		// If there's a parent, notify it about selection
		if (parentMenu!=null) parentMenu.select(menuTitle);
	}
	
	/** The user-defined method executed after selection is made */
	protected void afterSelect () throws Exception { }
	
	/**
	* Notify the parent component about status. If we are not the top-level
	* then the parent is notified upwards until we reach the top, which
	* shows the status.
	* @param	status	selected command
	*/
	protected void notifyStatus(String status) { 
		// Each level prefixes its title, e.g. "Normal" becomes "Fit : Normal" and then "Top : Fit
		// : Normal" at the top.
		status = menuTitle + " : " + status;
		if (parentMenu != null) parentMenu.notifyStatus(status);
		else showStatus(status);
	}

	/** Show the status at the top-level menu; to be overridden by subclasses */
	protected void showStatus (String status) { }

	// Accessors
	public ConfigurablePanel getSelectedPanel() {
		// Matching ignores case, the last match wins, and null is returned when nothing matches.
		int component=-1;
		for (int i=0;i<getComponentCount();i++)
			if (currentCommand != null && currentCommand.compareToIgnoreCase(titles[i])==0) component=i;
		if (component > -1) return (ConfigurablePanel) getComponent(component);
		else return null;
	}
}

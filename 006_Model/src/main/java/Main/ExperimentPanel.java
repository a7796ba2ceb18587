package Main;

import Algorithms.FileUtils;
import Algorithms.Panels.PIPanelMenu;

import Data.DataFilePanel;
import Data.DataMenuPanel;

import Model.BaseModel;
import Model.PIModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * Displays a model panel on top of a data panel.
 */
public class ExperimentPanel extends JPanel
{
        /**
         * Used as the middle key when load looks up the divider location in the map.
         */
        private String panelName = "ExperimentPanel";
        public String getPanelName()
        {
            return panelName;
        }

	/**
	 * The map key for the divider location, read with the panel name in load.
	 */
	private static String splitPaneName = "jSplitPane1";

	/* the default position of the divider in the splitpane */
	private int dividerLocation = 100;

	/* the "data" portion */
	private DataMenuPanel bottomPanel = new DataMenuPanel();

	/* the "model" portion */
	private PIModel topPanel = new PIModel();

		/* the menu bars */
		private JMenu topMenu,
			bottomMenu;

	/* gui components */
	ImageIcon emptyIcon;

	BorderLayout panelLayout = new BorderLayout();
	JSplitPane splitPane = new JSplitPane();

	/**
	 * Constructor
	 */
	public ExperimentPanel()
	{
		topPanel = new PIModel();
		bottomPanel = new DataMenuPanel();

		// Construction errors are only printed, so the panel can exist with a partial layout and
		// null menus.
		try {
		initComponents();
		} catch (Exception E) {
			E.printStackTrace();
		}
	}

        /**
         * Create GUI
         */
	private void initComponents() throws Exception
	{
		String filePath = "Empty.png";
		// The image is resolved relative to the Main package through AppStart's class.
		this.emptyIcon = new ImageIcon(AppStart.class.getResource(filePath));

		/* panel properties */
		this.setLayout(panelLayout);
		/* the splitter */
		this.add(splitPane, BorderLayout.CENTER);

		/* assemble the bottom and top */
		splitPane.add(topPanel, JSplitPane.TOP);
		splitPane.add(bottomPanel, JSplitPane.BOTTOM);

		/* setup the relationship between the data menu and the model */
		bottomPanel.setDataModel(topPanel);

		/* apply the data to the model */
		topPanel.applyData(bottomPanel);

		/* zero for default minimums */
		bottomPanel.setMinimumSize(new Dimension(0,0));
		// Zero minimum sizes let the split pane's divider move to either edge.
		topPanel.setMinimumSize(new Dimension(0,0));

		/* hook the menu bars up if they are part of the PIPanelMenu */
		if(bottomPanel.getClass().getSuperclass().getName().indexOf(
			"PIPanelMenu") > -1)
		{
			this.bottomMenu =
				bottomPanel.attach(null);
		}
		// A menu is created only when the panel's direct superclass name contains "PIPanelMenu".
		// Otherwise the menu field stays null.
		if(topPanel.getClass().getSuperclass().getName().indexOf(
			"PIPanelMenu") > -1)
		{
			this.topMenu =
				topPanel.attach(null);
		}
	}

	/**
	 * get things from the map
	 */
	 public void load(String experiment, TreeMap map)
	     throws Exception
	 {
	     /* tell the panels to configure */
	     bottomPanel.configure(experiment, map);
	     // Both panels configure before the divider is read. The current dividerLocation (100
	     // unless changed) is passed to getOrPutInt as the fallback.
	     topPanel.configure(experiment, map);

	     /* get the divider location */
	     this.dividerLocation =
		 FileUtils.getOrPutInt(map,
						 experiment,
						 this.getPanelName(),
						 this.splitPaneName,
						 this.dividerLocation);
	 }

	 /**
	  * Call this when this tab
	  * is brought back to life after it
	  * has been viewed or operated on by
	  * another tab.
	  */
	 public void restoreLayout()
	     throws Exception
	 {
	     // The divider location restored here comes from saveLayout, load or readState, whichever
	     // ran last.
	     this.topPanel.saveData();
	     this.bottomPanel.saveData();

	     /* restore our states */
	     this.splitPane.setDividerLocation(this.dividerLocation);
	 }

	 /**
	  * Call this when another tab
	  * will be brought back to life after us.
	  */
	 public void saveLayout()
	     throws Exception
	 {
	     /* load the current panel contents */
	     this.topPanel.loadData();
	     this.bottomPanel.loadData();

	     /* get the divider location
	      * to restore later when we
	      * return to "life"
	      */
	     this.dividerLocation = this.splitPane.getDividerLocation();
	 }

    /**
     * Write the object into the state stream.
     * @param ois The open object output stream to the
     *            state file.
     */
    public void writeState(ObjectOutputStream ois)
    	    throws Exception
    {
          /* write the divider location */
          ois.writeObject(new Integer(dividerLocation));

          /* write the bottom panel */
          bottomPanel.writeExtra(ois);

          /* write the state of the top panel */
          topPanel.writeState(ois);
    }

    /**
     * Read the object from the state stream.
     * @param ois The open object input stream from the
     *            state file.
     */
    public void readState(ObjectInputStream ois)
	    throws Exception
    {
	/* get the divider location */
	this.dividerLocation = ((Integer)ois.readObject()).intValue();

	/* read the panels state */
	bottomPanel.readExtra(ois);

	/* read the top panel */
	topPanel.readState(ois);
    }

	/**
	 * add the list to the data
	 */
	public void setList(ArrayList list)
	{
		bottomPanel.addListItems(list);
		topPanel.updateItems(list);
	}

	/**
	 * get all the status.
	 */
	public String getDescription()
	{
		String status = bottomPanel.getStatus();
		String msg = topPanel.getDescription();
		// The two texts are joined with no separator. The result is null only when both are null.
		if(msg != null)
			if(status == null)
				status = msg;
			else
				status += msg;
		return status;
	}

	/** add the panels' entries to the menu */
	public void addMenuEntries(JMenu menu)
	{
		bottomPanel.addToFileMenuTop(menu);
		topPanel.buildFileMenu(menu);
	}

	/** add the panels' entries to the menu */
	public void enableMenuEntries(JMenu menu)
	{
		bottomPanel.addToEditMenu(menu);
		topPanel.buildEditMenu(menu);
	}

	/** add the panels' entries to the menu */
	public void disableMenuEntries(JMenu menu)
	{
		bottomPanel.addLoadItem(menu);
		topPanel.buildViewMenu(menu);
	}

	/** add the panels' entries to the menu */
	public void refreshMenuEntries(JMenu menu)
	{
				bottomPanel.addToViewMenu(menu);
				topPanel.buildToolsMenu(menu);
		}

	/** add the panels' entries to the menu */
	public void clearMenuEntries(JMenu menu)
	{
		bottomPanel.addToToolsMenu(menu);
		topPanel.buildHelpMenu(menu);
	}

	/** add the panels' entries to the menu */
	public void resetMenuEntries(JMenu menu)
	{
		bottomPanel.addToHelpMenu(menu);
		topPanel.buildWindowMenu(menu);
	}

	/** add the panels' buttons to the toolbar */
	public void addToolBarItems(JToolBar toolbar)
	{
		bottomPanel.addToolBarButtons(toolbar);
		topPanel.addToolBarItems(toolbar);
	}

	/** add the panels' items to the panel */
	public void addToPanel(JPanel panel)
	{
		bottomPanel.addToPanel(panel);
		topPanel.addPanelItems(panel);
	}

	/** save the data before the tabs are switched */
	public void saveData()
		throws Exception
	{
		bottomPanel.prepareLoad();
		/* have the model initialize the configuration */
		topPanel.initializeConfiguration();
	}

	/**
	 * The model gets the data panel only after both panels have loaded.
	 */
	public void reloadData()
	    throws Exception
	{
	    /* load data into panels */
	    bottomPanel.loadData();
	    topPanel.loadData();

	    /* feed the model data to the model */
	    topPanel.setDataSource(bottomPanel.getDataPanel());
	}

	/* methods to get the model and the model's table */

	/** return the menu from the bottom */
	public JMenu getBottomMenu()
	{
		// Null when the panel was not a PIPanelMenu subclass or initComponents failed.
		return this.bottomMenu;
	}
	/** return the menu from the top panel */
	public JMenu getTopMenu()
	{
		return this.topMenu;
	}

	/** return the model's model panel */
	public BaseModel getTopModel()
	{
		return this.topPanel.getBaseModel();
	}

	/** return the model's data panel */
	public DataFilePanel getBottomData()
	{
		return this.bottomPanel.getDataPanel();
	}
}

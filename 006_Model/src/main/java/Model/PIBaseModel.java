package Model;

import Algorithms.Panels.PIPanelMenu;

import Data.DataFilePanel;

import Data.DataMenuPanel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * pairs a base model with internal workings
 * of a data panel
 */
public class PIBaseModel extends PIPanelMenu {
    private String  panelName4        = "PIBaseModel";

    /** base model */
    protected BaseModel  baseModel    = null;
    /**
     * Must be set through setDataHolder before activate runs, or activate throws
     * NullPointerException.
     */
    protected DataMenuPanel dataHolder  = null;

    /**
     * override in descendant panels to write any extra information
     */
    public void writeState( ObjectOutputStream oos ) throws Exception
    {
        // write info for reinitialization
        baseModel.writeState( oos );
    }

    /**
     * override in descendant panels to write any extra information
     */
    public void readState( ObjectInputStream ois ) throws Exception
    {
        // read info for reinitialization
        baseModel.readState( ois );
    }

    /**
     * finish model settings
     */
    public void finishLoad() throws Exception 
    {
        // baseModel must already be set; in this package only PIImage.loadData assigns it.
        baseModel.finish( );
    }

    /**
	 * update items within data
	 */
	public void updateItems( ArrayList list ) 
    {
	    baseModel.updateItems( list );
	}

	/**
	 * build description of contents of panel
	 */
	public String getDescription() 
    {
	    return baseModel.getDescription();
	}

	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildFileMenu(JMenu fileMenu)
    {
        baseModel.buildFileMenu( fileMenu );
	}
	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildEditMenu(JMenu editMenu)
    {
	    baseModel.buildEditMenu( editMenu );
	}
	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildViewMenu(JMenu viewMenu)
    {
	    baseModel.buildViewMenu( viewMenu );
	}
	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildToolsMenu(JMenu toolsMenu)
    {
	    baseModel.buildToolsMenu( toolsMenu );
	}
	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildHelpMenu(JMenu helpMenu)
    {
	    baseModel.buildHelpMenu( helpMenu );
	}
	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildWindowMenu(JMenu menu)
    {
	    baseModel.buildWindowMenu( menu );
	}
	/**
	 * allow inserting items onto the tool bar
	 */
	public void addToolBarItems(JToolBar toolBar)
    {
	    baseModel.addToolBarItems( toolBar );
	}
	/**
	 * allow inserting items onto a panel
	 */
	public void addPanelItems(JPanel panel)
    {
	    baseModel.addPanelItems( panel );
	}



	/**
	 * set the data holder used by this panel
	 */
	public void setDataHolder(  DataMenuPanel dataHolder  )
	{
		this.dataHolder = dataHolder;
	}

	/**
	 * Order matters. loadData runs first so a subclass can assign baseModel, then the data holder
	 * loads, then its data panel is linked.
	 */
	protected void activate() throws Exception
	{
		// update data holder
		loadData();
		dataHolder.loadData();
		setDataSource( dataHolder.getDataPanel() );
	}

	public void setDataSource( DataFilePanel sourcePanel ) 
    {
		baseModel.setDataSource( sourcePanel );
		// Links both ways so the model and source panel reference each other. sourcePanel must not
		// be null.
		sourcePanel.setModel( baseModel );
	}

	public BaseModel getBaseModel() {
		// Null until a subclass assigns baseModel.
		return baseModel;
	}

}

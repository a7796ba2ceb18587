package Model;

import Algorithms.FileUtils;

import Algorithms.Panels.PIPanelMenu;

import Data.DataFilePanel;

import Data.DataMenuPanel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * menu panel holding the model panels
 */
public class PIModel extends PIPanelMenu 
{

	/** display name */
    private String modelName = "PIModel";

    /** select sub panels from these available names */
    public static String [] piNames = null;
    /**
     * Prefix and package used to build panel class names. packageName is also the settings key for
     * the default panel in configure.
     */
    private static String packagePrefix = "Model.";
    private static String packageName = "Model";

    /** current default model panel */
    private String  defaultPiName       = piNames == null ? null : piNames[0];

    /** currently selected model panel */
    protected PIBaseModel   piBaseModel = null;

    /**
     * The lowered bevel border is set in the constructor.
     */
    JLabel statusLabel = new JLabel();

    public String getPanelName()
    {
        return modelName;
    }

	public PIModel()
	{
		try {
            initStatusBorder();
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}

    /**
     * build class and display names of the model panels
     */
    protected void buildMenu() throws Exception 
    {
        // When piNames is null, the panel name arrays are not built and super.buildMenu is not
        // called.
        if( piNames == null )
            return;

        // specify standard packaging locations
        classNames = new String[ piNames.length ];
        titles     = new String[ piNames.length ];
        for( int ii = 0; ii < piNames.length; ii++ ) {
            // For example, an entry "Image" yields the class name "Model.Image.PIImage".
            classNames[ii] = packagePrefix + piNames[ii] + ".PI" + piNames[ii];
            titles[ii]     = piNames[ii];
        }
        menuTitle       = packageName;
        super.buildMenu();
    }

    private void initStatusBorder() throws Exception 
    {
		 statusLabel.setBorder( BorderFactory.createLoweredBevelBorder() );
    }

	/**
	 * pass the data holder to every model panel
	 */
	public void applyData(  DataMenuPanel dataHolder  )
	{
		// Every child component is cast to PIBaseModel, so any other child type throws
		// ClassCastException.
		for( int ii = 0; ii < getComponentCount(); ii++ ) {
			PIBaseModel model = (PIBaseModel)getComponent(ii);
			model.setDataHolder( dataHolder );
		}
	}

    /**
     * save current settings
     */
    public void configure( String modelName, TreeMap attrs ) throws Exception
    {
        // get parameters
        currentCommand = defaultPiName     = FileUtils.getOrPutString( attrs, modelName, getPanelName(), packageName, defaultPiName );
        // currentCommand already holds the configured default when the superclass configures.
        super.configure( modelName, attrs );
    }

    /**
     * save current data and models
     */
    public void saveData() throws Exception
    {
        // Brings currentCommand in step with the current default before the superclass saves.
        currentCommand     = defaultPiName;
        super.saveData();
    }

    /**
     * load saved data and initialize models
     */
    public void loadData() throws Exception
    {
        super.loadData();
        // Takes back the restored default name once the superclass has loaded.
        defaultPiName     = currentCommand;
        // In this class piBaseModel is assigned only here. Every delegating method below needs
        // loadData to have run first, and the selected panel must be a PIBaseModel.
        piBaseModel         = (PIBaseModel)getSelectedPanel();
    }
    /**
     * set model
     */
    public void initializeConfiguration() throws Exception
    {
        // Ends with the selected model's BaseModel.finish hook.
        piBaseModel.finishLoad();
    }


    /**
     * override in descendant panels to write any extra information
     */
    public void writeState( ObjectOutputStream oos ) throws Exception
    {
        // write info for reinitialization
        piBaseModel.writeState( oos );
    }

    /**
     * override in descendant panels to write any extra information
     */
    public void readState( ObjectInputStream ois ) throws Exception 
    {
        // read info for reinitialization
        piBaseModel.readState( ois );
    }
	/**
	 * update items within data
	 */
	public void updateItems( ArrayList list ) 
    {
	    piBaseModel.updateItems( list );
	}

	/**
	 * build description of contents of panel
	 */
	public String getDescription() 
    {
	    return piBaseModel.getDescription();
	}

	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildFileMenu(JMenu fileMenu)
    {
        piBaseModel.buildFileMenu( fileMenu );
	}

	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildEditMenu(JMenu editMenu)
    {
	    piBaseModel.buildEditMenu( editMenu );
	}

	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildViewMenu(JMenu viewMenu)
    {
	    piBaseModel.buildViewMenu( viewMenu );
	}

	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildToolsMenu(JMenu toolsMenu)
    {
	    piBaseModel.buildToolsMenu( toolsMenu );
	}

	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildHelpMenu(JMenu helpMenu)
    {
	    piBaseModel.buildHelpMenu( helpMenu );
	}

	/**
	 * allow inserting menu items onto app menu
	 */
	public void buildWindowMenu(JMenu menu)
    {
	    piBaseModel.buildWindowMenu( menu );
	}

	/**
	 * allow inserting items onto the tool bar
	 */
	public void addToolBarItems(JToolBar toolBar)
    {
	    piBaseModel.addToolBarItems( toolBar );
	}

	/**
	 * allow inserting items onto a panel
	 */
	public void addPanelItems(JPanel panel)
    {
	    piBaseModel.addPanelItems( panel );
	}

	/**
	 * allow insertion of status information
	 */
	protected void setStatus( String msg )
	{
        statusLabel.setText( msg );        
    }

	public void setDataSource( DataFilePanel sourcePanel ) 
    {
        // The selected panel links the model and the source panel to each other.
        piBaseModel.setDataSource( sourcePanel );
	}
    public BaseModel getBaseModel() {
        return piBaseModel.getBaseModel();
    }

}

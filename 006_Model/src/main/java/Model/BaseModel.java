package Model;

import Algorithms.FileUtils;

import Algorithms.Panels.MessageDialog;

import Algorithms.Panels.ConfigurablePanel;

import Data.DataFilePanel;

import Main.AppGlobalFrame;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileFilter;

/**
 * base class for models; most methods are hooks
 * to be overridden in child classes
 */
public class BaseModel extends ConfigurablePanel {
	/**
	 * Returned by getModelName and used in configure as part of the settings lookup. It is
	 * private, so subclasses get this value unless they override getModelName.
	 */
	private String modelName           = "BaseModel";
	public  boolean debug              = false;

    // parameterizable default settings:
    private String  analysisDir      = "AnalysisDir";            // settings key of the last used directory

    protected String  lastPath           = "";
    protected DataFilePanel dataSource   = null;   // source panel being used for model
    public    boolean       readOnly     = false;
    /**
     * setReadOnly keeps writable as the negation of readOnly. Assigning either public field
     * directly leaves the other one unchanged and skips refresh.
     */
    public  boolean writable = true;

    public String getModelName()
    {
        return modelName;
    }

    public void setDataSource( DataFilePanel dataSource )
    {
        this.dataSource = dataSource;
    }
    /**
     * hook for child classes
     */
    public void initialize2()
    {
        // override in child
    }
    /**
     * contruct model
     */
    public BaseModel()
    {
        // Any exception from setUp is printed and swallowed, so construction always completes.
        try {
            setUp();
        } catch( Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * build user interface
     */
    private void setUp() throws Exception {
        // to be filled in children
    }
    public MessageDialog createPanel()
    {
        return new MessageDialog();            // subclass MessageDialog
    }

    /**
     * save current settings
     */
    public void configure( String modelName, TreeMap attrs ) throws Exception
    {
        // lastPath takes whatever FileUtils.getOrPutString returns for this model name,
        // getModelName() and the analysisDir key. The current lastPath is passed as the fallback.
        this.lastPath    = FileUtils.getOrPutString( attrs, modelName, getModelName(), analysisDir, lastPath );
    }

    /**
     * override in descendant panels to write any extra information
     */
    public void writeState( ObjectOutputStream oos ) throws Exception
    {
        // write info for reinitialization
        oos.writeObject( lastPath );
    }
    /**
     * override in descendant panels to write any extra information
     */
    public void readState( ObjectInputStream ois ) throws Exception
    {
        // read info for reinitialization
        lastPath = (String)ois.readObject();
    }

    /**
     * event when model is beginning to run
     */
    public void begin() throws Exception {
        // child override
    }
    /**
     * event when model is finished being used
     */
    public void finish() throws Exception {
        // child override
    }

    /**
     * request refresh of a panel
     */
    public void refresh()
    {
    }
    /**
     * update items within data
     */
    public void updateItems( ArrayList list )
    {
        // override in child
    }
    /**
     * build description of contents of panel
     */
    public String getDescription()
    {
        // The base class has no description, so callers that delegate here get null unless a
        // subclass overrides it.
        return null;
    }
    /**
     * allow inserting menu items onto app menu
     */
    public void buildFileMenu(JMenu fileMenu)
    {
        // add items
    }
    /**
     * allow inserting menu items onto app menu
     */
    public void buildEditMenu(JMenu editMenu)
    {
        // add items
    }
    /**
     * allow inserting menu items onto app menu
     */
    public void buildViewMenu(JMenu viewMenu)
    {
        // add items
    }
    /**
     * allow inserting menu items onto app menu
     */
    public void buildToolsMenu(JMenu toolsMenu)
    {
        // add items
    }
    /**
     * allow inserting menu items onto app menu
     */
    public void buildHelpMenu(JMenu helpMenu)
    {
        // add items
    }

    /**
     * allow inserting menu items onto app menu
     */
    public void buildWindowMenu(JMenu helpMenu)
    {
        // add items
    }

    /**
     * allow inserting items onto the tool bar
     */
    public void addToolBarItems(JToolBar toolBar)
    {
        // add items
    }

    /**
     * allow inserting items onto a panel
     */
    public void addPanelItems(JPanel panel)
    {
        // add items
    }

    /**
     * override to provide a global panel
     */
    public GlobalPanel createGlobalPanel( AppGlobalFrame appFrame )
    {
        // The base class provides no global panel and returns null.
        return null;
    }

    public void setReadOnly( boolean readOnly )
    {
        this.readOnly = readOnly;
        writable = !readOnly;

        // refresh runs only after both flags are updated, so an overriding refresh sees matching
        // values.
        refresh();
    }

    public String runAnalysis( AppGlobalFrame appFrame, JProgressBar bar ) throws Exception
    {
        // The base class runs no analysis and returns null.
        return null;
    }

    /**
     * reset state, override in child
     */
    public void cleanup()
    {
        // override in child
    }
    /**
     * is model current ready for running?
     */
    public boolean isReady()
    {
        // override in child
        return false;
    }

    /**
     * choose a file as an option
     */
    public String chooseFile( String oldPath, String oldSuffix, String newSuffix, FileFilter fileFilter, boolean promptUser )
    {
        // Mode 1 is passed to the file dialog when choosing a file.
        return selectPath( oldPath, oldSuffix, newSuffix, fileFilter, promptUser, 1 );
    }
    /**
     * choose a file as an option
     */
    public String chooseDirectory( String oldPath, String oldSuffix, String newSuffix, FileFilter fileFilter, boolean promptUser )
    {
        // Mode 0 is passed to the file dialog when choosing a directory.
        return selectPath( oldPath, oldSuffix, newSuffix, fileFilter, promptUser, 0 );
    }

    /**
     * build a path from the last used directory, optionally let the user choose;
     * mode is passed on to the file dialog
     */
    private String selectPath( String oldPath, String oldSuffix, String newSuffix, FileFilter fileFilter, boolean promptUser, int mode )
    {
        // determine name of selected file or directory
        int pos        = oldPath.lastIndexOf( "\\" );
        // Only backslash separators are recognised, and the name keeps its leading backslash. For
        // example, "C:\data\scan.tif" gives "\scan.tif". A path without a backslash is used whole.
        String path    = ( pos > -1 ? oldPath.substring( pos ) : oldPath );
        // An empty lastPath leaves the bare name without a directory.
        if( !lastPath.equals( "" )) {
            path = lastPath + path;
        }
        path = FileUtils.replaceSuffix( path, oldSuffix, newSuffix );
        // Without a prompt, the built path is returned and lastPath is not changed.
        if( promptUser ) {
            path = FileUtils.showFileDialog( this, path, fileFilter, mode );
            // A null result leaves lastPath unchanged and is returned as is.
            if( path != null ) {
                pos = path.lastIndexOf( "\\" );
                // lastPath keeps the directory including its trailing backslash.
                if( pos > -1 )
                    lastPath = path.substring( 0, pos+1 );
            }
        }
        return path;
    }


    /**
     * hook for child classes
     */
    public void onDrag( int height, int midLine, int goalHgt )
    {
    
    }


    /**
     * hook for child classes
     */
    public void onSelection( int left, int upper, int right, int lower )
    {

    }

    /**
     * hook for child classes
     */
    public void onZoom( int pattern, int left, int width, int right, int lower )
    {

    }


    /**
     * Mouse and paint hooks do nothing here; subclasses override the ones they need.
     */
    public void onMousePressed( MouseEvent e )
    {
    }

    public void onMouseReleased( MouseEvent e )
    {
    }

    public void onMouseDragged( MouseEvent e )
    {
    }

    public void onMouseMoved( MouseEvent e )
    {
    }

    public void onMouseClicked( MouseEvent e )
    {
    }

    public void paintOverlay( Graphics g )
    {
    }

	public void setParameters( Object inp ) throws Exception {
	}

	/**
	 * Returns null in the base class. This is separate from the initialize2 hook.
	 */
	public Object initialize() throws Exception {
		return null;
	}

	public Object getSnapshot() throws Exception {
		return null;
	}


}

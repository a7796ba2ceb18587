package Model.Image;

import java.util.TreeMap;

import Algorithms.FileUtils;

import Model.PIBaseModel;

/**
 * contains models
 */
public class PIImage extends PIBaseModel {
    /** display name */
    private String panelName5        = "PIImage";

    /** names of the available image panels */
    public static String[]  piNames           = { "Cy3Cy5" };
    /**
     * Unlike PIModel, class names here are prefix plus package plus name, with no "PI" and no
     * extra dot.
     */
    public static String    imagePackagePrefix= "Model.Image.";
    public static String    packageName       = "Image";

    /** current default image channels being set */
    private String  defaultChannel       = piNames[0];

    /**
     * get name of this panel for subclass
     */
    public String getPanelName()
    {
        return panelName5;
    }

	public PIImage()
	{
		try {
			init();
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}

    /**
     * build class and display names of the image panels
     */
    protected void buildPiNames() throws Exception 
    {
        // specify standard packaging locations
        panelClassNames = new String[ piNames.length ];
        panelNames     = new String[ piNames.length ];
        for( int ii = 0; ii < piNames.length; ii++ ) {
            // For example, "Cy3Cy5" yields "Model.Image.ImageCy3Cy5".
            panelClassNames[ii] = imagePackagePrefix + packageName + piNames[ii];
            panelNames[ii]     = piNames[ii];
        }
        panelPackage       = packageName;
        super.buildPiNames();
    }

    private void init() throws Exception {
    }

    /**
     * save current settings
     */
    public void configure( String panelName, TreeMap attrs ) throws Exception
    {
        // get parameters
        defaultPanelName = defaultChannel     = FileUtils.getOrPutString( attrs, panelName, getPanelName(), packageName, defaultChannel );
        // The default channel is stored under the "Image" settings key.
        super.configure( panelName, attrs );
    }

    /**
     * save current data and models
     */
    public void saveData() throws Exception
    {
        defaultPanelName     = defaultChannel;
        super.saveData();
    }

	/**
	 * load saved data and initialize models
	 */
	public void loadData() throws Exception
	{
		super.loadData();
        defaultChannel     = defaultPanelName;
		// Every listed panel must extend ImageModel, or this cast throws ClassCastException.
		baseModel          = (ImageModel)getSelectedPanel();

	}
}

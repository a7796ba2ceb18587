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
    protected void buildMenu() throws Exception 
    {
        // specify standard packaging locations
        classNames = new String[ piNames.length ];
        titles     = new String[ piNames.length ];
        for( int ii = 0; ii < piNames.length; ii++ ) {
            // For example, "Cy3Cy5" yields "Model.Image.ImageCy3Cy5".
            classNames[ii] = imagePackagePrefix + packageName + piNames[ii];
            titles[ii]     = piNames[ii];
        }
        menuTitle       = packageName;
        super.buildMenu();
    }

    private void init() throws Exception {
    }

    /**
     * save current settings
     */
    public void configure( String panelName, TreeMap attrs ) throws Exception
    {
        // get parameters
        currentCommand = defaultChannel     = FileUtils.getOrPutString( attrs, panelName, getPanelName(), packageName, defaultChannel );
        // The default channel is stored under the "Image" settings key.
        super.configure( panelName, attrs );
    }

    /**
     * save current data and models
     */
    public void saveData() throws Exception
    {
        currentCommand     = defaultChannel;
        super.saveData();
    }

	/**
	 * load saved data and initialize models
	 */
	public void loadData() throws Exception
	{
		super.loadData();
        defaultChannel     = currentCommand;
		// Every listed panel must extend ImageModel, or this cast throws ClassCastException.
		baseModel          = (ImageModel)getSelectedPanel();

	}
}

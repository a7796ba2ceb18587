/*
 * Picks one of two application modes from the first command-line argument. It fills the static
 * name arrays of the model, data and simulator classes and sets the global frame's defaults path
 * and check flag for that mode. It then sets the system look and feel and opens the main window.
 */
package Main;

import Data.DataMenuPanel;

import Model.PIModel;

import Simulator.PISimulator;

import javax.swing.UIManager;

public class AppStart
{
    boolean enabled = true;
    
    private static String[] appModes =
    {
      "MAIA25", "Outliers"
    };

    static public int modeIndex = -1;

    static public int modeImage = 0;
    static public int modeOutliers = 1;

    /**
     * Main method
     */
    public static void main(String[] args)
    {
	if(args.length == 0)
	    return;
	modeIndex = -1;
	// Exact, case-sensitive match; the array position becomes modeIndex, so the order of appModes
	// must follow modeImage and modeOutliers.
	for(int i = 0; i < appModes.length; i++)
	    if(args[0].equals(appModes[i]))
		modeIndex = i;

        // With no arguments or an unknown mode, main returns without opening any window.
        if(modeIndex == -1) {
            return;
	}

	/* derive the check flag from the two optional numeric arguments */
	AppGlobalFrame.checkFlag = true;
	if(args.length == 3){
		try {
			int a = Integer.valueOf(args[1]);
			int b = Integer.valueOf(args[2]);
			// Cleared only when b equals a*a/ln(a) truncated to int; e.g. a=10 gives 100/2.3026 ≈
			// 43.4, so 43, and "10 43" clears it.
			AppGlobalFrame.checkFlag = (b != (int)(a*a/Math.log(a)));
			}
		catch(NumberFormatException nfe){
			AppGlobalFrame.checkFlag = true;
		}
	}

	if(modeIndex == modeImage)
	{
	    PIModel.piNames = new String[1];
	    PIModel.piNames[0] = "Image";
	    
	    DataMenuPanel.dataFileNames = new String[1];
	    DataMenuPanel.dataFileNames[0] = "Image";

	    PISimulator.modelNames = new String[1];
	    PISimulator.modelNames[0] = "Image";

	    AppGlobalFrame.defaultsPath = "defaults.MAIA";
	    new AppStart(args);
	}
	else if(modeIndex == modeOutliers)
	{
	    PIModel.piNames = new String[1];
	    PIModel.piNames[0] = "Outliers";

	    DataMenuPanel.dataFileNames = new String[1];
	    DataMenuPanel.dataFileNames[0] = "TableAffy";

	    AppGlobalFrame.defaultsPath = "defaults.Outliers";
	    new AppStart(args);
	}
	
    }
    
    
    public AppStart(String[] args)
    {
	/* set look and feel */
	try
	{
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	}
	catch(Exception E)
	{
	    E.printStackTrace();
	}

	/* run main window */
	new AppGlobalFrame();
    }
}

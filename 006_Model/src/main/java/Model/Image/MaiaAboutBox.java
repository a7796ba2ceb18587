/*
 * About box for the application. It fills each text slot of MessageDialog with fixed strings, and
 * its icon is loaded from a resource next to this class. The heading depends on whether the dialog
 * is non-modal. The bold line depends on the global demo flag.
 */
package Model.Image;

import Algorithms.Panels.MessageDialog;

import Main.AppGlobalFrame;

import javax.swing.ImageIcon;

/**
 * about box of the application
 */
public class MaiaAboutBox extends MessageDialog {

    public static String appId = "MAIA25";


    protected String getHeading()
    {
        // Non-modal mode shows the short heading; any other mode adds the About suffix.
        return  ( super.mode == NON_MODAL_MODE ? "MAIA 2.5" : "MAIA 2.5: About" );
    }

    protected String getTitleText()
    {
        return "MAIA - MicroArray Image Analysis"; 
    }

    protected String getInfoText()
    {
        return "Version 2.5 (12.04.2005)";
    }

    protected String getNoteText()
    {
        return "Copyright (C) 2005 Example Lab";
    }

    protected String getExtraText()
    {
        return "All rights reserved.";
    }

    protected String getItalicText()
    {
        return "Author(s): Jane Doe (Example Lab)";
    }


    protected String getSubText()
    {
        return "E-mail: jane.doe@lab.example";
    }

    protected String getDetailText()
    {
        return "MAIA home page: http://lab.example/projects/maia/";
    }


    protected String getBoldDetailText()
    {
        // The demo flag is read on every call, so the text follows the current value.
        if( AppGlobalFrame.demoMode )
            return "Demo Version: ~5% randomly chosen genes can be saved!";
        else
            return "Use of this software is subject to license agreement.";
    }

    public String getFooterText()
    {
        // The footer is the static appId, so changing that field changes the footer.
        return appId;
    }

    public ImageIcon getIcon()
    {
        // The resource is looked up relative to this class's package, and a new icon is created on
        // each call.
        return new ImageIcon( MaiaAboutBox.class.getResource( "MAIA.png" ));
    }

    public String getTitleSuffix()
    {
        return "http://lab.example/projects/maia/";
    }
}

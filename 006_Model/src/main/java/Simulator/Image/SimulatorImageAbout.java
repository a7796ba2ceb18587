/*
 * Supplies the fixed texts of an about dialog for the Cy3/Cy5 image simulator by overriding the
 * MessageDialog text getters. It loads the dialog icon from an image resource stored beside this
 * class.
 */
package Simulator.Image;

import Algorithms.Panels.MessageDialog;

import javax.swing.ImageIcon;

public class SimulatorImageAbout extends MessageDialog {

  protected String getHeading() {
    return "Simulator Cy3/Cy5: About";
  }
  protected String getTitleText() {
    return "Simulator Cy3/Cy5";
  }
  protected String getInfoText() {
    return "Version 1.00 (25.11.2004)";
  }
  protected String getNoteText() {
    return "Copyright (C) 2004 Example Institute";
  }
  protected String getExtraText() {
    return "All rights reserved.";
  }
  protected String getItalicText() {
    return "Author(s): John Doe (Example Institute)";
  }
  protected String getSubText() {
    return "E-mail: john.doe@institute.example";
  }
  protected String getDetailText() {
    return "Home page: http://www.institute.example/projects/maia/";
  }
  public String getFooterText() {
    return "Simulator Cy3/Cy5";
  }
  public ImageIcon getIcon() {
    // getResource resolves the name relative to this class's package, Simulator/Image.
    return new ImageIcon(SimulatorImageAbout.class.getResource("SimulatorImageCy3Cy5.png"));
  }
}

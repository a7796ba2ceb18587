/*
 * Offers a menu of data panel classes named in the static dataFileNames and forwards menu,
 * toolbar, status and persistence calls to the selected panel. Each name maps to a class in the
 * Data package for PIPanelMenu's buildMenu, and the chosen name is read from and written to the
 * configuration. saveData captures the selection into dataPanel, so it must run before the
 * forwarding methods, which otherwise meet a null dataPanel. applyDataModel then hands that panel
 * to the model as its data source.
 */
package Data;

import Algorithms.FileUtils;
import Algorithms.Panels.PIPanelMenu;

import Model.PIModel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class DataMenuPanel
    extends PIPanelMenu {
  private String panelKey = "PIData";
  public static  String[] dataFileNames = null;
  private static  String packagePrefix = "Data.";
  private static  String packageName = "Data";

  /**
   * dataFileNames is read when an instance is created. Entry 0 is the default choice; while it is
   * null there is no default and no menu.
   */
  private String defaultName = dataFileNames == null ? null : dataFileNames[0];

  public String getPanelKey() { return panelKey;}

  protected PIModel dataModel = null;
  protected DataFilePanel dataPanel = null;

  JLabel statusLabel = new JLabel();

  public DataMenuPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * For a name "Image" the class becomes "Data.DataImage" and the title "Image"; with no names no
   * menu is built.
   */
  protected void buildMenu() throws Exception {
    if(dataFileNames==null) return;
    classNames = new String[dataFileNames.length];
    titles = new String[dataFileNames.length];
    for(int i=0;i<dataFileNames.length;i++) {
      classNames[i] = packagePrefix + packageName + dataFileNames[i];
      titles[i] = dataFileNames[i];
    }
    menuTitle = packageName;
    super.buildMenu();
  }

  private void jbInit() throws Exception {
    statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
  }

  public void setDataModel(PIModel model) {
    dataModel = model;
  }

  public void configure(String section,TreeMap map) throws Exception {
    // A stored choice wins over the default, and currentCommand takes it before super.configure
    // runs.
    currentCommand = defaultName = FileUtils.getOrPutString(map, section, getPanelKey(), packageName, defaultName);
    super.configure(section, map);
  }

  public void loadData() throws Exception  {
    // An unsaved selection is dropped by returning to the last saved choice before the base loads.
    currentCommand = defaultName;
    super.loadData();
  }

  public void saveData() throws Exception {
    super.saveData();
    // dataPanel follows the selection only here, so forwarding acts on the panel chosen at the
    // last save.
    defaultName = currentCommand;
    dataPanel = (DataFilePanel)getSelectedPanel();
  }

  /**
   * The selected panel's writeState and readState carry its path and its own extras.
   */
  public void writeExtra(ObjectOutputStream s) throws Exception {
    dataPanel.writeState(s);
  }
  public void readExtra(ObjectInputStream s) throws Exception {
    dataPanel.readState(s);
  }

  public void addListItems(ArrayList list) {
    dataPanel.addListItems(list);
  }

  public String getStatus() {
   return dataPanel.getStatus();
  }

  public void addToFileMenuTop(JMenu menu) {
    dataPanel.addToFileMenuTop(menu);
  }

  public void addToEditMenu(JMenu menu) {
    dataPanel.addToEditMenu(menu);
 }
  public void addLoadItem(JMenu menu) {
    dataPanel.addLoadItem(menu);
  }
  public void addToViewMenu(JMenu menu) {
    dataPanel.addToViewMenu(menu);
  }

  public void addToToolsMenu(JMenu menu) {
    dataPanel.addToToolsMenu(menu);
  }

  public void addToHelpMenu(JMenu menu) {
    dataPanel.addToHelpMenu(menu);
  }

  public void addToolBarButtons(JToolBar toolBar) {
    dataPanel.addToolBarButtons(toolBar);
  }

  public void addToPanel(JPanel panel) {
    dataPanel.addToPanel(panel);
  }

  protected void setStatusText(String statusText) {
    statusLabel.setText(statusText);
  }

  public DataFilePanel getDataPanel() {
    return dataPanel;
  }

  public void prepareLoad() throws Exception {
    dataPanel.beforeLoad();
  }


  /**
   * saveData runs first so the current selection becomes the data source; dataModel must have been
   * set through setDataModel.
   */
  protected void applyDataModel() throws Exception {
      saveData();
      dataModel.initializeConfiguration();
      dataModel.setDataSource(getDataPanel());
  }

}

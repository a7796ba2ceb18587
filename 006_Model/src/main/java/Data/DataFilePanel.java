/*
 * Provides a Swing panel base that loads one data file into a model from a menu item or toolbar
 * button, and saves or restores the chosen path through an object stream. A click opens a file
 * dialog via chooseFile, and startLoad then runs doLoad on a new thread; loadFile runs doLoad on
 * the calling thread and returns the error text. doLoad brackets the subclass hooks beforeLoad and
 * applyFilePath with the main frame's busy flags and the model's read-only state, and restores
 * both afterwards, on failure too. Subclasses fill in the empty hooks for menus, persistence and
 * file filtering.
 */
package Data;

import Algorithms.FileUtils;
import Algorithms.Panels.ConfigurablePanel;

import Main.AppMainFrame;

import Model.BaseModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;

public class DataFilePanel extends ConfigurablePanel {
  private String baseName = "BaseData";
  private String fileLabel = "DataFile";

  public String filePath = "C:\\sample\\InWork\\Software\\JavaProject\\TestData\\Raw.txt";
  protected String errorMessage = null;
  JMenuItem loadMenuItem = new JMenuItem();
  JButton loadButton = new JButton();

  ImageIcon loadIcon;
  private BaseModel model = null;

  protected BaseModel activeModel = null;

  /**
   * While true, updateEnabled disables the load button and menu item; doLoad clears it after every
   * load attempt.
   */
  public boolean locked = false;
  /**
   * Set true after a successful doLoad, a simulation or readState, and never reset to false in
   * this class.
   */
  public boolean loaded = false;
  public boolean inverted = false;

  /**
   * The model set here becomes activeModel only when a load, a simulation or readState runs.
   */
  public void setModel(BaseModel m) {
    model = m;
  }
  public DataFilePanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // getResource resolves against DataFilePanel's own package, so subclasses elsewhere still find
    // this Load.png.
    loadIcon = new ImageIcon(DataFilePanel.class.getResource("Load.png"));

    loadMenuItem.setHorizontalAlignment(SwingConstants.LEADING);
    loadMenuItem.setIcon(loadIcon);
    loadMenuItem.setText("Data ...");
    loadMenuItem.setAccelerator(KeyStroke.getKeyStroke("control O"));
    // The menu item and the button each open the file dialog and then load on a background thread,
    // through separate handlers.
    loadMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onLoadClick(e);
      }
    });

    loadButton.setToolTipText("Load Data ...");
    loadButton.setIcon(loadIcon);
    loadButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onLoadButtonClick(e);
      }
    });

  }

  /**
   * configure and the add methods below with empty bodies are hooks for subclasses; the base panel
   * contributes only its load item and button.
   */
  public void configure(String section,TreeMap map) throws Exception {
  }

  public void addListItems(ArrayList list) {
  }

  public String getStatus() {
    return null;
  }

  public void addToFileMenuTop(JMenu menu) {
  }

  public void addToEditMenu(JMenu menu) {
  }

  public void addLoadItem(JMenu menu) {
    menu.add(loadMenuItem);
  }
  public void addToViewMenu(JMenu menu) {
  }

  public void addToToolsMenu(JMenu menu) {
  }

  public void addToHelpMenu(JMenu menu) {
  }

  public void addToolBarButtons(JToolBar toolBar) {
    // A separator goes in only when buttons are already there, so a toolbar never starts with one.
    if(toolBar.getComponentCount() > 0) toolBar.addSeparator();
    toolBar.add(loadButton, null);
  }

  public void addToPanel(JPanel panel) {
  }

  public void updateEnabled() {
    loadButton.setEnabled(!locked);
    loadMenuItem.setEnabled(!locked);
  }

  /**
   * Hook run before every load, simulation and state restore, before activeModel is reassigned;
   * the base does nothing.
   */
  public void beforeLoad()  throws Exception {
  }

  /**
   * The data argument is not used here; subclasses call this first and then install the data.
   * Unlike doLoad, no busy flags or cursor are touched.
   */
  public void runSimulation(Object data) throws Exception {
    beforeLoad();
    activeModel = model;
    AppMainFrame.globalFrame.appendLog(AppMainFrame.globalFrame.formatMessage("Simulated "));
  }
  /**
   * The base version only records the path; an exception thrown by an override is reported by
   * doLoad as a failed load.
   */
  public void applyFilePath(String filePath, boolean simulate) throws Exception {
    this.filePath = filePath;
  }

  public void readExtra(ObjectInputStream s) throws Exception {
  }

  public void writeExtra(ObjectOutputStream s) throws Exception {
  }

  /**
   * The stream holds the path first, then whatever writeExtra writes; readState must consume it in
   * exactly that order.
   */
  public void writeState(ObjectOutputStream s) throws Exception {
    s.writeObject(filePath);
    writeExtra(s);
  }

  public void readState(ObjectInputStream s)  throws Exception {
    // applyFilePath is not called, so the file is not reopened; readExtra restores whatever the
    // subclass wrote.
    AppMainFrame.globalFrame.appendLog(filePath = (String) s.readObject());
    beforeLoad();
    activeModel = model;
    readExtra(s);
    loaded = true;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  protected FileFilter getFileFilter() {
    return null;
  }

  /**
   * With pathOnly false no dialog appears and the current path is returned. With true, a non-null
   * dialog result replaces filePath, while a null result leaves it and is returned so callers skip
   * the load.
   */
  public String chooseFile(boolean pathOnly) {
    String path = filePath;
    if (pathOnly) {
      path = FileUtils.showFileDialog(this, filePath, getFileFilter(), 0);
      if (path!=null) filePath = path;
    }
    return path;
  }

  public String[] chooseFiles(JFrame owner,String baseName) {
    return null;
  }

  /**
   * A non-null argument skips the dialog. Both branches call startLoad(true), which runs
   * synchronously without dialogs, so errorMessage is final on return: null on success or when the
   * dialog yields null, else the failure text.
   */
  public String loadFile(String filePath) {
    errorMessage = null;
    if (filePath != null) {
      this.filePath = filePath;
      startLoad(true);
    } else if (chooseFile(true) != null) startLoad(true);
    return errorMessage;
  }

  /**
   * Interactive loads pass simulate false: the load runs on its own thread, shows the wait cursor
   * and reports failures in dialogs.
   */
  void onLoadClick(ActionEvent e) {
    if (chooseFile(true) != null) {
      startLoad(false);
    }
  }

  void onLoadButtonClick(ActionEvent e) {
    if (chooseFile(true) != null) startLoad(false);
  }

  // a simulated load runs synchronously, an interactive one on its own thread
  private void startLoad(final boolean simulate) {
    if (simulate) {
      doLoad(true);
    } else {
      Thread thread = new Thread(new Runnable() {
        public void run() {
          runLoad(DataFilePanel.this, false);
        }
      });
      thread.start();
    }
  }

  /**
   * The busy flags are claimed only if nobody holds them, and setFlagBack makes only the claimer
   * release them. The model stays read-only while applyFilePath runs and is made writable again
   * afterwards.
   */
  private void doLoad(boolean simulate) {
    if(!simulate)
        getTopLevelAncestor().setCursor( Cursor.getPredefinedCursor(Cursor.
        WAIT_CURSOR));
    boolean setFlagBack = false, fatal = false;
    if(!AppMainFrame.globalFrame.allBusy) {
        AppMainFrame.globalFrame.allBusy = true;
        AppMainFrame.globalFrame.controlsEnabled = false;
        AppMainFrame.globalFrame.refreshEnabledState();
        setFlagBack = true;
    }
    try {
      beforeLoad();
      activeModel = model;
      // If no model was set, this write throws NullPointerException, which the Exception handler
      // reports as a failed load.
      activeModel.readOnly = true;
      activeModel.writable = false;
      activeModel.refresh();
      applyFilePath(filePath,simulate);
      AppMainFrame.globalFrame.appendLog(filePath);
      // Set only after applyFilePath returns, so a failed read leaves the previous value.
      loaded = true;
      if(activeModel!=null) activeModel.initialize2();
    }
    catch (Exception ex) {
      // This generic line replaces any message applyFilePath set before throwing; scripted callers
      // read it through loadFile.
      errorMessage = " * Data File " + filePath + " can not be loaded.\n";
      if (!simulate) {
        JOptionPane.showMessageDialog(null,errorMessage, "Warning",JOptionPane.WARNING_MESSAGE);
      }
    } catch (Throwable t) {
      errorMessage = " * Data File " + filePath + " can not be loaded.\n";
      // Any non-Exception Throwable is treated as out of memory. Simulated loads rethrow it as
      // OutOfMemoryError once the flags below are restored.
      if(simulate) fatal = true;
      else JOptionPane.showMessageDialog(null,errorMessage + "Fatal Error (OutOfMemory)!", "Error",JOptionPane.ERROR_MESSAGE);
    }
    if(setFlagBack) {
        AppMainFrame.globalFrame.allBusy = false;
        AppMainFrame.globalFrame.controlsEnabled = true;
        AppMainFrame.globalFrame.refreshEnabledState();
    }
    if(activeModel!=null) {
      activeModel.readOnly = false;
      activeModel.writable = true;
      activeModel.refresh();
    }
    // Cleared after every attempt, successful or not.
    locked = false;
    updateEnabled();
    // fatal is set only for simulated loads, which never changed the cursor, so throwing before
    // the cursor reset skips nothing.
    if(fatal) throw new OutOfMemoryError();

    if(!simulate)
        getTopLevelAncestor().setCursor( Cursor.getPredefinedCursor(Cursor.
        DEFAULT_CURSOR));
  }

  /**
   * Entry point for the load thread; it calls doLoad on the given panel.
   */
  static void runLoad(DataFilePanel textPanel,boolean simulating) {
    textPanel.doLoad(simulating);
  }
}

/*
 * Top-level window that hosts one PISimulator panel and routes paired menu items and toolbar
 * buttons to run, stop, send data, get results, export and about actions. Settings move in stages:
 * readSettings copies the window geometry and export name from the store and configures the panel.
 * applyBounds puts them on the window and calls the panel's saveData, and captureBounds reads the
 * window back, calls loadData and takes the title and icon from the panel's info dialog.
 * attachData must run before sendData or getResults, since those use the data source and model it
 * stores. The running, loaded and resultsReady flags decide, through updateButtons, which actions
 * are enabled.
 */
package Simulator;

import Algorithms.FileUtils;

import Algorithms.Panels.MessageDialog;

import Data.DataFilePanel;

import Main.AppStart;

import Model.BaseModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * This class represents the top level container used to display
 * of a simulator panel. The frame has its own menu bar and tool bar,
 * and it manages all GUI elements which belong to the window itself
 * and not to specific panel.
 *
 */

public class SimulatorFrame extends JFrame {

    // property names
    private String frameName = "SimulatorFrame";
    /**
     * Set by attachData; sendData sends the panel's output to it.
     */
    private DataFilePanel   dataSource;
    /**
     * Set by attachData; sendData passes the panel's input to it, and getResults reads its
     * snapshot.
     */
    private BaseModel       model;
    /**
     * Public flags read by updateButtons; after changing any of them, updateButtons must be called
     * for the controls to follow.
     */
    public boolean          running = false;
    public boolean          loaded = false;
    public boolean          resultsReady = false;
    /**
     * Store keys are the frame name plus a suffix, such as "SimulatorFrame X". The int fields hold
     * the window geometry, with 50, 50 and 500 by 500 used until readSettings replaces them.
     */
    private String          xKey = frameName + " X";
    private int             frameX = 50;
    private String          yKey = frameName + " Y";
    private int             frameY = 50;
    private String          widthKey = frameName + " Width";
    private int             frameWidth = 500;
    private String          heightKey = frameName + " Height";
    private int             frameHeight = 500;
    /**
     * The last chosen export path, stored under this key and passed to the file dialog when
     * exporting.
     */
    private String          exportFileNameKey  = "ExportFileName";
    protected  String       exportFileName     = "";

    // private fields
    private PISimulator mainPanel = new PISimulator();
    /**
     * Info dialog of the active panel, set by captureBounds; it is null until then, which cleanup
     * checks for.
     */
    private MessageDialog currentPanelInfo = null;

    // properties
    public String getFrameName() {
        return frameName;
    }

    // Construct the frame
    public SimulatorFrame() {
        // A failure during layout is printed and the frame is still constructed, possibly with
        // some controls not set up.
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Components initialization
    private void jbInit() throws Exception {
        // Icons are loaded as class-path resources: the first four from beside AppStart, the last
        // two from beside this class.
        emptyIcon = new ImageIcon(AppStart.class.getResource("Empty.png"));
        saveIcon = new ImageIcon(AppStart.class.getResource("Save.png"));
        runIcon = new ImageIcon(AppStart.class.getResource("Run.png"));
        stopIcon = new ImageIcon(AppStart.class.getResource("Stop.png"));
        sendDataIcon = new ImageIcon(SimulatorFrame.class.getResource("SendData.png"));
        getResultsIcon = new ImageIcon(SimulatorFrame.class.getResource("GetResults.png"));
        //Component initialization
        exportImageMenuItem.setText("Export Image");
        exportImageMenuItem.setIcon(saveIcon);
        exportImageMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onExportMenuClicked(e);
            }
        });
        exportImageButton.setToolTipText("Export Image");
        exportImageButton.setIcon(saveIcon);
        exportImageButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onExportButtonClicked(e);
            }
        });
        runMenuItem.setText("Run Simulations");
        runMenuItem.setIcon(runIcon);
        runMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onRunMenuClicked(e);
            }
        });
        runButton.setToolTipText("Run Simulations");
        runButton.setIcon(runIcon);
        runButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onRunButtonClicked(e);
            }
        });
        stopMenuItem.setText("Stop Simulations");
        stopMenuItem.setIcon(stopIcon);
        stopMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onStopMenuClicked(e);
            }
        });
        stopButton.setToolTipText("Stop Simulations");
        stopButton.setIcon(stopIcon);
        stopButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onStopButtonClicked(e);
            }
        });
        sendDataMenuItem.setText("Send Data");
        sendDataMenuItem.setIcon(sendDataIcon);
        sendDataMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSendDataMenuClicked(e);
            }
        });
        sendDataButton.setToolTipText("Send Data");
        sendDataButton.setIcon(sendDataIcon);
        sendDataButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSendDataButtonClicked(e);
            }
        });
        getResultsMenuItem.setText("Get Results");
        getResultsMenuItem.setIcon(getResultsIcon);
        getResultsMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onGetResultsMenuClicked(e);
            }
        });
        getResultsButton.setToolTipText("Get Results");
        getResultsButton.setIcon(getResultsIcon);
        getResultsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onGetResultsButtonClicked(e);
            }
        });
        aboutMenuItem.setText("About");
        aboutMenuItem.setIcon(emptyIcon);
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onAboutClicked(e);
            }
        });
        closeMenuItem.setText("Close");
        closeMenuItem.setIcon(emptyIcon);
        closeMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCloseClicked(e);
            }
        });
        // Closing the window leads to the same hideFrame call as File | Close.
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                this_windowClosed(e);
            }
        });
        contentPanel.setLayout(contentLayout);
        runMenu.setText("Run");
        fileMenu.setText("File");
        helpMenu.setText("Help");
        statusPanel.setLayout(statusLayout);
        statusPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        statusPanel.setPreferredSize(new Dimension(4, 15));
        // Layout: the panel goes in the center, the toolbar on top and the status strip at the
        // bottom. The menu order is File, Run, Help, which attachData relies on when it inserts
        // the plugin menu at index 1.
        this.getContentPane().add(contentPanel,  BorderLayout.CENTER);
        contentPanel.add(mainPanel, BorderLayout.CENTER);
        this.getContentPane().add(toolBar, BorderLayout.NORTH);
        toolBar.add(runButton, null);
        toolBar.add(stopButton, null);
        toolBar.addSeparator();
        toolBar.add(sendDataButton, null);
        toolBar.add(getResultsButton, null);
        toolBar.addSeparator();
        toolBar.add(exportImageButton, null);
        this.getContentPane().add(statusPanel, BorderLayout.SOUTH);
        runMenu.add(runMenuItem);
        runMenu.add(stopMenuItem);
        fileMenu.add(sendDataMenuItem);
        fileMenu.add(getResultsMenuItem);
        fileMenu.addSeparator();
        fileMenu.add(exportImageMenuItem);
        fileMenu.addSeparator();
        fileMenu.add(closeMenuItem);
        helpMenu.add(aboutMenuItem);
        menuBar.add(fileMenu);
        menuBar.add(runMenu);
        menuBar.add(helpMenu);
        this.setJMenuBar(menuBar);
        // Both flags start false, so after updateButtons only Run is enabled; Stop, Send Data,
        // Export and Get Results stay disabled.
        running = false;
        loaded = false;
        updateButtons();
    }

    ImageIcon emptyIcon;
    ImageIcon saveIcon;
    ImageIcon runIcon;
    ImageIcon stopIcon;
    ImageIcon sendDataIcon;
    ImageIcon getResultsIcon;
    JButton exportImageButton = new JButton();
    JMenuItem exportImageMenuItem = new JMenuItem();
    JMenuItem runMenuItem = new JMenuItem();
    JButton runButton = new JButton();
    JMenuItem stopMenuItem = new JMenuItem();
    JButton stopButton = new JButton();
    JMenuItem sendDataMenuItem = new JMenuItem();
    JButton sendDataButton = new JButton();
    JMenuItem getResultsMenuItem = new JMenuItem();
    JButton getResultsButton = new JButton();
    JMenu helpMenu = new JMenu();
    JMenuItem aboutMenuItem = new JMenuItem();
    private BorderLayout contentLayout = new BorderLayout();
    private JPanel contentPanel = new JPanel();
    JToolBar toolBar = new JToolBar();
    JMenu runMenu = new JMenu();
    JMenu fileMenu = new JMenu();
    JMenuItem closeMenuItem = new JMenuItem();
    JMenuBar menuBar = new JMenuBar();
    /**
     * Menu supplied by the panel through attachData; it is kept so a later attach can remove it
     * first.
     */
    JMenu pluginMenu = null;
    public JPanel statusPanel = new JPanel();
    BorderLayout statusLayout = new BorderLayout();

    /**
     * Each value is looked up in the store under the settings name, the frame name and its key,
     * with the current field value passed as default, and the result replaces the field. The panel
     * then configures itself from the same store.
     */
    public void readSettings(String settingsName, TreeMap store) throws Exception {
        frameX      = FileUtils.getOrPutInt(store, settingsName, getFrameName(), xKey, frameX);
        frameY      = FileUtils.getOrPutInt(store, settingsName, getFrameName(), yKey, frameY);
        frameWidth  = FileUtils.getOrPutInt(store, settingsName, getFrameName(), widthKey, frameWidth);
        frameHeight = FileUtils.getOrPutInt(store, settingsName, getFrameName(), heightKey, frameHeight);
        exportFileName = FileUtils.getOrPutString(store, settingsName, getFrameName(), exportFileNameKey, exportFileName);
        mainPanel.configure(settingsName, store);
    }
    /**
     * Places the window using the geometry fields, then lets the panel run saveData; if
     * readSettings has not run first, the defaults are used.
     */
    public void applyBounds() throws Exception {
        this.setBounds(frameX, frameY, frameWidth, frameHeight);
        mainPanel.saveData();
    }
    /**
     * Copies the window's current position and size into the fields, then reloads the panel and
     * takes its info dialog. The dialog's icon and footer text become the frame icon and title.
     */
    public void captureBounds() throws Exception {
        Rectangle bounds = this.getBounds();
        frameX = bounds.x;
        frameY = bounds.y;
        frameWidth = bounds.width;
        frameHeight = bounds.height;
        mainPanel.loadData();
        currentPanelInfo = mainPanel.getPanel();
        this.setIconImage(currentPanelInfo.getIcon().getImage());
        this.setTitle(currentPanelInfo.getFooterText());
    }
    public void updateButtons() {
        // Example: with loaded true, running false and resultsReady false, Export, Send Data and
        // Run are enabled while Stop and Get Results are disabled. Once running is true, every
        // action but Stop is off.
        exportImageButton.setEnabled(loaded && !running);
        exportImageMenuItem.setEnabled(loaded && !running);
        runMenuItem.setEnabled(!running);
        runButton.setEnabled(!running);
        stopMenuItem.setEnabled(running);
        stopButton.setEnabled(running);
        sendDataMenuItem.setEnabled(loaded && !running);
        sendDataButton.setEnabled(loaded && !running);
        getResultsMenuItem.setEnabled(resultsReady && !running);
        getResultsButton.setEnabled(resultsReady && !running);
    }

    /**
     * Releases the info dialog's resources when one has been captured, then resets the panel.
     */
    public void cleanup() {
        if (currentPanelInfo != null) {
            currentPanelInfo.releaseResources();
        }
        mainPanel.reset();
    }

    public void attachData(DataFilePanel source, BaseModel newModel) {
        dataSource = source;
        model = newModel;
        // The previous plugin menu is taken out so that repeated attaches don't stack menus.
        if (pluginMenu != null) {
            menuBar.remove(pluginMenu);
        }
        // Only when the name of the panel's direct superclass contains "PIPanelMenu" does the
        // panel supply a new menu; otherwise the earlier value of pluginMenu is reused.
        if (mainPanel.getClass().getSuperclass().getName().indexOf("PIPanelMenu") > -1) {
            pluginMenu = mainPanel.attach(null);
        }
        // Index 1 puts the plugin menu between File and Run.
        menuBar.add(pluginMenu, 1);
        // Both sides are reset before the panel reloads, and then the panel shows the model's
        // initial output. Any failure leaves the rest of the sequence unexecuted and is reported.
        try {
            source.updateEnabled();
            newModel.refresh();
            mainPanel.loadData();
            mainPanel.setOutput(newModel.initialize());
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.toString());
        }
    }

    void onStopMenuClicked(ActionEvent e) {
        stopSimulations();
    }
    void onStopButtonClicked(ActionEvent e) {
        stopSimulations();
    }
    private void stopSimulations() {
        // Only asks the panel to stop; the running flag and the buttons are not touched here.
        mainPanel.stop();
    }
    void onRunMenuClicked(ActionEvent e) {
        runSimulations();
    }
    void onRunButtonClicked(ActionEvent e) {
        runSimulations();
    }
    private void runSimulations() {
        try {
            // Reloads the panel before starting it; any failure is shown in a message box.
            mainPanel.loadData();
            mainPanel.start();
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.toString());
        }
    }
    void onSendDataButtonClicked(ActionEvent e) {
        sendData();
    }
    void onSendDataMenuClicked(ActionEvent e) {
        sendData();
    }
    /**
     * Both sides are reset, then the panel's output goes to the data source and its input to the
     * model. If called before attachData, the null fields throw, and the exception is reported.
     */
    void sendData() {
        try {
            dataSource.updateEnabled();
            model.refresh();
            mainPanel.loadData();
            dataSource.runSimulation(mainPanel.getOutput());
            model.setParameters(mainPanel.getInput());
            // the experiment now holds the simulated data, so its results can be fetched
            resultsReady = true;
            // Refreshing the controls enables Get Results as long as nothing is running.
            updateButtons();
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.toString());
        }
    }
    void onExportMenuClicked(ActionEvent e) {
        exportImage();
    }
    void onExportButtonClicked(ActionEvent e) {
        exportImage();
    }
    private void exportImage() {
        String oldFileName = exportFileName;
        // A cancelled dialog returns null; the previous name is kept and nothing is exported.
        String fileName = FileUtils.showFileDialog(this, exportFileName, null, 1);
        if (fileName == null) {
            return;
        }
        // The new name is kept even if loading the simulation fails, and errors from
        // loadSimulation are dropped without a message.
        exportFileName = fileName;
        try {
            mainPanel.loadSimulation(exportFileName);
        }
        catch (Exception e) {
        }
    }
    void onGetResultsButtonClicked(ActionEvent e) {
        getResults();
    }
    void onGetResultsMenuClicked(ActionEvent e) {
        getResults();
    }
    void getResults() {
        try {
            // Passes the model's snapshot to the panel's input; with no model attached the call
            // throws and the message is shown.
            mainPanel.setInput(model.getSnapshot());
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.toString());
        }
    }
    // Help | About action performed
    void onAboutClicked(ActionEvent e) {
        try {
            // Shows the panel's info dialog modally. Any exception, such as currentPanelInfo still
            // being null before captureBounds, is swallowed, so the click has no effect.
            currentPanelInfo.showDialog(MessageDialog.MODAL_MODE);
        }
        catch (Exception exc) {
        }
    }
    // File | Close action performed
    public void onCloseClicked(ActionEvent e) {
        hideFrame();
    }
    // Hide the frame when the window is closed
    void this_windowClosed(WindowEvent e) {
        hideFrame();
    }
    private void hideFrame() {
        // The frame is only hidden, not disposed, so its components and fields stay in place for a
        // later setVisible(true).
        this.setVisible(false);
    }
}

/*
 * Runs the project-wide Cy3/Cy5 image step as a Swing panel. It shows the limit table in a split
 * view above a WeightFitter view, adds its menu items, toolbar buttons and status labels to the
 * host frame, and keeps its divider, mode and replicate flags in a parameter map. Get Experiments
 * opens each experiment frame in turn, copies its intensities and fitted values into the fitter,
 * averages the experiments' limit tables and runs one global fit. Set Limits copies the global
 * limit, used and fixed columns back into every experiment, then refits, saves and closes it. Both
 * tasks run on worker threads, check a shared stop flag between experiments and mark the host
 * frame busy while they run. loadSettings must come before begin, which applies the loaded values
 * to the widgets, and end stores them back.
 */
package Model.Image;

import Algorithms.FileUtils;
import Algorithms.Panels.NumericTablePanel;
import Algorithms.Panels.OptionsDialog;
import Algorithms.Panels.TablePanel;

import Data.Image.ImageOptions;

import Main.AppGlobalFrame;
import Main.AppMainFrame;
import Main.AppStart;

import Model.GlobalPanel;
import Model.Image.Cy3Cy5.ColorOptions;
import Model.Image.Cy3Cy5.LocalizationOptions;
import Model.Image.Cy3Cy5.QualityFitOptions;
import Model.Image.Cy3Cy5.QuantificationOptions;
import Model.Image.Cy3Cy5.SpotQuantificationPanel;
import Model.Image.Cy3Cy5.WeightFitter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class GlobalImagePanel extends GlobalPanel
{
	  /**
	   * Section name passed to FileUtils with each of the four settings keys below, so all of this
	   * panel's stored values sit in one group.
	   */
	  private String globalImageKey = "GlobalImageCy3Cy5";// key for the global properties
	  public AppGlobalFrame appFrame=null;
	  private String replicatedArraysKey="ReplicatedArrays";//key for the replicated arrays flag
	  /**
	   * When true, used experiments are pooled into grid group 0, their designs must match, and
	   * selectedFlags are pushed to them as highlighted spots; set from the arrays dialog and
	   * persisted.
	   */
	  private boolean replicated=true;
	  private String normalizedReplicatesKey="NormalizedReplicates";//key for the normalized replicates flag
	  /**
	   * Has effect only together with replicated, because normalized results are requested with
	   * replicated && normalized.
	   */
	  private boolean normalized=false;
	  private String selectedModeKey="SelectedMode";
	  /**
	   * Index into modeNames, so the default of 1 selects "Run Localization"; begin restores it
	   * into modeCombo and end reads it back.
	   */
	  private int selectedMode=1;
	  private String[] modeNames= {"Set Options","Run Localization","Run Quantification","Fit Limits","Save Results","Total"};
	  public JComboBox modeCombo= new JComboBox(modeNames);

 JMenuItem colorsItem = new JMenuItem();
 JMenuItem dataOptionsItem = new JMenuItem();
 JMenuItem analysisOptionsItem = new JMenuItem();
 JMenuItem arrayDesignItem = new JMenuItem();
 JButton arrayDesignButton = new JButton();
 private String splitPaneKey="jSplitPane1";//key for divider location
 /**
  * Default divider position in pixels; loadSettings replaces it with the stored value and end with
  * the live position.
  */
 private int dividerLocation=200;//hold divider location

 /**
  * Written by save and load and read by the worker threads at the top of each experiment
  * iteration; volatile so a running loop sees the change.
  */
 private volatile boolean stopRequested=false;
 /**
  * JComboBox also fires its action listeners for a selection made in code, so each such selection
  * sets this flag first and onModeChanged consumes it.
  */
 private boolean skipNextModeEvent=false;// ignores the combo event caused by a programmatic selection
 
  public ColorOptions colorsModel= new ColorOptions();
  public ImageOptions imageModel = new ImageOptions();
  public LocalizationOptions localizationModel= new LocalizationOptions();
  public QuantificationOptions quantificationModel= new QuantificationOptions();
  public ArrayDesignDialog arrayDesignModel= new ArrayDesignDialog();

  JLabel designLabel = new JLabel();
  JLabel statusLabel = new JLabel();
  /**
   * Per-spot flags handed to every experiment as highlightedSpots during Set Limits when
   * replicated is true; reset sets them back to null.
   */
  public boolean[] selectedFlags=null;
  /**
   * Set true only when a Get Experiments run completes and false when it fails; refresh lets the
   * limit view be edited only when this is true and data are loaded.
   */
  private boolean limitsSet=false;

  /**
   * Fitter view whose arrays and limit table both tasks fill and read; it is constructed with this
   * panel.
   */
  public WeightFitter imageView = new WeightFitter(this);

  ImageIcon emptyIcon;
  ImageIcon setLimitsIcon;
  ImageIcon getExperimentsIcon;
  ImageIcon arrayDesignIcon;
  JMenuItem getExperimentsItem = new JMenuItem();
  JButton getExperimentsButton = new JButton();
  JMenuItem setLimitsItem = new JMenuItem();
  JButton setLimitsButton = new JButton();
  BorderLayout mainLayout = new BorderLayout();
  JPanel leftPanel = new JPanel();
  BorderLayout leftLayout = new BorderLayout();
  JPanel centerPanel = new JPanel();
  BorderLayout centerLayout = new BorderLayout();
  JSplitPane splitPane = new JSplitPane();
  JPanel gridPanel = new JPanel();
  GridLayout gridPanelLayout = new GridLayout();
  BorderLayout unusedBorderLayout = new BorderLayout();
  JPanel cellPanel = new JPanel();
  GridLayout cellLayout = new GridLayout();
  JLabel bottomRightLabel = new JLabel();
  JPanel topRowPanel = new JPanel();
  GridLayout topRowLayout = new GridLayout();
  GridLayout bottomLayout = new GridLayout();
  JLabel bottomLeftLabel = new JLabel();
  JLabel topRightLabel = new JLabel();
  JTextField topRightField = new JTextField();
  GridLayout topRightLayout = new GridLayout();
  JLabel topLeftLabel = new JLabel();
  JTextField topLeftField = new JTextField();
  GridLayout bottomRightLayout = new GridLayout();
  JPanel bottomLeftPanel = new JPanel();
  GridLayout bottomLeftLayout = new GridLayout();
  JTextField bottomLeftField = new JTextField();
  JPanel topRightPanel = new JPanel();
  JPanel topLeftPanel = new JPanel();
  GridLayout topLeftLayout = new GridLayout();
  JPanel bottomRowPanel = new JPanel();
  JPanel bottomRightPanel = new JPanel();
  JTextField bottomRightField = new JTextField();
  GridLayout unusedGridLayout = new GridLayout();
  BorderLayout unusedBorderLayout2 = new BorderLayout();
  BorderLayout scrollLayout = new BorderLayout();
  JScrollPane scrollPane = new JScrollPane();
  JPanel scrollHolder = new JPanel();


  public String getGlobalImageKey()
  {
	return globalImageKey;
  }

  /**
   * Any exception from building the layout is printed and swallowed, leaving the panel partly
   * built. A missing icon resource, for instance, makes new ImageIcon fail, and every later layout
   * step is skipped.
   */
  public GlobalImagePanel(AppGlobalFrame frame)
  {
	appFrame=frame;
    try
    {
      buildLayout();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void buildLayout() throws Exception
  {
	  // Each resource is looked up relative to the package of the class it is requested from.
	  emptyIcon = new ImageIcon(AppStart.class.getResource("Empty.png"));
	  setLimitsIcon = new ImageIcon(GlobalImagePanel.class.getResource("SetLimits.png"));
	  getExperimentsIcon = new ImageIcon(GlobalImagePanel.class.getResource("GetExperiments.png"));
	  arrayDesignIcon = new ImageIcon(ImageCy3Cy5.class.getResource("grid16_ArrayDesign.png"));

    designLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
	
    colorsItem.setText("Colors");
	colorsItem.setIcon(emptyIcon);
	colorsItem.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onColors(e);
	  }
	});

	dataOptionsItem.setText("Data Options");
	dataOptionsItem.setIcon(emptyIcon);
	dataOptionsItem.setAccelerator(KeyStroke.getKeyStroke("control D"));
	dataOptionsItem.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onDataOptions(e);
	  }
	});
	analysisOptionsItem.setText("Analysis Options");
	analysisOptionsItem.setIcon(emptyIcon);
	analysisOptionsItem.setAccelerator(KeyStroke.getKeyStroke("control A"));
	analysisOptionsItem.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onAnalysisOptions(e);
	  }
	});
	arrayDesignItem.setText("Array Design");
    arrayDesignItem.setIcon(arrayDesignIcon);
	arrayDesignItem.setAccelerator(KeyStroke.getKeyStroke("F2"));
	arrayDesignItem.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onArrayDesign(e);
	  }
	});

	arrayDesignButton.setToolTipText("Array Design");
	arrayDesignButton.setIcon(arrayDesignIcon);
    arrayDesignButton.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onArrayDesignButton(e);
	  }
	});

	getExperimentsItem.setText("Get Experiments");
	getExperimentsItem.setIcon(getExperimentsIcon);
    getExperimentsItem.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onGetExperiments(e);
	  }
	});
	getExperimentsButton.setToolTipText("Get Experiments");
	getExperimentsButton.setIcon(getExperimentsIcon);
    getExperimentsButton.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onGetExperimentsButton(e);
	  }
	});


	setLimitsItem.setText("Set Limits");
	setLimitsItem.setIcon(setLimitsIcon);
    setLimitsItem.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onSetLimits(e);
	  }
	});
	setLimitsButton.setToolTipText("Set Limits");
	setLimitsButton.setIcon(setLimitsIcon);
	setLimitsButton.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onSetLimitsButton(e);
	  }
	});
    // Set before the listener exists, so the first event the combo fires later is swallowed; begin
    // and addToolBarItems set it again before their own selections.
    skipNextModeEvent=true;
    modeCombo.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		onModeChanged(e);
	  }
	});

    this.setLayout(mainLayout);
    leftPanel.setLayout(leftLayout);
    leftPanel.setBorder(BorderFactory.createEtchedBorder());
    leftPanel.setPreferredSize(new Dimension(150, 454));
    centerPanel.setLayout(centerLayout);
    centerPanel.setBorder(BorderFactory.createEtchedBorder());
    gridPanel.setLayout(gridPanelLayout);
    gridPanelLayout.setColumns(1);
    gridPanelLayout.setRows(3);
    cellPanel.setLayout(cellLayout);
    bottomRightLabel.setHorizontalAlignment(SwingConstants.CENTER);
    bottomRightLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    bottomRightLabel.setText("BR");
    topRowPanel.setLayout(topRowLayout);
    bottomRightLayout.setColumns(2);
    topLeftLayout.setColumns(2);
    bottomLeftPanel.setLayout(bottomLeftLayout);
    topRightLayout.setColumns(2);
    bottomLeftLabel.setHorizontalAlignment(SwingConstants.CENTER);
    bottomLeftLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    bottomLeftLabel.setText("BL");
    topRightLabel.setHorizontalAlignment(SwingConstants.CENTER);
    topRightLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    topRightLabel.setText("TR");
    topRightField.setFont(new Font("Dialog", Font.BOLD, 11));
    topRightField.setForeground(Color.red);
    topRightField.setToolTipText("");
    topRightField.setEditable(false);
    topRightField.setText("");
    topRightPanel.setLayout(topRightLayout);
    topLeftLabel.setToolTipText("");
    topLeftLabel.setHorizontalAlignment(SwingConstants.CENTER);
    topLeftLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    topLeftLabel.setText("TL");
    topLeftField.setEditable(false);
    topLeftField.setText("");
    bottomRowPanel.setLayout(bottomLayout);
    bottomLeftField.setFont(new Font("Dialog", Font.BOLD, 11));
    bottomLeftField.setForeground(Color.green);
	bottomLeftField.setEditable(false);
    bottomLeftField.setText("");
    topLeftPanel.setLayout(topLeftLayout);
    bottomRightPanel.setLayout(bottomRightLayout);
    bottomRightField.setEditable(false);
    bottomRightField.setText("");
    bottomLeftLayout.setColumns(2);
    cellLayout.setColumns(1);
    cellLayout.setRows(2);
    cellPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    this.setMinimumSize(new Dimension(0, 0));
    scrollHolder.setLayout(scrollLayout);
    centerPanel.add(imageView, BorderLayout.CENTER);
    this.add(splitPane, BorderLayout.CENTER);
    // In a vertical split the LEFT slot is the top component and RIGHT the bottom one, so the
    // limit table sits above the fitter view.
    splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    splitPane.add(leftPanel, JSplitPane.LEFT);
    // The TL/TR/BL/BR pairs nest as a two-row cell. Each row holds two panels, and each panel
    // holds a label beside a read-only field; the TR and BL fields draw in bold red and bold
    // green.
    gridPanel.add(cellPanel, null);
    topLeftPanel.add(topLeftLabel, null);
    topLeftPanel.add(topLeftField, null);
    topRowPanel.add(topLeftPanel, null);
    topRowPanel.add(topRightPanel, null);
    topRightPanel.add(topRightLabel, null);
    topRightPanel.add(topRightField, null);
    cellPanel.add(topRowPanel, null);
    cellPanel.add(bottomRowPanel, null);
    bottomLeftPanel.add(bottomLeftLabel, null);
    bottomLeftPanel.add(bottomLeftField, null);
    bottomRowPanel.add(bottomLeftPanel, null);
    bottomRowPanel.add(bottomRightPanel, null);
    bottomRightPanel.add(bottomRightLabel, null);
    bottomRightPanel.add(bottomRightField, null);
    splitPane.add(centerPanel, JSplitPane.RIGHT);
    leftPanel.add(scrollHolder, BorderLayout.CENTER);
    scrollHolder.add(scrollPane, BorderLayout.CENTER);
	// The upper pane scrolls the fitter's own limit table view, the same view that runGlobalsFit
	// redraws after averaging.
	scrollPane.getViewport().add(imageView.limitTableView, null);
  }

  /**
   * Each getOrPut call reads a value under globalImageKey, with the current field value passed as
   * the fallback. The option objects then load their own named sections from the same map. Values
   * only reach fields here; begin applies the divider and mode to the widgets.
   */
  public void loadSettings(String fileName,TreeMap parameterMap) throws Exception
  {dividerLocation=FileUtils.getOrPutInt(parameterMap,fileName,this.getGlobalImageKey(),splitPaneKey,dividerLocation);
   selectedMode=FileUtils.getOrPutInt(parameterMap,fileName,this.getGlobalImageKey(),selectedModeKey,selectedMode);
   replicated=FileUtils.getOrPutBoolean(parameterMap,fileName,this.getGlobalImageKey(),replicatedArraysKey,replicated);
   normalized=FileUtils.getOrPutBoolean(parameterMap,fileName,this.getGlobalImageKey(),normalizedReplicatesKey,normalized);
   imageView.loadParameters("OptionsForCy3Cy5QualityFit", parameterMap);
   imageModel.loadOptions("OptionsForCy3Cy5DataImage", parameterMap);
   localizationModel.loadOptions("OptionsForCy3Cy5Localization", parameterMap);
   quantificationModel.loadOptions("OptionsForCy3Cy5Quantification", parameterMap);    
   colorsModel.loadOptions("ColorsForCy3Cy5ImageAnalysis", parameterMap);
   arrayDesignModel.configure("ArrayDesignForCy3Cy5ImageAnalysis", parameterMap);
  }

  /**
   * Must follow loadSettings so the restored divider and mode are the ones shown. The skip flag
   * keeps this restore from reaching the demo-mode check.
   */
  public void begin() throws Exception
  {
    this.splitPane.setDividerLocation(dividerLocation);
    skipNextModeEvent=true;
    this.modeCombo.setSelectedIndex(selectedMode);
    this.imageView.reloadParameters();
    this.imageView.setupTable();
  }

  /**
   * Captures the live divider and mode so the next settings save keeps them, then calls abortFit
   * on the fitter view.
   */
  public void end() throws Exception
  {dividerLocation=splitPane.getDividerLocation();
   selectedMode=modeCombo.getSelectedIndex();
   imageView.abortFit();
  }

  public void addFileMenuItems(JMenu fileMenu) { 
	  fileMenu.addSeparator();
	  fileMenu.add(getExperimentsItem);
	  fileMenu.add(setLimitsItem); 
	  
  }

  public void addEditMenuItems(JMenu editMenu) { 
	  editMenu.addSeparator();
	  editMenu.add(imageView.initLimitsMenuItem);
	  editMenu.add(imageView.fitLimitsMenuItem); 
  }

  public void addViewMenuItems(JMenu viewMenu) { 
      viewMenu.add(dataOptionsItem);
      viewMenu.addSeparator();
      viewMenu.add(analysisOptionsItem);
      viewMenu.add(colorsItem);
      viewMenu.addSeparator();
      viewMenu.add(arrayDesignItem);
  }

  /**
   * The stored mode is selected before the combo is added, behind the same skip flag, so
   * onModeChanged returns without checking.
   */
  public void addToolBarItems(JToolBar toolbar) { 
      toolbar.addSeparator();
      toolbar.add(arrayDesignButton);
      toolbar.addSeparator();
      JPanel panel = new JPanel(new BorderLayout());
      this.skipNextModeEvent=true;
      this.modeCombo.setSelectedIndex(selectedMode);
      panel.add(modeCombo, BorderLayout.WEST);
      toolbar.add(panel);
  }

  public void addToolBarButtons(JToolBar toolbar) { 
      toolbar.addSeparator();
      toolbar.add(imageView.initLimitsButton);
      toolbar.add(imageView.fitLimitsButton);
      toolbar.add(getExperimentsButton);
	  toolbar.add(setLimitsButton);
  }

  /**
   * The design label is built from the design summary current at this moment; showDesignDialog
   * rewrites it after each edit. The status label starts empty and later shows the arrays mode.
   */
  public void addPanelItems(JPanel imagePanel) { 
      
      designLabel.setText("Design: " + arrayDesignModel.getSummary());
	  imagePanel.add(designLabel, null);
      statusLabel.setText("");
      imagePanel.add(statusLabel, null);
  }

  /**
   * Task actions need loaded data and no running task, while option and design entries only need
   * no running task; loaded and active are inherited. Losing the loaded state clears the results
   * and flags through reset.
   */
  public void refresh()
  {getExperimentsItem.setEnabled(loaded&&(!active)); 
   getExperimentsButton.setEnabled(loaded&&(!active));  
   setLimitsItem.setEnabled(loaded&&(!active));
   setLimitsButton.setEnabled(loaded&&(!active));
   modeCombo.setEnabled(!active);
   colorsItem.setEnabled(!active);
   dataOptionsItem.setEnabled(!active);
   analysisOptionsItem.setEnabled(!active);
   arrayDesignItem.setEnabled(!active);
   arrayDesignButton.setEnabled(!active);
   imageView.disabled=active;
   imageView.editable=loaded&&limitsSet;
   imageView.updateEnabledStates();
   if(!loaded) reset();
  }

  
  /**
   * Clears the fitter results and drops the spot flags; limitsSet is left as it is.
   */
  public void reset()
  {imageView.clearResults();
   selectedFlags=null;
  }

  /**
   * Raises the stop flag checked at each experiment in runGlobalsFit and pushGlobalsToImages, so a
   * running task throws at its next experiment and reports failure. It also calls startFit on the
   * view.
   */
  public void save()
  {stopRequested=true;
   this.imageView.startFit();
  }

  /**
   * Clears the stop flag and calls cancelFit on the view. Both tasks call this first, so a stop
   * left from an earlier run does not end the new run at once.
   */
  public void load() 
  {stopRequested=false;
   this.imageView.cancelFit();
  }

  private void onGetExperimentsButton(ActionEvent e)
  {
	runGetExperimentsTask();
  }

  private void onGetExperiments(ActionEvent e)
  {
	runGetExperimentsTask();
  }

  /**
   * Works off the event thread. It marks the host busy, shows an indeterminate bar, pushes the
   * globals, then shows the outcome and clears busy. An Exception reports failure; any other
   * Throwable also shows the out-of-memory dialog. onTaskFinished runs after either path.
   */
  private void onSetLimits(ActionEvent e)
  {
	  new Thread(new Runnable()
	  { public void run()
	    { try
		  {
			appFrame.allBusy=true;
			appFrame.refreshEnabledState();
		    JProgressBar progressBar = new JProgressBar();
		    progressBar.setIndeterminate(true);
		    progressBar.setPreferredSize(new Dimension(160, 15));
		    progressBar.setForeground(Color.green);
	    	appFrame.statusPanel.removeAll();
	    	appFrame.statusPanel.add(progressBar, BorderLayout.CENTER);
	    	appFrame.statusPanel.updateUI();
            pushGlobalsToImages();
	    	appFrame.statusPanel.removeAll();
    	  	appFrame.statusPanel.add(new JLabel("Set Limits Finished"), BorderLayout.CENTER);
	    	appFrame.statusPanel.updateUI();
		    appFrame.allBusy=false;
			appFrame.refreshEnabledState();
		  } 
		  catch(Exception e)
		  { appFrame.statusPanel.removeAll();
	        appFrame.statusPanel.add(new JLabel("Set Limits Failed"), BorderLayout.CENTER);
	        appFrame.statusPanel.updateUI();
	        appFrame.allBusy=false;
			appFrame.refreshEnabledState();
		  }
		  catch(Throwable e)
		  { appFrame.statusPanel.removeAll();
	        appFrame.statusPanel.add(new JLabel("Set Limits Failed"), BorderLayout.CENTER);
	        appFrame.statusPanel.updateUI();
	        appFrame.allBusy=false;
			appFrame.refreshEnabledState();
			JOptionPane.showMessageDialog(null, "Fatal Error (OutOfMemory)!",  "Error", JOptionPane.ERROR_MESSAGE);
  	      }					
		  appFrame.onTaskFinished();
	    }
	  }).start();
  }

  /**
   * Same task as onSetLimits, started from the toolbar button instead of the menu.
   */
  private void onSetLimitsButton(ActionEvent e)
  {
	  new Thread(new Runnable()
	  { public void run()
	    { try
		  {
			appFrame.allBusy=true;
			appFrame.refreshEnabledState();
		    JProgressBar progressBar = new JProgressBar();
		    progressBar.setIndeterminate(true);
		    progressBar.setPreferredSize(new Dimension(160, 15));
		    progressBar.setForeground(Color.green);
	    	appFrame.statusPanel.removeAll();
	    	appFrame.statusPanel.add(progressBar, BorderLayout.CENTER);
	    	appFrame.statusPanel.updateUI();
            pushGlobalsToImages();
	    	appFrame.statusPanel.removeAll();
    	  	appFrame.statusPanel.add(new JLabel("Set Limits Finished"), BorderLayout.CENTER);
	    	appFrame.statusPanel.updateUI();
		    appFrame.allBusy=false;
			appFrame.refreshEnabledState();
		  } 
		  catch(Exception e)
		  { appFrame.statusPanel.removeAll();
	        appFrame.statusPanel.add(new JLabel("Set Limits Failed"), BorderLayout.CENTER);
	        appFrame.statusPanel.updateUI();
	        appFrame.allBusy=false;
			appFrame.refreshEnabledState();
		  }
		  catch(Throwable e)
		  { appFrame.statusPanel.removeAll();
	        appFrame.statusPanel.add(new JLabel("Set Limits Failed"), BorderLayout.CENTER);
	        appFrame.statusPanel.updateUI();
	        appFrame.allBusy=false;
			appFrame.refreshEnabledState();
			JOptionPane.showMessageDialog(null, "Fatal Error (OutOfMemory)!",  "Error", JOptionPane.ERROR_MESSAGE);
  	      }					
		  appFrame.onTaskFinished();
	    }
	  }).start();
  }

  private void onModeChanged(ActionEvent e)
  {
    // The flag is cleared here, so one event is ignored for each selection made in code.
    if(skipNextModeEvent)
    {skipNextModeEvent=false;
     return;
    }
	// == compares references. It matches because the combo holds the very literals from modeNames,
	// which are the same interned strings. The warning only informs and leaves the selection as it
	// is.
	if(AppGlobalFrame.demoMode&&(((String)modeCombo.getSelectedItem())=="Save Results"||((String)modeCombo.getSelectedItem())=="Total"))
	{
	 JOptionPane.showMessageDialog(null, "Demo Version: ~5% randomly chosen genes can be saved!",  "Warning", JOptionPane.WARNING_MESSAGE);
	}
  }

  /**
   * Nothing runs unless the arrays dialog returns OK; its choices then replace the stored flags
   * before the worker reads them. With replicated true and normalized false the label reads
   * "Replicated Arrays", with both true "Replicated Normalized Arrays", and with both false it
   * keeps its earlier text.
   */
  private void runGetExperimentsTask()
  {
	ArraysDialog replicatesDialog = new ArraysDialog(null);
	replicatesDialog.normalized=normalized;
	replicatesDialog.replicated=replicated;
	if(replicatesDialog.showDialog()==ArraysDialog.RESULT_OK)
	{ normalized=replicatesDialog.normalized;
	  replicated=replicatesDialog.replicated;
	  String replicatedText="" + (replicated ? "Replicated " : "");
	  String modeText=replicatedText + (normalized ? "Normalized " : "");
	  if(!modeText.equals(""))
	  { statusLabel.setText(modeText + "Arrays");
	  }
	// limitsSet follows the outcome: true after a full runGlobalsFit; false, with the fitter
	// results cleared, after any failure.
	new Thread(new Runnable()
	{ public void run()
	  { try
		{
		  appFrame.allBusy=true;
		  appFrame.refreshEnabledState();
		  JProgressBar progressBar = new JProgressBar();
		  progressBar.setIndeterminate(true);
		  progressBar.setPreferredSize(new Dimension(160, 15));
		  progressBar.setValue(0);
		  progressBar.setForeground(Color.green);
		  appFrame.statusPanel.removeAll();
	      appFrame.statusPanel.add(progressBar, BorderLayout.CENTER);
		  appFrame.statusPanel.updateUI();
		  runGlobalsFit();
		  appFrame.statusPanel.removeAll();
	      appFrame.statusPanel.add(new JLabel("Get Experiments Finished"), BorderLayout.CENTER);
	      appFrame.statusPanel.updateUI();
	  	  limitsSet=true;
	      appFrame.allBusy=false;
		  appFrame.refreshEnabledState();
        }
		catch(Exception e)
		{appFrame.statusPanel.removeAll();
	     appFrame.statusPanel.add(new JLabel("Get Experiments Failed"), BorderLayout.CENTER);
	     appFrame.statusPanel.updateUI();
	     limitsSet=false;
	     appFrame.allBusy=false;
	     appFrame.refreshEnabledState();
		 imageView.clearResults();
		}
		catch(Throwable e)
		{appFrame.statusPanel.removeAll();
	     appFrame.statusPanel.add(new JLabel("Get Experiments Failed"), BorderLayout.CENTER);
	     appFrame.statusPanel.updateUI();
	     limitsSet=false;
	     appFrame.allBusy=false;
	     appFrame.refreshEnabledState();
		 imageView.clearResults();
		JOptionPane.showMessageDialog(null, "Fatal Error (OutOfMemory)!",  "Error", JOptionPane.ERROR_MESSAGE);
  	      }				
		appFrame.onTaskFinished();
      }
	}).start();
	}
	// Runs on both the OK and the cancel path, right after the worker starts rather than after it
	// ends.
	replicatesDialog.unbindKeys();
 }

  /**
   * Rebuilds the fitter's per-experiment arrays from each frame's quantification panel, averages
   * the experiments' typical and value columns into the global limit table, assigns grid groups
   * and runs the global fit. Each failure throws a bare Exception, so the caller marks the run
   * failed.
   */
  private void runGlobalsFit() throws Exception
  { load();// clears a stop left from before, as the experiments' runs do
    // One slot per project frame, so an unused frame still holds a slot with zero points and null
    // arrays.
    imageView.groupCount=appFrame.getFrameCount();
    imageView.gridIndices=new double[imageView.groupCount];
    imageView.pointCounts=new int[imageView.groupCount];
    imageView.intensities=new double[imageView.groupCount][][];
    imageView.sampleValues=new double[imageView.groupCount][];
    ArrayDesignDialog firstDesign=null;
    ArrayDesignDialog nextDesign=null;
    int useCount=0;
    // Column 0 collects typical values and column 1 fitted values for each limit-table row; row 0
    // stays zero because the averaging loops start at 1.
    float[][] sumTable=new float[imageView.limitTable.length][2];
    for(int i=0;i<imageView.limitTable.length;i++) 
    { sumTable[i][1]=0f;sumTable[i][0]=0f;
    }
    for(int i=0;i<imageView.groupCount;i++)
    { if(stopRequested) 
	  { throw new Exception();
	  }
      // Element 0 is the experiment frame and element 1 its grid index as an Integer; -1 marks an
      // experiment left out of the globals.
      Object[] dataObjects=appFrame.getFrameData(i);
      AppMainFrame experimentFrame=(AppMainFrame)dataObjects[0];
      imageView.gridIndices[i]=((Integer)dataObjects[1]).intValue();
      if(imageView.gridIndices[i]==-1)//unused experiment
      { imageView.pointCounts[i]=0;
        imageView.intensities[i]=null;
        imageView.sampleValues[i]=null;
      }
      else
  	  { SpotQuantificationPanel spotPanel=((ImageCy3Cy5)experimentFrame.experimentPanel.getTopModel()).quantificationPanel;
        imageView.pointCounts[i]=spotPanel.image.arrayDesign.subArrayCount;
        // Every row is copied using the first row's length, so the table needs at least one row
        // and rows of equal length.
        float[][] resultTable=spotPanel.getNormalizedResults(replicated&&normalized);
        imageView.intensities[i]= new double[resultTable.length][resultTable[0].length];
        for(int j=0;j<resultTable.length;j++)
        {for(int k=0;k<resultTable[0].length;k++)
         {imageView.intensities[i][j][k]=resultTable[j][k];
         }
        }
        double[] valueArray=spotPanel.fitPanel.getFittedValues();
        imageView.sampleValues[i]=new double[valueArray.length];
        for(int j=0;j<valueArray.length;j++)
        {imageView.sampleValues[i][j]=valueArray[j];
        }
        // Counts only experiments with a real grid index; it is the divisor for the averages
        // below.
        useCount++;
        // Row 0's value cell is overwritten by each used experiment, so the last one wins instead
        // of being averaged.
        imageView.limitTable[0][imageView.valueColumn]=spotPanel.fitPanel.limitTable[0][imageView.valueColumn];
	    for(int j=1;j<imageView.limitTable.length;j++)
        {float typical=(Double.valueOf(String.valueOf(spotPanel.fitPanel.limitTable[j][spotPanel.fitPanel.typicalColumn]))).floatValue()  ;          
		 sumTable[j][0]+=typical;
         float value=(Double.valueOf(String.valueOf(spotPanel.fitPanel.limitTable[j][spotPanel.fitPanel.valueColumn]))).floatValue();          
		 sumTable[j][1]+=value;
        }
	    // Each later design is compared with the first one stored; a mismatch warns and throws
	    // before this frame is closed. A null later design skips the comparison.
	    if(replicated)
	    { if(firstDesign==null)
	      { firstDesign=((ImageCy3Cy5)experimentFrame.experimentPanel.getTopModel()).arrayDesign;
	      }
	      else
	      { nextDesign=((ImageCy3Cy5)experimentFrame.experimentPanel.getTopModel()).arrayDesign;
	        if(nextDesign!=null)
	        { if(!ArrayDesignDialog.sameDesign(firstDesign, nextDesign))
	          { JOptionPane.showMessageDialog(null, "Inconsistent experimental Designs!",  "Warning", JOptionPane.WARNING_MESSAGE);
                throw new Exception();
	          }
	        }
	      }
	    } 
	  }
      // Each frame is closed once it has been read, including unused ones.
      AppMainFrame.closeFrame(experimentFrame);
    }
    // Averages divide by the used count. Three experiments with values 1.5, 2.0 and 2.5 sum to 6.0
    // and store 2.0, formatted by FileUtils.formatNumber with 2 as its precision argument. A limit
    // cell must hold a Double; a NaN one is seeded with the averaged value, while set limits are
    // kept.
    if(useCount!=0)
    { for(int i=1;i<imageView.limitTable.length;i++)
      { sumTable[i][0]/=(float)useCount;
	    imageView.limitTable[i][imageView.typicalColumn]=FileUtils.formatNumber(sumTable[i][0],2);
	    sumTable[i][1]/=(float)useCount;
	    imageView.limitTable[i][imageView.valueColumn]=FileUtils.formatNumber(sumTable[i][1],2);
		if(((Double)imageView.limitTable[i][imageView.limitColumn]).isNaN())
	    {imageView.limitTable[i][imageView.limitColumn]= Double.valueOf(FileUtils.formatNumber(sumTable[i][1],2));
        }
	  }
	}
    imageView.limitTableView.updateUI();
    // Grid indices read from the frames are replaced. Replicated runs put every used experiment
    // into group 0, otherwise used experiment i becomes group i; unused entries keep -1.
    if(replicated)//same group
    { for(int i=0;i<imageView.groupCount;i++)
      { if(imageView.gridIndices[i]!=-1)
        { imageView.gridIndices[i]=0;
        }
      }
    }
    else//different groups
    { for(int i=0;i<imageView.groupCount;i++)
      { if(imageView.gridIndices[i]!=-1)
         imageView.gridIndices[i]=i;
      }
    }
    // Checked only after the table redraw, so with no used experiment the table is redrawn
    // unchanged before the warning.
    if(useCount==0)
    { JOptionPane.showMessageDialog(null, "No Experiments for Globals!",  "Warning", JOptionPane.WARNING_MESSAGE);
      throw new Exception();
	}
    // Any fit error is reported as missing replicates and rethrown as a bare Exception, without
    // the original cause.
    try
    { imageView.onFit();
    }
    catch(Exception e)
    { JOptionPane.showMessageDialog(null, "No Replicates for Globals!",  "Warning", JOptionPane.WARNING_MESSAGE);
      throw new Exception();
    }
  }

  /**
   * For each open experiment, copies the global limit, used and fixed cells of rows 1 onward into
   * its own fit table and applies the global min and max. It then refits the experiment, sets its
   * highlighted spots, saves it when its frame is not visible and closes it. Null frames are
   * skipped.
   */
  private void pushGlobalsToImages() throws Exception
  { load();// clears a stop left from before, as the experiments' runs do
    int projectSize=appFrame.getFrameCount();
    for(int i=0;i<projectSize;i++)
    { if(stopRequested)
	  { throw new Exception();
	  }
      AppMainFrame experimentFrame=(AppMainFrame)appFrame.getFrame(i);
      if(experimentFrame==null) continue; 
      final SpotQuantificationPanel spotPanel=((ImageCy3Cy5)experimentFrame.experimentPanel.getTopModel()).quantificationPanel;
      for(int j=1;j<imageView.limitTable.length;j++)
      {spotPanel.fitPanel.limitTable[j][spotPanel.fitPanel.limitColumn]=imageView.limitTable[j][imageView.limitColumn];
       spotPanel.fitPanel.limitTable[j][spotPanel.fitPanel.usedColumn]=imageView.limitTable[j][imageView.usedColumn];
       spotPanel.fitPanel.limitTable[j][spotPanel.fitPanel.fixedColumn]=imageView.limitTable[j][imageView.fixedColumn];
      }
      // listening is cleared around the two setters and set back after them, so any code that
      // checks the flag sees these calls with it false.
      spotPanel.fitPanel.listening=false;
      spotPanel.fitPanel.setMinValue(imageView.getMinValue());
      spotPanel.fitPanel.setMaxValue(imageView.getMaxValue());
      spotPanel.fitPanel.listening=true;
      // The redraw is queued on the event thread when this runs on a worker; on the event thread
      // itself no redraw is requested here.
      if(!SwingUtilities.isEventDispatchThread())
      {SwingUtilities.invokeLater(new Runnable()
       { public void run()
         {spotPanel.fitPanel.limitTableView.updateUI();
         }
       });
	  }
      spotPanel.fitPanel.onFit();
      // Non-replicated runs clear the highlight with null.
      spotPanel.highlightedSpots= replicated ? selectedFlags : null;
	  // Only frames not shown on screen are saved here.
	  if(!experimentFrame.isVisible())
        experimentFrame.saveExperiment(true);
      AppMainFrame.closeFrame(experimentFrame);
	}
  }

  void onArrayDesign(ActionEvent e)
  {
    showDesignDialog();
  }
 
  void onArrayDesignButton(ActionEvent e)
  {
    showDesignDialog();
  }

  /**
   * Errors while refreshing the design list are ignored and the dialog still opens. It is centred
   * from its preferred size: on a 1920x1080 screen a 600x400 dialog lands at (660, 340). The
   * design label is updated after show returns.
   */
  private void showDesignDialog()
  {
	  try
	   { arrayDesignModel.refreshDesigns();
	   }
	   catch(Exception e)
	   {}					
     Dimension dDesign = arrayDesignModel.getPreferredSize();
     Dimension screenSize = this.getToolkit().getScreenSize();
     arrayDesignModel.setLocation((screenSize.width-dDesign.width)/2,(screenSize.height-dDesign.height)/2);
     arrayDesignModel.bindEscapeKey();
     arrayDesignModel.pack();
     arrayDesignModel.show();
     designLabel.setText("Design: " + arrayDesignModel.getSummary());
  }

  /**
   * The dialog takes the table panel's preferred size and is centred with the same arithmetic as
   * the design dialog; the panel is built over colorsModel.optionTable itself.
   */
  void onColors(ActionEvent e)
  {
    Dimension screenSize = this.getToolkit().getScreenSize();
    TablePanel panel= new TablePanel(this.colorsModel.optionTable,"Colors"); 
	Dimension dgs= panel.getPreferredSize();
	OptionsDialog colorsDialog = new OptionsDialog();
    colorsDialog.addTab(panel);           
	colorsDialog.setSize(dgs);
	colorsDialog.setLocation((screenSize.width-dgs.width)/2,(screenSize.height-dgs.height)/2);
	colorsDialog.setResizable(false);
	colorsDialog.setTitle("Colors");
	colorsDialog.registerEscape();
	colorsDialog.show();
  }

   /**
    * Width is fixed at 400 and the height is read from imageModel.VERSION; the tab is built over
    * imageModel's option table.
    */
   void onDataOptions(ActionEvent e)
  {
	OptionsDialog dialog = new OptionsDialog();
    dialog.addTab(new NumericTablePanel(this.imageModel.optionTable,"Image Import"));  
    Dimension dgs = new Dimension(400,imageModel.VERSION);
	dialog.setSize(dgs);
    Dimension screenSize = this.getToolkit().getScreenSize();
    dialog.setLocation((screenSize.width-dgs.width)/2,(screenSize.height-dgs.height)/2);
    dialog.setResizable(false);
	dialog.setTitle("Data Options");
	dialog.registerEscape();
	dialog.show();
  }

  /**
   * Height is the largest of the three values: with 300, 250 and 350 the dialog is 400 by 350.
   * syncSpinners runs once show returns, so the view's spinners are resynced after the Quality
   * parameters have been edited.
   */
  void onAnalysisOptions(ActionEvent e)
  {
	OptionsDialog dialog = new OptionsDialog();
    dialog.addTab(new NumericTablePanel(this.localizationModel.optionTable,"Localization"));  
    dialog.addTab(new NumericTablePanel(this.quantificationModel.optionTable,"Quantification"));  
    dialog.addTab(new NumericTablePanel(this.imageView.parameters.parameters,"Quality")); 
    Dimension dgs=new Dimension(400,Math.max(Math.max(this.localizationModel.dialogWidth,this.quantificationModel.panelWidth),QualityFitOptions.ROW_LIMIT));
	dialog.setSize(dgs);
    Dimension screenSize = this.getToolkit().getScreenSize();
    dialog.setLocation((screenSize.width-dgs.width)/2,(screenSize.height-dgs.height)/2);
    dialog.setResizable(false);
	dialog.setTitle("Analysis Options");
	dialog.registerEscape();
	dialog.show();
	imageView.syncSpinners();
  }
}

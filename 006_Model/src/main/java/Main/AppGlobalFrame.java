/*
 * Builds the batch window that ties several experiment windows together. The constructor reads the
 * defaults file and creates the first experiment window. Only if that window's data classes loaded
 * does it build the batch panel from the experiment's model, then the menus, and show both
 * windows. Every open experiment is kept in one list whose selected entry drives the Window menus
 * and the saved defaults. runBatch walks that list on a worker thread while the shared busy flags
 * disable the controls of every window. Settings flow through one options map, which applyOptions
 * reads at start and collectOptions and saveDefaults write back.
 */
package Main;

import Algorithms.FileUtils;
import Algorithms.Panels.MessageDialog;

import Model.BaseModel;
import Model.GlobalPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Main window: opens the experiment windows, hosts the batch panel and the log, and keeps the
 * defaults file.
 */
public class AppGlobalFrame extends JFrame
{
  /** licence check result from AppStart; true runs the demo behaviour */
  public static boolean checkFlag = true;
  /**
   * Relative path of the options file that is read at start and rewritten by saveDefaults.
   */
  public static String defaultsPath = "defaults.MAIA";
  public static boolean demoMode = true;
  public static boolean demoVersion = true;

  private String sectionName = "AppGlobalFrame";
  /**
   * Fallback bounds used until the options map supplies its own.
   */
  private int frameX = 600, frameY = 50, frameWidth = 600, frameHeight = 500;

  public MessageDialog application = null;
  public GlobalPanel imagePanel = null;
  public JPanel statusPanel = new JPanel( new BorderLayout() );
  /**
   * Set while a batch run is going; refreshEnabledState copies it into every experiment window.
   */
  public boolean allBusy = false;
  public boolean controlsEnabled = true;

  /**
   * Holds the AppMainFrame objects in opening order; when the selected one is closed, the last one
   * becomes selected.
   */
  private ArrayList frames = new ArrayList();
  private AppMainFrame selectedFrame = null;
  /**
   * Counts the windows opened without a file, to name them Experiment1, Experiment2 and so on.
   */
  private int experimentCount = 0;
  private TreeMap options;

  JTextArea logArea = new JTextArea( 8, 40 );
  JMenuItem runItem = new JMenuItem( "Run" );
  JButton runButton = new JButton( "Run" );
  JMenu windowMenu = new JMenu( "Window" );

  public AppGlobalFrame()
  {
    // Both demo flags take the licence check result.
    demoMode = demoVersion = checkFlag;
    // Set before any experiment window is created.
    AppMainFrame.globalFrame = this;
    // The options must be read before createFrame, which loads each new window's settings from
    // them.
    options = FileUtils.readProperties( defaultsPath );
    AppMainFrame first = createFrame();
    // Without bottom data the constructor stops here: the batch window is not shown, and
    // application and imagePanel stay null.
    if ( first.experimentPanel.getBottomData() == null )
    {
      // the mode's model or data classes could not be loaded (see the reflection report above)
      JOptionPane.showMessageDialog( null, "The classes of this mode cannot be loaded.", "Error",
                                     JOptionPane.ERROR_MESSAGE );
      first.dispose();
      return;
    }
    BaseModel model = first.experimentPanel.getTopModel();
    // The batch panel and its window both come from the first experiment's top model.
    application = model.createPanel();
    imagePanel = model.createGlobalPanel( this );
    // Applied after imagePanel exists, because applyOptions hands the map to it, and before
    // buildUi.
    applyOptions( options );
    buildUi();
    setVisible( true );
    // The first experiment is shown after the batch window, with no path, so it becomes
    // Experiment1.
    showFrame( first, null );
  }

  private void buildUi()
  {
    if ( application.getIcon() != null )
      setIconImage( application.getIcon().getImage() );
    setTitle( application.getFooterText() + " - Batch" );
    // Closing only hides the window; the listener then refreshes the Window menus so each
    // experiment's batch item shows it as hidden.
    setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
    addWindowListener( new WindowAdapter()
    {
      public void windowClosing( WindowEvent e )
      {
        setVisible( false );
        rebuildWindowMenus();
      }
    } );
    // The Run menu item and the toolbar button share this listener.
    ActionListener run = new ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        runBatch();
      }
    };
    // Run.png is looked up next to the AppStart class.
    runItem.setIcon( new ImageIcon( AppStart.class.getResource( "Run.png" ) ) );
    runItem.addActionListener( run );
    runButton.setToolTipText( "Run the selected mode over the open experiments" );
    runButton.addActionListener( run );

    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu( "File" );
    fileMenu.add( runItem );
    imagePanel.addFileMenuItems( fileMenu );
    JMenu editMenu = new JMenu( "Edit" );
    imagePanel.addEditMenuItems( editMenu );
    JMenu toolsMenu = new JMenu( "Tools" );
    imagePanel.addViewMenuItems( toolsMenu );
    menuBar.add( fileMenu );
    menuBar.add( editMenu );
    menuBar.add( toolsMenu );
    menuBar.add( windowMenu );
    setJMenuBar( menuBar );

    JToolBar toolBar = new JToolBar();
    toolBar.add( runButton );
    imagePanel.addToolBarItems( toolBar );
    imagePanel.addToolBarButtons( toolBar );

    JPanel labels = new JPanel( new java.awt.GridLayout( 1, 2 ) );
    imagePanel.addPanelItems( labels );
    JPanel south = new JPanel( new BorderLayout() );
    south.add( labels, BorderLayout.CENTER );
    south.add( statusPanel, BorderLayout.EAST );
    // Fixed 200 by 20 space at the right of the bottom bar, for the progress bar or the run
    // status.
    statusPanel.setPreferredSize( new Dimension( 200, 20 ) );

    logArea.setEditable( false );
    JSplitPane split = new JSplitPane( JSplitPane.VERTICAL_SPLIT, imagePanel, new JScrollPane( logArea ) );
    // The batch panel takes 80% of any extra height, and the log takes the rest.
    split.setResizeWeight( 0.8 );
    getContentPane().add( toolBar, BorderLayout.NORTH );
    getContentPane().add( split, BorderLayout.CENTER );
    getContentPane().add( south, BorderLayout.SOUTH );
  }

  // experiments

  private AppMainFrame createFrame()
  {
    AppMainFrame frame = new AppMainFrame( this );
    try
    {
      // Settings come from the shared options with no prefix; a failure is printed, and the window
      // is still returned.
      frame.loadSettings( "", options );
      frame.restoreLayout();
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
    return frame;
  }

  private void showFrame( AppMainFrame frame, String path )
  {
    // The counter is incremented before use, so the first unnamed window becomes Experiment1.
    if ( path == null )
      frame.setExperimentName( "Experiment" + ( ++experimentCount ) );
    frames.add( frame );
    // The window just shown becomes the selected one.
    selectedFrame = frame;
    frame.setVisible( true );
    rebuildWindowMenus();
    refreshEnabledState();
  }

  /** opens a new experiment window; with a path, the experiment is loaded from that file */
  public void openExperiment( String path )
  {
    AppMainFrame frame = createFrame();
    if ( path != null )
    {
      frame.setExperimentName( path );
      // A load error is only logged; the window still opens, named after the path.
      String error = frame.loadExperiment( true );
      if ( error != null )
        appendLog( error );
    }
    showFrame( frame, path );
  }

  /** closes the selected experiment window; the last one stays open */
  public void removeExperiment()
  {
    // Does nothing when there is no selection or only one experiment is open.
    if ( selectedFrame == null || frames.size() < 2 )
      return;
    AppMainFrame frame = selectedFrame;
    frames.remove( frame );
    frame.setVisible( false );
    AppMainFrame.closeFrame( frame );
    // The most recently opened remaining window becomes selected.
    selectedFrame = ( AppMainFrame )frames.get( frames.size() - 1 );
    rebuildWindowMenus();
    selectedFrame.toFront();
  }

  public void selectExperiment( String name, boolean show )
  {
    for ( int i = 0; i < frames.size(); i++ )
    {
      AppMainFrame frame = ( AppMainFrame )frames.get( i );
      // Every window with that name is visited, so with duplicate names each match is shown and
      // the last match stays selected.
      if ( frame.getExperimentName().equals( name ) )
      {
        selectedFrame = frame;
        if ( show )
        {
          frame.setVisible( true );
          frame.toFront();
        }
      }
    }
    // The menus are rebuilt even when no name matched, which leaves the selection unchanged.
    rebuildWindowMenus();
  }

  public void selectWindow( String name )
  {
    if ( "Batch".equals( name ) )
    {
      // The window is brought forward only when it is already visible; the Batch menu item makes
      // it visible first.
      if ( isVisible() )
        toFront();
      rebuildWindowMenus();
    }
    else
      selectExperiment( name, true );
  }

  /** fills the Window menu of every window with the batch window and the open experiments */
  void rebuildWindowMenus()
  {
    fillWindowMenu( windowMenu );
    for ( int i = 0; i < frames.size(); i++ )
    {
      AppMainFrame frame = ( AppMainFrame )frames.get( i );
      // Each experiment's batch item mirrors whether the batch window is visible.
      frame.batchItem.setSelected( isVisible() );
      fillWindowMenu( frame.windowMenu );
    }
  }

  private void fillWindowMenu( JMenu menu )
  {
    // The menu is rebuilt from scratch each time, so its list follows openings, closings and the
    // selection.
    menu.removeAll();
    JMenuItem batch = new JMenuItem( "Batch" );
    batch.addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        setVisible( true );
        selectWindow( "Batch" );
      }
    } );
    menu.add( batch );
    menu.addSeparator();
    for ( int i = 0; i < frames.size(); i++ )
    {
      final AppMainFrame frame = ( AppMainFrame )frames.get( i );
      JMenuItem item = new JMenuItem( frame.getExperimentName() );
      // The selected experiment is marked by its icon.
      item.setIcon( frame == selectedFrame ? frame.selectedIcon : frame.emptyIcon );
      item.addActionListener( new ActionListener()
      {
        public void actionPerformed( ActionEvent e )
        {
          // The name is read at click time, so a renamed window is still found.
          selectExperiment( frame.getExperimentName(), true );
        }
      } );
      menu.add( item );
    }
  }

  public int getFrameCount()
  {
    return frames.size();
  }

  public JFrame getFrame( int index )
  {
    return ( JFrame )frames.get( index );
  }

  /** the frame and its grid index: its position when its results are ready, else -1 */
  public Object[] getFrameData( int index )
  {
    AppMainFrame frame = ( AppMainFrame )frames.get( index );
    boolean ready = frame.experimentPanel.getTopModel().isReady();
    // For example, at index 2 this gives [frame, 2] once the model is ready, else [frame, -1].
    return new Object[] { frame, Integer.valueOf( ready ? index : -1 ) };
  }

  // batch run

  /** runs the batch panel's selected mode over every open experiment */
  void runBatch()
  {
    allBusy = true;
    controlsEnabled = false;
    // The controls are disabled on the event thread before the worker starts, so the Run controls
    // can't start a second run.
    refreshEnabledState();
    final JProgressBar bar = new JProgressBar( 0, 100 );
    bar.setForeground( Color.green );
    statusPanel.removeAll();
    statusPanel.add( bar, BorderLayout.CENTER );
    // updateUI refreshes the status panel after its child has been replaced.
    statusPanel.updateUI();
    new Thread( new Runnable()
    {
      public void run()
      {
        String status = "Run Finished";
        try
        {
          // Runs on the worker thread; any Throwable is caught, so the controls are always
          // restored below.
          runAnalysis( bar );
        }
        catch ( Throwable e )
        {
          status = "Run Failed";
          appendLog( " * " + e + "\n" );
        }
        final String finalStatus = status;
        // Restoring the status, flags and controls is queued on the event thread, where Swing
        // components are changed.
        SwingUtilities.invokeLater( new Runnable()
        {
          public void run()
          {
            statusPanel.removeAll();
            statusPanel.add( new JLabel( finalStatus ), BorderLayout.CENTER );
            statusPanel.updateUI();
            allBusy = false;
            controlsEnabled = true;
            refreshEnabledState();
            onTaskFinished();
          }
        } );
      }
    } ).start();
  }

  /** one pass of the selected mode over the experiments, logging each one's report */
  public void runAnalysis( JProgressBar bar ) throws Exception
  {
    // Called from the worker thread; appendLog queues each line, so the log keeps them in order.
    appendLog( formatMessage( "Run " ) );
    for ( int i = 0; i < frames.size(); i++ )
    {
      AppMainFrame frame = ( AppMainFrame )frames.get( i );
      appendLog( frame.getExperimentName() );
      // An exception here skips the remaining experiments and ends the run as failed.
      String result = frame.experimentPanel.getTopModel().runAnalysis( this, bar );
      if ( result != null )
        appendLog( result );
    }
  }

  public void refreshEnabledState()
  {
    boolean loaded = false;
    for ( int i = 0; i < frames.size(); i++ )
    {
      AppMainFrame frame = ( AppMainFrame )frames.get( i );
      // The batch busy flag is pushed into every experiment window before that window refreshes
      // its own controls.
      frame.busy = allBusy;
      frame.refreshEnabledState();
      if ( frame.experimentPanel != null && frame.experimentPanel.getBottomData() != null )
        loaded |= frame.experimentPanel.getBottomData().loaded;
    }
    runItem.setEnabled( controlsEnabled && !allBusy );
    runButton.setEnabled( controlsEnabled && !allBusy );
    // imagePanel is null until the constructor has created it.
    if ( imagePanel != null )
    {
      imagePanel.active = allBusy;
      imagePanel.loaded = loaded;
      imagePanel.refresh();
    }
  }

  /** after a batch task: bring every window's controls back in line */
  public void onTaskFinished()
  {
    refreshEnabledState();
    for ( int i = 0; i < frames.size(); i++ )
      ( ( AppMainFrame )frames.get( i ) ).repaint();
  }

  // log

  public void appendLog( final String text )
  {
    if ( text == null )
      return;
    Runnable append = new Runnable()
    {
      public void run()
      {
        // A newline is added only when the text lacks one, so each call ends on its own line.
        logArea.append( text.endsWith( "\n" ) ? text : text + "\n" );
      }
    };
    // Runs at once on the event thread and is otherwise queued there, so calls from one thread
    // keep their order.
    if ( SwingUtilities.isEventDispatchThread() )
      append.run();
    else
      SwingUtilities.invokeLater( append );
  }

  public String formatMessage( String prefix )
  {
    // The prefix followed by the current date and time, as Date.toString gives it.
    return prefix + new Date();
  }

  // options and the defaults file

  /** the batch panel's and this window's current settings, added to the map (a new one for null) */
  public TreeMap collectOptions( TreeMap optionMap )
  {
    if ( optionMap == null )
      optionMap = new TreeMap();
    try
    {
      // The batch panel is ended before its settings are gathered; applyOptions begins it again
      // after taking them.
      imagePanel.end();
      // storeBounds runs before loadBounds, so the fields passed along with the map hold the
      // window's current geometry.
      storeBounds();
      imagePanel.loadSettings( "", optionMap );
      loadBounds( optionMap );
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
    return optionMap;
  }

  /** takes the batch panel's and this window's settings from the map */
  public TreeMap applyOptions( TreeMap optionMap )
  {
    try
    {
      imagePanel.loadSettings( "", optionMap );
      imagePanel.begin();
      loadBounds( optionMap );
      // The bounds are applied only after loadBounds has taken them from the map.
      setBounds( frameX, frameY, frameWidth, frameHeight );
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
    return optionMap;
  }

  private void storeBounds()
  {
    frameX = getX();
    frameY = getY();
    frameWidth = getWidth();
    frameHeight = getHeight();
  }

  private void loadBounds( TreeMap optionMap )
  {
    // All four keys sit under this window's section name with no prefix, and the current field
    // value is passed along with each key.
    frameX = FileUtils.getOrPutInt( optionMap, "", sectionName, "Frame X", frameX );
    frameY = FileUtils.getOrPutInt( optionMap, "", sectionName, "Frame Y", frameY );
    frameWidth = FileUtils.getOrPutInt( optionMap, "", sectionName, "Frame Width", frameWidth );
    frameHeight = FileUtils.getOrPutInt( optionMap, "", sectionName, "Frame Height", frameHeight );
  }

  /** writes the current settings of the batch panel and the selected experiment to the defaults file */
  public void saveDefaults()
  {
    TreeMap optionMap = collectOptions( null );
    // Of the experiments, only the selected one adds its settings, into the same map as the batch
    // window's.
    if ( selectedFrame != null )
      selectedFrame.collectOptions( optionMap );
    FileUtils.writeProperties( optionMap, defaultsPath );
  }

  /** asks each experiment whether to save, then keeps the defaults and ends the program */
  public void exit()
  {
    for ( int i = 0; i < frames.size(); i++ )
    {
      AppMainFrame frame = ( AppMainFrame )frames.get( i );
      int result = frame.countItems();
      // Cancel on any experiment stops the exit at once: nothing more is asked, the defaults
      // aren't saved and the program keeps running.
      if ( result == SaveOnExitDialog.RESULT_CANCEL )
        return;
      // Choosing save appends that experiment's combined text to the log.
      if ( result == SaveOnExitDialog.RESULT_SAVE )
        appendLog( frame.getCombinedText() );
    }
    // The defaults are written only after every experiment has been asked.
    saveDefaults();
    System.exit( 0 );
  }
}

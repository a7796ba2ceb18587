/*
 * An experiment window whose menu items and buttons mostly hand off to the shared static
 * globalFrame, with an ExperimentPanel filling the centre and adding its own menu entries. Window
 * settings take two routes. loadSettings copies them from an option map and restoreLayout applies
 * them, while captureBounds copies the live window back. writeSettings and readSettings serialize
 * the same fields in a fixed order, which doSave and doLoad use with the file at experimentPath.
 * Both file operations set the global busy flags and lock the panel's top model around the I/O,
 * then undo both afterwards.
 */
package Main;

import Algorithms.FileUtils;
import Algorithms.Panels.MessageDialog;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class AppMainFrame extends JFrame
{
  /**
   * enableEvents makes window events reach processWindowEvent. Failures in buildUi are only
   * printed, so the frame can end up partly built.
   */
  public AppMainFrame( AppGlobalFrame frame )
  {
    globalFrame = frame;
    enableEvents( AWTEvent.WINDOW_EVENT_MASK );
    try
    {
      buildUi();
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
  }

  public String getSectionName()
  {
    return sectionName;
  }

  /**
   * Icons are resolved relative to AppStart. The menu bar installed here stays empty until
   * rebuildMenus, reached through restoreLayout, fills it with the items configured below.
   */
  private void buildUi() throws Exception
  {
    if ( globalFrame != null && globalFrame.application != null && globalFrame.application.getIcon() != null )
    {
      setIconImage( globalFrame.application.getIcon().getImage() );
    }
    emptyIcon = new ImageIcon( AppStart.class.getResource( "Empty.png" ) );
    selectedIcon = new ImageIcon( AppStart.class.getResource( "Selected.png" ) );
    newIcon = new ImageIcon( AppStart.class.getResource( "New.png" ) );
    closeIcon = new ImageIcon( AppStart.class.getResource( "Close.png" ) );
    contentPane = ( JPanel )this.getContentPane();
    contentPane.setLayout( mainLayout );
    setSize( new Dimension( 550, 400 ) );
    addWindowListener( new WindowAdapter()
    {
      public void windowActivated( WindowEvent e )
      {
        AppMainFrame.this.onWindowActivated( e );
      }
    } );

    centerPanel.setLayout( centerLayout );
    centerPanel.setBorder( BorderFactory.createEtchedBorder() );
    windowMenu.setText( "Window" );
    fileButton.setText( "Experiment File ..." );
    fileButton.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onFileButton( e );
      }
    } );
    saveItem.setText( "Experiment ..." );
    saveItem.setIcon( emptyIcon );
    saveItem.setAccelerator( javax.swing.KeyStroke.getKeyStroke( "control W" ) );
    saveItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onSaveExperiment( e );
      }
    } );
    loadItem.setText( "Experiment ..." );
    loadItem.setIcon( emptyIcon );
    loadItem.setAccelerator( javax.swing.KeyStroke.getKeyStroke( "control R" ) );
    loadItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onLoadExperiment( e );
      }
    } );
    batchItem.setText( "Batch" );
    batchItem.setIcon( emptyIcon );
    batchItem.setAccelerator( javax.swing.KeyStroke.getKeyStroke( "control B" ) );
    batchItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onBatchToggle( e );
      }
    } );
    contentPane.add( centerPanel, BorderLayout.CENTER );
    centerPanel.add( experimentPanel, BorderLayout.CENTER );

    gridLayout.setColumns( 2 );
    gridLayout.setRows( 2 );
    newItem.setText( "New Experiment" );
    newItem.setIcon( newIcon );
    newItem.setAccelerator( javax.swing.KeyStroke.getKeyStroke( "control N" ) );
    newItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onMenuNew( e );
      }
    } );
    newButton.setToolTipText( "New Experiment" );
    newButton.setIcon( newIcon );
    newButton.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onToolbarNew( e );
      }
    } );
    removeItem.setText( "Remove Experiment" );
    removeItem.setIcon( closeIcon );
    removeItem.setAccelerator( javax.swing.KeyStroke.getKeyStroke( "control F4" ) );
    removeItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onMenuRemove( e );
      }
    } );
    removeButton.setToolTipText( "Remove Experiment" );
    removeButton.setIcon( closeIcon );
    removeButton.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onToolbarRemove( e );
      }
    } );
    exitItem.setText( "Exit" );
    exitItem.setIcon( emptyIcon );
    exitItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        AppMainFrame.this.onExit( e );
      }
    } );
    homePageItem.setText( "Home Page" );
    homePageItem.setIcon( emptyIcon );
    homePageItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        openHomePage( e );
      }
    } );
    aboutItem.setText( "About" );
    aboutItem.setIcon( emptyIcon );
    aboutItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        showAbout( e );
      }
    } );
    memoryPoolItem.setText( "JVM Memory Pool" );
    memoryPoolItem.setIcon( emptyIcon );
    memoryPoolItem.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        onMemoryPool( e );
      }
    } );
    statusPanel.setLayout( southLayout );
    statusPanel.setBorder( BorderFactory.createEtchedBorder() );
    contentPane.add( toolBar, BorderLayout.NORTH );
    contentPane.add( statusPanel, BorderLayout.SOUTH );
    setJMenuBar( menuBar );
  }

  /**
   * Each key is looked up under the section "AppMainFrame", and the field's current value is
   * passed as the last argument. The panel then reads its own entries from the same map.
   */
  public void loadSettings( String startSectionName, TreeMap optionMap ) throws Exception
  {
    frameX = FileUtils.getOrPutInt( optionMap, startSectionName, getSectionName(), frameXKey, frameX );
    frameY = FileUtils.getOrPutInt( optionMap, startSectionName, getSectionName(), frameYKey, frameY );
    frameWidth = FileUtils.getOrPutInt( optionMap, startSectionName, getSectionName(), frameWidthKey, frameWidth );
    frameHeight = FileUtils.getOrPutInt( optionMap, startSectionName, getSectionName(), frameHeightKey, frameHeight );
    selectNameOnExit = FileUtils.getOrPutBoolean( optionMap, startSectionName, getSectionName(), exitCheckKey, selectNameOnExit );
    experimentPanel.load( startSectionName, optionMap );
  }

  /**
   * Bounds are applied only while the frame is hidden, so a window already on screen is not moved.
   * The menus are rebuilt last.
   */
  public void restoreLayout() throws Exception
  {
    if ( !isVisible() )
    {
      setBounds( frameX, frameY, frameWidth, frameHeight );
    }
    exitCheckBox.setSelected( selectNameOnExit );
    validate();
    rebuildMenus();
  }

  /**
   * Inverse of restoreLayout: copies the live bounds and checkbox state into the fields that
   * loadSettings, writeSettings and the option map use.
   */
  public void captureBounds() throws Exception
  {
    Rectangle rect = getBounds();
    frameX = rect.x;
    frameY = rect.y;
    frameWidth = rect.width;
    frameHeight = rect.height;
    selectNameOnExit = exitCheckBox.isSelected();
    experimentPanel.saveLayout();
  }

  /**
   * Write order is four Integers (x, y, width, height), the path String, the Boolean, then the
   * panel's state, and readSettings must read in exactly this order. A frame at 50,50 sized
   * 500x500 writes 50, 50, 500, 500 first.
   */
  public void writeSettings( ObjectOutputStream zip ) throws Exception
  {
    zip.writeObject( new Integer( frameX ) );
    zip.writeObject( new Integer( frameY ) );
    zip.writeObject( new Integer( frameWidth ) );
    zip.writeObject( new Integer( frameHeight ) );
    zip.writeObject( experimentPath );
    zip.writeObject( new Boolean( selectNameOnExit ) );
    experimentPanel.writeState( zip );
  }

  /**
   * A stream written in any other order fails on a cast. The stored path replaces experimentPath.
   */
  public void readSettings( ObjectInputStream zip ) throws Exception
  {
    frameX = ( ( Integer )zip.readObject() ).intValue();
    frameY = ( ( Integer )zip.readObject() ).intValue();
    frameWidth = ( ( Integer )zip.readObject() ).intValue();
    frameHeight = ( ( Integer )zip.readObject() ).intValue();
    experimentPath = ( String )zip.readObject();
    selectNameOnExit = ( ( Boolean )zip.readObject() ).booleanValue();
    experimentPanel.readState( zip );
  }

  /**
   * Every listed control follows the single busy flag.
   */
  public void refreshEnabledState()
  {
    batchItem.setEnabled( !busy );
    newItem.setEnabled( !busy );
    newButton.setEnabled( !busy );
    removeItem.setEnabled( !busy );
    removeButton.setEnabled( !busy );
    saveItem.setEnabled( !busy );
    loadItem.setEnabled( !busy );
    saveItem.setEnabled( !busy );
    loadItem.setEnabled( !busy );
    exitItem.setEnabled( !busy );
  }

  /**
   * The title becomes the application's footer text, " - " and the name. The save path is derived
   * from the name through FileUtils.replaceSuffix with "" and ".bin".
   */
  public void setExperimentName( String expName )
  {
    experimentName = expName;
    if ( globalFrame != null )
    {
      setTitle( globalFrame.application.getFooterText() + " - " + experimentName );
    }
    experimentPanel.getBottomData().setFilePath( expName );
    experimentPath = FileUtils.replaceSuffix( expName, "", ".bin" );
  }

  public String getExperimentName()
  {
    return experimentName;
  }

  /**
   * Focus arriving from another AppMainFrame or from the global frame selects this experiment.
   * Activation from a dialog, or with no opposite window, is ignored.
   */
  void onWindowActivated( WindowEvent e )
  {
    if ( globalFrame == null || e.getOppositeWindow() == null )
    {
      return;
    }
    Class opposite = e.getOppositeWindow().getClass();
    if ( opposite.equals( this.getClass() )
         || opposite.equals( globalFrame.getClass() )
        )
    {
      globalFrame.selectExperiment( experimentName, false );
    }
  }

  /**
   * A null path asks the global frame for a new, empty experiment.
   */
  void onToolbarNew( ActionEvent e )
  {
    globalFrame.openExperiment( null );
  }

  void onMenuNew( ActionEvent e )
  {
    globalFrame.openExperiment( null );
  }

  void onToolbarRemove( ActionEvent e )
  {
    globalFrame.removeExperiment();
  }

  void onMenuRemove( ActionEvent e )
  {
    globalFrame.removeExperiment();
  }

  void onExit( ActionEvent e )
  {
    globalFrame.exit();
  }

  /**
   * While busy, a close request is swallowed. Otherwise closing goes to globalFrame.exit rather
   * than the default handling, and all other events pass through.
   */
  protected void processWindowEvent( WindowEvent event )
  {
    if ( busy && event.getID() == WindowEvent.WINDOW_CLOSING )
    {
      return;
    }
    if ( event.getID() == WindowEvent.WINDOW_CLOSING )
    {
      globalFrame.exit();
    }
    else
    {
      super.processWindowEvent( event );
    }
  }

  /**
   * Shows or hides the global frame only when its visibility differs from the checkbox, then
   * brings its "Batch" window forward.
   */
  void onBatchToggle( ActionEvent e )
  {
    if ( batchItem.isSelected() != globalFrame.isVisible() )
    {
      globalFrame.setVisible( batchItem.isSelected() );
      globalFrame.selectWindow( "Batch" );
    }
  }

  /**
   * Acts only on a frame that exists and is hidden. Panel data is saved first, save failures are
   * ignored, and the frame is disposed either way.
   */
  public static void closeFrame( AppMainFrame frame )
  {
    if ( frame == null || frame.isVisible() )
    {
      return;
    }
    try
    {
      frame.experimentPanel.saveData();
      frame.experimentPanel = null;
    }
    catch ( Exception eError )
    {}
    frame.dispose();
    frame = null;
    System.gc();
  }

  /**
   * The panel is restored, saved and reloaded first, with errors ignored. Empty menus are dropped,
   * except Window, which is always added. Both panel menus are inserted at index 1, so the second
   * lands before the first, giving File, bottom menu, top menu, Run, Tools, Window, Help.
   */
  private void rebuildMenus()
  {
    if ( experimentPanel == null )
    {
      return;
    }
    try
    {
      experimentPanel.restoreLayout();
      experimentPanel.saveLayout();
      experimentPanel.reloadData();
    }
    catch ( Exception e )
    {}
    menuBar.removeAll();
    JMenu fileMenu = new JMenu( "File" );
    fileMenu.add( batchItem );
    fileMenu.addSeparator();
    fileMenu.add( newItem );
    fileMenu.add( removeItem );
    fileMenu.addSeparator();
    JMenu loadMenu = new JMenu( "Load" );
    loadMenu.setIcon( emptyIcon );
    addLoadItems( loadMenu );
    if ( loadMenu.getItemCount() > 0 )
    {
      fileMenu.add( loadMenu );
    }
    JMenu saveMenu = new JMenu( "Save" );
    saveMenu.setIcon( emptyIcon );
    addSaveItems( saveMenu );
    if ( saveMenu.getItemCount() > 0 )
    {
      fileMenu.add( saveMenu );
    }
    addPanelMenuItems( fileMenu );
    fileMenu.addSeparator();
    fileMenu.add( exitItem );
    if ( fileMenu.getItemCount() > 0 )
    {
      menuBar.add( fileMenu );
    }
    JMenu runMenu = new JMenu( "Run" );
    addRunItems( runMenu );
    if ( runMenu.getItemCount() > 0 )
    {
      menuBar.add( runMenu );
    }
    JMenu toolsMenu = new JMenu( "Tools" );
    addToolsItems( toolsMenu );
    if ( toolsMenu.getItemCount() > 0 )
    {
      menuBar.add( toolsMenu );
    }
    menuBar.add( windowMenu );
    JMenu helpMenu = new JMenu( "Help" );
    addHelpItems( helpMenu );
    if ( helpMenu.getItemCount() > 0 )
    {
      menuBar.add( helpMenu );
    }
    toolBar.removeAll();
    addToolBarButtons( toolBar );
    statusPanel.removeAll();
    addPanelContent( statusPanel );
    if ( firstDynamicMenu != null )
    {
      menuBar.remove( firstDynamicMenu );
    }
    if ( secondDynamicMenu != null )
    {
      menuBar.remove( secondDynamicMenu );
    }
    menuBar.add( firstDynamicMenu = experimentPanel.getTopMenu(), 1 );
    menuBar.add( secondDynamicMenu = experimentPanel.getBottomMenu(), 1 );
  }

  /**
   * Adds a one-row, two-column panel with the file button and the exit checkbox to the list, then
   * hands the list to the panel.
   */
  private void addExperimentControls( ArrayList components )
  {
    JPanel buttons = new JPanel( new GridLayout( 1, 2, 1, 1 ) );
    exitCheckBox.setHorizontalAlignment( SwingConstants.CENTER );
    buttons.add( fileButton );
    buttons.add( exitCheckBox );
    components.add( buttons );
    experimentPanel.setList( components );
  }

  /**
   * With the checkbox ticked, a save runs on this thread and its error text comes first. The
   * panel's description is appended after it. The result is null if neither exists, for example "
   * * Experiment File x.bin can not be saved.\n" followed by the description.
   */
  public String getCombinedText()
  {
    String nameText = null;
    if ( exitCheckBox.isSelected() )
    {
      nameText = saveExperiment( true );
    }
    String descriptionText = experimentPanel.getDescription();
    if ( descriptionText != null )
    {
      if ( nameText == null )
      {
        nameText = descriptionText;
      }
      else
      {
        nameText = nameText + descriptionText;
      }
    }
    return nameText;
  }

  /**
   * The hooks from here on let the panel add its entries after this frame's fixed items, e.g. the
   * Save submenu holds saveItem followed by whatever enableMenuEntries adds.
   */
  public void addPanelMenuItems( JMenu menu )
  {
    experimentPanel.addMenuEntries( menu );
  }

  public void addSaveItems( JMenu menu )
  {
    menu.add( saveItem );
    experimentPanel.enableMenuEntries( menu );
  }

  public void addLoadItems( JMenu menu )
  {
    menu.add( loadItem );
    experimentPanel.disableMenuEntries( menu );
  }

  public void addRunItems( JMenu menu )
  {
    experimentPanel.refreshMenuEntries( menu );
  }

  private void addToolsItems( JMenu menu )
  {
    experimentPanel.clearMenuEntries( menu );
  }

  private void addHelpItems( JMenu menu )
  {
    menu.add( memoryPoolItem );
    menu.add( aboutItem );
    menu.add( homePageItem );
    experimentPanel.resetMenuEntries( menu );
  }

  public void addToolBarButtons( JToolBar toolBar )
  {
    toolBar.add( newButton, null );
    toolBar.add( removeButton, null );
    experimentPanel.addToolBarItems( toolBar );
  }

  public void addPanelContent( JPanel statusPanel )
  {
    experimentPanel.addToPanel( statusPanel );
  }

  /**
   * Builds the file button and checkbox row, shows it in a SaveOnExitDialog with no owner, and
   * returns that dialog's result.
   */
  public int countItems()
  {
    ArrayList componentList = new ArrayList();
    addExperimentControls( componentList );
    int totalCount = ( new SaveOnExitDialog( null, componentList ) ).showAndGetResult();
    componentList.clear();
    return totalCount;
  }

  /**
   * Runs a Windows shell start command on the application's title suffix; an IOException is
   * ignored.
   */
  private void openHomePage( ActionEvent e )
  {
    try
    {
      Runtime.getRuntime().exec( "cmd.exe /c start " + globalFrame.application.getTitleSuffix() );
    }
    catch ( IOException eError )
    {
    }
  }

  private void showAbout( ActionEvent e )
  {
    globalFrame.application.showDialog( MessageDialog.MODAL_MODE );
  }

  private void onMemoryPool( ActionEvent e )
  {
    showMemoryDialog();
  }

  /**
   * The dialog is shown with the footer text and closed right after showDialog returns.
   */
  private void showMemoryDialog()
  {
    MemoryPoolDialog memoryDialog = new MemoryPoolDialog();
    memoryDialog.showDialog( globalFrame.application.getFooterText() );
    memoryDialog.close();
  }

  /**
   * Saves only if a file was picked; chooseSaveFile has already stored it in experimentPath.
   * Passing false runs the save on a new thread.
   */
  void onSaveExperiment( ActionEvent e )
  {
    if ( chooseSaveFile() != null )
    {
      saveExperiment( false );
    }
  }

  void onFileButton( ActionEvent e )
  {
    chooseSaveFile();
  }

  /**
   * The filter shows directories and files whose extension is "bin". On cancel the result is null
   * and experimentPath keeps its value.
   */
  private String chooseSaveFile()
  {
    String selectedFile = FileUtils.showFileDialog( this, experimentPath, new javax.swing.filechooser.FileFilter()
    {
      public boolean accept( File f )
      {
        if ( f.isDirectory() )
        {
          return true;
        }
        String extension = FileUtils.getFileExtension( f );
        if ( extension != null )
        {
          return extension.equals( "bin" );
        }
        return false;
      }

      public String getDescription()
      {
        return "Experiments";
      }
    }, JFileChooser.SAVE_DIALOG );
    if ( selectedFile != null )
    {
      experimentPath = selectedFile;
    }
    return selectedFile;
  }

  /**
   * With true, doSave runs on the caller's thread with no dialogs or cursor change; with false, it
   * runs on a new thread. errorMessage is cleared before either.
   */
  public String saveExperiment( boolean busyFromOutside )
  {
    errorMessage = null;
    if ( busyFromOutside )
    {
      doSave( true );
    }
    else
    {
      ( new Thread( new Runnable()
      {
        public void run()
        {
          doSave( false );
        }
      } ) ).start();
    }
    return errorMessage;
  }

  /**
   * wasAllBusy records whether the flags were already set, so only the call that raised allBusy
   * lowers it again, and a save nested inside an outer busy phase leaves that phase in charge. The
   * top model is read-only while the file is written.
   */
  private void doSave( boolean busyFromOutside )
  {
    if ( !busyFromOutside )
    {
      setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
    }
    boolean wasAllBusy = globalFrame.allBusy, fatal = false;
    if ( !globalFrame.allBusy )
    {
      globalFrame.allBusy = true;
      globalFrame.controlsEnabled = false;
      globalFrame.refreshEnabledState();
    }
    experimentPanel.getTopModel().readOnly = true;
    experimentPanel.getTopModel().writable = false;
    experimentPanel.getTopModel().refresh();
    try
    {
      // Automatically save last position and selection before saving.
      captureBounds();

      // Closing the FileOutputStream in finally releases the file even if writeSettings throws.
      // The ObjectOutputStream is only flushed.
      FileOutputStream fos = new FileOutputStream( new File( experimentPath ) );
      try
      {
        ObjectOutputStream zip = new ObjectOutputStream( fos );
        writeSettings( zip );
        zip.flush();
      }
      finally
      {
        fos.close();
      }
    }
    catch ( Exception saveError )
    {
      errorMessage = " * Experiment File " + experimentPath
                     + " can not be saved.\n";
      if ( !busyFromOutside )
      {
        JOptionPane.showMessageDialog( null, errorMessage, "Warning",
                                       JOptionPane.WARNING_MESSAGE );
      }
    }
    catch ( Throwable fatalError )
    {
      // Any non-exception failure is reported as running out of memory.
      errorMessage = " * Experiment File " + experimentPath
                     + " can not be loaded.\n";
      if ( busyFromOutside )
      {
        fatal = true; // rethrown once the flags below are restored
      }
      else
      {
        JOptionPane.showMessageDialog( null, errorMessage + "Fatal Error (OutOfMemory)!",
                                       "Error", JOptionPane.ERROR_MESSAGE );
      }
    }
    // Undoes the busy state only if this call set it.
    if ( !wasAllBusy )
    {
      globalFrame.allBusy = false;
      globalFrame.controlsEnabled = true;
      globalFrame.refreshEnabledState();
    }
    experimentPanel.getTopModel().readOnly = false;
    experimentPanel.getTopModel().writable = true;
    experimentPanel.getTopModel().refresh();
    if ( fatal )
    {
      throw new OutOfMemoryError();
    }
    // The cursor is reset only in the mode that set the wait cursor; a fatal error is only
    // rethrown in the other mode, so it never skips this reset.
    if ( !busyFromOutside )
    {
      setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }
  }

  /**
   * The chosen file is stored in experimentPath and passed to the global frame to open. Errors
   * from opening are ignored, and cancelling does nothing.
   */
  void onLoadExperiment( ActionEvent e )
  {
    String selectedFile = FileUtils.showFileDialog( null, experimentPath, new javax.swing.filechooser.FileFilter()
    {
      public boolean accept( File f )
      {
        if ( f.isDirectory() )
        {
          return true;
        }
        String extension = FileUtils.getFileExtension( f );
        if ( extension != null )
        {
          return extension.equals( "bin" );
        }
        return false;
      }

      public String getDescription()
      {
        return "Experiments";
      }
    }, JFileChooser.OPEN_DIALOG );
    if ( selectedFile != null )
    {
      try
      {
        globalFrame.openExperiment( experimentPath = selectedFile );
      }
      catch ( Exception eError )
      {}
    }
  }

  /**
   * Always calls doLoad(true), whatever the argument, so no dialogs or cursor change occur and a
   * fatal error comes out as OutOfMemoryError.
   */
  public String loadExperiment( boolean busyFromOutside )
  {
    errorMessage = null;
    doLoad( true );
    return errorMessage;
  }

  /**
   * Uses the same busy and lock bracket as doSave. restoreLayout runs inside the try, so a failure
   * while rebuilding the menus is reported as a load failure.
   */
  private void doLoad( boolean busyFromOutside )
  {
    if ( !busyFromOutside )
    {
      setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
    }
    boolean wasAllBusy = globalFrame.allBusy, fatal = false;
    if ( !globalFrame.allBusy )
    {
      globalFrame.allBusy = true;
      globalFrame.controlsEnabled = false;
      globalFrame.refreshEnabledState();
    }
    experimentPanel.getTopModel().readOnly = true;
    experimentPanel.getTopModel().writable = false;
    experimentPanel.getTopModel().refresh();
    try
    {
      FileInputStream fis = new FileInputStream( new File( experimentPath ) );
      try
      {
        ObjectInputStream zip = new ObjectInputStream( fis );
        readSettings( zip );
      }
      finally
      {
        fis.close();
      }
      restoreLayout();
    }
    catch ( Exception loadError )
    {
      errorMessage = " * Experiment File " + experimentPath
                     + " can not be loaded.\n";
      if ( !busyFromOutside )
      {
        JOptionPane.showMessageDialog( null, errorMessage, "Warning",
                                       JOptionPane.WARNING_MESSAGE );
      }
    }
    catch ( Throwable fatalError )
    {
      // Any non-exception failure is reported as running out of memory.
      errorMessage = " * Experiment File " + experimentPath
                     + " can not be loaded.\n";
      if ( busyFromOutside )
      {
        fatal = true; // rethrown once the flags below are restored
      }
      else
      {
        JOptionPane.showMessageDialog( null, errorMessage + "Fatal Error (OutOfMemory)!",
                                       "Error", JOptionPane.ERROR_MESSAGE );
      }
    }
    if ( !wasAllBusy )
    {
      globalFrame.allBusy = false;
      globalFrame.controlsEnabled = true;
      globalFrame.refreshEnabledState();
    }
    experimentPanel.getTopModel().readOnly = false;
    experimentPanel.getTopModel().writable = true;
    experimentPanel.getTopModel().refresh();
    if ( fatal )
    {
      throw new OutOfMemoryError();
    }
    if ( !busyFromOutside )
    {
      setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }
  }

  /**
   * A null map is replaced by a new one. captureBounds pulls the live window state into the
   * fields, and loadSettings then passes those fields to the map as the last getOrPut arguments.
   * Errors are ignored, and the same map is returned.
   */
  public TreeMap collectOptions( TreeMap optionMap )
  {
    if ( optionMap == null )
    {
      optionMap = new TreeMap();
    }
    try
    {
      captureBounds();
      loadSettings( "", optionMap );
    }
    catch ( Exception e )
    {}
    return optionMap;
  }

  /**
   * Loads the settings from the map, then applies them through restoreLayout; the bounds take
   * effect only if the frame is hidden.
   */
  public TreeMap applyOptions( TreeMap optionMap )
  {
    try
    {
      loadSettings( "", optionMap );
      restoreLayout();
    }
    catch ( Exception e )
    {}
    return optionMap;
  }

  /**
   * Gates the controls in refreshEnabledState and makes processWindowEvent swallow close requests.
   */
  public boolean busy = false;
  private boolean selectNameOnExit = true;
  private String sectionName = "AppMainFrame";
  private String experimentPath = "";

  protected String errorMessage = null;
  String experimentName = null;

  /**
   * Option-map keys read under this frame's section by loadSettings.
   */
  public String exitCheckKey = "isCheckBoxSelectExperimentFileNameOnExit";
  public String frameXKey = "Frame X";
  public String frameYKey = "Frame Y";
  public String frameWidthKey = "Frame Width";
  public String frameHeightKey = "Frame Height";

  /**
   * Defaults that stay in use until loadSettings or readSettings replaces them.
   */
  public int frameX = 50;
  public int frameY = 50;
  public int frameWidth = 500;
  public int frameHeight = 500;

  ImageIcon emptyIcon;
  ImageIcon selectedIcon;
  ImageIcon newIcon;
  ImageIcon closeIcon;

  /**
   * Static, so all AppMainFrame instances share it. Each constructor call overwrites it with its
   * argument.
   */
  public static AppGlobalFrame globalFrame = null;
  public ExperimentPanel experimentPanel
    = new ExperimentPanel();
  public JCheckBoxMenuItem batchItem = new JCheckBoxMenuItem();
  JMenuItem newItem = new JMenuItem();
  JButton newButton = new JButton();
  JMenuItem removeItem = new JMenuItem();
  JButton removeButton = new JButton();
  JMenuItem saveItem = new JMenuItem();
  JMenuItem loadItem = new JMenuItem();
  JMenuItem homePageItem = new JMenuItem();
  JMenuItem aboutItem = new JMenuItem();
  JMenuItem memoryPoolItem = new JMenuItem();
  JPanel contentPane;
  JMenuBar menuBar = new JMenuBar();
  BorderLayout mainLayout = new BorderLayout();
  GridLayout gridLayout = new GridLayout();
  BorderLayout spareLayout = new BorderLayout();
  JMenuItem exitItem = new JMenuItem();
  JPanel centerPanel = new JPanel();
  BorderLayout centerLayout = new BorderLayout();
  BorderLayout unusedBorderLayout = new BorderLayout();
  FlowLayout flowLayout = new FlowLayout();
  JButton fileButton = new JButton();
  JCheckBox exitCheckBox = new JCheckBox();
  GridLayout southLayout = new GridLayout();
  /**
   * Hold the two panel menus that rebuildMenus inserted, so that a later rebuild can remove them
   * first.
   */
  JMenu firstDynamicMenu = null;
  JMenu secondDynamicMenu = null;
  JMenu windowMenu = new JMenu();
  JToolBar toolBar = new JToolBar();
  JPanel statusPanel = new JPanel();

}

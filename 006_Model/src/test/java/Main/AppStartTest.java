/*
 * Checks the started application: its windows, menus and demo mode, option values written to a
 * defaults file and read back, a blank line in that file, and the link between the batch window
 * and its Window menu item. Every test goes through TestApp.start, which starts the application
 * only once, so all tests share its state.
 */
package Main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JMenuBar;

import Algorithms.FileUtils;

import Model.Image.GlobalImagePanel;

import org.junit.jupiter.api.Test;

class AppStartTest
{
  @Test
  void imageModeOpensMainWindowAndExperimentWindowWithMenus()
  {
    AppGlobalFrame global = TestApp.start();
    assertTrue( global.isVisible() );
    assertTrue( global.imagePanel instanceof GlobalImagePanel );
    assertTrue( AppGlobalFrame.demoMode, "no licence arguments: demo behaviour" );
    AppMainFrame frame = TestApp.frame( 0 );
    assertTrue( frame.isVisible() );
    JMenuBar bar = frame.getJMenuBar();
    ArrayList names = new ArrayList();
    // The menu titles are collected in order, so the whole menu bar is compared as one string.
    for ( int i = 0; i < bar.getMenuCount(); i++ )
      names.add( bar.getMenu( i ).getText() );
    assertEquals( "[File, Data, Model, Run, Tools, Window, Help]", names.toString() );
    // the Window menu lists the batch window and the open experiments
    assertEquals( frame.getExperimentName(), frame.windowMenu.getItem( 2 ).getText() );
  }

  @Test
  void defaultsFileRoundTripsTheOptions() throws Exception
  {
    AppGlobalFrame global = TestApp.start();
    GlobalImagePanel batch = ( GlobalImagePanel )global.imagePanel;
    // Index 3 is written out, then index 1 is selected, so applyOptions must bring back 3 rather
    // than keep the current choice.
    batch.modeCombo.setSelectedIndex( 3 );
    File file = File.createTempFile( "defaults", ".MAIA" );
    FileUtils.writeProperties( global.collectOptions( null ), file.getPath() );
    batch.modeCombo.setSelectedIndex( 1 );
    TreeMap read = FileUtils.readProperties( file.getPath() );
    // Values come back as strings, keyed by the option name with its leading space.
    assertEquals( "3", read.get( " GlobalImageCy3Cy5 SelectedMode" ) );
    global.applyOptions( read );
    assertEquals( 3, batch.modeCombo.getSelectedIndex() );
    file.delete();
  }

  @Test
  void defaultsFileWithABlankLineStillLoads() throws Exception
  {
    File file = File.createTempFile( "defaults", ".MAIA" );
    // The empty line between the two entries must not stop the read or lose the entry after it.
    java.nio.file.Files.write( file.toPath(), "a=1\n\nb=2\n".getBytes() );
    TreeMap read = FileUtils.readProperties( file.getPath() );
    assertEquals( "1", read.get( "a" ) );
    assertEquals( "2", read.get( "b" ) );
    file.delete();
  }

  @Test
  void closingTheBatchWindowUnchecksItsWindowMenuItem() throws Exception
  {
    AppGlobalFrame global = TestApp.start();
    AppMainFrame frame = TestApp.frame( 0 );
    // The closing event is sent on the event thread and waited for, so the window and menu states
    // have settled before they are checked.
    javax.swing.SwingUtilities.invokeAndWait( () -> global.dispatchEvent(
      new java.awt.event.WindowEvent( global, java.awt.event.WindowEvent.WINDOW_CLOSING ) ) );
    assertFalse( global.isVisible() );
    assertFalse( frame.batchItem.isSelected() );
    javax.swing.SwingUtilities.invokeAndWait( () -> { global.setVisible( true ); global.selectWindow( "Batch" ); } );
    assertTrue( frame.batchItem.isSelected() );
  }
}

/*
 * Opens the image simulator and waits for it to load. A helper thread then cancels the export file
 * dialog, and the test checks that no channel image was written under the export name left from
 * before.
 */
package Simulator;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout( value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
class SimulatorFrameTest
{
  @Test
  void cancellingTheExportDialogWritesNoImage() throws Exception
  {
    // the image simulator, as AppStart picks it in image mode
    PISimulator.modelNames = new String[] { "Image" };
    SimulatorFrame frame = new SimulatorFrame();
    frame.readSettings( "Test", new TreeMap() );
    frame.applyBounds();
    frame.captureBounds();
    frame.onRunMenuClicked( null );
    // The run ends asynchronously, so loaded is polled every 100 ms before exporting.
    while ( !frame.loaded )
      Thread.sleep( 100 );
    // the name an earlier export left behind
    File dir = Files.createTempDirectory( "export" ).toFile();
    frame.exportFileName = new File( dir, "sim.tif" ).getPath();
    // This thread polls every 50 ms for a showing dialog whose first component is a JFileChooser,
    // and cancels it on the event thread so that the export call can return.
    new Thread( () -> {
      while ( true )
      {
        for ( Window w : Window.getWindows() )
          if ( w.isShowing() && w instanceof JDialog
            && ( ( JDialog )w ).getContentPane().getComponent( 0 ) instanceof JFileChooser )
          {
            SwingUtilities.invokeLater( ( ( JFileChooser )( ( JDialog )w ).getContentPane().getComponent( 0 ) )::cancelSelection );
            return;
          }
        try { Thread.sleep( 50 ); } catch ( InterruptedException e ) { return; }
      }
    } ).start();
    frame.onExportMenuClicked( null );
    // The check looks for the first channel's file name built from sim.tif.
    assertFalse( new File( dir, "sim_cy3.tif" ).exists() );
    frame.dispose();
  }
}

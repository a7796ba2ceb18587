/*
 * Checks two paths through DataImage. Mouse events sent to the image panel must reach the drag and
 * release handlers of the active model. Loading one channel file must also find its partner file,
 * so that each buffer holds its own channel. loadPair writes both 4 x 4 files and loads from the
 * first one; the two load tests differ in the case of the channel tag and in whether the folder
 * name also contains it.
 */
package Data;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Algorithms.TiffIO;
import Data.Image.ImageOptions;
import Model.BaseModel;

import org.junit.jupiter.api.Test;

class DataImageTest
{
  static void send( DataImage data, int id, int modifiers )
  {
    // Every event is at (10,10) with one click; only the modifiers differ, so the drag carries the
    // button-down mask and the release does not.
    data.imagePanel.dispatchEvent( new MouseEvent( data.imagePanel, id, 0L, modifiers, 10, 10, 1, false, MouseEvent.BUTTON1 ) );
  }

  @Test
  void canvasDragAndReleaseReachTheModelsMatchingHandlers()
  {
    final List<String> calls = new ArrayList<String>();
    DataImage data = new DataImage();
    // the model a load, simulation or state read makes active
    data.activeModel = new BaseModel()
    {
      public void onMouseReleased( MouseEvent e ) { calls.add( "released" ); }
      public void onMouseDragged( MouseEvent e ) { calls.add( "dragged" ); }
    };
    send( data, MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK );
    send( data, MouseEvent.MOUSE_RELEASED, 0 );
    assertEquals( "[dragged, released]", calls.toString() );
  }

  /** writes the two channel files (one-page TIFFs, Cy3 all 100, Cy5 all 200) and loads them from the Cy3 one */
  static DataImage loadPair( File dir, String cy3Name, String cy5Name ) throws Exception
  {
    dir.mkdirs();
    String[] names = { cy3Name, cy5Name };
    for ( int c = 0; c < 2; c++ )
    {
      BufferedImage image = new BufferedImage( 4, 4, BufferedImage.TYPE_USHORT_GRAY );
      int[] samples = new int[16];
      // Channel c is filled with 100 * (c + 1): 100 for the first file and 200 for the second, so
      // the first element of a buffer shows which file it came from.
      Arrays.fill( samples, 100 * ( c + 1 ) );
      image.getRaster().setSamples( 0, 0, 4, 4, 0, samples );
      TiffIO.writeTiff( new File( dir, names[c] ).getPath(), image );
    }
    DataImage data = new DataImage();
    data.options.optionTable[ImageOptions.TYPE_BOOLEAN][ImageOptions.COLUMN_VALUE] = Boolean.FALSE;
    data.applyFilePath( new File( dir, cy3Name ).getPath(), true );
    return data;
  }

  @Test
  void twoChannelFilesLoadFromAPathWithCapitals() throws Exception
  {
    DataImage data = loadPair( new File( Files.createTempDirectory( "Scans" ).toFile(), "Slide 1" ), "Slide_Cy3.tif", "Slide_Cy5.tif" );
    assertEquals( 100, data.imagePanel.getBuffer( 0 ).getElem( 0 ) );
    assertEquals( 200, data.imagePanel.getBuffer( 1 ).getElem( 0 ) );
  }

  @Test
  void partnerFileSwapsTheTagInTheFileNameNotInItsFolder() throws Exception
  {
    // The folder is also named cy3, and buffer 1 is expected to hold the 200 of slide_cy5.tif.
    DataImage data = loadPair( new File( Files.createTempDirectory( "scans" ).toFile(), "cy3" ), "slide_cy3.tif", "slide_cy5.tif" );
    assertEquals( 200, data.imagePanel.getBuffer( 1 ).getElem( 0 ) );
  }
}

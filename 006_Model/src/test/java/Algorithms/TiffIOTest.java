/*
 * Writes a small two-channel test image as a TIFF, reads its pages back and checks that they
 * arrive as 16-bit rasters holding the drawn spot and background values.
 */
package Algorithms;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.io.File;

import Main.TestImages;

import org.junit.jupiter.api.Test;

class TiffIOTest
{
  @Test
  void pagesAreReadAsSixteenBit() throws Exception
  {
    TestImages image = new TestImages( 1, 1, 2, 2 );
    File file = image.writeTiff( File.createTempFile( "pages", ".tif" ) );
    Raster[] pages = TiffIO.readTiffPages( file.getPath(), 1, 0 );
    assertTrue( pages[0].getDataBuffer() instanceof DataBufferUShort );
    // Spot (0,1) is centred at (37.5, 25.5). At pixel (37, 25) the first channel draws about 6080
    // to 6140 and the second about 3435 to 3495, so the two thresholds tell the channels apart;
    // pixel (2,2) lies in the margin and holds background only.
    int x = ( int )image.centreX( 0, 1 ), y = ( int )image.centreY( 0, 0 );
    // page 1 is the second channel, page 0 the first; both far above the 8-bit range
    assertTrue( pages[0].getSample( x, y, 0 ) > 3000 );
    assertTrue( pages[1].getSample( x, y, 0 ) > 6000 );
    assertTrue( pages[1].getSample( 2, 2, 0 ) < 600 );
    file.delete();
  }
}

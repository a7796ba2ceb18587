/*
 * Draws synthetic two-channel array images and writes them as a TIFF with one page per channel.
 * The geometry follows from the block and spot counts given to the constructor and from the fixed
 * margin, pitch, gap and radius. spotIndex, centreX and centreY give the numbering and positions
 * that tests compare against. Callers may change amplitude before draw or writeTiff, since both
 * read it at drawing time.
 */
package Main;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.File;
import java.util.Iterator;
import java.util.Random;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Draws two-channel array images (blocks of round spots on a noisy background) and writes them
 * as a two-page 16-bit TIFF, page 0 the first channel (Cy3) and page 1 the second (Cy5).
 */
public class TestImages
{
  /**
   * All values are in pixels: the border, the distance between spot centres, the extra gap between
   * blocks, and the spot radius.
   */
  public static final int MARGIN = 20, PITCH = 12, GAP = 20, RADIUS = 4;

  public final int blocksX, blocksY, spotsX, spotsY, width, height;
  /** spot amplitude per channel, indexed [channel][spot number in results order] */
  public final double[][] amplitude;

  public TestImages( int blocksX, int blocksY, int spotsX, int spotsY )
  {
    this.blocksX = blocksX;
    this.blocksY = blocksY;
    this.spotsX = spotsX;
    this.spotsY = spotsY;
    // For 2 x 2 blocks of 5 x 4 spots: width 40 + 120 + 20 = 180, height 40 + 96 + 20 = 156.
    width = 2 * MARGIN + blocksX * spotsX * PITCH + ( blocksX - 1 ) * GAP;
    height = 2 * MARGIN + blocksY * spotsY * PITCH + ( blocksY - 1 ) * GAP;
    int n = blocksX * blocksY * spotsX * spotsY;
    amplitude = new double[2][n];
    for ( int i = 0; i < n; i++ )
    {
      amplitude[0][i] = 6000;
      // The second channel steps from 3000 to 5900 by 100 and repeats every 30 spots, so the ratio
      // varies across the array.
      amplitude[1][i] = 3000 + 100 * ( i % 30 );
    }
  }

  public int spotIndex( int blockY, int blockX, int spotY, int spotX )
  {
    // Numbering runs by block row, block column, spot row, then spot column, with the spot column
    // changing fastest.
    return ( ( blockY * blocksX + blockX ) * spotsY + spotY ) * spotsX + spotX;
  }

  public double centreX( int blockX, int spotX )
  {
    // The -0.5 puts the centre between two pixels: spot 0 of block 0 is at 20 + 6 - 0.5 = 25.5.
    return MARGIN + blockX * ( spotsX * PITCH + GAP ) + spotX * PITCH + PITCH / 2.0 - 0.5;
  }

  public double centreY( int blockY, int spotY )
  {
    return MARGIN + blockY * ( spotsY * PITCH + GAP ) + spotY * PITCH + PITCH / 2.0 - 0.5;
  }

  public BufferedImage[] draw()
  {
    // The fixed seed makes the noise, and so every written image, the same on each run.
    Random random = new Random( 7 );
    BufferedImage[] images = new BufferedImage[2];
    for ( int c = 0; c < 2; c++ )
    {
      images[c] = new BufferedImage( width, height, BufferedImage.TYPE_USHORT_GRAY );
      WritableRaster raster = images[c].getRaster();
      for ( int y = 0; y < height; y++ )
        for ( int x = 0; x < width; x++ )
          raster.setSample( x, y, 0, 400 + c * 100 + random.nextInt( 60 ) );
      for ( int by = 0; by < blocksY; by++ )
        for ( int bx = 0; bx < blocksX; bx++ )
          for ( int sy = 0; sy < spotsY; sy++ )
            for ( int sx = 0; sx < spotsX; sx++ )
            {
              double a = amplitude[c][spotIndex( by, bx, sy, sx )];
              double cx = centreX( bx, sx ), cy = centreY( by, sy );
              for ( int y = ( int )cy - RADIUS - 1; y <= cy + RADIUS + 1; y++ )
                for ( int x = ( int )cx - RADIUS - 1; x <= cx + RADIUS + 1; x++ )
                {
                  double d = Math.hypot( x - cx, y - cy );
                  if ( d <= RADIUS )
                    raster.setSample( x, y, 0, Math.min( 65535, raster.getSample( x, y, 0 )
                      + ( int )( a * ( 1 - 0.3 * d / RADIUS ) ) ) );
                }
            }
    }
    return images;
  }

  public File writeTiff( File file ) throws Exception
  {
    BufferedImage[] images = draw();
    Iterator writers = ImageIO.getImageWritersByFormatName( "tif" );
    ImageWriter writer = ( ImageWriter )writers.next();
    ImageOutputStream out = ImageIO.createImageOutputStream( file );
    writer.setOutput( out );
    writer.prepareWriteSequence( null );
    for ( int c = 0; c < 2; c++ )
      writer.writeToSequence( new IIOImage( images[c], null, null ), null );
    writer.endWriteSequence();
    out.close();
    return file;
  }
}

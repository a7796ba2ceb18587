package Main;

import Data.DataImage;
import Data.Image.ImageOptions;

import Model.Image.ImageCy3Cy5;
import Model.Image.ImageCy3Cy5Settings;

import java.io.File;

/**
 * Starts the program once in image mode (no licence arguments, so the demo behaviour runs) and
 * reaches into its experiment windows.
 */
public class TestApp
{
  public static synchronized AppGlobalFrame start()
  {
    if ( AppMainFrame.globalFrame == null )
      AppStart.main( new String[] { "MAIA25" } );
    return AppMainFrame.globalFrame;
  }

  public static AppMainFrame frame( int index )
  {
    return ( AppMainFrame )start().getFrame( index );
  }

  public static ImageCy3Cy5 model( AppMainFrame frame )
  {
    return ( ImageCy3Cy5 )frame.experimentPanel.getTopModel();
  }

  public static DataImage data( AppMainFrame frame )
  {
    return ( DataImage )frame.experimentPanel.getBottomData();
  }

  /** gives the experiment the image's array design, then loads the two-page TIFF */
  public static void load( AppMainFrame frame, TestImages image, File tiff ) throws Exception
  {
    ImageCy3Cy5Settings settings = new ImageCy3Cy5Settings();
    settings.nBlocksX = image.blocksX;
    settings.nBlocksY = image.blocksY;
    settings.nSpotsX = image.spotsX;
    settings.nSpotsY = image.spotsY;
    model( frame ).setParameters( settings );
    DataImage data = data( frame );
    data.options.optionTable[ImageOptions.TYPE_DOUBLE][ImageOptions.COLUMN_VALUE] = Integer.valueOf( 0 );
    data.options.optionTable[ImageOptions.TYPE_INTEGER][ImageOptions.COLUMN_VALUE] = Integer.valueOf( 1 );
    String error = data.loadFile( tiff.getPath() );
    if ( error != null )
      throw new Exception( error );
  }
}

/*
 * Runs the analysis jobs end to end: grid localization, spot quantification with export, the
 * quality fit, saving and reopening an experiment, the batch limit push, and a batch run over two
 * experiments. makeImage sets one bright and one dim spot before any image is written. analysed
 * loads a fresh TIFF either into the first experiment window, while it is still empty, or into a
 * newly opened one. All tests share one application and one temporary folder, so each result file
 * is checked beside the image it came from.
 */
package Main;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JProgressBar;

import Model.Image.GlobalImagePanel;
import Model.Image.ImageCy3Cy5;
import Model.Image.Cy3Cy5.SpotLocalizationPanel;
import Model.Image.Cy3Cy5.SpotQuantificationPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The analysis jobs through the program's own classes and the native stand-in: a made image of
 * 2 x 2 blocks of 5 x 4 spots.
 */
@Timeout( value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
class AnalysisTest
{
  /**
   * Shared by every test; its amplitudes have to be set before writeTiff draws the image, which
   * makeImage does once.
   */
  static TestImages image = new TestImages( 2, 2, 5, 4 );
  static File dir;
  static int bright, dim;

  @BeforeAll
  static void makeImage() throws Exception
  {
    dir = Files.createTempDirectory( "maia" ).toFile();
    // bright is block (0,1), spot row 2, column 3: ((0*2+1)*4+2)*5+3 = 33. dim is block (1,0), row
    // 1, column 1: ((1*2+0)*4+1)*5+1 = 46.
    bright = image.spotIndex( 0, 1, 2, 3 );
    dim = image.spotIndex( 1, 0, 1, 1 );
    // In the bright spot the second channel is twice the first (40000 against 20000); in the dim
    // spot it is half (1500 against 3000).
    image.amplitude[0][bright] = 20000;
    image.amplitude[1][bright] = 40000;
    image.amplitude[0][dim] = 3000;
    image.amplitude[1][dim] = 1500;
  }

  static AppMainFrame analysed( String name ) throws Exception
  {
    AppGlobalFrame global = TestApp.start();
    // The window opened at start is reused only while it is the only one and nothing is loaded
    // into it; otherwise a new experiment is opened and the last frame, the new one, is used.
    if ( global.getFrameCount() == 1 && !TestApp.data( TestApp.frame( 0 ) ).loaded )
    {
      TestApp.load( TestApp.frame( 0 ), image, image.writeTiff( new File( dir, name ) ) );
      return TestApp.frame( 0 );
    }
    global.openExperiment( null );
    AppMainFrame frame = TestApp.frame( global.getFrameCount() - 1 );
    TestApp.load( frame, image, image.writeTiff( new File( dir, name ) ) );
    return frame;
  }

  static void localize( ImageCy3Cy5 model, int mode )
  {
    model.localizationPanel.localize( mode, true );
    // The message carries the mode, so a failure shows which of the three localization modes lost
    // the grid.
    assertTrue( model.localizationPanel.gridComputed, "mode " + mode );
  }

  @Test
  void localizationFindsTheDrawnGrid() throws Exception
  {
    ImageCy3Cy5 model = TestApp.model( analysed( "grid.tif" ) );
    for ( int mode = 0; mode < 3; mode++ )
    {
      localize( model, mode );
      SpotLocalizationPanel grid = model.localizationPanel;
      for ( int by = 0; by < 2; by++ )
        for ( int bx = 0; bx < 2; bx++ )
          for ( int sy = 0; sy < 4; sy++ )
            for ( int sx = 0; sx < 5; sx++ )
            {
              // The cell's x range is cell[0] to cell[1] and its y range is cell[2] to cell[3].
              // Its midpoint must lie within 2 px of the drawn centre; for example, block (0,0)
              // spot (0,0) is at (25.5, 25.5).
              int[] cell = grid.getLineCoords( by, bx, sy, sx, true, true );
              assertEquals( image.centreX( bx, sx ), ( cell[0] + cell[1] ) / 2.0, 2.0 );
              assertEquals( image.centreY( by, sy ), ( cell[2] + cell[3] ) / 2.0, 2.0 );
            }
    }
  }

  @Test
  void quantificationRanksBrightAboveDimAndSavesTheDemoShare() throws Exception
  {
    AppMainFrame frame = analysed( "quant.tif" );
    ImageCy3Cy5 model = TestApp.model( frame );
    localize( model, 0 );
    SpotQuantificationPanel spots = model.quantificationPanel;
    // A null return is taken as success here, as it is for exportResults and saveExperiment.
    assertNull( spots.quantifyWithProgress( new JProgressBar() ) );
    assertTrue( spots.hasResults );
    // Results form one flat array with valuesPerSpot floats per spot, so a value is read at spot *
    // valuesPerSpot + column.
    float[] r = spots.results;
    int v = spots.valuesPerSpot;
    // The drawn amplitudes differ by 20000/3000 ≈ 6.7 and 40000/1500 ≈ 26.7, so the factors 3 and
    // 10 leave room for background.
    assertTrue( r[bright * v + spots.colSCy3] > 3 * r[dim * v + spots.colSCy3] );
    assertTrue( r[bright * v + spots.colSCy5] > 10 * r[dim * v + spots.colSCy5] );
    // the second channel is twice the first in the bright spot and half of it in the dim one
    assertEquals( 2.0, r[bright * v + spots.colRS], 0.3 );
    assertTrue( r[bright * v + spots.colRS] > r[dim * v + spots.colRS] );
    assertEquals( 2.0, r[bright * v + spots.colRR], 0.3 );

    assertNull( spots.exportResults() );
    File saved = new File( dir, "quant_res.txt" );
    List<String> lines = Files.readAllLines( saved.toPath() );
    assertTrue( lines.get( 0 ).startsWith( "Block\tColumn\tRow\tID\tName\tX\tY\tRR\tRS" ) );
    // demo behaviour: only about 5% of the 80 spots, at most 4, are written
    assertTrue( lines.size() - 1 >= 1 && lines.size() - 1 <= 4, lines.size() + " lines" );
    for ( String line : lines.subList( 1, lines.size() ) )
    {
      String[] f = line.split( "\t" );
      // Block, column and row are written 1-based. Blocks count along each block row of two, so
      // block % 2 is the block column and block / 2 the block row.
      int block = Integer.parseInt( f[0] ) - 1, column = Integer.parseInt( f[1] ) - 1, row = Integer.parseInt( f[2] ) - 1;
      assertEquals( image.centreX( block % 2, column ), Integer.parseInt( f[5] ), 2.0 );
      assertEquals( image.centreY( block / 2, row ), Integer.parseInt( f[6] ), 2.0 );
    }
    assertTrue( new File( dir, "quant_res.gpr" ).exists() );
  }

  @Test
  void fitLimitsRunsTheFitToConvergence() throws Exception
  {
    AppGlobalFrame global = TestApp.start();
    global.openExperiment( null );
    AppMainFrame frame = TestApp.frame( global.getFrameCount() - 1 );
    ImageCy3Cy5 model = TestApp.model( frame );
    TestApp.load( frame, image, image.writeTiff( new File( dir, "fit.tif" ) ) );
    // rows of five replicates, so the limits have ratio spreads to fit
    model.arrayDesign.rNumberX = 5;
    model.arrayDesign.copyFrom( model.arrayDesign );
    localize( model, 0 );
    SpotQuantificationPanel spots = model.quantificationPanel;
    assertNull( spots.quantifyWithProgress( new JProgressBar() ) );
    // the bar follows the Levenberg-Marquardt iterations, then is filled at the end
    JProgressBar bar = new JProgressBar();
    List<Integer> steps = new ArrayList<Integer>();
    // Every change of the bar's value is recorded, so the sequence of progress steps can be
    // checked afterwards.
    bar.addChangeListener( e -> steps.add( bar.getValue() ) );
    assertNull( spots.fitQualityWithProgress( bar ) );
    assertTrue( steps.contains( 2 ), steps.toString() );
    // The value before the last must still be below the maximum, so only the final step fills the
    // bar.
    assertTrue( steps.get( steps.size() - 2 ) < bar.getMaximum(), steps.toString() );
    // the quality plot shows the measured points and, beside them, the theory curve
    XYPlot plot = chartIn( spots.fitPanel ).getChart().getXYPlot();
    assertEquals( "Experiment", plot.getDataset( 0 ).getSeriesKey( 0 ) );
    List<String> labels = new ArrayList<String>();
    for ( int i = 0; i < plot.getLegendItems().getItemCount(); i++ )
      labels.add( plot.getLegendItems().get( i ).getLabel() );
    assertTrue( labels.contains( "Theory" ), labels.toString() );
  }

  /**
   * Searches the component tree depth first and returns the first ChartPanel found, or null if
   * there is none.
   */
  static ChartPanel chartIn( Container container )
  {
    for ( Component c : container.getComponents() )
    {
      ChartPanel found = c instanceof ChartPanel ? ( ChartPanel )c
                         : c instanceof Container ? chartIn( ( Container )c ) : null;
      if ( found != null )
        return found;
    }
    return null;
  }

  @Test
  void savedAndReloadedExperimentKeepsItsGrid() throws Exception
  {
    AppMainFrame frame = analysed( "saved.tif" );
    ImageCy3Cy5 model = TestApp.model( frame );
    localize( model, 0 );
    assertNull( frame.saveExperiment( true ) );
    AppGlobalFrame global = TestApp.start();
    // The name ends up with exactly one .bin suffix, whether or not getExperimentName already ends
    // with it.
    global.openExperiment( frame.getExperimentName().replace( ".bin", "" ) + ".bin" );
    AppMainFrame reloaded = TestApp.frame( global.getFrameCount() - 1 );
    SpotLocalizationPanel grid = TestApp.model( reloaded ).localizationPanel;
    assertTrue( grid.gridComputed );
    // The grid must match the original exactly, and the width must be the drawn width: 2*20 +
    // 2*5*12 + 20 = 180.
    assertArrayEquals( model.localizationPanel.gridX, grid.gridX );
    assertArrayEquals( model.localizationPanel.blockY, grid.blockY );
    assertEquals( image.width, TestApp.data( reloaded ).getImageWidth() );
  }

  @Test
  void setLimitsRunsAfterTheBatchPanelWasSaved() throws Exception
  {
    analysed( "limits.tif" );
    GlobalImagePanel batch = ( GlobalImagePanel )TestApp.start().imagePanel;
    batch.save();
    // the job behind Set Limits, which pushes the batch limits into each experiment
    Method push = GlobalImagePanel.class.getDeclaredMethod( "pushGlobalsToImages" );
    push.setAccessible( true );
    assertDoesNotThrow( () -> push.invoke( batch ) );
  }

  @Test
  void batchTotalRunsOverTwoExperiments() throws Exception
  {
    AppMainFrame first = analysed( "batch1.tif" );
    AppMainFrame second = analysed( "batch2.tif" );
    AppGlobalFrame global = TestApp.start();
    GlobalImagePanel batch = ( GlobalImagePanel )global.imagePanel;
    batch.arrayDesignModel.copyFrom( TestApp.model( first ).arrayDesign );
    // the mode is set the way saved settings set it, past the demo warning of a user's choice
    TreeMap mode = new TreeMap();
    // The key starts with a space, like the key that collectOptions writes; the value "5" must
    // select Total.
    mode.put( " GlobalImageCy3Cy5 SelectedMode", "5" );
    global.applyOptions( mode );
    assertEquals( "Total", batch.modeCombo.getSelectedItem() );
    global.runAnalysis( new JProgressBar() );
    for ( AppMainFrame frame : new AppMainFrame[] { first, second } )
    {
      SpotQuantificationPanel spots = TestApp.model( frame ).quantificationPanel;
      assertTrue( spots.hasResults );
      // The overall quality of the bright spot must come out as a number, not NaN, in both
      // experiments.
      assertFalse( Float.isNaN( spots.results[bright * spots.valuesPerSpot + spots.colOverallQuality] ) );
    }
    // Each experiment writes its results beside its image as <image name>_res.txt.
    assertTrue( new File( dir, "batch1_res.txt" ).exists() );
    assertTrue( new File( dir, "batch2_res.txt" ).exists() );
  }
}

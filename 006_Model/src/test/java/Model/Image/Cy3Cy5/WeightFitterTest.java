package Model.Image.Cy3Cy5;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import Model.Image.GlobalImagePanel;

import org.junit.jupiter.api.Test;

class WeightFitterTest
{
  @Test
  void fixedZeroLimitStaysZeroWhenTheLimitsAreRecomputed()
  {
    WeightFitter fitter = new GlobalImagePanel( null ).imageView;
    // only Determination is used, fixed at a limit of 0
    for ( int i = 1; i < fitter.limitTable.length; i++ )
      fitter.limitTable[i][fitter.usedColumn] = Boolean.valueOf( i == 1 );
    fitter.limitTable[1][fitter.fixedColumn] = Boolean.TRUE;
    fitter.limitTable[1][fitter.limitColumn] = Double.valueOf( 0 );
    // one experiment of four points, each measured twice
    fitter.groupCount = 1;
    fitter.gridIndices = new double[] { 0 };
    fitter.pointCounts = new int[] { 4 };
    fitter.intensities = new double[][][] { { { 100, 120 }, { 200, 260 }, { 300, 310 }, { 400, 520 } } };
    fitter.sampleValues = new double[1][( fitter.limitTable.length - 1 ) * 4];
    Arrays.fill( fitter.sampleValues[0], 0.5 );
    fitter.onFit();
    // as a change of the quality limit does
    fitter.updateTheory();
    assertEquals( 0.0, fitter.getLimit( 1 ), 1e-9 );
  }
}

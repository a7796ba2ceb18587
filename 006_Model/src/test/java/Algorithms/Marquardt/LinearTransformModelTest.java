/*
 * Checks that fitting a two-column linear basis recovers a known slope and offset. The anonymous
 * model gives every point an uncertainty of 1, so the fit weighs all ten points equally.
 */
package Algorithms.Marquardt;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LinearTransformModelTest
{
  @Test
  void levenbergMarquardtFitsAKnownLine()
  {
    int n = 10;
    // The basis is stored column by column: entries 0 to n-1 are the slope column and n to 2n-1
    // the offset column, which is why setTransform is given 2 columns.
    double[] basis = new double[2 * n];
    double[] y = new double[n];
    for ( int i = 0; i < n; i++ )
    {
      basis[i] = i;         // slope column
      basis[n + i] = 1;     // offset column
      y[i] = 2.5 * i - 1.0;
    }
    // the default likelihood takes each point's uncertainty from the model: all 1 here
    LinearTransformModel model = new LinearTransformModel()
    {
      public double[] computeValues( double[] sigmas )
      {
        java.util.Arrays.fill( sigmas, 1.0 );
        return sigmas;
      }
    };
    model.setTransform( basis, 2 );
    model.fit( y );
    assertEquals( 2.5, model.getParams()[0], 1e-3 );
    assertEquals( -1.0, model.getParams()[1], 1e-3 );
  }
}

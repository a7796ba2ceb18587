/*
 * Builds relative-frequency histograms as parallel x/y arrays, where each y is the share of
 * counted values in that bin. calcFrequency takes its bins from the data range, and its x values
 * are lower bin bounds. calcCorrosionFrequency uses the fixed thresholds from
 * defaultCorrosionFrequency as upper bounds.
 */
package de.syvalio.post.gui;

public class Frequency {
  private Double[] x;
  private Double[] y;

  /**
   * Calculate the histogramm of freq in [0],[1]-array
   * @param values
   * @return Frequency object with the columnvector in x and y
   */
  public static Frequency  calcFrequency(double[] values) {
    Frequency  frequency=new Frequency();

    int maxbins=10;
    int bins=maxbins;
    double max=Long.MIN_VALUE;
    double min=Long.MAX_VALUE;
    // get maximum & minimum
    if (values.length>1) {
      for (int i=0; i<values.length; i++) {
        if (values[i]>max) {
          max=values[i];
        }
        if (values[i]<min) {
          min=values[i];
        }
      }
    } else {
      // A single value gets a range of 1 around it, so the width computed below is not zero.
      max=values[0]+0.5;
      min=values[0]-0.5;
    }

    // The range is split into ten and raised to the next fixed step; if the range is 500 or more,
    // the raw width is kept.
    double w = (max-min)/bins;
    // round w up to the next fixed step width (up to 50)
      if (w<0.05) {w=0.05;}
    else if (w<0.1 ) {w=0.1;} 
    else if (w<0.25) {w=0.25;} 
    else if (w<0.5 ) {w=0.5;} 
    else if (w<1   ) {w=1;} 
    else if (w<2   ) {w=2;} 
    else if (w<5   ) {w=5;} 
    else if (w<10  ) {w=10;} 
    else if (w<25  ) {w=25;} 
    else if (w<50  ) {w=50;} 
    // drs is min rounded down to a multiple of w, kept to two decimals. For values 0.3 to 2.7:
    // w=0.24 is raised to 0.25, drs=0.25, the top bound is 2.5+0.25=2.75, and
    // bins=(2.75-0.25)/0.25=10.
    double  drs = min-min%w;
    drs = 0.01*Math.round(100*(drs));
    bins = (int)((0.01*Math.round(100*(max-max%w+w))-drs)/w);

    frequency.x = new Double[bins]; // Spaltenvektor frequency[0]
    frequency.y = new Double[bins]; // Spaltenvektor frequency[1]
    // Intervallgrenzen
    double  intervall=drs;
      for (int i=0; i<bins; i++) {
          // Each bound is truncated to two decimals for display, while intervall keeps full
          // precision.
          frequency.x[i] = ((int) (intervall*100))/100.0; 
          intervall=intervall+w;
          frequency.y[i] = 0.0;
      }
      int integral = 0;
      for (double value : values) {
          // Values outside drs to drs+bins*w are skipped and are not counted in integral.
          int i = (int) ((value - drs) / w);
          if (i >= 0 && i < bins) {
              frequency.y[i]++;
              integral++;
          }
      }
      // nache der Bestimmung der Anzahl der Werte je Intervall dividieren
      // wir durch die Gesamtanzahl
      // 
      // x     y[0:1]
      // 0-1 --> 2/8=0.25
      // 1-2 --> 6/8=0.75
      for (int i = 0; i < frequency.y.length; i++) {
          frequency.y[i] /= integral;
      }
    return frequency;
  }

  public static Frequency calcCorrosionFrequency(double[] values) {
    Frequency frequency = defaultCorrosionFrequency();
    int divisor = 0;

    for (double value : values) {
      for (int j = 0; j < frequency.x.length; j++) {
        // A value is counted in the first bin whose threshold is greater than it, so x acts as an
        // upper bound; values of 10 or more are not counted.
        if (!(value < frequency.x[j])) {
          continue;
        }
        frequency.y[j]++;
        divisor++;
        break;
      }
    }
    for (int i = 0; i < frequency.y.length; i++) {
      // Shares are relative to the counted values only.
      frequency.y[i] /= divisor;
    }
    return frequency;
  }

  public static Frequency defaultCorrosionFrequency() {
    Frequency frequency = new Frequency();
    double[] x = {0.01,0.025,0.05,0.075,0.1,0.25,0.5,0.75,1,2.5,5,10};

    frequency.x = new Double[x.length];
    frequency.y = new Double[x.length];

    for (int i = 0; i < x.length; i++) {
      frequency.x[i] = x[i];
      frequency.y[i] = 0.0;
    }
    return frequency;
  }

  public Double[] getX() {
    return x;
  }

  public Double[] getY() {
    return y;
  }
}

/*
 * Fits per-ratio quality limits for the spot results held by the owning SpotQuantificationPanel,
 * and turns them into per-spot quality scores and flags. onFit gathers one x value per sub-array,
 * either a replicate coefficient of variation or, with no replicates, minus the log of the manual
 * value. It also takes one clamped minimum per selected ratio and hands all of these to the
 * inherited fitting code. Each limit becomes an exponent, so a ratio's quality is its transformed
 * value raised to that power. updateQualityValues writes the qualities into owner.results,
 * computeFlags marks spots below the maximum, and each path ends by rebuilding and repainting the
 * owner's image.
 */
package Model.Image.Cy3Cy5;

import Algorithms.FileUtils;

import Main.AppMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class FitLimits extends QualityFitPanel
{
  /**
   * Read as a percentage: computeLimits multiplies it by 0.01, so the default 0.05 picks the 0.05%
   * and 99.95% points of each column.
   */
  private double	limitPercent = 0.05;
  private SpotQuantificationPanel	owner = null;

  public FitLimits(SpotQuantificationPanel owner)
  {
    super();
    this.owner = owner;
  }

  public void syncSpinners()
  {
    super.syncSpinners();
    // Taken from the inherited parameter table's END_COLUMN_INDEX row; it has to be set before
    // updateStatistics, which uses it for the percentile limits.
    limitPercent = ((Double)parameters.parameters[parameters.END_COLUMN_INDEX][parameters.VALUE_COLUMN]).doubleValue();
    limitTable[0][valueColumn] = FileUtils.formatNumber(limitPercent, 2)+"%";
    updateStatistics();
    try
    {
      // setupTable touches Swing components, so off the event thread it runs there through
      // invokeAndWait, which blocks until it is done before onFit runs; interruption and errors
      // from it are ignored.
      if(!SwingUtilities.isEventDispatchThread())
        SwingUtilities.invokeAndWait(new Runnable()
                                     {public void run() {setupTable();}});
      else
        setupTable();
    }
    catch(InvocationTargetException e) {}
    catch(InterruptedException e) {}
    onFit();
  }

  public void refreshView()
  {
    clearResults();
    updateStatistics();
    limitTableView.updateUI();
    try
    {
      // Any exception from the refit is dropped, so the refresh steps above still stand.
      onFit();
    }
    catch(Exception e) {};
  }

  protected Color getSelectionColor()
  {
    // Uses the same colour that ColorOptions gives the selected-local row of the image.
    return (Color)owner.image.colors.optionTable[owner.image.colors.selectedLocalRow]
                                                       [owner.image.colors.valueColumn];
  }

  protected void onSelectionChanged()
  {
    if(!editable)
      return;
    // Block highlighting and the plot depend on onFit having found at least one valid point; the
    // image is repainted either way.
    if(pointCount>0)
    {
      owner.highlightedBlocks = selectWithinBounds();
      rebuildPlot();
    }
    owner.image.rebuildImage();
    owner.image.dataImage.repaint();
  }

  protected void updateTheory()
  {
    if(!editable)
      return;
    double max = getMaxValue();
    int c = 0;
    if(exponents!=null)
    {
      // Reverses onFit's exponent rule: with e = ln(max)/ln(iL), the limit is rebuilt from
      // max^(1/e). For example, max 0.5 and iL 0.25 give e 0.5, and 0.5^2 gives 0.25 back. A zero
      // exponent, set when iL fell outside (0, 1), maps back from 0. c indexes exponents, which
      // hold only the selected ratios, while i walks every ratio row.
      for(int i=0; i<limitTable.length-1; i++)
        if(selection[i])
        {
          if(exponents[c]==0)
            setLimit((float)inverseTransform(0., i+1), i+1);
          else
            setLimit((float)inverseTransform(Math.pow(max, 1./exponents[c]), i+1), i+1);
          c++;
        }
    }
    limitTableView.updateUI();
    if(pointCount>0)
    {
      super.updateTheory();
      owner.highlightedBlocks = selectWithinBounds();
      rebuildPlot();
    }
    // Flags are recomputed because moving a limit changes which spots fall below max.
    owner.flaggedSpots = computeFlags();
    owner.image.rebuildImage();
    owner.image.dataImage.repaint();
  }

  public void onFit()
  {
    if(!editable)
      return;
    // set ratio names
    int ratios = limitTable.length - 1;
    // With one spot per sub-array there are no replicates to compare, so the x value becomes -ln
    // of the manual value instead of a coefficient of variation, and the axis name follows that
    // choice.
    if(owner.image.arrayDesign.replicaSize==1)
      setRatioName("-ln(Manual)");
    else
      setRatioName("Ratio CV");
    // compute useful dimensions
    selection = new boolean[ratios];
    dimensions = 0;
    for(int c=0; c<ratios; c++)
    {
      // selection covers every ratio row (row c+1, after the header), while dimensions counts only
      // the used ones and sizes every per-dimension array below.
      selection[c] = ((Boolean)limitTable[c+1][usedColumn]).booleanValue();
      if(selection[c])
        dimensions++;
    }
    validMask = new boolean[dimensions];
    // validMask is compacted: entry i belongs to the i-th selected ratio and copies its fixed
    // flag.
    for(int c=0, i=0; c<ratios; c++)
      if(selection[c])
        validMask[i++] = ((Boolean)limitTable[c+1][fixedColumn]).booleanValue();
    // compute the exponents
    int c = 0;
    exponents = new double[dimensions];
    double max = getMaxValue();
    // Exponents are chosen so that a value equal to its limit scores exactly max, because iL^(ln
    // max/ln iL) = max; limits at or beyond 0 or 1 get exponent 0.
    for(int i=0; i<ratios; i++)
      if(selection[i])
      {
        double iL = inverseTransform(getLimit(i+1), i+1);
        if(iL<=0.)
          exponents[c++] = 0.;
        else if(iL>=1.)
          exponents[c++] = 0.;
        else
          exponents[c++] = Math.log(max)/Math.log(iL);
      }
    // compute the coefficients of variation
    inputValues = new double[owner.image.arrayDesign.subArrayCount];
    // One input per sub-array; NaN marks a sub-array without enough usable spots and keeps it out
    // of the fit.
    for(int i=0; i<owner.image.arrayDesign.subArrayCount; i++)
      inputValues[i] = computeCoefficientOfVariation(i);
    // compute the number of valid points
    pointCount = 0;
    for(int i=0; i<inputValues.length; i++)
      if(!Double.isNaN(inputValues[i]))
        pointCount++;
    // With no valid point, the fit arrays keep their old contents, but the plot, ratios, quality
    // columns and flags below are still refreshed.
    if(pointCount==0)
      ;
    else
    {
      // setup the arrays
      xValues = new double[pointCount];
      sortOrder = new double[pointCount];
      // set the X-axis values
      for(int i=0, j=0; i<inputValues.length; i++)
        if(!Double.isNaN(inputValues[i]))
          xValues[j++] = inputValues[i];
      // sort the values
      FileUtils.sortDoubles(xValues, sortOrder, pointCount);
      // rearrange the data values
      ratioData = new double[dimensions*pointCount];
      // ratioData is dimension-major: the k-th selected ratio fills k*pointCount up to
      // k*pointCount+pointCount-1. There is one entry per non-NaN sub-array, in sub-array order,
      // which is the order xValues had before sorting.
      for(int i=0, k=0; i<ratios; i++)
        if(selection[i])
        {
          for(int j=0, l=0; j<inputValues.length; j++)
            if(!Double.isNaN(inputValues[j]))
              ratioData[k*pointCount+l++] = minimumFitValue(j, i);
          k++;
        }
      // compute the theoretical values
      computeTheoryValues();
      // compute the quality points
      computeQualityValues();
      // update all the graphics
      owner.highlightedBlocks = selectWithinBounds();
    }
    rebuildPlot();
    updateRatios();
    updateQualityValues();
    owner.flaggedSpots = computeFlags();
    owner.image.rebuildImage();
    owner.image.dataImage.repaint();
  }

  protected void doFit(boolean fullFit)
  {
    // set the main interface in "busy" mode
    boolean interfaceStateChanged = false;
    // Takes the frame busy only if nothing else has, and records this in interfaceStateChanged, so
    // the restore below undoes only what this call set.
    if(!AppMainFrame.globalFrame.allBusy)
    {
      AppMainFrame.globalFrame.allBusy = true;
      AppMainFrame.globalFrame.controlsEnabled = false;
      AppMainFrame.globalFrame.refreshEnabledState();
      owner.image.readOnly = true;
      interfaceStateChanged = true;
    }
    // clear a stop left from before, as the quantification run does; a set stop flag ends the fit
    owner.image.resumeAll();
    try
    {
      // set the progress bar options
      if(progressBar!=null)
        progressBar.setStringPainted(true);
      // During the run the table panel shows a fresh progress bar, then a label with the elapsed
      // time; 2500 ms, for example, shows as "Fit Limits: 2.5 s".
      JProgressBar bar = new JProgressBar();
      bar.setStringPainted(true);
      bar.setPreferredSize(new Dimension(156, 10));
      bar.setForeground(Color.green);
      tablePanel.removeAll();
      tablePanel.add(bar, BorderLayout.CENTER);
      tablePanel.updateUI();
      // run the fit and time it
      Date start = new Date();
      runFitting(bar, progressBar);
      Date stop = new Date();
      // update the tablePanel to let the user know that the fit has been run
      tablePanel.removeAll();
      tablePanel.add(new JLabel("Fit Limits: "+String.valueOf((stop.getTime()-start.getTime())/1000.)+" s"), BorderLayout.CENTER);
      tablePanel.updateUI();
    }
    catch(Exception e)
    {
      // A failure is reported both in the panel and through title, the field computeFitReport
      // returns.
      tablePanel.removeAll();
      title = " * Fit Limits failed.\n";
      tablePanel.add(new JLabel("Fit Limits failed"), BorderLayout.CENTER);
      tablePanel.updateUI();
    }
    // reset the main interface in "normal" mode
    if(interfaceStateChanged)
    {
      AppMainFrame.globalFrame.allBusy = false;
      AppMainFrame.globalFrame.controlsEnabled = true;
      AppMainFrame.globalFrame.refreshEnabledState();
      owner.image.readOnly = false;
    }
    // resume the updating of the image
    owner.image.setUp();
    owner.image.resumeAll();
  }


  protected void runFitting(JProgressBar bar1, JProgressBar bar2) throws Exception
  {
    // With no valid points there is nothing to fit, so the limits and the display are left
    // untouched.
    if(pointCount==0)
      return;
    super.runFitting(bar1, bar2);
    double max = getMaxValue();
    int c = 0;
    // Rebuilds the limits from the exponents after the inherited fitting step, by the same rule as
    // updateTheory.
    if(exponents!=null)
    {
      for(int i=0; i<limitTable.length-1; i++)
        if(selection[i])
        {
          if(exponents[c]==0)
            setLimit((float)inverseTransform(0., i+1), i+1);
          else
            setLimit((float)inverseTransform(Math.pow(max, 1./exponents[c]), i+1), i+1);
          c++;
        }
    }
    // The spot highlight is cleared because the limits may have moved.
    owner.highlightedSpots = null;
    owner.highlightedBlocks = selectWithinBounds();
    rebuildPlot();
    updateRatios();
    // Unlike syncSpinners, this posts the table refresh with invokeLater and does not wait for it.
    if(!SwingUtilities.isEventDispatchThread())
      SwingUtilities.invokeLater(new Runnable()
                                 {public void run() {limitTableView.updateUI();}});
    else
      limitTableView.updateUI();
    updateQualityValues();
    owner.flaggedSpots = computeFlags();
    owner.image.rebuildImage();
    owner.image.dataImage.repaint();
  }



  public String computeFitReport(JProgressBar progressBar) throws Exception
  {
    // title starts as null, so a null return means nothing during the fit set a message.
    title = null;
    progressBar.setIndeterminate(false);
    // The bar is kept in the inherited field, where doFit switches on its text.
    this.progressBar = progressBar;
    applyLimits();
    fit(true);
    return(title);
  }


  public double[] getFittedValues()
  {
    // Unlike onFit, this covers every ratio, used or not, and every sub-array. It is laid out
    // ratio-major as values[c*total + j], with NaN where all replicas of a sub-array are NaN.
    int ratios = limitTable.length - 1;
    int total = owner.image.arrayDesign.subArrayCount;
    double[] values = new double[ratios*total];
    for(int c=0, i=0; c<ratios; c++)
    {
      for(int j=0; j<total; j++)
        values[i*total+j] = minimumFitValue(j, c);
      i++;
    }
    return(values);
  }


  public void refreshTable()
  {
    for(int i=0; i<limitTable.length-1; i++)
    {
      // selectedIndex is the offset of the selected spot's block in owner.results, so ratio i sits
      // colDetermination+i past it.
      float value = owner.results[owner.selectedIndex + owner.colDetermination + i];
      limitTable[linearType+i][thisColumn] = Float.isNaN(value)?"NaN":FileUtils.formatNumber(value, 2);
    }
    updateRatios();
    limitTableView.updateUI();
  }


  public void updateStatistics()
  {
    if(!owner.hasResults)
      return;
    // we compute the statistics on the whole set of spots
    int spots = owner.blockRows*owner.blockCols*owner.spotRows*owner.spotCols;
    float[] data = new float[spots];
    float[] values = new float[2];
    for(int i=0; i<limitTable.length-1; i++)
    {
      // usedDefaults[i] selects the upper percentile for that ratio instead of the lower one. The
      // median goes to the typical column and the percentile to the value column; the percentile
      // becomes the limit only while the limit is still NaN.
      computeLimits(data, spots, owner.colDetermination+i, values, usedDefaults[i]);
      limitTable[linearType+i][typicalColumn] = FileUtils.formatNumber(values[0], 2);
      limitTable[linearType+i][valueColumn] = FileUtils.formatNumber(values[1], 2);
      if(((Double)limitTable[linearType+i][limitColumn]).isNaN())
        setLimit(values[1], linearType+i);
    }
    // The bounds are parsed back from the strings just written into the typical column, so they
    // carry the formatted precision.
    upperBounds[expType-1] = Double.valueOf(String.valueOf(limitTable[expType][typicalColumn]));
    lowerBounds[thresholdType-1] = Double.valueOf(String.valueOf(limitTable[thresholdType][typicalColumn]));
  }

  private void computeLimits(float[] data, int spots, int col, float[] values, boolean upper)
  {
    int j = 0;
    // Walks one column with a stride of valuesPerSpot, skipping -Float.MAX_VALUE and NaN entries;
    // the former is rewritten as NaN in owner.results, so later readers see a single missing-value
    // marker.
    for(int i=0, id=col; i<spots; i++, id+=owner.valuesPerSpot)
      if((owner.results[id]!=-Float.MAX_VALUE)&&!Float.isNaN(owner.results[id]))
        data[j++] = owner.results[id];
      else
        owner.results[id] = Float.NaN;
    Arrays.sort(data, 0, j);
    // Indices come from the count j of valid values: with limitPercent 0.05 and j 10000, the
    // median is data[5000], the lower limit data[5] and the upper limit near data[9995].
    values[0] = data[j/2]; //median
    values[1] = upper?data[(int)((1.-limitPercent*0.01)*j)]:data[(int)(limitPercent*j*0.01)];
  }

  private double computeCoefficientOfVariation(int i)
  {
    // -ln of a positive manual value, so 0.5 gives about 0.693; a zero or negative value gives
    // NaN.
    if(owner.image.arrayDesign.replicaSize==1)
      return(owner.results[owner.valuesPerSpot*owner.image.arrayDesign.cellMap[i] + owner.colManual]>0?-Math.log(owner.results[owner.valuesPerSpot*owner.image.arrayDesign.cellMap[i] + owner.colManual]):Double.NaN);
    else
    {
      double sum = 0., sumSq = 0., CV;
      int n = 0;
      // The replicas of sub-array i are cellMap entries replicaSize*i to
      // replicaSize*i+replicaSize-1, and only positive values count.
      for(int j=owner.image.arrayDesign.replicaSize*i; j<owner.image.arrayDesign.replicaSize*i+owner.image.arrayDesign.replicaSize; j++)
        if(owner.results[owner.valuesPerSpot*owner.image.arrayDesign.cellMap[j] + owner.colRS]>0)
        {
          double value = owner.results[owner.valuesPerSpot*owner.image.arrayDesign.cellMap[j] + owner.colRS];
          sum += value;
          sumSq += value*value;
          n++;
        }
      // Population standard deviation over the mean: values 1 and 3 give sqrt((10-16/2)/2) = 1
      // over a mean of 2, so 0.5. Fewer than two positive replicas give NaN.
      return(n>1?Math.sqrt((sumSq-sum*sum/n)/n)/(sum/n):Double.NaN);
    }
  }

  private void updateRatios()
  {
    // A negative selectedIndex means no spot is selected, so the quality column and the quality
    // field keep their contents.
    if(owner.selectedIndex<0)
      return;
    double qmax = 1.;
    double max = getMaxValue();
    for(int i=0; i<limitTable.length-1; i++)
      if(((Boolean)limitTable[i+1][usedColumn]).booleanValue())
      {
        double value = transformValue(owner.results[owner.selectedIndex + owner.colDetermination + i], i+1);
        double iL = inverseTransform(getLimit(i+1), i+1);
        double q;
        // A limit at or below 0 gives full quality 1, and one at or above 1 gives 0; a zero value
        // scores 0 without going through pow. The smallest quality of the used ratios, starting
        // from 1, goes to qualityField.
        if(iL<=0.)
          q = 1.;
        else if(iL>=1.)
          q = 0.;
        else
          q = (value==0.)?0.:Math.pow(value, Math.log(max)/Math.log(iL));
        limitTable[i+1][qualityColumn] = FileUtils.formatNumber(q, 2);
        if(q<qmax)
          qmax = q;
      }
      else
        limitTable[i+1][qualityColumn] = "";
    owner.qualityField.setText(FileUtils.formatNumber(qmax, 2));
  }

  private double minimumFitValue(int spot, int exp)
  {
    double min = Double.MAX_VALUE;
    // NaN values fail every comparison here and so are skipped. The result is the smallest value
    // after clamping to [0, 1], or NaN only when every replica is NaN.
    for(int i=owner.image.arrayDesign.replicaSize*spot; i<owner.image.arrayDesign.replicaSize*spot + owner.image.arrayDesign.replicaSize; i++)
    {
      double value = transformValue(owner.results[owner.valuesPerSpot*owner.image.arrayDesign.cellMap[i] + owner.colDetermination + exp], exp+1);
      if(value<=0.)
        value = 0.;
      else if(value>=1.)
        value = 1.;
      if(value<min)
        min = value;
    }
    return(min==Double.MAX_VALUE?Double.NaN:min);
  }

  private void updateQualityValues()
  {
    double qmax = 1.;
    double max = getMaxValue();
    int total = owner.blockRows*owner.blockCols*owner.spotRows*owner.spotCols*owner.valuesPerSpot;
    double ve = 1., vmax = 1.;
    // update the column specifications
    for(int i=0; i<limitTable.length-1; i++)
      if(!((Double)limitTable[linearType+i][limitColumn]).isNaN())
      {
        owner.columnSpecs[owner.colQDetermination+i][0] = "Q "+owner.columnSpecs[owner.colDetermination+i][0]+" ("+FileUtils.formatNumber(((Double)limitTable[linearType+i][limitColumn]).doubleValue(), 3)+")";
        owner.columnSpecs[owner.colQDetermination+i][1] = (((Boolean)limitTable[linearType+i][usedColumn]).booleanValue())?"Y":"N";
      }
    // update the values
    for(int i=0; i<total; i+=owner.valuesPerSpot)
    {
      double qmin = 1.;
      // update the exponential values
      for(int j=0; j<limitTable.length-1; j++)
        if(((Boolean)limitTable[j+1][usedColumn]).booleanValue())
        {
          double value = transformValue(owner.results[i+owner.colDetermination+j], j+1);
          double iL = inverseTransform(getLimit(j+1), j+1);
          if(iL<=0.)
            ve = 1.;
          else if(iL>=1.)
            ve = 0.;
          else
            ve = (value==0.)?0.:Math.pow(value, Math.log(max)/Math.log(iL));
          owner.results[i+owner.colQDetermination+j] = (float)ve;
          if(ve<qmin)
            qmin = ve;
        }
      owner.results[i+owner.colOverallQuality] = (float)qmin;
    }
  }


  private boolean[] computeFlags()
  {
    double max = getMaxValue();
    int spots = owner.blockRows*owner.blockCols*owner.spotRows*owner.spotCols;
    boolean[] flags = new boolean[spots];
    for(int i=0; i<spots; i++)
      flags[i] = owner.results[i*owner.valuesPerSpot+owner.colOverallQuality]<max;
    return(flags);
  }
}

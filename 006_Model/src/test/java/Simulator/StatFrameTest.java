package Simulator;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.Test;

class StatFrameTest
{
  @Test
  void qualityTabsPlotEachRatioAgainstTheQualityRow()
  {
    // the rows Get Results hands over (SpotQuantificationPanel.getResultColumns): RR, RS, overall quality
    float[][] columns = { { 1f, 2f, 4f }, { 2f, 2.5f, 6f }, { 0.2f, 0.9f, 0.1f } };
    StatFrame frame = new StatFrame();
    frame.setData( columns );
    frame.showQualityChart();
    frame.showQualityChart();
    assertEquals( 2, frame.qualityTabs.getTabCount() );
    ChartPanel panel = ( ChartPanel )( ( JPanel )frame.qualityTabs.getComponentAt( 1 ) ).getComponent( 0 );
    XYDataset data = panel.getChart().getXYPlot().getDataset();
    // x is the distance of RS from 2, capped at 3; y is the same spot's quality
    assertEquals( 3, data.getItemCount( 0 ) );
    assertEquals( 3.0, data.getXValue( 0, 2 ), 1e-6 );
    assertEquals( 0.1, data.getYValue( 0, 2 ), 1e-6 );
    frame.dispose();
  }

  @Test
  void switchingModeBeforeAnyResultsDoesNotThrow()
  {
    StatFrame frame = new StatFrame();
    frame.modeSelector.setSelectedIndex( 1 );
    frame.modeSelector.setSelectedIndex( 0 );
    assertEquals( 0, frame.qualityTabs.getTabCount() );
    frame.dispose();
  }
}

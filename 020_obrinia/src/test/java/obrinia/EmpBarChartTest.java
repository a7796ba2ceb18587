/*
 * Tests the bar chart that the class builds once per test through setConnection and showGraph; its
 * ChartPanel is taken as the component's first child. One test reads the dataset's employee counts
 * per department. The other paints the panel into an image, finds the sales bar's area among the
 * rendered entities, and clicks at its centre and near the top while capturing standard output.
 */
package obrinia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The chart as main builds it, over the stand-in's emp/dept rows. */
class EmpBarChartTest
{
	private EmpBarChart chart;
	private ChartPanel panel;

	@BeforeEach
	void build()
	{
		chart = new EmpBarChart();
		chart.setConnection("localhost","1521","demo","<password>","ontw");
		chart.showGraph();
		// The cast assumes the chart's first child is its ChartPanel; any other component there
		// makes setup fail.
		panel = (ChartPanel)chart.getComponent(0);
	}

	@Test
	void datasetHoldsEmployeesPerDepartment()
	{
		CategoryDataset ds = panel.getChart().getCategoryPlot().getDataset();
		// Departments without employees have no bar.
		assertEquals(3,ds.getColumnCount());
		assertEquals(5,ds.getValue("EMPLOYEES","development").intValue());
		assertEquals(2,ds.getValue("EMPLOYEES","finance").intValue());
		assertEquals(3,ds.getValue("EMPLOYEES","sales").intValue());
	}

	@Test
	void clickOnBarReportsItsDepartment() throws Exception
	{
		panel.setSize(700,300);
		BufferedImage image = new BufferedImage(700,300,BufferedImage.TYPE_INT_RGB);
		// Entity areas are recorded as the panel paints at its set size, so painting comes before
		// the search for the bar.
		panel.paint(image.getGraphics());
		Rectangle bar = null;
		for(Object o : panel.getChartRenderingInfo().getEntityCollection().getEntities())
		{
			ChartEntity e = (ChartEntity)o;
			// A later sales entity would replace an earlier one; the test needs just one.
			if(e instanceof CategoryItemEntity && "sales".equals(((CategoryItemEntity)e).getColumnKey()))
				bar = e.getArea().getBounds();
		}
		assertNotNull(bar);

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so each println reaches the buffer at once.
		System.setOut(new PrintStream(printed,true));
		try
		{
			// The first click, at the bar's centre, prints sales. The second, at y=2 near the top
			// of the 300-pixel panel, hits no bar and prints an empty line, as the expected output
			// shows.
			panel.dispatchEvent(new MouseEvent(panel,MouseEvent.MOUSE_CLICKED,0,0,
				(int)bar.getCenterX(),(int)bar.getCenterY(),1,false,MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel,MouseEvent.MOUSE_CLICKED,0,0,
				(int)bar.getCenterX(),2,1,false,MouseEvent.BUTTON1));
		}
		finally
		{
			// Restoring in finally keeps a failed dispatch from leaving System.out redirected for
			// later tests.
			System.setOut(out);
		}
		// A click beside the bars reports no department.
		assertEquals("sales"+System.lineSeparator()+System.lineSeparator(),printed.toString());
	}
}

/*
 * Reads applet parameters for two series names, the pixel size and a data string, and fills in
 * defaults when the names or the data are missing. The data string then passes through
 * toDatasetArr to become Data4board rows, through getBarDataset to become a two-series dataset,
 * and through createBarChart, which calls getLowerBound to set the axis floor. The result is a
 * horizontal bar chart added to the applet. If anything in that chain throws, the error is printed
 * and its message is shown in a label in place of the chart.
 */
import java.applet.Applet;
import java.awt.Dimension;

import javax.swing.JLabel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * An applet that shows an embedded bar chart of target and actual values.
 */
public class Dashboard extends Applet {

	private static final long serialVersionUID = 2L;

	@Override
	public void start() {
    	
    	String legend1 = getParameter("legend1");
    	String legend2 = getParameter("legend2");
    	String paramValue = getParameter("data");
    	int w = Integer.parseInt(getParameter("width"));
    	int h = Integer.parseInt(getParameter("height"));

    	if(paramValue==null)
    		paramValue = "Atlantic,131.22222222,131.11;North Central,0.22,131.11;Pacific,153.22,131.11;Southern,113.22,131.11;Southwestern,193.22,131.11";
    	if(legend1==null)
    		legend1="Target";
    	if(legend2==null)
    		legend2="Actual";

    	System.out.println("legend1 = " + legend1);
    	System.out.println("legend2 = " + legend2);
    	System.out.println("w = " + w);
    	System.out.println("h = " + h);

    	try {
    		// Create a simple JFreeChart
    		String[] arrData = paramValue.split(";");
    		// Rows are separated by semicolons, and each row has the form "label,target,actual".
    		Data4board[] arrStates = toDatasetArr(arrData);
    		CategoryDataset dsStates = getBarDataset(legend1, legend2, arrStates);
    		JFreeChart jfc = createBarChart(dsStates);

   			// Create a ChartPanel
    		ChartPanel cpStates = new ChartPanel(jfc);

    		// The panel is kept 5 pixels smaller than the applet in each direction so that it fits
    		// inside it.
    		cpStates.setPreferredSize(new Dimension(w-5,h-5));
    		add(cpStates);

    		setSize(w,h);

       	} catch (Exception e) {
    		e.printStackTrace();
 			// Shows the failure, such as a row with fewer than three fields or a non-numeric
 			// value, where the chart would have been.
 			add(new JLabel(e.getMessage()));
    	}
    } 

	/**
	 * Rounds the smallest dataset value down to its leading digit times a power of ten.
	 */
	static double getLowerBound(CategoryDataset ds) {
		double minValue = 999999;
		double tmp;

		for(int row=0; row<ds.getRowCount(); row++) {
			for(int col=0; col<ds.getColumnCount(); col++) {
				tmp = ds.getValue(row, col).doubleValue();
				if(tmp<minValue) minValue=tmp;
			}
		}

		if(minValue<0)
			return minValue;
		String sValue = String.valueOf(minValue);
		// The number of digits before the decimal point, minus one, gives the power of ten: 113.22
		// gives exponent 2 and leading digit 1, so 100, while 0.22 gives 0.
		int exponent = sValue.indexOf('.')-1;
		int leadingDigit = Integer.parseInt(sValue.substring(0,1));
		double ret = leadingDigit * Math.pow(10, exponent);

		// A minimum that is exactly a leading digit times a power of ten, such as 200.0, would sit
		// on the axis floor, so the floor is lowered to 190.
		if(ret==minValue && ret>10) 
			ret -= 10;

		return ret;

	}

	/**
	 * This method is to create a bar chart.
	 */
	JFreeChart createBarChart(CategoryDataset dataset) {
		double lowerBound = getLowerBound(dataset);

		JFreeChart chart = ChartFactory.createBarChart(
				null,
				null,
				null,
				dataset,
				PlotOrientation.HORIZONTAL,
				false,
				false,
				false
		);

		CategoryPlot plot = (CategoryPlot) chart.getPlot();
		// A negative minimum is clamped to zero here.
		plot.getRangeAxis().setLowerBound(lowerBound<0?0:lowerBound);  // Fix the lower bound of the range axis
		// Adds 15 percent headroom above the automatically computed top of the axis.
		plot.getRangeAxis().setUpperBound(plot.getRangeAxis().getUpperBound()*1.15); // enlarge it a little

		BarRenderer renderer = (BarRenderer) plot.getRenderer();
		renderer.setDrawBarOutline(false);
		renderer.setShadowVisible(false);
		renderer.setMaximumBarWidth(0.05);


		return chart;
	}

	/**
	 * Creates a bar chart dataset from the parsed rows.
	 */
	static CategoryDataset getBarDataset(String legend1, String legend2, Data4board[] arrData)
	throws Exception {
		DefaultCategoryDataset ds = new DefaultCategoryDataset();

		for(int i=0; i<arrData.length; i++) {
			// Each row adds one value to each series, using its label as the column key.
			ds.addValue(arrData[i].target, legend1, arrData[i].stateCode);
			ds.addValue(arrData[i].cumulative, legend2, arrData[i].stateCode);
		}

		return ds;
	}


	static Data4board[] toDatasetArr(String[] arrData) throws Exception {
		Data4board ret[] = new Data4board[arrData.length];

		for(int i=0; i<arrData.length; i++) {
			String[] arr = arrData[i].split(",");

			ret[i] = new Data4board(arr[0], null, 
					Double.parseDouble(arr[1]),		//target
					Double.parseDouble(arr[2])		//cumulative
			);
		}

		return ret;
	}
}

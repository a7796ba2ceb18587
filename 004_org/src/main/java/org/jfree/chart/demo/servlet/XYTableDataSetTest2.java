/*
 * Builds a two-series table XY dataset in memory from timestamped values, using each parsed date's
 * millisecond time as the x value. Nothing is drawn or printed unless a parse or dataset error
 * occurs, in which case its stack trace is printed.
 */
package org.jfree.chart.demo.servlet;

import java.util.Locale;

import org.jfree.data.xy.DefaultTableXYDataset;
import org.jfree.data.xy.XYSeries;

public class XYTableDataSetTest2
{
	public static void main(String[] args)
	{
		try
		{
			DefaultTableXYDataset dataset = new DefaultTableXYDataset();

			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);

			// Arguments true and false keep x values sorted and forbid duplicate x values;
			// DefaultTableXYDataset rejects any added series that allows duplicates.
			XYSeries s1 = new XYSeries("s1", true, false);
			s1.add(sdf.parse("2003-09-01 00:00:00").getTime(), 110.00);
			s1.add(sdf.parse("2003-09-01 03:00:00").getTime(), 0.00);
			s1.add(sdf.parse("2003-09-01 04:00:00").getTime(), 32.00);
			s1.add(sdf.parse("2003-09-01 22:00:00").getTime(), 0.00);
			dataset.addSeries(s1);

			// Unlike s1's four irregular hours, s2 has one point per hour from 00 to 11.
			XYSeries s2 = new XYSeries("s2", true, false);
			s2.add(sdf.parse("2003-09-01 00:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 01:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 02:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 03:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 04:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 05:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 06:00:00").getTime(), 20.00);
			s2.add(sdf.parse("2003-09-01 07:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 08:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 09:00:00").getTime(), 0.00);
			s2.add(sdf.parse("2003-09-01 10:00:00").getTime(), 30.00);
			s2.add(sdf.parse("2003-09-01 11:00:00").getTime(), 0.00);
			dataset.addSeries(s2);
		} catch (Exception e)
		{
			
			e.printStackTrace();
		}
	}

}

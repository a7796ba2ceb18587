package de.syvalio.post.gui.util;

import java.text.DecimalFormat;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.axis.TickUnits;
import org.jfree.data.Range;

/**
 * An abstract class that simplifies the creation of NumberAxes.
 * It adjusts the standard tick units of the axis and provides the
 * static method for {@link #createStandardTickUnits()}.
 */

public abstract class AbstractNumberAxis extends NumberAxis {

	private static final long serialVersionUID = -1126813549077268034L;

	/**
	 * Passes a null label so both constructors install the same custom tick units.
	 */
	protected AbstractNumberAxis() {
		this(null);
	}

	protected AbstractNumberAxis(String name) {
		super(name);
		// Replaces the default tick units, so automatic tick selection only picks from the set
		// built below.
		setStandardTickUnits(createStandardTickUnits());
	}

	/**
	 * Creates a collection of standard tick units.
	 *
	 * It contains the powers of ten from 1e-9 up to 0.1, the multiples 2.5 and 5
	 * of those small units, and whole-number units from 1 up to 87600.
	 *
	 * @return A collection of standard tick units.
	 */
	public static TickUnitSource createStandardTickUnits() {

		// TickUnits keeps its units sorted by size, so the order of the adds below does not
		// matter.
		TickUnits units = new TickUnits();

		// formats with 10 down to 0 decimal places
		//
		final DecimalFormat df10 = new DecimalFormat("0.0000000000");
		final DecimalFormat df9 = new DecimalFormat("0.000000000");
		final DecimalFormat df8 = new DecimalFormat("0.00000000");
		final DecimalFormat df7 = new DecimalFormat("0.0000000");
		final DecimalFormat df6 = new DecimalFormat("0.000000");
		final DecimalFormat df5 = new DecimalFormat("0.00000");
		final DecimalFormat df4 = new DecimalFormat("0.0000");
		final DecimalFormat df3 = new DecimalFormat("0.000");
		final DecimalFormat df2 = new DecimalFormat("0.00");
		final DecimalFormat df1 = new DecimalFormat("0.0");
		final DecimalFormat df0 = new DecimalFormat("#,##0");

		// Powers of ten get 2 minor ticks; the 2.5 and 5 multiples further down get 5.
		units.add(new NumberTickUnit(1.0E-9, df9, 2));
		units.add(new NumberTickUnit(1.0E-8, df8, 2));
		units.add(new NumberTickUnit(1.0E-7, df7, 2));
		units.add(new NumberTickUnit(1.0E-6, df6, 2));
		units.add(new NumberTickUnit(1.0E-5, df5, 2));
		units.add(new NumberTickUnit(1.0E-4, df4, 2));
		units.add(new NumberTickUnit(0.001, df3, 2));
		units.add(new NumberTickUnit(0.01, df2, 2));
		units.add(new NumberTickUnit(0.1, df1, 2));


		// Whole-number units use a grouping separator, so 87600 is shown as 87,600 in an English
		// locale.
		units.add(new NumberTickUnit(1, df0, 2));
		units.add(new NumberTickUnit(2, df0, 2));
		units.add(new NumberTickUnit(3, df0, 2));
		units.add(new NumberTickUnit(6, df0, 2));
		units.add(new NumberTickUnit(12, df0, 2));
		units.add(new NumberTickUnit(24, df0, 2));
		units.add(new NumberTickUnit(48, df0, 2));
		units.add(new NumberTickUnit(100.0, df0, 2));

		// Each of these is a multiple of 365, e.g. 730 = 2 * 365 and 8760 = 24 * 365.
		units.add(new NumberTickUnit(365, df0, 2));
		units.add(new NumberTickUnit(730, df0, 2));
		units.add(new NumberTickUnit(1460, df0, 2));
		units.add(new NumberTickUnit(2190, df0, 2));
		units.add(new NumberTickUnit(4380, df0, 2));
		units.add(new NumberTickUnit(8760, df0, 2));
		units.add(new NumberTickUnit(17520, df0, 2));
		units.add(new NumberTickUnit(26280, df0, 2));
		units.add(new NumberTickUnit(43800, df0, 2));
		units.add(new NumberTickUnit(87600, df0, 2));


		// tick units of 2.5 times a power of ten, e.g. 0.0025
		//
		units.add(new NumberTickUnit(2.5E-9, df10, 5));
		// A 2.5 unit needs one more decimal place than the power of ten it scales: 2.5E-9 is
		// 0.0000000025, ten places.
		units.add(new NumberTickUnit(2.5E-8, df9, 5));
		units.add(new NumberTickUnit(2.5E-7, df8, 5));
		units.add(new NumberTickUnit(2.5E-6, df7, 5));
		units.add(new NumberTickUnit(2.5E-5, df6, 5));
		units.add(new NumberTickUnit(2.5E-4, df5, 5));
		units.add(new NumberTickUnit(0.0025, df4, 5));
		units.add(new NumberTickUnit(0.025,  df3, 5));
		units.add(new NumberTickUnit(0.25 ,  df2, 5));

		// tick units of 5 times a power of ten, e.g. 0.05
		//
		units.add(new NumberTickUnit(5.0E-9, df9, 5));
		units.add(new NumberTickUnit(5.0E-8, df8, 5));
		units.add(new NumberTickUnit(5.0E-7, df7, 5));
		units.add(new NumberTickUnit(5.0E-6, df6, 5));
		units.add(new NumberTickUnit(5.0E-5, df5, 5));
		units.add(new NumberTickUnit(5.0E-4, df4, 5));
		units.add(new NumberTickUnit(0.005,  df3, 5));
		units.add(new NumberTickUnit(0.05 ,  df2, 5));
		units.add(new NumberTickUnit(0.5 ,   df1, 5));

		return units;
	}

	/**
	 * Only for ranges longer than 105120 does this add a unit of one tenth of the range and force
	 * it. Each such call adds one more unit to the shared collection.
	 */
	public void adjustDomainTickUnits(Range dataRange) {
		// Holds only while the standard units are a TickUnits, as installed by the constructor;
		// another TickUnitSource throws ClassCastException.
		TickUnits tickUnits = (TickUnits) this.getStandardTickUnits();
		double length = dataRange.getLength() - 1;
		// 365 * 24 * 12 = 105120. A range of length 200001 gives length 200000 and a unit of
		// 20000.1.
		if (length > 365 * 24 * 12) {
			NumberTickUnit du = new NumberTickUnit( (length + 1) / 10.0);
			tickUnits.add(du);
			// Setting a tick unit this way turns off automatic tick unit selection.
			this.setTickUnit(du);
		}

		// Installs the same collection again so the axis fires a change event and picks up the
		// added unit.
		this.setStandardTickUnits(tickUnits);
	}

	@Override
	public void autoAdjustRange() {
		super.autoAdjustRange();
	}

}

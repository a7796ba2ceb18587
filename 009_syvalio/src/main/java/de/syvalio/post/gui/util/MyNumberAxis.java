package de.syvalio.post.gui.util;

import org.jfree.chart.axis.NumberTickUnit;

public class MyNumberAxis extends AbstractNumberAxis {


	private static final long serialVersionUID = 7159860754702698144L;
	/**
	 * The last unit passed to setTickUnit; a range reset restores it.
	 */
	private NumberTickUnit _unit;

	/**
	 * Only this constructor removes the margins; the label constructor keeps the defaults.
	 */
	public MyNumberAxis() {
		setLowerMargin(0);
		setUpperMargin(0);
	}

	public MyNumberAxis(String label) {
		super(label);
	}

	/**
	 * Resizes the range; a non-positive percent resets the axis to its
	 * default auto range and restores the last set tick unit.
	 *
	 * @param percent The resize factor; values not above zero reset the range.
	 */
	@Override
	public void resizeRange(double percent, final double anchorValue) {
		if (percent > 0) {
			super.resizeRange(percent, anchorValue);
		} else {
			setRange(getDefaultAutoRange());
			if (_unit != null) {
				setTickUnit(_unit);
			}
		}
	}

	// re-enables automatic tick unit selection before zooming
	@Override
	public void zoomRange(final double lowerPercent, final double upperPercent) {
		// A unit forced by setTickUnit turns automatic selection off. Turning it back on lets the
		// zoomed range choose a fitting unit.
		if(!isAutoTickUnitSelection()) {
			setAutoTickUnitSelection(true);
		}
		super.zoomRange(lowerPercent, upperPercent);
	}

	@Override
	public void setTickUnit(NumberTickUnit unit) {
		super.setTickUnit(unit);
		// Stored after the super call, so the restore in resizeRange records the same unit again.
		_unit = unit;
	}
}

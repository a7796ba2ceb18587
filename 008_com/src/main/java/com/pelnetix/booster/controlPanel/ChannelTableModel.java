/*
 * Supplies a table with one device summary row and one row per channel, in columns fixed by the
 * Column enum. The JTable constructor installs this model and sets widths and renderers by column
 * position, relying on enum order. After setData, getValueAt reads straight from the held device
 * on each request, giving power both in dBm and as 0-to-1 bar fractions.
 */
package com.pelnetix.booster.controlPanel;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import com.pelnetix.booster.device.Channel;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.Device;
import com.pelnetix.booster.ui.BarCellRenderer;
import com.pelnetix.booster.ui.FiveDecimalCellRenderer;
import com.pelnetix.booster.ui.OneDecimalCellRenderer;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.TimeSpan;

public final class ChannelTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Bounds mapped to 0 and 1 for the input bar, a 120 dB span.
	 */
	private static double inputMinDbm = -100;

	private static double inputMaxDbm = 20;

	/**
	 * Output bar bounds, a 100 dB span: 10 dBm becomes (10 + 60) / 100 = 0.7.
	 */
	private static double outputMinDbm = -60;

	private static double outputMaxDbm = 40;

	/**
	 * Constant order is the column order; ordinals serve as column indexes here and in
	 * LedCellTable. getColumnClass reports the value class, from which JTable picks default
	 * renderers, such as check boxes for Boolean.
	 */
	enum Column {
		NUMBER("#", Integer.class, 60),
		NAME("Name", String.class, 400),
		CENTER("Center", Float.class, 200),
		WIDTH("Width", Float.class, 200),
		ENABLED("En", Boolean.class, 60), 
		TEST("T/S", Boolean.class, 60),
		SQUELCH("Sq", Boolean.class, 60), 
		INPUT("In (dBm)", Float.class, 200),
		INPUT_GRAPH("In", Float.class, 200), 
		SET("Set (dBm)", Float.class, 200),
		OUTPUT("Out (dBm)", Float.class, 200), 
		OUTPUT_GRAPH("Out", Float.class, 200);

		private String label;

		private Class<?> valueClass;

		private int width;

		Column(String label, Class<?> valueClass, int width) {
			this.label = label;
			this.valueClass = valueClass;
			this.width = width;
		}

		public final String getLabel() {
			return label;
		}

		public final Class<?> getValueClass() {
			return valueClass;
		}

		public final int getWidth() {
			return width;
		}
	}

	/**
	 * Displayed device; null until setData, which keeps the table empty.
	 */
	private Device status = null;

	/**
	 * This is the default constructor
	 */
	public ChannelTableModel() {
	}

	public ChannelTableModel(JTable table) {
		this();
		// Setting the model first lets the table build one column per Column constant, so the
		// index-based width and renderer calls below find them.
		table.setModel(this);
		TableColumnModel columnModel = table.getColumnModel();
		for (int i=0; i<columnModel.getColumnCount(); i++) {
			int width = Column.values()[i].getWidth();
			columnModel.getColumn(i).setPreferredWidth(width);
		}
		columnModel = table.getColumnModel();
		// These replace the class-based default renderers for the numeric and graph columns.
		columnModel.getColumn(Column.CENTER.ordinal()).setCellRenderer(
				new FiveDecimalCellRenderer());
		columnModel.getColumn(Column.WIDTH.ordinal()).setCellRenderer(
				new FiveDecimalCellRenderer());
		columnModel.getColumn(Column.INPUT.ordinal()).setCellRenderer(
				new OneDecimalCellRenderer());
		columnModel.getColumn(Column.INPUT_GRAPH.ordinal()).setCellRenderer(
				new BarCellRenderer());
		columnModel.getColumn(Column.SET.ordinal())
				.setCellRenderer(new OneDecimalCellRenderer());
		columnModel.getColumn(Column.OUTPUT.ordinal()).setCellRenderer(
				new OneDecimalCellRenderer());
		columnModel.getColumn(Column.OUTPUT_GRAPH.ordinal())
				.setCellRenderer(new BarCellRenderer());
	}

	public final int getColumnCount() {
		return Column.values().length;
	}

	/**
	 * A null device gives zero rows, so no cell is requested before setData; a device with 8
	 * channels gives 9 rows.
	 */
	public final int getRowCount() {
		// One row for the whole, and one for each channel.
		return (status != null) ? status.getChannels().length + 1 : 0;
	}

	public final String getColumnName(int columnIndex) {
		return Column.values()[columnIndex].getLabel();
	}

	public final Class<?> getColumnClass(int columnIndex) {
		return Column.values()[columnIndex].getValueClass();
	}

	public final Object getValueAt(int rowIndex, int columnIndex) {
		// Row 0 reads device-level values from getLinkInfo. Columns not handled here stay empty.
		if (rowIndex == 0) {
			// Special case, first row represents the entire device
			Power value;
			switch (Column.values()[columnIndex]) {
			case INPUT:
				if ((value = status.getLinkInfo().getStepNear()) != null) {
					return value.getDbm();
				}
				break;
			case INPUT_GRAPH:
				if ((value = status.getLinkInfo().getStepNear()) != null) {
					return normalize(value.getDbm(), inputMinDbm,
							inputMaxDbm);
				}
				break;
			case SET:
				return status.getActiveOutputPower().getDbm();
			case OUTPUT:
				if ((value = status.getLinkInfo().getRangeNear()) != null) {
					return value.getDbm();
				}
				break;
			case OUTPUT_GRAPH:
				if ((value = status.getLinkInfo().getRangeNear()) != null) {
					return normalize(value.getDbm(), outputMinDbm,
							outputMaxDbm);
				}
				break;
			}
			return null;
		}
		// Rows are offset by the summary row: row 3 reads channels[2].
		Channel channel = status.getChannels()[rowIndex - 1];
		Power value;
		switch (Column.values()[columnIndex]) {
		case NUMBER:
			return channel.getIndex();
		case NAME:
			return channel.getLabel();
		case CENTER:
			TimeSpan span;
			if ((span = channel.getInput()) != null) {
				return span.getMilliseconds();
			}
			break;
		case WIDTH:
			if ((span = channel.getOutputPort()) != null) {
				return span.getMilliseconds();
			}
			break;
		case ENABLED:
			return channel.isActive();
		case TEST:
			return channel.isLocked();
		case SQUELCH:
			return channel.isInverted();
		case INPUT:
			if ((value = channel.getRangeLow()) != null) {
				return value.getDbm();
			}
			break;
		case INPUT_GRAPH:
			if ((value = channel.getRangeLow()) != null) {
				return normalize(value.getDbm(), inputMinDbm,
						inputMaxDbm);
			}
			break;
		case SET:
			if ((value = channel.getOutput()) != null) {
				return value.getDbm();
			}
			break;
		case OUTPUT:
			if ((value = channel.getRangeHigh()) != null) {
				return value.getDbm();
			}
			break;
		case OUTPUT_GRAPH:
			if ((value = channel.getRangeHigh()) != null) {
				return normalize(value.getDbm(), outputMinDbm,
						outputMaxDbm);
			}
			break;
		}
		// A missing reading falls through to null, so the cell gets no value.
		return null;
	}

	/**
	 * Linear map without clamping, so readings outside the bounds fall below 0 or above 1; -40 dBm
	 * on the input scale gives (-40 + 100) / 120 = 0.5.
	 */
	private static double normalize(double value, double min, double max) {
		return (value - min) / (max - min);
	}

	/**
	 * Notifies a full data change, so the table re-reads row count and cells while keeping its
	 * columns, widths and renderers.
	 */
	public final void setData(Channel2 status) {
		this.status = status;
		fireTableDataChanged();
	}
}

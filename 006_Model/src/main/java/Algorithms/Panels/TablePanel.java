package Algorithms.Panels;

import javax.swing.JPanel;

/**
* A panel displaying parameter names and associated values.
*/

public class TablePanel extends JPanel {
	/** Rows array */
	protected Object[][] rows;
	/** Rows shown in the panel */
	protected Object[][] displayRows;
	/** Label for the panel (displayed on tab) */
	protected String title;
	/** Current selection of rows */
	protected boolean[] enabledRows;

	/** Set to true if you want all parameters selected by default */
	static public boolean allRowsSelected = false;
	/** Index of the name column */
	protected static int COL_LABEL = 0;
	/** Index of the value column */
	protected static int COL_VALUE = 1;
	/** Index of the default value column */
	protected static int COL_DEFAULT = 2;

	/** Creates new TablePanel */
	public TablePanel (Object[][] rows_, String title_) {
		rows = rows_;
		title = title_;
		// Row 0 is a header and is always shown; rows 1 and up are shown either all or by the
		// Boolean in column 3.
		enabledRows = new boolean[rows.length];

		// Starts at 1 for the header, e.g. 5 rows with 2 flagged give 3 display rows.
		int enabledLength = 1;
		if (allRowsSelected) {
			for (int i=1;i<rows.length;i++) { enabledRows[i]=true; enabledLength++; }
		} else {
			// Include only rows flagged in the fourth column
			for (int i=1;i<rows.length;i++) {
				// Column 3 must hold a Boolean.
				enabledRows[i] = ((Boolean) rows[i][3]).booleanValue();
				if (enabledRows[i]) enabledLength++;
			}
		}
		// Only the first three columns (label, value, default) are displayed.
		displayRows = new Object[enabledLength][3];
		// Copy header row
		for (int j=0;j<3;j++)
			displayRows[0][j]=rows[0][j];
		// Copy enabled rows
		int eRow=1;
		for (int i=1;i<rows.length;i++) {
			if (enabledRows[i]) {
				for (int j=0;j<3;j++) displayRows[eRow][j]=rows[i][j];
				eRow++;
			}
		}
	}

	public String getTitle () {
		return title;
	}

	/** Reset displayed values to their defaults */
	public void resetValues() {
		// Skips the header row; changes reach rows only through commit.
		for (int i=1;i<displayRows.length;i++) 
			displayRows[i][COL_VALUE] = displayRows[i][COL_DEFAULT];
	}

	/** Save values in the main tables */
	public void commit() {
		// Walks enabled rows in the constructor's order, so eRow matches each display row; only
		// the value column is written back.
		int eRow=1;
		for (int i=1;i<rows.length;i++) {
			if (enabledRows[i]) {
				rows[i][COL_VALUE] = displayRows[eRow++][COL_VALUE];
			}
		}
	}
}

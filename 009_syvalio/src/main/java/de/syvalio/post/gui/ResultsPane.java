/*
 * Base panel for result views that turns a collection of ExportResult datasets into a delimited
 * table. Subclasses provide currentResult and allResults and pass either collection to
 * copyToClipboard, which puts tab-separated text on the system clipboard. They can also pass it to
 * exportAsFile, which asks for a file and writes the same table separated by semicolons as UTF-8.
 * Both paths build the text in copyData, which lines series up by row and shifts split datasets
 * down by their start index.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.Config;
import de.syvalio.post.UIHelper;
import de.syvalio.post.gui.model.ResultsXYDataset;
import de.syvalio.post.gui.model.ResultsXYDatasetSplitted;
import de.syvalio.post.gui.util.GuiUtil;
import de.syvalio.unit.UnitDescriptions;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ResultsPane extends JPanel {

	private static final Logger LOG = LoggerFactory.getLogger(ResultsPane.class);

	private static final long serialVersionUID = -5024038889533642885L;

	protected ResultsPane() {

		this(new BorderLayout(2, 2));
	}

	protected ResultsPane(final LayoutManager layout) {

		super(layout);
	}

	/**
	 * Casts truncate toward zero, e.g. x 1.9 becomes 1 and -1.9 becomes -1; a null source yields
	 * an empty rectangle at the origin.
	 */
	protected static void toRect(final Rectangle2D rect2d, final Rectangle rect) {

		if (rect2d == null) {
			rect.setBounds(0, 0, 0, 0);
			return;
		}
		rect.setBounds((int) rect2d.getX(), (int) rect2d.getY(), (int) rect2d.getWidth(), (int) rect2d.getHeight());
	}

	/**
	 * Loops until a file is written or the user gives up. Declining the save dialog ends it, and
	 * answering no to overwrite reopens the dialog with that file preselected. A write error
	 * offers OK to try again or Cancel to stop.
	 */
	protected void exportAsFile(final Collection<ExportResult> exportResults) {

		final JFileChooser fileChooser = UIHelper.getFileChooser(Config.getInstance().getLastExportDir());
		boolean retry = true;
		File file = null;
		while (retry) {
			if (file != null) {
				fileChooser.setSelectedFile(file);
			}
			final int rv = fileChooser.showSaveDialog(this);
			retry = false;

			if (rv == JFileChooser.APPROVE_OPTION) {
				file = fileChooser.getSelectedFile();
				int decision = JOptionPane.NO_OPTION;
				if (file.exists()) {
					decision = GuiUtil.showOverwriteDialog(this);
					if (decision == JOptionPane.CANCEL_OPTION || decision == JOptionPane.CLOSED_OPTION) {
						break;
					}
					else if (decision == JOptionPane.NO_OPTION) {
						retry = true;
						continue;
					}
				}
				// Remembered before writing, so the directory is kept even when the write then
				// fails.
				Config.getInstance().setLastExportDir(file.getParent());
				try {
					this.exportData(file, exportResults);
				}
				catch (final IOException e) {
					LOG.error(e.getMessage(), e);
					decision = JOptionPane.showConfirmDialog(this, e.getLocalizedMessage(),
							Translator.translate("error"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE);
					if (decision == JOptionPane.CANCEL_OPTION || decision == JOptionPane.CLOSED_OPTION) {
						break;
					}
					retry = true;
				}
			}
		}
	}

	protected abstract Collection<ExportResult> currentResult();

	protected abstract Collection<ExportResult> allResults();

	protected void copyToClipboard(final Collection<ExportResult> exportResults) {

		final StringSelection stsel = new StringSelection(String.valueOf(this.copyData("\t", exportResults)));
		final Toolkit toolkit = Toolkit.getDefaultToolkit();
		final Clipboard clipboard = toolkit.getSystemClipboard();
		clipboard.setContents(stsel, stsel);
	}

	private void exportData(final File file, final Collection<ExportResult> exportResults) throws IOException {

		try (BufferedWriter writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			// UTF-8 byte order mark
			writer.append("\uFEFF");
			writer.append(this.copyData(";", exportResults));
		}
	}

	protected CharSequence copyData(final String delim, final Collection<ExportResult> exportResults) {

		// Values get 3 to 6 fraction digits, rounded half up, with no grouping and the decimal
		// separator of Config.SYSTEM_LOCALE; e.g. 2.5 gives 2.500 and 1.23456789 gives 1.234568
		// with a point separator.
		final NumberFormat numFmt = DecimalFormat.getInstance(Config.SYSTEM_LOCALE);
		numFmt.setRoundingMode(RoundingMode.HALF_UP);
		numFmt.setMaximumFractionDigits(6);
		numFmt.setMinimumFractionDigits(3);
		numFmt.setGroupingUsed(false);

		// Cells above a split dataset's start row get this formatted zero, e.g. 0.000.
		final String emptyCell = numFmt.format(0);
		final int numCols = exportResults.stream().mapToInt(ExportResult::getMaxLoop).sum();
		// Per column: [0] is the series' item count and [1] its start row, which stays 0 unless
		// the dataset is a ResultsXYDatasetSplitted.
		final int[][] columnOffsets = new int[numCols][2];

		int numRows = 0;
		int colIndex = 0;
		for (final ExportResult exportResult : exportResults) {
			final ResultsXYDataset dataset = exportResult.dataset();
			for (int i = 0; i < exportResult.getMaxLoop(); i++) {
				columnOffsets[colIndex][0] = dataset.getItemCount(i);
				if (dataset instanceof ResultsXYDatasetSplitted) {
					columnOffsets[colIndex][1] = ((ResultsXYDatasetSplitted) dataset).getStartIndex();
				}
				// A column needs start plus count rows, whether or not everything is exported.
				if (exportResult.exportAll()) {
					numRows = Math.max(numRows, columnOffsets[colIndex][0] + columnOffsets[colIndex][1]);
				}
				else {
					numRows = Math.max(numRows, columnOffsets[colIndex][0] + columnOffsets[colIndex][1]);
				}
				colIndex++;
			}
		}

		final StringBuilder data = new StringBuilder(8 * numRows * numCols);
		final StringBuilder header = new StringBuilder(128);
		colIndex = 0;
		for (final ExportResult exportResult : exportResults) {
			// Written while colIndex is still 0, ahead of the first columns. The first line pairs
			// the hour unit name with the series keys, and the second pairs its full description
			// with the dataset names.
			if (colIndex == 0) {
				data.append(UnitDescriptions.name(UnitDescriptions.HOUR));
				header.append(UnitDescriptions.full(UnitDescriptions.HOUR));
			}
			final ResultsXYDataset dataset = exportResult.dataset();
			final int maxLoop = exportResult.getMaxLoop();
			for (int i = 0; i < maxLoop; i++) {
				data.append(delim).append(dataset.getSeriesKey(i));
				header.append(delim).append(dataset.getName());
				colIndex++;
			}
		}

		data.append(Config.NEWLINE);
		data.append(header.append(Config.NEWLINE));

		// Times come from the first result's dataset; if that list is null the row index is used,
		// otherwise it needs at least numRows entries. Times are appended in StringBuilder's
		// double format, not through numFmt.
		final List<Double> times = exportResults.stream().findFirst().map(e -> e.dataset().time).orElse(null);
		for (int j = 0; j < numRows; j++) {
			colIndex = 0;
			final double time = times == null ? j : times.get(j);
			data.append(time);

			for (final ExportResult exportResult : exportResults) {
				final ResultsXYDataset dataset = exportResult.dataset();
				final int maxLoop = exportResult.getMaxLoop();
				for (int i = 0; i < maxLoop; i++) {
					// Example for start 2 and count 3: rows 0 and 1 get the zero cell, rows 2 to 4
					// show items 0 to 2, and later rows are left empty.
					if (j < columnOffsets[colIndex][1]) {
						data.append(delim).append(emptyCell);
					}
					else if (j >= columnOffsets[colIndex][0] + columnOffsets[colIndex][1]) {
						data.append(delim);
					}
					else {
						final double value = dataset.getYValue(i, j - columnOffsets[colIndex][1]);
						data.append(delim).append(numFmt.format(value));
					}
					colIndex++;
				}
			}
			data.append(Config.NEWLINE);
		}
		return data;
	}
}

package de.syvalio.bio.gui;

import de.syvalio.bio.SporeDataListener;
import de.syvalio.bio.gui.model.MouldIndexXYDataset;
import de.syvalio.bio.types.BioCaseType;
import de.syvalio.gui.translation.Translator;
import de.syvalio.post.Config;
import de.syvalio.post.PostData;
import de.syvalio.post.data.AxisScaling;
import de.syvalio.post.gui.ChartUtil;
import de.syvalio.post.gui.ExportResult;
import de.syvalio.post.gui.ResultsPane;
import de.syvalio.post.gui.model.ResultsXYDataset;
import de.syvalio.post.wufi1d.UpdateListener;
import de.syvalio.types.wufi1d.ClimateDataType;
import de.syvalio.unit.UnitDescriptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.Serial;
import java.nio.DoubleBuffer;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

/**
 * The results of one mould case: the accumulated mould growth and the mould index over time, with
 * export to a file and copy to the clipboard. Times are the hours of the case's climate rows;
 * on a quarter or month axis they count from the start date.
 */
public class BioResultsPane extends ResultsPane implements SporeDataListener, UpdateListener {

	@Serial
	private static final long serialVersionUID = 1L;

	/** the mould index is taken over one year of hours */
	private static final int YEAR_HOURS = 8760;

	private final ResultsXYDataset datasetGrowth;
	private final MouldIndexXYDataset datasetIndex;
	private final JLabel status = new JLabel(" ");

	public BioResultsPane(BioCaseType caseType, long startMillis, Color color) {
		final AxisScaling axisScaling = Config.getInstance().getUsedAxisScaling();
		final long startTime = axisScaling == AxisScaling.HOURS ? 0 : startMillis;
		final String name = caseType.getName();
		final String[] legend = {name};

		datasetGrowth = new ResultsXYDataset(1, Translator.translate("mould.growth.rate"), startTime, new Color[] {color}, legend);
		datasetIndex = new MouldIndexXYDataset(1, Translator.translate("mould.index"), startTime, new Color[] {color}, legend);

		final JPanel charts = new JPanel(new GridLayout(2, 1, 2, 2));
		charts.add(createChart(datasetGrowth, axisScaling, UnitDescriptions.full(BioUnitDescription.MOULD_GROWTH)));
		charts.add(createChart(datasetIndex, axisScaling,
				Translator.translate("mould.index") + " " + UnitDescriptions.unit(UnitDescriptions.NONE)));
		add(charts, BorderLayout.CENTER);

		final JButton export = new JButton(Translator.translate("export"));
		export.addActionListener(e -> exportAsFile(allResults()));
		final JButton copy = new JButton(Translator.translate("copy"));
		copy.addActionListener(e -> copyToClipboard(currentResult()));
		final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(status);
		buttons.add(copy);
		buttons.add(export);
		add(buttons, BorderLayout.PAGE_END);
	}

	private static ChartPanel createChart(ResultsXYDataset dataset, AxisScaling axisScaling, String yLabel) {
		final var xAxis = ChartUtil.getDomainAxis(axisScaling);
		final ChartPanel panel = ChartUtil.createChart("", ChartUtil.createXYPlot(dataset, xAxis, new NumberAxis(yLabel),
				new XYLineAndShapeRenderer(true, false), null, null), false);
		// the range follows the results
		panel.getChart().getXYPlot().getRangeAxis().setAutoRange(true);
		dataset.setChart(panel.getChart());
		return panel;
	}

	public ResultsXYDataset getDatasetGrowth() {
		return datasetGrowth;
	}

	public ResultsXYDataset getDatasetIndex() {
		return datasetIndex;
	}

	/**
	 * The growth and mould index of this case.
	 */
	@Override
	public Collection<ExportResult> currentResult() {
		return List.of(new ExportResult(datasetGrowth, false), new ExportResult(datasetIndex, false));
	}

	/**
	 * The growth and mould index of this case and of the cases compared with it.
	 */
	@Override
	public Collection<ExportResult> allResults() {
		return List.of(new ExportResult(datasetGrowth, true), new ExportResult(datasetIndex, true));
	}

	@Override
	public void growthChanged(PostData data, int idx, List<Double> growth) {
		final List<ClimateDataType> climate = data.getClimateData();
		final int n = Math.min(growth.size(), climate.size());
		for (ResultsXYDataset dataset : List.of(datasetGrowth, datasetIndex)) {
			dataset.time.clear();
			dataset.data.get(idx).clear();
			for (int i = 0; i < n; i++) {
				dataset.time.add((double) climate.get(i).getTime());
				dataset.data.get(idx).add(growth.get(i));
			}
		}
		datasetIndex.setStartIndex(0);
		datasetIndex.setEndIndex(YEAR_HOURS);
		datasetGrowth.fireDatasetChanged();
		datasetIndex.fireDatasetChanged();
	}

	@Override
	public void criticalWaterContentChanged(PostData data, int idx, List<Double> critWater) {
		// not shown on this screen
	}

	@Override
	public void waterContentChanged(PostData data, int idx, List<Double> water) {
		// not shown on this screen
	}

	@Override
	public void calcStarted() {
		SwingUtilities.invokeLater(() -> status.setText(Translator.translate("calculation.running")));
	}

	@Override
	public void calcFinished(boolean success) {
		SwingUtilities.invokeLater(() -> status.setText(" "));
	}

	@Override
	public void getBoundaryConditions(DoubleBuffer arr) {
		// the climate comes from the case data
	}

	@Override
	public void stepInitiated(double startTime, DoubleBuffer outTi, DoubleBuffer outRhi) {
		// nothing to prepare
	}

	@Override
	public void stepPerformed(double t_act, DoubleBuffer tiOut, DoubleBuffer rhiOut, DoubleBuffer wrOut, int i,
			double dbgt, double lastdt, int totalIterations) {
		// results arrive through growthChanged
	}
}

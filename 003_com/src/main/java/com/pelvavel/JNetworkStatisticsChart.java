/*
 * Shows network statistics as a JFreeChart that JChart.createChart builds from a shared list of
 * time series. Calling Reload, either directly or through a notification from an UpdateScheduler,
 * starts a background thread. That thread asks the server for statistics newer than the last
 * timestamp seen, moves that timestamp to the last returned entry, and hands the entries to
 * JChart.updateData together with the same series list the chart was built from. The fetch and the
 * update both run while holding a lock on that list, so overlapping reloads run one after another.
 * The constructor must call initComponents first, because the chart is installed into the panel
 * that method creates.
 */
package com.pelvavel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.time.TimeSeries;

/**
 * Chart created using Jfreechart
 */
public class JNetworkStatisticsChart extends JPanel implements Observer {

    /**
     * Creates new form JNetworkStatisticsChart
     */
    public JNetworkStatisticsChart() {
        //Initializes panel with Jfreechart
        initComponents();
        // The chart is built over networkStatisticsData; later reloads pass this same list to
        // JChart.updateData and do not build a new chart.
        JFreeChart networkStatisticsChart = JChart.createChart(chartInfo, NetworkStatistics.class,
                networkStatisticsData);

        // Matching the panel background makes the chart blend into the surrounding component.
        networkStatisticsChart.setBackgroundPaint(jChartPanel.getBackground());
        ((ChartPanel) jChartPanel).setChart(networkStatisticsChart);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications from any other Observable are ignored.
        if (o instanceof UpdateScheduler) {
            /*Updates data when called by auto refresh*/
            Reload();
        }
    }

    /**
     * Reloads the chart with data fetched from license server
     */
    public void Reload() {
        getNetworkStatistics();
    }

    /**
     * Issues asynchronous request to receive network statistics cumulatively for
     * given period of time.
     */
    private void getNetworkStatistics() {

        // A fresh thread per reload keeps the network request off the calling thread, which may be
        // the Swing event thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holding the list's lock also serializes reads and writes of lastDataTimestamp,
                // so two concurrent reloads cannot both send the same timestamp and add the same
                // points twice.
                synchronized (networkStatisticsData) {
                    // The long field starts at 0, so the first request sends lastUpdateTime=0.
                    NetworkStatistics[] statistics = JSONRequest.get(NetworkStatistics[].class,
                            "GetNetworkStatistics&lastUpdateTime=" + lastDataTimestamp);
                    // An empty reply leaves both the timestamp and the series unchanged.
                    if (statistics.length > 0) {
                        // The last entry's timestamp becomes the next lower bound; for entries
                        // stamped 100, 200 and 300, the next request sends lastUpdateTime=300.
                        lastDataTimestamp = statistics[statistics.length - 1].timestamp;
                        JChart.updateData(networkStatisticsData, NetworkStatistics.class, statistics);
                    }
                }
            }
        }).start();
    }

    //Creates containing panel for JfreeChart
    private void initComponents() {

        // This placeholder line chart is replaced by the real chart in the constructor.
        jChartPanel = new ChartPanel(ChartFactory.createLineChart("", "", "", null,
                PlotOrientation.HORIZONTAL, true, true, true),
                true, true, true, true, true);

        GroupLayout jChartPanelLayout = new GroupLayout(jChartPanel);
        jChartPanel.setLayout(jChartPanelLayout);
        jChartPanelLayout.setHorizontalGroup(
                jChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        jChartPanelLayout.setVerticalGroup(
                jChartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jChartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jChartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)
        );
    }

    private JPanel jChartPanel;

    private long lastDataTimestamp;

    /**
     * Labels for the chart title, the time axis, the user-count axis and the data series, read
     * once for all instances.
     */
    private static final ChartInfo chartInfo = new ChartInfo(ApplicationResourcesBundle.getText("tab.networkStatistics.label.chart.title"),
            ApplicationResourcesBundle.getText("tab.networkStatistics.label.chart.time"),
            ApplicationResourcesBundle.getText("tab.networkStatistics.label.chart.usersNo"),
            ApplicationResourcesBundle.getText("tab.networkStatistics.label.chart.data"));

    private final List<TimeSeries> networkStatisticsData = new ArrayList<>();

}

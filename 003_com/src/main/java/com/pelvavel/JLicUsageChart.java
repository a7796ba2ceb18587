/*
 * Displays a per-feature license usage line chart that fills itself in pages fetched in the
 * background from the server. A feature combo box is rebuilt from the "GetFeatures" result, and
 * selecting a feature, pressing the older-data button or an UpdateScheduler notification each
 * start a worker thread through getLicenseUsage. The worker keeps one chart and its series per
 * feature in licenseUsageData, then repeatedly asks getFeatureStatistics for up to 100 entries on
 * either side of the stored oldest or newest timestamp until a reply is empty or five seconds
 * pass. Afterwards a one-entry probe past the oldest timestamp decides whether the older-data
 * button stays enabled.
 */
package com.pelvavel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.time.TimeSeries;

/**
 * Receives Observable notifications, but only those from an UpdateScheduler cause a reload.
 */
public class JLicUsageChart extends JPanel implements Observer {

    /**
     * Cache entry for one feature version: the chart shown for it, the series list that chart
     * draws from, and the time range loaded so far.
     */
    private class ChartWithData {
        public ChartWithData(JFreeChart chart, List<TimeSeries> data) {
            this.chart = chart;
            this.data = data;
        }

        public final JFreeChart chart;
        public final List<TimeSeries> data;
        /**
         * Both timestamps start at 0, meaning nothing has been loaded yet; updateTimestamps treats
         * 0 as unset and later fetches use them as reference points.
         */
        public long newestTimestamp;
        public long oldestTimestamp;
    }

    public JLicUsageChart() {
        initComponents();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof UpdateScheduler) {
            Reload();
        }
    }

    /**
     * Refreshes the feature list and then loads newer entries for whatever feature the combo box
     * currently selects.
     */
    public void Reload() {
        getFeaturesList();
        getLicenseUsage(NEWER_TIME_STR);
    }

    private void getFeaturesList() {
        JSONRequest.get(new JSONRequester<Feature[]>() {
            @Override
            public void processResult(Feature[] result) {
                // Collecting into a set merges duplicate name and version pairs, so the combo
                // order follows the set's iteration order rather than the server's order.
                Set<String> featuresSet = new HashSet<>();
                for (Feature feature : result) {
                    featuresSet.add(feature.feature + " v" + feature.version);
                }

               // The previous index is reused on the new model, so it points at whatever entry now
               // sits in that position, not necessarily the same feature.
               int selectedIndex = jFeaturesComboBox.getSelectedIndex();
               jFeaturesComboBox.setModel(new DefaultComboBoxModel(featuresSet.toArray()));
               // With nothing selected before and at least one entry present, the first entry is
               // chosen; otherwise the old index is kept.
               jFeaturesComboBox.setSelectedIndex((selectedIndex == -1 && jFeaturesComboBox.getItemCount() > 0) ? 0 : selectedIndex);
            }
        }, Feature[].class, "GetFeatures");
    }

    private void getLicenseUsage(final String suggestedTimeDirection) {
        // Returns without fetching when the combo box has no selection, for example before the
        // feature list has arrived.
        if (jFeaturesComboBox.getSelectedItem() == null) {
            return;
        }
        // Splits a combo entry such as "A v2" into name and version using the bundle text for "
        // v"; any entry that does not split into exactly two parts is skipped.
        final String[] featureVersion =
                jFeaturesComboBox.getSelectedItem().toString().split(ApplicationResourcesBundle.getText(" v"));
        if (featureVersion.length != 2) {
            return;
        }
        // Each call starts its own thread, so several loads can be queued at once; the lock below
        // runs them one after another.
        Thread updateWorker = new Thread(
            new Runnable() {
                @Override
                public void run() {
                    // Locking the cache map serializes every worker, which keeps the series list
                    // and the timestamps of a ChartWithData from being updated by two fetch loops
                    // at the same time.
                    synchronized (licenseUsageData) {
                        // Cache key such as "A_2" for feature A version 2.
                        final String featureKey = featureVersion[0] + "_" + featureVersion[1];
                        final long MAX_STAT_GATHER_TIME_MILLISEC = 5000;
                        String timeDirection;
                        if (!licenseUsageData.containsKey(featureKey)) {
                            List<TimeSeries> data = new ArrayList<>();
                            JFreeChart chart =
                                    JChart.createChart(chartInfo, LicenseUsage.class, data);
                            licenseUsageData.put(featureKey, new ChartWithData(chart, data));
                            // A feature seen for the first time has both timestamps at 0, so its
                            // first fetch always goes in the older direction from reference 0,
                            // ignoring the suggested direction.
                            timeDirection = OLDER_TIME_STR;
                        } else {
                            timeDirection = suggestedTimeDirection;
                        }
                        ChartWithData usageStats = licenseUsageData.get(featureKey);
                        // The cached chart is given the panel's background and swapped into the
                        // ChartPanel built in initComponents, which is why that field must stay a
                        // ChartPanel.
                        usageStats.chart.setBackgroundPaint(jChartPanel.getBackground());
                        ((ChartPanel)jChartPanel).setChart(usageStats.chart);

                        Date startDate = new Date();
                        boolean retrievedNewData = false;
                        // Pages through the data: each successful call moves the reference
                        // timestamp, and the loop stops on the first empty reply or once 5000 ms
                        // have passed since it started.
                        do {
                            retrievedNewData = getDataAndUpdateChart(usageStats,
                                    featureVersion[0], featureVersion[1], timeDirection);
                        } while (retrievedNewData &&
                                (new Date().getTime() - startDate.getTime()) < MAX_STAT_GATHER_TIME_MILLISEC);

                        // Runs after the loop, so the probe uses the oldest timestamp reached by
                        // this load.
                        disableButtonIfNoData(featureVersion[0], featureVersion[1], usageStats.oldestTimestamp);
                    }
                }
            });
        updateWorker.start();
    }

    /**
     * Sends a one-entry request older than oldestTimestamp and enables the older-data button only
     * if something comes back.
     */
    private void disableButtonIfNoData(String featureName, String featureVersion, long oldestTimestamp) {
        LicenseUsage[] statistics = getFeatureStatistics(oldestTimestamp, featureName,
                featureVersion, OLDER_TIME_STR, 1);
        jShowOlderButton.setEnabled(statistics.length != 0);
    }

    /**
     * Builds a request such as
     * "GetFeatureStatistics&featureName=A&featureVersion=2&timestamp=0&timeDirection=older&numOfStats=1".
     */
    private LicenseUsage[] getFeatureStatistics(long referenceTimestamp, String featureName,
                                                String featureVersion, String timeDirection, int numOfStats) {
        String requestFormat =
                "GetFeatureStatistics&featureName=%s&featureVersion=%s&timestamp=%d&timeDirection=%s&numOfStats=%d";
        String statsRequest = String.format(requestFormat, featureName, featureVersion, referenceTimestamp,
                timeDirection, numOfStats);
        return JSONRequest.get(LicenseUsage[].class, statsRequest);
    }

    /**
     * Treats the last array element as the new edge in the direction of travel and the first as
     * the other end. Example: an older reply [500, 400, 300] with newest 0 gives oldest 300 and
     * newest 500, so the next older request starts at 300.
     */
    private void updateTimestamps(String timeDirection, LicenseUsage[] newStatistics, ChartWithData usageStats) {
        if (OLDER_TIME_STR.equals(timeDirection)) {
            usageStats.oldestTimestamp = newStatistics[newStatistics.length - 1].timestamp;
            if ((usageStats.newestTimestamp == 0) ||
                    (usageStats.newestTimestamp < newStatistics[0].timestamp)) {
                usageStats.newestTimestamp = newStatistics[0].timestamp;
            }
        } else {
            // For newer replies the order is reversed: the last element becomes newest, and the
            // first lowers oldest only when oldest is unset or larger.
            usageStats.newestTimestamp = newStatistics[newStatistics.length - 1].timestamp;
            if ((usageStats.oldestTimestamp == 0) ||
                    (usageStats.oldestTimestamp > newStatistics[0].timestamp)) {
                usageStats.oldestTimestamp = newStatistics[0].timestamp;
            }
        }
    }

    /**
     * Picks the boundary to continue from: oldest when going older, newest when going newer.
     */
    private long getReferenceTimestamp(String timeDirection, ChartWithData usageStats) {
        if (OLDER_TIME_STR.equals(timeDirection)) {
            return usageStats.oldestTimestamp;
        } else {
            return usageStats.newestTimestamp;
        }
    }

    private boolean getDataAndUpdateChart(ChartWithData usageStats, String featureName, String featureVersion,
                                          String timeDirection) {
        // Upper bound on entries per request; the loop in getLicenseUsage keeps asking until a
        // reply is empty.
        final int MAX_STATS_PER_REQUEST = 100;
        long timestamp = getReferenceTimestamp(timeDirection, usageStats);
        LicenseUsage[] statistics = getFeatureStatistics(timestamp, featureName, featureVersion, timeDirection,
                MAX_STATS_PER_REQUEST);
        // An empty reply leaves the timestamps and series untouched and ends the fetch loop.
        if (statistics.length == 0){
            return false;
        }
        // Timestamps are moved before the series is changed, so the next request in the loop
        // starts past this page.
        updateTimestamps(timeDirection, statistics, usageStats);
        JChart.updateData(usageStats.data, LicenseUsage.class, statistics);

        return true;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // Placeholder empty line chart; getLicenseUsage replaces it with the cached chart for the
        // selected feature.
        jChartPanel = new ChartPanel(ChartFactory.createLineChart("","", "", null, PlotOrientation.HORIZONTAL,
                true, true, true), true, true, true, true, true);
        jFeatureLabel = new javax.swing.JLabel();
        jFeaturesComboBox = new javax.swing.JComboBox<String>();
        jShowOlderButton = new javax.swing.JButton();

        javax.swing.GroupLayout jChartPanelLayout = new javax.swing.GroupLayout(jChartPanel);
        jChartPanel.setLayout(jChartPanelLayout);
        jChartPanelLayout.setHorizontalGroup(
            jChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jChartPanelLayout.setVerticalGroup(
            jChartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 401, Short.MAX_VALUE)
        );

        jFeatureLabel.setText(ApplicationResourcesBundle.getText("tab.licUsageChart.label.feature")); // NOI18N

        jFeaturesComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFeaturesComboBoxActionPerformed(evt);
            }
        });

        jShowOlderButton.setText("\u00AB Show Older"); // NOI18N
        // Disabled until disableButtonIfNoData finds at least one entry older than the loaded
        // range.
        jShowOlderButton.setEnabled(false);
        jShowOlderButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jShowOlderButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jShowOlderButton.setPreferredSize(new java.awt.Dimension(150, 24));
        jShowOlderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jShowOlderButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jFeatureLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jFeaturesComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(jShowOlderButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 330, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jChartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jFeatureLabel)
                    .addComponent(jFeaturesComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jChartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jShowOlderButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }//GEN-END:initComponents

    /**
     * A selection in the combo box loads entries newer than those already cached for that feature.
     */
    private void jFeaturesComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jFeaturesComboBoxActionPerformed
        getLicenseUsage(NEWER_TIME_STR);
    }//GEN-LAST:event_jFeaturesComboBoxActionPerformed

    /**
     * Extends the selected feature's chart backwards from its oldest loaded timestamp.
     */
    private void jShowOlderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jShowOlderButtonActionPerformed
        getLicenseUsage(OLDER_TIME_STR);
    }//GEN-LAST:event_jShowOlderButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jChartPanel;
    private javax.swing.JLabel jFeatureLabel;
    private javax.swing.JComboBox<String> jFeaturesComboBox;
    private javax.swing.JButton jShowOlderButton;
    // End of variables declaration//GEN-END:variables

    private static final ChartInfo chartInfo = new ChartInfo(
            ApplicationResourcesBundle.getText("tab.licUsageChart.label.chart.title"),
            ApplicationResourcesBundle.getText("tab.licUsageChart.label.chart.time"),
            ApplicationResourcesBundle.getText("tab.licUsageChart.label.chart.licensesNo"),
            ""
            );

    /**
     * Per-feature cache keyed by "name_version"; it also serves as the lock for all worker
     * threads, and entries are never removed.
     */
    private final Map<String, ChartWithData> licenseUsageData = new HashMap<>();
    /**
     * Direction values passed straight into the timeDirection request parameter and compared in
     * updateTimestamps and getReferenceTimestamp.
     */
    private static final String OLDER_TIME_STR = "older";
    private static final String NEWER_TIME_STR = "newer";
}

/*
 * Adds one decibel step to the output level of every filter in the controller's channel when
 * LevelPanel's Submit button is pressed. submit first checks, on the event dispatch thread, that
 * the summed new output of the active filters stays within the channel's power limit. It then runs
 * applyLevel on a SwingWorker thread. applyLevel writes each filter with polling and auto-refresh
 * paused, and reports progress through a ProgressModel that also advances once for each
 * configuration notification from the controller.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import app.window.progress.ProgressModel;

import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;

/**
 * Applies a level change to all filters of the channel.
 */
public final class MasterLevelController {
    /**
     * Model.
     */
    private BoosterController model;

    /**
     * View.
     */
    private LevelPanel view;


    /**
     * Shared by the config observer and applyLevel, each of which advances it by one step.
     */
    private ProgressModel counter = new ProgressModel();

    /**
     * Constructor.
     *
     * @param model
     * @param view
     */
    public MasterLevelController(final BoosterController model, final LevelPanel view) {

        this.model = model;
        this.view = view;

        // Event handlers.

        this.view.getSubmitButton().addActionListener(new ActionListener() {

            @Override
            public final void actionPerformed(final ActionEvent event) {
                MasterLevelController.this.submit();
            }
        });

        this.model.addConfigObserver(new Observer() {

            @Override
            public final void update(final Observable o, final Object arg) {
                MasterLevelController.this.counter.setValue(MasterLevelController.this.counter.getValue() + 1);
            }
        });
    }

    /**
     * Adjust level.
     *
     */
    protected final void submit() {

        try {

            // Reading the level first means a malformed entry throws here and is shown by the
            // outer catch before anything is sent.
            final PowerRatio level = this.view.getLevel();

            final Channel2 channel = this.model.getChannel();

            double totalwatts = 0;

            // Powers are summed in watts, not dBm, because decibel values cannot be added
            // directly. Example: two active filters at 30 dBm (1 W) with +3 dB become about 2 W
            // each, about 4 W in total, so a 3 W limit rejects the change. Inactive filters are
            // left out of this sum, although applyLevel still changes them.
            for (final BoosterDevice d : channel.getFilters()) {

                if (d.isActive()) {

                    final double power = d.getOutput().getDbm() + level.getDb();

                    totalwatts += Power.fromDbm(power).getWatts();
                }
            }

            final Power totalNewOutput = Power.fromWatts(totalwatts);

            if (totalNewOutput.getWatts() > this.model.getChannel().getPowerLimit().getWatts()) {
                JOptionPane.showMessageDialog(this.view, "Requested change exceeds output power limit.",
                        "Master Level Change", JOptionPane.ERROR_MESSAGE);
                return;
            }

            new SwingWorker<Object, Object>() {

                @Override
                protected Object doInBackground() throws Exception {
                    // Runs off the event dispatch thread and applies the level checked above.
                    try {
                        MasterLevelController.this.applyLevel(level);
                    } catch (final Exception ex) {
                        // Completed before the error is shown, so the progress dialog cannot cover
                        // the message.
                        MasterLevelController.this.counter.complete();
                        JOptionPane.showMessageDialog(
                                MasterLevelController.this.view,
                                String.format("Exception: %1s", ex.getMessage()),
                                "Master Level Change",
                                JOptionPane.ERROR_MESSAGE);
                    }
                    return null;
                }
            }.execute();

        } catch (final Exception ex) {
            JOptionPane.showMessageDialog(
                    this.view,
                    String.format("Exception: %1s", ex.getMessage()),
                    "Master Level Change",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Applies the level change to all filters.
     *
     * @param level level change
     */
    public final void applyLevel(final PowerRatio level) {

        final Channel2 channel = this.model.getChannel();

        this.counter.setMessage("Updating filter output levels.");
        // The maximum counts every filter, active or not, matching the loop below.
        this.counter.setMaximum(channel.getFilters().length);

        ProgressModel.schedule(this.counter);

        // Both flags are saved before being turned off, so the finally block can restore them even
        // if a write throws.
        final boolean polling = channel.isPolling();
        final boolean refresh = channel.isAutoRefresh();

        channel.setAutoRefresh(false);
        channel.setPolling(false);

        try {
            for (final BoosterDevice d : channel.getFilters()) {

                final Power o = d.getOutput();

                // Each filter's new level is its current output in dBm plus the step; for example,
                // 27 dBm with -2 dB gives 25 dBm.
                final Power newLevel = Power.fromDbm(o.getDbm() + level.getDb());

                d.setOutputPower(newLevel);

                d.reset();

                this.counter.setValue(this.counter.getValue() + 1);
            }
        } finally {
            channel.setPolling(polling);
            channel.setAutoRefresh(refresh);
        }

        // Reached only after every filter is written; on an exception, the SwingWorker's catch
        // calls complete instead.
        this.counter.complete();
    }
}

/*
 * Keeps the status bar in step with the device connection. One Observer is registered for both
 * state and signal notifications from the controller, and each notification, whatever its
 * argument, re-reads the connection state.
 */
package com.pelnetix.booster.controlPanel;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

/**
 * Shows the connection state in the status bar.
 */
public final class ModelObserver {

    /**
     * Model.
     */
    BoosterController model = null;

    /**
     * UI.
     */
    MainPanel mainPanel = null;

    /**
     * Update observer.
     */
    private Observer observer;

    /**
     * Constructor.
     */
    public ModelObserver(final BoosterController model, final MainPanel mainPanel) {

        this.model = model;
        this.mainPanel = mainPanel;

        this.observer = new Observer() {

            /**
             * Handles state notifications from model.
             *
             * @param o     notifier
             * @param state changed item
             */
            @Override
            public final void update(final Observable o, final Object state) {

                // The footer update is queued on the event dispatch thread, whatever thread sends
                // the notification; the state is read when the runnable runs, not when the notice
                // arrives.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {

                        if (ModelObserver.this.model.getBooster().isConnected()) {
                            ModelObserver.this.mainPanel.getFooter().showConnected(ModelObserver.this.model.getBooster().getConnectionInfo());
                        } else {
                            ModelObserver.this.mainPanel.getFooter().showDisconnected();
                        }
                    }
                });
            }
        };

        // Registering the same instance with both sources gives one footer refresh per
        // notification from either.
        this.model.addStateObserver(this.observer);
        this.model.addSignalObserver(this.observer);
    }
}

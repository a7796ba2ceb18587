/*
 * Turns a tabbed pane's change events into activate and deactivate callbacks for one panel. The
 * panel must already be a direct child of the tabbed pane when this object is built; otherwise no
 * listener is added and neither callback ever runs.
 */
package com.pelnetix.booster.ui;

import java.util.EventListener;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Reports when a panel inside a tabbed pane becomes selected or deselected.
 */
public abstract class TabActivationListener implements EventListener {

    /**
     * Panel.
     */
    private JPanel panel;

    /**
     * Tabbed pane holding the panel.
     */
    private JTabbedPane tabs;

    /**
     * Is active?
     */
    private boolean active;

    /**
     * Constructor.
     *
     * @param panel Panel.
     */
    public TabActivationListener(final JPanel panel) {

        this.panel = panel;

        if (panel.getParent() instanceof JTabbedPane) {

            this.tabs = (JTabbedPane) panel.getParent();

            this.active = this.isTabSelected();

            // If the tab is selected at construction, onActivate runs from this constructor,
            // before a subclass's own constructor body.
            if (this.active) {
                this.onActivate();
            }

            this.tabs.addChangeListener(new ChangeListener() {

                @Override
                public final void stateChanged(final ChangeEvent event) {

                    // onActivate fires on every change event while the panel is selected, even if
                    // it was already active; onDeactivate fires only on the change away from an
                    // active state.
                    if (TabActivationListener.this.isTabSelected()) {
                        TabActivationListener.this.active = true;
                        TabActivationListener.this.onActivate();
                    } else if (TabActivationListener.this.active) {
                        TabActivationListener.this.active = false;
                        TabActivationListener.this.onDeactivate();
                    }
                }
            });
        }
    }

    private boolean isTabSelected() {
        return this.tabs.getSelectedComponent() == this.panel;
    }


    public abstract void onActivate();


    public abstract void onDeactivate();
}

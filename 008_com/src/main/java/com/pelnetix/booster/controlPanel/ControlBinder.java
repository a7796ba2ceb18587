/*
 * Wires the link tab: each of its four sub-panels gets a presenter bound to the shared controller,
 * and channel polling is on only while this tab is the selected one.
 */
package com.pelnetix.booster.controlPanel;

import com.pelnetix.booster.ui.TabActivationListener;

public class ControlBinder {

    public ControlBinder(final BoosterController controller, final FilterControlsPanel view) {

        // Channel polling follows the selection of the link tab.
        new TabActivationListener(view) {

            @Override
            public final void onActivate() {
                controller.setChannelPollEnabled(true);
            }

            @Override
            public final void onDeactivate() {
                controller.setChannelPollEnabled(false);
            }
        };

        new LinkController2(controller, view.getTabActivation());
        new ControlPanel2(controller, view.getTextControl());
        new PanelUpdater(controller, view.getSecondControl());
        new StatusPanelPresenter(controller, view.getRangeControl());
    }

    public ControlBinder() {
    }
}

/*
 * Keeps a StatusPanel2 in step with the channel state held by a BoosterController. The constructor
 * wraps each of the panel's reading fields in a value binding, then registers an observer on the
 * model's channel signal. Each notification posts a task to the Swing event dispatch thread, which
 * reads the current channel and its LinkInfo and pushes into the panel the LED states, the alarm
 * tooltip, the readings, the PA rows' visibility and the attenuation caption. The task reads the
 * model when it runs, not when it is notified, so it always shows the latest state.
 */
package com.pelnetix.booster.controlPanel;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.LinkInfo;
import com.pelnetix.booster.ui.DecimalFieldBinding;
import com.pelnetix.booster.ui.DisableableDecimalBinding;
import com.pelnetix.booster.ui.FloatFieldBinding;
import com.pelnetix.booster.ui.IntegerLedBinding;
import com.pelnetix.booster.ui.RatioField;

/**
 * Keeps no state of its own beyond the model, the panel and the bindings; its fields are declared
 * at the end of the class.
 */
public final class StatusPanelPresenter
{
    public StatusPanelPresenter(final BoosterController model, final StatusPanel2 statusPanel) {
        this.model = model;
        this.statusPanel = statusPanel;
        // The panel's getters return the field instances already placed in the grid, so each
        // binding writes to a field the user can see.
        moduleTemperatureView = new RatioField(statusPanel.getModuleTemperatureField());
        moduleCurrentView = new IntegerLedBinding(statusPanel.getModuleCurrentField());
        paTemperatureView = new RatioField(statusPanel.getPaTemperatureField());
        paCurrentView = new IntegerLedBinding(statusPanel.getPaCurrentField());
        lnaView =  new DisableableDecimalBinding((JComponent) statusPanel.getLnaField());
        agcAttenuationView =  new FloatFieldBinding(statusPanel.getAgcAttenuationField());
        preAmpView =  new DisableableDecimalBinding((JComponent) statusPanel.getPreAmpField());
        inputPowerView = new DecimalFieldBinding(statusPanel.getInputPowerField());
        outputAttenuationView = new FloatFieldBinding(statusPanel.getOutputAttenuationField());
        outputPowerView = new DecimalFieldBinding(statusPanel.getOutputPowerField());
        inputLevelView = new DisableableDecimalBinding(statusPanel.getInputLevelField());       
        // Registered after every binding is assigned, so a notification cannot reach a view field
        // that is still null.
        model.addChannelSignalObserver(new Observer() {
            public final void update(Observable observable, Object arg)
            {
                // Notifications can arrive on any thread, and Swing components must be changed on
                // the event dispatch thread, so all updates are deferred there.
                SwingUtilities.invokeLater(new Runnable() {
                    public final void run()
                    {
                        Channel2 channel = model.getChannel();
                        LinkInfo linkInfo = channel.getLinkInfo();
                        // The Enabled LED lights only when the channel is both enabled and ready.
                        statusPanel.setEnabledLed(channel.isEnabled() && channel.isReady());
                        statusPanel.setExtRefLed(channel.hasExtRef());
                        statusPanel.setDownLoLed(linkInfo.hasSignalFlag());
                        statusPanel.setUpLoLed(linkInfo.hasBoostFlag());
                        statusPanel.setAlarmLed(linkInfo.isActive());
                        // When the alarm is inactive the tooltip is overwritten, so an old alarm
                        // description does not stay after the alarm clears.
                        if (linkInfo.isActive()) {
                            statusPanel.setAlarmLabelToolTip(linkInfo.describe());
                        } else {
                            statusPanel.setAlarmLabelToolTip("");
                        }
                        statusPanel.setAdcOverflowLed(linkInfo.needsRetuneFlag());
                        statusPanel.setDacOverflowLed(linkInfo.isFlagged());
                        moduleTemperatureView.setValue(linkInfo.getRateNear());
                        moduleCurrentView.setValue(linkInfo.getRateFar());
                        outputPowerView.setValue(linkInfo.getRangeNear());
                        LinkInfo paLinkInfo = channel.getLinkInfo();
                        // PA readings are only shown when the channel has a power amplifier
                        boolean pa = channel.hasPowerAmplifier();
                        // Without a power amplifier the PA bindings receive null, and the six PA
                        // components are hidden below, so their rows collapse out of the grid.
                        if (pa) {
                            paTemperatureView.setValue(paLinkInfo.getStepFarOrNull());
                            paCurrentView.setValue(paLinkInfo.getRangeOffset());
                        } else {
                            paTemperatureView.setValue(null);
                            paCurrentView.setValue(null);
                        }                            
                        statusPanel.getPaCurrentField().setVisible(pa == true);
                        statusPanel.getPaTemperatureField().setVisible(pa == true);
                        statusPanel.getPaCurrentLabel().setVisible(pa == true);
                        statusPanel.getPaCurrentUnitLabel().setVisible(pa == true);
                        statusPanel.getPaTemperatureLabel().setVisible(pa == true);
                        statusPanel.getPaTemperatureUnitLabel().setVisible(pa == true);
                        lnaView.setDisabledState(false);
                        // Only the caption changes here; the value in that row comes from
                        // getLevelFar in both cases.
                        if(channel.usesInputAttenuation()){
                        	statusPanel.setAgcAttenuationLabelText("Input Attenuation");
                        }else{
                        	statusPanel.setAgcAttenuationLabelText("AGC Attenuation");
                        }
                        agcAttenuationView.setValue(linkInfo.getLevelFar());  
                        preAmpView.setDisabledState(false);
                        inputPowerView.setValue(linkInfo.getStepNear());
                        outputAttenuationView.setValue(linkInfo.getRangeFar());
                        inputLevelView.setValue(linkInfo.getScale());
                    }
                });
            }
        });
    }    

    /**
     * Package-private state set once by the constructor; the bindings wrap the panel's fields and
     * are updated only from the event-thread task.
     */
    StatusPanel2 statusPanel;
    BoosterController model;
    RatioField moduleTemperatureView;
    IntegerLedBinding moduleCurrentView;
    RatioField paTemperatureView;
    IntegerLedBinding paCurrentView;
    DisableableDecimalBinding  lnaView;
    FloatFieldBinding  agcAttenuationView;
    DisableableDecimalBinding  preAmpView;
    DecimalFieldBinding inputPowerView;
    FloatFieldBinding outputAttenuationView;
    DecimalFieldBinding outputPowerView;
    DisableableDecimalBinding  inputLevelView;
    
}

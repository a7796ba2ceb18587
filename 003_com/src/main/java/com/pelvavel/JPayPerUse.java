/*
 * Provides the pay-per-use tab, where the user turns usage recording on or off and sets the usage
 * database file name, the detail level and the write interval. Refresh reads the three USAGE_*
 * settings from the server, fills in the fields and the checkbox, and then enables or disables the
 * form to match. Save validates the fields only when recording is enabled, goes through the login
 * pane, and sends either the field values or "no key" markers; if the server replies true, it asks
 * whether to restart the server. Download fetches the usage database and moves the received
 * temporary file to a location the user picks. Both text fields are registered with one
 * ValidationManager, which decides whether saving may proceed.
 */
package com.pelvavel;

import com.google.gson.Gson;
import com.jgoodies.validation.util.ValidationUtils;
import com.pelvavel.components.PayPerUseFileFilter;
import com.pelvavel.validation.AbstractComponentValidator;
import com.pelvavel.validation.CommonValidators;
import com.pelvavel.validation.ValidationManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Pay-per-use configuration tab
 */
public class JPayPerUse extends JPanel implements LicserverGUITab {

    /**
     * Creates new form JPayPerUse
     */
    public JPayPerUse() {
        initComponents();
    }


    /**
     * Each text field is created before it is registered with the validation manager, because
     * addField needs the field and returns the label that shows that field's messages.
     */
    private void initComponents() {

        jDownloadFileChooser = new JFileChooser();
        jConfigPanel = new JPanel();
        jUsageDatabaseLabel = new JLabel();
        jUsageDetailsLabel = new JLabel();
        jUsageWriteIntervalLabel = new JLabel();
        jDatabaseTextField = new JTextField();
        // The label returned here is placed next to the field in the layout below.
        jDatabaseValidationLabel = validationManager.addField(jDatabaseTextField, CommonValidators.getEmptyFilenameValidator());
        jDetailsComboBox = new JComboBox<>();
        jWriteIntervalTextField = new JTextField();
        // Write-interval values are checked by the custom validator defined at the end of the
        // class.
        jWriteIntervalValidationLabel = validationManager.addField(jWriteIntervalTextField, getWriteIntervalFieldValidator());
        jDescLabel1 = new JLabel();
        jEnableCheckBox = new JCheckBox();
        jDownloadButton = new JButton();
        jSaveButton = new JButton();
        jRefreshButton = new JButton();

        jConfigPanel.setBorder(BorderFactory.createTitledBorder(ApplicationResourcesBundle.getText("tab.config.configPanel")));

        jUsageDatabaseLabel.setText(ApplicationResourcesBundle.getText("tab.payPerUse.label.usageDb"));
        jUsageDetailsLabel.setText(ApplicationResourcesBundle.getText("tab.payPerUse.label.usageDetails"));
        jUsageWriteIntervalLabel.setText(ApplicationResourcesBundle.getText("tab.payPerUse.label.usageWriteInterval"));

        // Save maps these display names through USAGE_FORMAT_TYPE_SAVED_PARAM_MAP and Refresh
        // translates stored values back to them, so the entries must match that map's keys.
        jDetailsComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Normal", "Extended"}));

        GroupLayout jConfigPanelLayout = new GroupLayout(jConfigPanel);
        jConfigPanel.setLayout(jConfigPanelLayout);
        // Three columns: the labels right-aligned, then the inputs, then the validation labels,
        // with the trailing gap soaking up extra width.
        jConfigPanelLayout.setHorizontalGroup(
                jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jConfigPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(jUsageDetailsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jUsageDatabaseLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jUsageWriteIntervalLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jWriteIntervalTextField)
                                        .addComponent(jDetailsComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jDatabaseTextField, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jWriteIntervalValidationLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jDatabaseValidationLabel, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE))
                                .addContainerGap(870, Short.MAX_VALUE))
        );
        jConfigPanelLayout.setVerticalGroup(
                jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jConfigPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jConfigPanelLayout.createSequentialGroup()
                                                .addGroup(jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jUsageDatabaseLabel)
                                                        .addComponent(jDatabaseTextField, GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jUsageDetailsLabel)
                                                        .addComponent(jDetailsComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                                        .addComponent(jDatabaseValidationLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jConfigPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jConfigPanelLayout.createSequentialGroup()
                                                .addGap(5, 5, 5)
                                                .addComponent(jUsageWriteIntervalLabel))
                                        .addComponent(jWriteIntervalTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jWriteIntervalValidationLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        jDescLabel1.setText(ApplicationResourcesBundle.getText("tab.payPerUse.label.desc.1"));

        jEnableCheckBox.setText(ApplicationResourcesBundle.getText("tab.payPerUse.label.enable"));
        // An item event fires whenever the selection actually changes, including Refresh's
        // programmatic setSelected, so the form's enabled state follows the checkbox.
        jEnableCheckBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jEnableCheckBoxItemStateChanged(evt);
            }
        });

        jEnableCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jEnableCheckBoxActionPerformed(evt);
            }
        });

        jDownloadButton.setText(ApplicationResourcesBundle.getText("button.download"));
        jDownloadButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The button handlers are named after mouse clicks but are wired as action
                // listeners; they receive null and do not use the event.
                jDownloadButtonMouseClicked(null);
            }
        });

        jSaveButton.setText(ApplicationResourcesBundle.getText("button.save"));
        jSaveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jSaveButtonMouseClicked(null);
            }
        });

        jRefreshButton.setText(ApplicationResourcesBundle.getText("button.refresh"));
        jRefreshButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRefreshButtonMouseClicked(null);
            }
        });

        // Layout rows: the description with the Download, Save and Refresh buttons, then the
        // enable checkbox, then the configuration panel.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jDescLabel1)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jDownloadButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jSaveButton, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jRefreshButton)
                                        )
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jEnableCheckBox, GroupLayout.PREFERRED_SIZE,
                                                        252, GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, Short.MAX_VALUE)
                                        )
                                        .addComponent(jConfigPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                )
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jDescLabel1)
                                        .addComponent(jRefreshButton)
                                        .addComponent(jSaveButton)
                                        .addComponent(jDownloadButton)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jEnableCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jConfigPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(328, Short.MAX_VALUE))
        );

        jConfigPanel.getAccessibleContext().setAccessibleName(ApplicationResourcesBundle.getText("tab.label.config.configPanel"));
    }

    /**
     * Passed to the login pane; run checks the login state again at run time, so nothing is sent
     * unless the user is logged in.
     */
    class SaveConfiguration implements Runnable {
        @Override
        public void run() {
            if (JLoginPane.getInstance().isLogIn()) {
                // When recording is disabled, each of the three keys gets the "no key" element in
                // place of a value.
                ConfigSettings settingsMap = new ConfigSettings();
                settingsMap.put("USAGE_DATABASE", jEnableCheckBox.isSelected() ?
                        Arrays.asList(jDatabaseTextField.getText()) :
                        ConfigSettings.getNoKeyElement());
                // The combo box shows a display name; the map turns it into the value stored on
                // the server.
                settingsMap.put("USAGE_LEVEL", jEnableCheckBox.isSelected() ?
                        Arrays.asList((ConfigSettings.USAGE_FORMAT_TYPE_SAVED_PARAM_MAP.get(jDetailsComboBox.getSelectedItem().toString()))) :
                        ConfigSettings.getNoKeyElement());
                settingsMap.put("USAGE_WRITE_INTERVAL", jEnableCheckBox.isSelected() ?
                        Arrays.asList(jWriteIntervalTextField.getText()) :
                        ConfigSettings.getNoKeyElement());

                // Asynchronous request; the settings map is serialized to JSON and sent as the
                // message parameter.
                JSONRequest.get(new JSONRequester<Boolean>() {
                    @Override
                    public void processResult(Boolean result) {
                        // Only a true reply prompts for a restart; a false reply does nothing.
                        if (result)
                            LicenseServerControl.showConfirmationDialog(new RestartServer());
                    }
                }, Boolean.class, "SaveSettings", "message=" + new Gson().toJson(settingsMap).toString());
            }
        }
    }


    private void jSaveButtonMouseClicked(MouseEvent evt) {

        // Validation is enforced only while recording is enabled. Disabled fields may hold invalid
        // text, and that does not block saving because their values are not sent.
        if (jEnableCheckBox.isSelected() && !validationManager.isValid()) {
            JOptionPane.showMessageDialog(jConfigPanel,
                    ApplicationResourcesBundle.getText("validation.msg.error.fields"),
                    ApplicationResourcesBundle.getText("validation.msg.error.fields.dialogTitle"),
                    JOptionPane.ERROR_MESSAGE);
        } else {
            // Saving goes through the login pane, which receives the SaveConfiguration task.
            JLoginPane.getInstance().login(new SaveConfiguration());
        }
    }


    /**
     * Refresh re-reads the settings from the server, discarding unsaved edits in the form.
     */
    private void jRefreshButtonMouseClicked(MouseEvent evt) {
        Refresh();
    }


    /**
     * Runs asynchronously; the file chooser opens only after the server has answered.
     */
    private void jDownloadButtonMouseClicked(MouseEvent evt) {

        /* Downloads the usage database and moves it to the file chosen by the user */
        JSONRequest.get(new JSONRequester<JSONFile>() {
            @Override
            public void processResult(JSONFile result) {
                // A throwaway frame serves as the dialog's parent so the dialog carries the
                // application icon; the finally block disposes of it on every path.
                JFrame jSaveFileFrame = new JFrame();
                try {
                    jSaveFileFrame.setIconImage(ImageLoader.load(getClass(), "xficon.png"));

                    // The chooser is shared across downloads, so its filters are reset each time,
                    // leaving only the pay-per-use filter.
                    jDownloadFileChooser.setAcceptAllFileFilterUsed(false);
                    jDownloadFileChooser.resetChoosableFileFilters();
                    jDownloadFileChooser.addChoosableFileFilter(new PayPerUseFileFilter());
                    // Proposes the database file name from the last Refresh; before any Refresh
                    // this is the empty string.
                    jDownloadFileChooser.setSelectedFile(new File(lastSavedFilename));

                    // If the dialog is cancelled, createTempFile is never called and nothing is
                    // written.
                    if (jDownloadFileChooser.showSaveDialog(jSaveFileFrame) == JFileChooser.APPROVE_OPTION) {
                        File databaseFile = jDownloadFileChooser.getSelectedFile();
                        // The downloaded content is written to a temporary file first and then
                        // moved to the chosen location.
                        Files.move(result.createTempFile().toPath(), databaseFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException ex) {
                    // I/O failures are only logged; the user sees no message.
                    Logger.getLogger(JPayPerUse.class.getName()).log(Level.SEVERE, null, ex);
                } finally {
                    jSaveFileFrame.dispose();
                }
            }
        }, JSONFile.class, "GetPPUDatabase");


    }

    /**
     * Both a user click and Refresh's programmatic change reach this handler.
     */
    private void jEnableCheckBoxItemStateChanged(ItemEvent evt) {
        jEnableCheckBoxStateChangedAction();
    }

    private void jEnableCheckBoxActionPerformed(ActionEvent evt) {
    }

    // Variables declaration
    private JPanel jConfigPanel;
    private JTextField jDatabaseTextField;
    /**
     * Filled in by validationManager.addField; shows messages for jDatabaseTextField.
     */
    private JLabel jDatabaseValidationLabel;
    private JLabel jDescLabel1;
    private JComboBox<String> jDetailsComboBox;
    private JButton jDownloadButton;
    /**
     * Reused for every download.
     */
    private JFileChooser jDownloadFileChooser;
    private JCheckBox jEnableCheckBox;
    private JButton jRefreshButton;
    private JButton jSaveButton;
    private JLabel jUsageDatabaseLabel;
    private JLabel jUsageDetailsLabel;
    private JLabel jUsageWriteIntervalLabel;
    private JTextField jWriteIntervalTextField;
    /**
     * Filled in by validationManager.addField; shows messages for jWriteIntervalTextField.
     */
    private JLabel jWriteIntervalValidationLabel;
    /**
     * Set by Refresh and used as the default selection in the download dialog.
     */
    private String lastSavedFilename = "";
    /**
     * Holds both registered fields; isValid checks them together.
     */
    private ValidationManager validationManager = new ValidationManager();

    /**
     * Requests the three USAGE_* keys asynchronously and updates the form in the callback.
     */
    @Override
    public void Refresh() {

        JSONRequest.get(new JSONRequester<ConfigSettings>() {
            @Override
            public void processResult(ConfigSettings result) {
                // Recording counts as enabled exactly when the USAGE_DATABASE key exists on the
                // server.
                jEnableCheckBox.setSelected(result.isKeyPresent("USAGE_DATABASE"));

                // When recording is disabled, the fields keep whatever text they had before.
                if (jEnableCheckBox.isSelected()) {
                    jDatabaseTextField.setText(result.getSingleResult("USAGE_DATABASE"));
                    lastSavedFilename = result.getSingleResult("USAGE_DATABASE");

                    // A missing USAGE_LEVEL falls back to "Normal".
                    jDetailsComboBox.setSelectedItem(result.isKeyPresent("USAGE_LEVEL") ? ConfigSettings.translateSavedValueToUsageFormat(result.getSingleResult("USAGE_LEVEL")) : "Normal");

                    // A missing USAGE_WRITE_INTERVAL falls back to 1000.
                    jWriteIntervalTextField.
                            setText(result.isKeyPresent("USAGE_WRITE_INTERVAL") ? result.getSingleResult("USAGE_WRITE_INTERVAL") : String.valueOf(1000));
                }
                // Called explicitly because setSelected fires no item event when the state does
                // not change, and the form must still be brought into line.
                jEnableCheckBoxStateChangedAction();
            }
        }, ConfigSettings.class, "ReadSettings", "message=[\"USAGE_DATABASE\", \"USAGE_LEVEL\", \"USAGE_WRITE_INTERVAL\"]");
    }

    /**
     * Any Observable's notification triggers a refresh; the source is not checked.
     */
    @Override
    public void update(Observable o, Object arg) {
        Refresh();
    }

    /**
     * Keeps the configuration panel, its children and the Download button in step with the
     * checkbox. The Save and Refresh buttons stay enabled.
     */
    private void jEnableCheckBoxStateChangedAction() {

        boolean isEnabled = jEnableCheckBox.isSelected();
        // The result is discarded; only the call on the manager is wanted here.
        if (isEnabled)
            validationManager.isValid();

        /*Enabling or disabling panel parts*/
        jConfigPanel.setEnabled(isEnabled);
        jDownloadButton.setEnabled(isEnabled);

        // Disabling a Swing container does not disable its children, so each child of the panel,
        // labels included, is set one by one.
        for (Component component : jConfigPanel.getComponents())
            component.setEnabled(isEnabled);
    }

    /**
     * Checks, in order: the field is not empty, it is numeric, and it is a whole number from 1 to
     * Integer.MAX_VALUE. Each failure adds one message.
     */
    private AbstractComponentValidator getWriteIntervalFieldValidator() {
        return new AbstractComponentValidator() {
            @Override
            public List<String> validate(String fieldValue) {
                List<String> messages = new ArrayList<>();

                Integer intValue = null;
                // Empty input stops here, before the numeric and range checks.
                if (!ValidationUtils.hasMinimumLength(fieldValue, 1)) {
                    messages.add(ApplicationResourcesBundle.getText("tab.payPerUse.validation.writeInterval.empty"));
                } else if (!ValidationUtils.isNumeric(fieldValue)) {
                    messages.add(
                            ApplicationResourcesBundle.getText("tab.payPerUse.validation.writeInterval.numeric"));
                } else if (ValidationUtils.hasMaximumLength(fieldValue, 10) &&
                        ((fieldValue.length() < 10) ||
                                (fieldValue.charAt(0) <= (String.valueOf(Integer.MAX_VALUE)).charAt(0) &&
                                        (fieldValue.charAt(0) != (String.valueOf(Integer.MAX_VALUE)).charAt(0)
                                                || fieldValue.charAt(1) <= (String.valueOf(Integer.MAX_VALUE)).charAt(1)))
                        )) {
                    // Reached only for values of at most 10 characters. A 10-character value must
                    // also start with a digit no larger than '2', and if it starts with '2', its
                    // second digit must be no larger than '1'. For example, 2147483647 and
                    // 0000000001 get here, while 2200000000 and 3000000000 go to the final else.
                    try {
                        // Values such as 0 or 0000000000 parse to 0 and get the range message;
                        // 0000000001 parses to 1 and passes.
                        if ((intValue = Integer.valueOf(fieldValue)) < 1 || intValue > Integer.MAX_VALUE) {
                            messages.add(
                                    ApplicationResourcesBundle.getText("tab.payPerUse.validation.writeInterval.range", 1, Integer.MAX_VALUE));
                        }
                    } catch (NumberFormatException ex) {
                        // the leading-digit check lets some values above the int range through
                        messages.add(
                                ApplicationResourcesBundle.getText("tab.payPerUse.validation.writeInterval.range", 1, Integer.MAX_VALUE));
                    }
                } else {
                    // Longer than 10 characters, or 10 characters beginning above "21"; these are
                    // out of the int range.
                    messages.add(
                            ApplicationResourcesBundle.getText("tab.payPerUse.validation.writeInterval.range", 1, Integer.MAX_VALUE));
                }
                // An empty list means the value was accepted.
                return messages;
            }
        };
    }
}

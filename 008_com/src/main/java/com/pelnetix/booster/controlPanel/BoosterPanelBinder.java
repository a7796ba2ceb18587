/*
 * Connects a BoosterPanel to the ControlBoard held by a BoosterController. The constructor fills
 * the fixed fields, wraps the panel's components in binder and validator objects, registers
 * listeners, and then copies the board's current state into the form. Board state flows into the
 * form through applyBoosterState, which runs on Reload, at the end of construction, and on the
 * event thread after each controller state notification. Edits flow to the board only on Submit,
 * which compares each form value with the board, validates the retry numbers and calls the board's
 * setters for whatever differs. Both the mode combo's selection listener and applyBoosterState
 * route through updateRetryFields, which enables the retry inputs only for SHUTDOWN_RETRY.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;

import com.pelnetix.booster.device.ControlBoard;
import com.pelnetix.booster.link.FaultMessage.FaultAction;
import com.pelnetix.booster.ui.CheckIconBinding;
import com.pelnetix.booster.ui.ComboBoxBinder;
import com.pelnetix.booster.ui.MaxLengthFilter;
import com.pelnetix.booster.ui.TextInputBase;
import com.pelnetix.booster.ui.ValidatedNumericField;

public final class BoosterPanelBinder {

    private final BoosterPanel panel;

    /**
     * Package-private. Every use reads model.getBooster() at that moment, so listeners act on
     * whatever board the controller holds when they run.
     */
    BoosterController model;

    private BoosterNameBinder boosterNameBinder;

    private ComboBoxBinder oscillationModeBinder;

    private CheckIconBinding label700MhzBinder;
    
    private CheckIconBinding label800MhzBinder;
    
    private CheckIconBinding uhfLabelBinder;
    
    /**
     * Checks the interval text against 0 to 32767, the range that survives the cast to short on
     * Submit.
     */
    private ShortFieldValidator retryIntervalBinder;

    /**
     * Checks the limit text against 0 to 127, the range that survives the cast to byte on Submit.
     */
    private ByteFieldValidator retryLimitBinder;
    
    final class ByteFieldValidator extends ValidatedNumericField {

        public ByteFieldValidator(JTextField field) {
            super(field);
        }

        /* (non-Javadoc)
         * @see com.pelnetix.booster.ui.ValidatedNumericField#isValid(javax.swing.JComponent)
         */
        @Override
        protected boolean isValid(JComponent component) {
            try{
                // Parses the text reported by the base class, not the component argument. For
                // example, "200" parses but fails the maximum check with "Entered value 200 is
                // greater than maximum value of 127".
                int number = Integer.parseInt(getText());
                if ( number < 0){
                    setErrorMessage(String.format("Entered value %1$d is less than minimum value of %2$d", 
                            number, 
                            0));
                    return false;
                }
                if ( number > Byte.MAX_VALUE){
                    setErrorMessage(String.format("Entered value %1$d is greater than maximum value of %2$d", 
                            number, 
                            Byte.MAX_VALUE));
                    return false;
                }
            }
            catch(Exception e){
                // Any exception, including a parse failure on "", "abc" or a number beyond int
                // range, marks the input invalid and uses the exception's own message.
                setErrorMessage(e.getMessage());
                return false;
            }
            return true;
        }

        /* (non-Javadoc)
         * @see com.pelnetix.booster.ui.ValidatedNumericField#refresh()
         */
        @Override
        protected void refresh() {
        }
        
        
        
    }
    
    /**
     * Same checks as the byte validator, but with an upper bound of Short.MAX_VALUE, 32767.
     */
    final class ShortFieldValidator extends ValidatedNumericField {

        public ShortFieldValidator(JTextField field) {
            super(field);
        }

        /* (non-Javadoc)
         * @see com.pelnetix.booster.ui.ValidatedNumericField#isValid(javax.swing.JComponent)
         */
        @Override
        protected boolean isValid(JComponent component) {
            try{
                int number = Integer.parseInt(getText());
                if ( number < 0){
                    setErrorMessage(String.format("Entered value %1$d is less than minimum value of %2$d", 
                            number, 
                            0));
                    return false;
                }
                // For example, 40000 fails here with "Entered value 40000 is greater than maximum
                // value of 32767".
                if ( number > Short.MAX_VALUE){
                    setErrorMessage(String.format("Entered value %1$d is greater than maximum value of %2$d", 
                            number, 
                            Short.MAX_VALUE));
                    return false;
                }
            }
            catch(Exception e){
                setErrorMessage(e.getMessage());
                return false;
            }
            return true;
        }

        /* (non-Javadoc)
         * @see com.pelnetix.booster.ui.ValidatedNumericField#refresh()
         */
        @Override
        protected void refresh() {
        }
        
        
        
    }


    /**
     * Instantiates a new booster panel binder.
     *
     * @param controller the controller
     * @param boosterPanel the booster panel
     */
    public BoosterPanelBinder(BoosterController controller, final BoosterPanel boosterPanel) {
        model = controller;
        panel = boosterPanel;

        panel.getClassBCheckBox().setSelected(controller.getBooster().isClassBEnabled());
        
        // These are the JVM's own properties, so the System Info block shows the runtime the panel
        // itself runs in.
        panel.getJavaVersionField().setText(System.getProperty("java.version"));
        panel.getJavaVendorField().setText(System.getProperty("java.vendor"));

        panel.getControlPanelRevisionField().setText(ControlPanel.getVersion());
        
        
        
        // The binders wrap the very components the panel laid out, which works because the panel's
        // getters return cached instances.
        label700MhzBinder = new CheckIconBinding(panel.get700MhzLabel());
        label800MhzBinder = new CheckIconBinding(panel.get800MhzLabel());
        uhfLabelBinder = new CheckIconBinding(panel.getUhfLabel());
        boosterNameBinder = new BoosterNameBinder(panel.getBoosterNameField());

        oscillationModeBinder = new ComboBoxBinder(panel.getOscillationModeCombo());
        // Items are every FaultAction constant in declaration order, set before the selection
        // listener is added.
        oscillationModeBinder.setItems(Arrays.asList(FaultAction.values()));
        // The listener calls updateRetryFields, which uses the retry validators created below.
        // applyBoosterState, the first code here to change the selection, runs only after those
        // validators exist.
        oscillationModeBinder.addSelectionListener(new StatusListener(){

            public void handleEvent( StatusEvent event) {
                
                // A selection that is not a FaultAction, including null, is ignored and leaves the
                // retry fields as they are.
                if (event.getValue() instanceof FaultAction) {
                    FaultAction action = (FaultAction) (event.getValue());
                    updateRetryFields(action);
                }
                
            }
            
        });
        retryIntervalBinder  = new ShortFieldValidator(panel.getRetryIntervalField());
        retryLimitBinder = new ByteFieldValidator(panel.getRetryLimitField());

        // Observer.update may run on whichever thread notified, so invokeLater moves the refresh
        // to the event thread. The board is fetched when the runnable runs, so each queued refresh
        // applies the state current at that time.
        controller.addStateObserver(new Observer() {

            /* (non-Javadoc)
             * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
             */
            @Override
            public void update(Observable o, Object arg) {
                SwingUtilities.invokeLater(new Runnable(){
                    
                    @Override
                    public void run() {
                        applyBoosterState(model.getBooster());
                    }
                    
                    
                });
            }

            

        });

        panel.getSubmitButton().addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                
                try{
                    // If the board's name is null, equals returns false and the field text is
                    // written; otherwise only a differing name is sent.
                    boolean nameChanged = !(panel.getBoosterNameField().getText().equals(model.getBooster().getSystemName()));
                    if (nameChanged) {
                        model.getBooster().setSystemName(panel.getBoosterNameField().getText());
                    }
                    
                    boolean oscillationChanged = false;
                    // When the board has no action yet, the selected action is always sent.
                    if (model.getBooster().getOscillationAction() == null)
                        oscillationChanged = true;
                    else {
                        // Actions are compared by toString. If the action is unchanged and
                        // SHUTDOWN_RETRY is selected, the retry numbers decide. For example, if
                        // the board has interval 30 and limit 5 and the user types 45, the
                        // interval differs and the change is sent.
                        oscillationChanged = !Objects.equals(panel.getOscillationModeCombo().getSelectedItem().toString(), 
                                                 model.getBooster().getOscillationAction().toString());
                        if (!oscillationChanged) {
                            if (panel.getOscillationModeCombo().getSelectedItem() == FaultAction.SHUTDOWN_RETRY) {
                                // Empty retry text is rejected before parsing with a clearer
                                // message; non-numeric text still throws from parseInt and is
                                // reported by the catch below.
                                if(retryLimitBinder.getText().isEmpty())
                                    throw new Exception("Entry required for Retry Limit.");
                                if (retryIntervalBinder.getText().isEmpty())
                                    throw new Exception("Entry required for Retry Interval.");
                                if (Integer.parseInt(retryIntervalBinder.getText()) != model.getBooster().getOscillationDelay())
                                    oscillationChanged = true;
                                else if (Integer.parseInt(retryLimitBinder.getText())!= model.getBooster().getOscillationRetryCount())
                                    oscillationChanged = true;
                            }
                        }
                            
                    }
                    if (oscillationChanged) {
                        FaultAction action = (FaultAction)panel.getOscillationModeCombo().getSelectedItem();
                        // For actions other than SHUTDOWN_RETRY, the board's current limit and
                        // interval are sent back unchanged.
                        byte limit = model.getBooster().getOscillationRetryCount();
                        short retry = model.getBooster().getOscillationDelay();

                        if (action == FaultAction.SHUTDOWN_RETRY) {
                                // Range checks run only here, and they make the casts below
                                // lossless. For example, 127 stays 127 as a byte, while 128 is
                                // rejected rather than wrapping to -128.
                                if (!retryLimitBinder.isInputValid()){
                                    throw new Exception(retryLimitBinder.getErrorMessage());
                                }
                                if (!retryIntervalBinder.isInputValid()) {
                                    throw new Exception(retryIntervalBinder.getErrorMessage());
                                }
                                limit = (byte)Integer.parseInt(retryLimitBinder.getText());
                                retry = (short)Integer.parseInt(retryIntervalBinder.getText());
                            }
                        
                        // A single call carries the action, limit and interval together.
                        model.getBooster().setOscillationAction(action, limit, retry);
                    }
                        
                    // This holds the box's selection state, not a change flag; the setter below
                    // runs only when the state differs from the board.
                    boolean classBChanged = panel.getClassBCheckBox().isSelected();
                    
                    if (model.getBooster().isClassBEnabled() != classBChanged) {
                        model.getBooster().setClassBEnabled(classBChanged);
                    }
                }
                catch(Exception ex){
                    // Steps run in the order name, oscillation, Class B. A failure stops the
                    // remaining steps, but setters already called are not undone.
                    JOptionPane.showMessageDialog(panel, ex.getMessage(), "Error updating booster", JOptionPane.ERROR_MESSAGE);
                }
                
            }
            
        });

        panel.getReloadButton().addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                // Overwrites every bound field from the board, discarding any edits not yet
                // submitted.
                applyBoosterState(model.getBooster());
            }
            
        });
        
        panel.getClassBCheckBox().setSelected(controller.getBooster().isClassBEnabled());
        // This is the first board-to-form copy, run on the constructing thread.
        applyBoosterState(controller.getBooster());
        // This listener fires only on user clicks. setSelected calls, from applyBoosterState or
        // this constructor, raise no action event, so loading a board with Class B on shows no
        // warning.
        panel.getClassBCheckBox().addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                AbstractButton source = (AbstractButton)e.getSource();
                
                // Only checking the box prompts; unchecking passes silently. Either change reaches
                // the board only on Submit.
                if (source.isSelected()) {
                   int selection = JOptionPane.showConfirmDialog(panel, "WARNING.  You have chosen to allow this booster to operate as a\n" +
                            "Class B booster.  You MUST register Class B signal boosters (as\n"+
                            "defined in 47 CFR 90.219) online at:\n"+
                            "http://www.fcc.gov/signal-booster/registration.\n\n"+
                            "Unauthorized use may result in significant forfeiture penalties,\n"+
                            "including penalties in excess of $100,000 for each continuing\n"+
                            "violation.\n\n"+
                            "To enable Class B operation press the OK button and then click the\n"+
                            "submit button.  To continue operation in Class A mode, press  the\n"+
                            "CANCEL button.",
                            "Starting Class B Operation",JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);

                   // Only OK keeps the box checked. CANCEL or closing the dialog clears it.
                   if (selection != JOptionPane.OK_OPTION) {
                       source.setSelected(false);
                   }
                }
            }

           
            
        });
        
    }

    /**
     * Apply booster state.
     *
     * @param board the board
     */
    private void applyBoosterState(ControlBoard board) {
        // Setting the combo may trigger the selection listener; the explicit updateRetryFields
        // call below refreshes the retry fields even when the selection did not change. Any
        // exception stops the remaining updates, so later fields keep their old values, and the
        // error is shown in a dialog with no parent window.
        try{
            boosterNameBinder.setText(board.getSystemName());
            oscillationModeBinder.setSelectedItem(board.getOscillationAction());
            panel.getSystemControllerRevisionField().setText(board.getSystemId());
            
            label700MhzBinder.setChecked(board.hasClassA());
            label800MhzBinder.setChecked(board.hasClassB());
            uhfLabelBinder.setChecked(board.hasClassC());
            
             // updateRetryFields takes the retry values from model.getBooster() rather than from
             // board; every caller here passes that same board.
             updateRetryFields(board.getOscillationAction());
             
             panel.getClassBCheckBox().setSelected(board.isClassBEnabled());
        }
        catch(Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Error reading booster", JOptionPane.ERROR_MESSAGE);
        }
        
    }
    
    /**
     * Update retry fields.
     *
     * @param action the action
     */
    private void updateRetryFields(FaultAction action) {
        // Only SHUTDOWN_RETRY enables the five retry components; any other action, including null,
        // disables them.
        boolean en = action == FaultAction.SHUTDOWN_RETRY;
        // retry interval 
        panel.getRetryIntervalLabel().setEnabled(en);
        panel.getRetryIntervalField().setEnabled(en);
        // The texts are reloaded from the board even while the fields are disabled, so switching
        // away from SHUTDOWN_RETRY and back discards typed values and shows the stored ones.
        retryIntervalBinder.setText(Short.toString(model.getBooster().getOscillationDelay()));
        panel.getSecondsLabel().setEnabled(en);

        // retry limit
        panel.getRetryLimitLabel().setEnabled(en);
        retryLimitBinder.setText(Byte.toString(model.getBooster().getOscillationRetryCount()));
        panel.getRetryLimitField().setEnabled(en);
        
    }

    
    /**
     * Accepts any text; length is limited instead by the MaxLengthFilter installed on the field's
     * document.
     */
    final class BoosterNameBinder extends TextInputBase{

        public BoosterNameBinder(JTextField field) {
            super(field);
            // JTextField's default document is a PlainDocument, which is an AbstractDocument, so
            // the cast holds unless the document was replaced with another kind.
            AbstractDocument doc = (AbstractDocument)field.getDocument();
            doc.setDocumentFilter(new MaxLengthFilter()); 
        }

        /* (non-Javadoc)
         * @see com.pelnetix.booster.ui.TextInputBase#refresh()
         */
        @Override
        protected void refresh() {
        }

        @Override
        protected boolean isValid(JComponent component) {
            // Always valid, because the document filter keeps over-long input from being entered
            // at all.
            return true;
        }
        
        
    }
}

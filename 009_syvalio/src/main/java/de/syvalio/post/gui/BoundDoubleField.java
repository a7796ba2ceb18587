/*
 * Text field kept in sync both ways with a JavaFX DoubleProperty: verified input is written to the
 * property, and property changes rewrite the text unless the field has focus, so typing is not
 * overwritten.
 */
package de.syvalio.post.gui;

import de.syvalio.post.gui.verifier.NumberVerifier;

import javafx.beans.property.DoubleProperty;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class BoundDoubleField extends JTextField {
    private final NumberVerifier verifier;
    /**
     * Starts at Double.MAX_VALUE, so the first successful verification almost always pushes its
     * value; after that only changed values are written.
     */
    private double oldValue = Double.MAX_VALUE;

    public BoundDoubleField(DoubleProperty property,double min, double max) {
        this(property, min, max, true);
    }

    public BoundDoubleField(DoubleProperty property, double min, double max, boolean enabled) {
        this.verifier = new NumberVerifier(this, min, max){

            @Override
            public boolean verify(JComponent input) {
                boolean verify = super.verify(input);
                double value = getValue();
                if(verify && value != BoundDoubleField.this.oldValue){
                    property.set(value);
                    BoundDoubleField.this.oldValue = value;
                }
                return verify;
            }
        };
        setEnabled(enabled);
        // Show the current value right away, whether it is valid or not
        setText(verifier.getFormat().format(property.get()));
        // Registered after the initial setText, so the document listener does not see that first
        // text.
        setInputVerifier(verifier);
        getDocument().addDocumentListener(verifier);
        property.addListener((observable, oldVal, newVal) -> {
            if(!hasFocus()){
                setText(verifier.getFormat().format(newVal.doubleValue()));
            }
        });
    }
}

/*
 * A document listener marks the field dirty on each insert or removal unless suppression is on.
 * The Enter and focus-loss handlers call refresh only when the field is dirty and then clear the
 * flag. setText turns suppression on around its write, so programmatic text never marks the field.
 */
package com.pelnetix.booster.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text field input that reports a change after focus is lost or the enter key is pressed, if the
 * text was edited since the last report.
 */
public abstract class TextInputBase extends BoundComponent {

    /**
     * Dirty flag.
     */
    private boolean dirty = false;

    /**
     * Document listener.
     */
    final class DocumentWatcher implements DocumentListener {

        DocumentWatcher() {

        }

        /**
         * Attribute-only changes do not alter the text, so they are ignored.
         */
        @Override
        public final void changedUpdate(final DocumentEvent event) {

        }

        @Override
        public final void insertUpdate(final DocumentEvent event) {
            this.notifyChange();
        }

        @Override
        public final void removeUpdate(final DocumentEvent event) {
            this.notifyChange();
        }

        private void notifyChange() {

            if (!TextInputBase.this.isSuppressed()) {

                TextInputBase.this.dirty = true;
            }

        }
    }

    /**
     * Constructor.
     *
     * @param textField Text field component.
     */
    public TextInputBase(final JTextField textField) {
        super(textField);

        // Listeners are attached in the constructor, so every instance tracks edits from the
        // start.
        this.getTextField().getDocument().addDocumentListener(new DocumentWatcher());

        this.getTextField().addActionListener(new ActionListener() {

            @Override
            public final void actionPerformed(final ActionEvent event) {

                if (TextInputBase.this.dirty) {
                    TextInputBase.this.refresh();
                }

                // Clearing the flag after refresh means that typing "5", pressing Enter and then
                // leaving the field triggers refresh once, not twice.
                TextInputBase.this.dirty = false;
            }
        });

        this.getTextField().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(final FocusEvent event) {

                // Ignore.
            }

            @Override
            public final void focusLost(final FocusEvent event) {

                if (TextInputBase.this.dirty) {
                    TextInputBase.this.refresh();
                }

                TextInputBase.this.dirty = false;
            }
        });
    }


    public final JTextField getTextField() {
        return (JTextField) this.component;
    }

    /**
     * Sets text.
     */
    public final void setText(final String value) {

        // JTextField.setText removes the old text and inserts the new text, and both events fall
        // inside this suppressed span.
        this.setSuppressed(true);

        this.getTextField().setText(value);

        this.setSuppressed(false);
    }

    /**
     * Get text.
     */
    public final String getText() {
        return this.getTextField().getText();
    }
}

package de.syvalio.gui.validator;

import de.syvalio.gui.FormattedField;
import de.syvalio.gui.JTranslatedLabel;
import de.syvalio.gui.util.ImageLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nullable;
import org.slf4j.LoggerFactory;

/**
 * AbstractValidator allows to change the color of text field and show a help text in case
 * of an invalid value.
 * <p>
 * Extending classes need to implement {@link #validationCriteria(javax.swing.JComponent)} to define their
 * validation behaviour
 *
 */
public abstract class AbstractValidator extends InputVerifier implements KeyListener, ComponentListener, Validatable {
	private static final Color COLOR = new Color(243, 255, 159);
	protected String translationKey;
	private final ValidationListenerHandler handler = new ValidationListenerHandler();
	private boolean validated = true;
	@Nullable
	private JDialog popup;

	private final JTranslatedLabel messageLabel;
	private final JTextField textField;
	private String origText;
	private boolean editorEnabled;
	private boolean showPopup = true;

	/**
	 * Creates an abstract validator.
	 * <p>
	 * If the owner implements {@link de.syvalio.gui.validator.ValidationListener} it is registered as
	 * listener of this validator.
	 *
	 * @param owner     an {@link Dialog} or a {@link Frame} that is used as parent to display any error
	 *                  messages
	 * @param component a {@link JComponent} extending {@link JTextField}
	 * @param key       the translation key to define the error message
	 * @param origText  the original text to enable an 'undo' feature with <kbd>ESCAPE</kbd> key; use
	 *                  {@code null} to consume the current text as original text
	 */
	public AbstractValidator(final Window owner, final JTextField component, final String key,
							 @Nullable final String origText) {
		// Registers this validator as key, focus and component listener on the field. The owner
		// becomes a validation listener only if it implements ValidationListener.
		this.textField = component;
		this.translationKey = key;
		// With null, the field text at construction time becomes the Escape undo text.
		if (origText == null) {
			this.origText = component.getText(); //NOSONAR
		} else {
			this.origText = origText;
		}
		final ImageIcon icon = ImageLoader.loadIcon("/de/syvalio/gui/error_16.png");
		messageLabel = new JTranslatedLabel(key, icon);

		if (owner instanceof ValidationListener) {
			addValidationListener((ValidationListener) owner);
		}
		component.addKeyListener(this);
		component.addFocusListener(new FocusGainedAdapter());
		component.addComponentListener(this);
	}

	/**
	 * Extracts the text from the component.
	 *
	 * @param component the component
	 * @return the text
	 */
	protected String getText(final JComponent component) {
		if (component instanceof JTextComponent) {
			return ((JTextComponent) component).getText();
		}
		if (component instanceof JLabel) {
			return ((JLabel) component).getText();
		}
		if (component instanceof JButton) {
			return ((JButton) component).getText();
		}
		return "";
	}

	/**
	 * Defines the criteria that allows a verification.
	 *
	 * @param component the component
	 * @return {@code true} if the component is valid
	 */
	protected abstract boolean validationCriteria(JComponent component);

	@Override
	public boolean verify(final JComponent input) {
		// An invisible component always counts as valid, so hidden fields never block a form.
		final boolean valid = !input.isVisible() || validationCriteria(input);
		// Listeners hear only real changes, not every verify call.
		if (valid != validated) {
			validated = valid;
			handler.fireValidationChanged(validated);
		}

		if (!valid) {
			input.setBackground(Color.PINK);
			// The popup is built once, on the first invalid result. After dispose it stays
			// referenced, so later calls show it again instead of rebuilding it.
			if (popup == null) {
				if (showPopup(input)) {
					Component root = SwingUtilities.getRoot(input);
					// for an applet use its parent container as popup owner
					if (root != null && "Applet".equals(root.getClass().getSimpleName())) {
						root = root.getParent();
					}
					// A popup is built only when the owner is a visible Frame or Dialog. Any other
					// window root just logs, and the field is only coloured.
					if (root instanceof Frame || root instanceof Dialog) {
						if (((Component) root).isVisible()) {
							popup = new JDialog((Window) root);
							// Moves the popup along with the window, and disposes it when the
							// window is hidden.
							root.addComponentListener(new MyComponentListener());
							popup.getContentPane().setLayout(new FlowLayout());
							popup.setUndecorated(true);
							popup.getContentPane().setBackground(COLOR);
							popup.getContentPane().add(messageLabel);
							popup.setFocusableWindowState(false);
						}
					} else if (root != null) {
						try {
							// Thrown and caught only so that the log entry carries a stack trace.
							throw new Exception();
						} catch (final Exception e) { //NOSONAR
							LoggerFactory.getLogger(AbstractValidator.class).error("root is not a dialog or " +
									"frame: " + root.getName(), e);
						}
					}
				}
			}
			resizeAndPack(input);
		} else {
			input.setBackground(Color.WHITE);
		}
		if (popup != null) {
			// Shown only while invalid and showPopup(input) allows it; otherwise disposed but kept
			// for reuse.
			final boolean visible = !valid && showPopup(input);
			popup.setVisible(visible);
			if (!visible) {
				popup.dispose();
			}
		}
		return valid;
	}

	private boolean showPopup(final JComponent component) {
		// Only a FormattedField with a non-null value gets a popup. An empty field turns pink
		// without one.
		return showPopup && component instanceof FormattedField && ((FormattedField) component).getValue() != null;
	}

	private void resizeAndPack(final JComponent input) {
		if (popup != null) {
			// With size 0, setLocationRelativeTo puts the popup's corner at the field's centre.
			// Moving it by half the field size lands it at the field's lower-left corner. Example:
			// field at (100,200) sized 80x20 has centre (140,210), so the popup goes to (100,220).
			popup.setSize(0, 0);
			popup.setLocationRelativeTo(input);
			final Point loc = popup.getLocation();
			final Dimension size = input.getSize();
			popup.setLocation(loc.x - size.width / 2, loc.y + size.height / 2);
			popup.pack();
		}
	}

	/**
	 * Sets a new verification message
	 *
	 * @param message the new message
	 */
	public void setMessage(final String message) {
		messageLabel.setText(message);
	}

	/**
	 * Resets the text field to the original text.
	 *
	 * @see #setOriginalText(String)
	 */
	protected void resetText() {
		textField.setText(origText);
	}

	/**
	 * Sets the original text that was shown in the text field.
	 *
	 * @param origText the original text
	 */
	public void setOriginalText(final String origText) {
		this.origText = origText;
	}

	@Override
	public void keyPressed(final KeyEvent ke) {
		// Verifying after the reset makes colour and popup match the restored text.
		if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			resetText();
			verify(textField);
		}
	}

	@Override
	public void keyTyped(final KeyEvent ke) {
		//nothing to do
	}

	@Override
	public void keyReleased(final KeyEvent ke) {
		// Verifies on every key release so the colour follows typing. Enter then fires the field's
		// action listeners.
		verify(textField);
		if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
			textField.postActionEvent();
		}
	}

	@Override
	public void addValidationListener(final ValidationListener listener) {
		handler.addValidationListener(listener);
	}

	@Override
	public void removeValidationListener(final ValidationListener listener) {
		handler.removeValidationListener(listener);
	}

	/**
	 * Sets the editor's state to enabled/disabled and verifies the text field again.
	 *
	 * @param enabled {@code true} or {@code false}
	 */
	public void setEditorEnabled(final boolean enabled) {
		this.editorEnabled = enabled;
		verify(textField);
	}

	/**
	 * Returns if the editor is enabled.
	 *
	 * @return {@code true} or {@code false}
	 */
	public boolean isEditorEnabled() {
		return editorEnabled;
	}

	/**
	 * Turns the warning popup on/off.
	 *
	 * @param enabled {@code true} or {@code false}
	 */
	public void enablePopup(final boolean enabled) {
		this.showPopup = enabled;
		// Re-verifies only if a popup already exists. Turning the popup off takes effect on the
		// next verify.
		if (popup != null && enabled) {
			verify(textField);
		}
	}

	// listen to window move and resize
	private class MyComponentListener implements ComponentListener {
		@Override
		public void componentHidden(final ComponentEvent ce) {
			if (popup != null) {
				popup.dispose();
			}
		}

		@Override
		public void componentMoved(final ComponentEvent ce) {
			resizeAndPack(textField);
		}

		@Override
		public void componentResized(final ComponentEvent ce) {
			resizeAndPack(textField);
		}

		@Override
		public void componentShown(final ComponentEvent ce) {
			// Repositions first so that a popup shown by verify sits at the current place.
			resizeAndPack(textField);
			verify(textField);
		}
	}

	@Override
	public void componentResized(final ComponentEvent ce) {
		// nothing
	}

	@Override
	public void componentMoved(final ComponentEvent ce) {
		// nothing
	}

	@Override
	public void componentShown(final ComponentEvent ce) {
		resizeAndPack(textField);
		verify(textField);
	}

	@Override
	public void componentHidden(final ComponentEvent ce) {
		// A hidden field must not leave its popup on screen.
		if (popup != null) {
			popup.dispose();
		}
	}

	// focus listener
	private class FocusGainedAdapter extends FocusAdapter {
		@Override
		public void focusGained(final FocusEvent fe) {
			verify(textField);
		}
	}

	@Override
	public boolean isValidated() {
		return validated;
	}
}

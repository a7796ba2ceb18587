/*
 * Shows a button that paints its whole area in one color and opens a modal color chooser when
 * clicked. The color lives in a JavaFX ObjectProperty, and a listener copies every new value into
 * the Swing background that paintComponent fills. A confirmed color that differs from the old one
 * is written to the property and announced as a "color" property change. The button also acts as
 * an Icon that reports the button's own size and draws nothing.
 */
package de.syvalio.gui;

import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.util.GuiUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.Serializable;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.colorchooser.ColorChooserComponentFactory;

public class JColorButton extends JTranslatedButton implements Icon {
    private static final long serialVersionUID = -1371926306771275897L;
    /**
     * One chooser is shared by every button; each click resets its color and preview panel before
     * showing it, so no earlier state carries over.
     */
    private static final JColorChooser CHOOSER = new JColorChooser();
    /**
     * Non-empty placeholder text; JTranslatedButton treats it as a translation key, and
     * paintComponent never draws it.
     */
    private static final String DEFAULT_TEXT = " ";
    private ActionListener colorListener;

    private final ObjectProperty<Color> color = new SimpleObjectProperty<>();

    public JColorButton() {
        this(null, null);
    }

    public JColorButton(Color color) {
        this(null, color);
    }

    public JColorButton(Icon icon) {
        this(icon, null);
    }

    public JColorButton(Action action) {
        super(action);
        super.setText(DEFAULT_TEXT);
        init();
        // Only changes after registration reach the background, so this Action-based button keeps
        // the look-and-feel background until setColor is called.
        this.color.addListener((observable, oldValue, newValue) -> super.setBackground(newValue));
    }

    public JColorButton(Icon icon, Color color) {
        super(DEFAULT_TEXT, icon);
        init();

        this.color.addListener((observable, oldValue, newValue) -> super.setBackground(newValue));

        // A null color leaves the property null and the background at its default.
        if (color != null) {
            setColor(color);
        }
    }

    private void init() {
        // Kept in a field so that close can remove this exact listener again.
        colorListener = new ColorListener(this);
        super.setName("colorButton");
        addActionListener(colorListener);
    }

    @Override
    public void paintComponent(Graphics g) {
        // Replaces the normal button painting entirely, so no text, border or pressed state is
        // drawn, only the background color.
        g.setColor(getBackground());
        g.fillRect(0, 0, getSize().width, getSize().height);
    }

    public final void setColor(Color newColor) {
        color.set(newColor);
    }

    public ObjectProperty<Color> colorProperty() {
        return color;
    }

    public Color getColor() {
        return color.get();
    }

    /**
     * After this, clicks no longer open the chooser.
     */
    public void close() {
        removeActionListener(colorListener);
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {}

    @Override
    public int getIconWidth() {
        return getSize().width;
    }

    @Override
    public int getIconHeight() {
        return getSize().height;
    }

    private class ColorListener implements ActionListener {
        private final Component component;

        ColorListener(Component component) {
            this.component = component;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // May be null when no color was ever set.
            Color initialColor = color.get();

            CHOOSER.setColor(initialColor);
            CHOOSER.setPreviewPanel(ColorChooserComponentFactory.getPreviewPanel());
            // The tracker is the OK listener, and the cancel listener is null, so on Cancel or
            // closing the window its color stays null.
            ColorTracker ok = new ColorTracker(CHOOSER);
            JDialog dialog = JColorChooser.createDialog(component, Translator.translate("color.choose"), true, CHOOSER, ok, null);
            // createDialog builds a new dialog on each click; disposing it when hidden releases
            // it.
            dialog.addComponentListener(new DisposeOnClose());
            GuiUtil.adjustScreen(GuiUtil.getMonitorNumber(component), dialog);
            dialog.setVisible(true); // blocks until user brings dialog down...

            Color newColor = ok.getColor();
            // Cancel, or choosing the same color again, leaves the property unchanged and fires
            // nothing.
            if ((newColor != null) && !newColor.equals(initialColor)) {
                color.set(newColor);
                // Setting the property has already changed the background through the listener;
                // this notifies Swing PropertyChangeListeners registered on "color".
                JColorButton.this.firePropertyChange("color", initialColor, newColor);
            }
        }
    }

    /**
     * Disposes the window as soon as it is hidden.
     */
    static class DisposeOnClose extends ComponentAdapter implements Serializable {
        private static final long serialVersionUID = 6429004759158669885L;
        @Override
        public void componentHidden(ComponentEvent e) {
            ((Window)e.getComponent()).dispose();
        }
    }

    /**
     * Captures the chooser's color only when OK is pressed; a new tracker is made per click, so
     * null means "not confirmed".
     */
    static class ColorTracker implements ActionListener, Serializable {
        private static final long serialVersionUID = 7948366916988314947L;
        private final JColorChooser chooser;
        Color color;

        ColorTracker(JColorChooser c) {
            this.chooser = c;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            color = chooser.getColor();
        }

        Color getColor() {
            return color;
        }
    }
}

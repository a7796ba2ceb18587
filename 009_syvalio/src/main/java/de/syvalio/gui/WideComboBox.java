package de.syvalio.gui;

import de.syvalio.gui.ext.BoundsPopupMenuListener;
import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

@SuppressWarnings({"CanBeFinal", "unused"})
public class WideComboBox<E> extends JComboBox<E> implements LocaleListener {
    private static final long serialVersionUID = 1462075062211068732L;
    // Not final because setWide switches modes at run time.
    private boolean isWide;
    // Fixed prototype for the narrow mode; null means the first item is used instead.
    private final E prototypeDisplayValue;
    private BoundsPopupMenuListener listener;

    /**
     * @see JComboBox#JComboBox()
     * @see #WideComboBox(boolean)
     */
    public WideComboBox() {
        this(true);
    }

    /**
     * @param isWide whether combobox dynamically resizes to fit its widest items.
     *
     * @see javax.swing.JComboBox#JComboBox()
     */
    public WideComboBox(boolean isWide) {
        this.isWide = isWide;
        this.prototypeDisplayValue = null;
        init();
    }

    /**
     * @see JComboBox#JComboBox(E[])
     * @see #WideComboBox(E[], boolean)
     */
    public WideComboBox(E[] items) {
        this(items, true);
    }

    /**
     * @param isWide whether combobox dynamically resizes to fit its widest items.
     *
     * @see javax.swing.JComboBox#JComboBox()
     * @see #WideComboBox(E[], boolean, E)
     */
    public WideComboBox(E[] items, boolean isWide) {
        this(items, isWide, null);
    }

    /**
     * @param isWide                whether combobox dynamically resizes to fit its widest items.
     * @param prototypeDisplayValue value to set the prototypeDisplayValue property to, if not dynamically resized at a
     *                              later time.
     *
     * @see JComboBox#JComboBox(E[])
     * @see #setPrototypeDisplayValue(Object)
     */
    public WideComboBox(E[] items, boolean isWide, E prototypeDisplayValue) {
        super(items);
        this.isWide = isWide;
        this.prototypeDisplayValue = prototypeDisplayValue;
        // Runs after isWide and the prototype are assigned, because updateSize reads both.
        init();
    }

    /**
     * @see JComboBox#JComboBox(Vector)
     * @see #WideComboBox(Vector, boolean)
     */
    public WideComboBox(Vector<E> items) {
        this(items, true);
    }

    /**
     * @param isWide whether combobox dynamically resizes to fit its widest items.
     *
     * @see JComboBox#JComboBox(Vector)
     * @see #WideComboBox(Vector, boolean, E)
     */
    public WideComboBox(Vector<E> items, boolean isWide) {
        this(items, isWide, null);
    }

    /**
     * @param isWide                whether combobox dynamically resizes to fit its widest items.
     * @param prototypeDisplayValue value to set the prototypeDisplayValue property to, if not dynamically resized at a
     *                              later time.
     *
     * @see JComboBox#JComboBox(Vector)
     * @see #setPrototypeDisplayValue(Object)
     */
    public WideComboBox(Vector<E> items, boolean isWide, E prototypeDisplayValue) {
        super(items);
        this.isWide = isWide;
        this.prototypeDisplayValue = prototypeDisplayValue;
        init();
    }

    /**
     * @see JComboBox#JComboBox(ComboBoxModel)
     * @see #WideComboBox(ComboBoxModel, boolean)
     */
    public WideComboBox(ComboBoxModel<E> aModel) {
        this(aModel, true);
    }

    /**
     * @param isWide whether combobox dynamically resizes to fit its widest items.
     *
     * @see JComboBox#JComboBox(ComboBoxModel)
     * @see #WideComboBox(ComboBoxModel, boolean, E)
     */
    public WideComboBox(ComboBoxModel<E> aModel, boolean isWide) {
        this(aModel, isWide, null);
    }

    /**
     * @param isWide                whether combobox dynamically resizes to fit its widest items.
     * @param prototypeDisplayValue value to set the prototypeDisplayValue property to, if not dynamically resized at a
     *                              later time.
     *
     * @see JComboBox#JComboBox(ComboBoxModel)
     * @see #setPrototypeDisplayValue(Object)
     */
    public WideComboBox(ComboBoxModel<E> aModel, boolean isWide, E prototypeDisplayValue) {
        super(aModel);
        this.isWide = isWide;
        this.prototypeDisplayValue = prototypeDisplayValue;
        init();
    }

    /**
     * @return whether combobox dynamically resizes to fit its widest items.
     */
    public boolean isWide() {
        return isWide;
    }

    /**
     * @param isWide whether combobox dynamically resizes to fit its widest items.
     */
    public void setWide(boolean isWide) {
        this.isWide = isWide;
        // Resizes at once for the new mode.
        updateSize();
    }

    private void init() {
        // Sizing is redone on the Swing event thread after each locale change, so the prototype
        // follows the item texts under the new locale.
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
        updateSize();
    }

    /**
     * Updates the size of the component depending on {@link #isWide}
     */
    private void updateSize() {
        if (!isWide) {
            // The popup listener is replaced rather than added again, so repeated calls leave only
            // one registered.
            if (listener != null) {
                removePopupMenuListener(listener);
            }
            listener = new BoundsPopupMenuListener(true, false);
            addPopupMenuListener(listener);
            // With an empty model and no explicit prototype, the current prototype is left
            // unchanged.
            if (prototypeDisplayValue == null) {
                if (dataModel.getSize() > 0) {
                    setPrototypeDisplayValue(getItemAt(0));
                }
            } else {
                setPrototypeDisplayValue(prototypeDisplayValue);
            }
        }
        if (isWide) {
            // use the item with the longest text as prototype so the box resizes to fit it
            ComboBoxModel<E> model = getModel();
            // Ties keep the earliest item. With an empty model, max stays null and the prototype
            // is set to null.
            Object max = null;
            for (int ii = 0; ii < model.getSize(); ii++) {
                Object current = model.getElementAt(ii);
                if (max == null || current.toString().length() > max.toString().length()) {
                    max = current;
                }
            }
            // The unchecked cast holds because max was taken from this model.
            setPrototypeDisplayValue((E) max);
        }
    }

    @Override
    public void localeChanged(Locale oldLocale, Locale newLocale) {
        updateSize();
    }
}

/*
 * Shows a tabbed pane whose tab titles come from translation keys and are translated again
 * whenever the locale changes. addTab keeps a map from tab position to a holder of the key and
 * component, remove shifts the positions of later entries down, and localeChanged rewrites the
 * title at each recorded position. The map stays in step with the tabs only while tabs are added
 * and removed through these overrides.
 */
package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.Translator;

import java.awt.Component;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class JTranslatedTabbedPane extends JTabbedPane implements LocaleListener {
    private static final long serialVersionUID = -1173921969799725883L;
    /**
     * Keys are current tab positions, and each must match the tab the holder was created for.
     */
    private final Map<Integer, TabHolder> tabs = new HashMap<>(4, 1f);

    public JTranslatedTabbedPane() {
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    }

    @Override
    public void localeChanged(Locale oldValue, Locale newValue) {
        for (Map.Entry<Integer, TabHolder> entry : tabs.entrySet()) {
            // Titles are set by index, so a stale position would retitle the wrong tab.
            setTitleAt(entry.getKey(), entry.getValue().translate());
        }
    }

    @Override
    public void addTab(String nameformat, Component contentPanel) {
        addTab(nameformat, null, contentPanel);
    }

    @Override
    public void addTab(String nameformat, Icon iconName, Component contentPane) {
        boolean found = false;
        TabHolder tabHolder = new TabHolder(nameformat, contentPane);
        // The title is the key's translation at the time the tab is added; the key itself is kept
        // in the holder for later locale changes.
        super.addTab(tabHolder.translate(), iconName, contentPane);
        for (int i = 0; i < getTabCount(); i++) {
            // Searches by equals and records the first match.
            if (contentPane.equals(getComponentAt(i))) {
                tabs.put(i, tabHolder);
                found = true;
                break;
            }
        }

        if (!found) {
            // At this point the tab is already in the pane but has no map entry.
            throw new IllegalStateException("could not find added component");
        }
    }

    @Override
    public void remove(Component component) {
        for (int i = 0; i < getTabCount(); i++) {
            if (component.equals(getComponentAt(i))) {
                // Example: with tabs 0, 1 and 2, removing tab 1 drops its entry and moves entry 2
                // to position 1. getTabCount still includes the removed tab here, so the loop
                // reaches the last position.
                tabs.remove(i);
                for (int j = i + 1; j < getTabCount(); j++) {
                    TabHolder holder = tabs.remove(j);
                    if (holder != null) {
                        tabs.put(j - 1, holder);
                    }
                }
                break;
            }
        }
        // A component that is not a tab leaves the map unchanged before the normal removal runs.
        super.remove(component);
    }

    private class TabHolder implements Translatable {
        private final Component component;
        private final String translationKey;

        public TabHolder(String translationKey, Component component) {
            this.component = component;
            this.translationKey = translationKey;
        }

        @Override
        public String translate() {
            // Translates the key again on each call, so it follows the current locale.
            return Translator.translate(translationKey);
        }
    }
}

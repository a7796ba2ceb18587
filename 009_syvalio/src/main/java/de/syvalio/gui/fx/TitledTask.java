package de.syvalio.gui.fx;

import javafx.concurrent.Task;

/**
 * Background task whose title is set at construction unless null.
 */
public abstract class TitledTask<V> extends Task<V> {
    public TitledTask(String title) {
        if (title != null) {
            this.updateTitle(title);
        }
    }
}

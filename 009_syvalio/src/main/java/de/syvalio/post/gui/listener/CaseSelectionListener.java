package de.syvalio.post.gui.listener;

import java.awt.Container;

/**
 * Told when the content to show for the selected case changed.
 */
public interface CaseSelectionListener {

	void contentChanged(Container content);
}

/*
 * Adds callbacks to ConfigListener for changes to the default initial humidity and substrate
 * class.
 */
package de.syvalio.bio;

import de.syvalio.bio.gui.SporeDialog;
import de.syvalio.post.ConfigListener;

public interface BioConfigListener extends ConfigListener {

	void defaultInitialRHChanged(Number rh);

	void defaultSubstrateClassChanged(SporeDialog.SubstrateClass substrateClass);
}

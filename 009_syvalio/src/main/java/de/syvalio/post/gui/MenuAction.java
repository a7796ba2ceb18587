/*
 * Base action for menu items that fills in a translated name, an optional icon and mnemonic, and
 * an accelerator; subclasses supply actionPerformed.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.Translator;

import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class MenuAction extends AbstractAction {

	private static final long serialVersionUID = -2007108232362369615L;

	public MenuAction(String name) {
		this(name, false);
	}

	public MenuAction(Translatable translatable) {
		this(Translator.translate(translatable), null, false);
	}

	public MenuAction(String name, boolean mnemonic) {
		// The icon path uses the untranslated name, e.g. "save" loads res/save16.png, while the
		// label shown is translated.
		this(Translator.translate(name), ImageLoader.loadIcon("res/" + name
				+ "16.png"), mnemonic);
	}

	public MenuAction(String name, Icon icon, boolean mnemonic) {
		super(name, icon);

		// The mnemonic is the first character of the label as passed in, upper-cased in the
		// default locale; via the two-argument constructor that label is already translated.
		if (mnemonic)
			putValue(Action.MNEMONIC_KEY, (int) name.toUpperCase(
					Locale.getDefault()).charAt(0));
	}

	public MenuAction(String name, Icon icon) {
		super(Translator.translate(name), icon);
	}

	public void setMnemonic(KeyEvent key) {
		putValue(Action.MNEMONIC_KEY, key == null ? null : key.getKeyCode());
	}

	public void setAccelerator(KeyStroke accPaste) {
		// A null keystroke leaves any accelerator already set unchanged.
		if (accPaste != null)
			putValue(Action.ACCELERATOR_KEY, accPaste);
	}

}

package de.syvalio.bio.gui;

import de.syvalio.post.gui.DefaultAbout;

import java.net.URL;

import javax.swing.ImageIcon;

public class AboutBio extends DefaultAbout {
	private static final long serialVersionUID = -9095220606657347832L;

	@Override
	protected ImageIcon getIcon() {
		URL url= MainBio.class.getResource("res/background.png");
		// Resolved relative to MainBio's package, so the image must sit in de/syvalio/bio/gui/res; a
		// missing resource yields a null icon.
		ImageIcon icon=null;
		
		if (url!=null) {
			icon=new ImageIcon(url);
		}
		
		return icon;
	}

	@Override
	public String getAuthors() {
		return "A. Muster, B. Beispiel, C. Probe";
	}

	public AboutBio() {
		super(Version.getInstance());
	}

}

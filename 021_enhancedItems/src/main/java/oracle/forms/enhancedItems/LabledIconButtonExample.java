package oracle.forms.enhancedItems;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import oracle.forms.handler.IHandler;
import oracle.forms.properties.ID;

/**
 * Does the Forms client's part for one button: creates it, inits it with a handler whose code
 * base is the current folder, sets a label with the image "save" and a rounded left edge,
 * disables it and paints it into a PNG (the first argument, else labledIconButton.png in the
 * temp folder).
 */
public class LabledIconButtonExample
{
	public static void main(String[] args) throws Exception
	{
		File png = new File(args.length > 0 ? args[0] : System.getProperty("java.io.tmpdir") + "/labledIconButton.png");
		final URL codeBase = new File(".").getAbsoluteFile().toURI().toURL();

		LabledIconButton button = new LabledIconButton();
		button.init(new IHandler() {
			public URL getCodeBase() { return codeBase; }
		});
		button.setProperty(ID.LABEL, "Save,save,(]");
		button.setProperty(ID.ENABLED, "false");
		button.setSize(120, 26);

		// The button's images load in the background; the client waits for them before painting.
		MediaTracker tracker = new MediaTracker(button);
		Image grey = Toolkit.getDefaultToolkit().getImage(LabledIconButton.class.getResource("/savegrey.gif"));
		tracker.addImage(grey, 0);
		tracker.waitForAll();

		BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
		button.paint(image.getGraphics());
		ImageIO.write(image, "png", png);
		System.out.println("Painted " + png);
	}
}

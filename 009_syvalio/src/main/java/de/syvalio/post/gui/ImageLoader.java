/*
 * Loads image resources from the classpath as icons or scaled images and caches one shared list of
 * application icons. getIcons fills that list once from the png names in resIcons. getIcons(Class)
 * also records a class that loadIcon searches before ImageLoader itself, so later relative paths
 * resolve against that class's package first.
 */
package de.syvalio.post.gui;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageLoader {

	private static final String resIconPath;
	private static final String[] resIcons;

	private static final List<Image> iconList;

	/**
	 * Set by getIcons(Class); when non-null, loadIcon resolves paths against this class first and
	 * falls back to ImageLoader.
	 */
	private static Class<?> defaultClass;

	static {
		defaultClass = null;

		resIconPath = "res/";
		resIcons = new String[] { "icon_16", "icon_24", "icon_32", "icon_48",
				"icon_64", "icon_96", "icon_128", "icon_256", "icon_512",
				"icon_16_8", "icon_24_8", "icon_32_8", "icon_48_8",
				"icon_64_8", "icon_16_4", "icon_32_4" };

		iconList = new ArrayList<Image>(resIcons.length);

	}

	public static ImageIcon loadIcon(String path) {
		ImageIcon icon = null;

		if (defaultClass != null)
			icon = getImage(defaultClass, path);

		if (icon == null)
			icon = getImage(ImageLoader.class, path);

		return icon;
	}

	private static ImageIcon getImage(Class<?> clazz, String path) {
		URL imgURL = clazz.getResource(path);

		if (imgURL != null)
			return new ImageIcon(imgURL);

		return null;
	}

	public static Image loadScaledImage(String path, int width, int height) {
		return loadScaledImage(ImageLoader.class, path, width, height);
	}

	public static Image loadScaledImage(Class<?> clazz, String path, int width,
			int height) {
		URL imgURL = clazz.getResource(path);

		if (imgURL != null) {
			try {
				BufferedImage img = ImageIO.read(imgURL);

				// If both sizes are non-positive the image is returned unscaled. Example: a
				// 200x400 image with width 100 and height 0 gives scaleX 0.5 and scaleY 0, which
				// is replaced by 0.5, so the result is 100x200.
				if (width > 0 || height > 0) {
					double scaleX = (double) width / img.getWidth();
					double scaleY = (double) height / img.getHeight();

					// a non-positive dimension keeps the aspect ratio of the other one
					if (width <= 0)
						scaleX = scaleY;
					if (height <= 0)
						scaleY = scaleX;

					BufferedImage scaleImage = new BufferedImage(
							(int) (scaleX * img.getWidth()),
							(int) (scaleY * img.getHeight()),
							BufferedImage.TYPE_INT_RGB);

					Graphics2D g = scaleImage.createGraphics();
					g.drawRenderedImage(img, AffineTransform
							.getScaleInstance(scaleX, scaleY));

					return scaleImage;
				} else
					return img;
			} catch (IOException e) {
				// A read failure yields null, the same as a missing resource.
				return null;
			}
		}

		return null;
	}

	public static synchronized List<Image> getIcons() {

		// The list is filled only by the first call that finds it empty, and each caller receives
		// the same list instance.
		if (iconList.isEmpty())
			iconList.addAll(getIcons(resIconPath, resIcons));

		return iconList;
	}

	public static synchronized List<Image> getIcons(Class<?> clazz) {
		defaultClass = clazz;
		final Package pack = clazz.getPackage();

		// A list filled by an earlier call is kept, so passing a different class here changes only
		// defaultClass, not the icons returned.
		if (iconList.isEmpty()) {
			// Turns the package into an absolute resource path, e.g. de.syvalio.post gives
			// /de/syvalio/post/.
			final String path = "/" + pack.getName().replace('.', '/') + "/";
			iconList.addAll(getIcons(path, resIcons));
		}

		return iconList;
	}

	protected static synchronized List<Image> getIcons(final String path,
			String... icons) {
		List<Image> list = new ArrayList<Image>(icons.length);

		for (String res : icons) {
			ImageIcon img = loadIcon(path + res + ".png");

			if (img != null)
				list.add(img.getImage());
		}

		return list;
	}

}

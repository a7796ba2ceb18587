package de.syvalio.gui.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * ImageLoader to load different image types.
 * <p>
 * It also allows to get a bunch of specialized icons of different sizes to use in the
 * icon list for a frame.
 *
 */
public final class ImageLoader {
	/**
	 * Class-path folder holding the default application icons loaded by getIcons().
	 */
	private static final String RES_ICON_PATH = "/de/syvalio/gui/icons/";
	private static final String RES_CURSOR_PATH = "/de/syvalio/gui/cursor/";
	/**
	 * Base names tried in this order, each as path + name + ".png". "16" + "_8" is one constant,
	 * "16_8". Names without a file are skipped, so the result keeps this order minus the gaps.
	 */
	private static final String[] RES_ICONS = {"16", "24", "32", "40", "48", "64", "96", "128", "256", "512", "16" +
			"_8", "24_8", "32_8", "48_8", "64_8", "256_8", "16_4", "32_4"};
	/**
	 * An empty list is cached too, so a package without icons is not searched again.
	 */
	private static final Map<Package, List<Image>> IMAGE_CACHE = new ConcurrentHashMap<>();
	/**
	 * LITERAL makes "." match only a dot, not any character.
	 */
	private static final Pattern PACKAGE_TO_PATH_PATTERN = Pattern.compile(".", Pattern.LITERAL);

	private ImageLoader() {
		// nothing
	}

	/**
	 * Loads an Icon into an ImageIcon from a class path.
	 *
	 * @param resourceClasspath the class path of the icon resource
	 * @return the loaded icon or null
	 */
	public static ImageIcon loadIcon(final String resourceClasspath) {
		// A path starting with "/" is absolute on the class path; otherwise it is relative to this
		// class's package.
		final URL url = ImageLoader.class.getResource(resourceClasspath);
		if (url != null) {
			return new ImageIcon(url);
		}
		return null;
	}

	/**
	 * Loads an image scaled to the given size.
	 *
	 * @param resourceClasspath the class path
	 * @param width             the expected width, 0/negative for aspect ratio
	 * @param height            the expected height, 0/negative for aspect ratio
	 * @return a image of given size
	 */
	public static Image loadScaledImage(final String resourceClasspath, final int width, final int height) {
		return loadScaledImage(ImageLoader.class, resourceClasspath, width, height);
	}

	/**
	 * Loads an image scaled to the given size with a given class context.
	 *
	 * @param clazz             a class to lookup the resource
	 * @param resourceClasspath the class path
	 * @param width             the expected width, 0/negative for aspect ratio
	 * @param height            the expected height, 0/negative for aspect ratio
	 * @return a image of given size
	 */
	public static Image loadScaledImage(final Class<?> clazz, final String resourceClasspath, final int width,
						  final int height) {
		final URL url = clazz.getResource(resourceClasspath);
		if (url != null) {
			try {
				final BufferedImage image = ImageIO.read(url);
				// Scaling happens only when at least one side is positive. A side that is 0 or
				// negative takes the other side's factor to keep the aspect ratio. Example:
				// 200x100 image, width 50, height 0 gives factor 0.25 on both sides, so 50x25.
				if (width > 0 || height > 0) {
					double widthFactor = (double) width / image.getWidth();
					double heightFactor = (double) height / image.getHeight();
					if (width <= 0) {
						widthFactor = heightFactor;
					}
					if (height <= 0) {
						heightFactor = widthFactor;
					}
					// Sizes are truncated by the int cast. TYPE_INT_RGB has no alpha channel, so
					// source transparency is not kept.
					final BufferedImage scaledImage = new BufferedImage((int) (widthFactor * image.getWidth()),
							(int) (heightFactor * image.getHeight()), BufferedImage.TYPE_INT_RGB);
					final Graphics2D graphics = scaledImage.createGraphics();
					graphics.drawRenderedImage(image, AffineTransform.getScaleInstance(widthFactor, heightFactor));
					graphics.dispose();
					return scaledImage;
				} else {
					return image;
				}
			} catch (final IOException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Returns a list of application icon images in different sizes.
	 *
	 * @return list of png images or empty list
	 */
	public static synchronized List<Image> getIcons() {
		// The cache key is this class's package, although the icons come from RES_ICON_PATH. A
		// later getIcons(Package) for that same package gets this list.
		return IMAGE_CACHE.computeIfAbsent(ImageLoader.class.getPackage(), pkg -> getIcons(RES_ICON_PATH));
	}

	/**
	 * Returns a list of images.
	 *
	 * @param pkg the package under icons are stored
	 * @return list of png images or empty list
	 */
	public static synchronized List<Image> getIcons(final Package pkg) {
		return IMAGE_CACHE.computeIfAbsent(pkg, p -> {
			// Example: package "de.syvalio.gui.icons" becomes "/de/syvalio/gui/icons/".
			final String path = "/" + PACKAGE_TO_PATH_PATTERN.matcher(p.getName()).replaceAll("/") + "/";
			return getIcons(path);
		});
	}

	/**
	 * Never returns null; if no file is found, the list is empty.
	 */
	private static List<Image> getIcons(final String path) {
		final List<Image> icons = new ArrayList<>();
		for (final String icon : RES_ICONS) {
			final ImageIcon imageIcon = loadIcon(path + icon + ".png");
			if (imageIcon != null) {
				icons.add(imageIcon.getImage());
			}
		}
		return icons;
	}

	/**
	 * Loads a cursor image.
	 *
	 * @param resourceName the cursor resource name
	 * @return the cursor image or null
	 */
	public static synchronized Image getCursorImage(final String resourceName) {
		// Cursor images are not cached, so every call loads the resource again.
		final ImageIcon icon = loadIcon(RES_CURSOR_PATH + resourceName + ".png");
		return icon != null ? icon.getImage() : null;
	}
}

package com.pelvavel;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Loads the images shipped in resources/images.
 */
public class ImageLoader {

	private ImageLoader() {
	}

	/**
	 * @param c class whose class loader holds the image
	 * @param name file name of the image, e.g. "remove.png"
	 * @return the loaded image
	 */
	public static Image load(Class c, String name) {
		return new ImageIcon(c.getResource("/resources/images/" + name)).getImage();
	}
}

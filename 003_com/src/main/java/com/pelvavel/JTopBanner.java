package com.pelvavel;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Banner at the top of the window: a background image stretched over the width, one logo at the
 * left and one at the right.
 */
public class JTopBanner extends JPanel {

	private final Image leftImage;

	private final Image rightImage;

	private final Image backgroundImage;

	public JTopBanner(String leftImageName, String rightImageName, String backgroundImageName) {
		leftImage = ImageLoader.load(getClass(), leftImageName);
		rightImage = ImageLoader.load(getClass(), rightImageName);
		backgroundImage = ImageLoader.load(getClass(), backgroundImageName);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(), this);
		g.drawImage(leftImage, 0, (getHeight() - leftImage.getHeight(this)) / 2, this);
		g.drawImage(rightImage, getWidth() - rightImage.getWidth(this),
				(getHeight() - rightImage.getHeight(this)) / 2, this);
	}
}

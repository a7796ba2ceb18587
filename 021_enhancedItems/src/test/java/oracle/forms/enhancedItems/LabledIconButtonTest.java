/*
 * Drives the button only through setProperty and getProperty, after init with a handler whose code
 * base is the current folder. The tests cover how a label string made of text, image name and edge
 * brackets splits into properties, and how the edge brackets set the left rounding. They also
 * check that disabling the button changes the painted image, and that debug output follows either
 * a per-button switch or a switch for all buttons.
 */
package oracle.forms.enhancedItems;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;

import oracle.forms.properties.ID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The button as the Forms client drives it, through its properties. */
class LabledIconButtonTest
{
	/**
	 * These IDs are registered by name rather than taken from ID's constants.
	 */
	static final ID IMAGE_NAME = ID.registerProperty("IMAGE_NAME");
	static final ID EDGE = ID.registerProperty("EDGE");
	static final ID DEBUGMESSAGES = ID.registerProperty("DEBUGMESSAGES");
	static final ID DEBUGMESSAGES_ALL = ID.registerProperty("DEBUGMESSAGES_ALL");

	private LabledIconButton button;

	@BeforeEach
	void create() throws Exception
	{
		final URL codeBase = new File(".").getAbsoluteFile().toURI().toURL();
		button = new LabledIconButton();
		// The handler is a lambda returning the code base, which compiles only because the handler
		// type has a single abstract method.
		button.init(() -> codeBase);
		button.setSize(120,26);
	}

	@Test
	void labelCarriesTextImageAndEdge()
	{
		// The label splits at its commas into text Save, image save and edge (). The surrounding
		// spaces are dropped, and the opening parenthesis rounds the left side.
		assertTrue(button.setProperty(ID.LABEL," Save,save,() "));
		assertEquals("Save",button.getProperty(ID.LABEL));
		assertEquals("save",button.getProperty(IMAGE_NAME));
		assertTrue(button.isLeftmost());
	}

	@Test
	void plainLabelKeepsImageAndEdge()
	{
		// A label without two commas only replaces the text. "Yes, please" has one comma and still
		// stays whole, while the image and edge from the first label remain.
		button.setProperty(ID.LABEL,"Save,save,()");
		assertTrue(button.setProperty(ID.LABEL,"Cancel"));
		assertEquals("Cancel",button.getProperty(ID.LABEL));
		assertTrue(button.setProperty(ID.LABEL,"Yes, please"));
		assertEquals("Yes, please",button.getProperty(ID.LABEL));
		assertEquals("save",button.getProperty(IMAGE_NAME));
		assertTrue(button.isLeftmost());
	}

	@Test
	void edgeRoundsTheLeftSideOnlyForItsOpeningBracket()
	{
		// The left side is rounded exactly when the edge starts with an opening parenthesis: "(]"
		// and "()" round it, "[)" and "[]" do not. "<>" is not recognised and keeps the previous
		// state.
		button.setProperty(EDGE,"(]");
		assertTrue(button.isLeftmost());
		button.setProperty(EDGE,"[)");
		assertFalse(button.isLeftmost());
		button.setProperty(EDGE,"()");
		assertTrue(button.isLeftmost());
		// An unknown edge leaves the rounding as it was.
		button.setProperty(EDGE,"<>");
		assertTrue(button.isLeftmost());
		button.setProperty(EDGE,"[]");
		assertFalse(button.isLeftmost());
	}

	@Test
	void disabledButtonPaintsTheGreyImage() throws Exception
	{
		button.setProperty(IMAGE_NAME,"save");
		// Pixel (8,8) reads 0xFFFFFF while enabled and 0x999999 while disabled, and returns to
		// 0xFFFFFF once enabled again. The image name stays save throughout.
		assertEquals(0xFFFFFF,pixelOfImage());
		button.setProperty(ID.ENABLED,"false");
		assertEquals("save",button.getProperty(IMAGE_NAME));
		assertEquals(0x999999,pixelOfImage());
		button.setProperty(ID.ENABLED,"true");
		assertEquals(0xFFFFFF,pixelOfImage());
	}

	@Test
	void debugMessagesFollowTheButtonOrAllButtons()
	{
		button.setProperty(DEBUGMESSAGES,"false");
		assertEquals("",printedBy(() -> button.setProperty(EDGE,"()")));
		// With the button's own switch off, the global switch alone still makes the same call
		// print. The finally block turns it off again so other tests stay quiet.
		button.setProperty(DEBUGMESSAGES_ALL,"true");
		try
		{
			assertTrue(printedBy(() -> button.setProperty(EDGE,"()")).contains("Rounding both edges"));
		}
		finally
		{
			button.setProperty(DEBUGMESSAGES_ALL,"false");
		}
	}

	/** Paints the button once its images have loaded and reads a pixel inside the image. */
	private int pixelOfImage() throws Exception
	{
		// Both images are tracked and awaited before painting, because they load in the background
		// and an unloaded image paints nothing.
		MediaTracker tracker = new MediaTracker(button);
		for(String name : new String[] {"/save.gif","/savegrey.gif"})
		{
			Image image = Toolkit.getDefaultToolkit().getImage(LabledIconButton.class.getResource(name));
			tracker.addImage(image,0);
		}
		tracker.waitForAll();
		BufferedImage png = new BufferedImage(120,26,BufferedImage.TYPE_INT_RGB);
		button.paint(png.getGraphics());
		// The mask drops the alpha byte so the result compares with plain RGB values.
		return png.getRGB(8,8) & 0xFFFFFF;
	}

	private static String printedBy(Runnable r)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush sends each println straight into the buffer read below.
		System.setOut(new PrintStream(printed,true));
		try
		{
			r.run();
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString();
	}
}

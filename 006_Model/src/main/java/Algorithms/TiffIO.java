package Algorithms;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class TiffIO {

	/**
	 * Read two tiff pages at the specified indices using ImageIO
	 */
	public static Raster[] readTiffPages(String path, int index1, int index2) throws Exception 
	{
		//Get a tiff reader and read the two pages
		File f = new File(path);
		// Uses the first reader registered for "tif"; next() throws NoSuchElementException when
		// none is registered.
		Iterator readers = ImageIO.getImageReadersByFormatName("tif");
		ImageReader reader = (ImageReader) readers.next();
		ImageInputStream imagestr = null;
		try {
			imagestr = ImageIO.createImageInputStream(f);
			reader.setInput(imagestr, false);
				
			// Page indices are zero-based and both pages come from the same open stream.
			BufferedImage image1 = reader.read(index1);
			BufferedImage image2 = reader.read(index2);
			// getData returns copies, so the rasters do not depend on the images.
			return new Raster[] {image1.getData(), image2.getData()};
		} finally {
			reader.dispose();
			if (imagestr != null)
				imagestr.close();
		}
	}
	
	/**
	 * Read an image using ImageIO; the index is not used
	 */
	public static Raster readImage(String path, int index) throws Exception
	{
		File f = new File(path);
		BufferedImage image = ImageIO.read(f);
		return image.getData();
	}
	
	/**
	 * Write Tiff using ImageIO
	 */
	public static void writeTiff(String path, BufferedImage image) throws Exception
	{
		File f = new File(path);
		ImageIO.write(image, "tif", f);
	}
}

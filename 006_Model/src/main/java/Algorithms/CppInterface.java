/*
 * Bridges Java code to a native library: the library is loaded when the class is initialized,
 * native methods cover spot localization, spot quantification and an integer get/set pair, and two
 * wrappers record the progress bars before starting each analysis. While a native analysis runs,
 * the native side calls callback, which moves the bars and reports whether cancelled is set. The
 * bars live in instance fields, so each wrapper call replaces the bars of the call before it.
 */
package Algorithms;

import javax.swing.JProgressBar;

public class CppInterface {
	private JProgressBar primaryBar;
	private JProgressBar secondaryBar;
	/**
	 * Volatile so that a value set on another thread is seen by the next callback. Neither wrapper
	 * resets it, so once it is set, every later callback on this instance returns 1 until the
	 * caller clears it.
	 */
	public volatile boolean cancelled = false;
	
	static 
	{
		// Runs once, when the class is first initialized; if the library can't be found, the load
		// throws UnsatisfiedLinkError and none of the native methods here can be used.
		System.loadLibrary("AnalysAlgo");
	}
	
	public native int GetNERegistryValue(int hKey, byte []path, byte []valueKey, int defaultValue);
	public native void SetNERegistryValue(int hKey, byte []path, byte []valueKey, int value);
	
	public native byte [] RunSpotLocalization(
			int [] xy,
			short [] z,
			int width, 
			int height, 
			int depth, 
			int [] label, 
			float [] force, 
			float [] weight, 
			int [] initialSpotXY, 
			int [] initialSpotZ, 
			int numInitialSpots, 
			int xyRadius, 
			int zRadius, 
			int xyPixelSize, 
			int zPixelSize, 
			int minDistance,
			int minIntensity,
			float [] segmentedIntensity);
		
	public byte [] localizeSpots(
			JProgressBar primaryBar,
			JProgressBar secondaryBar,
			int [] xy,
			short [] z,
			int width, 
			int height, 
			int depth, 
			int [] label, 
			float [] force, 
			float [] weight, 
			int [] initialSpotXY, 
			int [] initialSpotZ, 
			int numInitialSpots, 
			int xyRadius, 
			int zRadius, 
			int xyPixelSize, 
			int zPixelSize, 
			int minDistance,
			int minIntensity,
			float [] segmentedIntensity)
	{
		// The bars must be stored before the native call starts, since callback reads these fields
		// during the run; primaryBar must be non-null because callback uses it unchecked, while
		// secondaryBar may be null.
		this.primaryBar = primaryBar;
		this.secondaryBar = secondaryBar;
		
		return RunSpotLocalization(
				xy,
				z,
				width, 
				height, 
				depth, 
				label, 
				force, 
				weight, 
				initialSpotXY, 
				initialSpotZ, 
				numInitialSpots, 
				xyRadius, 
				zRadius, 
				xyPixelSize, 
				zPixelSize, 
				minDistance,
				minIntensity,
				segmentedIntensity);
	}
	
	public native byte [] RunSpotQuantification(
			int [] intensity,
			short []mask,
			int width,
			int height,
			int depth,
			float [] spotSize,
			float [] spotLoc,
			int[] endoCenter,
			int [] endoMax,
			int xysize,
			int zsize,
			int xypixelsize,
			int zpixelsize,
			float [] segmentedIntensity,
			float [] perimetralCube,
			float [] segmentedCube,
			float [] results);
	
	public byte [] quantifySpots(
			JProgressBar primaryBar,
			JProgressBar secondaryBar,
			int [] intensity,
			short []mask,
			int width,
			int height,
			int depth,
			float [] spotSize,
			float [] spotLoc,
			int[] endoCenter,
			int [] endoMax,
			int xysize,
			int zsize,
			int xypixelsize,
			int zpixelsize,
			float [] segmentedIntensity,
			float [] perimetralCube,
			float [] segmentedCube,
			float [] results)
	{
		// Same order as in localizeSpots: record the bars first, because the native run reports
		// its progress through callback.
		this.primaryBar = primaryBar;
		this.secondaryBar = secondaryBar;

		return RunSpotQuantification(
				intensity,
				mask,
				width,
				height,
				depth,
				spotSize,
				spotLoc,
				endoCenter,
				endoMax,
				xysize,
				zsize,
				xypixelsize,
				zpixelsize,
				segmentedIntensity,
				perimetralCube,
				segmentedCube,
				results);
	}

	// Invoked from native code to report progress; returning 1 asks it to stop
	private int callback(int value)
	{
		primaryBar.setValue(value);
		// Only the secondary bar is optional; when present it gets the same value as the primary
		// bar.
		if (secondaryBar != null)
			secondaryBar.setValue(value);
		return cancelled ? 1 : 0;
	}
}

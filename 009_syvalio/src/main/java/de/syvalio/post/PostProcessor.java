package de.syvalio.post;

import de.syvalio.post.gui.DefaultMain;
import de.syvalio.types.wufi1d.CaseType;
import de.syvalio.util.singleinstance.SingleInstanceListener;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 * Interface to describe a post processor.
 */
public interface PostProcessor extends SingleInstanceListener
{
	/**
	 * Get the main panel to show.
	 *
	 * @return main panel to show
	 */
	DefaultMain<? extends PostData, ? extends CaseType> main();

	/**
	 * Perform the automatic output generation.
	 *
	 * @param parameterFile parameter file to retrieve the case type information
	 * @param climateFile   climate file to retrieve the climate information
	 * @param exportFile    export file to store the result in
	 * @return true if successful otherwise false
	 * @throws IOException if the operation fails
	 */
	boolean export(@Nullable File parameterFile, File climateFile, File exportFile) throws IOException;

	/**
	 * Get the bundle which is to be translated.
	 *
	 * @return translation bundle
	 */
	Class<?> translationBundle();

	/**
	 * Get the preferred dimension of the main panel.
	 *
	 * @return preferred size
	 */
	Dimension preferredSize();
}

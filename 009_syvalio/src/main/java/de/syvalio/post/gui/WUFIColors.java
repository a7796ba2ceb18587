/*
 * Two shared colours in public non-final fields: dark green RH_COLOR and red TEMP_COLOR.
 */
package de.syvalio.post.gui;

import java.awt.Color;

public class WUFIColors {

	public static Color RH_COLOR = new Color(0, 127, 0);

	public static Color TEMP_COLOR = Color.RED;

}

package de.syvalio.util;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * list of colors to be used in graphs or or similar.
 * the colors are consumed by calling {@link #next()} and placed at end of the list
 * {@link #useColor(Color)} marks a color as used and places it at the last position
 */
public final class ColorList {
	private final Deque<Color> colorList;
	private static final Color[] COLORS = {
		Color.BLUE,
		Color.GREEN,
		Color.CYAN,
		Color.RED,
		new Color(0,0,128),
		Color.YELLOW,
		new Color(0,128,0),
		new Color(166,202,240),
		Color.MAGENTA,
		new Color(128,0,0),
		new Color(192,220,192),
		new Color(128,128,0),
		new Color(128,0,128),
		new Color(0,128,128),
		new Color(255,251,240),
		new Color(192,192,192),
		new Color(160,160,164),
		Color.BLACK
	};
	private final Collection<Color> defaultColors;

	public ColorList() {
		this(Arrays.asList(COLORS));
	}

	public ColorList(@NotNull Collection<Color> defaultColors) {
		// The collection is copied, so later changes to the caller's collection do not affect
		// reset(). ArrayDeque rejects null elements.
		this.defaultColors = new ArrayList<>(Objects.requireNonNull(defaultColors, "defaultColors must not be null"));
		this.colorList = new ArrayDeque<>(defaultColors);
	}

	public Color next() {
		// Round robin: with the 18 defaults, the 19th call returns blue again. An empty list
		// throws NoSuchElementException.
		var next = colorList.removeFirst();
		colorList.addLast(next);
		return next;
	}

	/**
	 * mark this color as used and place it at end position
	 * @param color if the given is not contained in this ColorList nothing changes
	 */
	public void useColor(Color color) {
		// Only the first occurrence moves, and duplicates of the same color stay where they are.
		if (!colorList.remove(color)) {
			return;
		}
		colorList.addLast(color);
	}

	/**
	 * Restores the initial order and drops every earlier use mark.
	 */
	public void reset() {
		colorList.clear();
		colorList.addAll(defaultColors);
	}

}

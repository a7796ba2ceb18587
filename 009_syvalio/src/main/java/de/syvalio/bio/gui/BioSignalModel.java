package de.syvalio.bio.gui;

import de.syvalio.post.data.SignalModel;

import org.jetbrains.annotations.Nullable;

/**
 * Set of signal models.
 */
public final class BioSignalModel {
	/**
	 * Fallback passed to both lookups below when the id or id string does not match.
	 */
	private static final SignalModel DEFAULT = SignalModel.INTERIOR;
	
	/**
	 * Holds only static lookups, so no instances are created.
	 */
	private BioSignalModel() {
	}
	
	/**
	 * Get all signal models in order of appearance.
	 * 
	 * @return array with values of signal models
	 */
	public static SignalModel[] getAll() {
		// This order is the order shown in the options combo box.
		return new SignalModel[] {SignalModel.INTERIOR, SignalModel.OTHER, SignalModel.NONE};
	}
	
	/**
	 * Get signal model of given ID (starting with 0). Default is {@link SignalModel#INTERIOR}.
	 * @param i id
	 * @return signal model
	 */

	public static SignalModel of(int i) {
		return SignalModel.of(i, DEFAULT);
	}
	
	/**
	 * Get signal model of its idString. Default is {@link SignalModel#INTERIOR}.
	 * @param idString id string
	 * @return signal model
	 */

	public static SignalModel ofIdString(@Nullable String idString) {
		return SignalModel.ofIdString(idString, DEFAULT);
	}
}

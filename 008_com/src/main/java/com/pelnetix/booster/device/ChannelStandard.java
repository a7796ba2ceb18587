package com.pelnetix.booster.device;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import com.pelnetix.measure.ScaledValue;

/**
 * Channel standards with their bandwidth and latency.
 */
public enum ChannelStandard {
	/**
	 * Ids are the lookup keys for fromId and must stay unique. Custom is the only constant flagged
	 * custom.
	 */
	Custom(0, "Custom", true, ScaledValue.fromKiloUnits(60.0), new Latency(Attenuation._1dB, ScaledValue.fromKiloUnits(10.0d))),
	APCO_P25_Phase2(1, "APCO P25 Phase 2", false, ScaledValue.fromKiloUnits(40.0), new Latency(Attenuation._1dB, ScaledValue.fromKiloUnits(10.0)));
	
	// instance lookup map
	private static final Map<Integer, ChannelStandard> byId = new HashMap<Integer, ChannelStandard>();

	/**
	 * Gets the channel standard from the integer id.
	 *
	 * @param id
	 *            the id
	 * @return the channel standard
	 */
	public static ChannelStandard fromId(int id) {
		// Returns null for an id that no constant has.
		return ChannelStandard.byId.get(id);
	}

	// fill the lookup map
	static {
		// Runs after all constants are built, so the map is complete before fromId can be called.
		// A repeated id would replace the earlier constant in the map.
		for (ChannelStandard profile : EnumSet.allOf(ChannelStandard.class)) {
			ChannelStandard.byId.put(profile.id, profile);
		}
	}

	private int id;
	private String label;
	private boolean custom;
	private ScaledValue bandwidth;
	private Latency latency;

	/**
	 * Instantiates a new channel standard.
	 *
	 * @param id
	 *            the id
	 * @param label
	 *            the display label
	 * @param custom
	 *            whether the standard is custom
	 * @param bandwidth
	 *            the bandwidth
	 * @param profile
	 *            the latency
	 */
	private ChannelStandard(int id, String label, boolean custom, ScaledValue bandwidth, Latency profile) {
		this.id = id;
		this.label = label;
		this.custom = custom;
		this.bandwidth = bandwidth;
		this.latency = profile;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public final int getId() {
		return this.id;
	}

	/**
	 * Is Custom channel standard.
	 *
	 * @return true, if is custom
	 */
	public final boolean isCustom() {
		return this.custom;
	}

	/**
	 * Gets the bandwidth.
	 *
	 * @return the bandwidth
	 */
	public final ScaledValue getBandwidth() {
		return this.bandwidth;
	}

	/**
	 * Gets the latency.
	 *
	 * @return the latency
	 */
	public final Latency getFilterProfile() {
		// Returns the latency, despite the method name.
		return this.latency;
	}

	@Override
	public final String toString() {
		return this.label;
	}

}

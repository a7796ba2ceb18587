package com.pelnetix.booster.device;

import com.pelnetix.measure.ScaledValue;

/**
 * Pairs a filter chain with a sample rate; both are fixed at construction.
 */
public final class Latency {

  private Attenuation filterChain = null;
  private ScaledValue sampleRate = null;

  /**
   * Instantiates a new latency.
   *
   * @param filterRate the attenuation
   * @param sampleRate the sample rate
   */
  public Latency(Attenuation filterRate, ScaledValue sampleRate) {
    super();
    this.filterChain = filterRate;
    this.sampleRate = sampleRate;
  }

  /**
   * Gets the attenuation.
   *
   * @return the attenuation
   */
  public final Attenuation getFilterChain() {
    return this.filterChain;
  }

  /**
   * Gets the sample rate.
   *
   * @return the sample rate
   */
  public final ScaledValue getSampleRate() {
    return this.sampleRate;
  }

  @Override
  public final String toString() {
    // Gain in dB per base unit of sample rate. 100 divided by this is printed in thousands of base
    // units as milliseconds. A zero gain gives an infinite result.
    double inputRate = filterChain.getGain().getDb()/this.sampleRate.getBaseUnits();
    double milliSeconds = ScaledValue.fromBaseUnits((100.0d/inputRate)).getKiloUnits();
    return String.format("%1$4.1f mS", milliSeconds);
  }	
}

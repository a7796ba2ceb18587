/*
 * Base for a booster device: it holds the device settings as fields and its array of channels
 * (filters), and it reports changes through the inherited dispatchChange and notifyChange.
 * distributeFilters spreads every channel over the spans of getMode in proportion to span
 * duration, resetting and disabling each one and sending one event per channel. getErrors checks
 * the summed output power of all channels against the maximum power limit, then collects each
 * channel's own report. setFiltersEnabled uses that check to decide whether enabling may go ahead.
 * getName, getDescription, toString and getBandwidth all read filterType.
 */
package com.pelnetix.booster.device;

import javax.swing.event.EventListenerList;

import com.pelnetix.measure.Gain;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;
import com.pelnetix.measure.ScaledValue;
import com.pelnetix.measure.TimeSpan;

public abstract class AbstractBooster extends ChangeNotifier implements Device {
  // //////////////////////////////////////////////////////////
  //
  // D A T A F I E L D S
  //
  // ////////////////////////////////////////////////////////
  private Indicator controller;
  /**
   * Link number of this device on its controller, returned by getLinkNumber.
   */
  protected int channel;
  /**
   * Starts as RadioChannel(5) in the no-argument constructor and is replaced by setType; getName
   * and getDescription fall back to "?" when it is null.
   */
  protected RadioChannel filterType;
  private String name = "";
  protected String label = "";
  /**
   * Must be assigned before hasEnabledFilter, getReadyCount, setFiltersEnabled, sumPower or
   * distributeFilters run, because they read its length without a null check.
   */
  protected Channel[] filters = null;
  protected float minPower;
  protected float maxPower;
  protected float boostGain;
  protected float cutoff;
  protected float lowLimit;
  protected float peakLevel;
  protected float highLimit;
  protected float stepSize;
  protected float rangeStart;
  protected float rangeEnd;
  protected float offset;
  protected float threshold;
  protected float low;
  protected float high;
  protected float min;
  protected float max;
  protected float rawLow;
  protected float rawHigh;
  protected float rawValue;
  protected Power maxPowerSetting;
  protected PowerRatio ratio;
  protected PowerRatio buffer;
  protected PowerRatio input;
  protected boolean enabledState;
  protected PowerRatio output;
  protected Gain gain;
  protected PowerRatio reference;
  protected PowerRatio filterGain;
  protected PowerRatio powerRatio;
  protected boolean flagged;
  protected Power maxPowerLimit;
  protected PowerRatio highRatio;
  protected PowerRatio lowRatio;
  protected ChannelStandard filterProfile;
  protected ScaledValue timeBase;
  /**
   * getLinkInfo refreshes this lazily, so it must be non-null before getLinkInfo or
   * getFilterOutput is called.
   */
  protected LinkInfo filterDefinition;

  // //////////////////////////////////////////////////////////
  //
  // C O N S T R U C T O R S
  //
  // ////////////////////////////////////////////////////////
  public AbstractBooster() {
    new EventListenerList();
    filterType = new RadioChannel(5);
    new TimeSpan();
  }

  /**
   * Chains to this() first so filterType gets its default before the controller and link number
   * are stored.
   */
  public AbstractBooster(Indicator device, int channel) {
    this();
    this.controller = device;
    this.channel = channel;
  }

  protected final void setType(int code) {
    filterType = RadioChannel.fromNumber(code);

  }

  /**
   * Empty hook; setHighRatio calls it just before notifyChange, so a subclass that overrides it
   * runs its work ahead of the notification.
   */
  protected void fireChange() {
  }

  /**
   * Start positions come from each span's start plus multiples of step, so channels stay ordered
   * and evenly spaced inside their span. Example: spans of duration 30 and 10 with 8 channels give
   * 6 channels in the first span (round(8 * 0.75)) and the remaining 2 in the last.
   */
  public void distributeFilters() {
    double sum = 0;
    Channel[] channels = this.getChannels();
    int splits = this.getMode().getSpanCount();

    for (int i = 0; i < splits; i++) {
      sum += this.getMode().getSpan(i).getDuration();
    }

    int fcount = 0;

    for (int j = 0; j < splits; j++) {
      double c = this.getMode().getSpan(j).getDuration();

      // share the filters between the ranges in proportion to their width
      int f = (int) Math.round(channels.length * (c / sum));
      // Clamp so that rounding up in earlier spans cannot hand out more channels than remain.
      // Example: three equal spans with 2 channels get 1, then min(1, 1) = 1, and the last span
      // gets 0.
      f = Math.min(f, channels.length - fcount);

      // the last range takes the remaining filters
      if (j == splits - 1) {
        f = channels.length - fcount;
      }

      double step = 1.0;

      // Halve the spacing until f channels fit in the span width. Example: 6 channels in a span of
      // 3 stop at step 0.5, because 6 * 0.5 is not greater than 3.
      while (f * step > c) {
        step /= 2.0;
      }

      double start = this.getMode().getSpan(j).getStart().getMilliseconds();
      // The first channel sits one step after the span start, not on it.
      start += step;

      for (int k = 0; k < f; k++) {
        String label = String
            .format("Default Filter %d ", fcount + 1);
        // Every element of the channel array must be a BoosterDevice; any other type throws
        // ClassCastException here.
        BoosterDevice boosterChannel = (BoosterDevice) channels[fcount];
        boosterChannel.initCustom(start);
        boosterChannel.setDescription(label);
        boosterChannel.setEnabled(false);
        boosterChannel.reset();

        // Sent after the reset, so listeners see the channel's new state.
        this.dispatchChange(new ChangeNotifier.PlainChangeEvent(
            channels[fcount]));

        fcount++;
        start += step;
      }
    }
  }

  /**
   * Each of these three methods only dispatches an event naming the host; no listener collection
   * is kept in this class.
   */
  @Override
  public final void addListener(BoosterDevice host) {
    dispatchChange(new ChangeNotifier.InvalidatedChangeEvent(host));
  }

  @Override
  public final void removeListener(BoosterDevice host) {
    dispatchChange(new ChangeNotifier.StateChangeEvent(host));
  }

  @Override
  public final void updateListener(BoosterDevice host) {
    dispatchChange(new ChangeNotifier.UpdatedChangeEvent(host));
  }

  @Override
  public final LinkInfo getLinkInfo() {
    // Refresh happens only when the info is not ready, so repeated calls reuse the cached
    // LinkInfo.
    if (!this.filterDefinition.ready) {
      this.filterDefinition.refresh();
    }

    return this.filterDefinition;
  }

  // /////////////////////////////////////////////////
  // B O O S T E R D E V I C E I N T E R F A C E
  // /////////////////////////////////////////////////
  @Override
  public final String getName() {
    if (this.filterType != null) {
      return this.filterType.describeSpan();
    } else {
      return "?";
    }
  }

  @Override
  public final String getDescription() {
    if (this.filterType != null) {
      return this.filterType.getDirection();
    } else {
      return "?";
    }
  }

  @Override
  public String toString() {
    String direction = "";
    RadioChannel filterType = this.filterType;

    // Appends " DL" for direction "Down" and " UL" for "Up"; any other direction adds no suffix.
    if (filterType.getDirection().equals("Down")) {
      direction = " DL";
    } else if (filterType.getDirection().equals("Up")) {
      direction = " UL";
    }

    return filterType.describeSpan() + direction;
  }

  @Override
  public Indicator getIndicator() {
    return this.controller;
  }

  @Override
  public final int getLinkNumber() {
    return this.channel;
  }

  @Override
  public Channel[] getChannels() {
    return this.filters;
  }

  /**
   * Per-channel reports are gathered only when the composite power is within the limit. Any
   * exception, including an unset maximum power limit, becomes a single "Exception:" entry and the
   * report is still returned.
   */
  @Override
  public final Report getErrors() {
    Report errors = new Report();

    try {
      // Includes inactive channels as well, so the check covers the power of every configured
      // channel.
      double totalPower = this.sumPower(false).getDbm();
      double filterPower = this.getMaxPowerLimit().getDbm();

      if (totalPower > filterPower) {
        errors
            .append(String.format(
                "Composite power of all filters exceeds maximum available of %1$5.1f dBm",
                this.getMaxPowerLimit().getDbm()));
      } else {
        Channel[] channels = this.getChannels();
        int count = channels.length;

        for (int index = 0; index < count; ++index) {
          Channel channel = channels[index];
          Report msgs = channel.getState();

          if (!msgs.isEmpty()) {
            errors.append(String.format("BoosterFilter %1$d:\n%2$s",
                channel.getIndex(), msgs.toString()));
          }
        }
      }
    } catch (Exception ex) {
      errors
          .append(String.format("Exception:  %1$s", ex.getMessage()));
    }

    return errors;
  }

  @Override
  public final TimeSpan getBandwidth() {
    return this.filterType.getBandwidth();
  }

  @Override
  public final String getUnit() {
    return this.name;
  }

  @Override
  public final String getLabel() {
    return this.label;
  }

  public final float getMinPower() {
    return this.minPower;
  }

  public final float getMaxPower() {
    return this.maxPower;
  }

  public final float getBoostGain() {
    return this.boostGain;
  }

  public final float getCutoff() {
    return this.cutoff;
  }

  public final float getLowLimit() {
    return this.lowLimit;
  }

  public final float getPeakLevel() {
    return this.peakLevel;
  }

  public final float getHighLimit() {
    return this.highLimit;
  }

  public final float getStepSize() {
    return this.stepSize;
  }

  public final float getRangeStart() {
    return this.rangeStart;
  }

  public final float getRangeEnd() {
    return this.rangeEnd;
  }

  public final float getOffset() {
    return this.offset;
  }

  public final float getThreshold() {
    return this.threshold;
  }

  @Override
  public final float getLow() {
    return this.low;
  }

  @Override
  public final float getHigh() {
    return this.high;
  }

  @Override
  public final float getMin() {
    return this.min;
  }

  @Override
  public final float getMax() {
    return this.max;
  }

  @Override
  public final double getRawLow() {
    return this.rawLow;
  }

  @Override
  public final double getRawHigh() {
    return this.rawHigh;
  }

  @Override
  public final double getRawValue() {
    return this.rawValue;
  }

  public final Power getMaxPowerSetting() {
    return this.maxPowerSetting;
  }

  public final PowerRatio getRatio() {
    return this.ratio;
  }

  @Override
  public final PowerRatio getBuffer() {
    return this.buffer;
  }

  public final PowerRatio getInput() {
    return this.input;
  }

  public boolean isEnabled() {
    return this.enabledState;
  }

  public void setEnabled(boolean state) {
    this.enabledState = state;
    this.notifyChange();
  }

  public final PowerRatio getOutput() {
    return this.output;
  }

  public final Gain getGain() {
    return this.gain;
  }

  public final void setGain(Gain gain) {
    this.gain = gain;
    this.notifyChange();
  }

  public final ChannelStandard getFilterProfile() {
    return this.filterProfile;
  }

  public void setFilterProfile(ChannelStandard profile) {
    this.filterProfile = profile;
    this.notifyChange();
  }

  public final PowerRatio getReference() {
    return this.reference;
  }

  /**
   * Goes through getLinkInfo, so reading this can trigger a refresh of the link info.
   */
  public final PowerRatio getFilterOutput() {
    return this.getLinkInfo().getLevelFar();
  }

  public void setFilterGain(PowerRatio ratio) {
    this.filterGain = ratio;
    this.notifyChange();
  }

  /**
   * Throws until setMaxPowerLimit has stored a value; getErrors turns that into an error message.
   */
  @Override
  public final Power getMaxPowerLimit() throws Exception {
    if (this.maxPowerLimit == null) {
      throw new Exception("Maximum Power has not been set.");
    } else {
      return this.maxPowerLimit;
    }
  }

  public final void setMaxPowerLimit(Power power) {
    this.maxPowerLimit = power;
    this.notifyChange();
  }

  public final PowerRatio getHighRatio() {
    return this.highRatio;
  }

  /**
   * Calls fireChange before notifyChange, unlike the other setters, which call only notifyChange.
   */
  public void setHighRatio(PowerRatio ratio) {
    this.highRatio = ratio;
    this.fireChange();
    this.notifyChange();
  }

  @Override
  public final PowerRatio getPowerRatio() {
    return this.powerRatio;
  }

  /**
   * Returns at the first active channel; returns false for an empty array.
   */
  public final boolean hasEnabledFilter() {
    Channel[] channels = this.filters;
    int count = channels.length;

    for (int index = 0; index < count; ++index) {
      if (channels[index].isActive()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Disabling always goes through. Enabling happens only when getErrors reports valid; otherwise
   * nothing changes and no event is sent.
   */
  public void setFiltersEnabled(boolean enabled) {
    // Short-circuit: getErrors is evaluated only when enabling, so disabling never pays for
    // validation.
    if (!enabled || this.getErrors().isEmpty()) {
      Channel[] channels = this.filters;
      int count = channels.length;

      for (int index = 0; index < count; ++index) {
        Channel channel = channels[index];
        channel.setEnabled(enabled);
        this.dispatchChange(new ChangeNotifier.PlainChangeEvent(
            channel));
      }

      this.notifyChange();
    }
  }

  /**
   * Counts channels reporting isReady, which is a different test from the isActive check used by
   * hasEnabledFilter.
   */
  @Override
  public final int getReadyCount() {
    int active = 0;
    Channel[] channels = this.filters;
    int count = channels.length;

    for (int index = 0; index < count; ++index) {
      if (channels[index].isReady()) {
        ++active;
      }
    }

    return active;
  }

  @Override
  public final Power getActiveOutputPower() {
    return this.sumPower(true);
  }

  /**
   * Sums in watts, not dBm, because dBm is logarithmic. Example: two channels at 10 dBm (10 mW
   * each) sum to 20 mW, which is about 13.0 dBm, not 20 dBm.
   */
  private Power sumPower(boolean activeOnly) {
    double sum = 0.0D;
    Channel[] channels = this.getChannels();
    int count = channels.length;

    for (int index = 0; index < count; ++index) {
      Channel channel = channels[index];

      // With activeOnly false every channel counts; with true only active channels count. In both
      // cases a null output is skipped, and an empty array yields fromWatts(0).
      if (!activeOnly || channel.isActive()) {
        Power p;

        if ((p = channel.getOutput()) != null) {
          sum += p.getWatts();
        }
      }
    }

    return Power.fromWatts(sum);
  }

  @Override
  public final boolean isBusy() {
    // Only an output power strictly above 15 dBm counts as busy.
    return this.getOutputPower().getDbm() > 15.0D ? true : false;
  }
}

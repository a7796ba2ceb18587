/*
 * Holds a snapshot of one link's status read from the board through its Channel2 and converts the
 * raw counts into gain, power, frequency and scalar values. refresh does the only reads; every
 * getter returns what the last refresh stored, so callers must refresh first, and ready tells
 * whether the status read itself succeeded. Each derived value is computed in its own try block,
 * so a failing register read nulls only that value. Values decoded only on primary channels are
 * fetched by walking parent links up to the primary.
 */
package com.pelnetix.booster.device;

import com.pelnetix.booster.device.protocol.Punch;
import com.pelnetix.booster.link.StatusMessage.ConditionId;
import com.pelnetix.measure.Frequency;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;
import com.pelnetix.measure.Scalar;

public final class LinkInfo
{
	private Channel2 source;
	/**
	 * True after a refresh whose status read and flag decoding did not throw.
	 */
	boolean ready = false;
	private int linkId;
	private boolean active;
	private boolean hasSignal;
	private boolean hasBoost;
	private ConditionId alarmType;
	private int alarmIndex;
	private boolean needsRetune;
	private boolean flagged;
	private Scalar rateHigh;
	private Frequency rateLow;
	private Scalar stepHigh;
	private Frequency stepLow;
	private PowerRatio levelNear;
	private PowerRatio levelFar;
	private Power rangeNear;
	private PowerRatio rangeFar;
	private Power rangeOffset;
	private Gain scale;
	
	public LinkInfo(Channel2 channel)
	{
		source = channel;
	}
	
	public final void refresh()
	{
		try
		{
            // An exception here or in the flag decoding below lands in the outer catch, which
            // nulls the measured values and clears ready; active, the alarm fields, the flags and
            // rangeFar keep their previous values.
            Punch data = source.getBoard().getConnection().readLinkStatus(source.getLinkNumber());
            active = data.getMode() == 0x3;
        	linkId = data.getPeriod();
            alarmType = data.getConditionId();
            alarmIndex = data.getTemperature();
            needsRetune = data.isAlarmActive();
            flagged = data.isFaultActive();
            int flags = data.getCurrent();
            // Bit 3 of the current word is the signal flag and bit 4 the boost flag.
            hasSignal = (flags & 8) == 8;
            hasBoost = (flags & 16) == 16;
            
            double attenuation = 0;
            try
            {
	            if(!source.legacyMode)
	            {
		            // Two attenuator stages packed in the low and high byte
		            int attTx = data.getVoltage();
		            // Each stage is a 6-bit inverted half-dB code, in bits 0-5 and bits 8-13; bits
		            // 6 and 14 each subtract their own fixed offset.
		            attenuation = decodeAttenuation(attTx & 0x3F) + decodeAttenuation((attTx & 0x3F00) >> 8);
		            double att_gbgm = 0.0;
		            if((attTx & 0x40) != 0)
		                att_gbgm = 20.09;
		            if((attTx & 0x4000) != 0)
		                att_gbgm += 19.99;
		            attenuation -= att_gbgm;
		            double gainKey = attenuation + 36;
		            levelFar = PowerRatio.fromDb(gainKey);
	            }
	            else
	            {
	            	// Legacy boards report a single stage from a register, so the far level equals
	            	// the near level with no offsets applied.
	            	int attTx = source.readRegisters(0xFF0071, 1)[0];
	            	attenuation = decodeAttenuation(attTx & 0x3F);
	            	levelFar = PowerRatio.fromDb((attenuation));
	            }
	            levelNear = PowerRatio.fromDb((attenuation));
            }
            catch (Exception e)
            {
            	levelNear = levelFar = null;
            }
            
            try
            {
            	int sc = data.getPower();
            	// Uses attenuation as left by the level block, so this must run before the
            	// register read below overwrites it. Example: sc 10, scale 0.001 and offset 0 give
            	// 0.1 W, which is 20 dBm, and 10 dB attenuation makes it 30 dBm.
            	rangeNear = Power.fromDbm(Power.fromWatts(sc * sc * source.getPowerScale() + source.getPowerOffset()).getDbm() + attenuation);
            }
            catch (Exception e)
            {
	            rangeNear = null;
            }
            
            try
            {
            	int[] pa = source.readRegisters(0xFF00D6, 1);
            	int pa_power = pa[0];
            	// Full scale 32767 maps to a linear gain of 1.0, and 16384 to about 0.5.
            	scale = Gain.fromLinear(pa_power / 32767.0f);
            }
            catch (Exception e)
            {
            	scale = null;
            }
            
            try
            {
	            int[] fgcIndex = source.readRegisters(0xFF0030, 1);
	            attenuation = decodeAttenuation(fgcIndex[0] & 0x3F);
	            rangeFar = PowerRatio.fromDb(attenuation);
	            rangeOffset = Power.fromDbm(Power.fromDbm(data.getScale() * source.getLevelScale() + source.getLevelOffset()).getDbm() - rangeFar.getDb() + source.getBaseline().getDbm());
            }
            catch (Exception e)
            {
            	rangeOffset = null;
            	// Falls back to a 0 dB ratio rather than null, so a failed read here leaves
            	// getRangeFar returning zero.
            	rangeFar = PowerRatio.fromDb(0.0);
            }
            
            try
            {
	            rateHigh = decodeRateNear(data.getGain());
            }
            catch (Exception e)
            {
	            rateHigh = null;
            }
            
            try
            {
	            rateLow = decodeRateFar(data.getOffset());
            }
            catch (Exception e)
            {
            	rateLow = null;
            }
            
            try
            {
	            // Non-primary channels leave stepHigh and stepLow untouched; their getters read
	            // them from the primary instead.
	            if(source.isPrimary())
	            {
	            	stepHigh = decodeStepNear(data.getLimit());
	            	stepLow = decodeStepFar(data.getThreshold());
	            }
            }
            catch (Exception e)
            {
            	stepHigh = null;
            	stepLow = null;
            }
            
            ready = true;
		}
		catch (Exception e)
		{
			ready = false;
            rateHigh = null;
            rateLow = null;
            stepHigh = null;
            stepLow = null;
            rangeOffset = null;
            rangeNear = null;
            levelNear = levelFar = null;
            scale = null;
		}
	}
	
	// Register holds the inverted 6-bit value in half-dB steps
	private static double decodeAttenuation(int value)
	{
		// Example: code 0x3C inverts to 3, giving 1.5 dB; code 0 gives 31.5 dB and 0x3F gives 0.
		value = ~value;
		return (value & 0x3F) / 2.0;
	}
	
	private Frequency decodeRateFar(int value)
	{
		return Frequency.fromKilohertz(value * source.getAltScale() + source.getAltOffset());
	}
	
	private Scalar decodeRateNear(int value)
	{
		return Scalar.of(value * source.getScalarScale() + source.getScalarOffset());
	}
	
	private Frequency decodeStepFar(int value)
	{
		return Frequency.fromKilohertz(value * source.getStepFrequencyScale() + source.getStepFrequencyOffset());
	}
	
	private Scalar decodeStepNear(int value)
	{
		return Scalar.of(value * source.getAuxScale() + source.getAuxOffset());
	}
	
	public final boolean isActive()
	{
		return active;
	}
	
	public final boolean hasSignalFlag()
	{
		return hasSignal;
	}
	
	public final boolean hasBoostFlag()
	{
		return hasBoost;
	}
	
	public final boolean needsRetuneFlag()
	{
		return needsRetune;
	}
	
	public final boolean isFlagged()
	{
		return flagged;
	}
	
	public final String describe()
	{
		// Returns null for an inactive link; otherwise the alarm text prefixed by the link id,
		// with the alarm index decoded through the matching rate or step decoder for the four
		// temperature and current alarms.
		if (!active)
			return null;
		String format = "";
		switch (alarmType)
		{
		case ALARM_MODULE_OVER_TEMPERATURE:
			format = "(%1$f degC)";
			return String.format("Link %1$d: %2$s%3$s", linkId, alarmType.toString(), String.format(format, decodeRateNear(alarmIndex).getValue()));

		case ALARM_MODULE_OVER_CURRENT:
			format = "(%1$f mA)";
			return String.format("Link %1$d: %2$s%3$s", linkId, alarmType.toString(), String.format(format, decodeRateFar(alarmIndex).getHertz()));

		case ALARM_PA_OVER_TEMPERATURE:
			format = "(%1$f degC)";
			return String.format("Link %1$d: %2$s%3$s", linkId, alarmType.toString(), String.format(format, decodeStepNear(alarmIndex).getValue()));

		case ALARM_PA_OVER_CURRENT:
			format = "(%1$f mA)";
			return String.format("Link %1$d: %2$s%3$s", linkId, alarmType.toString(), String.format(format, decodeStepFar(alarmIndex).getHertz()));

		default:
			format = "";
			return String.format("Link %1$d: %2$s%3$s", linkId, alarmType.toString(), format);
		}
	}
	
	public final Scalar getRateNear()
	{
		return rateHigh;
	}
	
	public final Frequency getRateFar()
	{
		return rateLow;
	}
	
	public final PowerRatio getLevelNear()
	{
		return levelNear;
	}
	
	public final PowerRatio getLevelFar()
	{
		return levelFar;
	}
	
	/**
	 * Returns the power computed from the power count and the near attenuation.
	 */
	public final Power getStepNear()
	{
		return rangeNear;
	}
	
	public final Scalar getStepFarOrNull()
	{
		LinkInfo master = this;
		// Follows getParent until a primary channel is reached; returns null if the chain ends
		// first.
		while (!master.source.isPrimary())
		{
			master = master.source.getParent();
			if (master == null)
				return null;
		}
		return master.stepHigh;
	}
	
	public final PowerRatio getRangeFar()
	{
		return rangeFar;
	}
	
	public final Frequency getRangeOffset()
	{
		LinkInfo master = this;
		while (!master.source.isPrimary())
		{
			master = master.source.getParent();
			if (master == null)
				return null;
		}
		return master.stepLow;
	}
	
	public final Gain getScale()
	{
		return scale;
	}
    
	/**
	 * Returns the level-derived power, which is null when its register read failed.
	 */
	public final Power getRangeNear()
	{
		return rangeOffset;
	}
}

/*
 * Exposes the fields of a link status reply at fixed byte offsets in its buffer, from the link
 * byte at 4 to the last short at 33. Fields sit back to back, and offsets advance by 1 after a
 * byte field, 4 after an int field and 2 after a short field. The no-argument constructor sizes a
 * fresh LINK_STATUS message to hold every field plus the checksum. The Message constructor wraps a
 * duplicate of a received message's buffer without checking its function or its length.
 */
package com.pelnetix.booster.link;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class StatusMessage extends Message implements com.pelnetix.booster.device.protocol.Punch {
    
    private ByteField link = new ByteField(this, 4);
    private ByteField mode = new ByteField(this, 5);
    private ByteField conditionId = new ByteField(this, 6);
    private ByteField period = new ByteField(this, 7);
    private IntField temperature = new IntField(this, 8);
    private ByteField current = new ByteField(this, 12);
    private ByteField alarmActive = new ByteField(this, 13);
    private ByteField faultActive = new ByteField(this, 14);
    private ShortField voltage = new ShortField(this, 15);
    private IntField power = new IntField(this, 17);
    private ShortField gain = new ShortField(this, 21);
    private ShortField offset = new ShortField(this, 23);
    private ShortField limit = new ShortField(this, 25);
    private ShortField threshold = new ShortField(this, 27);
    private ShortField level = new ShortField(this, 29);
    private ShortField scale = new ShortField(this, 31);
    private ShortField length = new ShortField(this, 33);
    
    /**
     * The mode byte indexes the table {1, 2, 3, 4}, so byte 0 gives 1 and byte 3 gives 4; any byte
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public final int getMode() {
        return ModeIndex.getValues()[mode.getByte()];
    }
    
    public final ConditionId getConditionId() {
        // The byte widens to int with its sign, and fromCode returns null for a code that has no
        // constant.
        return ConditionId.fromCode(conditionId.getByte());
    }
    
    public final int getPeriod() {
        // Byte values are signed, so 0x80 returns -128; getCurrent behaves the same way.
        return period.getByte();
    }
    
    public final int getTemperature() {
        return temperature.getInt();
    }

    public final int getCurrent() {
        return current.getByte();
    }

    public final int getVoltage() {
        // The short sign-extends, so 0xFFFF returns -1; the other short getters behave the same
        // way.
        return voltage.getShort();
    }

    public final int getPower() {
        return power.getInt();
    }

    public final int getGain() {
        return gain.getShort();
    }
    
    public final int getOffset() {
        return offset.getShort();
    }
    
    public final int getLimit() {
        return limit.getShort();
    }
    
    public final int getThreshold() {
        return threshold.getShort();
    }
    
    public final int getScale() {
        return scale.getShort();
    }
    
    public final boolean isAlarmActive() {
        // Any non-zero byte counts as active, here and in isFaultActive.
        return alarmActive.getByte() != 0;
    }
    
    public final boolean isFaultActive() {
        return faultActive.getByte() != 0;
    }
    
    public static final class ModeIndex {
        private static final int[] VALUES = { 0x01, 0x02, 0x03, 0x04 };
        
        public static int[] getValues() {
            // Returns a copy so that callers cannot change the shared table.
            return VALUES.clone();
        }
    }
    
    public static enum ConditionId {
        
        CONDITION_ID_NORMAL(0x00),
        ALARM_PA_OVER_CURRENT(0x10),
        ALARM_PA_OVER_TEMPERATURE(0x11),
        ALARM_MODULE_OVER_CURRENT(0x12),
        ALARM_MODULE_OVER_TEMPERATURE(0x13),
        ALARM_ADC_OVERRANGE(0x14),
        ALARM_DAC_OVERRANGE(0x15),
        ALARM_LO_NOT_LOCKED(0x16),
        ALARM_AUXILIARY(0x17),
        ALARM_OSCILLATION(0x18),
        ALARM_INPUT_OVERLOAD(0x19),
        FAULT_SPI_FLASH_READ_ID(0x20),
        FAULT_SPI_FLASH_READ(0x21),
        FAULT_CM_FLASH_READ(0x30),
        FAULT_CM_FLASH_UNLOCK(0x31),
        FAULT_CM_FLASH_ERASE(0x32),
        FAULT_CM_FLASH_PROGRAM(0x33),
        FAULT_FILTER_RESTORE_READ(0x40),
        FAULT_FILTER_RESTORE_INIT(0x41),
        FAULT_FILTER_BACKUP(0x42),
        FAULT_MONITOR_READ(0x50),
        FAULT_STATUS_ADC_CONTROL(0x51),
        FAULT_STATUS_ADC_READ(0x52),
        FAULT_OVERRANGE_SETUP(0x53),
        FAULT_OVERRANGE_CONTROL(0x54),
        FAULT_OVERRANGE_READ(0x55),
        FAULT_INVALID_ALARM(0x56);
        
        /**
         * Keyed by Integer so that the int passed to fromCode boxes to a matching key.
         */
        private static final Map<Integer, ConditionId> BY_CODE = new HashMap<Integer, ConditionId>();
        
        static {
            for (ConditionId cid : EnumSet.allOf(ConditionId.class)) {
                BY_CODE.put(cid.code, cid);
            }
        }
        
        private int code;
        
        ConditionId(int code) {
            this.code = code;
        }
        
        public static ConditionId fromCode(int code) {
            return BY_CODE.get(code);
        }
        
    }

    public StatusMessage() {
        super();
        // resize adds the two checksum bytes to the size taken from the last field. Java runs
        // field initializers before this body, so the field already exists at this point.
        this.resize(length.end());
        this.setFunction(Function.LINK_STATUS);
    }

    public StatusMessage(Message message) {
        super(message);
    }

}

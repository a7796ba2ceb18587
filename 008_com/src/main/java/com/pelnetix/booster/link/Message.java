package com.pelnetix.booster.link;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * A Booster message
 */
public class Message {
    
    private static Logger log = Logger.getLogger("com.pelnetix.booster.libraries.network");
	private ByteBuffer buffer = null;

	/**
	 * Constructs a message
	 */
	public Message() {
		// Six bytes are four header bytes plus two checksum bytes, with no payload.
		this(6);
	}

	/**
	 * A message
	 * @param headerlength the initial buffer length
	 */
	public Message(int headerlength) {
		buffer = ByteBuffer.allocate(headerlength);
		buffer.clear();
	}
	
	public Message(Message m) {
		// duplicate shares the byte content with m, so a write through either message is seen by
		// both. Only position and limit are independent.
		buffer = m.buffer.duplicate();
	}
	
	public Message(byte[] data) throws Exception {
	 // Checks run in order: minimum size, then the declared length, then the checksum. Each
	 // failure is logged before throwing.
	 if (data.length < 6) {
            String message = String.format("Message is too short:  %1$s", toHex(data));
            log.severe(message);
            throw new Exception(message);
        }
        // Masking reads the length byte as 0 to 255, so 0x90 gives 144 rather than -112.
        int length = data[0] & 0xFF;
        if (data.length != length) {
            String message = String.format(
                "Inconsistent length:  declared %1$d bytes, received %2$d [%3$s]",
                length, data.length, toHex(data));
            log.severe(message);
            throw new Exception(message);
        }
        Checksum checksum = new Checksum();
        checksum.update(data);
        if (!checksum.isValid()) {
            String message = String.format("Invalid checksum:  %1$s", toHex(data));
            log.severe(message);
            throw new Exception(message);
        }
        buffer = ByteBuffer.allocate(data.length);
        buffer.put(data);
	}
	
	public final ByteBuffer getBuffer() {
		return buffer;
	}
	
	public final int getCapacity() {
		return buffer.capacity();
	}

	/**
	 * Sets the capacity of the buffer to the given length plus the two checksum bytes
	 * @param capacity
	 */
	public final void resize(int capacity) {
		// The two checksum bytes are added here, so resize(33) gives a capacity of 35.
		capacity += 2;
		if (capacity != buffer.capacity()) {
			// Only the overlapping prefix is kept: shrinking drops trailing bytes, and growing
			// leaves the new bytes zero.
			int limit = capacity < buffer.capacity() ? capacity : buffer.capacity();
			byte[] buf = new byte[limit];
			buffer.rewind();
			buffer.get(buf);
			buffer = ByteBuffer.allocate(capacity);
			buffer.put(buf);
		}

	}

	/**
	 * Encodes the message with additional bytes
	 * @return the bytes that will be sent
	 * @throws Exception for various failures
	 */
	public byte[] encode() throws Exception {
		int length = buffer.capacity();
		// Byte 0 holds the total length including the checksum bytes, so a message may not exceed
		// 127 bytes here.
		if (length > 0x7F) {
			throw new RuntimeException("Message is too long.");
		}
		// Put the length byte at the beginning.
		buffer.put(0, (byte) length);
		// Copy the data out.
		byte[] bytes = new byte[buffer.capacity()];
		// Rewind is needed because earlier relative puts leave the position past the start.
		buffer.rewind();
		buffer.get(bytes);
		// Calculate the checksum.
		Checksum checksum = new Checksum();
		// The checksum covers every byte before the last two, including the length byte just
		// written. The two check bytes then fill the tail.
		checksum.update(bytes, bytes.length - 2);
		bytes[bytes.length - 2] = checksum.getFirstCheck();
		bytes[bytes.length - 1] = checksum.getSecondCheck();
		return bytes;
	}
	
	/**
	 * Gets the packet sequence number
	 * @return the sequence number
	 */
	public final byte getSequence() {
		return buffer.get(1);
	}
	
	/**
	 * Sets the packet sequence number
	 * @param sequence the sequence to set
	 */
	public final void setSequence(byte sequence) {
		buffer.put(1, sequence);
	}

	/**
	 * Gets the function code
	 * @return the function code
	 */
	public final Function getFunction() {
		// Returns null for a byte not listed in Function.
		return Function.fromValue(buffer.get(2));
	}

	/**
	 * Sets the function code
	 * @param function the function code to set
	 */
	public final void setFunction(Function function) {
		buffer.put(2, function.getValue());
	}

	/**
	 * Gets the status code
	 * @return the status code
	 */
	public final Status getStatus() {
		// Returns null for a byte not listed in Status.
		return Status.fromValue(buffer.get(3));
	}

	/**
	 * Sets the status code
	 * @param status the status code to set
	 */
	public final void setStatus(Status status) {
		buffer.put(3, status.getValue());
	}

	/**
	 * gets a copy of the message payload
	 * @return the payload as a byte[]
	 */
	public final byte[] getPayload() {
		byte[] bytes;
		// The payload lies between the four header bytes and the two checksum bytes. A bare header
		// gives null, not an empty array. Capacity 10 gives bytes 4 to 7.
		if (buffer.capacity() <= 6) {
			bytes = null;
		}
		else {
			bytes = new byte[buffer.capacity() - 6];
			// This moves the buffer's shared position as a side effect.
			buffer.position(4);
			buffer.get(bytes);
		}
		return bytes;
	}

	/**
	 * Copies the payload and resizes the buffer
	 * @param bytes to set as the payload
	 */
	public final void setPayload(byte[] bytes) {
		byte[] header = new byte[4];
		buffer.rewind();
		buffer.get(header);
		// The new capacity is payload plus six. Only the header is carried over; the old payload
		// and checksum bytes are dropped.
		buffer = ByteBuffer.allocate(bytes.length + 6);
		buffer.put(header);
		buffer.put(bytes);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append(describeHeader());
		result.append(", Payload=");
		byte[] bytes = getPayload();
		if (bytes != null) {
			result.append(toHex(bytes));
		}
		return result.toString();
	}

	protected final String describeHeader() {
		// For locally built messages, Length shows 0 until encode writes byte 0.
		return String.format("Message: Length=0x%1$02x, Seq=0x%2$02x, Function=%3$s, Status=%4$s",
			buffer.get(0), getSequence(), getFunction(), getStatus());
	}

	public static String toHex(byte[] bytes) {
		StringBuilder n = new StringBuilder();
		for (byte b : bytes) {
			// Every byte gets a leading space, so the result starts with one. A negative byte
			// still prints as two hex digits.
			n.append(String.format(" %1$02x", b));
		}
		return n.toString();
	}

    public static enum ClassBMode {
        /**
         * 0xFF is stored as byte -1, and that signed form is the map key.
         */
        CLASS_B_DISABLED(0xFF),
        CLASS_B_ENABLED(0x01);
        
        private final static Map<Byte, ClassBMode> BY_VALUE = new HashMap<Byte, ClassBMode>();
        
        static {
            for (ClassBMode cbm : EnumSet.allOf(ClassBMode.class)) {
                BY_VALUE.put(cbm.value, cbm);
            }
        }
        
        private byte value;
        
        ClassBMode(int value) {
            this.value = (byte) value;
        }
        
        public final byte getValue() {
            return this.value;
        }
        
    }

    /**
	 * Status Codes
	 */
	public static enum Status {
		REQUEST(0x00),
		SUCCESSFUL(0x01),
		UNIMPLEMENTED(0x02),
		INVALID_FORMAT(0x03),
		INVALID_FUNCTION(0x04),
		INVALID_PARAMETER(0x05),
		CONTROLLER_TIMEOUT(0x06),
		FLASH_TIMEOUT(0x07),
		FLASH_ERROR(0x08),
		TEST_FAILURE(0x09),
		NO_PASSWORD_MATCH(0x0A);

		/**
		 * Keyed by signed byte to match buffer.get. An unlisted code maps to null.
		 */
		private static final Map<Byte, Status> BY_VALUE = new HashMap<Byte, Status>();

		static {
			for (Status s : EnumSet.allOf(Status.class)) {
				BY_VALUE.put(s.value, s);
			}
		}

		private byte value;

		private Status(int value) {
			this.value = (byte) value;
		}

		public final byte getValue() {
			return this.value;
		}

		public static Status fromValue(byte format) {
			return BY_VALUE.get(format);
		}
	}

	/**
	 * Function Codes
	 */
	public static enum Function {
		
		ECHO(0x00),
		ID(0x01),
		READ_MCU(0x02),
		FLASH_READ(0x05),
		FLASH_ERASE(0x06),
		FLASH_PROGRAM(0x07),
		RESET_CM_CONTROLLER(0x10),
		READ_CM_CONTROLLER(0x11),
		WRITE_CM_CONTROLLER(0x12),
		RESET_LINK(0x20),
		CYCLE_TAP(0x21),
		START_CONFIG(0x22),
		WRITE_FPGA_CONFIG(0x23),
		READ_REGISTER(0x24),
		WRITE_REGISTER(0x25),
		CM_FLASH_UNLOCK(0x26),
		CM_FLASH_ERASE(0x27),
		CM_FLASH_PROGRAM(0x28),
		CM_FLASH_READ(0x29),
		CM_LOOPBACK(0x2A),
		LINK_STATUS(0x40),
		CLEAR_ERRORS(0x41),
		GET_PROTECT(0x42),
		SET_PROTECT(0x43),
		SAVE_FILTER(0x44),
		FILTER_STATUS(0x45),
		TEST_SIGNAL(0x46),
		GET_SYSTEM_NAME(0x47),
		SET_SYSTEM_NAME(0x48),
		GET_OSC_ACTION(0x49),
		SET_OSC_ACTION(0x4A),
		DISABLE_STATUS_MONITOR(0x50),
		READ_DIAG_DATA(0x51),
		GET_CLASSB(0x52),
		SET_CLASSB(0x53);

		/**
		 * Keyed by signed byte, so fromValue must be given the raw byte as read.
		 */
		private static final Map<Byte, Function> BY_VALUE = new HashMap<Byte, Function>();
		static {
			for (Function f : EnumSet.allOf(Function.class)) {
				BY_VALUE.put(f.value, f);
			}
		}
		
		private byte value;

		private Function(int value) {
			this.value = (byte) value;
		}

		public final byte getValue() {
			return this.value;
		}
		
		public static Function fromValue(byte value) {
			return BY_VALUE.get(value);
		}

	}

	

}

package com.pelnetix.booster.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import com.pelnetix.booster.link.BoosterConnector;
import com.pelnetix.booster.link.Connection;
import com.pelnetix.booster.core.link.GetDeviceInfoReply;
import com.pelnetix.booster.core.link.GetOscActionReply;
import com.pelnetix.booster.link.GetProtectCommand;
import com.pelnetix.booster.link.Message;
import com.pelnetix.booster.link.SetOscActionCommand;

/**
 * Control board reached over a Connection. It holds the channel module boards found by readStatus,
 * and it flags state changes on its Notifier.
 */
public class ControlBoard extends ChangeNotifier implements Indicator {

	// ////////////////////////////////////////////////////////
	//
	// D A T A F I E L D S
	//
	// ////////////////////////////////////////////////////////
	private Logger logger = Logger.getLogger(ControlBoard.class.getName());

	private Device[] boards = null;

	private String systemName = "", systemId = "";
	private Connection connection;
	private boolean writeVerify = false;

	private boolean online, ready, alarm;

	private boolean classBEnabled = false;
	private SetOscActionCommand.FaultAction oscillationAction;
	private byte oscillationRetryCount;
	private short oscillationDelay;

	private Notifier notifier;

	// ////////////////////////////////////////////////////////
	//
	// C O N S T R U C T O R S
	//
	// ////////////////////////////////////////////////////////

	public ControlBoard() {
		new Notifier();
		this.notifier = new Notifier();

		try {
			// Defaults to false; parseBoolean gives true only for "true", in any case. If this
			// throws, online, ready and alarm keep their false defaults.
			writeVerify = Boolean.parseBoolean(System.getProperty("com.pelnetix.booster.writeVerifyEnabled", "false"));

			this.online = true;
			this.ready = true;
			this.alarm = true;

		} catch (Exception ex) {
			// keep the defaults
		}
	}

	// ////////////////////////////////////////////////////////
	//
	// M E T H O D S
	//
	// ////////////////////////////////////////////////////////

	/**
	 * Get the channel module boards.
	 */
	public final Device[] getBoards() {
		return this.boards;
	}

	/**
	 * Determines if board is online.
	 */
	public final boolean isEnabled() {
		return this.online;
	}

	/**
	 * Marks the board online.
	 */
	public final void enable() {
		// Only a real transition flags the Notifier. setChanged only marks it; no observer is
		// notified from here.
		if (!this.online) {
			this.online = true;
			this.notifier.setChanged();
		}
	}

	/**
	 * Returns the alarm flag.
	 */
	@Override
	public final boolean isAlarm() {
		return this.alarm;
	}

	/**
	 * Sets the alarm flag.
	 */
	public final void powerOn() {
		if (!this.alarm) {
			this.alarm = true;
			this.notifier.setChanged();
		}
	}

	/**
	 * Returns the ready flag.
	 */
	@Override
	public final boolean isReady() {
		// Returns the ready flag.
		return this.ready;
	}

	/**
	 * Sets the ready flag.
	 */
	public final void setReady() {
		if (!this.ready) {
			this.ready = true;
			this.notifier.setChanged();
		}
	}

	/**
	 * Gets the first board matching the link number.
	 * 
	 * @param boardId
	 *            the link
	 * @return the board
	 */
	public final Device getBoard(int boardId) {
		// boards is null until readStatus has run, so this needs discovery first. Returns the
		// first board whose getLinkNumber equals boardId, or null.
		Device[] devices = this.boards;
		int count = devices.length;

		for (int index = 0; index < count; ++index) {
			Device board = devices[index];
			if (board.getLinkNumber() == boardId) {
				return board;
			}
		}

		return null;
	}

	/**
	 * Gets the total count of filters in use.
	 * 
	 * @return the filter count
	 */
	public final int countFilters() {
		// Needs boards discovered first; it reads boards without a null check.
		int total = 0;
		Device[] devices = this.boards;
		int count = devices.length;

		for (int index = 0; index < count; ++index) {
			Device board = devices[index];
			total += board.getChannels().length;
		}

		return total;
	}

	/**
	 * Determines if class A protection is set.
	 */
	public final boolean hasClassA() {
		// Returns false before boards are discovered. Class codes 1 and 2 count here, 3 and 4 for
		// class B, and 5 and 6 for class C.
		if (this.boards != null) {
			Device[] devices = this.boards;
			int count = devices.length;

			for (int index = 0; index < count; ++index) {
				Device board = devices[index];

				if (board.getMode().getNumber() == 1) {
					return true;
				}

				if (board.getMode().getNumber() == 2) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Determines if class B protection is set.
	 */
	public final boolean hasClassB() {
		if (this.boards != null) {
			Device[] devices = this.boards;
			int count = devices.length;

			for (int index = 0; index < count; ++index) {
				Device board = devices[index];

				if (board.getMode().getNumber() == 3) {
					return true;
				}

				if (board.getMode().getNumber() == 4) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Determines if class C protection is set.
	 */
	public final boolean hasClassC() {
		if (this.boards != null) {
			Device[] devices = this.boards;
			int count = devices.length;

			for (int index = 0; index < count; ++index) {
				Device board = devices[index];

				if (board.getMode().getNumber() == 5) {
					return true;
				}

				if (board.getMode().getNumber() == 6) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Set boards active.
	 * 
	 * @param active
	 */
	public final void setBoardsActive(boolean active) {
		Device[] devices = this.boards;
		int count = devices.length;

		for (int index = 0; index < count; ++index) {
			Device board = devices[index];
			board.setActive(active);
		}
	}

	/**
	 * System id.
	 */
	public final String getSystemId() {
		return this.systemId;
	}

	/**
	 * System name.
	 */
	public final String getSystemName() {
		return this.systemName;
	}

	/**
	 * Control board name.
	 * 
	 * @param name
	 * @throws Exception
	 */
	public final void setSystemName(String name) throws Exception {
		Message.Status status;

		if ((status = this.connection.setSystemName(name)) != Message.Status.SUCCESSFUL) {
			throw new Exception(String.format("Error setting System Name:  %s", status.toString()));
		}
		this.systemName = name;
	}

	/**
	 * Oscillation action.
	 */
	public final SetOscActionCommand.FaultAction getOscillationAction() {
		return this.oscillationAction;
	}

	/**
	 * Oscillation retry count.
	 */
	public final byte getOscillationRetryCount() {
		return this.oscillationRetryCount;
	}

	/**
	 * Oscillation delay.
	 */
	public final short getOscillationDelay() {
		return this.oscillationDelay;
	}

	/**
	 * Connect to control board.
	 * 
	 * @param address
	 * @throws Exception
	 */
	public final void connect(String address) throws Exception {
		// Any open connection is closed before a new one is opened. Failures are logged, not
		// rethrown; if open throws, connection still refers to the earlier one. The port in the
		// log message is a fixed number, not read from the connection.
		try {
			if (this.connection != null && this.connection.isOpen()) {
				this.connection.close();
			}

			this.connection = BoosterConnector.open(address);

			if (this.connection.isOpen()) {
				this.logger.info(
						new StringBuilder().append("Connected to ")
						.append(address).append(":")
						.append(10001).toString());
			}
		} catch (Exception ex) {
			this.logger.severe(ex.toString());
			this.logger.severe(ex.getMessage());
		}
	}

	/**
	 * Determine if connected yet.
	 */
	public final boolean isConnected() {
		if (this.connection != null && this.connection.isOpen()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gets the connection info.
	 */
	public final String getConnectionInfo() {
		// Needs connect to have set a connection.
		return this.connection.getAddress().toString();
	}

	/**
	 * Returns connection object.
	 * 
	 * @return connection instance
	 */
	public final Connection getConnection() {
		return this.connection;
	}

	/**
	 * Writes a 32 bit register to the channel board at the specify register.
	 * 
	 * @param link
	 *            the link
	 * @param register
	 *            the register
	 * @param value
	 *            the value
	 */
	public final void writeRegister(int link, int register, int value) {
		this.writeRegisters(link, register, new int[] { value });
	}

	/**
	 * Writes a block of registers to the channel board at the specified start
	 * register.
	 * 
	 * @param link
	 *            the link
	 * @param start
	 *            the start register
	 * @param values
	 *            the values
	 */
	public final void writeRegisters(int link, int start, int[] values) {
		// Sends values in chunks of at most 16 words, advancing the register by each chunk's
		// length. Example: 40 values from 0x100 go as 16, 16 and 8 words at 0x100, 0x110 and
		// 0x120. A failure stops the remaining chunks and is only logged.
		try {
			int[] arr;
			int offset = 0;
			int r = start;

			while (offset < values.length) {
				arr = new int[Math.min(values.length - offset, 16)];

				for (int i = 0; i < arr.length; ++i) {
					arr[i] = values[offset++];
				}

				this.connection.writeWords(link, r, arr);
				r += arr.length;
			}

		} catch (Exception ex) {
			this.logger.severe(ex.toString());
		}

		// Verification runs even after a failed write. It reads the whole block back and logs each
		// mismatch without throwing.
		if (this.writeVerify) {
			int[] readArray = this.readRegisters(link, start, values.length);
			// check values
			for (int i = 0; i < values.length; i++) {
				int writeInt = values[i];
				int readInt = readArray[i];
				if (writeInt != readInt) {
					logger.severe( String.format( "WRITE VERIFY FAILED at link=0x%1$02x, register=0x%2$08x, write=0x%3$08x, read=0x%4$08x", link, start+i, writeInt, readInt));
				}
			}
		}
	}

	/**
	 * Reads the specified number of ints, beginning at the specified start
	 * register.
	 * 
	 * @param link
	 *            the link
	 * @param start
	 *            the start register
	 * @param length
	 *            the number of ints to read
	 * @return the int[]
	 */
	public final int[] readRegisters(int link, int start, int length) {
		return this.connection.readInts(link, start, length);
	}

	/**
	 * Unlocks and erases the flash block at the register.
	 * 
	 * @param link
	 *            the link
	 * @param register
	 *            the register
	 */
	public final void eraseFlashBlock(int link, int register) {

		// Calls unlockFlash before eraseFlash; errors are logged, not thrown.
		try {
			this.connection.unlockFlash(link, register);
			this.connection.eraseFlash(link, register);
		} catch (Exception ex) {
			this.logger.severe(ex.toString());
		}
	}

	/**
	 * Write 32 bit integer slave fpga registers (flash memory).
	 * 
	 * @param link
	 *            the link
	 * @param register
	 *            the register
	 * @param flashData
	 *            the flash data
	 */
	public final void writeFlash(int link, int register, int[] flashData) {
		try {
			this.connection.writeRegisters(link, register, flashData);
		} catch (Exception ex) {
			// Flash errors go to a modal dialog, which blocks the calling thread until it is
			// dismissed.
			JOptionPane.showMessageDialog(null, ex.getMessage(),
					"Channel Module flash memory error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Write 16 bit integer slave fpga registers (flash memory).
	 * 
	 * @param link
	 *            the link
	 * @param register
	 *            the register
	 * @param flashData
	 *            the flash data
	 */
	public final void writeFlashShorts(int link, int register, short[] flashData) {
		try {
			this.connection.writeShorts(link, register, flashData);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex.getMessage(),
					"Channel Module flash memory error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Reads 16 bit registers.
	 * 
	 * @param link
	 *            the link
	 * @param start
	 *            the start register
	 * @param length
	 *            the number of shorts to read
	 * @return the short[]
	 */
	public final short[] readShortRegisters(int link, int start, int length) {
		return this.connection.readShorts(link, start, length);
	}

	/**
	 * Reads 16 bit registers and packs pairs of them into ints.
	 * 
	 * @param link
	 *            the link
	 * @param start
	 *            the start register
	 * @param length
	 *            the number of ints to read
	 * @return the int[]
	 */
	public final int[] readPackedRegisters(int link, int start, int length) {
		// Reads one extra short so that readArray[i + 1] stays in range when length is odd.
		short[] readArray = this.connection.readShorts(link, start, length + 1);

		int[] valArray = new int[length];
		for (int i = 0; i < valArray.length; i += 2) {
			valArray[i] = readArray[i] << 16;
			// The mask stops a negative short from sign-extending over the high half. Example:
			// 0x1234 and 0xABCD pack to 0x1234ABCD.
			valArray[i] |= readArray[i + 1] & 0x0FFFF;
		}

		return valArray;
	}

	/**
	 * Invoke a backup operation for this channel filter coefficients.
	 * 
	 * @param link
	 *            the link
	 * @param register
	 *            the register
	 */
	public final void backupFilter(int link, int register) {
		try {
			connection.saveFilter(link, register);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, ex.getMessage(),
					"Error backing up filter on control board.",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Probes each link address for a channel module and initializes the
	 * modules found.
	 */
	private void discoverChannelModules() {
		ArrayList<Channel2> foundBoards = new ArrayList<Channel2>();

		// Probes link addresses 0 to 3 and keeps only the modules that report present.
		for (int i = 0; i < 4; ++i) {
			Channel2 channel2 = new Channel2(this, i);

			if (channel2.isPresent()) {
				this.logger.info(String.format(
						"Channel module link is present at address 0x%1$2x", i));
				foundBoards.add(channel2);
			}
		}

		if (foundBoards.isEmpty()) {
			this.logger.severe("No channel modules found.");
		}

		// With no modules found, boards becomes an empty array rather than null, so the loops over
		// boards still run.
		this.boards = foundBoards
				.toArray(new Channel2[foundBoards.size()]);

		Device[] devices = this.boards;
		int count = devices.length;

		// Boards are initialized only after every address has been probed.
		for (int index = 0; index < count; ++index) {
			Device board = devices[index];
			((Channel2) board).initialize();
		}
	}

	/** ********** command interface ************ */
	public final void setOscillationAction(
			SetOscActionCommand.FaultAction action, byte retryCount, short delay)
					throws Exception {
		// A status other than SUCCESSFUL throws and leaves the stored oscillation settings
		// unchanged.
		Message.Status status;

		if ((status = this.connection
				.setOscAction(action, retryCount, delay)) != Message.Status.SUCCESSFUL) {
			throw new Exception(String.format(
					"Error setting Oscillation Action:  %s", status.toString()));
		} else {
			// only track successful stuff
			this.oscillationAction = action;
			this.oscillationRetryCount = retryCount;
			this.oscillationDelay = delay;
		}
	}

	public final void setClassBEnabled(boolean enabled) throws Exception {
		Message.Status status;
		Message.ClassBMode setting = Message.ClassBMode.CLASS_B_DISABLED;

		if (enabled) {
			setting = Message.ClassBMode.CLASS_B_ENABLED;
		}

		// classBEnabled changes only after the board accepts the setting; isClassBEnabled reports it.
		if ((status = this.connection
				.sendClassBMode(setting)) != Message.Status.SUCCESSFUL) {
			throw new Exception(String.format(
					"Error setting Class B Operation: %s", status.toString()));
		} else {
			this.classBEnabled = enabled;
		}

	}

	/**
	 * Reads the id, name, oscillation action and class B state in that order. The first failure
	 * throws into the catch, skipping the later reads, and is only logged. Module discovery and
	 * the invalidated notice run in every case.
	 */
	public final void readStatus() {
		GetDeviceInfoReply devInfo;
		GetOscActionReply chanInfo;
		GetProtectCommand status;

		try {
			this.systemId = this.connection.getInfo().toString();

			Message.Status cmdStatus;

			if ((cmdStatus = (devInfo = this.connection.getSystemName())
					.getStatus()) != Message.Status.SUCCESSFUL) {
				throw new Exception(
						String.format("Error reading System Name:  %s",
								cmdStatus.toString()));
			} else {
				this.systemName = devInfo.getText();
			}

			if ((cmdStatus = (chanInfo = this.connection.getOscAction())
					.getStatus()) != Message.Status.SUCCESSFUL) {
				throw new Exception(String.format(
						"Error reading Oscillation Action:  %s",
						cmdStatus.toString()));
			} else {
				this.oscillationAction = chanInfo.getFaultAction();
				this.oscillationRetryCount = chanInfo.getRetryCount();
				this.oscillationDelay = chanInfo.getDelay();
			}
			if ((cmdStatus = (status = this.connection.getClassBStatus())
					.getStatus()) != Message.Status.SUCCESSFUL) {
				throw new Exception(String.format(
						"Error reading Class B Status: %s", cmdStatus.toString()));
			} else {
				this.classBEnabled = status.isProtectEnabled();
			}

		} catch (Exception ex) {
			this.logger.severe(ex.getMessage() + Arrays.toString(ex.getStackTrace()));
		}

		this.discoverChannelModules();

		this.initialized = true;
		this.notifyInvalidated();
	}

	/**
	 * Refreshes every channel module and notifies observers.
	 */
	public final void refreshBoards() {
		// Needs boards discovered first. One invalidated notice is sent after all boards refresh.
		Device[] devices = this.boards;
		int count = devices.length;

		for (int index = 0; index < count; ++index) {
			Device board = devices[index];
			((Channel2) board).refresh();
		}

		this.notifyInvalidated();
	}

	@Override
	public final boolean isClassBEnabled() {
		return this.classBEnabled;
	}

	/**
	 * Observable whose setChanged is callable from this board.
	 */
	final class Notifier extends Observable {

		/**
		 * Marks this <tt>Observable</tt> object as having been changed; the
		 * <tt>hasChanged</tt> method will now return <tt>true</tt>.
		 */
		@Override
		public final void setChanged() {
			// Observable.setChanged is protected; this public override lets ControlBoard flag its
			// own Notifier.
			super.setChanged();
		}
	}
}

/*
 * Runs the protocol over a TCP socket, taking its streams straight from the socket. It overrides
 * exchange with the base class's send, resend and read limits but its own sequence counter, and
 * stores the time from the last send to the matching reply in a static array shared by all
 * instances, keeping the first 1500 samples. Because calls dispatch to this exchange, the
 * inherited readInts and writeWords also use its counter and timing. The remaining operations
 * repeat the base logic as final synchronized overrides.
 */
package com.pelnetix.booster.link;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.logging.Logger;

public class SocketTransport extends BaseTransport {

	private Socket socket;
	/**
	 * Samples stored so far across all instances; at 1500, exchanges stop being recorded.
	 */
	private static int timingCount = 0;
	/**
	 * Allocated by the first constructor call of any instance.
	 */
	private static int[] timings = null;

	private static Logger log = Logger.getLogger(SocketTransport.class.getName());
	/**
	 * Separate from the base class's counter, which the overriding exchange never uses; the first
	 * request carries 1.
	 */
	private byte sequence = 0;

	public SocketTransport() {
		if ( timings == null )
			timings = new int[1500];
	}
   
	/**
	 * Chains to the no-argument constructor for the shared timings, then keeps the socket as
	 * given.
	 */
	public SocketTransport(Socket sock) {
		this();
		socket = sock;
		if ( timings == null )
			timings = new int[1500];
	}
	
	/**
	 * @return true if the connection is open
	 */
	@Override
	public final boolean isOpen() {
		// Socket.isConnected stays true after the socket is closed, so the closed state is
		// checked as well.
		return socket.isConnected() && !socket.isClosed();
	}

	/**
	 *  Close the open socket
	 */
	@Override
	public final void close() throws Exception {
		// Closing the socket also closes the streams that getInputStream and getOutputStream
		// return.
		socket.close();
	}
	
	/**
	 * Get the remote address
	 * @return the address the socket is connected to
	 */
	@Override
	public final InetAddress getAddress() {
		// Socket.getInetAddress gives null if the socket was never connected.
		return socket.getInetAddress();
	}

	@Override
	public final InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}
	@Override
	public final OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}
	
	@Override
	public final Message exchange(Message message) throws Exception {

		int send = 0, recv = 0;
		// Reset on each send, so a sample covers only the last attempt, from its write to the
		// decoded matching reply.
		long sampleStart = 0;
		
		// 127 is followed by 0, as in the base class.
		message.setSequence(sequence = sequence < (byte) (255 >> 1) ? (byte) (sequence + 1) : 0);

		// Resend until a reply carries this request's sequence and function
		while (send++ <= 4) {
			message.setStatus(Message.Status.REQUEST);
			sampleStart = System.currentTimeMillis();

			PacketIo.write(message.encode(), socket.getOutputStream());
			log.fine(message.toString());
			
			Message msg;
			// Older replies are dropped; an equal or later sequence ends the loop.
			do {
				// recv is shared across resends, so five replies is the limit for the whole call.
				if (recv++ > 4)
					throw new Exception("Recieve retry limit exceeded.");

				byte[] reply;
				
				if ((reply = PacketIo.read(socket.getInputStream())) == null
						)
					throw new Exception("End of input stream.");
				
				msg = new Message(reply);
				log.fine(msg.toString());
			} while (msg.getSequence() < message.getSequence());
				
			// A later sequence or another function triggers a resend under the same number.
			if (msg.getSequence() == message.getSequence()
					&& msg.getFunction() == message.getFunction()) {

				long sampleEnd = System.currentTimeMillis();

				if ( timingCount < timings.length ) {
					// A reply 45 ms after the last send stores 45.
					timings[timingCount++] = (int)(sampleEnd - sampleStart);
				}
				
				return msg;
			}
		}
		throw new Exception("Send retry limit exceeded.");
	}

	
	@Override
	public final synchronized VersionMessage getInfo()	throws Exception
	{
		Message request = new Message();
		request.setFunction(Message.Function.ID);
		Message reply = exchange(request);
		return new VersionMessage(reply);
	}
	
	@Override
	public final synchronized AckPacket unlockFlash(int linkNumber, int startAddress) throws Exception {
		FlashUnlockCommand request = new FlashUnlockCommand();
		request.setLink(linkNumber);
		request.setAddress(startAddress);
		Message reply = exchange(request);
		return new AckPacket(reply);
	}

	@Override
	public final synchronized PacketView eraseFlash(int linkNumber, int startAddress) throws Exception {
		FlashEraseCommand request = new FlashEraseCommand();
		request.setLink(linkNumber);
		request.setAddress(startAddress);
		Message reply = exchange(request);
		return new PacketView(reply);

	}

	/**
	 * For a 5-int array the single chunk is {hi(v0), lo(v0), hi(v2), lo(v2), hi(v4)}; v1 and v3
	 * are not sent. A failing block stops later blocks and the reset.
	 */
	@Override
	public final synchronized void writeRegisters(int linkNumber, int startAddress, int[] values) throws Exception {
		for (int wordCount = 0; wordCount < values.length; wordCount += 32) {
			final  int chunkLength = Math.min(values.length - wordCount, 32);
			short[] chunkValues = new short[chunkLength];
			// Even slots take the high half, odd slots the low half of the same int; then one int is skipped
			int index = 0;
			for (int j = 0; j < chunkValues.length; j++)
				try {
					if ((j % 2) == 0)
						chunkValues[j] = (short) (values[wordCount + index] >> 16);
					else {
						chunkValues[j] = (short) values[wordCount + index];
						index += 2;
					}
				} catch (Exception e) {
					log.severe(e.toString());
					throw e;
				}
			
			try {
				ReplyPacket reply2 = writeFlashBlock(linkNumber, startAddress + wordCount, chunkValues);
				if (reply2.getStatus() != Message.Status.SUCCESSFUL) {
					String error = String.format("Error programming flash at %1$08x", startAddress + wordCount);
					throw new Exception(error);
				}
			} catch (Exception e) {
				log.severe(e.getMessage());
				throw e;
			}
		}
		try {
			WriteRegisterReply reply3 = resetFlash(linkNumber, startAddress);
			if (reply3.getStatus() != Message.Status.SUCCESSFUL) {
				String error = "Error setting flash to read mode.";
				throw new Exception(error);
			}
		} catch (Exception e) {
			log.severe(e.getMessage());
			throw e;
		}
	}

	/**
	 * A failing block is logged and rethrown, skipping later blocks and the 0xFF reset.
	 */
	@Override
	public final synchronized void writeShorts(int linkNumber, int startAddress, short[] values) throws Exception {
		for (int wordCount = 0; wordCount < values.length; wordCount += 32) {
			final  int chunkLength = Math.min(values.length - wordCount, 32);
			short[] chunkValues = new short[chunkLength];
			for (int j = 0; j < chunkValues.length; j++)
				try {
					chunkValues[j] = values[j + wordCount];
				} catch (Exception e) {
					log.severe(e.toString());
					throw e;
				}
			
			try {
				ReplyPacket reply2 = writeFlashBlock(linkNumber, startAddress + wordCount, chunkValues);
				if (reply2.getStatus() != Message.Status.SUCCESSFUL) {
					String error = String.format("Error programming flash at %1$08x", startAddress + wordCount);
					throw new Exception(error);
				}
			} catch (Exception e) {
				log.severe(e.getMessage());
				throw e;
			}
		}
		try {
			WriteRegisterReply reply3 = resetFlash(linkNumber, startAddress);
			if (reply3.getStatus() != Message.Status.SUCCESSFUL) {
				String error = "Error setting flash to read mode.";
				throw new Exception(error);
			}
		} catch (Exception e) {
			log.severe(e.getMessage());
			throw e;
		}
	}

	/**
	 * The reply is returned unchecked; both flash writers test its status.
	 */
	@Override
	public final synchronized ReplyPacket writeFlashBlock(int linkNumber, int startAddress, short[] values) throws Exception {
		FlashProgramCommand command = new FlashProgramCommand();
		command.setLink(linkNumber);
		command.setLength(values.length);
		command.setAddress(startAddress);
		command.setData(values);
		Message reply = exchange(command);
		return new ReplyPacket(reply);
	}
	
	/**
	 * Any failure becomes an IllegalStateException, so callers never get a partial array.
	 */
	@Override
	public final synchronized short[] readShorts(int linkNumber, int startAddress, int count) {
		short[] values = new short[count];
		int countRead = 0;
		final int packetMax = 32;
		try {
			while (countRead < values.length) {
				final  int chunkLength = Math.min(values.length - countRead, packetMax);
				FlashReadResponse reply = readShortBlock(linkNumber, startAddress, chunkLength);
				final short[] data = reply.getData();
				for (short word : data)
					values[countRead++]=word;
				startAddress += data.length;
			}
		} catch (Exception e) {
			log.severe(e.toString());
			throw new IllegalStateException(e);
		}
		return values;
	}

	@Override
	public final synchronized FlashReadResponse readShortBlock(int linkNumber, int startAddress, int length) throws Exception {
		FlashReadCommand command = new FlashReadCommand();
		command.setLink(linkNumber);
		command.setAddress(startAddress);
		command.setLength(length);
		Message reply = exchange(command);
		return new FlashReadResponse(reply);
	}

	/**
	 * The 0xFF write goes through the inherited writeWords, so it is logged and timed like any
	 * exchange.
	 */
	@Override
	public final synchronized WriteRegisterReply resetFlash(int linkNumber, int startAddress) throws Exception {
		return writeWords(linkNumber, startAddress, new int[] { 0xFF });
	}

	@Override
	public final synchronized StatusMessage readLinkStatus(int link) throws Exception {
		LinkStatusRequest request = new LinkStatusRequest();
		request.setLinkState(link);
		Message reply = exchange(request);
		return new StatusMessage(reply);
    }

	/**
	 * The returned status is the reply's, held in the reused request variable.
	 */
	@Override
	public final synchronized Message.Status clearErrors() throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.CLEAR_ERRORS);
		request = exchange(request);
		return request.getStatus();
	}

	/**
	 * Only the low byte of filter reaches the device.
	 */
	@Override
	public final synchronized EchoPacket saveFilter(int filter, int filterValue) throws Exception {
		SaveFilterCommand request = new SaveFilterCommand();
		request.setFilter((byte) filter);
		request.setFilterValue(filterValue);
		Message reply = exchange(request);
		return new EchoPacket(reply);
	}

	@Override
	public final synchronized OscAckPacket getSystemName() throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.GET_SYSTEM_NAME);
		Message reply = exchange(request);
		return new OscAckPacket( reply );
	}

	/**
	 * The reply is read through SetOscActionCommand, the type setOscAction sends.
	 */
	@Override
	public final synchronized SetOscActionCommand getOscAction() throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.GET_OSC_ACTION);
		Message reply = exchange(request);
		return new SetOscActionCommand( reply );
	}

	@Override
	public final synchronized Message.Status setOscAction(FaultMessage.FaultAction action, byte retry, short delay) throws Exception {
		SetOscActionCommand request = new SetOscActionCommand();
		request.setFaultAction(action);
		request.setRetryCount(retry);
		request.setDelay(delay);
		Message reply = exchange(request);
		return reply.getStatus();
	}
}

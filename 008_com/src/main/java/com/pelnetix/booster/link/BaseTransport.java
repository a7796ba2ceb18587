/*
 * Runs the device protocol over a pair of streams that subclasses supply: each operation builds a
 * request message, passes it to exchange and wraps the reply in a typed message. exchange stamps
 * each request with the next value of a per-instance sequence counter, resends until a reply
 * matches that sequence and function, and gives up after five sends or five reads. Register reads
 * go out in requests of up to 16 words, flash reads and programming in blocks of 32, and register
 * reads and writes are appended to a text log. Every operation except exchange itself is
 * synchronized on the instance, so calls through them do not interleave their requests and
 * replies.
 */
package com.pelnetix.booster.link;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.logging.Logger;

public abstract class BaseTransport implements Connection {
	private static Logger log = Logger.getLogger(SocketTransport.class.getName());
	/**
	 * Last sequence number used; the first request carries 1, and the count runs up to 127 before
	 * wrapping to 0.
	 */
	private byte sequence = 0;
	private String logFileName = "register.log";
	/**
	 * Nothing here changes it, so each successful readIntBlock and each writeWords appends to the
	 * log.
	 */
	private boolean logEnabled = true;

	public abstract InputStream getInputStream()  throws IOException;
	public abstract OutputStream getOutputStream()  throws IOException;
	
	public Message exchange(Message message) throws Exception {

		int send = 0, recv = 0;

		// From 126 the next value is 127, and from 127 it is 0. The value is stored before
		// sending, so a failed exchange still uses up its number.
		message.setSequence(sequence = sequence < (byte) (255 >> 1) ? (byte) (sequence + 1) : 0);

		// Resend until a reply carries this request's sequence and function
		while (send++ <= 4) {
			message.setStatus(Message.Status.REQUEST);

			PacketIo.write(message.encode(), getOutputStream());
			log.fine(message.toString());
			
			Message msg;
			// Replies with a lower sequence than this request are read and dropped; the first with
			// an equal or higher sequence leaves the loop.
			do {
				// recv is not reset between sends, so at most five replies are read across all
				// attempts of one call.
				if (recv++ > 4)
					throw new Exception("Recieve retry limit exceeded.");

				byte[] reply;
				
				// A null read ends the whole call with an exception instead of resending.
				if ((reply = PacketIo.read(getInputStream())) == null
						)
					throw new Exception("End of input stream.");
				
				msg = new Message(reply);
				log.fine(msg.toString());
			} while (msg.getSequence() < message.getSequence());
				
			// A higher sequence, or the right sequence with another function, causes a resend with
			// the same number: request 5 seeing reply 4 reads again, while reply 6 resends request
			// 5.
			if (msg.getSequence() == message.getSequence()
					&& msg.getFunction() == message.getFunction())
				return msg;
		}
		throw new Exception("Send retry limit exceeded.");
	}

	
	@Override
	public synchronized VersionMessage getInfo()	throws Exception
	{
		Message request = new Message();
		request.setFunction(Message.Function.ID);
		Message reply = exchange(request);
		return new VersionMessage(reply);
	}
	
	/**
	 * Reads in requests of at most 16 words: length 40 becomes 16, 16 and 8 words at start,
	 * start+16 and start+32. Any failure is logged and swallowed, so the unread tail of the
	 * returned array stays zero; length 0 sends nothing.
	 */
	@Override
	public final synchronized int[] readInts(int link, int start, int length) 
	{
		int[] values = new int[length];
		int offset = 0;
		final int packetMax = 16;
		try {
			while (offset < values.length) {
				final  int chunkLength = Math.min(values.length - offset, packetMax);
				ReadRegisterReply reply = readIntBlock(link, start, chunkLength);
				final int[] data = reply.getData();
				for (int i : data)
					values[offset++]=i;
				// start and offset advance by the words actually returned, so a short reply is
				// followed by a request for the rest.
				start += data.length;
			}
		} catch (Exception e) {
			log.severe(e.toString());
		}
		return values;
	}

	/*
	 * Reads one block of consecutive register values from a single link and
	 * appends them to the register log.
	 */
	private synchronized ReadRegisterReply readIntBlock(int link, int address,	int wordCount) throws Exception {
		ReadRegisterRequest req = new ReadRegisterRequest();
		req.setLink(link);
		req.setAddress(address);
		req.setLength(wordCount);
		Message reply = exchange(req);
		// A failed read throws the status name before anything is logged.
		if (reply.getStatus() != Message.Status.SUCCESSFUL) {
			String error = reply.getStatus().toString();
			throw new Exception(error);
		}

		ReadRegisterReply reply2 = new ReadRegisterReply(reply);
		
		{
			PrintWriter out = null;
			// The log is opened in append mode and closed on each call; any error while writing it
			// is swallowed, so logging cannot change the result.
			if ( logEnabled ) {
				try {
					out = new PrintWriter(new BufferedWriter(new FileWriter(
							logFileName, true)));

					long timestamp = System.currentTimeMillis();

					if (reply2.getStatus() == Message.Status.SUCCESSFUL) {
						// Defend against reported success but missing data
						if ( reply2.getData().length != wordCount ) {
							out.println( String.format("%d, READ, Requested Length does not match received length, %d, %d", 
									timestamp, wordCount, reply2.getData().length));
							// Lowering wordCount keeps the per-word loop inside the received data;
							// the caller still gets the shorter array.
							wordCount = reply2.getData().length;
						}
						
						// Each line holds timestamp, READ, link, register address and value; two
						// words from 0x100 log addresses 0x00000100 and 0x00000101.
						for (int i = 0; i < wordCount; i++)
							out.println(String.format(
									"%d, READ, %d, 0x%08X, 0x%08X", timestamp,
									link, address + i, reply2.data[i]));
					}
				} catch (Exception e) {}

				if (out != null) out.close();
			}
		}
		return reply2;
	}
	
	/*
	 * Writes consecutive register values to a single link, appending each
	 * value to the register log first.
	 */
	@Override
	public final synchronized WriteRegisterReply writeWords(int targetLink, int startAddress, int[] values) throws Exception {

		// Values are logged before the exchange, so the log also records writes whose exchange
		// then fails.
		PrintWriter out = null;
		if ( logEnabled ) {
			try {
				out = new PrintWriter(new BufferedWriter(new FileWriter(
						logFileName, true)));

				long timestamp = System.currentTimeMillis();

				for (int i = 0; i < values.length; i++)
					out.println(String.format("%d, WRITE, %d, 0x%08X, 0x%08X",
							timestamp, targetLink, startAddress + i, values[i]));
			} catch (Exception e) {}

			if (out != null) out.close();
		}


		WriteRegisterRequest req = new WriteRegisterRequest();
		req.setLink(targetLink);
		req.setAddress(startAddress);
		req.setData(values);
		// The reply is returned without a status check; callers test it themselves.
		Message reply = exchange(req);
		return new WriteRegisterReply(reply);
	}

	@Override
	public synchronized AckPacket unlockFlash(int linkNumber, int startAddress) throws Exception {
		FlashUnlockCommand request = new FlashUnlockCommand();
		request.setLink(linkNumber);
		request.setAddress(startAddress);
		Message reply = exchange(request);
		return new AckPacket(reply);
	}

	@Override
	public synchronized PacketView eraseFlash(int linkNumber, int startAddress) throws Exception {
		FlashEraseCommand request = new FlashEraseCommand();
		request.setLink(linkNumber);
		request.setAddress(startAddress);
		Message reply = exchange(request);
		return new PacketView(reply);
	}

	/**
	 * Programs blocks of up to 32 shorts at startAddress, startAddress+32 and so on, then sends
	 * resetFlash. The first failing block is logged and rethrown, stopping later blocks and the
	 * reset; an empty array sends only the reset.
	 */
	@Override
	public synchronized void writeRegisters(int linkNumber, int startAddress, int[] values) throws Exception {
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
				// The status exception is caught just below, logged and rethrown like a transport
				// error.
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
	 * Copies values unchanged: 70 shorts go out as 32, 32 and 6 words at startAddress, +32 and
	 * +64, then the same reset and error handling as writeRegisters.
	 */
	@Override
	public synchronized void writeShorts(int linkNumber, int startAddress, short[] values) throws Exception {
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
	 * Length is taken from the array, so it matches the words carried; the reply is returned
	 * unchecked for the flash writers to test.
	 */
	public synchronized ReplyPacket writeFlashBlock(int linkNumber, int startAddress, short[] values) throws Exception {
		FlashProgramCommand command = new FlashProgramCommand();
		command.setLink(linkNumber);
		command.setLength(values.length);
		command.setAddress(startAddress);
		command.setData(values);
		Message reply = exchange(command);
		return new ReplyPacket(reply);
	}
	
	@Override
	public synchronized short[] readShorts(int linkNumber, int startAddress, int count) {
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

	public synchronized FlashReadResponse readShortBlock(int linkNumber, int startAddress, int length) throws Exception {
		FlashReadCommand command = new FlashReadCommand();
		command.setLink(linkNumber);
		command.setAddress(startAddress);
		command.setLength(length);
		Message reply = exchange(command);
		return new FlashReadResponse(reply);
	}


	/**
	 * Writes the single word 0xFF through writeWords, so it is also logged; the flash writers send
	 * it after their last block and throw if it fails.
	 */
	public synchronized WriteRegisterReply resetFlash(int linkNumber, int startAddress)
			throws Exception {
		return writeWords(linkNumber, startAddress, new int[] { 0xFF });
	}



	@Override
	public synchronized StatusMessage readLinkStatus(int link) throws Exception {
		LinkStatusRequest request = new LinkStatusRequest();
		request.setLinkState(link);
		Message reply = exchange(request);
		return new StatusMessage(reply);
    }

	/**
	 * request is reused to hold the reply, so the returned status is the device's.
	 */
	@Override
	public synchronized Message.Status clearErrors() throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.CLEAR_ERRORS);
		request = exchange(request);
		return request.getStatus();
	}

	@Override
	public final synchronized GetProtectCommand getClassBStatus() throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.GET_CLASSB);
		request = exchange(request);
		return new GetProtectCommand( request );
	}

	@Override
	public final synchronized Message.Status sendClassBMode(Message.ClassBMode mode) throws Exception {
		DisableClassBRequest request = new DisableClassBRequest();
		request.setClassBMode(mode);
		Message reply = exchange(request);
		
		return reply.getStatus(); 
	}

	/**
	 * Only the low 8 bits of filter are sent: 200 goes out as the byte 0xC8.
	 */
	@Override
	public synchronized EchoPacket saveFilter(int filter, int filterValue) throws Exception {
		SaveFilterCommand request = new SaveFilterCommand();
		request.setFilter((byte) filter);
		request.setFilterValue(filterValue);
		Message reply = exchange(request);
		return new EchoPacket(reply);
	}

	@Override
	public synchronized OscAckPacket getSystemName() throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.GET_SYSTEM_NAME);
		Message reply = exchange(request);
		return new OscAckPacket( reply );
	}

	@Override
	public synchronized SetOscActionCommand getOscAction() throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.GET_OSC_ACTION);
		Message reply = exchange(request);
		return new SetOscActionCommand( reply );
	}

	@Override
	public synchronized Message.Status setOscAction(FaultMessage.FaultAction action, byte retry, short delay) throws Exception {
		SetOscActionCommand request = new SetOscActionCommand();
		request.setFaultAction(action);
		request.setRetryCount(retry);
		request.setDelay(delay);
		Message reply = exchange(request);
		return reply.getStatus();
	}

	/**
	 * Sends the name as the 32 text bytes that GET_SYSTEM_NAME returns, padded with zeros.
	 */
	@Override
	public synchronized Message.Status setSystemName(String name) throws Exception {
		Message request = new Message();
		request.setFunction(Message.Function.SET_SYSTEM_NAME);
		byte[] text = new byte[32];
		// US-ASCII turns non-ASCII characters into '?', and bytes beyond 32 are dropped; "Main"
		// gives 4 text bytes and 28 zeros.
		byte[] bytes = name.getBytes("US-ASCII");
		System.arraycopy(bytes, 0, text, 0, Math.min(bytes.length, text.length));
		request.setPayload(text);
		return exchange(request).getStatus();
	}

	/**
	 * Throws the status name on failure; otherwise the reply is read through the same
	 * SpectrumRequest type that built the request.
	 */
	@Override
	public synchronized SpectrumRequest readSpectrum(int link, int side, int points, int offset, int count) throws Exception {
		Message reply = exchange(new SpectrumRequest(link, side, points, offset, count));
		if (reply.getStatus() != Message.Status.SUCCESSFUL)
			throw new Exception(String.valueOf(reply.getStatus()));
		return new SpectrumRequest(reply);
	}
}

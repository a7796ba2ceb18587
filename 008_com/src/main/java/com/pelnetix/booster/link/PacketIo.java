package com.pelnetix.booster.link;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes whole frames on a stream. A frame starts with its length byte, which counts the
 * whole frame including that byte and the two check bytes.
 */
public final class PacketIo {

	private PacketIo() {
	}

	/**
	 * Reads one frame; returns null when the stream ends before a frame starts.
	 */
	public static byte[] read(InputStream in) throws IOException {
		int length = in.read();
		if (length < 0)
			return null;
		byte[] frame = new byte[length];
		if (length == 0)
			return frame;
		frame[0] = (byte) length;
		int got = 1;
		while (got < length) {
			int n = in.read(frame, got, length - got);
			if (n < 0)
				throw new IOException("End of input stream inside a frame.");
			got += n;
		}
		return frame;
	}

	/**
	 * Reads one frame and returns it as a message.
	 */
	public static Message readPacket(InputStream in) throws Exception {
		byte[] frame = read(in);
		return frame == null ? null : new Message(frame);
	}

	public static void write(byte[] frame, OutputStream out) throws IOException {
		out.write(frame);
		out.flush();
	}
}

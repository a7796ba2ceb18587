/*
 * Stand-in for the signal booster device that 008_com's control panel talks to: a control board
 * on TCP port 10001 with channel modules on links 0 and 1. It answers each request frame
 * ([length][sequence][function][status][payload][2 check bytes]) with one frame carrying the same
 * sequence and function, from a register map and a flash word map per link and a little board
 * state. Written from the panel's link.* classes; no device data is canned: a read returns what was
 * written, starting from the module's power-on registers below.
 */
package booster.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class BoosterStub {

	static final int ID = 0x01, READ_REGISTER = 0x24, WRITE_REGISTER = 0x25, CM_FLASH_UNLOCK = 0x26,
			CM_FLASH_ERASE = 0x27, CM_FLASH_PROGRAM = 0x28, CM_FLASH_READ = 0x29, LINK_STATUS = 0x40,
			CLEAR_ERRORS = 0x41, SAVE_FILTER = 0x44, GET_SYSTEM_NAME = 0x47, SET_SYSTEM_NAME = 0x48,
			GET_OSC_ACTION = 0x49, SET_OSC_ACTION = 0x4A, READ_DIAG_DATA = 0x51, GET_CLASSB = 0x52,
			SET_CLASSB = 0x53;
	static final int SUCCESSFUL = 0x01, INVALID_FUNCTION = 0x04, INVALID_PARAMETER = 0x05;

	/** One channel module. */
	static final class Link {
		final Map<Integer, Integer> registers = new HashMap<>();
		final Map<Integer, Short> flash = new HashMap<>();
		int condition = 0;
		boolean flashUnlocked = false;

		int reg(int address) {
			return registers.getOrDefault(address, 0);
		}
	}

	final Map<Integer, Link> links = new HashMap<>();
	String version = "Booster stand-in 1.0";
	String systemName = "Booster";
	byte oscAction = (byte) 0xFF, oscRetry = 3;
	short oscDelay = 10;
	boolean classB = false;

	public BoosterStub() {
		// link 0: a 806-824 MHz module (type 3) with 4 filters; link 1: a module with
		// programmable bands (type 5) with 2 filters, its band plan in flash
		links.put(0, module(3, 4, 0x6));
		Link l1 = module(5, 2, 0x1);
		ByteBuffer plan = ByteBuffer.allocate(38 * 2);
		plan.putInt(0, 1);
		plan.putLong(4, 442000000L);
		plan.putLong(12, 450000000L);
		plan.putLong(20, 470000000L);
		plan.putLong(28, 450000000L);
		plan.putLong(36, 470000000L);
		for (int i = 0; i < 38; i++)
			l1.flash.put(0x5E0000 + i, plan.getShort(2 * i));
		links.put(1, l1);
	}

	private static Link module(int type, int filters, int options) {
		Link l = new Link();
		l.registers.put(0xFF0001, type);
		l.registers.put(0xFF0002, filters);
		l.registers.put(0xFF0003, options);
		l.registers.put(0xFF0004, 0x0102);
		l.registers.put(0xFF0104, 300); // maximum output power 30.0 dBm
		l.registers.put(0xFF0103, 600); // maximum gain 60.0 dB
		for (int f = 1; f <= filters; f++)
			l.registers.put(0xFF8000 + (f - 1) * 512 + 1, 2); // filter mode: uniform coefficients
		return l;
	}

	/** The checksum of link.Checksum: two running sums modulo 255. */
	static byte[] check(byte[] frame, int length) {
		int sum = 0, total = 0;
		for (int i = 0; i < length; i++) {
			sum += frame[i] & 0xFF;
			if (sum >= 255)
				sum -= 255;
			total += sum;
		}
		int first = 255 - ((sum + total % 255) % 255);
		int second = 255 - ((sum + (first & 0xFF)) % 255);
		return new byte[] { (byte) first, (byte) second };
	}

	static byte[] frame(byte seq, byte function, int status, byte[] payload) {
		byte[] f = new byte[payload.length + 6];
		f[0] = (byte) f.length;
		f[1] = seq;
		f[2] = function;
		f[3] = (byte) status;
		System.arraycopy(payload, 0, f, 4, payload.length);
		byte[] c = check(f, f.length - 2);
		f[f.length - 2] = c[0];
		f[f.length - 1] = c[1];
		return f;
	}

	/** Answers one request frame. */
	synchronized byte[] answer(byte[] request) throws IOException {
		ByteBuffer in = ByteBuffer.wrap(request);
		byte seq = request[1], function = request[2];
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		int status = SUCCESSFUL;
		switch (function) {
		case ID: {
			byte[] text = version.getBytes(StandardCharsets.US_ASCII);
			out.writeByte(1);
			out.writeByte(1);
			out.writeByte(text.length);
			out.write(text);
			break;
		}
		case GET_SYSTEM_NAME: {
			byte[] name = new byte[32];
			byte[] text = systemName.getBytes(StandardCharsets.US_ASCII);
			System.arraycopy(text, 0, name, 0, Math.min(text.length, 32));
			out.write(name);
			break;
		}
		case SET_SYSTEM_NAME: {
			StringBuilder n = new StringBuilder();
			for (int i = 4; i < request.length - 2 && request[i] != 0; i++)
				n.append((char) request[i]);
			systemName = n.toString();
			break;
		}
		case GET_OSC_ACTION:
			out.writeByte(oscAction);
			out.writeByte(oscRetry);
			out.writeShort(oscDelay);
			break;
		case SET_OSC_ACTION:
			oscAction = request[4];
			oscRetry = request[5];
			oscDelay = in.getShort(6);
			out.writeByte(oscAction);
			out.writeByte(oscRetry);
			out.writeShort(oscDelay);
			break;
		case GET_CLASSB:
			out.writeByte(classB ? 0x01 : 0xFF);
			break;
		case SET_CLASSB:
			classB = request[4] == 0x01;
			out.writeByte(request[4]);
			break;
		case CLEAR_ERRORS:
			for (Link l : links.values())
				l.condition = 0;
			break;
		case SAVE_FILTER:
			break;
		default: {
			int linkNo = request[4] & 0xFF;
			Link l = links.get(linkNo);
			if (l == null) {
				status = INVALID_PARAMETER;
				break;
			}
			status = linkRequest(l, linkNo, function, in, out);
		}
		}
		out.flush();
		return frame(seq, function, status, bytes.toByteArray());
	}

	private int linkRequest(Link l, int linkNo, byte function, ByteBuffer in, DataOutputStream out) throws IOException {
		switch (function) {
		case READ_REGISTER: {
			int count = in.get(5) & 0xFF, address = in.getInt(6);
			out.writeByte(linkNo);
			out.writeByte(count);
			out.writeInt(address);
			for (int i = 0; i < count; i++)
				out.writeInt(l.reg(address + i));
			return SUCCESSFUL;
		}
		case WRITE_REGISTER: {
			int count = in.get(5) & 0xFF, address = in.getInt(6);
			for (int i = 0; i < count; i++)
				l.registers.put(address + i, in.getInt(10 + 4 * i));
			out.writeByte(linkNo);
			out.writeByte(count);
			out.writeInt(address);
			return SUCCESSFUL;
		}
		case CM_FLASH_UNLOCK:
			l.flashUnlocked = true;
			return SUCCESSFUL;
		case CM_FLASH_ERASE: {
			// erases the 64K-word sector holding the address
			int sector = in.getInt(5) & ~0xFFFF;
			l.flash.keySet().removeIf(a -> (a & ~0xFFFF) == sector);
			return SUCCESSFUL;
		}
		case CM_FLASH_PROGRAM: {
			int count = in.get(5) & 0xFF, address = in.getInt(6);
			for (int i = 0; i < count; i++)
				l.flash.put(address + i, in.getShort(10 + 2 * i));
			out.writeByte(linkNo);
			out.writeByte(count);
			out.writeInt(address);
			return SUCCESSFUL;
		}
		case CM_FLASH_READ: {
			int count = in.get(5) & 0xFF, address = in.getInt(6);
			out.writeByte(linkNo);
			out.writeByte(count);
			out.writeInt(address);
			for (int i = 0; i < count; i++)
				out.writeShort(l.flash.getOrDefault(address + i, (short) -1));
			return SUCCESSFUL;
		}
		case LINK_STATUS:
			linkStatus(l, linkNo, out);
			return SUCCESSFUL;
		case READ_DIAG_DATA:
			spectrum(l, in, out);
			return SUCCESSFUL;
		default:
			return INVALID_FUNCTION;
		}
	}

	/** The status reply as link.StatusMessage reads it, from the module's registers. */
	private void linkStatus(Link l, int linkNo, DataOutputStream out) throws IOException {
		boolean on = l.reg(0xFF0100) != 0;
		out.writeByte(linkNo);
		out.writeByte(on ? 2 : 0); // mode index: 0x03 is active
		out.writeByte(l.condition);
		out.writeByte(linkNo);
		out.writeInt(0);
		out.writeByte(0x18); // signal and boost present
		out.writeByte(l.condition >= 0x10 && l.condition < 0x20 ? 1 : 0);
		out.writeByte(l.condition >= 0x20 ? 1 : 0);
		int att = Math.max(0, Math.min(63, l.reg(0xFF0101) / 5));
		out.writeShort(~att & 0x3F | 0x3F00); // first stage attenuation, second stage 0 dB
		out.writeInt(0); // no RF at the input
		out.writeShort(350); // module temperature 35.0
		out.writeShort(800); // module current
		out.writeShort(400);
		out.writeShort(1200);
		out.writeShort(0);
		out.writeShort(3000);
		out.writeShort(0);
	}

	/** Band start, band end and local oscillator in MHz of the fixed module types 1 to 4. */
	static final double[][] BANDS = { { 764, 776, 745 }, { 794, 806, 775 }, { 806, 824, 794 }, { 851, 869, 839 } };
	static final double CLOCK_MHZ = 61.44;

	/** Band start, band end and oscillator of a module: fixed by type, or from its band plan in flash. */
	static double[] band(Link l) {
		int type = l.reg(0xFF0001);
		if (type >= 1 && type <= 4)
			return BANDS[type - 1];
		ByteBuffer plan = ByteBuffer.allocate(38 * 2);
		for (int i = 0; i < 38; i++)
			plan.putShort(2 * i, l.flash.getOrDefault(0x5E0000 + i, (short) 0));
		return new double[] { plan.getLong(12) / 1e6, plan.getLong(20) / 1e6, plan.getLong(4) / 1e6 };
	}

	/**
	 * A spectrum chunk across the module's band: a noise floor, and above it each enabled filter
	 * at its tuned frequency (decoded from its tuning word); the output side is lifted by the
	 * module's maximum gain.
	 */
	private void spectrum(Link l, ByteBuffer in, DataOutputStream out) throws IOException {
		int side = in.get(5), points = in.getShort(6) & 0xFFFF, offset = in.getShort(8) & 0xFFFF;
		int count = Math.min(in.get(10) & 0xFF, 24);
		out.writeByte(in.get(4));
		out.writeByte(side);
		out.writeShort(points);
		out.writeShort(offset);
		out.writeByte(count);
		out.writeByte(0);
		double[] band = band(l);
		double binMhz = (band[1] - band[0]) / Math.max(points, 1);
		for (int i = 0; i < count; i++) {
			double mhz = band[0] + (offset + i) * binMhz;
			double level = 1.0e3;
			for (int f = 1; f <= l.reg(0xFF0002); f++) {
				int base = 0xFF8000 + (f - 1) * 512;
				if (l.reg(base + 2) != 2)
					continue;
				double tuned = band[2] + (l.reg(base + 4) & 0x1FFFFFF) / (double) (1 << 25) * CLOCK_MHZ;
				double d = (mhz - tuned) / binMhz;
				level += 1.0e7 * Math.exp(-d * d / 8.0) * (side == 1 ? 1 + l.reg(0xFF0103) / 100.0 : 1);
			}
			out.writeInt((int) Math.min(level, Integer.MAX_VALUE));
		}
	}

	static byte[] read(InputStream in) throws IOException {
		int length = in.read();
		if (length < 0)
			return null;
		byte[] f = new byte[length];
		f[0] = (byte) length;
		int got = 1;
		while (got < length) {
			int n = in.read(f, got, length - got);
			if (n < 0)
				return null;
			got += n;
		}
		return f;
	}

	void serve(Socket socket) {
		try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
			byte[] request;
			while ((request = read(in)) != null) {
				if (request.length < 6)
					continue;
				out.write(answer(request));
				out.flush();
			}
		} catch (IOException ex) {
			System.err.println("connection closed: " + ex.getMessage());
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 10001;
		BoosterStub stub = new BoosterStub();
		try (ServerSocket server = new ServerSocket(port, 4, InetAddress.getByName("127.0.0.1"))) {
			System.out.println("Booster stand-in listening on 127.0.0.1:" + server.getLocalPort());
			while (true) {
				final Socket s = server.accept();
				new Thread(() -> stub.serve(s), "booster-client").start();
			}
		}
	}
}

/*
 * Unit tests, run without a device, of frame encoding and its checksum, of the frequency register
 * codec and of the FIR design.
 */
package com.pelnetix.booster;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.pelnetix.booster.controlPanel.RegisterCodec;
import com.pelnetix.booster.core.dsp.FilterDesignDirect;
import com.pelnetix.booster.device.RadioChannel;
import com.pelnetix.booster.dsp.FilterDesign;
import com.pelnetix.booster.link.Message;
import com.pelnetix.booster.link.ReadRegisterReply;
import com.pelnetix.booster.link.WriteRegisterRequest;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.TimeSpan;

class ProtocolTest {

	@Test
	void frameRoundTripAndChecksum() throws Exception {
		WriteRegisterRequest req = new WriteRegisterRequest();
		req.setLink(1);
		req.setAddress(0xFF0100);
		req.setData(new int[] { 7, -2 });
		byte[] frame = req.encode();
		// The first byte is the frame's length, and it counts the whole frame.
		assertEquals(frame.length, frame[0]);
		// the receiver's view: the checksum over the whole frame is valid
		ReadRegisterReply back = new ReadRegisterReply(new Message(frame));
		assertEquals(Message.Function.WRITE_REGISTER, back.getFunction());
		assertArrayEquals(new int[] { 7, -2 }, back.getData());
		// Flipping one bit of byte 5 must make the Message constructor reject the frame.
		frame[5] ^= 1;
		assertThrows(Exception.class, () -> new Message(frame));
	}

	@Test
	void registerCodecFrequencyRoundTrip() {
		double lo = 794.0e6, clock = 61.44e6, f = 815.0125e6;
		int word = RegisterCodec.encodeFrequency(f, lo, clock);
		// The tolerance is clock / 2^25, that is 61.44e6 / 33554432 ≈ 1.83 Hz.
		assertEquals(f, RegisterCodec.decodeFrequency(word, lo, clock), clock / (1 << 25));
	}

	@Test
	void firDesignMeetsPassband() {
		FilterDesign design = new FilterDesignDirect(RadioChannel.fromNumber(3));
		design.getPassbandEdge().setValue(6.25);
		design.setSecondaryBandwidth(TimeSpan.fromMicroseconds(25.0));
		design.setResponseSpec(Gain.fromDb(1.0));
		design.getStopbandAttenuation().setLevel(60.0);
		design.prepare();
		design.design();
		assertTrue(design.isValid());
		assertTrue(design.meetsPassband());
		// The 25 offset gives a stopband edge of 25 - 6.25 = 18.75 kHz, scaled to the decimated
		// rate; at factor 64 this is 18.75 × 64 / 15360 = 0.078125.
		double stop = design.getStop().getValue() * design.getFactor() / design.getSampleRate().getValue();
		assertTrue(design.responseDb(stop) < -40.0);
	}
}

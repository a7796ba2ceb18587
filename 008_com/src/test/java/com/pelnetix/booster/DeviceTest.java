package com.pelnetix.booster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import booster.stub.BoosterStub;

import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.ControlBoard;
import com.pelnetix.booster.device.Device;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.TimeSpan;

/** Runs against the device stand-in on 127.0.0.1:10001. */
class DeviceTest {

	static ControlBoard board;

	@BeforeAll
	static void connect() throws Exception {
		Thread t = new Thread(() -> {
			try {
				BoosterStub.main(new String[0]);
			} catch (Exception ex) {
				// already listening
			}
		});
		t.setDaemon(true);
		t.start();
		Thread.sleep(500);
		board = new ControlBoard();
		board.connect("127.0.0.1");
		board.readStatus();
		board.refreshBoards();
	}

	@AfterAll
	static void close() throws Exception {
		board.getConnection().close();
	}

	@Test
	void submitWritesRegistersAndReloadReadsThemBack() {
		Channel2 link = (Channel2) board.getBoard(0);
		link.resetFilters();
		BoosterDevice filter = link.getFilters()[0];
		filter.setCenterFrequency(TimeSpan.fromMilliseconds(810.0));
		filter.setOutputPower(Power.fromDbm(-20));
		filter.setEnabled(false);
		filter.submitToDevice();
		int centre = board.readRegisters(0, 0xFF8000 + 4, 1)[0];
		assertTrue(centre != 0);

		BoosterDevice again = new BoosterDevice(link, 1);
		again.startDevice();
		assertEquals(810.0, again.getInput().getMilliseconds(), 0.001);
		assertEquals(-20.0, again.getOutput().getDbm(), 0.01);
	}

	@Test
	void spectrumResponseIsAsWideAsTheFilter() {
		Channel2 link = (Channel2) board.getBoard(0);
		link.resetFilters();
		BoosterDevice filter = link.getFilters()[0];
		double centre = filter.getInput().getNanoseconds();
		double halfBandwidth = filter.getOutputPort().getNanoseconds() / 2;
		assertTrue(filter.scale(centre + halfBandwidth) > -1.5);
		assertTrue(filter.scale(centre + 3 * halfBandwidth) < -40);
	}

	@Test
	void classBSetAndGet() throws Exception {
		board.setClassBEnabled(true);
		board.readStatus();
		assertTrue(board.isVisible());
		board.setClassBEnabled(false);
		board.readStatus();
		assertFalse(board.isVisible());
	}

	@Test
	void classALimitNeedsClassB() throws Exception {
		board.setClassBEnabled(false);
		Device link = board.getBoard(0);
		((Channel2) link).resetFilters();
		BoosterDevice filter = ((Channel2) link).getFilters()[1];
		filter.setBandwidth(TimeSpan.fromMicroseconds(100.0));
		assertTrue(filter.getState().toString().contains("Class A limit"));
		board.setClassBEnabled(true);
		assertFalse(filter.getState().toString().contains("Class A limit"));
		board.setClassBEnabled(false);
	}
}

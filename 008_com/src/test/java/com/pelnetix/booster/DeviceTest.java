/*
 * Integration tests that start the BoosterStub server on a daemon thread, connect one shared
 * ControlBoard to it on the local host, and check that filter settings written through
 * BoosterDevice or through the Swing filter form come back when a second BoosterDevice reads the
 * same filter. All tests share the board and the server's state, so several call resetFilters on
 * link 0 first and the Class B tests switch the flag off at the end.
 */
package com.pelnetix.booster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import booster.stub.BoosterStub;

import com.pelnetix.booster.controlPanel.BoosterController;
import com.pelnetix.booster.controlPanel.FilterPanel2;
import com.pelnetix.booster.controlPanel.FilterSettingsWindow;
import com.pelnetix.booster.device.AbstractBoosterFilter;
import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.ControlBoard;
import com.pelnetix.booster.device.Device;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.TimeSpan;

/** Runs against the device stand-in on 127.0.0.1:10001. */
public class DeviceTest {

	/**
	 * Public and static so ControllerWorkerTest can call connect and then take this same board.
	 */
	public static ControlBoard board;

	/** Starts the stand-in, unless one is already listening, and connects a board to it. */
	@BeforeAll
	public static void connect() throws Exception {
		// Any exception from the stub's main is ignored, so a second call of connect still goes on
		// and connects to the server that is already running.
		Thread t = new Thread(() -> {
			try {
				BoosterStub.main(new String[0]);
			} catch (Exception ex) {
				// already listening
			}
		});
		t.setDaemon(true);
		t.start();
		// The half-second wait is the only thing that gives the stub time to start listening
		// before the board connects.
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

	/**
	 * The second BoosterDevice is a new object that reads its values through startDevice, so the
	 * asserted centre and power cannot come from the fields the first object set.
	 */
	@Test
	void submitWritesRegistersAndReloadReadsThemBack() {
		Channel2 link = (Channel2) board.getBoard(0);
		link.resetFilters();
		BoosterDevice filter = link.getFilters()[0];
		filter.setCenterFrequency(TimeSpan.fromMilliseconds(810.0));
		filter.setOutputPower(Power.fromDbm(-20));
		filter.setEnabled(false);
		filter.submitToDevice();
		// One raw word is read from link 0 at 0xFF8000 + 4; the test only checks that it is
		// non-zero.
		int centre = board.readRegisters(0, 0xFF8000 + 4, 1)[0];
		assertTrue(centre != 0);

		BoosterDevice again = new BoosterDevice(link, 1);
		again.startDevice();
		assertEquals(810.0, again.getInput().getMilliseconds(), 0.001);
		assertEquals(-20.0, again.getOutput().getDbm(), 0.01);
	}

	@Test
	void blankFilterEditedInTheFormIsSaved() throws Exception {
		// link 1 is left as the stand-in starts: its filters' flash is blank
		Channel2 link = (Channel2) board.getBoard(1);
		BoosterDevice filter = link.getFilters()[0];
		FilterPanel2 form = new FilterPanel2();
		BoosterController controller = new BoosterController(board, null);
		new FilterSettingsWindow(controller, form);
		// as the user does it, on the event thread, each field entered in turn
		SwingUtilities.invokeAndWait(() -> controller.setFilter(filter));
		// Each entry sets the text and posts an action event, so the field's action listener
		// commits it before the next field is entered.
		enter(form.getNameField(), "Repeater A");
		enter(form.getCenterFrequencyField(), "455.0125");
		enter(form.getDesiredOutputPowerField(), "-12.5");
		SwingUtilities.invokeAndWait(() -> form.getBandSelector().setSelectedItem(AbstractBoosterFilter.Bandwidth._0001250));
		SwingUtilities.invokeAndWait(() -> form.getFilterTypeSelector().setSelectedItem(AbstractBoosterFilter.Preset.PREDEF___12_5));
		enter(form.getCarrierSquelchLevelField(), "-95.0");
		// An empty task queued last runs only after the events queued by the entries, so the state
		// is read once they have all been handled.
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(filter.getState().isEmpty(), filter.getState().toString());
		filter.submitToDevice();

		BoosterDevice again = new BoosterDevice(link, 1);
		again.startDevice();
		assertEquals("Repeater A", again.getLabel());
		assertEquals(455.0125, again.getInput().getMilliseconds(), 0.001);
		assertEquals(-12.5, again.getOutput().getDbm(), 0.01);
		assertEquals(-95.0, again.getPowerLimit().getDbm(), 0.01);
	}

	@Test
	void olcHoldAndDecayKeepTheirValueWhenEntered() throws Exception {
		Channel2 link = (Channel2) board.getBoard(0);
		link.resetFilters();
		BoosterDevice filter = link.getFilters()[0];
		FilterPanel2 form = new FilterPanel2();
		BoosterController controller = new BoosterController(board, null);
		new FilterSettingsWindow(controller, form);
		SwingUtilities.invokeAndWait(() -> controller.setFilter(filter));
		// the form shows the edges times 1000; what is entered is stored on that same scale
		enter(form.getOlcHoldField(), "25.0");
		enter(form.getOlcDecayField(), "5.0");
		SwingUtilities.invokeAndWait(() -> { });
		// Worked example: 25.0 entered in the hold field is 0.025 on the lower edge, and 5.0
		// entered in the decay field is 0.005 on the upper edge.
		assertEquals(0.025, filter.getLowerEdge().getBaseUnits(), 1e-9);
		assertEquals(0.005, filter.getUpperEdge().getBaseUnits(), 1e-9);
	}

	@Test
	void nameWithAccentsIsSubmitted() {
		Channel2 link = (Channel2) board.getBoard(0);
		link.resetFilters();
		BoosterDevice filter = link.getFilters()[0];
		filter.setDescription("Caf\u00e9");
		filter.setOutputPower(Power.fromDbm(-15));
		filter.submitToDevice();

		BoosterDevice again = new BoosterDevice(link, 1);
		again.startDevice();
		assertTrue(again.getLabel().startsWith("Caf"), again.getLabel());
		assertEquals(-15.0, again.getOutput().getDbm(), 0.01);
	}

	private static void enter(JTextField field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			field.postActionEvent();
		});
	}

	@Test
	void spectrumResponseIsAsWideAsTheFilter() {
		Channel2 link = (Channel2) board.getBoard(0);
		link.resetFilters();
		BoosterDevice filter = link.getFilters()[0];
		// The centre and half-width come from the filter's own values, so scale must stay above
		// -1.5 at the band edge and fall below -40 one full width past it, whatever bandwidth the
		// reset filter has.
		double centre = filter.getInput().getNanoseconds();
		double halfBandwidth = filter.getOutputPort().getNanoseconds() / 2;
		assertTrue(filter.scale(centre + halfBandwidth) > -1.5);
		assertTrue(filter.scale(centre + 3 * halfBandwidth) < -40);
	}

	@Test
	void classBSetAndGet() throws Exception {
		// readStatus runs between each set and get, so isClassBEnabled is checked only after the
		// board's status has been read again.
		board.setClassBEnabled(true);
		board.readStatus();
		assertTrue(board.isClassBEnabled());
		board.setClassBEnabled(false);
		board.readStatus();
		assertFalse(board.isClassBEnabled());
	}

	@Test
	void classALimitNeedsClassB() throws Exception {
		// A 100 µs bandwidth with Class B off must put a Class A limit into the state; turning
		// Class B on must clear it without touching the filter, and the flag is left off.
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

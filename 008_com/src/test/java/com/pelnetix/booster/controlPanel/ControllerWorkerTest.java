/*
 * Tests of the controllers' background work against the stub server, reusing DeviceTest's
 * connection. A failed link update must complete its progress and show an error, a level change
 * must apply the value read at the click, and a failed level change must restore polling with no
 * progress dialog over its message. Each wait polls every 20 ms for at most 250 rounds, about 5 s.
 */
package com.pelnetix.booster.controlPanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.concurrent.CountDownLatch;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.window.progress.ProgressDialog;

import com.pelnetix.booster.DeviceTest;
import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.ControlBoard;

/** The controllers' background workers, against the device stand-in on 127.0.0.1:10001. */
class ControllerWorkerTest {

	static ControlBoard board;

	@BeforeAll
	static void connect() throws Exception {
		// connect builds a fresh ControlBoard into DeviceTest.board, which this class then keeps.
		DeviceTest.connect();
		board = DeviceTest.board;
	}

	@AfterAll
	static void close() throws Exception {
		board.getConnection().close();
	}

	@Test
	void failedLinkUpdateCompletesTheProgressAndShowsTheError() throws Exception {
		// no link is selected yet, so the worker's lookup of the current link fails
		LinkController2 controller = new LinkController2(new BoosterController(board, null), new LinkControlPanel());
		// The tracker is set up as for a link update of four steps; only its completion is
		// asserted.
		controller.progressTracker.setMessage("Updating all filters for link.");
		controller.progressTracker.setMaximum(4);
		new LinkToggleWorker(controller, false).execute();
		for (int i = 0; i < 250 && !controller.progressTracker.isComplete(); i++)
			Thread.sleep(20);
		assertTrue(controller.progressTracker.isComplete());
		// Without a display no dialog can appear, so only the progress check runs.
		if (GraphicsEnvironment.isHeadless())
			return;
		Dialog shown = null;
		// Open windows are scanned for a showing Dialog with the error title; once found, it is
		// disposed on the event thread.
		for (int i = 0; i < 250 && shown == null; i++) {
			Thread.sleep(20);
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing() && "Error Updating Link Filters".equals(((Dialog) w).getTitle()))
					shown = (Dialog) w;
		}
		assertTrue(shown != null);
		final Dialog dialog = shown;
		SwingUtilities.invokeAndWait(() -> dialog.dispose());
	}

	@Test
	void levelChangeAppliesTheLevelThatWasChecked() throws Exception {
		Channel2 link = (Channel2) board.getBoard(0);
		link.resetFilters();
		BoosterDevice last = link.getFilters()[link.getFilters().length - 1];
		double before = last.getOutput().getDbm();
		BoosterController model = new BoosterController(board, null);
		model.setChannel(link);
		LevelPanel view = new LevelPanel();
		new MasterLevelController(model, view);
		JFormattedTextField field = null;
		// The spinner's text field is found among the panel's direct children; if there are
		// several spinners, the last one wins.
		for (Component c : view.getComponents())
			if (c instanceof JSpinner)
				field = ((JSpinner.DefaultEditor) ((JSpinner) c).getEditor()).getTextField();
		final JFormattedTextField level = field;
		// every SwingWorker thread is held, so the level change runs only after the user has
		// typed another value into the field
		CountDownLatch release = new CountDownLatch(1);
		// Ten blocked workers fill SwingWorker's pool, which has at most ten threads, so the level
		// change queues behind them.
		for (int i = 0; i < 10; i++)
			new SwingWorker<Object, Object>() {
				@Override
				protected Object doInBackground() throws Exception {
					release.await();
					return null;
				}
			}.execute();
		// The level 3 is read when the button is clicked; the 20 typed afterwards must not be
		// applied, as the assertion of before + 3 shows.
		SwingUtilities.invokeAndWait(() -> {
			level.setText("3");
			view.getSubmitButton().doClick();
			level.setText("20");
		});
		release.countDown();
		// Waits until the last filter's output level moves off its starting value.
		for (int i = 0; i < 250 && last.getOutput().getDbm() == before; i++)
			Thread.sleep(20);
		assertEquals(before + 3, last.getOutput().getDbm(), 0.01);
	}

	@Test
	void failedLevelChangeRestoresPollingCompletesTheProgressAndShowsTheError() throws Exception {
		// a link of its own whose first filter, inactive, has no output level: the level change
		// passes the power check and then fails on that filter in the background
		Channel2 link = new Channel2(board, 0);
		link.initialize();
		link.getFilters()[0].setEnabled(false);
		link.getFilters()[0].setOutputPower(null);
		BoosterController model = new BoosterController(board, null);
		model.setChannel(link);
		LevelPanel view = new LevelPanel();
		new MasterLevelController(model, view);
		SwingUtilities.invokeAndWait(() -> view.getSubmitButton().doClick());
		Dialog shown = null;
		for (int i = 0; i < 250 && shown == null; i++) {
			Thread.sleep(20);
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing() && "Master Level Change".equals(((Dialog) w).getTitle()))
					shown = (Dialog) w;
		}
		assertTrue(shown != null);
		// After the failure, polling and auto-refresh must both be on again.
		assertTrue(link.isPolling() && link.isAutoRefresh());
		// past the progress dialog's delay, no progress dialog has come up over the message
		Thread.sleep(800);
		// Every open window is checked, not only the ones this test made.
		for (Window w : Window.getWindows())
			assertFalse(w instanceof ProgressDialog && w.isShowing());
		final Dialog dialog = shown;
		SwingUtilities.invokeAndWait(() -> dialog.dispose());
	}
}

package com.pelnetix.booster.controlPanel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import booster.stub.BoosterStub;

import com.pelnetix.booster.device.ControlBoard;

/** The controllers' background workers, against the device stand-in on 127.0.0.1:10001. */
class ControllerWorkerTest {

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
	void failedLinkUpdateCompletesTheProgressAndShowsTheError() throws Exception {
		// no link is selected yet, so the worker's lookup of the current link fails
		LinkController2 controller = new LinkController2(new BoosterController(board, null), new LinkControlPanel());
		controller.progressTracker.setMessage("Updating all filters for link.");
		controller.progressTracker.setMaximum(4);
		new LinkToggleWorker(controller, false).execute();
		for (int i = 0; i < 250 && !controller.progressTracker.isComplete(); i++)
			Thread.sleep(20);
		assertTrue(controller.progressTracker.isComplete());
		if (GraphicsEnvironment.isHeadless())
			return;
		Dialog shown = null;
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
}

/*
 * Drives the admin window's tabs and tables against a license server started afresh for each test,
 * with the static server address pointed at it. Work that touches Swing components goes through
 * onEdt, which runs a call on the event thread and hands back its result or exception. The tabs
 * fill their tables from asynchronous replies, so waitFor polls such a call every 50 ms for up to
 * 10 s. find walks a component tree depth-first, parent before children, so the list indexes the
 * tests use follow the layout order.
 */
package com.pelvavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pelvavel.validation.ValidationManager;

import licserver.LicenseServer;

/**
 * The admin window's tabs against the license server stand-in, a fresh one for every test.
 */
class LicserverGUITest {

	private LicenseServer server;

	@BeforeEach
	void startServer() throws Exception {
		server = LicenseServer.start(0, null);
		// The address is static, so every request the tabs send during the test goes to this
		// test's server; the port is read from the started server rather than fixed.
		BrowserWindow.setServerAddress("http://127.0.0.1:" + server.getPort() + "/");
	}

	@AfterEach
	void stopServer() {
		// Runs after every test, even a failed one, so each test starts again from the server's
		// initial data, which the removal tests depend on.
		server.stop();
	}

	@Test
	void startShowsFiveTabsAndRefreshesTheDashboard() throws Exception {
		LicserverGUI gui = new LicserverGUI();
		// The window is built on the event thread, and onEdt returns it so the finally block can
		// dispose of it there too.
		BrowserWindow window = onEdt(() -> new BrowserWindow(gui));
		try {
			assertEquals(5, find(gui, JTabbedPane.class).get(0).getTabCount());
			List<ChartPanel> charts = find(gui, ChartPanel.class);
			// The dashboard fills its charts from asynchronous replies, so the test waits until
			// the first chart's plot is an XYPlot whose first series has at least one item.
			waitFor(() -> charts.get(0).getChart().getPlot() instanceof XYPlot
					&& ((XYPlot) charts.get(0).getChart().getPlot()).getDataset(0).getItemCount(0) > 0);
			// the network chart holds the server's 12 samples in each series
			waitFor(() -> ((XYPlot) charts.get(1).getChart().getPlot()).getDataset(0).getItemCount(0) == 12);
		} finally {
			// The scheduler is a singleton shared by every test, so it is cancelled before the
			// window is disposed.
			UpdateScheduler.getInstance().cancel();
			onEdt(() -> {
				window.dispose();
				return null;
			});
		}
	}

	@Test
	void hostidsTabFillsItsTable() throws Exception {
		JHostids tab = onEdt(JHostids::new);
		// Refresh is called from the test thread and the rows arrive later, so the table is polled
		// until it holds three.
		tab.Refresh();
		JHostidsTable table = find(tab, JHostidsTable.class).get(0);
		waitFor(() -> table.getRowCount() == 3);
		// Cells are read on the event thread, where the table model is also changed.
		assertEquals("HOSTNAME", onEdt(() -> table.getValueAt(1, 0)));
	}

	@Test
	void licenseUsageTabFillsItsThreeTables() throws Exception {
		JLicStat tab = onEdt(JLicStat::new);
		tab.Refresh();
		JComboBox<?> views = find(tab, JComboBox.class).get(0);
		JScrollPane pane = find(tab, JScrollPane.class).get(0);
		for (String view : new String[] { "Features", "Users", "Reservations" }) {
			onEdt(() -> {
				views.setSelectedItem(view);
				return null;
			});
			// Choosing a view puts a different table into the scroll pane, so the table is fetched
			// again from the viewport after each selection.
			JTableExt table = (JTableExt) pane.getViewport().getView();
			// Features and Users each have four rows, and Reservations has two.
			waitFor(() -> table.getRowCount() == (view.equals("Reservations") ? 2 : 4));
		}
	}

	@Test
	void logTabShowsTheServerLog() throws Exception {
		JLogViewer tab = onEdt(JLogViewer::new);
		tab.Refresh();
		JTextArea log = find(tab, JTextArea.class).get(0);
		waitFor(() -> log.getText().contains("License server started"));
	}

	@Test
	void configurationTabFillsLicenseFilesAndPayPerUse() throws Exception {
		JConfigurationPanel tab = onEdt(JConfigurationPanel::new);
		tab.Refresh();
		JLicenseFilesTable table = find(tab, JLicenseFilesTable.class).get(0);
		// the LICENSE_FILE setting first, then the files in the server's license folder
		waitFor(() -> table.getRowCount() == 3);
		assertEquals("/etc/licserver/viewer.lic", onEdt(() -> table.getValueAt(0, 0)));
		assertEquals("/opt/licserver/licenses/cad.lic", onEdt(() -> table.getValueAt(1, 0)));
		// the pay-per-use layout adds the write interval field before the database field
		JTextField database = find(find(tab, JPayPerUse.class).get(0), JTextField.class).get(1);
		waitFor(() -> database.getText().equals("/var/licserver/usage.csv"));
	}

	@Test
	void removeUserRemovesItOnTheServer() throws Exception {
		JLicStatUsers table = onEdt(JLicStatUsers::new);
		table.updateTable();
		waitFor(() -> table.getRowCount() == 4);
		// The uid is taken from the server's own list, so the test doesn't depend on how the table
		// orders or shows its users.
		long uid = users().get(0).getAsJsonObject().get("uid").getAsLong();
		table.removeUser(uid);
		waitFor(() -> table.getRowCount() == 3);
		assertEquals(3, users().size());
		// The server's JSON must no longer contain that uid followed by a closing brace, which is
		// how the uid appears as the last member of a user object.
		assertFalse(users().toString().contains("\"uid\":" + uid + "}"));
	}

	@Test
	void removeLicenseFileRemovesItAndItsSettingOnTheServer() throws Exception {
		JLicenseFilesTable table = onEdt(JLicenseFilesTable::new);
		table.updateTable();
		waitFor(() -> table.getRowCount() == 3);
		// The anonymous subclass makes suggestRestartServer do nothing, so no restart prompt
		// appears and blocks the test.
		RemoveLicenseFileThread remove = new RemoveLicenseFileThread(table, "/etc/licserver/viewer.lic") {
			@Override
			protected void suggestRestartServer() {
			}
		};
		onEdt(() -> {
			// run is called directly on the event thread instead of being started as a thread, so
			// the removal has finished when onEdt returns and the row count can be checked at
			// once.
			remove.run();
			return null;
		});
		assertEquals(2, table.getRowCount());
		// The setting is read back from the server, because removing the file must also drop the
		// LICENSE_FILE setting that named it.
		ConfigSettings settings = JSONRequest.get(ConfigSettings.class, "ReadSettings", "message=[\"LICENSE_FILE\"]");
		assertFalse(settings.isKeyPresent("LICENSE_FILE"));
		// removing it again fails on the server
		assertFalse(remove.executeRemoteBoolCommand(BrowserWindow.getServerAddress() + "?json=RemoveLicenseFile",
				"licenseFilename=\"/etc/licserver/viewer.lic\""));
	}

	@Test
	void payPerUseValidationRefusesAnEmptyFileName() throws Exception {
		JPayPerUse tab = onEdt(JPayPerUse::new);
		// validationManager is private in JPayPerUse, so it is read by reflection.
		Field field = JPayPerUse.class.getDeclaredField("validationManager");
		field.setAccessible(true);
		ValidationManager validation = (ValidationManager) field.get(tab);
		// the layout adds the write interval field before the database field
		List<JTextField> fields = find(tab, JTextField.class);
		// The text changes and isValid run on the event thread, because each change fires the
		// document listener that rewrites the message labels.
		boolean valid = onEdt(() -> {
			fields.get(1).setText("");
			fields.get(0).setText("300");
			return validation.isValid();
		});
		assertFalse(valid);
		// The blank database field's message is searched for in every label of the tab.
		assertTrue(find(tab, JLabel.class).stream().anyMatch(label -> label.getText().equals("Enter a file name.")));
		assertTrue(onEdt(() -> {
			fields.get(1).setText("usage.csv");
			return validation.isValid();
		}));
	}

	@Test
	void expireDateColourFollowsTheDaysLeft() throws Exception {
		JLicStatFeatures table = onEdt(JLicStatFeatures::new);
		// JExpireDateRenderer is an inner class, so it is created through the table instance.
		JLicStatFeatures.JExpireDateRenderer renderer = table.new JExpireDateRenderer();
		// whole days left, counted from now: 8 days ahead is 7 whole days
		assertEquals(Color.RED, colour(table, renderer, LocalDate.now().minusDays(1).toString()));
		// Thresholds traced: 8 days ahead gives 7 whole days and is still red, 9 gives 8 and is
		// orange, 31 gives 30 and is still orange, and 32 gives 31 and is green; a past date is
		// red as well.
		assertEquals(Color.RED, colour(table, renderer, LocalDate.now().plusDays(8).toString()));
		assertEquals(Color.ORANGE, colour(table, renderer, LocalDate.now().plusDays(9).toString()));
		assertEquals(Color.ORANGE, colour(table, renderer, LocalDate.now().plusDays(31).toString()));
		assertEquals(Color.GREEN, colour(table, renderer, LocalDate.now().plusDays(32).toString()));
		// The value "-" is shown in green, and the renderer's text becomes Permanent.
		assertEquals(Color.GREEN, colour(table, renderer, "-"));
		assertEquals("Permanent", renderer.getText());
	}

	@Test
	void activationIsRefused() {
		ActivationKey key = new ActivationKey();
		key.activationKey = "ABCD-1234";
		// activateKey signals failure by returning false and puts the reason into
		// activationStatus, which must carry error code 3.
		assertFalse(LicenseManagementUtils.activateKey(key));
		assertTrue(key.activationStatus.startsWith("Activation failed with error 3"), key.activationStatus);
		// The refused key must not appear in the server's license file list.
		assertFalse(HttpPage.get(BrowserWindow.getServerAddress() + "?json=GetLicenseFilesList").contains("ABCD"));
		// the server refuses a key set directly too
		assertEquals("false", HttpPage.get(BrowserWindow.getServerAddress()
				+ "?json=SetActivationKey&activationKey=ABCD-1234&activationTime=0"));
	}

	private static Color colour(JLicStatFeatures table, JLicStatFeatures.JExpireDateRenderer renderer, String date) {
		// Only the foreground of the configured component is compared, for an unselected cell
		// without focus.
		return renderer.getTableCellRendererComponent(table, date, false, false, 0, 0).getForeground();
	}

	private static JsonArray users() {
		// Reads the users straight from the server as a JSON array, bypassing the table.
		return JsonParser.parseString(HttpPage.get(BrowserWindow.getServerAddress() + "?json=GetUsers")).getAsJsonArray();
	}

	private static <T> T onEdt(Callable<T> call) throws Exception {
		// The lambda can't assign local variables, so a list and a one-element array carry the
		// result and any exception out of it.
		List<T> result = new ArrayList<>();
		Exception[] failure = new Exception[1];
		// invokeAndWait blocks until the call has run on the event thread, so the caller must not
		// be on the event thread itself, where invokeAndWait throws an Error.
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(call.call());
			} catch (Exception ex) {
				failure[0] = ex;
			}
		});
		// An exception thrown by the call is rethrown here unchanged, on the test thread.
		if (failure[0] != null)
			throw failure[0];
		// A call that returns null leaves a null element, so get(0) returns null instead of
		// failing.
		return result.get(0);
	}

	/** Waits up to 10 s until the condition, checked on the event thread, holds. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before any sleep, so a condition that already holds returns at
		// once.
		while (!onEdt(condition)) {
			// Fails the test with "timed out" once 10 s have passed since waitFor began.
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(50);
		}
	}

	private static <T> List<T> find(Component component, Class<T> type) {
		List<T> found = new ArrayList<>();
		// The component itself is listed before its descendants, and children follow getComponents
		// order; the tests index the result by that order.
		if (type.isInstance(component))
			found.add(type.cast(component));
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				found.addAll(find(child, type));
		return found;
	}
}

/*
 * A modal dialog that shows TablePanel tabs above Ok, Cancel and Restore Defaults buttons. Ok
 * copies every tab's edited values back into its rows and then closes the dialog. Cancel closes
 * without copying, and Restore Defaults resets only the selected tab. Closing clears the key
 * bindings and default button set by registerEscape, then disposes the dialog, and a
 * window-closing event takes the same path.
 */
package Algorithms.Panels;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

/**
 * A base options dialog that supports a set of TablePanels displayed in JTabbedPane.
 *
 */
public class OptionsDialog extends JDialog {
	/** Options */
	public static int OPTION_OK = 0;
	public static int OPTION_CANCEL = 1;
	public static int OPTION_DEFAULTS = 2;
	// Layouts and components
	JPanel mainPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	JButton okButton = new JButton();
	BorderLayout mainLayout = new BorderLayout();
	JButton cancelButton = new JButton();
	JPanel tabHolder = new JPanel();
	JButton defaultsButton = new JButton();
	BorderLayout tabLayout = new BorderLayout();
	private JTabbedPane tabs = new JTabbedPane();

	/**
	 * Constructor
	 */
	public OptionsDialog() {
		// Must catch window events
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Any exception while building the UI is printed rather than thrown, so construction still
		// finishes.
		try {
			buildUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Add components
	 */
	private void buildUI() throws Exception {
		// Because the dialog is modal, setVisible blocks the caller until the dialog closes.
		setModal(true);
		mainPanel.setLayout(mainLayout);
		okButton.setText("Ok");
		okButton.addActionListener(new ActionListener() {
			// Each listener keeps the enclosing dialog in a final field set by an instance
			// initializer and forwards the event to that dialog's private handler.
			private final OptionsDialog dialog;
			{
				dialog = OptionsDialog.this;
			}
			public void actionPerformed(ActionEvent event) {
				dialog.onOk(event);
			}
		});
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			private final OptionsDialog dialog;
			{
				dialog = OptionsDialog.this;
			}
			public void actionPerformed(ActionEvent event) {
				dialog.onCancel(event);
			}
		});
		tabHolder.setLayout(tabLayout);
		defaultsButton.setText("Restore Defaults");
		defaultsButton.addActionListener(new ActionListener() {
			private final OptionsDialog dialog;
			{
				dialog = OptionsDialog.this;
			}
			public void actionPerformed(ActionEvent event) {
				dialog.onRestoreDefaults(event);
			}
		});
		getContentPane().add(mainPanel, null);
		buttonPanel.add(okButton, null);
		buttonPanel.add(cancelButton, null);
		buttonPanel.add(defaultsButton, null);
		mainPanel.add(tabHolder, BorderLayout.CENTER);
		tabHolder.add(tabs, BorderLayout.CENTER);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		setResizable(true);
	}

	/**
	 *  Define escape key to close the window
	 */
	public void registerEscape() {
		AbstractAction closeAction = new AbstractAction() {
				private final OptionsDialog dialog;
			{
				dialog = OptionsDialog.this;
			}
			public void actionPerformed(ActionEvent e) {
				dialog.close();
			}
		};
		getRootPane().getActionMap().put("Close", closeAction);
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(
		KeyEvent.VK_ESCAPE, 0), "Close");
		// Enter triggers Ok through the default button, while Escape runs the Close action, which
		// closes without committing.
		getRootPane().setDefaultButton(okButton);
	}

	/**
	 *  Close the window
	 */
	public void close() {
		// Clearing the root pane's maps removes the Escape binding so that it does not outlive the
		// dialog.
		getRootPane().getActionMap().clear();
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		getRootPane().setDefaultButton(null);
		dispose();
	}

	protected void processWindowEvent(WindowEvent w) {
		// close() runs before the superclass handling, so the dialog is disposed whatever default
		// close operation is set.
		if (w.getID() == WindowEvent.WINDOW_CLOSING) this.close();
		super.processWindowEvent(w);
	}

	/**
	 *  Add the tab to the dialog
	 *
	 */
	public void addTab(TablePanel tab) {
		tabs.add(tab,tab.getTitle());
	}

	/**
	 * For each table component, store its values in the corresponding data model
	 */
	private void onOk(ActionEvent e) {
		// Only events from the Ok button commit. Every tab is cast to TablePanel, and commit
		// copies its displayed values back into its rows.
		if (e.getSource() == okButton) {
			for (int i=0; i<tabs.getComponentCount(); i++)
				((TablePanel) tabs.getComponent(i)).commit();
			close();
		}
	}

	/**
	 *  Close the dialog without committing values
	 */
	private void onCancel(ActionEvent e) {
		if (e.getSource() == cancelButton) close();
	}
	
	/**
	 *  Restore default values for the currently active tab
	 */
	private void onRestoreDefaults(ActionEvent e) { restoreDefaults(); }

	/**
	 * Only the selected tab is reset, and its values stay in its displayed rows until Ok commits
	 * them.
	 */
	private void restoreDefaults() { 
		((TablePanel)tabs.getSelectedComponent()).resetValues();
	}
}

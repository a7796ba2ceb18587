/*
 * Log tab that shows the license server's log file in a read-only monospaced text area. Refresh,
 * reached from the button or a scheduler update, sends the GetLogFile command through JSONRequest
 * on a worker thread. The reply string replaces the whole text on the event thread; when no
 * readable reply arrives, the old text stays.
 */
package com.pelvavel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Log tab: the license server's log file.
 */
public class JLogViewer extends JPanel implements LicserverGUITab {

	private final JTextArea jLogTextArea = new JTextArea();

	public JLogViewer() {
		super(new BorderLayout(5, 5));
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		jLogTextArea.setEditable(false);
		// A monospaced font keeps the columns of the log lines aligned.
		jLogTextArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));

		JButton jRefreshButton = new JButton(ApplicationResourcesBundle.getText("button.refresh"));
		jRefreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Refresh();
			}
		});
		JPanel jTopPanel = new JPanel(new BorderLayout());
		jTopPanel.add(new JLabel(ApplicationResourcesBundle.getText("tab.logFile.desc")), BorderLayout.CENTER);
		jTopPanel.add(jRefreshButton, BorderLayout.EAST);
		add(jTopPanel, BorderLayout.NORTH);
		add(new JScrollPane(jLogTextArea), BorderLayout.CENTER);
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof UpdateScheduler) {
			Refresh();
		}
	}

	@Override
	public void Refresh() {
		// The request is asynchronous. processResult runs on the event thread, and only with a
		// non-null result.
		JSONRequest.get(new JSONRequester<String>() {
			@Override
			public void processResult(String result) {
				jLogTextArea.setText(result);
				// Putting the caret at the end scrolls the area to the newest log lines.
				jLogTextArea.setCaretPosition(result.length());
			}
		}, String.class, "GetLogFile");
	}
}

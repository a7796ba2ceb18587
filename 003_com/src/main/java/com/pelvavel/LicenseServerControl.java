/*
 * Asks the user to confirm a server action and, only on Yes, sends its command as an asynchronous
 * JSON request whose Boolean reply is handled on the event thread; a false reply shows an error
 * dialog, and a true one shows nothing.
 */
package com.pelvavel;

import javax.swing.JOptionPane;

/**
 * Sends server actions after the user confirms them.
 */
public class LicenseServerControl {

	private LicenseServerControl() {
	}

	public static void showConfirmationDialog(final ServerAction action) {
		if (JOptionPane.showConfirmDialog(null, action.getConfirmationMessage(),
				ApplicationResourcesBundle.getText("tab.licenseServerControl.dialog.title"),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
			return;
		JSONRequest.get(new JSONRequester<Boolean>() {
			@Override
			public void processResult(Boolean result) {
				if (!result)
					JOptionPane.showMessageDialog(null, ApplicationResourcesBundle.getText("tab.licenseServerControl.msg.failed"),
							ApplicationResourcesBundle.getText("tab.licenseServerControl.dialog.title"), JOptionPane.ERROR_MESSAGE);
			}
		}, Boolean.class, action.getAction());
	}
}

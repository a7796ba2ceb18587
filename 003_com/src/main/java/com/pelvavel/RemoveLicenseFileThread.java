/*
 * Removes a license file from the server as a Runnable. It asks the server to delete the file, and
 * only if the reply is true does it drop the file from the parent table, strip it from the
 * LICENSE_FILE setting and offer a server restart. A false reply shows an error dialog and stops.
 */
package com.pelvavel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

public class RemoveLicenseFileThread implements Runnable {
	private final String removedFilename;
	private Gson gson;
	private JLicenseFilesTable parentTable;
	
	public RemoveLicenseFileThread(JLicenseFilesTable parentTable, String removedFilename) {
		this.parentTable = parentTable;
		this.gson  = new Gson();
		this.removedFilename = removedFilename;
	}
	
	public boolean executeRemoteBoolCommand(String cmd, String args) {
		String response = HttpPage.get(cmd, args);
		return gson.fromJson(response, Boolean.class);
	}

	protected void showUnableToRemoveMessage() {
		JOptionPane.showMessageDialog(null, 
			ApplicationResourcesBundle.getText("tab.licenseFilesTable.dialog.unableToRemove"),
			"Error",
			JOptionPane.ERROR_MESSAGE
		);
	}
	
	@Override
	public void run() {
		String removeCommand = BrowserWindow.getServerAddress() + "?json=RemoveLicenseFile";
		// The filename is JSON-quoted by Gson, so a name with quotes or backslashes is escaped in
		// the argument.
		String removeArgs = "licenseFilename=" + gson.toJson(removedFilename).toString();
		boolean operationResult = executeRemoteBoolCommand(removeCommand, removeArgs);
		if( operationResult == false){
			showUnableToRemoveMessage();
			return;
		}
		
		parentTable.removeLicenseFileFromModel(removedFilename);
		
		// Only the LICENSE_FILE key is requested; when the reply parses to null the settings step
		// is skipped, but the restart is still suggested.
		ConfigSettings settingsMap = getSettingsMap();
		if( settingsMap != null )
			removeLicenseFileFromSettings(settingsMap);
		
		suggestRestartServer();
	}

	/**
	 * Will ask user to restart license server
	 */
	protected void suggestRestartServer() {
		LicenseServerControl.showConfirmationDialog(new RestartServer());
	}

	protected ConfigSettings getSettingsMap() throws JsonSyntaxException {
		String response = HttpPage.get(BrowserWindow.getServerAddress() + "?json=ReadSettings", "message=[\"LICENSE_FILE\"]");
		ConfigSettings settingsMap = gson.fromJson(response, ConfigSettings.class);
		return settingsMap;
	}

	protected void removeLicenseFileFromSettings(ConfigSettings settingsMap) throws JsonSyntaxException {
		if ( !settingsMap.isKeyPresent("LICENSE_FILE") )
			return ;
		
		// Every entry equal to the removed name is dropped, duplicates included, before the whole
		// map is sent back with SaveSettings.
		Iterator<String> it = ((List) settingsMap.get("LICENSE_FILE")).iterator();
		while ( it.hasNext() ) {
			String licenseFilename = it.next();
			if ( licenseFilename.equals(removedFilename) )
				it.remove();
		}

		gson.fromJson( 
			HttpPage.get(
				BrowserWindow.getServerAddress() + "?json=SaveSettings",
				"message=" + gson.toJson(settingsMap).toString()),
				Boolean.class
			);
	}
}

/*
 * Server action naming the RestartServer command and its localized confirmation message.
 */
package com.pelvavel;

class RestartServer extends ServerAction {
	
	@Override
	public String getAction() {
		return "RestartServer";
	}
	
	@Override
	public String getConfirmationMessage() {
		return ApplicationResourcesBundle.getText("tab.licenseServerControl.msg.restart");
	}
}

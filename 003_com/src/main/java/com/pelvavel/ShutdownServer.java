package com.pelvavel;

/**
 *  Class description ShutdownServer: server action that shuts down the license server
 */
class ShutdownServer extends ServerAction {
	/**
	 *  Method getAction returns the name of the server action
	 *  @return an action name
	 */
	@Override
	public String getAction() {
		// Besides the confirmation text, this name is the only thing that sets this action apart
		// from RestartServer.
		return "ShutdownServer";
	}
	
	@Override
	public String getConfirmationMessage() {
		return ApplicationResourcesBundle.getText("tab.licenseServerControl.msg.confirmRestart");
	}
}

/*
 * Static helpers that activate a license key and store the result on the license server.
 * activateKey gets the host ids from the server and sends them with the key through
 * JLicenseActivator. On a successful reply it records the key with its activation time and uploads
 * the returned license text as a file named after the key. On failure it writes a readable status
 * into the key object instead.
 */
package com.pelvavel;

import com.google.gson.Gson;
import com.pelvavel.lac.JLicenseActivator;
import com.pelvavel.lac.Soap_Response_License;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LicenseManagementUtils {

	/**
	 * Function <code>saveLicenseFile</code> saves a license file on the server.
	 *
	 * @param licenseFilename    name of the file
	 * @param licenseContent    file contents
	 * @return server response
	 */
	public static boolean saveLicenseFile(String licenseFilename,String licenseContent) {
		Gson gson = new Gson();
		String encodedLicenseFilename = licenseFilename;
		try {
			// If UTF-8 encoding fails, the raw filename is kept, so the request still goes out
			// unencoded.
			encodedLicenseFilename = URLEncoder.encode(licenseFilename, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			Logger.getLogger(JLicenseManagement.class.getName()).log(Level.SEVERE, null, ex);
		}
		// The content is JSON-quoted by Gson before it is passed as the second argument, and the
		// server reply is parsed as a JSON boolean.
		String response = HttpPage.get(BrowserWindow.getServerAddress() + "?json=SaveLicenseFile&licenseFilename=" + encodedLicenseFilename, "licenseContent=" + gson.toJson(licenseContent).toString());
		return gson.fromJson(response, Boolean.class);
	}

	public static boolean setActivationKey(String activationKeyStr,String activationTime) {
		// The result depends only on whether the key is non-empty; the parsed server reply does
		// not change it.
		if (!activationKeyStr.isEmpty()) {
			Gson gson = new Gson();
			gson.fromJson(HttpPage.get(BrowserWindow.getServerAddress() + "?json=SetActivationKey&activationKey=" + activationKeyStr + "&activationTime=" + activationTime), Boolean.class);
			return true;
		}
		return false;
	}

	/**
	 * Get host id string
	 * @return hosts string
	 */
	private static String getCommaSeparatedHostids()
	{
		Hostid[] hostids = (Hostid [])JSONRequest.get(Hostid[].class, "GetHostids");
		String commaSeparatedHostids = "";

		for (Hostid hostid : hostids)
		{
			commaSeparatedHostids += hostid.type + "=" + hostid.value + ", ";
		}
		// Each host id adds type=value plus a comma and space, and the last two characters are
		// then cut, so ids A/1 and B/2 give "A=1, B=2", while no ids give an empty string.
		if (commaSeparatedHostids.length() != 0)
			commaSeparatedHostids =	commaSeparatedHostids.substring(0, commaSeparatedHostids.length() - 2);
		return commaSeparatedHostids;
	}

	/**
	 * Activate license
	 * @param activationKey activation key
	 * @return true - if license was activated
	 */
	public static boolean activateKey(ActivationKey activationKey) {

		JLicenseActivator licenseActivator = new JLicenseActivator();
		String commaSeparatedHostids = getCommaSeparatedHostids();

		Soap_Response_License soapResponse = licenseActivator.ActivateLicense(activationKey.activationKey, commaSeparatedHostids);

		// Success needs result code 0 and a non-empty license text; code 0 with empty text is
		// reported as no internet, and any other code as an error message with the code and text.
		if (soapResponse.getResult_code() == 0 && !soapResponse.getResult_string().isEmpty())
		{
			// Set the activation key and activation date to the server and save the license file
			setActivationKey(activationKey.activationKey, String.valueOf(System.currentTimeMillis() / 1000));
			// The license text is saved under the key plus .lic; the activation time sent just
			// before is whole seconds since the epoch.
			saveLicenseFile(activationKey.activationKey + ".lic", soapResponse.getResult_string());
			return true;
		}
		if( soapResponse.getResult_code() == 0 )
			    activationKey.activationStatus = ApplicationResourcesBundle.getText("tab.licenseManagement.activationMsg.noInternet");
		else
			activationKey.activationStatus = ApplicationResourcesBundle.getText("tab.licenseManagement.activationMsg.error")+
										" " + soapResponse.getResult_code().toString() + ", " + 
										ApplicationResourcesBundle.getText("tab.licenseManagement.activationMsg.code") +
										" " + soapResponse.getResult_string().toString();
		return false;
	}
}

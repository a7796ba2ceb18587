package com.pelvavel.lac;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import com.pelvavel.BrowserWindow;

/**
 * SOAP client of the license activation service. Its address is the system property
 * "lac.address", by default the path /lac on the license server's host and port.
 */
public class JLicenseActivator {

	private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
			+ "<ActivateLicense><activationKey>%s</activationKey><hostids>%s</hostids></ActivateLicense>"
			+ "</soap:Body></soap:Envelope>";

	/**
	 * Asks the service for the license of an activation key on the given hosts.
	 * @param activationKey the key
	 * @param hostids the host ids, "type=value, type=value"
	 * @return the service's reply; code 0 with an empty string when the service can't be reached
	 */
	public Soap_Response_License ActivateLicense(String activationKey, String hostids) {
		try {
			String address = System.getProperty("lac.address",
					URI.create(BrowserWindow.getServerAddress()).resolve("/lac").toString());
			HttpURLConnection conn = (HttpURLConnection) URI.create(address).toURL().openConnection();
			conn.setConnectTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "ActivateLicense");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(String.format(ENVELOPE, escape(activationKey), escape(hostids)).getBytes(StandardCharsets.UTF_8));
			}
			byte[] reply;
			try (InputStream in = conn.getInputStream()) {
				reply = in.readAllBytes();
			}
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(reply));
			return new Soap_Response_License(
					Integer.valueOf(document.getElementsByTagName("result_code").item(0).getTextContent().trim()),
					document.getElementsByTagName("result_string").item(0).getTextContent());
		} catch (Exception ex) {
			Logger.getLogger(JLicenseActivator.class.getName()).log(Level.WARNING, null, ex);
			return new Soap_Response_License(0, "");
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}

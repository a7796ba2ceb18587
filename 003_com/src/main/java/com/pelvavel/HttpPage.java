package com.pelvavel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class to get page by using http (get, post). It increases the number of
 * downloads (+1) and display jglass pane. The jglass pane should be hidden by
 * another thread, after finishing downloads (actual downloads = 0).
 *
 */
public class HttpPage {

    /**
     * A method to get an html page with chosen url using http GET method. 
     * After invocation it increases the number of downloads and display j
     * glass pane. The jglass pane should be hidden by another thread, after 
     * finishing downloads (actual downloads = 0).
     *
     * @param address   url requested
     * @return          html page response
     */
    public static String get(String address) {
        return get(address, null);
    }

    
    /**
     * A method to get an html page with chosen url using http POST method. 
     * After invocation it increases the number of downloads and display j
     * glass pane. The jglass pane should be hidden by another thread, after 
     * finishing downloads (actual downloads = 0).
     * 
     * @param address   url requested
     * @param message   message send if post method is requested
     * @return          html page response
     */
    public static String get(String address, String message) {
        // The page stays empty when the fetch throws. That empty string is what later reports the
        // server as unavailable.
        String pageContent = new String();
        // The counter and the glass pane are changed under the same lock, so every running
        // download has shown the pane.
        synchronized (synchronize) {
            ++downloadsInProgress;
            JGlassPane.getInstance().show(null, true);
        }
        try {
            pageContent = getContent(address, message);
        } catch (Exception ex) {
            if (isLoggerEnabled) {
                Logger.getLogger(HttpPage.class.getName()).log(Level.WARNING, null, ex);
            }
            try {
                // A failure marks the server down at once. An IllegalStateException from the
                // monitor is logged rather than passed to the caller.
                ServerStateMonitor.getInstance().setState(false, false);
            } catch (IllegalStateException serverStateEx) {
                if (isLoggerEnabled) {
                    Logger.getLogger(HttpPage.class.getName()).log(Level.WARNING, null, serverStateEx);
                }
            }
        }
        // This block always runs, because every exception from getContent is caught above. The
        // second argument stays true while other downloads are still running. A successful
        // response with an empty body is also reported as not available.
        synchronized (synchronize) {
            --downloadsInProgress;
            try {
                ServerStateMonitor.getInstance().setState(!pageContent.isEmpty(), downloadsInProgress > 0);
            } catch (IllegalStateException ex) {
                if (isLoggerEnabled) {
                    Logger.getLogger(HttpPage.class.getName()).log(Level.WARNING, null, ex);
                }
            }
        }
        assert (pageContent != null);
        return pageContent;
    }

    /**
     * A method used to get page content as the http resonse.
     * 
     * @param address   url requested
     * @param message   message send if post method is requested
     * @return          html page response
     * @throws MalformedURLException
     * @throws IOException 
     */
    public static String getContent(String address, String message)
            throws MalformedURLException, IOException {
        String pageContent = "";
        URL url = new URL(address);
        URLConnection conn = url.openConnection();
        // Only the connect phase has a 5000 ms limit. Reading the response is not bounded here.
        conn.setConnectTimeout(5000);
        // When a message is written, it goes out as the request body; for HTTP that makes the
        // request a POST.
        conn.setDoOutput(true);
        if (message != null) {
            try (BufferedWriter out = new BufferedWriter(
                    new OutputStreamWriter(conn.getOutputStream()))) {
                out.write(message);
                out.flush();
            }
        }
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(conn.getInputStream()))) {
            String inputLine;
            // readLine strips line terminators, so the lines are joined with no separator.
            while ((inputLine = in.readLine()) != null) {
                pageContent += inputLine;
            }
        }

        return pageContent;
    }
    private static volatile Boolean isLoggerEnabled = true;

    public static void setLoggerEnabled(Boolean newState) {
        isLoggerEnabled = newState;
    }
    private static volatile int downloadsInProgress = 0;
    /**
     * The lock shared by the counter updates and the glass pane and monitor calls made under it.
     */
    final static Boolean synchronize = true;
}

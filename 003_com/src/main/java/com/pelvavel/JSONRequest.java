package com.pelvavel;

import java.lang.reflect.Array;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Sends a command to the license server as {@code <server address>?json=<Command>[&k=v...]} and
 * reads the JSON reply into an object of the given class.
 */
public class JSONRequest {

	private static final Gson gson = new Gson();

	/**
	 * Sends the command and waits for the reply.
	 *
	 * @return the reply, or null when the server gave none that could be read (an empty array
	 *         where an array was asked for)
	 */
	public static <T> T get(Class<T> c, String command) {
		return get(c, command, null);
	}

	/**
	 * As {@link #get(Class, String)}, with a POST message {@code name=<json>}.
	 */
	public static <T> T get(Class<T> c, String command, String postBody) {
		T result = fetch(c, command, postBody);
		if (result == null && c.isArray())
			result = c.cast(Array.newInstance(c.getComponentType(), 0));
		return result;
	}

	/**
	 * Sends the command on a worker thread and hands the reply to the requester on the Swing
	 * event thread. Without a readable reply the requester is not called.
	 */
	public static <T> void get(JSONRequester<T> requester, Class<T> c, String command) {
		get(requester, c, command, null);
	}

	/**
	 * As {@link #get(JSONRequester, Class, String)}, with a POST message {@code name=<json>}.
	 */
	public static <T> void get(final JSONRequester<T> requester, final Class<T> c, final String command,
			final String postBody) {
		new SwingWorker<T, Void>() {
			@Override
			protected T doInBackground() {
				return fetch(c, command, postBody);
			}

			@Override
			protected void done() {
				T result;
				try {
					result = get();
				} catch (InterruptedException | ExecutionException ex) {
					Logger.getLogger(JSONRequest.class.getName()).log(Level.WARNING, command, ex);
					return;
				}
				if (result != null)
					requester.processResult(result);
			}
		}.execute();
	}

	private static <T> T fetch(Class<T> c, String command, String postBody) {
		String reply = HttpPage.get(BrowserWindow.getServerAddress() + "?json=" + command, postBody);
		try {
			return gson.fromJson(reply, c);
		} catch (JsonParseException ex) {
			Logger.getLogger(JSONRequest.class.getName()).log(Level.WARNING, command, ex);
			return null;
		}
	}
}

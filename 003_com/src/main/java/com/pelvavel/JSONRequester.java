package com.pelvavel;

/**
 * Receiver of the reply to an asynchronous JSONRequest. processResult runs on the Swing event
 * thread.
 */
public interface JSONRequester<T> {

	void processResult(T result);
}

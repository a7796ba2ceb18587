package com.pelvavel;

/**
 * Class description network usage info
 */
public class NetworkStatistics {

	/** Field timestamp */
	public int timestamp;

	/** Field dataReceived */
	public float dataReceived;

	/** Field dataSent */
	public float dataSent;

	/** Field connections */
	public int connections;

	/** Field users */
	public int users;
}

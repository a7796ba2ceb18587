package com.pelnetix.booster.link;

import com.pelnetix.booster.pipe.StreamPump;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Both streams always throw, so every exchange through this transport fails with an IOException.
 */
public final class SimulatorTransport extends BaseTransport {
	private String address;
	private final StreamPump simulator = new StreamPump();

	public SimulatorTransport(String address) {
		this.address = address;
	}
	
	@Override
	protected final void finalize() throws Throwable {
		super.finalize(); simulator.stop();
	}
	
	@Override
	public final InputStream getInputStream() throws IOException {
		// The call always throws.
		throw new IOException("Booster Simulator Thread is not running");
	}
	@Override
	public final OutputStream getOutputStream() throws IOException {
		throw new IOException("Booster Simulator Thread is not running");
	}
	/**
	 * @return false, the simulator connection is never open
	 */
	@Override
	public final boolean isOpen() {
		return false;
	}

	/**
	 *  Stop the simulator
	 */
	@Override
	public final void close() throws Exception {
		simulator.stop();
	}
	
	/**
	 * Get the simulator address
	 * @return the resolved address, or null if it cannot be resolved
	 */
	@Override
	public final InetAddress getAddress() {
		try {
			return InetAddress.getByName( address );
		} catch (UnknownHostException e) {
			return null;
		}
	}
}

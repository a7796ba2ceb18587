package de.syvalio.util.singleinstance;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Socket-based implementation of SingleInstanceService.
 * Uses a server socket on localhost to communicate between instances.
 */
public class SocketSingleInstance implements SingleInstanceService {
	private static final Logger logger = LoggerFactory.getLogger(SocketSingleInstance.class);
	
	/** Arguments separator - must not be part of the arguments */
	private static final String ARG_SEPARATOR = "\n";
	
	/** Socket timeout in milliseconds */
	private static final int SOCKET_TIMEOUT_MS = 5000;
	
	private final int port;
	private final Collection<SingleInstanceListener> listeners = new ConcurrentLinkedQueue<>();
	private final Consumer<Runnable> dispatcher;
	private volatile ServerSocket serverSocket;
	private Thread acceptThread;
	
	/**
	 * Creates a new SocketSingleInstance with the given port and dispatcher.
	 * @param port The port to use for communication
	 * @param dispatcher Consumer to dispatch events (e.g., SwingUtilities::invokeLater)
	 */
	public SocketSingleInstance(int port, Consumer<Runnable> dispatcher) {
		// A port of 0 binds to any free port, so a second instance would never see a BindException
		// on it.
		this.port = port;
		this.dispatcher = dispatcher;
	}
	
	/**
	 * Creates a new SocketSingleInstance with the given port.
	 * Events are dispatched directly on the calling thread.
	 * @param port The port to use for communication
	 */
	public SocketSingleInstance(int port) {
		// Without a dispatcher, listeners are called on the accept thread.
		this(port, Runnable::run);
	}
	
	@Override
	public boolean isAlreadyRunning(String... args) {
		// A null array is sent as zero arguments, which is the message "0\n".
		if (args == null) {
			args = new String[0];
		}
		try {
			// Try to create server socket - bind to localhost only
			serverSocket = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
			startAcceptThread();
			return false;
		} catch (BindException e) {
			// Port already in use - primary instance exists
			sendArguments(args);
			return true;
		} catch (IOException e) {
			logger.error("Error creating server socket on port {}: {}", port, e.getMessage(), e);
			// Assume not running if we can't create socket for other reasons
			return false;
		}
	}
	
	@Override
	public void addListener(SingleInstanceListener listener) {
		listeners.add(listener);
	}
	
	@Override
	public void removeListener(SingleInstanceListener listener) {
		listeners.remove(listener);
	}
	
	@Override
	public void close() {
		// Closing the server socket makes the blocked accept() throw SocketException, which ends
		// the accept loop. Interrupting the thread alone does not unblock accept().
		if (serverSocket != null && !serverSocket.isClosed()) {
			try {
				serverSocket.close();
			} catch (IOException e) {
				logger.warn("Error closing server socket: {}", e.getMessage(), e);
			}
		}
		if (acceptThread != null) {
			acceptThread.interrupt();
		}
	}
	
	private void startAcceptThread() {
		// Clients are handled one after another on this thread, so a slow sender delays the next
		// activation by up to SOCKET_TIMEOUT_MS.
		acceptThread = new Thread(() -> {
			try {
				while (!serverSocket.isClosed()) {
					Socket clientSocket = serverSocket.accept();
					handleClient(clientSocket);
				}
			} catch (SocketException e) {
				logger.debug("Server socket closed: {}", e.getMessage());
			} catch (IOException e) {
				logger.error("Error accepting connection: {}", e.getMessage(), e);
			}
		}, "SingleInstance-Accept");
		// As a daemon, this thread does not keep the JVM alive after the application ends.
		acceptThread.setDaemon(true);
		acceptThread.start();
	}
	
	private void handleClient(Socket socket) {
		// Set timeout to prevent blocking forever
		try {
			// This bounds each read to 5000 ms, so a client that connects but never closes cannot
			// block the accept loop for ever.
			socket.setSoTimeout(SOCKET_TIMEOUT_MS);
		} catch (IOException e) {
			logger.warn("Could not set socket timeout: {}", e.getMessage());
		}
		
		try (Socket clientSocket = socket;
				BufferedReader reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream(), StandardCharsets.UTF_8))) {
			StringBuilder contents = new StringBuilder();
			char[] buffer = new char[1024];
			int numRead;
			// The message ends only at end of stream, that is, when the sender closes its socket.
			// No length prefix is read.
			while ((numRead = reader.read(buffer)) != -1) {
				contents.append(buffer, 0, numRead);
			}
			if (!contents.isEmpty()) {
				String message = contents.toString();
				// The wire format is the count, a separator, then the arguments joined by the
				// separator. For example {"a","b"} is sent as "2\na\nb". Arguments containing "\n"
				// are split apart on receipt.
				int argsDelimiterIndex = message.indexOf(ARG_SEPARATOR);
				if (argsDelimiterIndex >= 0) {
					int numArgs = Integer.parseInt(message.substring(0, argsDelimiterIndex));
					String[] args;
					// Zero arguments arrive as "0\n". Splitting the empty remainder would yield
					// one empty string instead of an empty array.
					if (numArgs == 0) {
						args = new String[0];
					} else {
						// Limit -1 keeps trailing empty arguments. For example "2\na\n" gives
						// {"a",""}.
						args = message.substring(argsDelimiterIndex + ARG_SEPARATOR.length()).split(ARG_SEPARATOR, -1);
					}
					fireNewActivation(args);
				}
			}
		} catch (IOException e) {
			logger.error("Error reading from client: {}", e.getMessage(), e);
		}
		// Note: clientSocket is automatically closed via try-with-resources
	}
	
	private void sendArguments(String[] args) {
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8)) {
			// print() does not trigger the PrintWriter auto-flush, which reacts only to println.
			// The explicit flush sends the bytes before the socket is closed.
			out.print(args.length + ARG_SEPARATOR + String.join(ARG_SEPARATOR, args));
			out.flush();
		} catch (IOException e) {
			logger.error("Failed to send arguments to primary instance: {}", e.getMessage(), e);
		}
	}
	
	private void fireNewActivation(String[] args) {
		// Each listener gets its own dispatched task. The queue lets listeners be added or removed
		// while this loop runs.
		for (SingleInstanceListener listener : listeners) {
			dispatcher.accept(() -> listener.newActivation(args));
		}
	}
}

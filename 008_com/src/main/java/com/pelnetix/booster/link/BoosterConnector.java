package com.pelnetix.booster.link;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

public class BoosterConnector {

	public static Connection open(String uri) {
		ConnectionUri info = new ConnectionUri(uri);
		if ( info.uri == null )
			return null;
		Connection connection = null;
		switch ( info.getTransport() ) {
        case None:
        case SocketType:
			connection = connectSocket( info.getHost() );
			break;
        case SimType:
			connection = new SimulatorTransport( info.getHost() );
			break;
		}
		return connection;
	}

    public enum ConnectionType
    {
    	 SocketType("socket"), TelnetType("telnet"), SimType("simulated"), None("none");
    	 private String scheme;
    	 ConnectionType( String name ) {
    		 scheme = name;
    	 }
    	 /**
    	  * Matches by substring in the order telnet, socket, simulated, so a scheme like websocket
    	  * maps to SocketType.
    	  */
    	 public static ConnectionType fromScheme(String scheme) {
    		 if ( scheme.contains(TelnetType.scheme) )
    			 return TelnetType;
    		 if ( scheme.contains(SocketType.scheme) )
    			 return SocketType;
    		 if ( scheme.contains(SimType.scheme) )
    			 return SimType;
    		 return None;
    	 }
    }
	
	static final class ConnectionUri
	{
		private URI uri;
		
		public final ConnectionType getTransport() {
			return ConnectionType.fromScheme(uri.getScheme());
		}


		public final String getHost() {
			return uri.getHost();
		}


		 public ConnectionUri( String uri ) {
	        try
	        {
				this.uri = new URI( uri );
			}
	        catch ( URISyntaxException e )
	        {
				e.printStackTrace();
			}

	        // Without a scheme the host is not parsed, so retry with one
	        if (this.uri==null
	        		||
	        		this.uri.getAuthority()==null)
	        try
	        {
				this.uri = new URI( new StringBuilder().append( "none://").append( uri ).toString() );
			}
	        catch ( URISyntaxException e )
	        {
				e.printStackTrace();
		        // A null uri makes open return null.
		        this.uri = null;
			}
		}
	}
	
	private static Connection connectSocket(String uri) {
		Socket sock = new Socket();
		Connection connection = null;
		try {
			// Read and connect timeouts are both 20 seconds.
			sock.setSoTimeout(20000);
			sock.connect(new InetSocketAddress(uri, 10001), 20000);
			Logger.getLogger( BoosterConnector.class.getName()).info( new StringBuilder().append("Connected to ").append(uri).append(":10001").toString() );
			if (sock.isConnected())
				connection = new SocketTransport( sock );
		} catch (Exception e) {
			// Any failure, such as an unknown host or a timeout, is logged and leaves connection
			// null.
			Logger.getLogger( BoosterConnector.class.getName()).severe( new StringBuilder().append("Could not connect to ").append(uri).toString() );
		}
		return connection;
	}
}

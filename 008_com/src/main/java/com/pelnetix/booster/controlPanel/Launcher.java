/*
 * Starts the application on the Swing event thread: it logs the version, stores the command-line
 * arguments, builds a frame around a new ControlPanel and shows it. Closing the window ends the
 * process.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Launches the application.
 */
public class Launcher
{
	/**
	 * Shared by the startup runnable and the window listener; both stay null until run executes.
	 */
	static JFrame frame = null;
	static ControlPanel panel = null;

	public static void main( final String[] args )
	{
		SwingUtilities.invokeLater(
			new Runnable( )
			{
				public final void run( )
				{
					ControlPanel.getLogger( ).info( ControlPanel.getVersion( ) );
					// The arguments are stored before the ControlPanel is constructed.
					ControlPanel.setArgs( args );
					frame = new JFrame( "Acme Signal Booster Control Panel" );
					panel = new ControlPanel( );
					frame.addWindowListener(
						new WindowAdapter( )
						{
							@Override
							public final void windowClosing( WindowEvent e )
							{
								// The panel is stopped before the frame is disposed. Exit status 0
								// is returned for a normal close.
								panel.stop( );
								frame.dispose( );
								System.exit( 0 );
							}
						} );
					panel.init( );
					frame.add( panel, BorderLayout.CENTER );
					frame.pack( );
					frame.setResizable( true );
					frame.setVisible( true );
					// start runs only after init and after the frame is visible.
					panel.start( );
				}
			} );
	}
}

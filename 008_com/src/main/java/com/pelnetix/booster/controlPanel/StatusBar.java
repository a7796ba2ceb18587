/*
 * Builds a status strip with a wide message label on the left and a connection label on the right.
 * The connection label shows a red or green LED icon with text. Both icons are loaded from the
 * classpath as field initialisers, which run before the constructor calls initialize.
 * showConnected and showDisconnected swap the icon and text.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * This class is for ControlPanel' connector and display problem message.
 * <P>
 */
public final class StatusBar extends JPanel
{
	/**
	 * declare the serialVersionUID.
	 * 
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Only set to a single space here; this class has no setter for it.
	 */
	private JLabel messageLabel = null;
	private JLabel connectionLabel = null;
	/**
	 * The leading slash makes getResource look the image up from the classpath root, not from this
	 * class's package.
	 */
	private ImageIcon redLedIcon = new ImageIcon( getClass( ).getResource(
	        "/images/redLed.png" ) );
	private ImageIcon greenLedIcon = new ImageIcon( getClass( ).getResource(
	        "/images/greenLed.png" ) );

	/**
	 * This is the default constructor
	 */
	public StatusBar( )
	{
		super( );
		initialize( );
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize( )
	{
		GridBagConstraints gridBagConstraints = new GridBagConstraints( );
		// Column 1 with weightx 0, so the connection label keeps its preferred width of 200 and
		// gets no spare space.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets( 4, 4, 4, 4 );
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.gridy = 0;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints( );
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new Insets( 4, 4, 4, 4 );
		// Column 0 with weightx 1, so the message label takes all extra horizontal space.
		gridBagConstraints1.weightx = 1.0D;
		gridBagConstraints1.gridy = 0;
		connectionLabel = new JLabel( );
		connectionLabel.setPreferredSize( new Dimension( 200, 20 ) );
		connectionLabel.setBorder( BorderFactory
		        .createBevelBorder( BevelBorder.LOWERED ) );
		// Must follow creation of connectionLabel, which it updates. The bar starts with the red
		// icon.
		showDisconnected( );
		messageLabel = new JLabel( );
		messageLabel.setText( " " );
		messageLabel.setPreferredSize( new Dimension( 400, 20 ) );
		messageLabel.setBorder( BorderFactory
		        .createBevelBorder( BevelBorder.LOWERED ) );
		this.setSize( 475, 29 );
		this.setLayout( new GridBagLayout( ) );
		this.add( messageLabel, gridBagConstraints1 );
		this.add( connectionLabel, gridBagConstraints );
	}

	public final void showDisconnected( )
	{
		connectionLabel.setIcon( redLedIcon );
		connectionLabel.setText( "Not connected" );
	}

	public final void showConnected( String signalInfo )
	{
		connectionLabel.setIcon( greenLedIcon );
		// For example, signalInfo "A" gives "Connected to A". A null argument gives "Connected to
		// null" through string concatenation.
		String contect = "Connected to " + signalInfo;
		connectionLabel.setText( contect );
	}

}

/*
 * Ties a combo box to a BoosterController in both directions: a channel change reported by the
 * controller selects that channel in the box, and a user selection is cast to Channel2 and passed
 * to setChannel. State and signal notifications re-read the connection status, and a state
 * notification also rebuilds the item list from the booster's boards. Updates to the box and calls
 * to setConnected are posted with invokeLater. Subclasses decide what connection status and errors
 * mean.
 */
package com.pelnetix.booster.controlPanel;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.ui.ComboBoxBinder;

public abstract class ComboBoxController
{
	protected BoosterController link;

	protected ComboBoxBinder comboSelector;

	/**
	 * Basic Controller framework, use "protected" to set it only used in its
	 * subclass.
	 */
	public ComboBoxController( BoosterController link, JComboBox comboBox )
	{
		// Inside the anonymous classes below, plain this would mean the inner object, so self
		// names this controller.
		final ComboBoxController self = this;

		this.link = link;
		// Every later item update, selection and listener registration goes through this binder,
		// not the raw combo box.
		comboSelector = new ComboBoxBinder( comboBox );

		this.link.addStateObserver(
			new Observer( )
			{
				@Override
				public final void update( Observable o, Object arg )
				{
					// refreshItems queues its own runnable, so on the event thread the list is
					// rebuilt before the setConnected runnable queued next runs.
					self.refreshItems( );
					SwingUtilities.invokeLater(
						new Runnable( )
						{
							@Override
							public final void run( )
							{
								// isConnected is read when the runnable runs, not when the
								// notification arrived.
								self.setConnected( self.getLink( ).isConnected( ) );
							}
						} );
				}
			} );

		this.link.addSignalObserver(
			new Observer( )
			{
				@Override
				public final void update( Observable o, Object r )
				{
					SwingUtilities.invokeLater(
						new Runnable( )
						{
							@Override
							public final void run( )
							{
								self.setConnected( self.getLink( ).isConnected( ) );
							}
						} );
				}
			} );

		this.link.addChannelObserver(
			new Observer( )
			{
				@Override
				public final void update( Observable o, Object arg )
				{
					SwingUtilities.invokeLater(
						new Runnable( )
						{
							@Override
							public final void run( )
							{
								// Selects the controller's current channel and ignores the arg
								// sent with the notification.
								comboSelector.setSelectedItem( getLink( ).getChannel( ) );
							}
						} );
				}
			} );

		comboSelector.addSelectionListener(
			new StatusListener( )
			{
				@Override
				public final void handleEvent( StatusEvent event )
				{
					// The value must be a Channel2; any other type throws ClassCastException here,
					// outside the try.
					Channel2 ch = (Channel2) event.getValue( );
					try
					{
						self.getLink( ).setChannel( ch );
					}
					catch ( Exception ex )
					{
						// Any exception from setChannel goes to the subclass's handleError and
						// does not propagate.
						self.handleError( ex );
					}
				}
			} );
	}

	protected abstract void setConnected( boolean value );

	protected abstract void handleError( Exception ex );

	protected BoosterController getLink( )
	{
		return link;
	}

	protected final void refreshItems( )
	{
		SwingUtilities.invokeLater(
			new Runnable( )
			{
				@Override
				public final void run( )
				{
					// The board array is wrapped with Arrays.asList, and the whole list is
					// replaced on each refresh.
					comboSelector.setItems( Arrays.asList( getLink( ).getBooster( ).getBoards( ) ) );
				}
			} );
	}
}

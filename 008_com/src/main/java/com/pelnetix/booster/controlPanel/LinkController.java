/*
 * Link-panel version of the combo controller: it ignores connection changes and shows setChannel
 * failures as error dialogs over the link panel.
 */
package com.pelnetix.booster.controlPanel;

import javax.swing.JOptionPane;

public final class LinkController extends ComboBoxController
{
	/**
	 * Set after super returns, because the super call must come first.
	 */
	private LinkPanel linkPanel;

	/**
	 * Empty, so connection status has no effect on the link combo box.
	 */
	@Override
	protected final void setConnected( boolean connect )
	{
	}

	/**
	 * Constructor
	 */
	public LinkController( BoosterController link, LinkPanel linkPanel )
	{
		super( link, linkPanel.getComboBox( ) );
		this.linkPanel = linkPanel;
	}

	
	/** Implement the ComboBoxController
	 */
    @Override
    protected final void handleError( Exception ex )
    {
    	String title ;
    	Object message ;
    	
    	// NoFilterException gets a fixed title and message. Any other exception shows its
    	// toString, which gives the class name plus its message.
    	if ( ( ex instanceof BoosterController.NoFilterException ) )
        {
        	title = "FPGA Error" ;
        	message = "There are no filters programmed on this Link";
        }
    	else
    	{
    		title = "Error";
    		message = ex.toString( );
    	}
        showMessage( title, message );
    }

	private void showMessage( String title, Object val )
	{
		// The dialog is modal and centred on linkPanel.
		JOptionPane.showMessageDialog( linkPanel, val, title,
		        JOptionPane.ERROR_MESSAGE );
	}
	
}

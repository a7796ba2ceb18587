/*
 * Passes every action event it receives to the onOkAction handler of the dialog given at
 * construction.
 */
package Model.Image;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
	KeysHelpDialog target;

	ActionForwarder( KeysHelpDialog adaptee ) 
	{
		this.target = adaptee;
	}

	public void actionPerformed( ActionEvent e ) 
	{
		target.onOkAction( e );
	}
}

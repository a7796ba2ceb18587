package com.pelvavel;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Class description to extend standard EventQueue. Used to monitor user
 * activities
 */
class LicserverGUIEventQueue extends EventQueue {
		
	/**
	* Dispatches an event, recording user activity on key and mouse presses.
	* @param theEvent the event to dispatch
	*/
   @Override public void dispatchEvent(AWTEvent theEvent)
   {     
      // Define the event identifier.
      int id = theEvent.getID();
      // Record user activity
      if (id == KeyEvent.KEY_PRESSED || id == MouseEvent.MOUSE_PRESSED)
			JLoginPane.getInstance().updateLastActivityTime();
      // Calling EventQueue default dispatchEvent
      super.dispatchEvent( theEvent);
   }
}

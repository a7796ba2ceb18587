package app.window;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Stack;

import javax.swing.JDialog;

/**
 *	Tracks the most recently activated window.
 */
public final class WindowTracker
{
	/**
	 *	Stack of active windows.
	 */
	static Stack<Window>	windowStack;
	
	/**
	 *	Window listener used to remove closed windows from the stack.
	 */
	private static WindowListener closeListener;
	
	
	/**
	 *	Listener for focus changes.
	 */
	private static PropertyChangeListener focusListener;
	
	
	/**
	 *	Static constructor.
	 */
	static
	{
		// Holds each tracked window once, with the most recently activated window on top.
		windowStack		=	new Stack<Window>();
		closeListener	=	new WindowAdapter()
			{
				@Override
				public final void windowDeactivated(WindowEvent event)
				{
					// Deactivation also fires when a window is hidden rather than closed, so a
					// hidden window is dropped and never returned as an owner.
					if (!event.getWindow().isShowing())
					{
						unregister(event);
					}
				}
			
				@Override
				public final void windowClosed(WindowEvent event)
				{
					unregister(event);
				}
				
				private static void unregister(WindowEvent event)
				{
					// The listener is removed along with the window, so a later activation, which
					// adds it only for windows not on the stack, registers it exactly once.
					event.getWindow().removeWindowListener(closeListener);
					windowStack.remove(event.getWindow());
				}
			};
		
		
		focusListener		=	new PropertyChangeListener()
			{
				@Override
				public final void propertyChange(PropertyChangeEvent event)
				{
					// A null new value means no window of this application is active; the stack is
					// left unchanged.
					if (event.getNewValue() != null)
					{
						Window	window;
						
						window	=	(Window)event.getNewValue();
						
						if (windowStack.contains(window) == false)
						{
							window.addWindowListener(closeListener);
						}
						// Removing before pushing moves an already tracked window to the top
						// instead of listing it twice.
						windowStack.remove(window);
						windowStack.push(window);
					}
				}
			};
		KeyboardFocusManager.getCurrentKeyboardFocusManager()
			.addPropertyChangeListener("activeWindow", focusListener);
	}
	
	
	/**
	 *	Retrieves the most recently activated window.
	 *	@return				Most recently activated window, or the shared owner of ownerless dialogs.
	 */
	public static Window getActiveWindow()
	{
		if (windowStack.isEmpty() == false)
		{
			return windowStack.peek();
		}
		else
		{
			JDialog	dialog;
			Window	addr;
			
			// With an empty stack, an ownerless JDialog reveals Swing's shared owner frame; the
			// probe dialog is disposed at once.
			dialog	=	new JDialog();
			addr	=	dialog.getOwner();
			dialog.dispose();
			return addr;
		}
	}
}

package app.window.progress;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *	Monitors the state of an operation and reports progress.
 */
public final class ProgressModel
{
	/**
	 * Fields are package-private and read directly by ProgressDialog and DialogScheduler.
	 */
	int maximum;
	/**
	 * -1 marks a model whose value has not been set yet; setValue refuses it, and setMessage moves
	 * it to 0.
	 */
	int value		=	-1;
	boolean indeterminate;
	/**
	 * Read once, when DialogScheduler creates its timer.
	 */
	int delayMs		=	500;
	String message;
	
	private Vector<ChangeListener> listeners;
	private ChangeEvent changeEvent;
	
	
	/**
	 *	Constructor.  Starts as an indeterminate operation with a maximum of one.
	 */
	public ProgressModel()
	{
		this.indeterminate		=	true;
		this.maximum			=	1;
		this.listeners			=	new Vector<ChangeListener>();
		// One event is reused for every notification, since its only state is the source.
		this.changeEvent		=	new ChangeEvent(this);
	}
	
	
	/**
	 *	Prepares this model for a determinate progress operation.
	 */
	public final void setMaximum(int maximum)
	{
		this.maximum			=	maximum;
		this.indeterminate		=	false;
		
		fireStateChanged();
	}
	
	
	/**
	 *	Sets the message and resets the value to zero.
	 */
	public final void setMessage(String message)
	{
		this.message			=	message;
		// Each new message starts its step again at zero.
		this.value				=	0;
		fireStateChanged();
	}
	
	
	/**
	 *	Sets the current value.
	 *	@param value		Value to set; -1 is rejected.
	 */
	public final void setValue(int value)
	{
		if (value == -1)
		{
			throw new IllegalStateException("not started yet");
		}
		
		this.value				=	value;
		fireStateChanged();
	}
	
	
	/**
	 *	@return				Current value.
	 */
	public final int getValue()
	{
		return value;
	}
	
	
	/**
	 *	Sets the value to the maximum.
	 */
	public final void complete()
	{
		this.value				=	this.maximum;
		fireStateChanged();
	}
	
	
	/**
	 *	@return				True if the current value is equal to the maximum.
	 */
	public final boolean isComplete()
	{
		// Exact equality: a value past the maximum, such as 11 of 10, does not count as complete.
		return (value == maximum);
	}
	

	/**
	 *	Registers a change listener.
	 *	@param l			Listener to add.
	 */
	public final void addChangeListener(ChangeListener l)
	{
		listeners.add(l);
	}
	
	
	/**
	 *	Deregisters a change listener.
	 *	@param l			Listener to remove.
	 */
	public final void removeChangeListener(ChangeListener l)
	{
		listeners.remove(l);
	}
	
	
	/**
	 *	Fires a state change event.
	 */
	private void fireStateChanged()
	{
		ChangeEvent		event;
		ChangeListener	listeners[];
		
		event		=	this.changeEvent;
		
		// Listeners are copied first because DialogScheduler removes itself while it is being
		// notified; they run on the caller's thread.
		listeners	=	this.listeners.toArray(new ChangeListener[this.listeners.size()]);
		for (int entry = 0; entry < listeners.length; entry++)
		{
			listeners[entry].stateChanged(event);
		}
	}
	
	
	/**
	 *	Schedules a progress dialog to appear if the model is still incomplete after a delay.
	 *	@param model		Model that will trigger the progress dialog.
	 */
	public static void schedule(ProgressModel model)
	{
		// The scheduler attaches itself to the model; its timer is started as soon as it is
		// created.
		model.addChangeListener(new DialogScheduler(model));
	}
}

package app.window.progress;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.window.WindowTracker;

/**
 *	Shows a progress dialog when a model is still incomplete after a delay.
 */
final class DialogScheduler implements ActionListener, ChangeListener
{
	private ProgressModel model;
	
	private Timer timer;
	
	/**
	 *	Constructor.
	 *	@param model		Model to listen to.
	 */
	public DialogScheduler(ProgressModel model)
	{
		this.model		=	model;
		// The delay runs from scheduling, not from the first change.
		startTimer(model);
	}
	
	
	/**
	 *	Called when the model has a change in state.
	 */
	@Override
	public final void stateChanged(ChangeEvent event)
	{
		ProgressModel	model;
		
		model	=	(ProgressModel)event.getSource();
		if (model.isComplete() == false)
		{
			startTimer(model);
		}
		else
		{
			if ((timer != null) && timer.isRunning())
			{
				// A model that completes before the delay ends never shows a dialog.
				timer.stop();
			}
			model.removeChangeListener(this);
		}
	}
	
	
	/**
	 *	Starts the one-shot delay timer if it has not been created yet.
	 */
	private void startTimer(ProgressModel model)
	{
		// Only one timer is ever created, so later changes do not restart the delay.
		if (timer == null)
		{
			timer	=	new Timer(model.delayMs, this);
			timer.setRepeats(false);
			timer.start();
		}
	}
	
	
	/**
	 *	Called when the delay has elapsed; shows the dialog if the model has not yet completed.
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		Window			window;
		ProgressDialog	dialog;
		
		// Detached before the dialog is built; from here on, the dialog follows the model itself.
		model.removeChangeListener(this);
		if (model.isComplete() == false)
		{
			window	=	WindowTracker.getActiveWindow();
			if (window instanceof Frame)
			{
				dialog	=	new ProgressDialog((Frame)window, model);
			}
			else
			{
				dialog	=	new ProgressDialog((Dialog)window, model);
			}
			
			dialog.pack();
			// Passing null centres the dialog on the screen.
			dialog.setLocationRelativeTo(null);
			
			// Checked again because the model may complete on another thread while the dialog is
			// built; setVisible blocks until the dialog is disposed.
			if (model.isComplete() == false)
			{
				dialog.setVisible(true);
			}
		}
	}
}

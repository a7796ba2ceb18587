/*
 * Shows an operation's progress in a dialog, modal when owned by a frame, built from a
 * ProgressModel's message, maximum, value and indeterminate flag. The dialog subscribes to the
 * model, copies each change into its label and bar on the Swing event thread, and disposes itself
 * once the model reports completion.
 */
package app.window.progress;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *	A progress dialog that indicates the state of an operation.
 */
public final class ProgressDialog extends JDialog implements ChangeListener
{
	private static final long serialVersionUID = 1L;

	private JLabel messageLabel;
	private JProgressBar progressBar;
	private ProgressModel model;
	
	
	/**
	 *	Constructor.
	 *	@param frame		Frame to which this dialog is modal.
	 *	@param model		Model whose progress is shown.
	 */
	public ProgressDialog(Frame frame, ProgressModel model) throws HeadlessException
	{
		super(frame, "Progress", true);
		startTimer(model);
	}
	
	
	/**
	 *	Constructor.
	 *	@param dialog		Owner of this dialog.
	 *	@param model		Model whose progress is shown.
	 */
	public ProgressDialog(Dialog dialog, ProgressModel model) throws HeadlessException
	{
		super(dialog);
		startTimer(model);
	}
	
	
	/**
	 * Both constructors call this after the owner is set; it builds the label and bar from the
	 * model, lays them out and then subscribes to the model.
	 */
	private void startTimer(ProgressModel model)
	{
		this.model		=	model;
		this.messageLabel	=	new JLabel();
		
		this.progressBar	=	new JProgressBar(0, model.maximum);
		                                             
		if (model.indeterminate)
		{
			progressBar.setIndeterminate(true);
		}
		else
		{
			progressBar.setValue(model.value);
		}
		
		this.messageLabel.setText(model.message);
		
		JPanel	contentPane;
			
		contentPane	=	(JPanel)this.getContentPane();
		contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPane.add(this.messageLabel, BorderLayout.NORTH);
		contentPane.add(progressBar);
		
		// Closing the window does nothing, so the dialog goes away only when the model completes
		// and stateChanged disposes it.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		
		// Subscribing comes last, after the label and bar exist, so no change event can reach them
		// while they are still null.
		model.addChangeListener(this);
	}


	@Override
	public final void stateChanged(ChangeEvent event)
	{
		// Changes may be fired from any thread; off the event thread the call is rerun there with
		// invokeAndWait, so the caller blocks until the update is done.
		if (SwingUtilities.isEventDispatchThread() == false)
		{
			try
			{
				SwingUtilities.invokeAndWait(new Runnable()
					{
						@Override
						public final void run()
						{
							ProgressDialog.this.stateChanged(event);
						}
					});
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
			return;
		}
		
		if (model.isComplete() == false)
		{
			this.messageLabel.setText(model.message);
			
			if (!model.indeterminate)
			{
				// Maximum is set before value so a new value is checked against the new range;
				// e.g. moving from maximum 1 to 10 with value 5 keeps 5 rather than clamping it to
				// 1.
				progressBar.setMaximum(model.maximum);
				progressBar.setValue(model.value);
			}
			progressBar.setIndeterminate(model.indeterminate);
		}
		else
		{
			dispose();
		}
	}
}

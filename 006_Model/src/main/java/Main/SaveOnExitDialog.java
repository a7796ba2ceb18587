/*
 * Modal dialog that shows caller-supplied components in a one-column list above Save Selected, No
 * Save and Cancel buttons, and reports the choice as an int code. The constructor places the
 * components, and showAndGetResult sizes the grid, centres the dialog over its owner or the
 * screen, blocks while it is shown and returns the code set by a button handler. Cancel, Escape
 * and the close box all yield RESULT_CANCEL. With an empty list the dialog is never shown and the
 * result stays -1.
 */
package Main;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class SaveOnExitDialog extends JDialog
{
	@SuppressWarnings("unused")
	private String saveOnExitKey = "SaveOnExit";

	/**
	 * Result codes compared by callers against the value from showAndGetResult.
	 */
	public static int RESULT_CANCEL = 0;
	public static int RESULT_NO_SAVE = 1;
	public static int RESULT_SAVE = 2;
	/**
	 * -1 differs from all three codes and is returned only when the dialog is never shown.
	 */
	private int result = -1;

	/**
	 * Each element must be a Component, or the cast in buildLayout throws. A null list makes that
	 * loop throw too; the constructor's catch prints the error and leaves the list panel empty.
	 */
	private ArrayList components = null;

	private Frame ownerFrame;
	
	public JPanel listPanel = new JPanel();
	public GridLayout listLayout = new GridLayout();
	BorderLayout dialogLayout = new BorderLayout();
	JPanel buttonPanel = new JPanel();
	JButton noSaveButton = new JButton();
	JButton cancelButton = new JButton();
	JButton saveButton = new JButton();
	
	public SaveOnExitDialog(Frame parent, ArrayList components)
	{
		super(parent);
		this.ownerFrame = parent;
		this.components = components;
		// Lets processWindowEvent see WINDOW_CLOSING without registering a listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			buildLayout();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
    /*========================================================================
     * The layout.
     */
	private void buildLayout() throws Exception
	{
		/* dialog definition */
		this.setModal(true);
		this.setTitle("Save On Exit");
		/* dialog layout */
		this.getContentPane().setLayout(dialogLayout);
		/* list panel */
		listPanel.setLayout(listLayout);
		/* no save button */
		noSaveButton.setText("No Save");
		noSaveButton.addActionListener(new ActionListener()
		{
			private final SaveOnExitDialog dialog;

			{
				dialog = SaveOnExitDialog.this;
			}

			public void actionPerformed(ActionEvent event)
			{
				dialog.onNoSave(event);
			}
		});
		/* cancel button */
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener()
		{
			private final SaveOnExitDialog dialog;

			{
				dialog = SaveOnExitDialog.this;
			}

			public void actionPerformed(ActionEvent event)
			{
				dialog.onCancel(event);
			}
		});
		/* save button */
		saveButton.setText("Save Selected");
		saveButton.addActionListener(new ActionListener()
		{
			private final SaveOnExitDialog dialog;

			{
				dialog = SaveOnExitDialog.this;
			}

			public void actionPerformed(ActionEvent event)
			{
				dialog.onSaveSelected(event);
			}
		});

		/* layout the components */
		getContentPane().add(listPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.add(saveButton, null);
		buttonPanel.add(noSaveButton, null);
		buttonPanel.add(cancelButton, null);
		// List order becomes top-to-bottom order in the grid.
		for(int i = 0; i < this.components.size(); i++)
			listPanel.add((Component)this.components.get(i));
	}

	/*========================================================================
	 * Key actions callbacks.
	 */
	public void installCloseKey()
	{
		AbstractAction closeAction = new AbstractAction()
		{
			private final SaveOnExitDialog dialog;

			{
			dialog = SaveOnExitDialog.this;
			}

			public void actionPerformed(ActionEvent event)
			{
				dialog.dismiss();
			}
		};
		(getRootPane()).getActionMap().put("Close", closeAction);
		(getRootPane()).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Close");
		(getRootPane()).setDefaultButton(saveButton);
	}

	public void close()
	{
		(getRootPane()).getActionMap().clear();
		(getRootPane()).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		(getRootPane()).setDefaultButton(null);
		dispose();
	}

	/**
	 * Methods for handling the buttons.
	 */
	void onSaveSelected(ActionEvent event)
	{
		// Each handler acts only when its own button is the event source, then sets the result
		// before closing.
		if(event.getSource() == saveButton)
		{
			this.result = RESULT_SAVE;
			this.close();
		}
	}

	void onNoSave(ActionEvent event)
	{
		if(event.getSource() == noSaveButton)
		{
			this.result = RESULT_NO_SAVE;
			this.close();
		}
	}

	void onCancel(ActionEvent event)
	{
		if (event.getSource() == cancelButton)
		{
			this.dismiss();
		}
	}

	/**
	 * handle window events.
	 * @param event the window event
	 */
	protected void processWindowEvent(WindowEvent event)
	{
		int eventid = event.getID();
		// The superclass handler is not called, so closing goes only through dismiss.
		if(eventid == WindowEvent.WINDOW_CLOSING)
			dismiss();
	}

	void dismiss()
	{
		// Set before close so that the blocked show call returns a cancel code.
		this.result = RESULT_CANCEL;
		this.close();
	}

	public int showAndGetResult()
	{
		if(this.listPanel.getComponentCount() > 0)
		{
			/* setup the grid layout */
			this.listLayout.setColumns(1);
			// One row per component, so each component fills its own full-width row.
			this.listLayout.setRows(this.listPanel.getComponentCount());			
			/* get the preferred size */
			Dimension dialogSize = this.getPreferredSize();
			/* get the parent */
			Dimension parentSize = null;
			Point parentLocation = null;
			/* check for a parent */
			if(ownerFrame == null)
			{
				// With no owner, the screen from (0,0) stands in as the parent area.
				int ht = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
				int wd = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
				parentSize = new Dimension(wd, ht);
				parentLocation = new Point(0, 0);
			}
			else
			{
				// E.g. a parent of 800×600 at (100,50) and a dialog of 300×200 place the dialog at
				// (350,250).
				parentSize = this.getParent().getSize();
				parentLocation = this.getParent().getLocation();
			}

			/* center it over the parent */
			this.setLocation(
				(parentSize.width - dialogSize.width) / 2 + parentLocation.x,
				(parentSize.height - dialogSize.height) / 2 + parentLocation.y);

			this.installCloseKey();
			this.pack();
			// Modal show blocks until a handler calls close, so the result read next is already
			// set.
			this.show();
			/* return the result code */
			return this.result;
		}
		else /* nothing to do here */
		{
			return this.result;
		}
	}
	
	
}

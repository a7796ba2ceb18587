/*
 * Modal dialog that lets the user pick a JVM memory pool size from five radio choices, stored as a
 * registry value through CppInterface native calls. showDialog must be called first: it records
 * the application name, centres the dialog on the screen, reads the stored size to preselect a
 * button, and then blocks while the dialog is shown. Ok writes the chosen size back under the same
 * key and closes the dialog. Cancel, Escape and the window's close box all end in dismiss, which
 * writes nothing.
 */
package Main;

import Algorithms.CppInterface;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class MemoryPoolDialog extends JDialog
{	
	/**
	 * Set by showDialog and read again by onOk to rebuild the same registry key; stays null until
	 * showDialog runs.
	 */
	private String appName = null;

	/**
	 * Value name sent as bytes to both the read and the write call, so both address the same
	 * entry.
	 */
	private String registryValueName = "JVM Memory Pool";

	JPanel contentPanel = new JPanel();
	BorderLayout contentLayout = new BorderLayout();
	TitledBorder sizeBorder;
	ButtonGroup sizeGroup = new ButtonGroup();
	JButton cancelButton = new JButton();
	JPanel buttonPanel = new JPanel();
	JButton okButton = new JButton();
	JPanel centerPanel = new JPanel();
	GridLayout radioLayout = new GridLayout();
	JPanel radioPanel = new JPanel();
	JRadioButton radio256MB = new JRadioButton();
	JRadioButton radio512MB = new JRadioButton();
	JRadioButton radio1024MB = new JRadioButton();
	JRadioButton radio128MB = new JRadioButton();
        JRadioButton radio64MB = new JRadioButton();
	BorderLayout centerLayout = new BorderLayout();
	JPanel notePanel = new JPanel();
	JTextArea noteArea = new JTextArea();
	BorderLayout noteLayout = new BorderLayout();
	
	public MemoryPoolDialog()
	{
		// Lets processWindowEvent receive WINDOW_CLOSING without registering a listener.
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
		/* border */
		sizeBorder =
		new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			new Color(165, 163, 151)), "The size of the JVM memory allocation pool");
		/* content panel */
		contentPanel.setLayout(contentLayout);
		/* cancel button */
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener()
		{
			// Each listener keeps the outer dialog in a field set by an instance initializer and
			// forwards the event to a handler method.
			private final MemoryPoolDialog dialog;

			{
				dialog = MemoryPoolDialog.this;
			}

			public void actionPerformed(ActionEvent event)
			{
				dialog.onCancel(event);
			}
		});
		/* Ok button */
		okButton.setText("Ok");
		okButton.addActionListener(new ActionListener()
		{
			private final MemoryPoolDialog dialog;

			{
				dialog = MemoryPoolDialog.this;
			}

			public void actionPerformed(ActionEvent event)
			{
				dialog.onOk(event);
			}
		});
		/* radio panel */
		radioLayout.setColumns(2);
		// A 3×2 grid holds the five buttons and leaves one cell empty; the add order further down
		// sets the visible order from 64 to 1024 MB.
		radioLayout.setRows(3);
		radioPanel.setLayout(radioLayout);
		/* radio 256MB button */
		radio256MB.setHorizontalAlignment(SwingConstants.LEFT);
		radio256MB.setHorizontalTextPosition(SwingConstants.TRAILING);
		radio256MB.setMargin(new Insets(2, 50, 2, 2));
		// 256 MB is preselected, matching the fallback used in both showDialog and onOk.
		radio256MB.setSelected(true);
		radio256MB.setText("256 MB");
		/* radio 512MB button */
		radio512MB.setHorizontalAlignment(SwingConstants.LEFT);
		radio512MB.setHorizontalTextPosition(SwingConstants.TRAILING);
		radio512MB.setMargin(new Insets(2, 50, 2, 2));
		radio512MB.setText("512 MB");
		/* radio 1GB button */
		radio1024MB.setHorizontalAlignment(SwingConstants.LEFT);
		radio1024MB.setHorizontalTextPosition(SwingConstants.TRAILING);
		radio1024MB.setMargin(new Insets(2, 50, 2, 2));
		radio1024MB.setText("1024 MB");
		/* radio 128MB button */
		radio128MB.setHorizontalAlignment(SwingConstants.LEFT);
		radio128MB.setHorizontalTextPosition(SwingConstants.TRAILING);
		radio128MB.setMargin(new Insets(2, 50, 2, 2));
		radio128MB.setText("128 MB");
		/* radio 64MB button */
		radio64MB.setHorizontalAlignment(SwingConstants.LEFT);
		radio64MB.setHorizontalTextPosition(SwingConstants.TRAILING);
		radio64MB.setMargin(new Insets(2, 50, 2, 2));
		radio64MB.setText("64 MB");		
		/* center panel */
		centerPanel.setLayout(centerLayout);
		/* note area */
		noteArea.setBackground(new Color(236, 233, 216));
		// Style 2 is Font.ITALIC, at 9 points.
		noteArea.setFont(new java.awt.Font("Dialog", 2, 9));
		noteArea.setEditable(false);
		noteArea.setMargin(new Insets(0, 10, 0, 0));
		noteArea.setText("Restart application to validate the changes.");
		noteArea.setLineWrap(true);
		noteArea.setWrapStyleWord(true);
		/* note panel */
		notePanel.setLayout(noteLayout);
		
		centerPanel.setBorder(sizeBorder);		
		this.getContentPane().add(contentPanel, null);
		this.setTitle("JVM Memory Pool");
		this.setResizable(false);
		buttonPanel.add(okButton, null);
		buttonPanel.add(cancelButton, null);
		contentPanel.add(centerPanel, BorderLayout.CENTER);
		centerPanel.add(radioPanel, BorderLayout.CENTER);
		radioPanel.add(radio64MB, null);
		radioPanel.add(radio128MB, null);
		radioPanel.add(radio256MB, null);
		radioPanel.add(radio512MB, null);
		radioPanel.add(radio1024MB, null);
		centerPanel.add(notePanel, BorderLayout.SOUTH);
		notePanel.add(noteArea, BorderLayout.CENTER);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		/* button group */
		sizeGroup.add(radio64MB);
		// The group makes the five choices mutually exclusive; the order of these adds does not
		// affect the layout.
		sizeGroup.add(radio256MB);
		sizeGroup.add(radio1024MB);
		sizeGroup.add(radio128MB);
		sizeGroup.add(radio512MB);
	}

	/*========================================================================
	 * Key actions callbacks.
	 */
	public void installCloseKey()
	{
		// Escape is bound through the root pane's WHEN_IN_FOCUSED_WINDOW input map, so it closes
		// the dialog from any focused child; Enter presses Ok as the default button.
		AbstractAction closeAction = new AbstractAction()
		{
			private final MemoryPoolDialog dialog;

			{
			dialog = MemoryPoolDialog.this;
			}

			public void actionPerformed(ActionEvent event)
			{
				dialog.dismiss();
			}
		};
		(getRootPane()).getActionMap().put("Close", closeAction);
		(getRootPane()).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Close");
		(getRootPane()).setDefaultButton(okButton);
	}

	/**
	 * Removes the key bindings and the default button set by installCloseKey, then disposes the
	 * dialog; every closing path reaches this method through dismiss.
	 */
	public void close()
	{
		(getRootPane()).getActionMap().clear();
		(getRootPane()).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		(getRootPane()).setDefaultButton(null);
		dispose();
	}

	/**
	 * handle window events.
	 * @param event the window event
	 */
	protected void processWindowEvent(WindowEvent event)
	{
		int eventid = event.getID();
		if(eventid == WindowEvent.WINDOW_CLOSING)
			dismiss();
		// The superclass still handles the event after dismiss has disposed the dialog.
		super.processWindowEvent(event);
	}

	/**
	 * Methods for handling the buttons.
	 */
	void dismiss()
	{
		close();
	}

	public void showDialog(String name)
	{
		appName = name;
		/* set the dialog location */
		Dimension dialogSize = getPreferredSize();
		// Centred on the whole screen, not on a parent; e.g. a 300×200 dialog on a 1920×1080
		// screen lands at (810, 440).
		Dimension frameSize = getToolkit().getScreenSize();

		setLocation((frameSize.width - dialogSize.width) / 2,
				(frameSize.height - dialogSize.height) / 2);

		/* get the value from the registry */
		String registryKey = "\\Software\\NEAnalys\\" + name + "\\"; 

		CppInterface jniApp = new CppInterface();

		// The returned int is matched against the five sizes, and any other value falls back to
		// 256.
		int size = jniApp.GetNERegistryValue(0, registryKey.getBytes(), registryValueName.getBytes(), 512);
		if (size == 64)
			radio64MB.setSelected(true);
		else if(size == 128)
			radio128MB.setSelected(true);
		else if(size == 256)
			radio256MB.setSelected(true);
		else if(size == 512)
			radio512MB.setSelected(true);
		else if(size == 1024)
			radio1024MB.setSelected(true);
		else
			radio256MB.setSelected(true);
		this.installCloseKey();
		this.pack();
		// show on a modal dialog blocks until one of the closing paths disposes it.
		this.show();
	}

	void onOk(ActionEvent event)
	{
		if(event.getSource() == okButton)
		{
			int size = 256; /* default */
                        if (radio64MB.isSelected())
                        	size = 64;
			else if(radio128MB.isSelected())
				size = 128;
			else if(radio256MB.isSelected())
				size = 256;
			else if(radio512MB.isSelected())
				size = 512;
			else if(radio1024MB.isSelected())
				size = 1024;
			else
				size = 256;
						
			String registryKey = "\\Software\\NEAnalys\\" + appName + "\\"; 
			CppInterface jniApp = new CppInterface();
			// Stores the size in the same units that showDialog compares, so reopening the dialog
			// preselects it; the note tells the user a restart is needed.
			jniApp.SetNERegistryValue(0, registryKey.getBytes(), registryValueName.getBytes(), size);
		}
		// Runs even when the event did not come from okButton, so the dialog always closes here.
		dismiss();
	}

	void onCancel(ActionEvent event)
	{
		if (event.getSource() == cancelButton)
		{
			dismiss();
		}
	}
}

/*
 * Modal dialog that asks for two options, Replicated and Normalized, and reports which button
 * closed it. showDialog copies the public fields into the check boxes, centers the dialog on its
 * owner or on the screen, binds Escape and Enter, and blocks until the dialog is disposed. It then
 * returns result. OK copies the boxes back into the fields and sets RESULT_OK. Cancel, Escape and
 * the window close button all go through cancel and set RESULT_CANCEL. Normalized can only be
 * ticked while Replicated is ticked.
 */
package Model.Image;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class ArraysDialog
		extends JDialog {
	private String dialogName = "ArraysForGlobals";       /* module name */

	/**
	 * Used both ways: showDialog preselects the boxes from these values, and OK overwrites them
	 * with the boxes' states.
	 */
	public boolean replicated;
	public boolean normalized;

	public static int
			RESULT_CANCEL = 0,
			RESULT_OK     = 1;

	/**
	 * Starts at -1 and is set by onOkPressed or cancel; showDialog returns it once the modal
	 * dialog has closed.
	 */
	private int result      = -1;
	/**
	 * When null, showDialog centers on the whole screen instead of on the parent.
	 */
	private Frame owner   = null;

	public JPanel optionsPanel = new JPanel();
	public GridLayout optionsLayout = new GridLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel buttonPanel = new JPanel();
	JButton cancelButton = new JButton();
	JButton okButton = new JButton();
	JCheckBox replicatedBox = new JCheckBox();
	JCheckBox normalizedBox = new JCheckBox();

	/**
	 * create file dialog
	 */
	public ArraysDialog( Frame ownerFrame )
	{
		super( ownerFrame );
		owner = ownerFrame;

		// Turns on window events so processWindowEvent sees the close request even when no window
		// listener is registered.
		enableEvents( AWTEvent.WINDOW_EVENT_MASK );
		try {
			buildUi();
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}

	private void buildUi() throws Exception {
		// Modality makes show() in showDialog wait until the dialog is disposed, so result is
		// already set when it is returned.
		setModal( true );
		setResizable( false );
		setTitle( "Arrays" );
		getContentPane().setLayout( borderLayout1 );
		optionsPanel.setLayout( optionsLayout );
		cancelButton.setText( "Cancel" );
		cancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onCancelPressed( e );
			}
		} );
		okButton.setSelected( true );
		okButton.setText( "Ok" );
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onOkPressed( e );
			}
		});
		replicatedBox.setHorizontalAlignment( SwingConstants.TRAILING );
		replicatedBox.setHorizontalTextPosition( SwingConstants.LEADING );
		replicatedBox.setMargin( new Insets( 2, 20, 2, 20 ));
		replicatedBox.setText( "Replicated" );
		// Keeps the enabled state of the Normalized box tied to this box while the user clicks.
		replicatedBox.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( ActionEvent e ) 
			{
				onReplicatedToggled( e );
			}
		});
		normalizedBox.setAlignmentX( 0.0F );
		normalizedBox.setHorizontalAlignment( SwingConstants.TRAILING );
		normalizedBox.setHorizontalTextPosition( SwingConstants.LEADING );
		normalizedBox.setMargin( new Insets( 2, 20, 2, 20 ));
		normalizedBox.setText( "Normalized" );
		// Two rows, one for each check box.
		optionsLayout.setRows( 2 );
		optionsPanel.setBorder(BorderFactory.createEtchedBorder());
		getContentPane().add(optionsPanel, BorderLayout.CENTER);
		optionsPanel.add(replicatedBox, null);
		optionsPanel.add(normalizedBox, null);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.add(okButton, null);
		buttonPanel.add(cancelButton, null);
	}

	/**
	 * bind Escape to cancel and set the default button
	 */
	public void registerEscapeKey()
	{
		AbstractAction action = new AbstractAction() {
			public void actionPerformed( ActionEvent ee )
				{
					cancel();
				}
			};
			// Escape, pressed anywhere in the window, runs the Close action, which cancels; Enter
			// activates the default OK button.
			getRootPane().getActionMap().put( "Close", action );
			getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put( KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ), "Close" );
			getRootPane().setDefaultButton( okButton );
	}

	/**
	 * remove key bindings and close
	 */
	public void unbindKeys()
	{
		// Clears the whole action and input maps, not just the Close entry; dispose then ends the
		// blocking show().
		getRootPane().getActionMap().clear();
		getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).clear();
		getRootPane().setDefaultButton( null );
		dispose();
	}

	void onOkPressed( ActionEvent e )
	{
		// Reacts only to events from its own OK button.
		if( e.getSource() == okButton ) {
			replicated = replicatedBox.isSelected();
			normalized = normalizedBox.isSelected();
			result = RESULT_OK;
			unbindKeys();
		}
	}

	void onCancelPressed( ActionEvent e )
	{
		if( e.getSource() == cancelButton ) {
			cancel();
		}
	}

	/**
	 * Does not pass events to the superclass, so closing is handled only through cancel, which
	 * sets the result and disposes.
	 */
	protected void processWindowEvent( WindowEvent e )
	{
        if( e.getID() == WindowEvent.WINDOW_CLOSING )
			cancel();
    }

	void cancel()
	{
		result = RESULT_CANCEL;
		unbindKeys();
// dispose called in unbindKeys

	}

    public int showDialog()
    {
		Dimension dlgSize = getPreferredSize();
		Dimension frmSize = null;
		Point loc         = null;

		// For example, with a 1280x1024 screen and a 200x100 preferred size, the dialog is placed
		// at (540, 462). The size is read before pack.
		if( owner == null ) {

			int height  = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int width   = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			frmSize = new Dimension( width, height );
			loc     = new Point( 0, 0 );
		} else {
			frmSize = getParent().getSize();
			loc     = getParent().getLocation();
		}

		// Applies the same rule as onReplicatedToggled. If replicated is false, normalized is
		// cleared and disabled, so OK cannot report normalized as true without replicated.
		normalizedBox.setSelected( normalized );
		replicatedBox.setSelected( replicated );
		if( replicatedBox.isSelected() ) {
			normalizedBox.setEnabled( true );        // only activate if replicated
		} else {
			normalizedBox.setSelected( false );
			normalizedBox.setEnabled( false );        // only activate if replicated
		}

		setLocation( (frmSize.width  - dlgSize.width)/2 + loc.x,
					 (frmSize.height - dlgSize.height)/2 + loc.y);

		// Bindings are added again on each call, because unbindKeys cleared them when the dialog
		// last closed.
		registerEscapeKey();

		pack();
        // Blocks here until OK, Cancel, Escape or the close button disposes the dialog.
        show();
        return result;
	}

	void onReplicatedToggled( ActionEvent e )
	{
		// Unticking Replicated also unticks Normalized, so no stale Normalized choice survives.
		if( replicatedBox.isSelected() ) {
			normalizedBox.setEnabled( true );        // only activate if replicated
		} else {
			normalizedBox.setSelected( false );
			normalizedBox.setEnabled( false );        // only activate if replicated
		}
	}
}

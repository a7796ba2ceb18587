/*
 * Shows a fixed-size information dialog whose heading, icon and nine rows of label text all come
 * from overridable getters that return empty values here, so subclasses supply the content. The
 * constructor builds the component tree once. showDialog then applies the mode and heading, adds
 * the Ok button, centres the window, binds Escape and displays it. The Ok button, Escape and the
 * window-close event all end in closeDialog, which unbinds the keys and disposes the window.
 */
package Algorithms.Panels;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;

public class MessageDialog extends JDialog {
	/**
	 * Static fields are set before any instance exists, so this starts at 0 (modal) even though
	 * MODAL_MODE is declared below; showDialog overwrites it.
	 */
	protected int mode = MODAL_MODE;
	public static int	MODAL_MODE = 0;
	public static int	NON_MODAL_MODE = 1;
	
	JPanel outerPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	JPanel iconPanel = new JPanel();
	JPanel textPanel = new JPanel();
	JButton okButton = new JButton();
	JLabel iconLabel = new JLabel();

	BorderLayout outerLayout = new BorderLayout();
	BorderLayout topLayout = new BorderLayout();
	FlowLayout buttonLayout = new FlowLayout();
	FlowLayout iconLayout = new FlowLayout();
	JPanel messagePanel = new JPanel();
	JPanel labelsPanel = new JPanel();
	JLabel titleLabel = new JLabel();
	JLabel infoLabel = new JLabel();
	JLabel noteLabel = new JLabel();
	JLabel extraLabel = new JLabel();
	JLabel italicLabel = new JLabel();
	JLabel subLabel = new JLabel();
	JLabel detailLabel = new JLabel();
	JLabel boldDetailLabel = new JLabel();
	JLabel spacerLabel = new JLabel();
	/**
	 * One column of nine rows, one row per label added at the end of buildLayout.
	 */
	GridLayout labelsLayout = new GridLayout();
	BorderLayout textLayout = new BorderLayout();
	BorderLayout messageLayout = new BorderLayout();
	JTextPane messageText = new JTextPane();

	protected String getHeading() { return ""; }

	protected String getTitleText() { return ""; }

	protected String getInfoText() { return ""; }

	protected String getNoteText() { return ""; }

	protected String getExtraText() { return ""; }

	protected String getItalicText() { return ""; }

	protected String getSubText() { return ""; }

	protected String getDetailText() { return ""; }

	protected String getBoldDetailText() { return ""; }

	public String getFooterText() { return ""; }

	public ImageIcon getIcon() { return null; }

	public String getTitleSuffix() { return ""; }

	/**
	 * The getters run from this constructor, before a subclass's own field initializers, so
	 * overrides should not read subclass instance fields.
	 */
	public MessageDialog() {
		// Without this mask processWindowEvent would not see WINDOW_CLOSING, since no
		// WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		try {
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads every text getter and getIcon exactly once, so text changed later is not shown unless
	 * the labels are set again.
	 */
	private void buildLayout() throws Exception {
		ImageIcon pic = getIcon();
		// A null icon leaves the icon label empty but the icon panel keeps its 10-pixel border.
		if (pic != null) {
			iconLabel.setIcon(pic);
		}
		outerPanel.setLayout(outerLayout);
		topPanel.setLayout(topLayout);
		buttonPanel.setLayout(buttonLayout);
		iconPanel.setLayout(iconLayout);
		iconPanel.setBackground(new Color(250, 240, 240));
		iconPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		textPanel.setLayout(textLayout);
		textPanel.setBackground(new Color(240, 240, 250));
		// The 60-pixel left inset indents all the text away from the icon column.
		textPanel.setBorder(BorderFactory.createEmptyBorder(10,60,10,10));
		okButton.setBackground(new Color(240, 250, 240));
		okButton.setText("Ok");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleOkAction(e);
			}
		});
		topPanel.setBackground(new Color(240, 240, 240));
		buttonPanel.setBackground(new Color(240, 250, 240));
		labelsPanel.setLayout(labelsLayout);
		infoLabel.setBackground(new Color(240, 240, 250));
		infoLabel.setForeground(Color.blue);
		infoLabel.setText(getInfoText());
		italicLabel.setBackground(new Color(240, 240, 250));
		italicLabel.setFont(new Font("Dialog",Font.ITALIC,11));
		italicLabel.setForeground(Color.blue);
		italicLabel.setText(getItalicText());
		subLabel.setBackground(new Color(240, 240, 250));
		subLabel.setForeground(Color.blue);
		subLabel.setText(getSubText());
		titleLabel.setBackground(new Color(240, 240, 250));
		titleLabel.setFont(new Font("Dialog",Font.BOLD,11));
		titleLabel.setForeground(Color.red);
		titleLabel.setText(getTitleText());
		noteLabel.setBackground(new Color(240, 240, 250));
		noteLabel.setForeground(Color.blue);
		noteLabel.setText(getNoteText());
		labelsLayout.setColumns(1);
		labelsLayout.setRows(9);
		messagePanel.setLayout(messageLayout);
		messageText.setBackground(new Color(240, 240, 250));
		messageText.setEditable(false);
		messageText.setText("");
		labelsPanel.setBackground(new Color(240, 240, 250));
		messagePanel.setBackground(new Color(240, 240, 250));
		extraLabel.setText(getExtraText());
		extraLabel.setForeground(Color.blue);
		extraLabel.setFont(new Font("Dialog",Font.PLAIN,11));
		extraLabel.setBackground(new Color(240, 240, 250));
		detailLabel.setForeground(Color.blue);
		detailLabel.setText(getDetailText());
		boldDetailLabel.setFont(new Font("Dialog",Font.BOLD,11));
		boldDetailLabel.setForeground(Color.blue);
		boldDetailLabel.setText(getBoldDetailText());
		spacerLabel.setText("");

		getContentPane().add(outerPanel, null);
		outerPanel.add(topPanel,  BorderLayout.NORTH);
		topPanel.add(iconPanel, BorderLayout.WEST);
		topPanel.add(textPanel, BorderLayout.CENTER);
		iconPanel.add(iconLabel, null);
		textPanel.add(messagePanel, BorderLayout.CENTER);
		messagePanel.add(messageText, BorderLayout.NORTH);
		// Labels sit in the NORTH of the text panel, above the read-only message pane in CENTER.
		textPanel.add(labelsPanel, BorderLayout.NORTH);
		labelsPanel.add(titleLabel, null);
		labelsPanel.add(infoLabel, null);
		labelsPanel.add(noteLabel, null);
		labelsPanel.add(extraLabel, null);
		labelsPanel.add(italicLabel, null);
		labelsPanel.add(subLabel, null);
		labelsPanel.add(detailLabel, null);
		// Empty label that fills the eighth grid row, leaving a blank line before the bold detail
		// line.
		labelsPanel.add(spacerLabel, null);
		labelsPanel.add(boldDetailLabel, null);
		setResizable(false);
	}

	/**
	 * Modality must be set before show(); a modal dialog then blocks the caller of showDialog
	 * until it closes.
	 */
	public void prepareDialog() {
		setModal( (mode==MODAL_MODE) );
		setTitle(getHeading());
		// Clearing first keeps a single Ok button even if this runs more than once.
		buttonPanel.removeAll();
		buttonPanel.add(okButton, null);
	}

	public void bindEscapeKey() {
		AbstractAction action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				closeDialog();
			}
		};
		getRootPane().getActionMap().put("Close", action);
		// The WHEN_IN_FOCUSED_WINDOW binding on the root pane fires while any component in the
		// dialog has focus.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Close");
		// Enter also presses Ok, which closes through handleOkAction.
		getRootPane().setDefaultButton(okButton);
	}

	/**
	 * This clears the whole action map and in-focused-window input map, not just the Close entry.
	 * showDialog binds them again.
	 */
	public void releaseResources() {
		getRootPane().getActionMap().clear();
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		getRootPane().setDefaultButton(null);
		dispose();
	}

	protected void processWindowEvent(WindowEvent e) {
		// Releases key bindings and disposes before the default close handling runs.
		if(e.getID()==WindowEvent.WINDOW_CLOSING) closeDialog();
		super.processWindowEvent(e);
	}

	public void closeDialog() {
		releaseResources();
	}

	void handleOkAction(ActionEvent e) {
		// Ignores events from any source other than the Ok button.
		if (e.getSource() == okButton) {
			closeDialog();
		}
	}

	public void showDialog(int mode) {
		this.mode = mode;
		prepareDialog();
		outerPanel.add(buttonPanel, BorderLayout.SOUTH);
		// Uses the size before pack(); for a 1920x1080 screen and a 400x300 dialog, x =
		// (1920-400)/2 = 760 and y = (1080-300)/2 = 390.
		Dimension preferredSize = getPreferredSize();
		Dimension screenSize = getToolkit().getScreenSize();
		int x = (screenSize.width - preferredSize.width) / 2;
		int y = (screenSize.height - preferredSize.height) / 2;
		setLocation(x, y);
		// Bindings are made on each show because releaseResources clears them on every close.
		bindEscapeKey();
		pack();
		show();
	}
}

/*
 * A modal dialog that lists every installed Swing look-and-feel and reports which one the user
 * selected. showDialog builds the dialog, sizes it, centres it on a point and shows it. Because
 * the dialog is modal, showDialog waits there until OK, Cancel, Escape or the window close button
 * disposes it. It then reads the list selection and returns it.
 */
package de.syvalio.post.gui.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;

public class SelectUIDialog extends JDialog {
	private static final long serialVersionUID = 3401627683057328650L;
	private JPanel contentPane;
	private JButton buttonOK;
	private JButton buttonCancel;
	private JList<LookAndFeelInfo> lookAndFeelList;

	public SelectUIDialog(Frame frame) {
		super(frame);
		setTitle("Look And Feel");
		contentPane = new JPanel();
		contentPane.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		GridBagLayout gbl_contentPane = new GridBagLayout();
		// One constraints object is reused for every component. GridBagLayout.setConstraints
		// stores a copy, so later changes do not affect components already placed, and each
		// unchanged field carries over to the next component.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.ipady = 2;
		contentPane.setLayout(gbl_contentPane);
		{
			JLabel topLabel = new JLabel();
			topLabel.setText("Select your preferred Look And Feel");
			contentPane.add(topLabel);
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.gridwidth = 3;
			gbc.weightx = 1.0;
			gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbl_contentPane.setConstraints(topLabel, gbc);
			
		}
		{
			lookAndFeelList = new JList<>();
			JScrollPane scrollPane = new JScrollPane(lookAndFeelList);
			contentPane.add(scrollPane);
			gbc.weighty = 1.0;
			// The list goes in row 1. It keeps the three-column width and horizontal weight set
			// for the label, and its vertical weight of 1 makes it the only part that grows with
			// the window.
			gbc.gridy++;
			gbc.fill = GridBagConstraints.BOTH;
			gbl_contentPane.setConstraints(scrollPane, gbc);
		}

		{
			// These padding and inset values apply to the whole button row below, because nothing
			// resets them.
			gbc.gridwidth = 1;
			gbc.ipady = 8;
			gbc.insets.top = 2;
			gbc.insets.right = 1;
			gbc.insets.left = 4;
		}
		{
			// An empty component used as a spacer in column 0 of row 2. Its horizontal weight of
			// 1, against the buttons' 0, takes all the extra width and pushes the buttons to the
			// right.
			Component space = new Component() {};
			contentPane.add(space);
			gbc.gridy++;
			gbc.weighty = 0.0;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbl_contentPane.setConstraints(space, gbc);

		}
		// place a button bar at the bottom
		{
			buttonOK = new JButton();
			buttonOK.setText("OK");
			contentPane.add(buttonOK);
			// The buttons sit in column 1 (OK) and then column 2 (Cancel), after the spacer.
			gbc.gridx++;
			gbc.weightx = 0.0;
			gbc.ipadx = 16;
			gbl_contentPane.setConstraints(buttonOK, gbc);
		}
		{
			buttonCancel = new JButton();
			buttonCancel.setText("Cancel");
			contentPane.add(buttonCancel);
			gbc.gridx++;
			gbc.ipadx = 16;
			gbl_contentPane.setConstraints(buttonCancel, gbc);
		}
		setContentPane(contentPane);
		// Modality is what makes setVisible in showDialog block until dispose is called.
		setModal(true);
		getRootPane().setDefaultButton(buttonOK);

		buttonOK.addActionListener(e -> onOK());

		buttonCancel.addActionListener(e -> onCancel());

		// The built-in close action is disabled so that closing the window goes through onCancel,
		// like Escape and Cancel do.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				onCancel();
			}
		});

		// call onCancel() on ESCAPE
		contentPane
				.registerKeyboardAction(
						e -> onCancel(),
						KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
						JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
				);

		DefaultListModel<LookAndFeelInfo> theListModel = new DefaultListModel<>();
		LookAndFeelInfo[] lookAndFeelInfos = UIManager.getInstalledLookAndFeels();
		for (LookAndFeelInfo lookAndFeelInfo : lookAndFeelInfos) {
			theListModel.addElement(lookAndFeelInfo);
		}
		lookAndFeelList.setModel(theListModel);

		// The current look-and-feel is matched by name, ignoring case. If no name matches, nothing
		// is selected.
		LookAndFeel currentLF = UIManager.getLookAndFeel();
		for (LookAndFeelInfo info : lookAndFeelInfos) {
			if (info.getName().equalsIgnoreCase(currentLF.getName())) {
				lookAndFeelList.setSelectedValue(info, true);
				break;
			}
		}
		lookAndFeelList.setCellRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = -8928299867644702114L;

			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				// Values that are not LookAndFeelInfo fall back to toString. LookAndFeelInfo
				// values show only their name.
				String theText = value.toString();
				if (value instanceof LookAndFeelInfo) {
					theText = ((LookAndFeelInfo) value).getName();
				}
				return super.getListCellRendererComponent(list, theText, index, isSelected, cellHasFocus);

			}
		});
	}

	/**
	 * Returns null when nothing is selected.
	 */
	LookAndFeelInfo getSelectedLookAndFeel() {
		return this.lookAndFeelList.getSelectedValue();
	}

	private void onOK() {
		dispose();
	}

	private void onCancel() {
		// dispose the dialog on cancel
		dispose();
	}

	public static LookAndFeelInfo showDialog(Frame frame, int x, int y) {
		SelectUIDialog dialog = new SelectUIDialog(frame);
		dialog.pack();
		// Centres the packed dialog on the point. For example, x = 200 with a width of 300 puts
		// the left edge at 50.
		dialog.setLocation(x - dialog.getWidth() / 2, y - dialog.getHeight() / 2);
		dialog.setVisible(true);
		// This runs only after the modal dialog has been disposed and setVisible has returned.
		LookAndFeelInfo selectedLookAndFeel = dialog.getSelectedLookAndFeel();
		dialog.removeAll();
		dialog.dispose();
		return selectedLookAndFeel;
	}

	public static void main(String[] args) {
		LookAndFeelInfo selectedLookAndFeel = showDialog(JOptionPane.getRootFrame(), 200, 200);
		System.out.println("main: " + selectedLookAndFeel);
		System.exit(0);
	}
}

/*
 * Shows a modal, resizable dialog with a read-only text list of the mouse and key shortcuts for
 * manual grid correction. Closing the window, pressing Ok and, once bindEscapeKey has been called,
 * pressing Escape all go through close. close removes the root pane's key bindings and default
 * button and then disposes the dialog. Errors during setup are printed rather than thrown.
 */
package Model.Image;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public class KeysHelpDialog extends JDialog {
    JPanel mainPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
    BorderLayout mainLayout = new BorderLayout();
    JPanel textPanel = new JPanel();
    JScrollPane scrollPane = new JScrollPane();
    BorderLayout textLayout = new BorderLayout();
    JTextArea helpText = new JTextArea();

    public KeysHelpDialog() {
        // Window events have to be enabled so that processWindowEvent receives the closing event.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initComponents() throws Exception {
        setModal(true);
        setTitle( "Keys for Manual Grid Correction" );
        mainPanel.setLayout(mainLayout);
        okButton.setText("Ok");
        okButton.addActionListener(new ActionForwarder(this));
        textPanel.setFont(new java.awt.Font("MS Sans Serif", 0, 11));
        textPanel.setBorder(BorderFactory.createEtchedBorder());
        textPanel.setDebugGraphicsOptions(0);
        textPanel.setLayout( textLayout );
        helpText.setEditable(false);
        getContentPane().add(mainPanel,  null );
        buttonPanel.add(okButton,  null );
        mainPanel.add(textPanel,  BorderLayout.CENTER );
        textPanel.add(scrollPane,  BorderLayout.CENTER );
        scrollPane.getViewport().add(helpText,  null );
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        setResizable(true);

        helpText.append( " Make Selection: \n" );
        helpText.append( " Shift+Click: Select a Grid;\tShift+{Home,End,PgUp,PgDn}: Select and iterate through the Grids \n" );
        helpText.append( " Ctrl+Click: Select a Line;\tCtrl+{Home,End,PgUp,PgDn}: Select and iterate through the Lines \n" );
        helpText.append( " Alt+Click: Select a Cut;\tAlt+{Home,End,PgUp,PgDn}: Select and iterate through the Cuts \n" );
        helpText.append( "\n" );
        helpText.append( " Move Selection by Pixel: {Shift,Ctrl,Alt} + Mouse Dragging \n" );
        helpText.append( " Move Selection by Pixel: {Shift,Ctrl,Alt} + Arrows {Up,Down,Right,Left} \n" );
        helpText.append( "\n" );
        helpText.append( " Move Selected Grid by Spot: Shift + Ctrl + Arrows {Up,Down,Right,Left} \n" );
        helpText.append( "\n" );
        helpText.append( " UnDo Moving: Ctrl+Del: \n" );
    }
    public void bindEscapeKey() {
        AbstractAction closeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        };
        getRootPane().getActionMap().put("Close", closeAction);
        // The binding works in the whole focused window. Making Ok the default button lets Enter
        // close the dialog as well.
        getRootPane().getInputMap(getRootPane().WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Close");
        getRootPane().setDefaultButton(okButton);
    }
    public void closeDialog() {
        // Every entry in the action map and the window input map is cleared, not only the Close
        // binding, and bindEscapeKey has to be called again to restore Escape.
        getRootPane().getActionMap().clear();
        getRootPane().getInputMap(getRootPane().WHEN_IN_FOCUSED_WINDOW).clear();
        getRootPane().setDefaultButton(null);
        dispose();
    }
    protected void processWindowEvent(WindowEvent e) {
        // close disposes the dialog before the default close handling runs.
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
            close();
        super.processWindowEvent(e);
    }
    void close() { closeDialog(); }
    void onOkAction(ActionEvent e) {
        // The dialog closes only when the event comes from the Ok button.
        if(e.getSource() == okButton)
            close();
    }
}

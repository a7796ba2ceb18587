/*
 * A Swing tab that shows the server's host ids in a table and can save them to a text file. The
 * Refresh button and UpdateScheduler notifications both go through Refresh, which asks the table
 * to reload itself. The Save button opens a save dialog preset to the last file chosen. On
 * approval it sends a "GetHostids" request and, in the result callback, writes the host ids
 * grouped by type. jSelectedFile carries the chosen file from one save to the next.
 */
package com.pelvavel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileFilter;

public class JHostids extends JPanel implements LicserverGUITab {

    /**
     * Accepts names ending in ".txt" in any case, such as "HOSTS.TXT", and also directories, so
     * the user can still move between folders in the dialog.
     */
    private class JTextFileFilter extends FileFilter {

        @Override
        public boolean accept(File pathname) {
            return pathname.getName().toLowerCase().endsWith(".txt")
                    || pathname.isDirectory();
        }

        @Override
        public String getDescription() {
            return ApplicationResourcesBundle.getText("filter.testfile.desc");
        }
    }
    private JLabel jDescriptionLabel;
    private JFileChooser jHostidsFileChooser;
    private JScrollPane jHostidsScrollPane;
    private JHostidsTable jHostidsTable;
    private JButton jRefreshButton;
    private JButton jSaveButton;
    /**
     * Starts as the default name from the resource bundle and is replaced after each approved
     * save, so the dialog reopens on the last file chosen.
     */
    private File jSelectedFile;

    /**
     * Creates new form JHostids
     */
    public JHostids() {
        initComponents();

        // With the accept-all filter switched off, the text filter added next is the only filter
        // the dialog offers.
        jHostidsFileChooser.setAcceptAllFileFilterUsed(false);
        jHostidsFileChooser.addChoosableFileFilter(new JTextFileFilter());
        jSelectedFile = new File(ApplicationResourcesBundle.getText("dialog.hostid.default.filename"));
    }

    /**
     * Saves hostids from server to file
     *
     * @param selectedFile file where will the hostids be saved
     */
    private void saveHostidsToFile(final File selectedFile) {
        // The file is written inside processResult, so nothing is written until the host id array
        // has arrived.
        JSONRequest.get(new JSONRequester<Hostid[]>() {
            @Override
            public void processResult(Hostid[] result) {
                // Groups the host ids by type so that ids of one type are written together. Within
                // a type they keep the server's order, but the order of the groups follows HashMap
                // iteration, which is not defined.
                HashMap<String, ArrayList<Hostid>> hostidsMap = new HashMap<String, ArrayList<Hostid>>();
                for (Hostid hostid : result) {
                    // The first host id of each type creates that type's list.
                    if (hostidsMap.get(hostid.type) == null) {
                        hostidsMap.put(hostid.type, new ArrayList<Hostid>());
                    }
                    hostidsMap.get(hostid.type).add(hostid);
                }
                try {
                    BufferedWriter out = new BufferedWriter(new FileWriter(selectedFile));

                    // Each host id becomes two lines, "<type>: <description>" and "Hostid:
                    // <value>", and each type group ends with a blank line. For example, two ids
                    // of one type and one of another give 4 lines, a blank line, 2 lines and a
                    // blank line.
                    for (ArrayList<Hostid> val : hostidsMap.values()) {
                        for (Hostid hostid : val) {
                            out.write(hostid.type + ": " + hostid.description);
                            out.newLine();
                            out.write("Hostid: " + hostid.value);
                            out.newLine();
                        }
                        out.newLine();
                    }
                    out.close();
                } catch (IOException ex) {
                    // A failed write is only logged, and the user sees no message.
                    Logger.getLogger(JHostids.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }, Hostid[].class, "GetHostids");
    }

    /**
     * Creates the form components and lays them out.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jHostidsFileChooser = new JFileChooser();
        jDescriptionLabel = new JLabel();
        jRefreshButton = new JButton();
        jHostidsScrollPane = new JScrollPane();
        jHostidsTable = new JHostidsTable();
        jSaveButton = new JButton();

        jDescriptionLabel.setText(ApplicationResourcesBundle.getText("tab.hostids.desc"));

        jRefreshButton.setText(ApplicationResourcesBundle.getText("button.refresh"));
        jRefreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The handler does not use its event, so null is passed.
                jRefreshButtonMouseClicked(null);
            }
        });

        jHostidsScrollPane.setViewportView(jHostidsTable);

        jSaveButton.setText(ApplicationResourcesBundle.getText("button.save"));
        jSaveButton.setPreferredSize(new Dimension(80, 25));
        jSaveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jSaveButtonMouseClicked(null);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The two buttons are held at a width of 89, and the label and the table take up the rest
        // of the width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jHostidsScrollPane, GroupLayout.DEFAULT_SIZE, 1264, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jDescriptionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSaveButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRefreshButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                );
        // The label and the buttons share one baseline row, and the table below them takes the
        // spare height, starting from 433.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jDescriptionLabel)
                .addComponent(jRefreshButton)
                .addComponent(jSaveButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jHostidsScrollPane, GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                .addContainerGap())
                );
    }// </editor-fold>

    private void jRefreshButtonMouseClicked(MouseEvent evt) {
        Refresh();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only UpdateScheduler notifications cause a reload, and other observables are ignored.
        if (o instanceof UpdateScheduler) {
            Refresh();
        }
    }

    @Override
    public void Refresh() {
        jHostidsTable.updateTable();
    }

    private void jSaveButtonMouseClicked(MouseEvent evt) {
        // This frame exists only to own the dialog, so the dialog shows the application icon. It
        // is disposed once the dialog closes, whichever button was pressed.
        JFrame jSaveFileFrame = new JFrame();
        jSaveFileFrame.setIconImage(ImageLoader.load(getClass(), "xficon.png"));

        jHostidsFileChooser.setSelectedFile(jSelectedFile);
        // Cancelling leaves jSelectedFile unchanged and saves nothing.
        if (jHostidsFileChooser.showSaveDialog(jSaveFileFrame) == JFileChooser.APPROVE_OPTION) {
            jSelectedFile = jHostidsFileChooser.getSelectedFile();
            saveHostidsToFile(jSelectedFile);
        }
        jSaveFileFrame.dispose();
    }
}

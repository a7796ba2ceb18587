/*
 * A tab that shows one of three license statistics tables (features, users and reservations) in a
 * single scroll pane, chosen with a combo box. The tables live in a map keyed by their localized
 * titles. The combo box lists those keys, and switchView looks up the selected key and puts that
 * table into the scroll pane. Refresh reloads all three tables, not only the one on show, and runs
 * on the Refresh button or on an UpdateScheduler notification. The map must be filled before
 * initComponents, because the combo box model is built from its keys.
 */
package com.pelvavel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.LayoutStyle;

public class JLicStat extends JPanel implements LicserverGUITab {

    private JLabel jDescriptionLabel;
    private JScrollPane jLicStatScrollPane;
    private JButton jRefreshButton;
    private JComboBox jViewTypeComboBox;
    private JLabel jViewTypeLabel;
    /**
     * The keys are localized titles, so two equal titles would make the later put replace the
     * earlier table. Being a HashMap, it gives no fixed order to the combo box entries.
     */
    private Map<String, JTableExt> jLicStatTables = new HashMap<String, JTableExt>();

    /**
     * Creates new form JLicStat
     */
    public JLicStat() {
        jLicStatTables.put(ApplicationResourcesBundle.getText("tab.licstatFeatures"), new JLicStatFeatures());
        jLicStatTables.put(ApplicationResourcesBundle.getText("tab.licstatUsers"), new JLicStatUsers());
        jLicStatTables.put(ApplicationResourcesBundle.getText("tab.licstatReservations"), new JLicStatReservations());
        // Must come after the puts above, since initComponents reads the map's keys to fill the
        // combo box.
        initComponents();

        // DefaultComboBoxModel selects the first entry of a non-empty array, so this shows a table
        // before the user picks anything.
        switchView(jViewTypeComboBox);
    }

    /**
     * Creates the form components and lays them out.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jDescriptionLabel = new JLabel();
        jRefreshButton = new JButton();
        jViewTypeComboBox = new JComboBox<String>();
        jViewTypeLabel = new JLabel();
        jLicStatScrollPane = new JScrollPane();

        this.setPreferredSize(new Dimension(800, 600));

        jDescriptionLabel.setText(ApplicationResourcesBundle.getText("tab.licstat.desc"));
        jRefreshButton.setText(ApplicationResourcesBundle.getText("button.refresh"));
        jRefreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRefreshButtonMouseClicked(null);
            }
        });

        // The entries appear in the map's key order, not in the order the tables were put.
        jViewTypeComboBox.setModel(new DefaultComboBoxModel<String>(jLicStatTables.keySet().toArray(new String[0])));
        jViewTypeComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jViewTypeComboBoxActionPerformed(evt);
            }
        });

        jViewTypeLabel.setText(ApplicationResourcesBundle.getText("tab.licstat.label.view"));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The stretchable gap after the description pushes the view label, the combo box (fixed at
        // 146) and the Refresh button to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLicStatScrollPane)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jDescriptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jViewTypeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jViewTypeComboBox, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(jRefreshButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jDescriptionLabel)
                    .addComponent(jRefreshButton)
                    .addComponent(jViewTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jViewTypeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLicStatScrollPane, GroupLayout.DEFAULT_SIZE, 545, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>

    private void jRefreshButtonMouseClicked(MouseEvent evt) {
        Refresh();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof UpdateScheduler) {
            Refresh();
        }
    }

    @Override
    public void Refresh() {
        // Every table is reloaded, hidden ones included, so switching the view shows data as fresh
        // as the last refresh.
        for (String jLicStatTableName : jLicStatTables.keySet()) {
            jLicStatTables.get(jLicStatTableName).updateTable();
        }
    }

    private void switchView(JComboBox cb) {
        String viewName = (String) cb.getSelectedItem();
        // A new viewport holding the selected table replaces the scroll pane's current one on
        // every switch.
        JViewport viewport = new JViewport();
        viewport.add(jLicStatTables.get(viewName));
        jLicStatScrollPane.setViewport(viewport);
    }

    private void jViewTypeComboBoxActionPerformed(ActionEvent evt) {
        // The cast holds because this listener is registered only on the combo box.
        JComboBox cb = (JComboBox) evt.getSource();
        switchView(cb);
    }
}

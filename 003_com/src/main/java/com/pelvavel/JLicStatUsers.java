/*
 * A users table that reloads with a "GetUsers" request, keeps the returned rows in users and gives
 * the action column a remove icon that acts as a cell editor. Clicking the icon asks for
 * confirmation and then runs the removal through the login pane. Once logged in, removeUser sends
 * "RemoveUser&uid=…", and on success or "not found" it drops the row locally and rebuilds the
 * model. The editor indexes users by the edited row number, so users must stay in step with the
 * rows shown. Through the model returned by createModel, only the action column is editable.
 */
package com.pelvavel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class JLicStatUsers extends JTableExt {

    /**
     * One row of the "GetUsers" result. uid is the value sent in the RemoveUser request and
     * matched when the row is dropped.
     */
    class User {

        public String name;
        public String host;
        public String ipAddress;
        public String feature;
        public String usedLicenses;
        public String loginTime;
        public String checkoutTime;
        public String licenseState;
        public String borrowExpiration;
        public Boolean action;
        private long uid;
    }

    class JRemoveButtonCellRenderer implements TableCellRenderer {

        /**
         * One label is shared by every cell in the column and is recolored on each call.
         */
        JLabel label = new JLabel(new ImageIcon(ImageLoader.load(getClass(), "remove.png")));

        public JRemoveButtonCellRenderer() {
            label.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object obj,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
            return label;
        }
    }

    class JRemoveButtonCellEditor extends AbstractCellEditor implements TableCellEditor {

        private JLabel label = new JLabel(new ImageIcon(ImageLoader.load(getClass(), "remove-big.png")));
        private Boolean remove;
        private long removedUserUid;

        class RemoveUser implements Runnable {

            @Override
            public void run() {
                // The user is removed only if the login succeeded. Editing is stopped in either
                // case, so the cell leaves edit mode.
                if (JLoginPane.getInstance().isLogIn()) {
                    removeUser(removedUserUid);
                }
                fireEditingStopped();
            }
        }

        public JRemoveButtonCellEditor() {
            label.setOpaque(true);
            label.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    // Answering No ends the edit at once, without a login or a request.
                    if (JOptionPane.showConfirmDialog(null,
                            ApplicationResourcesBundle.getText("tab.licstatUsers.dialog.removeUser"),
                            ApplicationResourcesBundle.getText("tab.licstatUsers.dialog.removeUser.confirm"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                        JLoginPane.getInstance().login(new RemoveUser());
                    } else {
                        fireEditingStopped();
                    }
                }
            });
        }

        @Override
        public Object getCellEditorValue() {
            return remove;
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            remove = (Boolean) value;
            // The row index is used directly as an index into users, so this relies on the table
            // rows being in the same order as that array.
            removedUserUid = users[row].uid;
            // Selects the edited row so it matches the selection colors given to the label.
            table.getSelectionModel().setSelectionInterval(row, row);
            label.setBackground(table.getSelectionBackground());
            label.setForeground(table.getSelectionForeground());
            return label;
        }
    }

    class JUsersTableModel extends JTableExt.JTableExtModel {

        public JUsersTableModel(Class c, Object[] items) {
            super(c, items);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only the action column can be edited, which is what lets its cells use the remove
            // editor.
            return getColumnName(columnIndex).equals(ApplicationResourcesBundle.getText("tab.licstatUsers.column.action"));
        }
    }
    private User[] users;

    public JLicStatUsers() {
        this.addMouseMotionListener(new MouseInputAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                // Shows a hand cursor over the action column and the default cursor elsewhere.
                boolean isActionColumn = getColumnName(columnAtPoint(e.getPoint())).equals(ApplicationResourcesBundle.getText("tab.licstatUsers.column.action"));
                setCursor(new Cursor(isActionColumn ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
            }
        });
    }

    @Override
    protected String getCustomColumnName(String baseName) {
        // Only the ipAddress field gets a custom header, and any other field returns an empty
        // string.
        if (baseName.equals("ipAddress")) {
            return ApplicationResourcesBundle.getText("tab.licstatUsers.column.ip");
        }

        return new String();
    }

    @Override
    public synchronized void updateTable() {
        JSONRequest.get(new JSONRequester<User[]>() {

            @Override
            public void processResult(User[] result) {
                // Stored before the model update, so the editor's row lookups see the new rows.
                users = result;
                updateModel(users);
            }
        }, User[].class, "GetUsers");
    }

    @Override
    protected AbstractTableModel createModel(Class c, Object[] items) {
        return new JUsersTableModel(c, items);
    }

    private synchronized void updateModel(User[] users) {
        updateModel(User.class, users);

        // The remove renderer and editor are installed again after every model update, on the
        // column whose header matches the action name.
        for (int i = 0; i < getColumnCount(); i++) {
            if (getColumnName(i).equals(ApplicationResourcesBundle.getText("tab.licstatUsers.column.action"))) {
                getColumnModel().getColumn(i).setCellRenderer(new JRemoveButtonCellRenderer());
                getColumnModel().getColumn(i).setCellEditor(new JRemoveButtonCellEditor());
            }
        }
    }

    public final void removeUser(final long removedUserUid) {
        JSONRequest.get(new JSONRequester<String>() {

            @Override
            public void processResult(String result) {
                // "User not found" also drops the row, since the server no longer has that user.
                if (result.equals("User removed") || result.equals("User not found")) {
                    for (User user : users) {
                        if (user.uid == removedUserUid) {
                            // The list is copied because Arrays.asList returns a fixed-size list,
                            // and calling remove on it would throw UnsupportedOperationException.
                            List<User> list = new ArrayList<User>(Arrays.asList(users));
                            list.remove(user);
                            users = list.toArray(new User[list.size()]);
                            updateModel(users);
                        }
                    }
                }

                // Any other reply, "User not found" included, shows an error dialog with the
                // server's text appended.
                if (!result.equals("User removed")) {
                    JOptionPane.showMessageDialog(null, ApplicationResourcesBundle.getText("tab.licstatUsers.dialog.unableToRemove") + result + ".", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }, String.class, "RemoveUser&uid=" + Long.toString(removedUserUid));
    }
}

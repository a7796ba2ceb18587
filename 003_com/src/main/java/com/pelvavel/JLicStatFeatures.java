/*
 * A features table that reloads with a "GetFeatures" request. After each model update it installs
 * custom renderers on the total-licenses and expire-date columns, which it finds by their
 * localized header names. Both renderers share a base that applies the table's selected or normal
 * colors and then lets the subclass set the text and color. A total of -1 shows an "unlimited"
 * text, "-" as an expiry shows a permanent text, and dates are colored green, orange or red by the
 * days left.
 */
package com.pelvavel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class JLicStatFeatures extends JTableExt {

    /**
     * formatLabel runs after the colors are set, so a subclass can override the foreground chosen
     * here.
     */
    abstract class JLicStatCellRenderer extends JLabel implements TableCellRenderer {

        protected abstract void formatLabel(Object obj);

        @Override
        public Component getTableCellRendererComponent(JTable jTable, Object obj,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // A JLabel paints its background only when opaque, so without this the selection color
            // would not show.
            setOpaque(true);
            if (isSelected) {
                setBackground(jTable.getSelectionBackground());
                setForeground(jTable.getSelectionForeground());
            } else {
                setBackground(jTable.getBackground());
                setForeground(jTable.getForeground());
            }

            formatLabel(obj);

            return this;
        }
    }

    class JTotalLicensesRenderer extends JLicStatCellRenderer {

        JTotalLicensesRenderer() {
        super();
    }

        @Override
        protected void formatLabel(Object obj) {
            // -1 marks an unlimited license count, and any other value is shown as a number.
            Integer totalLicenses = (Integer) obj;
            setText(totalLicenses == -1
                    ? ApplicationResourcesBundle.getText("tab.licstatFeatures.label.totalLicenses.unlimited")
                    : totalLicenses.toString());
        }
}

class JExpireDateRenderer extends JLicStatCellRenderer {

    JExpireDateRenderer() {
        super();
    }

    @Override
    protected void formatLabel(Object obj) {
        String expireString = (String) obj;
        // Green and bold are the defaults, which the day checks below may turn red or orange.
        setForeground(Color.GREEN);
        setFont(getFont().deriveFont(Font.BOLD));

        if (expireString.equals("-")) {
            expireString = ApplicationResourcesBundle.getText("tab.licstatFeatures.column.expireDate.permanent");
        } else {
            try {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date expireDate = formatter.parse(expireString);
                // Whole days to expiry, truncated: 5 days gives red, 20 gives orange and 31 stays
                // green. Past dates give negative values, which are also red.
                long daysDiff = TimeUnit.MILLISECONDS.toDays(expireDate.getTime() - new Date().getTime());

                if (daysDiff <= 7) {
                    setForeground(Color.RED);
                } else if (daysDiff <= 30) {
                    setForeground(Color.ORANGE);
                }
            } catch (ParseException ex) {
                Logger.getLogger(JLicStatFeatures.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        setText(expireString);
    }
}

@Override
    public synchronized void updateTable() {
        JSONRequest.get(new JSONRequester<Feature[]>() {

            @Override
            public void processResult(Feature[] result) {
                updateModel(Feature.class, (Object[]) result);

                // The renderers are set after every updateModel call, each time on the columns
                // whose headers match the localized names.
                for (int i = 0; i < getColumnCount(); i++) {
                    if (getColumnName(i).equals(ApplicationResourcesBundle.getText("tab.licstatFeatures.column.totalLicenses"))) {
                        setCellRenderer(i, new JTotalLicensesRenderer());
                    } else if (getColumnName(i).equals(ApplicationResourcesBundle.getText("tab.licstatFeatures.column.expireDate"))) {
                        setCellRenderer(i, new JExpireDateRenderer());
                    }
                }
            }
        }, Feature[].class, "GetFeatures");

    }
}

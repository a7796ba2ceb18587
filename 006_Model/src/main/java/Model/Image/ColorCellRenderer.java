/*
 * Paints a table cell as an opaque label filled with the cell's Color value, with a tooltip giving
 * its red, green and blue components. When borders are on, selected and unselected cells get matte
 * borders in the table's selection or background color; each border is built the first time it is
 * needed and then reused.
 */
package Model.Image;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

class ColorCellRenderer extends JLabel implements TableCellRenderer {
    Border unselectedBorder = null;
    Border selectedBorder = null;
    boolean showBorder = true;
    public ColorCellRenderer(boolean  showBorder) {
        this.showBorder = showBorder;
        // Without opacity a JLabel does not paint its background, so the color fill would not
        // show.
        setOpaque(true);
    }
    public Component getTableCellRendererComponent(JTable table,
            Object color, boolean isSelected, boolean hasFocus, int row,
            int column) {
        // The cell value must be a Color, or this cast throws.
        setBackground((Color) color);

        if (showBorder) {
          if(isSelected) {
              // The border takes the table's selection color on first use only, so later changes
              // to that color are not picked up.
              if (selectedBorder == null)
                  selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
                                        table.getSelectionBackground());
              setBorder(selectedBorder);
          } else {
              if (unselectedBorder == null)
            unselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
                                        table.getBackground());
              setBorder(unselectedBorder);
          }
        }
        setToolTipText("RGB value: " + ((Color) color).getRed() + ", "
            + ((Color) color).getGreen() + ", "
            + ((Color) color).getBlue());
        return this;
    }
}

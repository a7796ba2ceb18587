/*
 * Combo box over all constants of an enum that implements EditableDataModel2, kept in sync with
 * two formatted fields. Choosing an item copies its two values into the fields and enables both
 * fields only if the item is editable. Any change to a field's value is written back to the
 * selected constant. The item selected during construction is not copied into the fields until an
 * action event fires.
 */
package de.syvalio.post.gui;

import de.syvalio.post.EditableDataModel2;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;

public class DefaultSelectionComboBox2<T extends Enum<T> & EditableDataModel2> extends JComboBox<T> {
    private static final long serialVersionUID = 2730095014308557960L;

    public DefaultSelectionComboBox2(final Class<T> enumF, final JFormattedTextField mainField, final JFormattedTextField subField) {
        super(enumF.getEnumConstants());

        addActionListener(evt -> {
            final EditableDataModel2 selectedModel = (EditableDataModel2) getSelectedItem();
            mainField.setValue(selectedModel.getValue());
            mainField.setEnabled(selectedModel.isEditable());
            subField.setValue(selectedModel.getValue2());
            subField.setEnabled(selectedModel.isEditable());
        });

        mainField.addPropertyChangeListener("value", evt -> ((EditableDataModel2) getSelectedItem()).setValue((Double) mainField.getValue()));
        subField.addPropertyChangeListener("value", evt -> ((EditableDataModel2) getSelectedItem()).setValue2((Double) subField.getValue()));
    }
}

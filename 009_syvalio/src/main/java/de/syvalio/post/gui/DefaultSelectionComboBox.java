package de.syvalio.post.gui;

import de.syvalio.post.EditableDataModel;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;

/**
 * Combo box over all constants of an enum model. Selecting a constant loads its value into the
 * field and enables the field only for editable constants. Edits in the field are written back to
 * the selected constant.
 */
public class DefaultSelectionComboBox<T extends Enum<T> & EditableDataModel> extends JComboBox<T> {
    private static final long serialVersionUID = 2730095014308557960L;

    /**
     * This method creates DefaultSelectionComboBox
     *
     * @param enumF The enum to handle
     * @param field The field kept in sync with the selected item
     */
    public DefaultSelectionComboBox(final Class<T> enumF, final JFormattedTextField field) {
        super(enumF.getEnumConstants());

        addActionListener(evt -> {
            final EditableDataModel selectedModel = (EditableDataModel) getSelectedItem();
            field.setValue(selectedModel.getValue());
            field.setEnabled(selectedModel.isEditable());
        });

        // The field value is cast to Double, so the field must hold a Double or null.
        field.addPropertyChangeListener("value",
                evt -> ((EditableDataModel) getSelectedItem()).setValue((Double) field.getValue()));
    }
}

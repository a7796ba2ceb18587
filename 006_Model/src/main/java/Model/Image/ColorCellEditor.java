package Model.Image;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Acts as listener for the cell button (command "edit") and for the chooser dialog's OK button.
 */
class ColorCellEditor extends AbstractCellEditor
        implements TableCellEditor, ActionListener {
	Color color;
	JButton colorButton;
	JColorChooser colorChooser = new JColorChooser();

	public ColorCellEditor()
	{
		colorButton = new JButton();
		colorButton.setActionCommand( "edit" );
		colorButton.addActionListener( this );
		colorButton.setBorderPainted( false );
	}

	public void actionPerformed( ActionEvent e )
	{
		if( "edit".equals( e.getActionCommand() )) {
			//The user has clicked the cell, so
			//bring up the dialog.
			colorButton.setBackground( color );
			colorChooser.setColor( color );

			JDialog dialog = JColorChooser.createDialog(
					colorButton,
					"Pick a Color",
					true,        //modal
					colorChooser,
					this,        //OK button handler
					null );        //no CANCEL button handler

			// Modal, so this blocks until the chooser closes. By then an OK press has already
			// stored the new color.
			dialog.show();
			// Key bindings are cleared before the dialog is disposed.
			dialog.getRootPane().getActionMap().clear();
			dialog.getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).clear();
			dialog.getRootPane().getInputMap( JComponent.WHEN_FOCUSED ).clear();
			dialog.getRootPane().getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).clear();
			dialog.getRootPane().setDefaultButton( null );
			dialog.dispose();

			//Make the renderer reappear.
			fireEditingStopped();

		} else { //User pressed dialog's "OK" button.
			// Cancel has no handler, so color keeps the value it had when editing started.
			color = colorChooser.getColor();
		}
	}

	//Implement the one CellEditor method that AbstractCellEditor doesn't.
	public Object getCellEditorValue() 
	{
		return color;
	}

	//Implement the one method defined by TableCellEditor.
	public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column )
	{
		// Cell values must be Color; this editor is registered for Color columns only.
		color = (Color) value;
		return colorButton;
	}
}

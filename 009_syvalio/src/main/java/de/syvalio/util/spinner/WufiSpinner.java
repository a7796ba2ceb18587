package de.syvalio.util.spinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * A customized version of JSpinner for wufi-related content
 * (at the moment it's meant for dates only).
 */
public class WufiSpinner extends JSpinner {

	private static final long serialVersionUID = -6752655789961012488L;
	
	private DateFormat dateFormat = null;

	/**
	 * Creates a WufiSpinner with the specified
	 * <code>model</code>, which is responsible for defining
	 * the sequence value.  The spinners <code>editor</code> is initialized
	 * with a default editor for either the <code>model</code> type or,
	 * in the case of custom model types, a <code>JSpinner.DefaultEditor</code>.
	 * <p>
	 *
	 * @param model defines the sequence value
	 * @exception NullPointerException if <code>model</code> is <code>null</code>
	 * @see JSpinner#setModel
	 * @see JSpinner#setEditor
	 * @see #createEditor
	 */
	public WufiSpinner(SpinnerModel model) {
		super(model);
	}

	/**
	 * Creates a WufiSpinner with an <code>Integer SpinnerNumberModel</code>
	 * with an initial value of 0 and no minimum or maximum limits.
	 *
	 * @see SpinnerNumberModel
	 */
	public WufiSpinner() {
	}
	
	/**
	 * createEditor runs inside the JSpinner constructor before dateFormat is assigned. The format
	 * therefore applies only to editors created afterwards, such as by setModel.
	 */
	public WufiSpinner(DateFormat dateFormat) {
		super();
		this.dateFormat = dateFormat;
	}

	/**
	 * Creates the JComponent that displays the current value of the sequence.
	 * If the model is a WufiSpinnerDateModel, a WufiDateSpinnerEditor is used,
	 * with the configured date format if it is a SimpleDateFormat.
	 * Otherwise the editor is created by the JSpinner implementation.
	 *
	 * <p>
	 *
	 * @param model the model to create editor for
	 *
	 * @see #setEditor
	 */
	@Override
	protected JComponent createEditor(SpinnerModel model) {
		// Only WufiSpinnerDateModel gets the Wufi editor. A plain SpinnerDateModel gets the
		// standard JSpinner editor.
		if (model instanceof WufiSpinnerDateModel) {
			// A non-simple DateFormat is ignored, and the short date-time format is used instead.
			if (this.dateFormat instanceof SimpleDateFormat) {
				return new WufiDateSpinnerEditor(this, (SimpleDateFormat) this.dateFormat);
			} else {
				return new WufiDateSpinnerEditor(this);
			}
		} else {
			return super.createEditor(model);
		}
	}
}

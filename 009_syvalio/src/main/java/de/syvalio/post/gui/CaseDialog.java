/*
 * Panel for editing a case's name, comment and color, tied to the properties of a DefaultCaseType.
 * The private constructor builds a five-row grid: description and color labels with a square color
 * button, the name field, the comment label, the comment area, and a glue row that absorbs spare
 * height. The public constructor then seeds the color and ties name and comment through
 * BindingUtil.bind. Color travels from the button's "color" property change into a local property
 * that is bound both ways to the case's color property.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.BindingUtil;
import de.syvalio.gui.JColorButton;
import de.syvalio.gui.translation.Translator;
import de.syvalio.post.Config;
import de.syvalio.types.wufi1d.DefaultCaseType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;

import javafx.beans.property.Property;
import javafx.beans.property.SimpleObjectProperty;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class CaseDialog extends JPanel
{

	
	private static final long serialVersionUID = -2307565926003579474L;

	private final JColorButton colorB;
	private JTextField tfCaseName = new JTextField();
	private JTextArea taComment = new JTextArea(4, 0);
	private Property<Color> color = new SimpleObjectProperty<>();

	private CaseDialog() throws HeadlessException
	{
		super(new GridBagLayout());

		EmptyBorder titledBorderR = new EmptyBorder(2, 0, 0, 1);

		GridBagConstraints rightLabelConstraint = new GridBagConstraints();
		rightLabelConstraint.gridx = 0;
		rightLabelConstraint.gridy = 0;
		rightLabelConstraint.weightx = 0;
		rightLabelConstraint.weighty = 0;
		rightLabelConstraint.ipadx = 8;
		rightLabelConstraint.ipady = 0;
		rightLabelConstraint.fill = GridBagConstraints.HORIZONTAL;
		rightLabelConstraint.insets = new Insets(4, 0, 4, 0);

		this.setBorder(titledBorderR);

		rightLabelConstraint.gridwidth = 1;
		JLabel jlDescription = new JLabel(Translator.translate("case.description"));
		// Bold and the same size as the label's current font; the family is the configured default
		// font when fonts are enabled, otherwise "Default".
		Font smallerFont = new Font(Config.isFontEnabled() ? Config.getDefaultFontName() : "Default", Font.BOLD, jlDescription.getFont().getSize());
		jlDescription.setFont(smallerFont);

		rightLabelConstraint.gridx = 0;
		rightLabelConstraint.weightx = 1;
		rightLabelConstraint.gridwidth = 1;
		this.add(jlDescription, rightLabelConstraint);

		JLabel jlColor = new JLabel(Translator.translate("color"));
		jlColor.setFont(smallerFont);
		jlColor.setHorizontalAlignment(JLabel.RIGHT);
		rightLabelConstraint.gridx = 1;
		this.add(jlColor, rightLabelConstraint);

		colorB = new JColorButton();

		// The button is square, with a side equal to the color label's preferred height.
		int colorButtonSize = (int) jlColor.getPreferredSize().getHeight();
		Dimension colorButtonDim = new Dimension(colorButtonSize, colorButtonSize);
		colorB.setPreferredSize(colorButtonDim);
		colorB.setMinimumSize(colorButtonDim);
		colorB.setMaximumSize(colorButtonDim);

		colorB.setContentAreaFilled(true);
		// Picking a color on the button updates the local property, which the two-way binding then
		// forwards to the case.
		colorB.addPropertyChangeListener("color", event ->
				color.setValue((Color) event.getNewValue()));

		// Cloned so the changed insets and weights stay local to the button;
		// GridBagConstraints.clone also copies the insets object.
		GridBagConstraints colorConstraints = (GridBagConstraints) rightLabelConstraint.clone();
		colorConstraints.gridx = 2;
		colorConstraints.weighty = 0;
		colorConstraints.weightx = 0;
		colorConstraints.insets.left = 4;
		colorConstraints.insets.top = 0;
		colorConstraints.insets.bottom = 0;
		this.add(colorB, colorConstraints);

		tfCaseName.setName("tfCaseName");

		rightLabelConstraint.gridx = 0;
		rightLabelConstraint.gridy++;
		rightLabelConstraint.weightx = 1;
		// Spans all three columns of the first row, like the comment area below.
		rightLabelConstraint.gridwidth = 3;
		this.add(tfCaseName, rightLabelConstraint);

		JLabel commentLabel = new JLabel(Translator.translate("comment"));
		commentLabel.setVerticalAlignment(JLabel.TOP);

		rightLabelConstraint.gridx = 0;
		rightLabelConstraint.gridy++;
		rightLabelConstraint.weightx = 0;
		rightLabelConstraint.gridwidth = 1;
		this.add(commentLabel, rightLabelConstraint);

		JScrollPane commentPane = new JScrollPane(taComment);
		Dimension dim = taComment.getMinimumSize();
		dim.height += 2;
		commentPane.setMaximumSize(dim);

		rightLabelConstraint.gridx = 0;
		rightLabelConstraint.gridy++;
		rightLabelConstraint.weightx = 1;
		rightLabelConstraint.gridwidth = 3;
		this.add(commentPane, rightLabelConstraint);

		rightLabelConstraint.gridy++;
		rightLabelConstraint.gridx = 0;
		// The glue has weighty 1 and fill BOTH, so it takes all extra vertical space and keeps the
		// rows above at the top.
		rightLabelConstraint.weighty = 1;
		rightLabelConstraint.gridwidth = 3;
		rightLabelConstraint.fill = GridBagConstraints.BOTH;
		this.add(Box.createGlue(), rightLabelConstraint);
	}

	public CaseDialog(DefaultCaseType<?, ?, ?, ?, ?, ?> t) {
		this();
		// Shows the case's current color on the button before the bindings are created.
		setColor(t.getColor());
		createBinding(t);
	}

	public void setColor(Color c){
		color.setValue(c);
		colorB.setBackground(c);
	}

	private void createBinding(DefaultCaseType<?, ?, ?, ?, ?, ?> t) {
		BindingUtil.bind(tfCaseName, (Property) t.nameProperty());
		BindingUtil.bind(taComment, (Property) t.commentProperty());
		// Drops any one-way binding on the local property before binding it both ways to the
		// case's color, which JavaFX then copies into it.
		color.unbind();
		color.bindBidirectional(t.colorProperty());
	}

}

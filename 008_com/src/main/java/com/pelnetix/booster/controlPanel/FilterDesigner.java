/*
 * Builds a modal dialog that shows a one-sided spectrum plot above a grid of filter parameter
 * fields and action buttons. The constructor assembles the whole component tree once. Most widgets
 * come from lazy getters that build a component on the first call and return that same instance
 * afterwards, so other code can fetch fields and buttons to read values and attach listeners. The
 * class itself never enables the disabled buttons or fills the bandwidth combo; apart from the
 * message text set through setMessage, later changes go through the getters.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.pelnetix.booster.dsp.SpectrumPlot;

public class FilterDesigner extends JDialog
{
	private static final long serialVersionUID = 1L;
	/**
	 * Widget fields start null and are filled either inline in the constructor or by the getters
	 * below.
	 */
	private JPanel contentPanel = null;
	private JPanel bottomPanel = null;
	private JPanel cardPanel = null;
	private JLabel messageLabel = null;
	private JPanel parametersPanel = null;
	private JPanel bandwidthPanel = null;
	private JRadioButton bandwidthRadio = null;
	private JTextField bandwidthField = null;
	private JLabel bandwidthUnitLabel;

	private JPanel ripplePanel = null;
	private JRadioButton rippleRadio = null;
	private JTextField rippleField = null;
	private JPanel offsetPanel = null;
	private JRadioButton offsetRadio = null;
	private JTextField offsetField = null;
	private JLabel offsetUnitLabel = null;
	private JPanel rejectionPanel = null;
	private JRadioButton rejectionRadio = null;
	private JTextField rejectionField = null;
	private JPanel plotRejectionPanel = null;
	private JLabel plotRejectionLabel = null;
	private JComboBox plotRejectionCombo = null;
	private JPanel delayPanel = null;
	private JRadioButton delayRadio = null;
	private JTextField delayField = null;
	private JLabel delayUnitLabel = null;
	private JPanel exportPanel = null;
	private JPanel buttonPanel = null;
	private JButton estimateButton = null;
	private JButton designButton = null;
	private JButton saveCloseButton = null;
	private SpectrumPlot graphPlot = null;
	private ButtonGroup radioGroup = null;
	private JButton exportButton = null;
	private JLabel delayLabel = null;
	private JLabel bandwidthLabel = null;
	private JLabel offsetLabel = null;
	private JLabel rippleLabel = null;
	private JLabel rejectionLabel = null;
	/**
	 * Editable combo used as the bandwidth entry; the hidden bandwidthField next to it carries the
	 * same component name.
	 */
	private JComboBox bandwidthCombo;

	/**
	 * Builds the content in nesting order: first the bottom panel, with the message label above
	 * the parameter grid, then the plot card in the centre. On a fresh instance every null check
	 * is true, so each branch runs exactly once here.
	 */
	public FilterDesigner()
	{
		super();

		// 700 by 500 pixels, most of whose width is taken by the two 349-pixel grid columns.
		setSize(700, 500);

		if(this.contentPanel == null)
		{
			this.contentPanel = new JPanel();
			this.contentPanel.setLayout(new BorderLayout());

			if(this.bottomPanel == null)
			{
				// The message label sits at the top of the bottom panel, between the plot and the
				// parameter grid. Starting with a single space gives the label a text height, so
				// the layout does not shift when the first message appears.
				this.messageLabel = new JLabel();
				this.messageLabel.setText(" ");

				this.bottomPanel = new JPanel();
				this.bottomPanel.setLayout(new BorderLayout());
				this.bottomPanel.add(this.messageLabel, BorderLayout.NORTH);

				if(this.parametersPanel == null)
				{
					this.parametersPanel = new JPanel();
					GridBagLayout gridBagLayout = new GridBagLayout();
					// Two 349-pixel columns. Rows 0 to 3 are at least 35 pixels tall, and row 4,
					// with the export and action buttons, sizes to its contents. The last entry of
					// each array is a zero-size filler with weight Double.MIN_VALUE, which takes
					// any spare space while the real cells, at weight 0, do not stretch.
					gridBagLayout.columnWidths = new int[] {349, 349, 0};
					gridBagLayout.rowHeights = new int[] {35, 35, 35, 35, 0, 0};
					gridBagLayout.columnWeights = new double[] {0.0, 0.0, Double.MIN_VALUE};
					gridBagLayout.rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
					this.parametersPanel.setLayout(gridBagLayout);
					GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
					// Row 0 spans both columns, so the bandwidth row can use the full width.
					gridBagConstraints1.gridwidth = 2;
					gridBagConstraints1.fill = GridBagConstraints.BOTH;
					// A 5-pixel bottom gap separates rows 0 to 3. Cells in column 0 also get a
					// 5-pixel right gap, and the row 4 cells drop the bottom gap.
					gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
					gridBagConstraints1.gridx = 0;
					gridBagConstraints1.gridy = 0;

					if(this.bandwidthPanel == null)
					{
						bandwidthLabel = new JLabel();
						bandwidthLabel.setText("Occupied Bandwidth:");
						FlowLayout flowLayout = new FlowLayout();
						flowLayout.setAlignment(FlowLayout.LEFT);
						this.bandwidthPanel = new JPanel();
						this.bandwidthPanel.setLayout(flowLayout);
						this.bandwidthPanel.add(getBandwidthRadio(), null);
						this.bandwidthPanel.add(bandwidthLabel, null);
						// The combo takes the bandwidth entry; the text field added after it is
						// hidden from the start, so the row shows label, combo and kHz unit.
						this.bandwidthPanel.add(getBandwidthCombo());

						if(this.bandwidthField == null)
						{
							this.bandwidthField = new JTextField();
							this.bandwidthField.setVisible(false);
							this.bandwidthField.setColumns(6);
							this.bandwidthField.setName("Occupied Bandwidth");
						}

						this.bandwidthPanel.add(this.bandwidthField, null);
						this.bandwidthPanel.add(getBandwidthUnitLabel(), null);
					}

					this.parametersPanel.add(this.bandwidthPanel, gridBagConstraints1);
					GridBagConstraints gridBagConstraints = new GridBagConstraints();
					gridBagConstraints.fill = GridBagConstraints.BOTH;
					gridBagConstraints.insets = new Insets(0, 0, 5, 5);
					gridBagConstraints.gridx = 0;
					gridBagConstraints.gridy = 1;

					if(this.offsetPanel == null)
					{
						offsetLabel = new JLabel();
						offsetLabel.setText("Adjacent Channel Offset:");
						offsetUnitLabel = new JLabel();
						offsetUnitLabel.setText("kHz");
						FlowLayout flowLayout2 = new FlowLayout();
						flowLayout2.setAlignment(FlowLayout.LEFT);
						this.offsetPanel = new JPanel();
						this.offsetPanel.setLayout(flowLayout2);
						this.offsetPanel.add(getOffsetRadio(), null);
						this.offsetPanel.add(offsetLabel, null);
						this.offsetPanel.add(getOffsetField(), null);
						this.offsetPanel.add(offsetUnitLabel, null);
					}

					// Row 1 pairs offset on the left with ripple on the right; row 2 pairs
					// rejection on the left with delay on the right.
					this.parametersPanel.add(this.offsetPanel, gridBagConstraints);
					GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
					gridBagConstraints5.fill = GridBagConstraints.BOTH;
					gridBagConstraints5.insets = new Insets(0, 0, 5, 0);
					gridBagConstraints5.gridx = 1;
					gridBagConstraints5.gridy = 1;

					if(this.ripplePanel == null)
					{
						rippleLabel = new JLabel();
						rippleLabel.setText("Passband ripple (dB):");
						// A JLabel is visible by default. The ripple and rejection rows carry no
						// separate unit label because their text already names dB.
						rippleLabel.setVisible(true);
						FlowLayout flowLayout11 = new FlowLayout();
						flowLayout11.setAlignment(FlowLayout.LEFT);
						this.ripplePanel = new JPanel();
						this.ripplePanel.setLayout(flowLayout11);
						this.ripplePanel.add(getRippleRadio(), null);
						this.ripplePanel.add(rippleLabel, null);
						this.ripplePanel.add(getRippleField(), null);
					}

					this.parametersPanel.add(this.ripplePanel, gridBagConstraints5);
					GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
					gridBagConstraints3.fill = GridBagConstraints.BOTH;
					gridBagConstraints3.insets = new Insets(0, 0, 5, 5);
					gridBagConstraints3.gridx = 0;
					gridBagConstraints3.gridy = 2;

					if(this.rejectionPanel == null)
					{
						rejectionLabel = new JLabel();
						rejectionLabel.setText("Adjacent Channel Rejection (dB):");
						rejectionLabel.setVisible(true);
						FlowLayout flowLayout13 = new FlowLayout();
						flowLayout13.setAlignment(FlowLayout.LEFT);
						this.rejectionPanel = new JPanel();
						this.rejectionPanel.setLayout(flowLayout13);
						this.rejectionPanel.add(getRejectionRadio(), null);
						this.rejectionPanel.add(rejectionLabel, null);
						this.rejectionPanel.add(getRejectionField(), null);
					}

					this.parametersPanel.add(this.rejectionPanel, gridBagConstraints3);
					GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
					gridBagConstraints7.fill = GridBagConstraints.BOTH;
					gridBagConstraints7.insets = new Insets(0, 0, 5, 0);
					gridBagConstraints7.gridx = 1;
					gridBagConstraints7.gridy = 2;

					if(this.delayPanel == null)
					{
						delayLabel = new JLabel();
						delayLabel.setText("Delay:");
						delayUnitLabel = new JLabel();
						delayUnitLabel.setText("us");
						FlowLayout flowLayout15 = new FlowLayout();
						flowLayout15.setAlignment(FlowLayout.LEFT);
						this.delayPanel = new JPanel();
						this.delayPanel.setLayout(flowLayout15);
						this.delayPanel.add(getDelayRadio(), null);
						this.delayPanel.add(delayLabel, null);
						this.delayPanel.add(getDelayField(), null);
						this.delayPanel.add(delayUnitLabel, null);
					}

					this.parametersPanel.add(this.delayPanel, gridBagConstraints7);
					GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
					gridBagConstraints6.fill = GridBagConstraints.BOTH;
					gridBagConstraints6.insets = new Insets(0, 0, 5, 5);
					gridBagConstraints6.gridx = 0;
					gridBagConstraints6.gridy = 3;

					// Row 3 holds only the plot rejection choice, with no radio button, and leaves
					// column 1 empty.
					if(this.plotRejectionPanel == null)
					{
						this.plotRejectionLabel = new JLabel();
						this.plotRejectionLabel.setText("Maximum plot rejection (dB):");
						FlowLayout flowLayout17 = new FlowLayout();
						flowLayout17.setAlignment(FlowLayout.LEFT);
						this.plotRejectionPanel = new JPanel();
						this.plotRejectionPanel.setLayout(flowLayout17);
						this.plotRejectionPanel.add(plotRejectionLabel, null);
						this.plotRejectionPanel.add(getPlotRejectionCombo(), null);
					}

					this.parametersPanel.add(this.plotRejectionPanel, gridBagConstraints6);
					GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
					gridBagConstraints8.fill = GridBagConstraints.BOTH;
					gridBagConstraints8.insets = new Insets(0, 0, 0, 5);
					gridBagConstraints8.gridx = 0;
					gridBagConstraints8.gridy = 4;

					// Export sits alone in the left cell of row 4, and Estimate, Design and Save
					// and Close share the right cell.
					if(this.exportPanel == null)
					{
						FlowLayout flowLayout19 = new FlowLayout();
						flowLayout19.setAlignment(FlowLayout.LEFT);
						this.exportPanel = new JPanel();
						this.exportPanel.setLayout(flowLayout19);
						this.exportPanel.add(getExportButton(), null);
					}

					this.parametersPanel.add(this.exportPanel, gridBagConstraints8);
					GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
					gridBagConstraints9.fill = GridBagConstraints.BOTH;
					gridBagConstraints9.gridx = 1;
					gridBagConstraints9.gridy = 4;

					if(this.buttonPanel == null)
					{
						FlowLayout flowLayout20 = new FlowLayout();
						flowLayout20.setAlignment(FlowLayout.LEFT);
						this.buttonPanel = new JPanel();
						this.buttonPanel.setLayout(flowLayout20);
						this.buttonPanel.add(getEstimateButton(), null);
						this.buttonPanel.add(getDesignButton(), null);
						this.buttonPanel.add(getSaveCloseButton(), null);
					}

					this.parametersPanel.add(this.buttonPanel, gridBagConstraints9);
					// The radio fields are read directly, so this has to come after the panel
					// getters above have created each button. Grouping makes the five mutually
					// exclusive. All five are hidden, and only the delay radio is enabled, so
					// delay stays the selected parameter unless code changes it through the
					// getters.
					getRadioGroup().add(this.bandwidthRadio);
					getRadioGroup().add(this.rippleRadio);
					getRadioGroup().add(this.offsetRadio);
					getRadioGroup().add(this.rejectionRadio);
					getRadioGroup().add(this.delayRadio);
					this.getDelayRadio().setSelected(true);
				}

				// The grid goes to the south of the bottom panel, below the message label.
				this.bottomPanel.add(this.parametersPanel, BorderLayout.SOUTH);
			}

			this.contentPanel.add(this.bottomPanel, BorderLayout.SOUTH);

			if(this.cardPanel == null)
			{
				this.cardPanel = new JPanel();
				// A CardLayout panel with a single card; the plot's component name "graphPlot" is
				// its card key, the string CardLayout.show would need to bring it forward.
				this.cardPanel.setLayout(new CardLayout());
				this.cardPanel.add(this.getGraphPlot(), this.getGraphPlot().getName());
			}

			this.contentPanel.add(this.cardPanel, BorderLayout.CENTER);
		}

		// The content pane is replaced only after the whole tree is built.
		this.setContentPane(this.contentPanel);

		this.setTitle("Filter Designer");
		// APPLICATION_MODAL blocks input to the application's other windows while the dialog is
		// visible, and setVisible(true) does not return until it closes.
		this.setModalityType(ModalityType.APPLICATION_MODAL);
	}

	/**
	 * Replaces the message label text; the label exists from construction on, so this works at any
	 * time after the constructor.
	 */
	public void setMessage(String inMessage)
	{
		this.messageLabel.setText(inMessage);
	}

	/**
	 * The getters below share one pattern: create and configure on the first call, return the same
	 * instance later. This radio is empty, disabled and hidden.
	 */
	public JRadioButton getBandwidthRadio()
	{
		if(this.bandwidthRadio == null)
		{
			this.bandwidthRadio = new JRadioButton();
			this.bandwidthRadio.setText("");
			this.bandwidthRadio.setEnabled(false);
			this.bandwidthRadio.setVisible(false);
		}

		return this.bandwidthRadio;
	}

	/**
	 * Unit label for the bandwidth value, in kHz like the adjacent channel offset.
	 */
	public JLabel getBandwidthUnitLabel()
	{
		if(bandwidthUnitLabel == null)
		{
			bandwidthUnitLabel = new JLabel();
			bandwidthUnitLabel.setText("kHz");
		}

		return bandwidthUnitLabel;
	}

	public JRadioButton getRippleRadio()
	{
		if(this.rippleRadio == null)
		{
			this.rippleRadio = new JRadioButton();
			this.rippleRadio.setText("");
			this.rippleRadio.setEnabled(false);
			this.rippleRadio.setVisible(false);
		}

		return this.rippleRadio;
	}

	/**
	 * Four columns is only a width hint; nothing here limits or checks the text typed.
	 */
	public JTextField getRippleField()
	{
		if(this.rippleField == null)
		{
			this.rippleField = new JTextField();
			this.rippleField.setColumns(4);
			this.rippleField.setName("Passband Ripple");
		}

		return this.rippleField;
	}

	public JRadioButton getOffsetRadio()
	{
		if(this.offsetRadio == null)
		{
			this.offsetRadio = new JRadioButton();
			this.offsetRadio.setText("");
			this.offsetRadio.setEnabled(false);
			this.offsetRadio.setVisible(false);
		}

		return this.offsetRadio;
	}

	/**
	 * Six columns wide, with the kHz unit supplied by the offset row's label.
	 */
	public JTextField getOffsetField()
	{
		if(this.offsetField == null)
		{
			this.offsetField = new JTextField();
			this.offsetField.setColumns(6);
			this.offsetField.setName("Adjacent Channel Offset");
		}

		return this.offsetField;
	}

	public JRadioButton getRejectionRadio()
	{
		if(this.rejectionRadio == null)
		{
			this.rejectionRadio = new JRadioButton();
			this.rejectionRadio.setText("");
			this.rejectionRadio.setEnabled(false);
			this.rejectionRadio.setVisible(false);
		}

		return this.rejectionRadio;
	}

	public JTextField getRejectionField()
	{
		if(this.rejectionField == null)
		{
			this.rejectionField = new JTextField();
			this.rejectionField.setColumns(4);
			this.rejectionField.setName("Adjacent Channel Rejection");
		}

		return this.rejectionField;
	}

	/**
	 * Three fixed strings; index 2 makes "-100" the default. Since the items are strings,
	 * getSelectedItem returns a String that a reader must parse.
	 */
	public JComboBox getPlotRejectionCombo()
	{
		if(this.plotRejectionCombo == null)
		{
			this.plotRejectionCombo = new JComboBox();
			this.plotRejectionCombo.addItem("-10");
			this.plotRejectionCombo.addItem("-50");
			this.plotRejectionCombo.addItem("-100");
			this.plotRejectionCombo.setSelectedIndex(2);
			this.plotRejectionCombo.setName("Maximum Plot Rejection");
		}

		return this.plotRejectionCombo;
	}

	/**
	 * Unlike the other four radios, this one stays enabled and starts selected; the constructor
	 * selects it again once the group is built, which keeps it the group's selection.
	 */
	public JRadioButton getDelayRadio()
	{
		if(this.delayRadio == null)
		{
			this.delayRadio = new JRadioButton();
			this.delayRadio.setText("");
			this.delayRadio.setSelected(true);
			this.delayRadio.setVisible(false);
		}

		return this.delayRadio;
	}

	public JTextField getDelayField()
	{
		if(this.delayField == null)
		{
			this.delayField = new JTextField();
			this.delayField.setText("000.0");
			// Read-only and starting at "000.0", in the microseconds shown by the delay row's unit
			// label; only a setText call can change it.
			this.delayField.setEditable(false);
			this.delayField.setColumns(4);
			this.delayField.setName("Delay");
		}

		return this.delayField;
	}

	/**
	 * The only action button enabled from the start; Design, Save and Close, and Export all begin
	 * disabled.
	 */
	public JButton getEstimateButton()
	{
		if(this.estimateButton == null)
		{
			this.estimateButton = new JButton();
			this.estimateButton.setText("Estimate");
			this.estimateButton.setName("Estimate");
		}

		return this.estimateButton;
	}

	public JButton getDesignButton()
	{
		if(this.designButton == null)
		{
			this.designButton = new JButton();
			this.designButton.setText("Design");
			this.designButton.setName("Design");
			this.designButton.setEnabled(false);
		}

		return this.designButton;
	}

	public JButton getSaveCloseButton()
	{
		if(this.saveCloseButton == null)
		{
			this.saveCloseButton = new JButton();
			this.saveCloseButton.setText("Save and Close");
			this.saveCloseButton.setName("Save and Close");
			this.saveCloseButton.setEnabled(false);
		}

		return this.saveCloseButton;
	}

	/**
	 * Uses a smaller 10-point plain Dialog font than the other buttons.
	 */
	public JButton getExportButton()
	{
		if(this.exportButton == null)
		{
			this.exportButton = new JButton();
			this.exportButton.setText("Export ...");
			this.exportButton.setFont(new Font("Dialog", Font.PLAIN, 10));
			this.exportButton.setEnabled(false);
			this.exportButton.setName("Export");
			this.exportButton.setHorizontalAlignment(SwingConstants.CENTER);
		}

		return this.exportButton;
	}

	/**
	 * The plot is configured once, on creation: one-sided, drawn as a polyline, with rejection
	 * shown and a fine grid. Its name doubles as the card key in the constructor.
	 */
	public SpectrumPlot getGraphPlot()
	{
		if(this.graphPlot == null)
		{
			this.graphPlot = new SpectrumPlot();
			this.graphPlot.setName("graphPlot");
			this.graphPlot.setOneSided();
			this.graphPlot.enablePolyline();
			this.graphPlot.enableRejection();
			this.graphPlot.useFineGrid();
		}

		return this.graphPlot;
	}

	/**
	 * Private and lazy like the component getters; the constructor is its only caller.
	 */
	private ButtonGroup getRadioGroup()
	{
		if(this.radioGroup == null)
		{
			this.radioGroup = new ButtonGroup();
		}

		return this.radioGroup;
	}

	/**
	 * Editable, so the user can type a value that is not among the items; it starts with no items
	 * at all.
	 */
	public JComboBox getBandwidthCombo()
	{
		if(this.bandwidthCombo == null)
		{
			this.bandwidthCombo = new JComboBox();
			this.bandwidthCombo.setEditable(true);
			this.bandwidthCombo.setName("Occupied Bandwidth");
		}

		return this.bandwidthCombo;
	}
}

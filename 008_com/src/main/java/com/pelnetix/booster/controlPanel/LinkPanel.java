/*
 * Lays out a "Link" label above a combo box in a one-column GridBagLayout. getComboBox creates the
 * box once, so LinkController binds the same instance that is shown.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This panel is for LINK combo box.
 */
public final class LinkPanel extends JPanel
{
	private static final long serialVersionUID = 1L;
	private JLabel linkLabel = null;
	private JComboBox comboBox = null;

	/**
	 * This is the default constructor
	 */
	public LinkPanel( )
	{
		super( );
		initialize( );
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize( )
	{
		// The combo box sits in row 1, fills its cell and takes all extra width (weightx 1).
		// weighty stays at its default 0, so it gets no extra height.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints( );
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.weightx = 1.0D;
        // 8 px gap on the top, left and right, and none below.
        gridBagConstraints1.insets = new Insets( 8, 8, 0, 8 );
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.gridx = 0;
        // The label sits in row 0 and fills horizontally with weightx 0.
        GridBagConstraints gridBagConstraints = new GridBagConstraints( );
        gridBagConstraints.gridx = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets( 8, 8, 0, 8 );
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridy = 0;
        linkLabel = new JLabel( );
        linkLabel.setText( "Link" );
        this.setSize( 152, 82 );
        // ContentPanel.getLinkPanel casts this layout to GridBagLayout and sets its column width
        // to 162, so the layout type must stay GridBagLayout.
        this.setLayout( new GridBagLayout( ) );
        this.setPreferredSize( new Dimension( 138, 371 ) );
        this.add( linkLabel, gridBagConstraints );
        this.add( getComboBox( ), gridBagConstraints1 );
	}

	/**
	 * This method initializes comboBox	
	 * 
	 * @return javax.swing.JComboBox	
	 */
    public final JComboBox getComboBox( )
    {
        // initialize calls this first, so later callers get the instance already added to the
        // panel.
        if ( comboBox == null )
        {
            comboBox = new JComboBox( );
        }
        return comboBox;
    }

}

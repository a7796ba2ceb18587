/*
 * Top-level panel of the applet, in a BorderLayout: a header row with title and version, a tabbed
 * pane in the centre and a status bar at the bottom. Every child panel is created lazily by a
 * getter and cached. The constructor's call to getTabs builds all four tab panels at once, so each
 * one already has the tabbed pane as its parent when ControlPanel.init later fetches it for a
 * presenter. The minimum and maximum sizes share a width of 704 pixels and allow heights from 500
 * to 800.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import com.pelnetix.booster.controlPanel.spectrum.SpectrumPanel;

/**
 * Main panel with header, tabs and status bar.
 */
public final class MainPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Main panel tabbed content.
     */
    private JTabbedPane tabs = null;

    /**
     * Filter chain panel.
     */
    private ContentPanel filtersPanel = null;

    /**
     * EMC board filter panels.
     */
    private MainPanel2 detailPanel = null;

    /**
     * Linking panel.
     */
    private FilterControlsPanel linkPanel = null;

    /**
     * System panel.
     */
    private BoosterPanel systemPanel = null;

    /**
     * Status bar.
     */
    private StatusBar footer = null;

    private SpectrumPanel statusPanel = null;

	private JPanel headerPanel;
	private JLabel titleLabel;
	private JLabel versionLabel;

    /**
     * Constructor.
     */
    public MainPanel() {
        super();

        this.setLayout(new BorderLayout());
        this.setMinimumSize(new Dimension(704, 500));
        this.setMaximumSize(new Dimension(704, 800));

        if (headerPanel == null) {
			headerPanel = new JPanel();
			// Two columns in a single row, title then version; the column widths act as minimum
			// widths for the layout.
			GridBagLayout gbl_headerPanel = new GridBagLayout();
			gbl_headerPanel.columnWidths = new int[]{47, 154, 0};
			gbl_headerPanel.rowHeights = new int[]{21, 0};
			gbl_headerPanel.columnWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
			gbl_headerPanel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
			headerPanel.setLayout(gbl_headerPanel);
			GridBagConstraints gbc_lblBird = new GridBagConstraints();
			gbc_lblBird.anchor = GridBagConstraints.NORTHWEST;
			gbc_lblBird.insets = new Insets(0, 0, 0, 5);
			gbc_lblBird.gridx = 0;
			gbc_lblBird.gridy = 0;
			headerPanel.add(getTitleLabel(), gbc_lblBird);
			GridBagConstraints gbc_lblVer = new GridBagConstraints();
			// Only the version column has horizontal weight, so it takes the extra width, and the
			// EAST anchor keeps the version text against the right edge.
			gbc_lblVer.weightx = 1.0D;
			gbc_lblVer.anchor = GridBagConstraints.EAST;
			gbc_lblVer.gridx = 1;
			gbc_lblVer.gridy = 0;
			headerPanel.add(getVersionLabel(), gbc_lblVer);
		}
		// "North" is the string value of BorderLayout.NORTH.
		add(headerPanel, "North");
        this.add(this.getTabs(), BorderLayout.CENTER);
        this.add(this.getFooter(), BorderLayout.SOUTH);
    }

	private JLabel getTitleLabel() {
		if (titleLabel == null) {
			titleLabel = new JLabel("Bird");
			titleLabel.setFont(new Font("Arial Black", Font.PLAIN, 14));
		}
		return titleLabel;
	}

	private JLabel getVersionLabel() {
		if (versionLabel == null) {
			// Falls back to a fixed message when the package or its implementation version is
			// unavailable, for instance when no manifest supplies it.
			String version = null;
			Package p = Package.getPackage("com.pelnetix.booster.controlPanel");
			if (p != null) {
				if (p.getImplementationVersion() != null) {
					version = p.getImplementationVersion();
				} else {
					version = "No Version String";
				}
			} else {
				version = "Could not get package";
			}

			versionLabel = new JLabel(version);
			versionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
			versionLabel.setAlignmentX(0.5F);
			versionLabel.setFont(new Font("Arial Black", Font.PLAIN, 14));
		}
		return versionLabel;
	}

	/**
     * Tabbed display content.
     */
    public final JTabbedPane getTabs() {

        if (this.tabs == null) {

            this.tabs = new JTabbedPane();
            this.tabs.setName("TabbedPane");
            // The order of these calls fixes the tab indices: Filters 0, Filter Detail 1, Link 2,
            // System 3.
            this.tabs.addTab("Filters", null, this.getFiltersPanel(), null);
            this.tabs.addTab("Filter Detail", null, this.getDetailPanel(), null);
            this.tabs.addTab("Link", null, this.getLinkPanel(), null);
            this.tabs.addTab("System", null, this.getSystemPanel(), null);
        }

        return this.tabs;
    }

    @SuppressWarnings("unused")
	final SpectrumPanel getStatusPanel() {

        // Sized like the detail panel, from 640 by 366 up to 1280 by 1024.
        if (this.statusPanel == null) {
            this.statusPanel = new SpectrumPanel();
            this.statusPanel.setMaximumSize(new Dimension(1280, 1024));
            this.statusPanel.setMinimumSize(new Dimension(640, 366));
        }

        return this.statusPanel;
    }

    /**
     * Detailed control of EMC board RF filter and input/output monitoring.
     */
    final MainPanel2 getDetailPanel() {

        if (this.detailPanel == null) {
            this.detailPanel = new MainPanel2();
            this.detailPanel.setMaximumSize(new Dimension(1280, 1024));
            this.detailPanel.setMinimumSize(new Dimension(640, 366));
        }

        return this.detailPanel;
    }

    /**
     * ControlPanel fetches this panel's log handler in its constructor and later binds a presenter
     * to the same instance in init.
     */
    final BoosterPanel getSystemPanel() {

        if (this.systemPanel == null) {
            this.systemPanel = new BoosterPanel();
        }

        return this.systemPanel;
    }

    final StatusBar getFooter() {

        if (this.footer == null) {
            this.footer = new StatusBar();
        }

        return this.footer;
    }

    /**
     * Package-private getters like this one let ControlPanel, in the same package, hand each tab
     * panel to its presenter.
     */
    final FilterControlsPanel getLinkPanel() {

        if (this.linkPanel == null) {
            this.linkPanel = new FilterControlsPanel();
        }

        return this.linkPanel;
    }

    final ContentPanel getFiltersPanel() {

        if (this.filtersPanel == null) {
            this.filtersPanel = new ContentPanel();
        }

        return this.filtersPanel;
    }
}

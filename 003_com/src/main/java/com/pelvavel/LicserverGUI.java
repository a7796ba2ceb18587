/*
 * Builds the main license server panel: a top banner, a tabbed pane of five tabs and a bottom
 * banner. Before the constructor body runs, an instance initializer picks the Windows look and
 * feel when it is installed and pushes an event queue that records user activity. The constructor
 * then starts the shared UpdateScheduler with a 60 second period and makes the dashboard the
 * active tab. Whichever tab is shown becomes the only tab this panel keeps registered with the
 * scheduler, so only it gets the periodic refreshes, and it is also refreshed at once on each
 * switch.
 */
package com.pelvavel;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;

import javax.swing.JTabbedPane;

/**
 * Main panel of the license server GUI
 */
public class LicserverGUI extends javax.swing.JPanel {

	/** Field jBottomBanner1 */
	private JBottomBanner jBottomBanner1;

	/** Field jConfigurationPanelTab */
	private JConfigurationPanel jConfigurationPanelTab;

	/** Field jDashboardTab */
	private JDashboard jDashboardTab;

	/** Field jHostidsTab */
	private JHostids jHostidsTab;

	/** Field jLicStatTab */
	private JLicStat jLicStatTab;

	/** Field jLogViewerTab */
	private JLogViewer jLogViewerTab;

	/** Field jTabbedPane */
	private JTabbedPane jTabbedPane;

	/** Field jTopBaner1 */
	private JTopBanner jTopBaner1;

	/** Field activeTab */
	LicserverGUITab activeTab;
	{
		// Set Look & Feel
		try {
			// Takes the first installed look and feel named Windows; if none matches, the current
			// one is left as it is, and any failure to set it is only logged at INFO level.
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
				if ("Windows".equals(info.getName())) { // Metal : Nimbus : CDE/Motif : GTK+ : Windows
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (Exception ex) {
			java.util.logging.Logger.getLogger(LicserverGUI.class.getName()).log(java.util.logging.Level.INFO, null, ex);
		}
		// Track swing events
		trackSystemEvents();
	}


	/**
	 * Creates the main panel and starts the update scheduler
	 */
	public LicserverGUI() {
		initComponents();
		// The scheduler is started before switchTab, so the dashboard registers with a running
		// timer; each call to run replaces any earlier timer.
		UpdateScheduler.getInstance().run(60);
		switchTab(jDashboardTab);
	}

	/**
	 * Method returns if the system is running with jdk7+
	 * @return true if java jdk7 is running
	 */
	private static boolean isJava7() {
		// Parses the specification version as a float, so 1.6 gives false while 1.7, 1.8 or 11
		// give true.
		return Float.parseFloat(System.getProperty("java.specification.version")) > 1.6;
	}

	private void setQueue() {
		EventQueue eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		// Pushing puts LicserverGUIEventQueue in front of the system queue, so every later AWT
		// event passes through its dispatchEvent.
		eventQueue.push(new LicserverGUIEventQueue());
	}

	/**
	 * Method trackSystemEvents installs an event queue that tracks user activity
	 */
	private void trackSystemEvents() {
		// For java 1.6 and older
		if (!isJava7())
			setQueue();
		// On 1.7 and later the queue is pushed from the event dispatch thread while the caller
		// waits. On older versions it was already pushed directly above, and the runnable then
		// does nothing.
		try {
			// For java 1.7 we need to change the queue in AWT thread
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					if (isJava7())
						setQueue();
				}
			});
		} catch (Exception ex) {
			java.util.logging.Logger.getLogger(JSONRequest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
		jTabbedPane = new javax.swing.JTabbedPane();
		jDashboardTab = new JDashboard();
		jHostidsTab = new JHostids();
		jLicStatTab = new JLicStat();
		jLogViewerTab = new JLogViewer();
		jConfigurationPanelTab = new JConfigurationPanel();
		jBottomBanner1 = new com.pelvavel.JBottomBanner();
		jTopBaner1 = new com.pelvavel.JTopBanner("lm-x.png", "logo.png", "gradient.png");

		// Each tab gets a listener because JTabbedPane shows the selected tab's component, and
		// componentShown then makes that tab the active one.
		jDashboardTab.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(ComponentEvent evt) {
				switchTab(evt);
			}
		});
		jTabbedPane.addTab(ApplicationResourcesBundle.getText("tab.gui.pane.title.dashboard"), jDashboardTab);

		jHostidsTab.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(ComponentEvent evt) {
				switchTab(evt);
			}
		});
		jTabbedPane.addTab(ApplicationResourcesBundle.getText("tab.gui.pane.title.hostids"), jHostidsTab);

		jLicStatTab.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(ComponentEvent evt) {
				switchTab(evt);
			}
		});
		jTabbedPane.addTab(ApplicationResourcesBundle.getText("tab.gui.pane.title.licenseUsage"), jLicStatTab);

		jLogViewerTab.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(ComponentEvent evt) {
				switchTab(evt);
			}
		});
		jTabbedPane.addTab(ApplicationResourcesBundle.getText("tab.gui.pane.title.logFile"), jLogViewerTab);

		jConfigurationPanelTab.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(ComponentEvent evt) {
				switchTab(evt);
			}
		});
		jTabbedPane.addTab(ApplicationResourcesBundle.getText("tab.gui.pane.title.configuration"), jConfigurationPanelTab);

		// The top banner is fixed at 55 pixels high in its own layout; the main layout stacks the
		// banner, the growing tab pane and a 20 pixel bottom banner from top to bottom.
		jTopBaner1.setPreferredSize(new java.awt.Dimension(0, 55));

		javax.swing.GroupLayout jTopBaner1Layout = new javax.swing.GroupLayout(jTopBaner1);
		jTopBaner1.setLayout(jTopBaner1Layout);
		jTopBaner1Layout.setHorizontalGroup(jTopBaner1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 0,
				Short.MAX_VALUE));
		jTopBaner1Layout.setVerticalGroup(jTopBaner1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 55,
				Short.MAX_VALUE));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jTabbedPane,
				javax.swing.GroupLayout.PREFERRED_SIZE, 1064, Short.MAX_VALUE).addComponent(jBottomBanner1,
						javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE).addComponent(jTopBaner1, javax.swing.GroupLayout.DEFAULT_SIZE, 1064, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addComponent(jTopBaner1, javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jBottomBanner1,
						javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)));
	}


	private void switchTab(LicserverGUITab tab) {
		// The previous tab is removed first, so only one tab observes the scheduler; on the first
		// call from the constructor activeTab is still null.
		UpdateScheduler.getInstance().deleteObserver(activeTab);
		// refresh scheduler
		activeTab = tab;
		UpdateScheduler.getInstance().addObserver(activeTab);
		// refresh tab
		activeTab.Refresh();
	}

	private void switchTab(ComponentEvent evt) {

		// Components that are not LicserverGUITab instances are ignored.
		if (evt.getComponent() instanceof LicserverGUITab) {
			switchTab((LicserverGUITab) evt.getComponent());
		}
	}

}

/*
 * Applet entry point that builds the UI, the device model and the controller, then connects to a
 * device. The constructor creates the main panel and sends root-logger output to the system tab's
 * log handler. init installs that panel, powers up the board model, and attaches an observer and
 * four presenters to the controller. start then picks a host and connects.
 */
package com.pelnetix.booster.controlPanel;

import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.pelnetix.booster.device.ControlBoard;

public class ControlPanel extends JApplet {

    /**
     * Serial id.
     */
    private static final long serialVersionUID = -9172768777518158123L;

    /**
     * UI.
     */
    private MainPanel mainPanel = null;

    /**
     * Model.
     */
    private ControlBoard model = null;

    /**
     * Command line arugments.
     */
    private static String[] args;

    private static Logger log = Logger.getLogger(ControlPanel.class.getName());

    private BoosterController controller;

    /**
     * Constructor.
     */
    public ControlPanel() {
        super();

        try {
            final Logger rootLogger = Logger.getLogger("");
            // Adding the handler to the root logger makes records from every logger that forwards
            // to the root, this class's included, appear in the system panel.
            rootLogger.addHandler(this.getMainPanel().getSystemPanel().getLogHandler());

        } catch (final Exception ex) {
            // If registration fails, the failure is still written directly to the same handler so
            // it shows in the panel.
            this.getMainPanel().getSystemPanel().getLogHandler().publish(new LogRecord(Level.WARNING, ex.toString()));
        }
    }

    /**
     * This method initializes this.
     */
    @Override
    public void init() {

        this.ensureContentPane();

        this.model = new ControlBoard();

        this.model.enable();
        this.model.powerOn();

        this.model.setReady();

        this.controller = new BoosterController(this.model, this);

        // Presenters are created only after the main panel exists, because each takes a tab panel
        // from it; the link binder also needs its panel to be inside the tabbed pane already.
        new ModelObserver(this.controller, this.getMainPanel());

        new ControllerHub(this.controller, this.getMainPanel().getFiltersPanel());
        new PanelController(this.controller, this.getMainPanel().getDetailPanel());
        new ControlBinder(this.controller, this.getMainPanel().getLinkPanel());
        new BoosterPanelBinder(this.controller, this.getMainPanel().getSystemPanel());
    }

    @Override
    public void start() {

        super.start();

        final String host = this.resolveHost();

        try {
            // Configuration is read only after a successful connect. A failure in either step is
            // logged with its stack trace and not rethrown, so the applet keeps running
            // unconnected.
            this.model.connect(host);

            if (this.model.isConnected()) {
                this.controller.readConfiguration();
            }
        } catch (final Exception ex) {
            log.severe(ex.getMessage());
            log.severe(StackTraces.format(ex));
        }
    }

    public static String getVersion() {

        // Both strings come from the package's manifest attributes and are joined as
        // "specification (implementation)".
        final Package p = Package.getPackage("com.pelnetix.booster.controlPanel");

        return p.getSpecificationVersion() + " (" + p.getImplementationVersion() + ")";
    }

    public static Logger getLogger() {
        return log;
    }

    public static void setArgs(final String[] stuff) {
        args = stuff;
    }

    private void ensureContentPane() {

        // Off the event dispatch thread, the method calls itself again on that thread and blocks
        // until it ends; the nested call then takes the direct path below.
        if (!SwingUtilities.isEventDispatchThread()) {

            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public final void run() {
                        ControlPanel.this.ensureContentPane();
                    }
                });
            } catch (InterruptedException | InvocationTargetException ex) {
                log.severe(ex.getMessage());
                log.severe(StackTraces.format(ex));
            }

            return;
        }

        this.setContentPane(this.getMainPanel());
    }

    /**
     * Resolves the host to connect to.
     *
     * @return host name or address
     */
    private String resolveHost() {

        // Initialize host name.

        String host = "";

        // Property by first.

        try {
            // Each fallback is reached only when the previous source throws NullPointerException;
            // a host returned normally, even an empty one, is used as it is.
            host = this.getCodeBase().getHost();

            log.info("Applet host from getHost() is " + host);

        } catch (final NullPointerException ex) {

            // Element parameter second.

            try {
                host = this.getParameter("host");

                log.info("Applet host from tag parameter is " + host);

            } catch (final NullPointerException ex2) {

                // Command line arg third.

                if (ControlPanel.args.length > 0) {

                    host = ControlPanel.args[0];

                    boolean bad = true;

                    try {

                        // getByName accepts names and literal addresses. An unresolvable value
                        // raises UnknownHostException, which falls through to the dialog with the
                        // argument as its default text.
                        bad = InetAddress.getByName(host) == null;

                        if (bad) {
                            throw new UnknownHostException("Could not get address from: " + host);
                        }

                        log.info("Host from command line argument is " + host);

                        return host;

                    } catch (final UnknownHostException ex3) {
                        log.info("Command line argument, '" + host + "', is not valid IP address.");
                    }
                }

                // User dialog.

                host = JOptionPane.showInputDialog("Connect to:", host);

                log.info("Host from user dialog is " + host);
            }
        }

        return host;
    }

    /**
     * Main panel.
     */
    public final MainPanel getMainPanel() {

        // Created once and cached, so the constructor, init and every presenter work on the same
        // panel instance.
        if (this.mainPanel == null) {
            this.mainPanel = new MainPanel();
        }

        return this.mainPanel;
    }
}

/*
 * Loads a JavaHelp help set into static state and connects Swing and AWT components to it.
 * setHelpSet must run first, because it builds the HelpSet and its HelpBroker and sets HelpActive.
 * Every other method returns without effect while HelpActive is false. Help IDs reach components,
 * menu items and buttons through the shared broker hb. enableHelpMenu also moves the help window
 * to whichever screen after index 0 overlaps the root frame most, then shows it.
 */
package de.syvalio.post.util.help;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class to handle Java help functions.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class JavaHelp {

  private static final Logger logger = LoggerFactory.getLogger(JavaHelp.class);
  // Set only by a successful setHelpSet, and passed to every broker call so that IDs resolve
  // against this help set.
  private static HelpSet hs;
  // Public and mutable, so other code can use the broker directly.
  public static HelpBroker hb;
  // Becomes true only after hs and hb both exist, and nothing here resets it to false.
  public static boolean HelpActive = false;

  public static void setHelpSet(final URL url, final String hsName) {
    // A non-null url is used as given, and hsName is then ignored.
    URL hsURL = url;
    try {    // if no url is passed to method we will use default onscreen help
      if (hsURL == null) {    // try to load the default help set
        // The class's own loader is tried first because help resources packaged with this class
        // resolve through it. getClassLoader can return null, hence the check.
        final ClassLoader cl = JavaHelp.class.getClassLoader();
        if (cl != null) {
          hsURL = HelpSet.findHelpSet(cl, hsName);
        }
        if (hsURL == null) { // fall back to the system classloader
          hsURL = HelpSet.findHelpSet(ClassLoader.getSystemClassLoader(), hsName);
        }
      }
      // Any exception while building the help set is logged and returns before hb or HelpActive
      // change, so a failed first call leaves every help method inert.
      hs = new HelpSet(null, hsURL);
    } catch (final Exception ee) { // any exception here means that no online help will be available
      logger.atWarn().setCause(ee).log();
      return;
    }
    // The broker is created only after hs was built without an exception.
    hb = hs.createHelpBroker();
    HelpActive = true;
  }

  // add a DisplayHelpFromSource listener that places the help window on the screen showing the root frame
  public static void enableHelpMenu(final JMenuItem item) {
    if (!HelpActive) {
      return;
    }
    item.addActionListener(new CSH.DisplayHelpFromSource(hb) {
      @Override
      public void actionPerformed(final ActionEvent e) {
        final Point loc = JOptionPane.getRootFrame().getLocation();
        loc.x += 20;
        loc.y += 20;
        final GraphicsEnvironment e1 = GraphicsEnvironment.getLocalGraphicsEnvironment();
        final GraphicsDevice[] devs = e1.getScreenDevices();
        final Rectangle r1 = JOptionPane.getRootFrame().getBounds();
        final Dimension d1 = JavaHelp.hb.getSize();
        // curscreen stays -1 when there is only one screen device, and then the broker's screen
        // and location are left as they were.
        int curscreen = -1;
        double carea = -1.0;
        // start from 1, 0 is default screen for help
        for (int f = 1; f < devs.length; f++) {
          final Rectangle r2 = devs[f].getDefaultConfiguration().getBounds();
          final Rectangle2D r3 = r2.createIntersection(r1);

          // Overlap area between the frame and this screen, with an empty intersection counting as
          // 0. Since carea starts at -1 and the test is >=, the first screen checked always wins
          // once and a later screen wins ties. Example: an 800x600 frame lying wholly on screen 2
          // and not on screen 1 gives areas 0 and 480000, so screen 2 is chosen.
          final double newarea = r3.isEmpty() ? 0.0 : r3.getWidth() * r3.getHeight();
          if (newarea >= carea) {
            carea = newarea;
            // The location is the screen centre minus half the help window size, relative to that
            // screen. Example: a 1920x1080 screen and a 600x400 help window give (660, 340).
            loc.x = (int) r2.getWidth() / 2;
            loc.y = (int) r2.getHeight() / 2;
            loc.x = loc.x - d1.width / 2;
            loc.y = loc.y - d1.height / 2;

            curscreen = f;
          }
        }
        if (curscreen > -1) {
          // failures here are ignored
          try {
            JavaHelp.hb.setScreen(curscreen);
            JavaHelp.hb.setLocation(loc);
          } catch (final UnsupportedOperationException ignored) {
          }
        }
        // The superclass then displays help for the help ID found from the event source.
        super.actionPerformed(e);
      }
    });
  }

  public static void setHelpIdforComponent(final JComponent jc, final String hid) {
    if (!HelpActive) {
      return;
    }
    // Stores the ID on the component itself; enableHelp(Component, Component) reads it back.
    CSH.setHelpIDString(jc, hid);
  }

  public static void enableHelpKey(final Component component) {
    if (!HelpActive) {
      return;
    }
    // The help key on this component opens the help set at the ID "top".
    hb.enableHelpKey(component, "top", hs);
  }

  public static void enableHelp(final MenuItem item, final String hid) {
    if (!HelpActive) {
      return;
    }
    hb.enableHelp(item, hid, hs);
  }

  public static void enableHelp(final Component comp, final String hid) {
    if (!HelpActive) {
      return;
    }
    // Links hid to comp, so help requested from comp opens at that ID.
    hb.enableHelp(comp, hid, hs);
  }

  public static void enableHelp(final Component comp, final Component wuin) {
    if (!HelpActive) {
      return;
    }
    // Reuses the help ID already stored on wuin for comp.
    final String hid = CSH.getHelpIDString(wuin);
    hb.enableHelp(comp, hid, hs);
  }

  public static void enableHelpButton(final JButton button, final String hid) {
    if (!HelpActive) {
      return;
    }
    // Clicking the button opens help at hid.
    hb.enableHelpOnButton(button, hid, hs);
  }

  // this method would allow us to show context sensitive help
  public static void enableHelpButton(final JButton button) {
    if (!HelpActive) {
      return;
    }
    // A click starts context-sensitive tracking: the next component the user clicks has its help
    // shown in the secondary window named by this presentation.
    button.addActionListener(new CSH.DisplayHelpAfterTracking(hs, "javax.help.SecondaryWindow", null));
  }

  public static void setCurrentID(final String id, final boolean displayed) {
    if (!HelpActive) {
      return;
    }
    // With displayed false only the current topic changes; false never hides a window that is
    // already open.
    hb.setCurrentID(id);
    if (displayed) {
      hb.setDisplayed(true);
    }
  }

}

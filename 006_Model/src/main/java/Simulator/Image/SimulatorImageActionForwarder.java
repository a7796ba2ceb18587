package Simulator.Image;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class forwards action events from GUI controls to object methods
 *
 */

class SimulatorImageActionForwarder implements ActionListener {
  SimulatorImageCy3Cy5 owner;
  SimulatorImageActionForwarder(SimulatorImageCy3Cy5 aOwner) {
    owner = aOwner;
  }
  /**
   * Every action, whatever its source, calls restoreDefaults on the owner.
   */
  public void actionPerformed(ActionEvent e) {
    owner.onRestoreDefaults(e);
  }
}

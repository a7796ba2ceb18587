/*
 * Base for the model simulators that PISimulator selects. Every hook is empty, getOutput and
 * getInput return null, and initialize returns a new MessageDialog, so a subclass overrides only
 * what it needs.
 */
package Simulator;

import Algorithms.Panels.MessageDialog;
import Algorithms.Panels.PIPanelMenu;

public class PIBaseSimulator extends PIPanelMenu{

  private String simulatorName = "PIBaseSimulator";

  public PIBaseSimulator() {
  }

  public void reset() {
  }

  public void start() {
  }

  public void stop() {
  }

  // Methods that have to be overridden.

  public MessageDialog initialize() {
    return new MessageDialog();
  }

  public Object getOutput() {
    return null;
  }

  public Object getInput() {
    return null;
  }

  public void setOutput(Object inputObject) {
  }

  public void setInput(Object outputObject) {
  }

  public void loadSimulation(String fileName) throws Exception{
  }
}

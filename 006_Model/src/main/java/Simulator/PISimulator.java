/*
 * Menu panel that picks one model simulator by name and forwards the run and data calls to it.
 * buildMenu turns each name in the static modelNames into a class name and menu title. configure
 * reads the chosen model from the configuration map into currentCommand, and loadData takes the
 * panel selected in the menu as the simulator to delegate to. Every delegate except reset
 * dereferences baseSimulator, which stays null until loadData has run.
 */
package Simulator;

import Algorithms.FileUtils;
import Algorithms.Panels.MessageDialog;
import Algorithms.Panels.PIPanelMenu;

import java.util.TreeMap;

public class PISimulator extends PIPanelMenu{
  /*
   *  PI Simulator class.
   *
   *  This is a Wrapper Class for all basic simulator classes.
   *  It builds the class names of the basic simulators from the
   *  model names and delegates to the selected one.
   *
   */
  private String simulatorName = "PISimulator";
  public static String [] modelNames = null;

  private static String simulatorPrefix = "Simulator";
  private static String packagePrefix = "Simulator" + ".";

  /**
   * Evaluated when an instance is created, so modelNames must be set beforehand for the first
   * model to become the default; otherwise the default is null.
   */
  private String selectedModel = (modelNames == null) ? null : modelNames[0];
  private PIBaseSimulator baseSimulator = null;

  public String initialize(){
    return simulatorName;
  }

  public PISimulator() {
    try {
      initComponents();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

   protected void buildMenu() throws Exception{
    // Each model class is Simulator.<model>.PISimulator<model>.
    if( modelNames == null)
      return;

    classNames = new String[modelNames.length];
    titles = new String[modelNames.length];
    for(int i = 0; i < modelNames.length; i++){
      // For a model named X, the class name is Simulator.X.PISimulatorX and the menu title is X.
      classNames[i] = packagePrefix + modelNames[i] + ".PI"
                                 + simulatorPrefix + modelNames[i];
      titles[i] = modelNames[i];
    }
    menuTitle = "Model";
    super.buildMenu();
  }


  private void initComponents() throws Exception {
  }


  // Overridden configure method.
  public void configure(String panelName,java.util.TreeMap configurationMap) throws Exception{

    // Stored under the panel name, the name returned by initialize() and the key "Simulator", with
    // the current selection as the fallback.
    this.selectedModel = FileUtils.getOrPutString(configurationMap,panelName,initialize(),simulatorPrefix ,this.selectedModel);
    // currentCommand is set before super.configure runs.
    currentCommand = this.selectedModel;

    super.configure(panelName,configurationMap);
  }

  public void saveData () throws Exception{
    currentCommand = selectedModel;
    super.saveData();
  }

  public void loadData () throws Exception{
    super.loadData();
    selectedModel = currentCommand;
    // A null selection leaves baseSimulator null. A selected panel of any other type makes the
    // cast throw ClassCastException.
    baseSimulator = (PIBaseSimulator) getSelectedPanel();
  }

  // Delegation to the selected simulator.
  public MessageDialog getPanel(){
    return baseSimulator.initialize();
  }

  public void reset(){
    // Of the delegates, only reset tolerates a missing selection.
    if (baseSimulator != null)
      baseSimulator.reset();
  }

  public void start(){
    baseSimulator.start();
  }

  public void stop(){
    baseSimulator.stop();
  }

  public Object getOutput() {
    return baseSimulator.getOutput();
  }

  public Object getInput() {
    return baseSimulator.getInput();
  }

  public void setOutput(Object inputObject) {
    baseSimulator.setOutput(inputObject);
  }

  public void setInput(Object outputObject) {
    baseSimulator.setInput(outputObject);
  }

  public void loadSimulation(String simulationFile) throws Exception{
    baseSimulator.loadSimulation(simulationFile);
  }

}

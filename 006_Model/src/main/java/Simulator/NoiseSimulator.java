/*
 * Swing panel that edits the settings of a measurement-noise simulation: a noise type from three
 * kinds, a noise-to-signal ratio, a random seed and the split pane divider position. configure
 * reads these from a configuration map under the group name and simulator name. saveData pushes
 * the fields into the controls, and loadData parses them back from the controls. The settings grid
 * sits on the left side of a split pane; the right side, bottomPanel, is left empty here for
 * subclasses. The run, activation and input/output hooks do nothing.
 */
package Simulator;

import Algorithms.FileUtils;
import Algorithms.Panels.ConfigurablePanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NoiseSimulator  extends ConfigurablePanel{

  /*
   *    Measurement Error Simulator
   *
   *    Simulation noise parameters:
   *      a. type of noise - constant, proportional, sqrt(signal);
   *      b. noise to signal ratio;
   *      c. random seed.
   */

  private String simulatorName = "BaseSimulator";
  public String getSimulatorName(){
    return simulatorName;
  }

  /**
   * noiseType is an index into this array and into the combo box built from it, so 0 means
   * Constant; the two orders must stay matched.
   */
  protected String[] noiseTypes = {"Constant","Proportional","SquareRoot"};
  /**
   * Each key also serves as its label text in buildLayout. Renaming a key therefore changes both
   * the label and the configuration entry it is stored under.
   */
  protected String noiseTypeKey = "NoiseType";
  protected int noiseType = 0;

  protected String noiseToSignalKey = "NoiseToSignal";
  protected double noiseToSignal = .01;

  /**
   * Static, unlike the other keys, but used the same way, as configuration key and seed label.
   */
  protected static String seedKey = "Seed";
  protected int seed = 1111;

  private String dividerKey = "jSplitPane1";
  private int dividerLocation = 200;

  protected JPanel topPanel = new JPanel();
  protected JPanel bottomPanel = new JPanel();
  private BorderLayout mainLayout = new BorderLayout();
  private JSplitPane splitPane = new JSplitPane();
  private JPanel typePanel = new JPanel();
  private JLabel noiseTypeLabel = new JLabel();
  private JPanel noiseToSignalPanel = new JPanel();
  private JTextField noiseToSignalField = new JTextField();
  private JLabel seedLabel = new JLabel();
  private GridLayout seedLayout = new GridLayout();
  private GridLayout noiseToSignalLayout = new GridLayout();
  private GridLayout typeLayout = new GridLayout();
  private BorderLayout topLayout = new BorderLayout();
  private JPanel seedPanel = new JPanel();
  private JTextField seedField = new JTextField();
  private JPanel settingsPanel = new JPanel();
  private GridLayout mainGridLayout = new GridLayout();
  private JComboBox noiseTypeCombo = new JComboBox(noiseTypes);
  private JLabel noiseToSignalLabel = new JLabel();
  private BorderLayout bottomLayout = new BorderLayout();

  public NoiseSimulator() {
    try {
      buildLayout();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * settingsPanel uses a 3-row grid holding the ratio, type and seed rows in that order. Each row
   * is a one-row grid that places its label beside its control. The grid is pinned to the south
   * edge of topPanel.
   */
  private void buildLayout() throws Exception {
    this.setLayout(mainLayout);
    typePanel.setLayout(typeLayout);
    topPanel.setLayout(topLayout);
    noiseTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
    noiseTypeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    noiseTypeLabel.setText(noiseTypeKey);
    noiseToSignalPanel.setLayout(noiseToSignalLayout);
    seedLabel.setHorizontalAlignment(SwingConstants.CENTER);
    seedLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    seedLabel.setText(seedKey);
    seedPanel.setLayout(seedLayout);
    settingsPanel.setLayout(mainGridLayout);
    settingsPanel.setBorder(BorderFactory.createEtchedBorder());
    mainGridLayout.setRows(3);
    noiseToSignalLabel.setHorizontalAlignment(SwingConstants.CENTER);
    noiseToSignalLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    noiseToSignalLabel.setText(noiseToSignalKey);
    splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    bottomPanel.setLayout(bottomLayout);
    // A zero minimum size lets the divider be dragged all the way over the settings side.
    topPanel.setMinimumSize(new Dimension(0, 0));
    this.add(splitPane,  BorderLayout.CENTER);
    // In a horizontal split, BOTTOM places the panel on the right and TOP on the left.
    splitPane.add(bottomPanel, JSplitPane.BOTTOM);
    splitPane.add(topPanel, JSplitPane.TOP);
    topPanel.add(settingsPanel, BorderLayout.SOUTH);
    typePanel.add(noiseTypeLabel, null);
    typePanel.add(noiseTypeCombo, null);
    settingsPanel.add(noiseToSignalPanel, null);
    settingsPanel.add(typePanel, null);
    noiseToSignalPanel.add(noiseToSignalLabel, null);
    noiseToSignalPanel.add(noiseToSignalField, null);
    settingsPanel.add(seedPanel, null);
    seedPanel.add(seedLabel, null);
    seedPanel.add(seedField, null);
  }

  // overrides superclass configure
  public void configure(String groupName, TreeMap configurationMap)throws Exception{
    // The superclass is configured first. Each field below then uses its own current value as the
    // fallback when the map has no entry.
    super.configure(groupName,configurationMap);
    // No range check happens here. saveData later passes this value to setSelectedIndex, which
    // throws IllegalArgumentException for anything outside -1 to 2.
    noiseType = FileUtils.getOrPutInt(configurationMap,groupName,  getSimulatorName(),noiseTypeKey, this.noiseType);
    noiseToSignal = FileUtils.getOrPutDouble(configurationMap,groupName,getSimulatorName(),noiseToSignalKey,this.noiseToSignal);
    seed = FileUtils.getOrPutInt(configurationMap,groupName,getSimulatorName(),seedKey,this.seed);
    dividerLocation = FileUtils.getOrPutInt(configurationMap, groupName, getSimulatorName(), dividerKey, dividerLocation);
  }

  // overrides superclass saveData, pushes the stored values into the controls
  public void saveData () throws Exception{
    // The controls are filled before super.saveData runs, so the superclass sees the updated
    // controls.
    this.noiseTypeCombo.setSelectedIndex(this.noiseType);
    this.noiseToSignalField.setText(String.valueOf(this.noiseToSignal));
    this.seedField.setText(String.valueOf(this.seed));
    this.splitPane.setDividerLocation(dividerLocation);
    super.saveData();
  }

  // overrides superclass loadData, reads the values back from the controls
  public void loadData () throws Exception{
    // After super.loadData, a non-numeric ratio or seed throws NumberFormatException out of this
    // method. By then noiseType has already been updated. A seed such as "1.5" fails too, because
    // Integer.valueOf accepts no decimals.
    super.loadData();
    this.noiseType = this.noiseTypeCombo.getSelectedIndex();
    this.noiseToSignal = Double.valueOf(this.noiseToSignalField.getText()).doubleValue();
    this.seed = Integer.valueOf(this.seedField.getText()).intValue();
    this.dividerLocation = this.splitPane.getDividerLocation();
  }

  public void onActivate(){};
  public void onDeactivate(){};
  public void onRun(String RUN_COMMAND)throws Exception {}
  public void onReset() {}
  public Object initialize(){return null;}
  public Object getInput() {return null;}
  public void setOutput(Object inputObject) {}
  public void setInput(Object outputObject) {}

}

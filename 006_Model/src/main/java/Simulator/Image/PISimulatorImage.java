/*
 * Wrapper that offers the image simulator types through a menu and forwards control and data calls
 * to the chosen panel. buildMenu turns each entry of imageTypes into a class name and a menu title
 * before the parent builds the menu. configure reads the chosen type from the store into
 * currentCommand, and loadData takes the parent's selected panel as imageDelegate. Every
 * forwarding method needs loadData to have run first, because imageDelegate starts as null.
 */
package Simulator.Image;

import Algorithms.FileUtils;

import Algorithms.Panels.MessageDialog;

import Simulator.PIBaseSimulator;

import java.util.TreeMap;

public class PISimulatorImage extends PIBaseSimulator {

    // properties
    private String imageName = "PISimulatorImage";
    private static String[] imageTypes = new String[] {"Cy3Cy5"};
    private static String imageClassPrefix = "SimulatorImage";
    private static String imagePackage = "Simulator.Image.";
    private String imageType = imageTypes[0];

    // private fields
    protected BaseSimulatorImage imageDelegate = null;

    // properties
    public String getImageName() {
        return imageName;
    }

    // Construct the bean
    public PISimulatorImage() {
        try {
            initialize4();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    // panel initialization
    protected void buildMenu() throws Exception {
        // These arrays must be filled before super.buildMenu runs.
        classNames = new String[imageTypes.length];
        titles = new String[imageTypes.length];
        for (int i = 0; i < imageTypes.length; i++) {
            // Example: the single type "Cy3Cy5" gives the class name
            // "Simulator.Image.SimulatorImageCy3Cy5" and the title "Cy3Cy5".
            classNames[i] = imagePackage + imageClassPrefix + imageTypes[i];
            titles[i] = imageTypes[i];
        }
        menuTitle = "Image";
        super.buildMenu();
    }

    private void initialize4() throws Exception {
    }

    // reading/writing properties
    public void configure(String settingsName, TreeMap store) throws Exception {
        // The stored type, with the current one passed as default, becomes both imageType and
        // currentCommand before the parent reads the rest of the settings.
        currentCommand = imageType = FileUtils.getOrPutString(store, settingsName, getImageName(),
            imageClassPrefix, imageType);
        super.configure(settingsName,store);
    }
    public void saveData() throws Exception {
        // currentCommand is set before the parent saves, so the parent's saveData sees the current
        // type.
        currentCommand = imageType;
        super.saveData();
    }
    // loading data and creating the image simulator
    public void loadData() throws Exception {
        super.loadData();
        imageType = currentCommand;
        // The cast requires the selected panel to be a BaseSimulatorImage; any other type throws
        // ClassCastException.
        imageDelegate = (BaseSimulatorImage)getSelectedPanel();
    }

    // bean interface implementation
    public MessageDialog initialize() {
        return new SimulatorImageAbout();
    }
    public void reset() {
        imageDelegate.onActivate();
    }
    public void start() {
        imageDelegate.onDeactivate();
    }
    public void stop() {
        imageDelegate.onReset();
    }
    // data storage: delegate to the image simulator
    public Object getOutput() {
        return imageDelegate.initialize();
    }
    public Object getInput() {
        return imageDelegate.getInput();
    }
    public void setOutput(Object obj) {
        imageDelegate.setOutput(obj);
    }
    public void setInput(Object obj) {
        imageDelegate.setInput(obj);
    }
    public void loadSimulation(String fileName) throws Exception {
        imageDelegate.onRun(fileName);
    }
}

/*
 * Image simulator panel: an ImageCanvas is added with the CENTER constraint to the bottom panel
 * inherited from NoiseSimulator, and each settings call runs the parent's version first and then
 * the canvas's. The canvas steps are configure, then restoreView after saveData, then captureView
 * after loadData.
 */
package Simulator.Image;

import Algorithms.Panels.ImageCanvas;

import Simulator.NoiseSimulator;

import java.awt.BorderLayout;
import java.util.TreeMap;

public class BaseSimulatorImage extends NoiseSimulator {

    // properties
    private String baseName = "BaseSimulatorImage";
    public String getSimulatorName() {
        return baseName;
    }

    // GUI elements
    protected ImageCanvas canvas = new ImageCanvas(65535, false) {
        protected void initCanvas() {
            super.initCanvas();
        }
    };

    // Construct the simulator
    public BaseSimulatorImage() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // layout components
    private void jbInit() throws Exception {
        bottomPanel.add(canvas, BorderLayout.CENTER);
    }

    // reading/writing properties
    public void configure(String settingsName, TreeMap store) throws Exception {
        super.configure(settingsName,store);
        // Example: the settings name "Main" gives the canvas the prefix "MainBaseSimulatorImage",
        // which keeps its keys apart from the parent's.
        canvas.configure(settingsName + getSimulatorName(), store);
    }
    public void saveData() throws Exception {
        super.saveData();
        canvas.restoreView();
    }
    public void loadData() throws Exception {
        super.loadData();
        canvas.captureView();
    }
}

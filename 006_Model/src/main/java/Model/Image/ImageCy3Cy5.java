/*
 * A two-panel image-analysis model: it wires menu items and toolbar buttons whose actions go to a
 * spot localization panel, a spot quantification panel, an array-design dialog, a color option set
 * and a simulator frame. Each lifecycle call (configure, save/load, serialize, refresh) runs the
 * inherited behaviour first and then passes the call to those parts in a fixed order. runAnalysis
 * picks a step from the global image panel's mode combo, and its full pipeline runs a step only
 * when the previous step has set its readiness flag. A translucent overlay image, sized and offset
 * by the zoom callbacks, receives the grid and quantification drawings. Mouse positions are mapped
 * to block/spot labels and, when a GAL table is loaded, to a spot name.
 */
package Model.Image;

import Algorithms.Panels.MessageDialog;
import Algorithms.Panels.NumericTablePanel;
import Algorithms.Panels.OptionsDialog;

import Data.DataFilePanel;
import Data.DataImage;

import Main.AppGlobalFrame;
import Main.AppMainFrame;

import Model.GlobalPanel;
import Model.Image.Cy3Cy5.ColorOptions;
import Model.Image.Cy3Cy5.LocalizationOptions;
import Model.Image.Cy3Cy5.QualityFitOptions;
import Model.Image.Cy3Cy5.QuantificationOptions;
import Model.Image.Cy3Cy5.SpotLocalizationPanel;
import Model.Image.Cy3Cy5.SpotQuantificationPanel;

import Simulator.SimulatorFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Uses the inherited readOnly and writable flags in refresh to decide which controls are enabled
 * while an analysis runs.
 */
public class ImageCy3Cy5 extends ImageModel {
	private String name = "ImageCy3Cy5";

	/**
	 * Created up front; configure, saveData, loadData, finish and onSimulator all use this one
	 * instance.
	 */
	private SimulatorFrame simulator = new SimulatorFrame();
	/**
	 * Set by setDataSource and null until then; refresh and the dialog handlers check it for null
	 * and for loaded before using it.
	 */
	public DataImage dataImage = null;
	public ColorOptions colors = new ColorOptions();
	String resultText = null;
	/**
	 * A positive scale multiplies view coordinates and a negative one divides them by its absolute
	 * value. offsetX and offsetY hold image units after that conversion, and width and height give
	 * the overlay size.
	 */
	public int scale, offsetX, offsetY, width, height;
	/**
	 * When false, paintOverlay still paints the grid and selection but skips the cached overlay
	 * image.
	 */
	public boolean showImage = true;
	/**
	 * Overlay buffer built by rebuildImage, shifted by onSelection and dropped by begin;
	 * paintOverlay draws it only when it is non-null.
	 */
	private BufferedImage image = null;
	public ArrayDesignDialog arrayDesign = new ArrayDesignDialog();
    ImageIcon emptyIcon, gridIcon, stopIcon;
	JLabel designLabel = new JLabel();
	JMenuItem batchOptionsItem = new JMenuItem();
	JButton batchButton = new JButton();
	JMenuItem arrayDesignItem = new JMenuItem();
	JButton arrayDesignButton = new JButton();
	public JMenuItem stopItem = new JMenuItem();
	public JButton stopButton = new JButton();
	JMenuItem colorsItem = new JMenuItem();
	JMenuItem analysisOptionsItem = new JMenuItem();
	JMenuItem manualGridItem = new JMenuItem();
	JMenuItem simulatorItem = new JMenuItem();
	BorderLayout mainLayout = new BorderLayout();
	BorderLayout panelLayout = new BorderLayout();
	JPanel infoPanel = new JPanel();
	JPanel labelsPanel = new JPanel();
	JPanel centerPanel = new JPanel();
	BorderLayout centerLayout = new BorderLayout();
	GridLayout gridLayout = new GridLayout();
	JLabel spotLabel = new JLabel();
	JLabel blockLabel = new JLabel();
	JPanel unusedPanel = new JPanel();
	public SpotLocalizationPanel localizationPanel = new SpotLocalizationPanel(this);
	JLabel nameLabel = new JLabel();
	public SpotQuantificationPanel quantificationPanel = new SpotQuantificationPanel(this);
    /**
     * Static caches shared by all instances, filled on first use by the ternaries in
     * initComponents, so each class lookup runs once.
     */
    static Class appStartClass, imageClass;

	public String getModelName() {
		return name;
	}
	
	/** Constructor */
	public ImageCy3Cy5() {
		// Any failure while building the components is only printed, so construction still returns
		// a partly initialized instance.
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** Menu initialization */
    private void initComponents() throws Exception {
        designLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        // The ternary assigns the static cache the first time and reuses it afterwards; icon names
        // are resolved relative to this class's package.
        emptyIcon = new ImageIcon((imageClass == null ? imageClass = loadClass("Model.Image.ImageCy3Cy5") : imageClass).getResource("Empty.png"));
        gridIcon = new ImageIcon((imageClass == null ? imageClass = loadClass("Model.Image.ImageCy3Cy5") : imageClass).getResource("grid16_ArrayDesign.png"));
        // The Stop icon is resolved relative to Main.AppStart rather than to this class.
        stopIcon = new ImageIcon((appStartClass == null ? appStartClass = loadClass("Main.AppStart") : appStartClass).getResource("Stop.png"));
        batchOptionsItem.setText("Set Batch Options");
        batchOptionsItem.setIcon(emptyIcon);
        batchOptionsItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleBatchOptions(ImageCy3Cy5.this, e);
            }
        });

        arrayDesignItem.setText("Array Design");
        arrayDesignItem.setIcon(gridIcon);
        arrayDesignItem.setAccelerator(KeyStroke.getKeyStroke("F2"));
        arrayDesignItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onArrayDesignItem(e);
            }
        });

        arrayDesignButton.setToolTipText("Array Design");
        arrayDesignButton.setIcon(gridIcon);
        arrayDesignButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onArrayDesignButton(e);
            }
        });

        stopItem.setText("Stop");
        stopItem.setIcon(stopIcon);
        stopItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onStopItem(e);
            }
        });

        stopButton.setRequestFocusEnabled(true);
        stopButton.setToolTipText("Stop");
        stopButton.setIcon(stopIcon);
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onStopButton(e);
            }
        });

        analysisOptionsItem.setText("Analysis Options");
        analysisOptionsItem.setIcon(emptyIcon);
        analysisOptionsItem.setAccelerator(KeyStroke.getKeyStroke("control A"));
        analysisOptionsItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onAnalysisOptions(e);
            }
        });

        colorsItem.setText("Colors");
        colorsItem.setIcon(emptyIcon);
        colorsItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onColors(e);
            }
        });

        manualGridItem.setText("Manual Grid Info");
        manualGridItem.setIcon(emptyIcon);
        manualGridItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onManualGrid(e);
            }
        });

        simulatorItem.setText("Simulator");
        simulatorItem.setIcon(emptyIcon);
        simulatorItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSimulator(e);
            }
        });

        setLayout(mainLayout);
        setPreferredSize(new Dimension(156, 30));
        infoPanel.setLayout(panelLayout);
        labelsPanel.setLayout(gridLayout);
        centerPanel.setLayout(centerLayout);
        spotLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        spotLabel.setHorizontalAlignment(SwingConstants.CENTER);
        spotLabel.setText("Sp (Y: -; X: -)");
        blockLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        blockLabel.setHorizontalAlignment(SwingConstants.CENTER);
        blockLabel.setText("Bl (Y: -; X: -)");
        nameLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        nameLabel.setForeground(Color.red);
        nameLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        nameLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
        nameLabel.setText("No Name");
        // The quantification panel fills the center with the localization panel above it;
        // infoPanel is not added here but to the toolbar in addToolBarItems.
        add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(quantificationPanel, BorderLayout.CENTER);
        centerPanel.add(localizationPanel, BorderLayout.NORTH);
        labelsPanel.add(blockLabel, null);
        labelsPanel.add(spotLabel, null);
        labelsPanel.add(nameLabel, null);
        infoPanel.add(labelsPanel, BorderLayout.CENTER);
        // Stop stays disabled until refresh finds readOnly and writable both true.
        stopItem.setEnabled(false);
        stopButton.setEnabled(false);
    }

	/** GUI about-box */
	public MessageDialog createPanel() {
		return new MaiaAboutBox();
	}
	/** GUI global image-options */
    public GlobalPanel createGlobalPanel(AppGlobalFrame frame) {
    	return new GlobalImagePanel(frame);
    }	
	/** Configuration - TreeMap */

	public void configure(String mode, java.util.TreeMap inOptions) throws Exception {
		// The superclass reads its options first. Each sub-part then reads from the same TreeMap,
		// and the colors and array design use fixed section keys so their entries do not collide.
		super.configure(mode, inOptions);
		colors.loadOptions("ColorsForCy3Cy5ImageAnalysis", inOptions);
		arrayDesign.configure("ArrayDesignForCy3Cy5ImageAnalysis", inOptions);
		localizationPanel.configure(mode, inOptions);
		quantificationPanel.configure(mode, inOptions);
		simulator.readSettings(mode, inOptions);
	}
	
	/**
	 * Panels and simulator restore their captured state before the superclass saves. refresh then
	 * re-derives every enabled flag from the new readOnly state.
	 */
	public void saveData() throws Exception {
		localizationPanel.restoreToggleStates();
		quantificationPanel.restoreView();
		simulator.applyBounds();
		super.saveData(); 
		refresh();
	}
	
	/**
	 * Mirrors saveData in reverse: the superclass loads first, then the simulator bounds and panel
	 * views are captured so saveData can restore them.
	 */
	public void loadData() throws Exception {
		super.loadData();
		simulator.captureBounds();
		localizationPanel.readToggleStates();
		quantificationPanel.captureView();
	}
	
	/**
	 * The order superclass, array design, colors, localization, quantification must match
	 * readState exactly, because the object stream is read back sequentially.
	 */
	public void writeState(java.io.ObjectOutputStream oos) throws Exception {
		super.writeState(oos);
		arrayDesign.writeState(oos);
		colors.writeOptions(oos);
		localizationPanel.saveState(oos);
		quantificationPanel.writeState(oos);
	}
	
	public void readState(java.io.ObjectInputStream ois) throws Exception {
		super.readState(ois);
		// Clears the overlay, grid and results before the restored state is read in; any exception
		// from the clearing is ignored so that reading continues.
		try {
		    begin();
		} catch (Exception e) {}
		arrayDesign.readState(ois);
		colors.readOptions(ois);
		localizationPanel.loadState(ois);
		quantificationPanel.readState(ois);
	}
	/** Updates items 
	 *  (GUI Items: menus, labels ...) */
	public void updateItems(ArrayList items) {
		super.updateItems(items);
		localizationPanel.addGridControls(items);
		quantificationPanel.addOptionComponents(items);
	}
	/** Description method for save after  
	 *  exit operation */
	public String getDescription() {
		// The superclass result is discarded. The text is the grid save message with the
		// quantification exit message appended, either part may be null, and the result is null
		// only when both are null.
		super.getDescription();
		resultText = localizationPanel.saveGridOnExit();
		String quantificationInfo = quantificationPanel.getExitMessage();
		if (quantificationInfo != null) {
			if (resultText == null) resultText = quantificationInfo;
			else resultText = resultText + quantificationInfo;
		}
		return resultText;
	}
	//BUILD GUI METHODS
   public void buildFileMenu(JMenu fileMenu) {
        // Each build method adds the inherited items first, so the model's own items follow them.
        super.buildFileMenu(fileMenu);
        fileMenu.add(batchOptionsItem);
        localizationPanel.addToFileMenu(fileMenu);
        quantificationPanel.addViewMenuItems(fileMenu);
    }
    public void buildEditMenu(JMenu editMenu) {
        super.buildEditMenu(editMenu);
        localizationPanel.addSaveGridMenuItem(editMenu);
        quantificationPanel.addFileMenuItems(editMenu);        
    }
    public void buildViewMenu(JMenu viewMenu) {
        super.buildViewMenu(viewMenu);
        localizationPanel.addLoadGridMenuItem(viewMenu);
        quantificationPanel.addToolsMenuItems(viewMenu);
    }
    public void buildToolsMenu(JMenu toolsMenu) {
        super.buildToolsMenu(toolsMenu);
        // A separator is added only when earlier items exist, so the menu never starts with one.
        if (toolsMenu.getItemCount() > 0)
            toolsMenu.addSeparator();
        toolsMenu.add(stopItem);
        localizationPanel.addLocalizationMenuItems(toolsMenu);
        quantificationPanel.addQuantificationMenuItems(toolsMenu);
        toolsMenu.addSeparator();
        toolsMenu.add(simulatorItem);
    }
    public void buildHelpMenu(JMenu helpMenu) {
        super.buildHelpMenu(helpMenu);
        if (helpMenu.getItemCount() > 0)
            helpMenu.addSeparator();
        helpMenu.add(analysisOptionsItem);
        helpMenu.add(colorsItem);
        helpMenu.addSeparator();
        helpMenu.add(arrayDesignItem);
    }

    public void buildWindowMenu(JMenu windowMenu) {
        super.buildWindowMenu(windowMenu);
        if (windowMenu.getItemCount() > 0)
            windowMenu.addSeparator();
        windowMenu.add(manualGridItem);
    }

	/** Adds items to toolbar */
    public void addToolBarItems(JToolBar toolBar) {
        super.addToolBarItems(toolBar);
        if (toolBar.getComponentCount() > 0)
            toolBar.addSeparator();
        toolBar.add(arrayDesignButton);
        toolBar.add(stopButton);
        localizationPanel.addToToolBar(toolBar);
        quantificationPanel.addToolBarItems(toolBar);
        toolBar.addSeparator();
        // The block/spot/name labels appear in the toolbar through infoPanel.
        toolBar.add(infoPanel);
    }
    
	public void addPanelItems(JPanel panel) {
		super.addPanelItems(panel);
		// Rebuilt on every call so the label shows the current design summary.
		designLabel.setText(new StringBuffer().append("Design: ").append(arrayDesign.getSummary()).toString());
		panel.add(designLabel, null);
		localizationPanel.addResultPanel(panel);
		quantificationPanel.addToPanel(panel);
	}

	/**
	 * While readOnly is set, the option controls are disabled, and Stop is enabled only if the
	 * model is also writable. Once an image is loaded, a computed grid marks quantification ready;
	 * otherwise the old results are cleared and any error from clearing is ignored.
	 */
	public void refresh() {
		analysisOptionsItem.setEnabled(!readOnly);
		colorsItem.setEnabled(!readOnly);
		arrayDesignItem.setEnabled(!readOnly);
		arrayDesignButton.setEnabled(!readOnly);
		stopItem.setEnabled(readOnly && writable);
		stopButton.setEnabled(readOnly && writable);
		batchOptionsItem.setEnabled(!readOnly);
		batchButton.setEnabled(!readOnly);
		simulatorItem.setEnabled(!readOnly);
		if (dataImage != null && dataImage.loaded) {
			dataImage.locked = readOnly;
			dataImage.updateEnabled();
			if (localizationPanel != null) {
				localizationPanel.updateEnabledStates();
				if (quantificationPanel != null) {
					if (localizationPanel.gridComputed) {
						quantificationPanel.quantificationReady = true;
						quantificationPanel.updateEnabledState();
					} else {
   		   			    try {
    			   			quantificationPanel.clearResults();
			     		} catch (Exception e) {};   						
					}	
				}
			}
		}		
		// Null when the component is not yet in a window, in which case the frame's busy flag is
		// left alone; otherwise the ancestor must be an AppMainFrame.
		AppMainFrame frame = (AppMainFrame)getTopLevelAncestor();
		if (frame != null) {
			frame.busy = readOnly;
			frame.refreshEnabledState();
		}
	}
	
    public void setDataSource(DataFilePanel data) {
        super.setDataSource(data);
        // The data source must be a DataImage, or the cast throws ClassCastException.
        dataImage = (DataImage)data;
    }
    
	/**
	 * Starts a fresh grid and renames the results; applyDesign calls this only when an image is
	 * loaded.
	 */
	public void initialize2() {
		super.initialize2();
		localizationPanel.startNewGrid();
		quantificationPanel.updateResultsName();
	}
	/**
	 * Resets the overlay, grid and results together so that none of them refers to an old layout.
	 */
	public void begin() throws Exception {
		image = null;
		localizationPanel.clearGrid();
		quantificationPanel.clearResults();
	}
	/**
	 * The simulator is hidden, cleaned up and disposed in that order.
	 */
	public void finish()  throws Exception {
		if (simulator != null) {
			simulator.setVisible(false);
			simulator.cleanup();
			simulator.dispose();
		}
	}
	
	/**
	 * True only after quantification has produced results.
	 */
	public boolean isReady() {
		return quantificationPanel.hasResults;
	}
	
	public void cleanup() {
		quantificationPanel.pauseUpdates();
		localizationPanel.cancelLocalization();
	}	
	
    /**
     * Mode indices: 0 applies the collected options, 1 localizes, 2 quantifies, 3 fits quality
     * limits, 4 exports, and 5 applies options and then runs 1 to 4 in turn. Any other index
     * returns null. Steps 1 to 4 return a "Not ready" line instead when their flag is unset.
     */
    public String runAnalysis(AppGlobalFrame frame, JProgressBar jpb) throws Exception {
        resultText = null;
        int index = ((GlobalImagePanel)frame.imagePanel).modeCombo.getSelectedIndex();
        if (index == 0) {
            ((AppMainFrame)getTopLevelAncestor()).applyOptions(frame.collectOptions(null));
        } else if (index == 1) {
            resultText = (localizationPanel.gridMode 
                ? localizationPanel.localizeWithProgress(jpb)
                : new StringBuffer().append(" * Not ready for Localization.\n").append("").toString());
        } else if (index == 2) {
            resultText = (quantificationPanel.quantificationReady 
                ? quantificationPanel.quantifyWithProgress(jpb)
                : new StringBuffer().append(" * Not ready for Quantification.\n").append("").toString());
        } else if (index == 3) {
            resultText = (quantificationPanel.hasResults 
                ? quantificationPanel.fitQualityWithProgress(jpb)
                : new StringBuffer().append(" * Not ready to Fit Limits.\n").append("").toString());
        } else if (index == 4) {
            resultText = (quantificationPanel.hasResults
                ? quantificationPanel.exportResults()
                : new StringBuffer().append(" * Not ready to Save Results.\n").append("").toString());
        } else if (index == 5) {
            ((AppMainFrame)getTopLevelAncestor()).applyOptions(frame.collectOptions(null));
            // Step messages are joined in order and null ones are skipped; for example "L\n",
            // null, "F\n", "E\n" gives "L\nF\nE\n". A later "Not ready" line replaces the text
            // gathered so far instead of being appended to it.
            if (localizationPanel.gridMode) {
                resultText = localizationPanel.localizeWithProgress(jpb);
                if (quantificationPanel.quantificationReady) {
                    String stepResult = quantificationPanel.quantifyWithProgress(jpb);
                    if (stepResult != null)
                        if (resultText == null)
                            resultText = stepResult;
                        else resultText = new StringBuffer().append(resultText).append(stepResult).toString();
                    if (quantificationPanel.hasResults) {
                        stepResult = quantificationPanel.fitQualityWithProgress(jpb);
                        if (stepResult != null)
                            if (resultText == null)
                                resultText = stepResult;
                            else resultText = new StringBuffer().append(resultText).append(stepResult).toString();
                        stepResult = quantificationPanel.exportResults();
                        if (stepResult != null)
                            if (resultText == null)
                                resultText = stepResult;
                            else resultText = new StringBuffer().append(resultText).append(stepResult).toString();
                    } else resultText = new StringBuffer().append(" * Not ready to Fit Limits and Save Results.\n").append("").toString();
                } else {
                    resultText = new StringBuffer().append(" * Not ready for Quantification.\n").append("").toString();
                }
            } else {
                 resultText = new StringBuffer().append(" * Not ready for Localization.\n").append("").toString();
            }
        }
        return resultText;
    }

	/**
	 * Options are collected from this component's own frame and applied to the static global
	 * frame.
	 */
	private void reportToMainFrame(ActionEvent e) {
		AppMainFrame frame = (AppMainFrame)getTopLevelAncestor();
		AppMainFrame.globalFrame.applyOptions(frame.collectOptions(null));
	}
	
	void onStopItem(ActionEvent e) {
		setUp();
	}
	
	void onStopButton(ActionEvent e) {
		setUp();
	}
	/**
	 * Shared by the Stop menu item and the Stop button; resumeAll undoes it step for step.
	 */
	public void setUp() {
		localizationPanel.abortLocalization();
		quantificationPanel.suspendUpdates();
	}
	public void resumeAll() {
		localizationPanel.resumeLocalization();
		quantificationPanel.resumeUpdates();
	}
	/**
	 * Converts view to image coordinates: with scale 2, x 10 becomes 20; with scale -4, x 10
	 * becomes 2 by integer division. Scale must be nonzero, since zero reaches a division by zero
	 * and throws ArithmeticException.
	 */
	public void onDrag(int scale, int startX, int startY) {
		updateLabels((scale > 0 ? startX * scale : startX / Math.abs(scale)), 
		             (scale > 0 ? startY * scale : startY / Math.abs(scale)));
	}
	/**
	 * Only the offsets are converted by scale; width and height are stored as given and become the
	 * new overlay size.
	 */
	public void onZoom(int scale, int offsetX, int offsetY, int width, int height) {
		this.scale = scale;
		this.offsetX = (scale > 0 ? offsetX * scale : offsetX / Math.abs(scale));
		this.offsetY = (scale > 0 ? offsetY * scale : offsetY / Math.abs(scale));
		this.width = width;
		this.height = height;
		rebuildImage();
	}
	/**
	 * Uses the scale stored by the last onZoom, and needs an overlay whose size matches width and
	 * height. Each target pixel at (x, y) takes the source pixel at (x+deltaX, y+deltaY).
	 */
	public void onSelection(int offsetX, int offsetY, int selectedWidth, int selectedHeight) {
		this.offsetX = (scale > 0 ? offsetX * scale : offsetX / Math.abs(scale));
		this.offsetY = (scale > 0 ? offsetY * scale : offsetY / Math.abs(scale));
		int deltaX = (scale > 0 ? selectedWidth * scale : selectedWidth / Math.abs(scale));
		int deltaY = (scale > 0 ? selectedHeight * scale : selectedHeight / Math.abs(scale)); 
		// Flat index shift: deltaY rows of width pixels plus deltaX columns; for example width
		// 100, deltaX 3, deltaY 2 gives 203.
		int offset = deltaY * width + deltaX;
		// The column and row bounds keep x+deltaX and y+deltaY inside the image. With width 100,
		// deltaX 10 copies columns 0 to 89; with deltaX -10 it copies columns 10 to 99. Uncopied
		// pixels stay at the new image's initial zero value.
		int colStart = Math.max(-deltaX, 0);
		int colEnd = Math.min(width, width - deltaX);
		int rowStart = Math.max(-deltaY, 0);
		int rowEnd = Math.min(height, height - deltaY);
		BufferedImage newImage = GraphicsEnvironment.
			  				  	 getLocalGraphicsEnvironment().
			  					 getDefaultScreenDevice().
			  					 getDefaultConfiguration().
                                 createCompatibleImage(width, height, Transparency.TRANSLUCENT);
        // Assumes the compatible image is backed by an int buffer, so the raw pixel arrays can be
        // indexed directly.
        int[] source = ((DataBufferInt)image.getRaster().getDataBuffer()).getData();
        int[] target = ((DataBufferInt)newImage.getRaster().getDataBuffer()).getData();
        for (int y = rowStart, r = y * width; y< rowEnd; y++, r += width) {
        	for (int x = colStart, s = r + x; x < colEnd; x++, s++) {
        		target[s] = source[s + offset];
        	}        	
        }
        image = newImage;
		// The grid and quantification overlays are drawn again on top of the shifted pixels, but
		// only for visible panels.
		Graphics2D g2d = image.createGraphics();
		if (localizationPanel.isVisible()) {
			localizationPanel.scaleGrid();
			localizationPanel.drawGrid(g2d);
		} 
		if (quantificationPanel.isVisible()) {
			quantificationPanel.rebuildMask();
			quantificationPanel.paintOverlays(g2d);
		}
	}	
	/**
	 * The grid and the selection are painted first, and the cached overlay image is drawn over
	 * them at the origin.
	 */
	public void paintOverlay(Graphics g) {
		if (localizationPanel.isVisible())
			localizationPanel.paintGrid(g);
		if (quantificationPanel.isVisible())
			quantificationPanel.paintSelection(g);
		if (showImage) {
			if (image != null) 
				((Graphics2D)g).drawImage(image, null, 0, 0);
  		}
  	}
	public void rebuildImage() {
		// A non-positive size returns at once and keeps the previous image, so onSelection may
		// still find one.
		if (height <=0 || width <= 0) return;
		// Each rebuild starts from a fresh blank translucent image, and drawings from earlier
		// calls are not kept.
		image = GraphicsEnvironment.
	  			getLocalGraphicsEnvironment().
	  			getDefaultScreenDevice().
	  			getDefaultConfiguration().
			    createCompatibleImage(width, height, Transparency.TRANSLUCENT);
	  	Graphics2D g2d = image.createGraphics();
	  	if (localizationPanel.isVisible()) {
			localizationPanel.scaleGrid();
			localizationPanel.drawGrid(g2d);
		} 
		if (quantificationPanel.isVisible()) {
			quantificationPanel.rebuildMask();
			quantificationPanel.paintOverlays(g2d);
		}
	}
	
	private void updateLabels(int x, int y) {
		// On a hit the result holds block Y, block X, spot Y and spot X in that order; on a miss
		// it is null, and then the name label is left unchanged.
		int[] location = localizationPanel.findCellAt(x, y, true, false);
		if (location != null) {
			int blockY = location[0];
			int blockX = location[1];
			int spY    = location[2];
			int spX    = location[3];
			blockLabel.setText(new StringBuffer().append("Bl (Y: ").append(String.valueOf(blockY)).append("; X: ").append(String.valueOf(blockX)).append(")").toString());
			spotLabel.setText(new StringBuffer().append("Sp (Y: ").append(String.valueOf(spY)).append("; X: ").append(String.valueOf(spX)).append(")").toString());
			boolean found = false;
			// Row-major block index: with blocksX 4, blockY 1 and blockX 2, block is 6, which
			// matches a GAL row whose first column is 7, since the table is 1-based.
			int block = blockY * arrayDesign.blocksX + blockX;
			if (arrayDesign.withGal)
    		 for (int i=0; i < arrayDesign.galTable.length; i++) {
    		 	// GAL columns 0 to 2 hold the 1-based block, spot X and spot Y, and column 3 holds
    		 	// the name. A non-numeric entry throws NumberFormatException.
    		 	if (block == Integer.valueOf(arrayDesign.galTable[i][0]).intValue() - 1 &&
    		 	    spX   == Integer.valueOf(arrayDesign.galTable[i][1]).intValue() - 1 && 
    		 	    spY   == Integer.valueOf(arrayDesign.galTable[i][2]).intValue() - 1) {
    		 		nameLabel.setText(arrayDesign.galTable[i][3]);
    		 		found = true;
     		 		break;    		 	
         		}    		 	    
     		}
     		// Also reached when no GAL table is loaded, so the name resets to "No Name".
     		if (!found)
    		 	nameLabel.setText("No Name");
		} else {
			spotLabel.setText("Sp (Y: -; X: -)");
			blockLabel.setText("Bl (Y: -; X: -)");
		}
	}
    
	public void onMousePressed(MouseEvent evt) {
		int x = (int)evt.getPoint().getX();
		int y = (int)evt.getPoint().getY();
		// The stored offsets are added to the raw event point before the cell lookup.
		updateLabels(x + offsetX, y + offsetY);
	}	
	public void onMouseDragged(MouseEvent evt) {
		if (localizationPanel.isVisible())
			localizationPanel.onMouseDragged(evt);
	}	
	/**
	 * Forwards the release to the localization panel's onMousePressed and the quantification
	 * panel's onMouseEntered, and only to panels that are visible.
	 */
	public void onMouseReleased(MouseEvent evt) {
		if (localizationPanel.isVisible())
			localizationPanel.onMousePressed(evt);
		if (quantificationPanel.isVisible())
   		    quantificationPanel.onMouseEntered(evt);
	}
	/**
	 * Movement goes to each visible panel's onMouseReleased handler.
	 */
	public void onMouseMoved(MouseEvent evt) {
		if (localizationPanel.isVisible())
			localizationPanel.onMouseReleased(evt);
		if (quantificationPanel.isVisible())
			quantificationPanel.onMouseReleased(evt);
	}	
	/**
	 * A click goes to the localization panel's onMouseClicked and the quantification panel's
	 * onMousePressed.
	 */
	public void onMouseClicked(MouseEvent evt) {
		if (localizationPanel.isVisible())
			localizationPanel.onMouseClicked(evt);
		if (quantificationPanel.isVisible())
			quantificationPanel.onMousePressed(evt);
	}
	
	/** Takes the simulator's block and spot counts into a copy of the design and applies it. */
	public void setParameters(Object o) throws Exception {
		// The argument must be an ImageCy3Cy5Settings. Changes are made on a copy so that
		// applyDesign can react to the design's change flags when it copies them in.
		ImageCy3Cy5Settings settings = (ImageCy3Cy5Settings)o;
		ArrayDesignDialog design = new ArrayDesignDialog();
		design.copyFrom(arrayDesign);
		design.blocksX = settings.nBlocksX;
		design.blocksY = settings.nBlocksY;
		design.spotsX = settings.nSpotsX;
		design.spotsY = settings.nSpotsY;
		applyDesign(design);
	}
	/** The design's block and spot counts, for the simulator. */
	public Object initialize() throws Exception {
		ImageCy3Cy5Settings settings = new ImageCy3Cy5Settings();
		settings.nBlocksX = arrayDesign.blocksX;
		settings.nBlocksY = arrayDesign.blocksY;
		settings.nSpotsX = arrayDesign.spotsX;
		settings.nSpotsY = arrayDesign.spotsY;
		return settings;
	}
	
	/**
	 * Returns the quantification result columns as the snapshot.
	 */
	public Object getSnapshot() throws Exception {
		return quantificationPanel.getResultColumns();
	}
	
	void onArrayDesignItem(ActionEvent e) {
		openArrayDesignDialog();
	}
	void onArrayDesignButton(ActionEvent e) {
		openArrayDesignDialog();
	}
	private void openArrayDesignDialog() {
		try {
			// Failures while refreshing the design list are ignored, and the dialog opens with
			// whatever it already holds.
			arrayDesign.refreshDesigns();
		} catch (Exception e) {};
		Dimension dim = arrayDesign.getPreferredSize();
		Dimension screen = getToolkit().getScreenSize();
		// Centers the dialog on the screen using its preferred size.
		arrayDesign.setLocation((screen.width - dim.width) / 2, (screen.height - dim.height) / 2);
		arrayDesign.bindEscapeKey();
		arrayDesign.pack();
		arrayDesign.show();
		// A null argument skips the copy but still reacts to the replica and layout change flags
		// set by the dialog.
		applyDesign(null);
		designLabel.setText(new StringBuffer().append("Design: ").append(arrayDesign.getSummary()).toString());
		if (dataImage != null && dataImage.loaded)
			dataImage.repaint();		
	}
	/**
	 * A replica change resets quantification only. A layout change clears the grid, results and
	 * overlay, then starts a new grid if an image is loaded; exceptions from that restart are
	 * ignored.
	 */
	private void applyDesign(ArrayDesignDialog transformation) {
		if (transformation != null) arrayDesign.copyFrom(transformation);
		designLabel.setText(new StringBuffer().append("Design: ").append(arrayDesign.getSummary()).toString());
		if (arrayDesign.replicaChanged) {
			quantificationPanel.resetQuantification();
		}
		if (arrayDesign.layoutChanged) {
			try {
				begin();
				if (dataImage != null && dataImage.loaded)
					initialize2();
			} catch (Exception e) {};
		}
	} 
	void onAnalysisOptions(ActionEvent e) {
		Dimension screen = getToolkit().getScreenSize();
		OptionsDialog options = new OptionsDialog();
		// The three tabs edit the localization, quantification and quality-fit option tables.
		options.addTab(new NumericTablePanel(localizationPanel.localizationOptions.optionTable, "Localization"));
		options.addTab(new NumericTablePanel(quantificationPanel.options.optionTable, "Quantification"));
		options.addTab(new NumericTablePanel(quantificationPanel.fitPanel.parameters.parameters, "Quality"));
		// Width is fixed at 400 and height is the largest of three constants.
		Dimension dim = new Dimension(400, Math.max(Math.max(LocalizationOptions.dialogWidth, QuantificationOptions.panelWidth), QualityFitOptions.ROW_LIMIT));
		options.setSize(dim);
		options.setLocation((screen.width - dim.width) / 2, (screen.height - dim.height) / 2);
		options.setResizable(false);
		options.setTitle("Analysis Options");
		options.registerEscape();
		options.show();
		// After the dialog closes, the search-shift box and fit spinners are re-synced from the
		// edited tables.
		quantificationPanel.syncSearchShiftBox();
		quantificationPanel.fitPanel.syncSpinners();
	}
	void onColors(ActionEvent e) {
		Dimension screen = getToolkit().getScreenSize();
		DataTablePanel box = new DataTablePanel(colors.optionTable, "Colors");
		Dimension dim = box.getPreferredSize();
		OptionsDialog options = new OptionsDialog();
		options.addTab(box);
		options.setSize(dim);
		options.setLocation((screen.width - dim.width) / 2, (screen.height - dim.height) / 2);
		options.setResizable(false);
		options.setTitle("Colors");
		options.registerEscape();
		options.show();
		// Redraws the image so edited colors take effect.
		quantificationPanel.refreshImage();
	}
	void onManualGrid(ActionEvent e) {
		KeysHelpDialog dialog = new KeysHelpDialog();
		Dimension dim = dialog.getPreferredSize();
		Dimension screen = getToolkit().getScreenSize();
		dialog.setLocation((screen.width - dim.width) / 2, (screen.height - dim.height) / 2);
		dialog.bindEscapeKey();
		dialog.pack();
		dialog.show();
	}
	void onSimulator(ActionEvent e) {
		// The simulator gets the current image and this model, and is placed 40 pixels right and
		// below this component's position.
		simulator.attachData(dataImage, this);
		Point location = this.getLocation();
		simulator.setLocation(location.x + 40, location.y+40);
		simulator.setVisible(true);
	}
	
	
	/**
	 * Shifts a width×height block starting at offset in place: first vertically, then
	 * horizontally. The integer part of each shift is a straight copy, and the fractional part
	 * blends each pixel with its neighbour. The casts truncate toward zero, so y = -2.5 gives
	 * shift 2 and rest 0.5; row i takes row i+2, then p += (p(i+1) - p(i))*0.5. The compound
	 * assignments narrow the double result back to int by truncation. Rows or columns that are not
	 * overwritten keep their old values. A shift of at least the height or width runs no copy
	 * loop.
	 */
	public static void shiftIntPixels(int[] pixels, int offset, int width, int height, double x, double y) {
   		if (!(y == 0 && x == 0)) {
			int iy = (int)y;
			int ix = (int)x;
			double frY = y - iy;
			double frX = x - ix;
			/************************************************************************
			 * Y SHIFT 
			 ************************************************************************/
		    if (y != 0) {			
	    		// Up-shifts walk from the top and down-shifts from the bottom, so each source row
	    		// is read before it can be overwritten.
	    		if (y < 0) {
		    		int shift = Math.abs(iy);
		    		double rest = Math.abs(frY);
		    		/* Integer Shift */
		    		if (shift != 0) {
			    		/* Y UP */
			    		for (int i = 0; i < height - shift; i++)
					    	for (int j = 0; j < width; j++) 
					  			pixels[offset + i * width + j] = pixels[offset + (i + shift) * width + j];
			    	}
					/* Decimal Shift */
			    	if (rest != 0.0)				
						for (int i = 0; i < height - shift - 1; i++)
							for (int j = 0; j < width; j++)
					  			pixels[offset + i * width + j] +=  (pixels[offset + (i + 1) * width + j] - pixels[offset + i * width + j]) * rest;					    		
			    } else {
			    	/* Integer Shift */
	    			if (iy != 0) {
			    		/* Y DOWN */
			    		for (int i = height - 1; i >= iy; i--)
					    	for (int j = 0; j < width; j++) 
					  			pixels[offset + i * width + j] = pixels[offset + (i - iy) * width + j];
				    }
			    	/* Decimal Shift */
			    	if (frY != 0.0)					
						for (int i = height - 1; i > iy; i--)
							for (int j = 0; j < width; j++)
					  			pixels[offset + i * width + j] -=  (pixels[offset + i * width + j] - pixels[offset + (i-1) * width + j]) * frY;
			    }
			}
			/************************************************************************
			 * X SHIFT 
			 ************************************************************************/
		    if (x != 0) {			
	    		// The horizontal pass repeats the vertical logic on columns within each row; left
	    		// shifts walk forward and right shifts walk backward for the same reason.
	    		if (x < 0) {
		    		int shift = Math.abs(ix);
		    		double rest = Math.abs(frX);
		    		/* Integer Shift */
		    		if (shift != 0) {
			    		/* X LEFT */
			    		for (int i = 0; i < height; i++)
					    	for (int j = 0; j < width - shift; j++) 
					  			pixels[offset + i * width + j] = pixels[offset + (i * width + j + shift)];
			    	}
					/* Decimal Shift */
			    	if (rest != 0.0)				
						for (int i = 0; i < height; i++)
							for (int j = 0; j < width - shift - 1; j++)
					  			pixels[offset + i * width + j] +=  (pixels[offset + (i * width + j + 1)] - pixels[offset + i * width + j]) * rest;					    		
			    } else {
			    	/* Integer Shift */
	    			if (ix != 0) {
			    		/* X RIGHT */
			    		for (int i = 0; i < height; i++)
					    	for (int j = width - 1; j >= ix; j--) 
					  			pixels[offset + i * width + j] = pixels[offset + (i * width + j - ix)];
				    }
			    	/* Decimal Shift */
			    	if (frX != 0.0)					
						for (int i = 0; i < height; i++)
							for (int j = width - 1; j > ix; j--)
					  			pixels[offset + i * width + j] -=  (pixels[offset + i * width + j] - pixels[offset + (i * width + j - 1)]) * frX;
			    }
			}
		}
	}
	
	/**
	 * Like shiftIntPixels but with offset 0 and no fractional blending: shifts are rounded half
	 * away from zero, so 2.5 gives 3, -2.5 gives -3 and 0.4 gives 0. A shift that rounds to 0
	 * copies each pixel onto itself.
	 */
	public static void shiftShortPixels(short[] pixels, int width, int height, double x, double y) {
   		if (!(y == 0 && x == 0)) {
			int iy = (int)(y + (y > 0 ? 0.5 : -0.5));
			int ix = (int)(x + (x > 0 ? 0.5 : -0.5));
			/************************************************************************
			 * Y SHIFT 
			 ************************************************************************/
		    if (y != 0) {			
	    		if (y < 0) {
		    		int shift = Math.abs(iy);
		    		/* Y UP */
		    		for (int i = 0; i < height - shift; i++)
				    	for (int j = 0; j < width; j++) 
				  			pixels[i * width + j] = pixels[((i + shift) * width + j)];
		    	} else {
		    		/* Y DOWN */
		    		for (int i = height - 1; i >= iy; i--)
				    	for (int j = 0; j < width; j++) 
				  			pixels[i * width + j] = pixels[(i - iy) * width + j];
			    }
			}
			/************************************************************************
			 * X SHIFT 
			 ************************************************************************/
		    if (x != 0) {			
	    		if (x < 0) {
		    		int shift = Math.abs(ix);
		    		/* X LEFT */
		    		for (int i = 0; i < height; i++)
				    	for (int j = 0; j < width - shift; j++) 
				  			pixels[i * width + j] = pixels[i * width + j + shift];
		    	} else {
		    		/* X RIGHT */
		    		for (int i = 0; i < height; i++)
				    	for (int j = width - 1; j >= ix; j--) 
				  			pixels[i * width + j] = pixels[i * width + j - ix];
			    }
			}
		}
	}	
  
    /** Forwards the batch options action to the main frame */
	static void handleBatchOptions(ImageCy3Cy5 obj, ActionEvent e) {
		// Static forwarder used by the anonymous listener to reach the private reportToMainFrame.
		obj.reportToMainFrame(e);
	}

    /** Loads a class by name, used to locate icon resources */
    static Class loadClass(String className) {
        try {
            // A missing class becomes a NoClassDefFoundError with the same message, so callers
            // need no checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}

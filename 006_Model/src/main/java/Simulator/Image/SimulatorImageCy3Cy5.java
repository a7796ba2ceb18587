/*
 * Generates a simulated pair of 16-bit grayscale images of a spotted array, one for the Cy3
 * channel and one for the Cy5 channel, from layout, spot, background, dust, shift and noise
 * parameters, and can write both as TIFF files. Parameters travel in a fixed cycle: configure
 * reads them from an attribute map, saveData copies them into the spinners of the input form, and
 * loadData reads the edited spinner values back into the fields. onDeactivate sets up a progress
 * bar and status label in the frame's status panel, then starts a worker thread that runs
 * simulateImages and gives the two rasters to the canvas; onRun later writes them to disk.
 * simulateImages builds both images in a fixed order: spots, uniform background with relative
 * noise, dust, opposite half-shifts of the two channels, and finally per-pixel noise. The worker
 * and the event thread share the images array and the volatile cancelled flag, which onReset sets
 * and the worker polls during the spot, dust and noise phases.
 */
package Simulator.Image;

import Algorithms.FileUtils;

import Algorithms.TiffIO;

import Data.DataImage;

import Model.Image.ImageCy3Cy5;

import Model.Image.ImageCy3Cy5Settings;

import Simulator.SimulatorFrame;

import Simulator.StatFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferUShort;
import java.util.Random;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
  * Simulates a Cy3/Cy5 microarray image pair.
  */
public class SimulatorImageCy3Cy5
                extends BaseSimulatorImage {

  /**
   * Returned by getSimulatorName and passed as the section argument of every FileUtils lookup in
   * configure, so changing this string changes which stored attributes are read and written.
   */
  private String name = "SimulatorImageCy3Cy5";

  /**
   * configure calls this once per parameter to name the group its attributes belong to.
   */
  public String getSimulatorName() {
    return name;
  }

  /**
   * Exchanged with the settings display: setOutput stores the object and getInput writes the grid
   * counts into it, and getInput dereferences it without a check, so setOutput must run first.
   */
  private ImageCy3Cy5Settings settings; // the settings output from the show settings

  /**
   * setInput fills and shows this dialog; onActivate clears and disposes it and then sets the
   * field to null.
   */
  private StatFrame imageDialog = new StatFrame(); // shows the image

  /**
   * Element 0 holds the Cy3 image and element 1 the Cy5 image; simulateImages replaces the array,
   * onRun writes both elements, and it stays null until the first simulation or after onActivate
   * releases it.
   */
  private BufferedImage[] images = null; // the images that are the output

  // for status information
  private SimulatorFrame simulatorFrame = null;
  /**
   * The frame's status panel; the worker thread empties it and fills it with the progress bar and
   * label, then with a finish or failure label.
   */
  private JPanel framePanel = null;
  /**
   * Created in onDeactivate; simulateImages resets its maximum at the start of each phase so that
   * each phase runs from zero to full.
   */
  private JProgressBar progressBar = null;
  /**
   * Shows the name of the current phase ("Spots", "Dust" or "Noise") next to the progress bar.
   */
  private JLabel statusLabel = null;
  /**
   * Written by onReset on another thread and read by the worker inside simulateImages; volatile
   * makes the write visible there, so the worker throws at its next check. The worker clears it at
   * the start and end of each run.
   */
  private volatile boolean cancelled = false;

  // parameters used
  // whitespace
  protected int defaultMarginLeft = 30; // left margin
  /**
   * Every parameter below comes as a triple: a default, the current value and the attribute key;
   * configure reads the current value through its key, resetToDefaults copies the default back,
   * and saveData and loadData move it to and from a spinner.
   */
  protected int marginLeft = defaultMarginLeft;
  protected String marginLeftKey = "MarginLeft";
  protected int defaultMarginRight = 30; // right margin
  protected int marginRight = defaultMarginRight;
  protected String marginRightKey = "MarginRight";
  protected int defaultMarginTop = 30; // top margin
  protected int marginTop = defaultMarginTop;
  protected String marginTopKey = "MarginTop";
  protected int defaultMarginBottom = 30; // bottom margin
  protected int marginBottom = defaultMarginBottom;
  protected String marginBottomKey = "MarginBottom";
  /**
   * Blocks in a row and blocks in a column set the outer grid, and nBlocksX * nBlocksY also sets
   * the number of block iterations, which is the progress range of the spot phase.
   */
  protected int defaultNBlocksX = 4; // number of blocks in a row
  protected int nBlocksX = defaultNBlocksX;
  protected String nBlocksXKey = "NBlocksX";
  protected int defaultNBlocksY = 4; // number of blocks in a column
  protected int nBlocksY = defaultNBlocksY;
  protected String nBlocksYKey = "NBlocksY";
  /**
   * Pixel gaps added between neighbouring blocks but not before the first or after the last, which
   * is why the image size uses (nBlocks - 1) of them.
   */
  protected int defaultBetweenBlocksX = 20; // distance between blocks
  protected int betweenBlocksX = defaultBetweenBlocksX;
  protected String betweenBlocksXKey = "BetweenBlocksX";
  protected int defaultBetweenBlocksY = 20; // distance between blocks
  protected int betweenBlocksY = defaultBetweenBlocksY;
  protected String betweenBlocksYKey = "BetweenBlocksY";
  /**
   * Each block holds nSpotsX by nSpotsY spots; with the defaults a block has 100 spots and the
   * whole grid 4 * 4 * 100 = 1600, which is also the base of the dust count.
   */
  protected int defaultNSpotsX = 10; // number of spots in a row
  protected int nSpotsX = defaultNSpotsX;
  protected String nSpotsXKey = "NSpotsX";
  protected int defaultNSpotsY = 10; // number of spots in a column
  protected int nSpotsY = defaultNSpotsY;
  protected String nSpotsYKey = "NSpotsY";
  /**
   * Size of one spot cell in pixels; a block's width is nSpotsX * spotsIntervalX, so the defaults
   * give 10 * 15 = 150 pixels per block.
   */
  protected int defaultSpotsIntervalX = 15; // space between spot centers
  protected int spotsIntervalX = defaultSpotsIntervalX;
  protected String spotsIntervalXKey = "SpotsIntervalX";
  protected int defaultSpotsIntervalY = 15; // space between spot centers
  protected int spotsIntervalY = defaultSpotsIntervalY;
  protected String spotsIntervalYKey = "SpotsIntervalY";

  // Spot parameters
  protected double defaultSpotMeanRadius = 3.0;
  /**
   * Mean spot radius in pixels; each spot's radius is drawn from a Gaussian with this mean and
   * spotSDRadius as SD, then truncated to an int.
   */
  protected double spotMeanRadius = defaultSpotMeanRadius;
  protected String spotMeanRadiusKey = "SpotMeanRadius";
  protected double defaultSpotSDRadius = 0;
  /**
   * With 0 every spot gets exactly the mean radius after truncation, so a mean of 3.0 yields
   * radius 3 for all spots.
   */
  protected double spotSDRadius = defaultSpotSDRadius;
  protected String spotSDRadiusKey = "SpotSDRadius";
  protected double defaultSpotPositionDeviation = 0;
  /**
   * SD in pixels of the Gaussian jitter added separately to the x and y of each spot centre.
   */
  protected double spotPositionDeviation = defaultSpotPositionDeviation;
  protected String spotPositionDeviationKey = "SpotPositionDeviation";
  protected double defaultBlockPositionDeviation = 0;
  /**
   * SD in pixels of the Gaussian jitter added to the top and left edges of each whole block,
   * moving all its spots together.
   */
  protected double blockPositionDeviation = defaultBlockPositionDeviation;
  protected String blockPositionDeviationKey = "BlockPositionDeviation";

  protected double defaultSpotExpression = 1.0;
  /**
   * Probability that a spot is drawn at all: each spot compares a uniform draw in [0, 1) against
   * it, so 1.0 draws every spot and 0.0 none.
   */
  protected double spotExpression = defaultSpotExpression;
  protected String spotExpressionKey = "SpotExpression";

  // Spot intensity parameters
  protected int defaultCy3 = 10000; // average spot intensity
  /**
   * Peak Cy3 spot intensity, reached at the spot centre where the profile scaling is 1.
   */
  protected int cy3 = defaultCy3;
  protected String cy3Key = "Cy3";
  protected double defaultRatio = 1.0; // ratio of Cy5 spot intensty to Cy3
  /**
   * The Cy5 spot signal is this factor times the Cy3 spot signal at the same pixel, so with 10000
   * and 1.0 both channels peak at 10000 before background and noise.
   */
  protected double ratio = defaultRatio;
  protected String ratioKey = "Ratio";

  // background intensity parameters
  protected int defaultBackgroundCy3 = 1000; // average background intensity
  /**
   * Added to every Cy3 pixel during the background phase, together with a random part scaled by
   * nonSpecNS.
   */
  protected int backgroundCy3 = defaultBackgroundCy3;
  protected String backgroundCy3Key = "BackgroundCy3";
  protected int defaultBackgroundCy5 = 1000; // average background intensity
  /**
   * Added to every Cy5 pixel during the background phase, with its own independent random part.
   */
  protected int backgroundCy5 = defaultBackgroundCy5;
  protected String backgroundCy5Key = "BackgroundCy5";
  protected double defaultNonSpecNS = 1.0;
  /**
   * Relative SD of the background: each pixel receives background * (1 + g * nonSpecNS) with g
   * standard normal, so with 1000 and 1.0 a draw of -0.3 adds 700.
   */
  protected double nonSpecNS = defaultNonSpecNS;
  protected String nonSpecNSKey = "NonSpecNS";

  // dust parameters
  protected double defaultDustDensity = 0.1; // dust particles per spot
  /**
   * Dust particles per spot: the particle count is nSpotsX * nSpotsY * nBlocksX * nBlocksY *
   * dustDensity, so the defaults give 1600 * 0.1 = 160 particles.
   */
  protected double dustDensity = defaultDustDensity;
  protected String dustDensityKey = "DustDensity";
  protected double defaultDustRadius = 2; // maximum dust radius
  /**
   * Upper bound of a particle radius; each particle draws radius = (int)(dustRadius * uniform[0,
   * 1)), so the default 2 yields radius 0 or 1.
   */
  protected double dustRadius = defaultDustRadius;
  protected String dustRadiusKey = "DustRadius";
  protected int defaultDustIntensityCy3 = 65535; // maximum Cy3 dust intensity
  /**
   * Each particle's Cy3 peak is drawn uniformly from [0, this value), independently of its Cy5
   * peak.
   */
  protected int dustIntensityCy3 = defaultDustIntensityCy3;
  protected String dustIntensityCy3Key = "DustIntensityCy3";
  protected int defaultDustIntensityCy5 = 65535; // maximum Cy5 dust intensity
  /**
   * Each particle's Cy5 peak is drawn uniformly from [0, this value), independently of its Cy3
   * peak.
   */
  protected int dustIntensityCy5 = defaultDustIntensityCy5;
  protected String dustIntensityCy5Key = "DustIntensityCy5";

  protected double defaultShiftX = 0.0; // shift between the channels, in pixels
  /**
   * Total x displacement between the two channels; Cy3 is shifted by +shiftX/2 and Cy5 by
   * -shiftX/2, so the pair ends up shiftX apart.
   */
  protected double shiftX = defaultShiftX;
  protected String shiftXKey = "ShiftX";
  protected double defaultShiftY = 0.0; // shift between the channels, in pixels
  /**
   * Total y displacement between the channels, split in half and applied with opposite signs the
   * same way as shiftX.
   */
  protected double shiftY = defaultShiftY;
  protected String shiftYKey = "ShiftY";

  /**
   * Spinner models for the margins: minimum 0, no maximum, step 10. The initial value is replaced
   * when saveData writes the current field.
   */
  SpinnerNumberModel marginLeftModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(10));
  SpinnerNumberModel marginRightModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(10));
  SpinnerNumberModel marginTopModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(10));
  SpinnerNumberModel marginBottomModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(10));

  /**
   * Count and interval models step by 1 with minimum 0; a count of 0 yields an empty grid in that
   * direction.
   */
  SpinnerNumberModel nSpotsXModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1));
  SpinnerNumberModel nSpotsYModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1));
  SpinnerNumberModel nBlocksXModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1));
  SpinnerNumberModel nBlocksYModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1));
  SpinnerNumberModel spotsIntervalXModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1));
  SpinnerNumberModel spotsIntervalYModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1));
  /**
   * Gaps between blocks step by 5 pixels.
   */
  SpinnerNumberModel betweenBlocksXModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(5));
  SpinnerNumberModel betweenBlocksYModel = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(5));

  /**
   * Mean spot radius steps by 0.5 pixel with minimum 0 and no upper bound.
   */
  SpinnerNumberModel spotMeanRadiusModel = new SpinnerNumberModel(new
                  Double(0.0), new Double(0.0), null, new Double(0.5));
  /**
   * Model of spotSDRadiusSpinner, the spot-radius SD field, so that SD is bounded to [0, 1] with
   * step 0.1.
   */
  SpinnerNumberModel ratioModel = new SpinnerNumberModel(new Double(0.5),
                  new Double(0.0), new Double(1.0), new Double(0.1));
  /**
   * Spot and block position SDs step by 1 pixel and cannot go below 0.
   */
  SpinnerNumberModel spotPositionDeviationModel = new SpinnerNumberModel(new
                  Double(0.0), new Double(0.0), null, new Double(1.0));
  SpinnerNumberModel blockPositionDeviationModel = new SpinnerNumberModel(new
                  Double(0.0), new Double(0.0), null, new Double(1.0));

  /**
   * Bounded to [0, 1] because spotExpression is compared against a uniform draw as a probability.
   */
  SpinnerNumberModel spotExpressionModel = new SpinnerNumberModel(new
                  Double(0.0), new Double(0.0), new Double(1.0), new
                  Double(0.1));

  /**
   * Cy3 peak intensity, stepping by 500.
   */
  SpinnerNumberModel cy3Model = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(500));
  /**
   * Model of ratioSpinner for the Cy5/Cy3 factor: minimum 0, no maximum, step 0.1.
   */
  SpinnerNumberModel ratioModel2 = new SpinnerNumberModel(new Double(1.0),
                  new Double(0.0), null, new Double(0.1));

  /**
   * Background models step by 500 and cannot go below 0.
   */
  SpinnerNumberModel backgroundCy3Model = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(500));
  SpinnerNumberModel backgroundCy5Model = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(500));
  SpinnerNumberModel nonSpecNSModel = new SpinnerNumberModel(new Double(0.0),
                  new Double(0.0), null, new Double(0.1));
  /**
   * Dust density limited to [0, 1] particles per spot, step 0.05.
   */
  SpinnerNumberModel dustDensityModel = new SpinnerNumberModel(new Double(0.0),
                  new Double(0.0), new Double(1.0), new Double(0.05));
  SpinnerNumberModel dustRadiusModel = new SpinnerNumberModel(new Double(0.0),
                  new Double(0.0), null, new Double(0.5));
  /**
   * Dust peak intensities step by 1000 with no upper bound; the pixel clamp in simulateImages
   * still caps the result.
   */
  SpinnerNumberModel dustIntensityCy3Model = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1000));
  SpinnerNumberModel dustIntensityCy5Model = new SpinnerNumberModel(new Integer(0),
                  new Integer(0), null, new Integer(1000));
  /**
   * Shift models have neither minimum nor maximum, so negative shifts reverse the direction
   * between the channels.
   */
  SpinnerNumberModel shiftXModel = new SpinnerNumberModel(new Double(0.0), null, null, new Double(0.1));
  SpinnerNumberModel shiftYModel = new SpinnerNumberModel(new Double(0.0), null, null, new Double(0.1));

  /**
    * Creates a new simulator
    */
  public SimulatorImageCy3Cy5() {
    // An exception from buildLayout is printed and swallowed, so construction still succeeds,
    // possibly with a partly built form.
    try {
      buildLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Root of the form: buildLayout puts it in the center of the inherited topPanel and hangs
   * mainPanel from its north edge.
   */
  JPanel imagePanel = new JPanel();
  private JPanel bottomPanel2 = new JPanel();
  private GridLayout bottomLayout2 = new GridLayout();
  private TitledBorder spotsBorder;
  private TitledBorder blocksBorder;
  private TitledBorder blocksIntervalBorder;
  private TitledBorder spotsIntervalBorder;
  private TitledBorder marginsBorder;
  private JPanel controlPanel = new JPanel();
  private GridLayout controlLayout = new GridLayout();
  private TitledBorder spotBorder;
  private TitledBorder layoutBorder;
  private JPanel spotsIntervalYPanel = new JPanel();
  private JLabel topLabel = new JLabel();
  private JLabel betweenBlocksYLabel = new JLabel();
  private JPanel nSpotsXPanel = new JPanel();
  private GridLayout marginTopLayout = new GridLayout();
  private JLabel bottomLabel = new JLabel();
  private JPanel nBlocksYPanel = new JPanel();
  private GridLayout marginLeftLayout = new GridLayout();
  private GridLayout blocksAndSpotsLayout = new GridLayout();
  private JLabel nSpotsYLabel = new JLabel();
  private GridLayout betweenBlocksLayout = new GridLayout();
  private JPanel spotsIntervalPanel = new JPanel();
  private GridLayout marginRightLayout = new GridLayout();
  private GridLayout betweenBlocksXLayout = new GridLayout();
  private GridLayout nBlocksXLayout = new GridLayout();
  private JLabel spotsIntervalXLabel = new JLabel();
  private GridLayout spotsIntervalLayout = new GridLayout();
  private JPanel betweenBlocksPanel = new JPanel();
  private GridLayout nBlocksYLayout = new GridLayout();
  private GridLayout blocksLayout = new GridLayout();
  private JPanel marginRightPanel = new JPanel();
  private JPanel spotsIntervalXPanel = new JPanel();
  private JLabel leftLabel = new JLabel();
  private GridLayout marginsLayout = new GridLayout();
  private GridLayout spotsIntervalXLayout = new GridLayout();
  private GridLayout spotsLayout = new GridLayout();
  private JLabel rightLabel = new JLabel();
  private JPanel marginBottomPanel = new JPanel();
  private GridLayout nSpotsXLayout = new GridLayout();
  private JPanel marginLeftPanel = new JPanel();
  private JLabel betweenBlocksXLabel = new JLabel();
  private GridLayout nSpotsYLayout = new GridLayout();
  private JPanel marginTopPanel = new JPanel();
  private JLabel spotsIntervalYLabel = new JLabel();
  private JPanel betweenBlocksYPanel = new JPanel();
  private JLabel nSpotsXLabel = new JLabel();
  private JPanel nBlocksXPanel = new JPanel();
  private JPanel blocksPanel = new JPanel();
  private GridLayout betweenBlocksYLayout = new GridLayout();
  private GridLayout intervalsLayout = new GridLayout();
  private JPanel marginsPanel = new JPanel();
  private JPanel spotsPanel = new JPanel();
  private JLabel nBlocksYLabel = new JLabel();
  private GridLayout marginBottomLayout = new GridLayout();
  private GridLayout spotsIntervalYLayout = new GridLayout();
  private JLabel nBlocksXLabel = new JLabel();
  private JPanel blocksAndSpotsPanel = new JPanel();
  private JPanel nSpotsYPanel = new JPanel();
  private JPanel betweenBlocksXPanel = new JPanel();
  private JPanel intervalsPanel = new JPanel();
  private JPanel dustPanel = new JPanel();
  private GridLayout dustLayout = new GridLayout();
  private TitledBorder dustBorder;
  private JPanel dustRadiusPanel = new JPanel();
  private JPanel dustIntensityCy5Panel = new JPanel();
  private JLabel dustIntensityCy5Label = new JLabel();
  private GridLayout dustRadiusLayout = new GridLayout();
  private GridLayout dustIntensityCy5Layout = new GridLayout();
  private JLabel dustRadiusLabel = new JLabel();
  private GridLayout dustDensityLayout = new GridLayout();
  private JLabel dustDensityLabel = new JLabel();
  private JPanel dustDensityPanel = new JPanel();
  JPanel spotParametersPanel = new JPanel();
  GridLayout spotParametersLayout = new GridLayout();
  JPanel positionSDPanel = new JPanel();
  JPanel blockPositionSDPanel = new JPanel();
  GridLayout blockPositionSDLayout = new GridLayout();
  JLabel blockPositionSDLabel = new JLabel();
  JLabel spotPositionSDLabel = new JLabel();
  JPanel spotPositionSDPanel = new JPanel();
  GridLayout spotPositionSDLayout = new GridLayout();
  GridLayout positionSDLayout = new GridLayout();
  JPanel spotRadiusPanel = new JPanel();
  TitledBorder positionSDBorder;
  JPanel spotRadiusSDPanel = new JPanel();
  GridLayout spotRadiusLayout = new GridLayout();
  TitledBorder spotRadiusBorder;
  JLabel meanLabel = new JLabel();
  JPanel spotRadiusMeanPanel = new JPanel();
  GridLayout spotRadiusMeanLayout = new GridLayout();
  GridLayout spotRadiusSDLayout = new GridLayout();
  JLabel sdLabel = new JLabel();
  JLabel dustIntensityCy3Label = new JLabel();
  JPanel dustIntensityCy3Panel = new JPanel();
  GridLayout dustIntensityCy3Layout = new GridLayout();
  JPanel spotSectionPanel = new JPanel();
  GridLayout spotSectionLayout = new GridLayout();
  JLabel backgroundCy5Label = new JLabel();
  JPanel ratioPanel = new JPanel();
  GridLayout ratioLayout = new GridLayout();
  JPanel intensityPanel = new JPanel();
  GridLayout cy3Layout = new GridLayout();
  JPanel backgroundCy3Panel = new JPanel();
  JLabel backgroundCy3Label = new JLabel();
  GridLayout backgroundCy3Layout = new GridLayout();
  JLabel ratioLabel = new JLabel();
  GridLayout backgroundCy5Layout = new GridLayout();
  JPanel cy3Panel = new JPanel();
  JPanel backgroundCy5Panel = new JPanel();
  GridLayout intensityLayout = new GridLayout();
  JLabel cy3Label = new JLabel();
  JPanel shiftPanel = new JPanel();
  TitledBorder shiftBorder;
  GridLayout shiftLayout = new GridLayout();
  JPanel shiftYPanel = new JPanel();
  JPanel shiftXPanel = new JPanel();
  GridLayout shiftXLayout = new GridLayout();
  GridLayout shiftYLayout = new GridLayout();
  JLabel shiftXLabel = new JLabel();
  JLabel shiftYLabel = new JLabel();
  BorderLayout imageLayout = new BorderLayout();
  JPanel mainPanel = new JPanel();
  BorderLayout mainLayout2 = new BorderLayout();
  JPanel rightPanel = new JPanel();
  GridLayout rightLayout = new GridLayout();
  JPanel restorePanel = new JPanel();
  GridLayout restoreLayout = new GridLayout();
  JPanel nonSpecNSPanel = new JPanel();
  GridLayout nonSpecNSLayout = new GridLayout();
  JLabel nonSpecNSLabel = new JLabel();
  JPanel nonSpecificPanel = new JPanel();
  GridLayout nonSpecificLayout = new GridLayout();
  TitledBorder nonSpecificBorder;
  JPanel spotExpressionPanel = new JPanel();
  GridLayout spotExpressionLayout = new GridLayout();
  JLabel spotExpressionLabel = new JLabel();
  JButton restoreDefaultsButton = new JButton();
  /**
   * Each spinner below is bound to one model above and paired with one parameter field through
   * saveData and loadData; the pairing goes by the spinner, not by the model's name.
   */
  JSpinner cy3Spinner = new JSpinner(cy3Model);
  JSpinner ratioSpinner = new JSpinner(ratioModel2);
  JSpinner backgroundCy5Spinner = new JSpinner(backgroundCy5Model);
  JSpinner backgroundCy3Spinner = new JSpinner(backgroundCy3Model);
  JSpinner spotSDRadiusSpinner = new JSpinner(ratioModel);
  JSpinner dustIntensityCy3Spinner = new JSpinner(dustIntensityCy3Model);
  JSpinner spotMeanRadiusSpinner = new JSpinner(spotMeanRadiusModel);
  JSpinner spotPositionDeviationSpinner = new JSpinner(spotPositionDeviationModel);
  JSpinner blockPositionDeviationSpinner = new JSpinner(blockPositionDeviationModel);
  JSpinner dustDensitySpinner = new JSpinner(dustDensityModel);
  JSpinner dustIntensityCy5Spinner = new JSpinner(dustIntensityCy5Model);
  JSpinner dustRadiusSpinner = new JSpinner(dustRadiusModel);
  JSpinner spotsIntervalXSpinner = new JSpinner(spotsIntervalXModel);
  JSpinner nBlocksXSpinner = new JSpinner(nBlocksXModel);
  JSpinner marginLeftSpinner = new JSpinner(marginLeftModel);
  JSpinner nBlocksYSpinner = new JSpinner(nBlocksYModel);
  JSpinner marginRightSpinner = new JSpinner(marginRightModel);
  JSpinner spotsIntervalYSpinner = new JSpinner(spotsIntervalYModel);
  JSpinner betweenBlocksYSpinner = new JSpinner(betweenBlocksYModel);
  JSpinner marginTopSpinner = new JSpinner(marginTopModel);
  JSpinner betweenBlocksXSpinner = new JSpinner(betweenBlocksXModel);
  JSpinner marginBottomSpinner = new JSpinner(marginBottomModel);
  JSpinner nSpotsXSpinner = new JSpinner(nSpotsXModel);
  JSpinner nSpotsYSpinner = new JSpinner(nSpotsYModel);
  JSpinner shiftXSpinner = new JSpinner(shiftXModel);
  JSpinner shiftYSpinner = new JSpinner(shiftYModel);
  JSpinner nonSpecNSSpinner = new JSpinner(nonSpecNSModel);
  JSpinner spotExpressionSpinner = new JSpinner(spotExpressionModel);

  /**
    * Builds the layout.
    */
  private void buildLayout() throws Exception {
    // Builds the form in three passes: create titled borders, set each panel's layout and each
    // label's text, then nest components. The result is mainPanel with a four-row controlPanel
    // (margins, blocks and spots, intervals, spot radius and position SD) in its center and a
    // four-row bottomPanel2 (spot intensity, background, dust, shift with restore button) at its
    // south.
    spotsBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                    new Color(165, 163, 151)), "Spots");
    blocksBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                    white, new Color(165, 163, 151)), "Blocks");
    blocksIntervalBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                    Color.white, new Color(165, 163, 151)), "Blocks Interval");
    spotsIntervalBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                    Color.white, new Color(165, 163, 151)), "Spots Interval");
    marginsBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                    white, new Color(165, 163, 151)), "Margins");
    spotBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                    new Color(165, 163, 151)), "Spot");
    layoutBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                    white, new Color(165, 163, 151)), "Layout");
    dustBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                    new Color(165, 163, 151)), "Dust");
    positionSDBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                    white, new Color(148, 145, 140)), "Position SD");
    spotRadiusBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                    white, new Color(148, 145, 140)), "Spot Radius");
    shiftBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                    new Color(165, 163, 151)), "Shift");
    nonSpecificBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                    white, new Color(165, 163, 151)), "Non-Specific");

    // The fixed preferred size with a zero minimum lets the surrounding layout shrink the panel
    // while keeping the preferred size as the starting size.
    imagePanel.setBorder(BorderFactory.createEtchedBorder());
    imagePanel.setMinimumSize(new Dimension(0, 0));
    imagePanel.setPreferredSize(new Dimension(456, 458));
    imagePanel.setLayout(imageLayout);
    bottomPanel2.setLayout(bottomLayout2);
    // One column and four rows: the spot intensity, background, dust and shift/restore sections
    // stack vertically in the order they are added.
    bottomLayout2.setColumns(1);
    bottomLayout2.setRows(4);
    controlPanel.setLayout(controlLayout);
    controlPanel.setBorder(layoutBorder);
    // Four rows in controlPanel, filled in add order by margins, blocks and spots, intervals, and
    // spot parameters.
    controlLayout.setRows(4);
    spotsIntervalYPanel.setLayout(spotsIntervalYLayout);
    topLabel.setText("Top");
    topLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    topLabel.setHorizontalAlignment(SwingConstants.CENTER);
    betweenBlocksYLabel.setOpaque(false);
    betweenBlocksYLabel.setHorizontalAlignment(SwingConstants.CENTER);
    betweenBlocksYLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    betweenBlocksYLabel.setText("Y:");
    nSpotsXPanel.setLayout(nSpotsXLayout);
    marginTopLayout.setColumns(2);
    bottomLabel.setText("Bottom");
    bottomLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    bottomLabel.setOpaque(false);
    bottomLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nBlocksYPanel.setLayout(nBlocksYLayout);
    marginLeftLayout.setColumns(2);
    blocksAndSpotsLayout.setColumns(2);
    blocksAndSpotsLayout.setRows(1);
    nSpotsYLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nSpotsYLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    nSpotsYLabel.setText("Y:");
    // Zero columns with one row lets GridLayout add a column for each component, so the two
    // block-gap fields sit side by side.
    betweenBlocksLayout.setColumns(0);
    betweenBlocksLayout.setRows(1);
    spotsIntervalPanel.setLayout(spotsIntervalLayout);
    spotsIntervalPanel.setBorder(spotsIntervalBorder);
    marginRightLayout.setColumns(2);
    betweenBlocksXLayout.setColumns(2);
    nBlocksXLayout.setColumns(2);
    spotsIntervalXLabel.setText("X:");
    spotsIntervalXLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    spotsIntervalXLabel.setHorizontalAlignment(SwingConstants.CENTER);
    spotsIntervalLayout.setColumns(0);
    spotsIntervalLayout.setRows(1);
    betweenBlocksPanel.setLayout(betweenBlocksLayout);
    betweenBlocksPanel.setBorder(blocksIntervalBorder);
    nBlocksYLayout.setColumns(2);
    marginRightPanel.setLayout(marginRightLayout);
    marginRightPanel.setBorder(null);
    spotsIntervalXPanel.setLayout(spotsIntervalXLayout);
    leftLabel.setRequestFocusEnabled(true);
    leftLabel.setHorizontalAlignment(SwingConstants.CENTER);
    leftLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    leftLabel.setText("Left");
    // Four columns in one row hold the four margin fields; their left-to-right order follows the
    // add calls, which put bottom first.
    marginsLayout.setColumns(4);
    marginsLayout.setRows(1);
    spotsIntervalXLayout.setColumns(2);
    rightLabel.setText("Right");
    rightLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    rightLabel.setHorizontalAlignment(SwingConstants.CENTER);
    marginBottomPanel.setLayout(marginBottomLayout);
    marginBottomPanel.setBorder(null);
    nSpotsXLayout.setColumns(2);
    marginLeftPanel.setLayout(marginLeftLayout);
    marginLeftPanel.setBorder(null);
    betweenBlocksXLabel.setText("X:");
    betweenBlocksXLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    betweenBlocksXLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nSpotsYLayout.setColumns(2);
    marginTopPanel.setLayout(marginTopLayout);
    marginTopPanel.setBorder(null);
    spotsIntervalYLabel.setHorizontalAlignment(SwingConstants.CENTER);
    spotsIntervalYLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    spotsIntervalYLabel.setText("Y:");
    betweenBlocksYPanel.setLayout(betweenBlocksYLayout);
    nSpotsXLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nSpotsXLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    nSpotsXLabel.setText("X:");
    nBlocksXPanel.setLayout(nBlocksXLayout);
    blocksPanel.setBorder(blocksBorder);
    blocksPanel.setLayout(blocksLayout);
    betweenBlocksYLayout.setColumns(2);
    intervalsLayout.setColumns(2);
    intervalsLayout.setRows(1);
    marginsPanel.setLayout(marginsLayout);
    marginsPanel.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
    marginsPanel.setBorder(marginsBorder);
    spotsPanel.setBorder(spotsBorder);
    spotsPanel.setLayout(spotsLayout);
    nBlocksYLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nBlocksYLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    nBlocksYLabel.setText("Y:");
    marginBottomLayout.setColumns(2);
    spotsIntervalYLayout.setColumns(2);
    nBlocksXLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nBlocksXLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    nBlocksXLabel.setText("X:");
    blocksAndSpotsPanel.setLayout(blocksAndSpotsLayout);
    nSpotsYPanel.setLayout(nSpotsYLayout);
    betweenBlocksXPanel.setLayout(betweenBlocksXLayout);
    intervalsPanel.setLayout(intervalsLayout);
    dustPanel.setLayout(dustLayout);
    dustPanel.setBorder(dustBorder);
    dustRadiusPanel.setLayout(dustRadiusLayout);
    dustIntensityCy5Panel.setLayout(dustIntensityCy5Layout);
    dustIntensityCy5Label.setHorizontalAlignment(SwingConstants.CENTER);
    dustIntensityCy5Label.setHorizontalTextPosition(SwingConstants.CENTER);
    dustIntensityCy5Label.setText("Cy5");
    dustRadiusLayout.setColumns(2);
    dustIntensityCy5Layout.setColumns(2);
    dustRadiusLabel.setHorizontalAlignment(SwingConstants.CENTER);
    dustRadiusLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    dustRadiusLabel.setText("Radius");
    dustDensityLayout.setColumns(2);
    dustDensityLabel.setText("Density");
    dustDensityLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    dustDensityLabel.setAlignmentX(0.0f);
    dustDensityLabel.setHorizontalAlignment(SwingConstants.CENTER);
    dustDensityPanel.setLayout(dustDensityLayout);
    spotParametersPanel.setLayout(spotParametersLayout);
    blockPositionSDPanel.setLayout(blockPositionSDLayout);
    blockPositionSDLabel.setHorizontalAlignment(SwingConstants.CENTER);
    blockPositionSDLabel.setText("Blocks");
    spotPositionSDLabel.setHorizontalAlignment(SwingConstants.CENTER);
    spotPositionSDLabel.setText("Spots");
    spotPositionSDPanel.setLayout(spotPositionSDLayout);
    positionSDPanel.setLayout(positionSDLayout);
    // Two columns hold the spot radius section and the position SD section side by side.
    spotParametersLayout.setColumns(2);
    positionSDPanel.setBorder(positionSDBorder);
    spotRadiusPanel.setLayout(spotRadiusLayout);
    spotRadiusPanel.setBorder(spotRadiusBorder);
    meanLabel.setText("Mean");
    meanLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    meanLabel.setHorizontalAlignment(SwingConstants.CENTER);
    spotRadiusMeanPanel.setLayout(spotRadiusMeanLayout);
    spotRadiusMeanLayout.setColumns(2);
    spotRadiusSDPanel.setLayout(spotRadiusSDLayout);
    sdLabel.setHorizontalAlignment(SwingConstants.CENTER);
    sdLabel.setText("SD");
    dustLayout.setColumns(4);
    dustLayout.setRows(1);
    dustIntensityCy3Label.setText("Cy3");
    dustIntensityCy3Label.setHorizontalTextPosition(SwingConstants.CENTER);
    dustIntensityCy3Label.setHorizontalAlignment(SwingConstants.CENTER);
    dustIntensityCy3Panel.setLayout(dustIntensityCy3Layout);
    dustIntensityCy3Layout.setColumns(2);
    spotSectionPanel.setLayout(spotSectionLayout);
    backgroundCy5Label.setHorizontalAlignment(SwingConstants.CENTER);
    backgroundCy5Label.setHorizontalTextPosition(SwingConstants.CENTER);
    backgroundCy5Label.setText("Cy5");
    ratioPanel.setLayout(ratioLayout);
    ratioLayout.setColumns(2);
    intensityPanel.setLayout(intensityLayout);
    intensityPanel.setBorder(spotBorder);
    cy3Layout.setColumns(2);
    backgroundCy3Panel.setLayout(backgroundCy3Layout);
    backgroundCy3Label.setHorizontalAlignment(SwingConstants.CENTER);
    backgroundCy3Label.setHorizontalTextPosition(SwingConstants.CENTER);
    backgroundCy3Label.setText("Cy3");
    backgroundCy3Layout.setColumns(2);
    ratioLabel.setHorizontalAlignment(SwingConstants.CENTER);
    ratioLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    ratioLabel.setText("Cy5/Cy3");
    backgroundCy5Layout.setColumns(2);
    cy3Panel.setLayout(cy3Layout);
    backgroundCy5Panel.setLayout(backgroundCy5Layout);
    cy3Label.setMaximumSize(new Dimension(2, 15));
    cy3Label.setHorizontalAlignment(SwingConstants.CENTER);
    cy3Label.setHorizontalTextPosition(SwingConstants.CENTER);
    cy3Label.setText("Cy3");
    shiftPanel.setLayout(shiftLayout);
    shiftPanel.setBorder(shiftBorder);
    shiftXPanel.setLayout(shiftXLayout);
    shiftYPanel.setLayout(shiftYLayout);
    shiftXLabel.setHorizontalAlignment(SwingConstants.CENTER);
    shiftXLabel.setText("X");
    shiftYLabel.setHorizontalAlignment(SwingConstants.CENTER);
    shiftYLabel.setText("Y");
    mainPanel.setLayout(mainLayout2);
    rightPanel.setLayout(rightLayout);
    restorePanel.setLayout(restoreLayout);
    nonSpecNSPanel.setLayout(nonSpecNSLayout);
    nonSpecNSLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nonSpecNSLabel.setText("NS");
    nonSpecificPanel.setLayout(nonSpecificLayout);
    // Three columns hold the Cy3 background, Cy5 background and NS fields.
    nonSpecificLayout.setColumns(3);
    nonSpecificPanel.setBorder(nonSpecificBorder);
    // Three columns hold expression, Cy5/Cy3 ratio and Cy3 peak, in that add order.
    intensityLayout.setColumns(3);
    spotExpressionPanel.setLayout(spotExpressionLayout);
    spotExpressionLabel.setHorizontalAlignment(SwingConstants.CENTER);
    spotExpressionLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    spotExpressionLabel.setText("Expression");
    restoreDefaultsButton.setText("Restore Defaults");
    // Button events go to a forwarder built around this simulator; onRestoreDefaults is the
    // handler here that takes an ActionEvent.
    restoreDefaultsButton.addActionListener(new
                    SimulatorImageActionForwarder(this));

    // topPanel belongs to the base class; everything built here becomes visible only through this
    // add.
    super.topPanel.add(imagePanel, BorderLayout.CENTER);
    bottomPanel2.add(spotSectionPanel, null);
    bottomPanel2.add(nonSpecificPanel, null);
    bottomPanel2.add(dustPanel, null);
    bottomPanel2.add(rightPanel, null);
    cy3Panel.add(cy3Label, null);
    cy3Panel.add(cy3Spinner, null);
    intensityPanel.add(spotExpressionPanel, null);
    spotExpressionPanel.add(spotExpressionLabel, null);
    spotExpressionPanel.add(spotExpressionSpinner, null);
    intensityPanel.add(ratioPanel, null);
    intensityPanel.add(cy3Panel, null);
    ratioPanel.add(ratioLabel, null);
    ratioPanel.add(ratioSpinner, null);
    backgroundCy3Panel.add(backgroundCy3Label, null);
    backgroundCy3Panel.add(backgroundCy3Spinner, null);
    nonSpecificPanel.add(backgroundCy3Panel, null);
    nonSpecificPanel.add(backgroundCy5Panel, null);
    nonSpecificPanel.add(nonSpecNSPanel, null);
    backgroundCy5Panel.add(backgroundCy5Label, null);
    backgroundCy5Panel.add(backgroundCy5Spinner, null);
    spotSectionPanel.add(intensityPanel, null);
    dustRadiusPanel.add(dustRadiusLabel, null);
    dustRadiusPanel.add(dustRadiusSpinner, null);
    dustDensityPanel.add(dustDensityLabel, null);
    dustDensityPanel.add(dustDensitySpinner, null);
    dustIntensityCy3Panel.add(dustIntensityCy3Label, null);
    dustIntensityCy3Panel.add(dustIntensityCy3Spinner, null);
    dustPanel.add(dustDensityPanel, null);
    dustPanel.add(dustRadiusPanel, null);
    dustPanel.add(dustIntensityCy3Panel, null);
    dustPanel.add(dustIntensityCy5Panel, null);
    dustIntensityCy5Panel.add(dustIntensityCy5Label, null);
    dustIntensityCy5Panel.add(dustIntensityCy5Spinner, null);
    rightPanel.add(shiftPanel, null);
    rightPanel.add(restorePanel, null);
    restorePanel.add(restoreDefaultsButton, null);
    nonSpecNSPanel.add(nonSpecNSLabel, null);
    nonSpecNSPanel.add(nonSpecNSSpinner, null);
    shiftPanel.add(shiftXPanel, null);
    shiftXPanel.add(shiftXLabel, null);
    shiftXPanel.add(shiftXSpinner, null);
    shiftPanel.add(shiftYPanel, null);
    shiftYPanel.add(shiftYLabel, null);
    shiftYPanel.add(shiftYSpinner, null);
    mainPanel.add(bottomPanel2, BorderLayout.SOUTH);
    mainPanel.add(controlPanel, BorderLayout.CENTER);
    marginTopPanel.add(topLabel, null);
    marginTopPanel.add(marginTopSpinner, null);
    // Adds happen in the order bottom, top, left, right, so the margins row shows Bottom first
    // even though the labels are set up starting with Top.
    marginsPanel.add(marginBottomPanel, null);
    marginsPanel.add(marginTopPanel, null);
    marginBottomPanel.add(bottomLabel, null);
    marginBottomPanel.add(marginBottomSpinner, null);
    marginsPanel.add(marginLeftPanel, null);
    marginLeftPanel.add(leftLabel, null);
    marginLeftPanel.add(marginLeftSpinner, null);
    marginsPanel.add(marginRightPanel, null);
    marginRightPanel.add(rightLabel, null);
    marginRightPanel.add(marginRightSpinner, null);
    controlPanel.add(marginsPanel, null);
    controlPanel.add(blocksAndSpotsPanel, null);
    nBlocksYPanel.add(nBlocksYLabel, null);
    nBlocksYPanel.add(nBlocksYSpinner, null);
    blocksPanel.add(nBlocksXPanel, null);
    blocksPanel.add(nBlocksYPanel, null);
    nBlocksXPanel.add(nBlocksXLabel, null);
    nBlocksXPanel.add(nBlocksXSpinner, null);
    blocksAndSpotsPanel.add(spotsPanel, null);
    blocksAndSpotsPanel.add(blocksPanel, null);
    nSpotsYPanel.add(nSpotsYLabel, null);
    nSpotsYPanel.add(nSpotsYSpinner, null);
    spotsPanel.add(nSpotsXPanel, null);
    spotsPanel.add(nSpotsYPanel, null);
    nSpotsXPanel.add(nSpotsXLabel, null);
    nSpotsXPanel.add(nSpotsXSpinner, null);
    controlPanel.add(intervalsPanel, null);
    betweenBlocksYPanel.add(betweenBlocksYLabel, null);
    betweenBlocksYPanel.add(betweenBlocksYSpinner, null);
    betweenBlocksPanel.add(betweenBlocksXPanel, null);
    betweenBlocksPanel.add(betweenBlocksYPanel, null);
    betweenBlocksXPanel.add(betweenBlocksXLabel, null);
    betweenBlocksXPanel.add(betweenBlocksXSpinner, null);
    intervalsPanel.add(spotsIntervalPanel, null);
    intervalsPanel.add(betweenBlocksPanel, null);
    spotsIntervalYPanel.add(spotsIntervalYLabel, null);
    spotsIntervalYPanel.add(spotsIntervalYSpinner, null);
    spotsIntervalPanel.add(spotsIntervalXPanel, null);
    spotsIntervalPanel.add(spotsIntervalYPanel, null);
    spotsIntervalXPanel.add(spotsIntervalXLabel, null);
    spotsIntervalXPanel.add(spotsIntervalXSpinner, null);
    // This spinner is already in this panel; Swing's add removes a component from its current
    // parent before appending it, so it moves to the end and stays after its label.
    spotsIntervalYPanel.add(spotsIntervalYSpinner, null);
    // Same re-add case as above: the spinner is moved to the end of its own panel, behind the
    // "Left" label.
    marginLeftPanel.add(marginLeftSpinner, null);
    // Same re-add case: the spinner moves to the end of its panel, after the "Y:" label.
    betweenBlocksYPanel.add(betweenBlocksYSpinner, null);
    controlPanel.add(spotParametersPanel, null);
    spotParametersPanel.add(spotRadiusPanel, null);
    spotRadiusMeanPanel.add(meanLabel, null);
    spotRadiusMeanPanel.add(spotMeanRadiusSpinner, null);
    spotRadiusPanel.add(spotRadiusMeanPanel, null);
    spotRadiusPanel.add(spotRadiusSDPanel, null);
    spotRadiusSDPanel.add(sdLabel, null);
    spotRadiusSDPanel.add(spotSDRadiusSpinner, null);
    spotParametersPanel.add(positionSDPanel, null);
    spotPositionSDPanel.add(spotPositionSDLabel, null);
    spotPositionSDPanel.add(spotPositionDeviationSpinner, null);
    positionSDPanel.add(spotPositionSDPanel, null);
    positionSDPanel.add(blockPositionSDPanel, null);
    blockPositionSDPanel.add(blockPositionSDLabel, null);
    blockPositionSDPanel.add(blockPositionDeviationSpinner, null);
    // Placing mainPanel at NORTH keeps the form at its preferred height at the top of imagePanel
    // instead of stretching it.
    imagePanel.add(mainPanel, BorderLayout.NORTH);
    // ratioSpinner is already in ratioPanel, so this add moves it to the end of the panel, behind
    // its label.
    ratioPanel.add(ratioSpinner, null);
  }

  /**
    * Configures the basic things.
    */
  public void configure(String configuration, TreeMap attributes)
                  throws Exception {
    // The base class is configured first, then every parameter of this simulator is read in turn.
    // Each FileUtils call gets the attribute map, the configuration, this simulator's name, the
    // parameter key and the current field value, and the returned value replaces the field. The
    // spinners are not touched here; saveData copies the fields into them later.
    super.configure(configuration, attributes);

    marginLeft = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    marginLeftKey, marginLeft);
    marginRight = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    marginRightKey, marginRight);
    marginTop = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    marginTopKey, marginTop);
    marginBottom = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    marginBottomKey, marginBottom);
    nBlocksX = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    nBlocksXKey, nBlocksX);
    nBlocksY = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    nBlocksYKey, nBlocksY);
    betweenBlocksX = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    betweenBlocksXKey, betweenBlocksX);
    betweenBlocksY = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    betweenBlocksYKey, betweenBlocksY);
    nSpotsX = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    nSpotsXKey, nSpotsX);
    nSpotsY = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    nSpotsYKey, nSpotsY);
    spotsIntervalX = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    spotsIntervalXKey, spotsIntervalX);
    spotsIntervalY = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    spotsIntervalYKey, spotsIntervalY);

    // Position deviations, expression and radii are doubles, so they go through the double variant
    // of the lookup.
    spotPositionDeviation = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    spotPositionDeviationKey,
                    spotPositionDeviation);
    blockPositionDeviation = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    blockPositionDeviationKey,
                    blockPositionDeviation);

    spotExpression = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    spotExpressionKey, spotExpression);
    spotMeanRadius = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    spotMeanRadiusKey, spotMeanRadius);
    spotSDRadius = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    spotSDRadiusKey, spotSDRadius);
    // The intensity parameters are ints and go through the int variant; ratio stays a double.
    cy3 = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    cy3Key, cy3);
    ratio = FileUtils.getOrPutDouble(attributes, configuration, getSimulatorName(),
                    ratioKey, ratio);
    backgroundCy3 = FileUtils.getOrPutInt(attributes, configuration, getSimulatorName(),
                    backgroundCy3Key, backgroundCy3);
    backgroundCy5 = FileUtils.getOrPutInt(attributes, configuration, getSimulatorName(),
                    backgroundCy5Key, backgroundCy5);
    dustDensity = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    dustDensityKey, dustDensity);
    dustRadius = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    dustRadiusKey, dustRadius);
    dustIntensityCy3 = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    dustIntensityCy3Key, dustIntensityCy3);
    dustIntensityCy5 = FileUtils.getOrPutInt(attributes, configuration,
                    getSimulatorName(),
                    dustIntensityCy5Key, dustIntensityCy5);
    // Both shift components are doubles, so sub-pixel shifts survive configuration.
    shiftX = FileUtils.getOrPutDouble(attributes, configuration, getSimulatorName(),
                    shiftXKey, shiftX);
    shiftY = FileUtils.getOrPutDouble(attributes, configuration, getSimulatorName(),
                    shiftYKey, shiftY);
    nonSpecNS = FileUtils.getOrPutDouble(attributes, configuration,
                    getSimulatorName(),
                    nonSpecNSKey, nonSpecNS);

  }

  /**
    * Puts the data it will be asked for in the input dialog.
    */
  public void saveData() throws Exception {
    // ints are boxed as Integer and doubles as Double, the exact types loadData casts back to;
    // writing the other type into a spinner would make loadData throw ClassCastException.
    marginTopSpinner.setValue(new Integer(marginTop));
    marginLeftSpinner.setValue(new Integer(marginLeft));
    marginRightSpinner.setValue(new Integer(marginRight));
    marginBottomSpinner.setValue(new Integer(marginBottom));

    nBlocksXSpinner.setValue(new Integer(nBlocksX));
    nBlocksYSpinner.setValue(new Integer(nBlocksY));
    betweenBlocksXSpinner.setValue(new Integer(betweenBlocksX));
    betweenBlocksYSpinner.setValue(new Integer(betweenBlocksY));
    nSpotsXSpinner.setValue(new Integer(nSpotsX));
    nSpotsYSpinner.setValue(new Integer(nSpotsY));
    spotsIntervalXSpinner.setValue(new Integer(spotsIntervalX));
    spotsIntervalYSpinner.setValue(new Integer(spotsIntervalY));

    spotPositionDeviationSpinner.setValue(new Double(spotPositionDeviation));
    blockPositionDeviationSpinner.setValue(new Double(blockPositionDeviation));

    spotExpressionSpinner.setValue(new Double(spotExpression));
    spotMeanRadiusSpinner.setValue(new Double(spotMeanRadius));
    spotSDRadiusSpinner.setValue(new Double(spotSDRadius));
    cy3Spinner.setValue(new Integer(cy3));
    ratioSpinner.setValue(new Double(ratio));
    backgroundCy3Spinner.setValue(new Integer(backgroundCy3));
    backgroundCy5Spinner.setValue(new Integer(backgroundCy5));
    dustDensitySpinner.setValue(new Double(dustDensity));
    dustRadiusSpinner.setValue(new Double(dustRadius));
    dustIntensityCy3Spinner.setValue(new Integer(dustIntensityCy3));
    dustIntensityCy5Spinner.setValue(new Integer(dustIntensityCy5));

    shiftXSpinner.setValue(new Double(shiftX));
    shiftYSpinner.setValue(new Double(shiftY));
    nonSpecNSSpinner.setValue(new Double(nonSpecNS));

    // The base class's own form values are saved after this simulator's fields have been pushed
    // into the spinners.
    super.saveData();
  }

  /**
    * Loads data after it is collected in the input dialog.
    */
  public void loadData() throws Exception {
    // The base class loads its values first, then every spinner is read back in the same grouping
    // as saveData. Each cast must match the type the spinner's model holds, Integer for counts,
    // sizes and intensities and Double for the rest.
    super.loadData();

    marginTop = ((Integer)marginTopSpinner.getValue()).intValue();
    marginLeft = ((Integer)marginLeftSpinner.getValue()).intValue();
    marginRight = ((Integer)marginRightSpinner.getValue()).intValue();
    marginBottom = ((Integer)marginBottomSpinner.getValue()).intValue();

    nBlocksX = ((Integer)nBlocksXSpinner.getValue()).intValue();
    nBlocksY = ((Integer)nBlocksYSpinner.getValue()).intValue();
    betweenBlocksX = ((Integer)betweenBlocksXSpinner.getValue()).intValue();
    betweenBlocksY = ((Integer)betweenBlocksYSpinner.getValue()).intValue();
    nSpotsX = ((Integer)nSpotsXSpinner.getValue()).intValue();
    nSpotsY = ((Integer)nSpotsYSpinner.getValue()).intValue();
    spotsIntervalX = ((Integer)spotsIntervalXSpinner.getValue()).intValue();
    spotsIntervalY = ((Integer)spotsIntervalYSpinner.getValue()).intValue();

    spotPositionDeviation = ((Double)spotPositionDeviationSpinner.getValue()).
                    doubleValue();
    blockPositionDeviation = ((Double)blockPositionDeviationSpinner.getValue()).
                    doubleValue();

    spotExpression = ((Double)spotExpressionSpinner.getValue()).doubleValue();
    spotMeanRadius = ((Double)spotMeanRadiusSpinner.getValue()).doubleValue();
    spotSDRadius = ((Double)spotSDRadiusSpinner.getValue()).doubleValue();
    cy3 = ((Integer)cy3Spinner.getValue()).intValue();
    ratio = ((Double)ratioSpinner.getValue()).doubleValue();
    backgroundCy3 = ((Integer)backgroundCy3Spinner.getValue()).intValue();
    backgroundCy5 = ((Integer)backgroundCy5Spinner.getValue()).intValue();
    dustDensity = ((Double)dustDensitySpinner.getValue()).doubleValue();
    dustRadius = ((Double)dustRadiusSpinner.getValue()).doubleValue();
    dustIntensityCy3 = ((Integer)dustIntensityCy3Spinner.getValue()).intValue();
    dustIntensityCy5 = ((Integer)dustIntensityCy5Spinner.getValue()).intValue();

    shiftX = ((Double)shiftXSpinner.getValue()).doubleValue();
    shiftY = ((Double)shiftYSpinner.getValue()).doubleValue();

    nonSpecNS = ((Double)nonSpecNSSpinner.getValue()).doubleValue();
  }

  /**
    * Releases the images and the image dialog.
    */
  public void onActivate() {
    // A failing canvas reset is ignored so that the images and the dialog are still released
    // afterwards.
    try {
      canvas.reset();
    } catch (Exception e) {
    }
    // Both elements are cleared before the array itself so that no other holder of the array keeps
    // the images reachable through it.
    if (images != null) {
      images[0] = null;
      images[1] = null;
      images = null;
    }
    // The dialog is cleared, disposed and dropped; the field stays null after this call.
    imageDialog.clearChart();
    imageDialog.dispose();
    imageDialog = null;
  }

  public void onReset() {
    // Only raises the flag; simulateImages checks it once per block, once per dust particle and
    // once per pixel in the noise phase, and then throws, which the worker reports as "Simulation
    // failed".
    cancelled = true;
  }

  /**
    * Runs the simulator
    */
  public void onDeactivate() {
    // The cast requires this simulator to sit inside a SimulatorFrame; the frame's status panel is
    // taken over for progress display.
    simulatorFrame = (SimulatorFrame)getTopLevelAncestor();
    framePanel = simulatorFrame.statusPanel;
    // The initial maximum does not last: simulateImages sets a new maximum at the start of the
    // spot, dust and noise phases.
    progressBar = new
                  JProgressBar(0,
                               nBlocksX * nBlocksY + 3);
    progressBar.setStringPainted(true);
    progressBar.setPreferredSize(new Dimension(200, 10));
    progressBar.setValue(0);
    progressBar.setForeground(Color.green);
    statusLabel = new JLabel();

    // The simulation runs on a new thread so the caller returns at once; the thread marks the
    // frame as running, swaps in the progress display, simulates, passes the rasters to the canvas
    // and finally restores the frame state.
    new Thread(new Runnable() {
      public void run() {
        // Cleared at the start so that a cancel left over from an earlier run does not abort this
        // one at its first check.
        cancelled = false;
        try {
          // running true and loaded false while simulating; updateButtons lets the frame react to
          // the new state.
          simulatorFrame.running = true;
          simulatorFrame.loaded = false;
          simulatorFrame.updateButtons();

          framePanel.removeAll();
          framePanel.add(progressBar, BorderLayout.CENTER);
          framePanel.add(statusLabel, BorderLayout.WEST);
          framePanel.updateUI();

          // Fills images; any exception here, including the one thrown on cancellation, jumps to
          // the catch block.
          simulateImages();
          if (canvas != null) {
            try {
              canvas.reset();
            } catch (Exception e) {
            }
          }
          // After a successful simulateImages both elements are set, so the canvas receives the
          // Cy3 raster first and the Cy5 raster second.
          if (images[0] != null && images[1] != null) {
            canvas.setRasters(images[0].getRaster(),
                                  images[1].getRaster());
          }
          canvas.repaint();

          framePanel.removeAll();
          framePanel.add(new JLabel("Simulation finished"),
                         BorderLayout.WEST);
          framePanel.updateUI();

          // On success the frame is marked as loaded, which is the only path that sets loaded to
          // true.
          simulatorFrame.running = false;
          simulatorFrame.loaded = true;
          simulatorFrame.updateButtons();
        } catch (Exception e) {
          // Reached on cancellation or any other failure: the frame shows "Simulation failed", and
          // loaded stays false even though images may hold a partly built pair.
          framePanel.removeAll();
          framePanel.add(new JLabel("Simulation failed"), BorderLayout.WEST);
          framePanel.updateUI();

          simulatorFrame.running = false;
          simulatorFrame.loaded = false;
          simulatorFrame.updateButtons();
        }
        // Cleared again so that a cancel that arrived late does not affect the next run.
        cancelled = false;
        return;
      }
    }).start();
  }

  /**
    * Returns the initial output.
    */
  public Object initialize() {
    // The current image pair, or null before the first simulation and after onActivate.
    return images;
  }

  /**
    * Returns the input to the show settings.
    */
  public Object getInput() {
    // Only the four grid counts are copied in; every other field of settings keeps whatever the
    // settings display last put there.
    settings.nBlocksX = nBlocksX;
    settings.nBlocksY = nBlocksY;
    settings.nSpotsX = nSpotsX;
    settings.nSpotsY = nSpotsY;
    // The same object that setOutput stored is returned, not a copy.
    return settings;
  }

  /**
    * Accepts the output of the show settings.
    */
  public void setOutput(Object object) {
    // Each assignment sets the field and the spinner in one expression, so the form and the fields
    // agree without a loadData call. Any object other than an ImageCy3Cy5Settings raises
    // ClassCastException here.
    settings = (ImageCy3Cy5Settings)object;
    nBlocksXSpinner.setValue(new Integer(nBlocksX = settings.nBlocksX));
    nBlocksYSpinner.setValue(new Integer(nBlocksY = settings.nBlocksY));
    nSpotsXSpinner.setValue(new Integer(nSpotsX = settings.nSpotsX));
    nSpotsYSpinner.setValue(new Integer(nSpotsY = settings.nSpotsY));
  }

  /**
    * Used to set the input of the StatisticsDialog
    */
  public void setInput(Object object) {
    // Centers a 400 by 350 dialog over the frame: for a frame of 800 by 600 at (100, 50) the
    // dialog goes to x = (800 - 400) / 2 + 100 = 300 and y = (600 - 350) / 2 + 50 = 175.
    Component simulatorFrame = (SimulatorFrame)getTopLevelAncestor();
    Dimension frameSize = simulatorFrame.getSize();
    Point framePosition = simulatorFrame.getLocation();
    Dimension newSize = new Dimension(400, 350);
    imageDialog.setData(object);
    imageDialog.setSize(newSize);
    imageDialog.setLocation((frameSize.width - newSize.width) / 2 +
                    framePosition.x,
                    (frameSize.height - newSize.height) / 2 + framePosition.y);
    imageDialog.setVisible(true);
  }

  /**
    * Writes the Cy3 and Cy5 images as TIFF files.
    */
  public void onRun(String tiffFileName) throws Exception {
    // Index 0 pairs "_cy3" with images[0] and index 1 pairs "_cy5" with images[1], so the order of
    // this array must match the images array.
    String[] extensions = {
                    "_cy3", "_cy5"};
    for (int i = 0; i < 2; i++) {
      // Each name comes from FileUtils.replaceSuffix applied to tiffFileName with the channel tag
      // and ".tif"; images must be set, which needs a finished simulation.
      TiffIO.writeTiff(FileUtils.replaceSuffix(tiffFileName,
                      extensions[i], ".tif"), images[i]);
    }
  }

  /**
    * Simulates the image.
    */
  private void simulateImages() throws Exception {

    // Image size: each block is nSpots * spotsInterval pixels and blocks are separated by (nBlocks
    // - 1) gaps. With the defaults the block width is 10 * 15 = 150 and the width is 30 + 4 * 150
    // + 3 * 20 + 30 = 720 pixels; the height is 720 as well.
    int spotWidthPixels = nSpotsX * spotsIntervalX;
    int spotHeightPixels = nSpotsY * spotsIntervalY;
    int widthPixels = marginLeft + nBlocksX * spotWidthPixels +
                    (nBlocksX - 1) * betweenBlocksX + marginRight;
    int heightPixels = marginTop + nBlocksY * spotHeightPixels +
                    (nBlocksY - 1) * betweenBlocksY + marginBottom;
    // block and spot indices
    int blockX = 0;
    int blockY = 0;
    int spotX = 0;
    int spotY = 0;
    int badPixels = 0;
    int darkPixels = 0;

    // seed comes from the base class; -1 means no fixed seed, while any other value makes every
    // draw, and thus the whole image pair, repeat from run to run.
    Random random = new Random();
    if (seed != -1) {
      random.setSeed(seed);
    }

    images = new BufferedImage[2];
    // TYPE_USHORT_GRAY stores one unsigned 16-bit sample per pixel in a DataBufferUShort, so the
    // element index of pixel (x, y) is y * widthPixels + x, which all loops below rely on.
    images[0] = new BufferedImage(widthPixels, heightPixels,
                    BufferedImage.TYPE_USHORT_GRAY);
    images[1] = new BufferedImage(widthPixels, heightPixels,
                    BufferedImage.TYPE_USHORT_GRAY);
    DataBufferUShort[] dataBuffers = new DataBufferUShort[2];
    dataBuffers[0] = (DataBufferUShort)images[0].getRaster().getDataBuffer();
    dataBuffers[1] = (DataBufferUShort)images[1].getRaster().getDataBuffer();

    // set the image background to black to save calculation
    for (int counter = 0; counter < dataBuffers[0].getSize(); counter++) {
      dataBuffers[0].setElem(counter, 0);
    }
    for (int counter = 0; counter < dataBuffers[1].getSize(); counter++) {
      dataBuffers[1].setElem(counter, 0);
    }

    // Create the spots
    progressBar.setMaximum(nBlocksY * nBlocksX - 1);
    statusLabel.setText("   Spots   ");
    // through blocks
    for (blockY = 0; blockY < nBlocksY; blockY++) {
      for (blockX = 0; blockX < nBlocksX; blockX++) {

        progressBar.setValue(blockY * nBlocksX + blockX);
        // Cancellation is seen once per block, so at most one block is drawn after onReset before
        // the exception aborts the run.
        if (cancelled) {
          throw new Exception();
        }
        // for each block
        int blockTop = (int)(marginTop + blockY * spotHeightPixels +
                        blockY * (double)betweenBlocksY +
                        random.nextGaussian() * blockPositionDeviation);
        int blockLeft = (int)(marginLeft + blockX * spotWidthPixels +
                        blockX * (double)betweenBlocksX +
                        random.nextGaussian() * blockPositionDeviation);

        // through spots
        for (spotY = 0; spotY < nSpotsY; spotY++) {
          for (spotX = 0; spotX < nSpotsX; spotX++) {
            // for each spot
            int spotTopMin = blockTop + spotY * spotsIntervalY;
            int spotTopMax = spotTopMin + spotsIntervalY;
            int spotLeftMin = blockLeft + spotX * spotsIntervalX;
            int spotLeftMax = spotLeftMin + spotsIntervalX;
            int spotCenterX = (int)((spotLeftMin + spotLeftMax) / 2. +
                            random.nextGaussian() * spotPositionDeviation);
            int spotCenterY = (int)((spotTopMin + spotTopMax) / 2. +
                            random.nextGaussian() * spotPositionDeviation);
            // A Gaussian draw below the mean can make the truncated radius 0 or negative; then the
            // drawing loops below start at or past their end and the spot adds nothing.
            int spotRadius = (int)(spotMeanRadius +
                            random.nextGaussian() * spotSDRadius);

            // spot profile exp(-0.5 * (x^4 + y^4 + (x*y)^2)), x and y in
            // units of the spot radius
            if (random.nextDouble() < spotExpression) {
              // The loops cover a square from 4 radii below to 4 radii above the centre, end
              // excluded; for radius 3 that is 24 by 24 pixels, and the edge scaling exp(-0.5 *
              // 256) is negligible.
              for (int coeffY = spotCenterY - 4 * spotRadius;
                              coeffY < spotCenterY + 4 * spotRadius; coeffY++) {
                for (int coeffX = spotCenterX - 4 * spotRadius;
                                coeffX < spotCenterX + 4 * spotRadius; coeffX++) {
                    // calculate color and add to data
                    if (coeffY > 0 && coeffY < heightPixels &&
                                    coeffX > 0 && coeffX < widthPixels) {
                      int spotIndex = coeffY * widthPixels + coeffX;
                      double powerX = (double)(coeffX - spotCenterX) /
                                      (double)spotRadius;
                      double powerY = (double)(coeffY - spotCenterY) /
                                      (double)spotRadius;
                      // Examples of the profile: 1 at the centre, exp(-0.5) ≈ 0.61 one radius out
                      // along an axis, exp(-1.5) ≈ 0.22 at one radius on both axes, and exp(-8) ≈
                      // 0.0003 two radii out on an axis.
                      double scaling = Math.exp(
                                      -.5 * (
                                      Math.pow(powerX, 4) +
                                      Math.pow(powerY, 4) +
                                      Math.pow(powerX * powerY, 2)));
                      // The new signal is added to what the pixel already holds, so overlapping
                      // spots add up; the sum is clamped to [0, DataImage.maxPixelValue] before
                      // rounding so it fits the 16-bit buffer.
                      double newIntensity = cy3 * scaling;
                      newIntensity += dataBuffers[0].getElem(spotIndex);
                      if (newIntensity < 0) {
                        newIntensity = 0;
                      } else if (newIntensity > DataImage.
                                      maxPixelValue) {
                        newIntensity = DataImage.
                                        maxPixelValue;
                      }
                      dataBuffers[0].setElem(spotIndex,
                                      (int)Math.round(
                                      newIntensity));
                      // Cy5 uses the same scaling, so where neither channel is clamped the spot
                      // signal in Cy5 is exactly ratio times the Cy3 spot signal.
                      newIntensity = ratio * (cy3 * scaling);
                      newIntensity += dataBuffers[1].getElem(spotIndex);
                      if (newIntensity < 0) {
                        newIntensity = 0;
                      } else if (newIntensity > DataImage.
                                      maxPixelValue) {
                        newIntensity = DataImage.
                                        maxPixelValue;
                      }
                      dataBuffers[1].setElem(spotIndex,
                                      (int)Math.round(
                                      newIntensity));
                    }
                }
              }
            }

          }
        }
      }
    }

    // add the non-specific background
    for (int counter = 0; counter < heightPixels * widthPixels; counter++) {
      double temp = random.nextGaussian() * nonSpecNS;
      double newIntensity = dataBuffers[0].getElem(counter) +
                      backgroundCy3 + backgroundCy3 * temp;
      if (newIntensity < 0) {
        newIntensity = 0;
      } else if (newIntensity > DataImage.
                      maxPixelValue) {
        newIntensity = DataImage.maxPixelValue;
      }
      dataBuffers[0].setElem(counter, (int)Math.round(newIntensity));
      temp = random.nextGaussian() * nonSpecNS;
      newIntensity = dataBuffers[1].getElem(counter) +
                      backgroundCy5 + backgroundCy5 * temp;
      if (newIntensity < 0) {
        newIntensity = 0;
      } else if (newIntensity > DataImage.
                      maxPixelValue) {
        newIntensity = DataImage.maxPixelValue;
      }
      dataBuffers[1].setElem(counter, (int)Math.round(newIntensity));
    }

    // Create the dust
    progressBar.setMaximum((int)(nSpotsX * nSpotsY * nBlocksX * nBlocksY *
                    dustDensity) - 1);
    statusLabel.setText("   Dust   ");
    // through possible dust spots
    for (int counter = 0; counter < nSpotsX * nSpotsY * nBlocksX *
                    nBlocksY * dustDensity; counter++) {
      progressBar.setValue(counter);
      if (cancelled) {
        throw new Exception();
      }
      // for each dust spot
      int dustY = random.nextInt(heightPixels);
      int dustX = random.nextInt(widthPixels);
      // This local shadows the field, which serves as the upper bound. With the default bound 2, a
      // draw below 0.5 gives radius 0 and the particle's loops are empty, otherwise radius 1, so
      // about half the particles leave no mark.
      int dustRadius = (int)(this.dustRadius * random.nextDouble());
      // The two channel peaks are drawn independently, so each particle has its own Cy5/Cy3 ratio,
      // unlike spots.
      double dustIntensity = random.nextDouble() * dustIntensityCy3;
      double cy5DustIntensity = random.nextDouble() * dustIntensityCy5;

      // Same square window, border test, profile, accumulation and clamping as the spots, with the
      // particle's own radius and peaks.
      for (int coeffY = dustY - 4 * dustRadius; coeffY < dustY +
                      4 * dustRadius; coeffY++) {
        for (int coeffX = dustX - 4 * dustRadius; coeffX <
                        dustX + 4 * dustRadius; coeffX++) {
          // calculate color and add to data
          if (coeffY > 0 && coeffY < heightPixels &&
                          coeffX > 0 && coeffX < widthPixels) {
            int dustIndex = coeffY * widthPixels + coeffX;
            double powerX = (double)(coeffX - dustX) /
                            (double)dustRadius;
            double powerY = (double)(coeffY - dustY) /
                            (double)dustRadius;
            double scaling = Math.exp(
                            -.5 * (
                            Math.pow(powerX, 4) +
                            Math.pow(powerY, 4) +
                            Math.pow(powerX * powerY, 2)));
            double newIntensity = dustIntensity * scaling;
            newIntensity += dataBuffers[0].getElem(dustIndex);
            if (newIntensity < 0) {
              newIntensity = 0;
            } else if (newIntensity > DataImage.
                            maxPixelValue) {
              newIntensity = DataImage.
                              maxPixelValue;
            }
            dataBuffers[0].setElem(dustIndex,
                            (int)Math.round(
                            newIntensity));
            newIntensity = cy5DustIntensity * scaling;
            newIntensity += dataBuffers[1].getElem(dustIndex);
            if (newIntensity < 0) {
              newIntensity = 0;
            } else if (newIntensity > DataImage.
                            maxPixelValue) {
              newIntensity = DataImage.
                              maxPixelValue;
            }
            dataBuffers[1].setElem(dustIndex,
                            (int)Math.round(
                            newIntensity));
          }
        }
      }
    }

    // shift the Cy3 image
    int[] data = new int[widthPixels * heightPixels];
    for (int counter = 0; counter < dataBuffers[0].getSize(); counter++) {
      data[counter] = dataBuffers[0].getElem(counter);
    }
    ImageCy3Cy5.shiftIntPixels(data, 0, widthPixels, heightPixels, shiftX / 2,
                               shiftY / 2);
    for (int counter = 0; counter < dataBuffers[0].getSize(); counter++) {
      dataBuffers[0].setElem(counter, data[counter]);
    }

    // shift the Cy5 image the opposite way
    for (int counter = 0; counter < dataBuffers[1].getSize(); counter++) {
      data[counter] = dataBuffers[1].getElem(counter);
    }
    ImageCy3Cy5.shiftIntPixels(data, 0, widthPixels, heightPixels, -shiftX / 2,
                               -shiftY / 2);
    for (int counter = 0; counter < dataBuffers[1].getSize(); counter++) {
      dataBuffers[1].setElem(counter, data[counter]);
    }

    // Add noise
    progressBar.setMaximum(dataBuffers[0].getSize() +
                    dataBuffers[1].getSize() - 1);
    statusLabel.setText("   Noise   ");

    int progressCounter = 0;
    for (int counter = 0; counter < dataBuffers[0].getSize(); counter++) {
      progressBar.setValue(progressCounter++);
      if (cancelled) {
        throw new Exception();
      }
      // noiseType and noiseToSignal come from the base class. The added noise is scaleFactor * g *
      // noiseToSignal with g standard normal; for a pixel of 10000 and noiseToSignal 0.1 the SD is
      // 0.1 for additive, 1000 for proportional and 10 for sqrt noise, and any other type leaves
      // the pixel unchanged.
      double noiseIntensity = dataBuffers[0].getElem(counter);
      double scaleFactor;
      switch (noiseType) {
      case 0:
        // additive
        scaleFactor = 1;
        break;
      case 1:
        // proportional
        scaleFactor = noiseIntensity;
        break;
      case 2:
        // sqrt
        scaleFactor = Math.sqrt(noiseIntensity);
        break;
      default:
        // no noise
        scaleFactor = 0;
        break;
      }
      // Noise is added after the shift, so it is not smoothed or moved by the shift; the result is
      // clamped and rounded like every earlier phase.
      noiseIntensity += scaleFactor * random.nextGaussian() *
                      noiseToSignal;

      if (noiseIntensity < 0) {
        noiseIntensity = 0;
      } else if (noiseIntensity > DataImage.maxPixelValue) {
        noiseIntensity = DataImage.maxPixelValue;
      }
      dataBuffers[0].setElem(counter,
                      (int)Math.round(noiseIntensity));
    }
    // The Cy5 pass repeats the Cy3 rule with its own Gaussian draws, so the noise of the two
    // channels is independent.
    for (int counter = 0; counter < dataBuffers[1].getSize(); counter++) {
      progressBar.setValue(progressCounter++);
      if (cancelled) {
        throw new Exception();
      }
      double noiseIntensity = dataBuffers[1].getElem(counter);
      double scaleFactor;
      switch (noiseType) {
      case 0:
        // additive
        scaleFactor = 1;
        break;
      case 1:
        // proportional
        scaleFactor = noiseIntensity;
        break;
      case 2:
        // sqrt
        scaleFactor = Math.sqrt(noiseIntensity);
        break;
      default:
        // no noise
        scaleFactor = 0;
        break;
      }
      noiseIntensity += scaleFactor * random.nextGaussian() *
                      noiseToSignal;

      if (noiseIntensity < 0) {
        noiseIntensity = 0;
      } else if (noiseIntensity > DataImage.maxPixelValue) {
        noiseIntensity = DataImage.maxPixelValue;
      }
      dataBuffers[1].setElem(counter,
                      (int)Math.round(noiseIntensity));
    }

    return;
  }

  /**
   * Any exception from the reset is swallowed, so a failure leaves the form showing whatever
   * values it held before.
   */
  void onRestoreDefaults(ActionEvent e) {
    try {
      resetToDefaults();
    } catch (Exception ex) {
    }

  }

  private void resetToDefaults() throws Exception {
    // Only the fields of this class are reset; the base class's values are not reset here.
    marginLeft = defaultMarginLeft;
    marginRight = defaultMarginRight;
    marginTop = defaultMarginTop;
    marginBottom = defaultMarginBottom;

    nBlocksX = defaultNBlocksX;
    nBlocksY = defaultNBlocksY;
    betweenBlocksX = defaultBetweenBlocksX;
    betweenBlocksY = defaultBetweenBlocksY;
    nSpotsX = defaultNSpotsX;
    nSpotsY = defaultNSpotsY;
    spotsIntervalX = defaultSpotsIntervalX;
    spotsIntervalY = defaultSpotsIntervalY;

    spotMeanRadius = defaultSpotMeanRadius;
    spotSDRadius = defaultSpotSDRadius;
    spotPositionDeviation = defaultSpotPositionDeviation;
    blockPositionDeviation = defaultBlockPositionDeviation;

    spotExpression = defaultSpotExpression;

    cy3 = defaultCy3;
    ratio = defaultRatio;

    backgroundCy3 = defaultBackgroundCy3;
    backgroundCy5 = defaultBackgroundCy5;
    nonSpecNS = defaultNonSpecNS;

    dustDensity = defaultDustDensity;
    dustRadius = defaultDustRadius;
    dustIntensityCy3 = defaultDustIntensityCy3;
    dustIntensityCy5 = defaultDustIntensityCy5;

    shiftX = defaultShiftX;
    shiftY = defaultShiftY;

    // Pushes the defaults into the spinners so the form shows them; they become final only when
    // loadData reads the form back.
    saveData();
  }

}

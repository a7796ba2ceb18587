/*
 * Simulates mould growth on a substrate by running a BioCore one-dimensional moisture solver over
 * a fixed two-material grid and the case's climate rows, then summing a growth index over each
 * step where the middle node's water content is above a temperature-dependent critical value. Any
 * change to the climate rows, initial humidity or substrate class runs updateClimate: critical
 * water content is recomputed per climate row, growth is recomputed, and the core is started
 * again. The core then calls back: calcStarted clears the results, getBoundaryConditions hands out
 * one climate row per call, stepPerformed records the middle-node values and extends the growth
 * list, and calcFinished resets the row index. Result lists are guarded by lock, and the climate
 * list by its own monitor. Listener notifications are always delivered on the Swing event thread.
 */
package de.syvalio.bio;

import de.syvalio.bio.gui.SporeDialog.SubstrateClass;
import de.syvalio.bio.transform.Fi2Growth;
import de.syvalio.bio.transform.Te2Fi;
import de.syvalio.bio.types.BioCaseType;
import de.syvalio.bio.wufi1d.BioCore;
import de.syvalio.bio.wufi1d.CoreData;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.post.PostData;
import de.syvalio.post.gui.model.ResultsXYDataset;
import de.syvalio.post.util.IniFile;
import de.syvalio.post.wufi1d.SourceData;
import de.syvalio.post.wufi1d.UpdateListener;
import de.syvalio.types.wufi1d.ClimateDataType;
import de.syvalio.types.wufi1d.ClimateType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ScalarType;
import de.syvalio.util.WufiCalendar;

import it.unimi.dsi.fastutil.doubles.DoubleArrayList;

import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ListProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ListChangeListener;

import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts both as the solver's input source (CoreData getters) and as its progress listener
 * (UpdateListener), so the core it creates in the constructor reads from and reports to the same
 * object.
 */
@SuppressWarnings("unused")
public class BioData implements CoreData, WUFIBioData, UpdateListener {

    /**
     * Node coordinates handed to the core by getX; the array itself is returned, not a copy. Its
     * 74 entries give NXH = (74 - 1) / 2 = 36 by integer division.
     */
    private static final double[] grid = {-4.286e-05, 4.286e-05, 0.00013042, 0.00021987, 0.00031126, 0.00040462, 0.0005,
            0.00058333, 0.00066667, 0.00075, 0.00083333, 0.00091667, 0.001, 0.00108563, 0.00117678, 0.0012738,
            0.00137707, 0.00148699, 0.00160399, 0.00172852, 0.00186107, 0.00200216, 0.00215233, 0.00231217, 0.00248231,
            0.00266341, 0.00285617, 0.00306134, 0.00327972, 0.00351217, 0.00375959, 0.00402294, 0.00430325, 0.00460162,
            0.0049192, 0.00525723, 0.00561703, 0.006, 0.00638297, 0.00674277, 0.0070808, 0.00739838, 0.00769675,
            0.00797706, 0.00824041, 0.00848783, 0.00872028, 0.00893866, 0.00914383, 0.00933659, 0.00951769, 0.00968783,
            0.00984767, 0.00999784, 0.01013893, 0.01027148, 0.01039601, 0.01051301, 0.01062293, 0.0107262, 0.01082322,
            0.01091437, 0.011, 0.01108571, 0.01117803, 0.01127748, 0.0113846, 0.0115, 0.01159538, 0.01168874,
            0.01178013, 0.01186958, 0.01195714, 0.01204286};
    // index of the middle grid node
    private static final int NXH = (grid.length - 1) / 2;

    /**
     * Material number for each grid node, handed out by getKs: the outer nodes on both sides use 1
     * and the inner nodes use 2.
     */
    private static final int[] ks = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Per-material arrays with two entries, matching getNks. They are static, so the SKIN and
     * FRUIT values read from an ini by any instance replace these for every instance.
     */
    private static final double[] rho = {65., 1150.};
    private static final double[] por = {0.001, 0.72};
    private static final double[] cap = {0., 0.};
    private static final boolean[] nofi = {false, false};
    /**
     * Fixed solver switches and boundary coefficients. The getters below return them unchanged and
     * nothing in this class writes them.
     */
    private static final boolean lcalte = false;
    private static final boolean lcalfi = true;
    private static final boolean lcaldw = false;
    private static final boolean lhiac = true;
    private static final boolean lconv = true;
    private static final boolean lhiconv = false;
    private static final boolean lrv0 = false;
    private static final boolean lrs0 = false;
    private static final boolean lats = false;
    private static final int atn = 0;
    private static final int atm = 0;
    private static final double press = 93300.;
    private static final double alfaw = 1.0E30;
    private static final double sdw = 0.;
    private static final double rabsw = 0.;
    private static final double remisw = 0.;
    private static final double rainw = 0.;
    private static final boolean low = true;
    private static final boolean lradiw = false;
    private static final boolean lt4w = false;
    private static final double alfae = 1.0E30;
    private static final double sde = 0.;
    private static final double rabse = 0.;
    private static final double remise = 0.;
    private static final double raine = 0.;
    private static final boolean loe = false;
    private static final boolean lradie = false;
    private static final boolean lt4e = false;

    /**
     * moisture storage functions per material: relative humidity and water content
     */
    private final double[][][] mstg = {{{}, {}}, {{0.0, 0.10, 0.50, 0.60, 0.75, 0.80, 0.85, 0.90, 0.95, 1.00},
            {0, 69, 161, 173, 184, 230, 350, 580, 700, 920}}};

    /**
     *  relative humidity (phimue), MuA in [], phi in [] linear interpolation
     */
    private final double[][][] mu = {{{0., .75, .8, .85, .92, 1.00}, {2000, 300, 100, 15, 5, 1}}, {{0},
            {1}}};

    /**
     * moisture content (phi), lambdaW in [], phi in []
     */
    private final double[][] lamw_stat = {{0}, {0}};
    /**
     * Empty 2 x 0 tables returned by getEnt, getLamT, getFKS and getFKR for either material.
     */
    private final double[][] unused = new double[2][0];

    /**
     *  Isopleten Konstanten zur Bestimmung des e-crit (kritische relative Feuchte) Verlaufs in Abh. der Temperatur,
     *  e-crit = a*TE^2 + b*TE + c
     *  für SourceMould = list(recNotSurf)
     *  für SourceMould = list(recSurf)
     *  für SourceMould = list(faseronia)
     *  für SourceMould = list(haus)
      */
    private final double[] IsoK_a = {.128324, .128324, .128324, .14088};
    /**
     * Each Iso array has one entry per substrate class, indexed by SubstrateClass.id(). The
     * ISOPK_n and ISOPW_n ini sections replace entries only where a value is present.
     */
    private final double[] IsoK_b = {30, 30, 30, 30};
    private final double[] IsoK_c = {69, 75, 78.29, 79};
    private final double[] IsoW_a = {0.123766, 0.123766, 0.123766, 0.123766};
    private final double[] IsoW_b = {30, 30, 30, 30}; // wald 30 oder Haus 30
    private final double[] IsoW_c = {69, 75, 78.29, 79}; // wald 78,29 oder Haus 79
    /**
     * One table of (dfi, ds) pairs per substrate class, handed to transFi. A DELTAW_n ini section
     * with a count replaces the whole table for class n.
     */
    private final double[][][] dw = {{{.06, 1}, {.1, 2}, {.13, 3}, {.17, 4}, {.21, 5}},
            {{.06, 1}, {.1, 2}, {.13, 3}, {.17, 4}, {.21, 5}}, {{.06, 1}, {.1, 2}, {.13, 3}, {.17, 4}, {.21, 5}},
            {{.03, 1}, {.09, 2}, {.13, 3}, {.19, 4}}};
    private static final Logger logger = LoggerFactory.getLogger(BioData.class);
    /**
     * Climate rows, tied to the case type's list in the constructor. The list object is also the
     * monitor that getBoundaryConditions, setClimateData and updateCriticalWaterContent
     * synchronize on.
     */
    private final ListProperty<ClimateDataType> cliData = new SimpleListProperty<>();
    private final List<ClimateDataType> externalCliData = Collections.unmodifiableList(cliData);
    /**
     * Next climate row for getBoundaryConditions; -1 until the core starts or finishes a run, and
     * reset to 0 by both callbacks.
     */
    private int cliIndex = -1;
    private final BioCore core;
    /**
     * Starts at the configured default and is later bound to the case type's property; its
     * listener reloads the transforms when the value changes.
     */
    private final Property<SubstrateClass> substrateClass =
            new SimpleObjectProperty<>(BioConfig.getInstance().getSubstrateClass());
    /**
     * A concurrent queue, so listeners can be added or removed while a fire method is iterating
     * over them.
     */
    private final Collection<SporeDataListener> sporeDataListeners = new ConcurrentLinkedQueue<>();
    /**
     * Middle-node water content, one entry per solver step, appended by stepPerformed.
     */
    private final DoubleArrayList wc = new DoubleArrayList();
    /**
     * Critical water content, one entry per climate row, rebuilt by updateCriticalWaterContent.
     */
    private final DoubleArrayList criticalWaterContent = new DoubleArrayList();
    /**
     * Running total of dudt after each step; its length follows the shorter of wc and
     * criticalWaterContent.
     */
    private final DoubleArrayList growth = new DoubleArrayList();
    private double dudt = 0.; // growth index
    private double pt = 0.; // old time
    /**
     * Per-step inputs to the growth sum: step length in days, middle-node temperature and
     * middle-node relative humidity, all indexed like wc.
     */
    private final List<List<Double>> erg = Arrays.asList(new DoubleArrayList(), new DoubleArrayList(), new DoubleArrayList());
    /**
     * Built during field initialization from the built-in coefficients, before the constructor
     * reads the ini. The call to setSubstrateClass in the constructor reloads it afterwards.
     */
    private final Te2Fi transK = new Te2Fi(new Double[] {IsoK_a[substrateClass.getValue().id()], IsoK_b[substrateClass.getValue().id()], IsoK_c[substrateClass.getValue().id()]}); // TE|e-crit
    private final Te2Fi transW = new Te2Fi(new Double[] {IsoW_a[substrateClass.getValue().id()], IsoW_b[substrateClass.getValue().id()], IsoW_c[substrateClass.getValue().id()]}); // TE|e-crit
    /**
     * Starts with an empty table until setSubstrateClass loads dw for the current class.
     */
    private final Fi2Growth transFi = new Fi2Growth(new double[0][]); // e-crit|Delta w
    private ResultsXYDataset dataSet_MG;
    private ResultsXYDataset dataSet_MI;
    /**
     * it also stores results of this class
     */
    private final List<WUFIBioData> data = new ArrayList<>();

    /**
     * Set and read by the tree view code; this class does not use it otherwise.
     */
    private MutableTreeNode treeNode;
    private final BioCaseType caseType;
    /**
     * Snapshot of the case type compared in hasProjectChanged and refreshed by
     * resetHasProjectChanged.
     */
    private BioCaseType caseTypeBackup;
    /**
     * Guards wc, growth, erg, criticalWaterContent, dudt and pt. Code that also needs cliData
     * takes lock first and cliData second, so the two nested acquisitions never happen in opposite
     * order.
     */
    private final Object lock = new Object();

    public BioData(IniFile inifile, DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>> caseType) {
        // A plain case type is wrapped in a new BioCaseType so the substrate class and climate
        // properties used below exist.
        if (caseType instanceof BioCaseType) {
            this.caseType = (BioCaseType) caseType;
        } else {
            this.caseType = new BioCaseType(caseType);
        }

        this.caseTypeBackup = new BioCaseType(this.caseType);

        // The ini must be read before the core is created and before setSubstrateClass, so that
        // the material tables and isopleth coefficients the core reads already hold the ini
        // values.
        updateDataFromIni(inifile);

        // create core, set initial conditions and add update listener
        core = new BioCore(System.out, this);
        core.setInitialConditions(20.0, this.caseType.getInitialPhi());
        core.addUpdateListener(this);

        // Registered before the bind on the next line, so a bound value that differs from the
        // configured default already reloads the transforms and restarts the calculation.
        substrateClass.addListener((observable, oldValue, newValue) -> {
            logger.debug("substrate class changed from {} to {}", oldValue, newValue);
            setSubstrateClass(newValue);
            updateClimate();
        });
        substrateClass.bind(this.caseType.substrateClassProperty());
        // Run explicitly because the bind fires no change when the values are equal. It also loads
        // transFi and the ini coefficients into transK and transW for the first time.
        setSubstrateClass(substrateClass.getValue());

        this.caseType.initialPhiProperty().addListener((observable, oldValue, newValue) -> updateClimate());
        cliData.addListener((ListChangeListener<ClimateDataType>) c -> updateClimate());
        // Ties cliData to the case type's climate rows. A change to the list reaches the listener
        // registered just above and runs updateClimate.
        Bindings.bindBidirectional(cliData, this.caseType.getData().observableItems());
    }

    @Override
    public void addUpdateListener (UpdateListener listener) {
        core.addUpdateListener(listener);
    }

    @Override
    public void removeUpdateListener (UpdateListener listener) {
        core.removeUpdateListener(listener);
    }

    @Override
    public void removeUpdateListeners () {
        // Checks core for null because core is assigned only partway through the constructor.
        if (core != null) {
            core.removeUpdateListeners();
        }
    }

    @Override
    public void addSporeDataListener (SporeDataListener sporeDataListener) {
        sporeDataListeners.add(sporeDataListener);
    }

    @Override
    public void removeSporeDataListener (SporeDataListener sporeDataListener) {
        sporeDataListeners.remove(sporeDataListener);
    }

    @Override
    public void removeSporeDataListeners () {
        sporeDataListeners.clear();
    }

    /**
     * Reloads all three transforms for the class id, then recomputes critical water content, which
     * in turn recomputes growth and notifies listeners.
     */
    private void setSubstrateClass (SubstrateClass substrateClass) {
        transK.setCoefficients(new Double[] {IsoK_a[substrateClass.id()], IsoK_b[substrateClass.id()], IsoK_c[substrateClass.id()]});
        transW.setCoefficients(new Double[] {IsoW_a[substrateClass.id()], IsoW_b[substrateClass.id()], IsoW_c[substrateClass.id()]});
        transFi.setCoefficients(dw[substrateClass.id()]);
        updateCriticalWaterContent();
    }

    @Override
    public boolean isClimateAssigned () {
        return !cliData.isEmpty();
    }

    @Override
    public MutableTreeNode getTreeNode () {
        return treeNode;
    }

    @Override
    public void setTreeNode (MutableTreeNode treeNode) {
        this.treeNode = treeNode;
    }

    @Override
    public double[] getX () {
        return grid;
    }

    @Override
    public double getR0 () {
        // Fixed value handed to the core; no computation in this class uses it.
        return -1.0;
    }

    @Override
    public int[] getKs () {
        return ks;
    }

    @Override
    public int getATSCStage () {
        return 0;
    }

    @Override
    public boolean getCalcTe () {
        return lcalte;
    }

    @Override
    public boolean getCalcFi () {
        return lcalfi;
    }

    @Override
    public boolean getCalcDw () {
        return lcaldw;
    }

    @Override
    public boolean getHiac () {
        return lhiac;
    }

    @Override
    public boolean getConv () {
        return lconv;
    }

    @Override
    public boolean getHiConv () {
        return lhiconv;
    }

    @Override
    public boolean getUseHeatOfEvap () {
        return lrv0;
    }

    @Override
    public boolean getUseHeatOfFusion () {
        return lrs0;
    }

    @Override
    public boolean getUseATSC () {
        return lats;
    }

    @Override
    public int getATSCSteps () {
        return 0;
    }

    @Override
    public double getAlfaW () {
        return alfaw;
    }

    @Override
    public double getPress () {
        return press;
    }

    @Override
    public double getSdW () {
        return sdw;
    }

    @Override
    public double getRabsW () {
        return rabsw;
    }

    @Override
    public double getRemisW () {
        return remisw;
    }

    @Override
    public double getRainW () {
        return rainw;
    }

    @Override
    public boolean getIsOutW () {
        return low;
    }

    @Override
    public boolean getRadInclW () {
        return lradiw;
    }

    @Override
    public boolean getUseT4W () {
        return lt4w;
    }

    @Override
    public double getAlfaE () {
        return alfae;
    }

    @Override
    public double getSdE () {
        return sde;
    }

    @Override
    public double getRabsE () {
        return rabse;
    }

    @Override
    public double getRemisE () {
        return remise;
    }

    @Override
    public double getRainE () {
        return raine;
    }

    @Override
    public boolean getIsOutE () {
        return loe;
    }

    @Override
    public boolean getRadInclE () {
        return lradie;
    }

    @Override
    public boolean getUseT4E () {
        return lt4e;
    }

    @Override
    public double getCap (int i) {
        return cap[i];
    }

    /**
     * Matches the two entries of rho, por, cap, nofi, mstg and mu.
     */
    @Override
    public int getNks () {
        return 2;
    }

    @Override
    public double getRho (int i) {
        return rho[i];
    }

    /**
     * Porosity is the water content extrapolated one step of 0.01 past the last storage point,
     * scaled by 0.001, and never below por[i]. For material 1, slope (920 - 700) / (1.00 - 0.95) =
     * 4400, times 0.01 is 44, plus 920 is 964, times 0.001 gives 0.964, which beats 0.72. Material
     * 0 has no points, so l = -1 and the result is por[0] = 0.001.
     */
    @Override
    public double getPor (int i) {
        int l = mstg[i][0].length - 1;
        return Math.max((l > 0 ? ((mstg[i][1][l] - mstg[i][1][l - 1]) / (mstg[i][0][l] - mstg[i][0][l - 1]) * .01 + mstg[i][1][l]) * .001 : 0), por[i]);
    }

    @Override
    public boolean getNoFi (int i) {
        return nofi[i];
    }

    @Override
    public double[][] getMstg (int i) {
        return mstg[i];
    }

    @Override
    public double[][] getMu (int i) {
        return mu[i];
    }

    @Override
    public double[][] getEnt (int i) {
        return unused;// TODO there should be useable values?
    }

    /**
     * Returns the same table for both materials whatever i is.
     */
    @Override
    public double[][] getLamW (int i) {
        return lamw_stat;
    }

    @Override
    public double[][] getLamT (int i) {
        return unused;
    }

    @Override
    public double[][] getFKS (int i) {
        return unused;
    }

    @Override
    public double[][] getFKR (int i) {
        return unused;
    }

    /**
     * No moisture or heat sources, so getSource is never expected to return data.
     */
    @Override
    public int getNSources () {
        return 0;
    }

    @Override
    public SourceData getSource (int i) {
        return null;
    }

    /**
     * Writes one climate row per call into fixed buffer slots. The step length dt is the gap to
     * the previous row in hours times 3600, or the row's own time for the first row. For row times
     * 1, 2, 4 this gives 3600, 3600, 7200. A first row at time 0 or a repeated time keeps the
     * default of 3600. Once past the last row (or while cliIndex is -1), dt 0 is written and the
     * index goes back to 0.
     */
    @Override
    public void getBoundaryConditions (DoubleBuffer arr) {
        synchronized (cliData) {
            if (cliData.isEmpty()) {
                return;
            }
            if (cliIndex > -1 && cliIndex < cliData.size()) {
                double dt = 3600;
                if (cliIndex > 0) {
                    double t = cliData.get(cliIndex).getTime() - cliData.get(cliIndex - 1).getTime();
                    if (t == 0) {
                        logger.warn("no time difference at line {} - set dt=1h", cliIndex);
                    } else {
                        dt = t * 3600.;
                    }
                } else {
                    double t = cliData.get(cliIndex).getTime();
                    if (t > 0) dt = t * 3600.;
                }
                double t = cliData.get(cliIndex).getTe();
                double rh = cliData.get(cliIndex).getRh();
                arr.put(0, dt);
                arr.put(1, t);
                arr.put(2, rh);
                // The same temperature and humidity go into slots 1 and 2 and into slots 8 and 9.
                arr.put(8, t);
                arr.put(9, rh);
                arr.put(3, 1e30);
                arr.put(10, 1e30);
                cliIndex++;
            } else {
                arr.put(0, 0.0);
                cliIndex = 0;
            }
        }
    }

    /**
     * For each climate row, transK turns temperature into eCrit and core.soriso writes the
     * matching water content into slot 0 of mmi. wmri is a slice starting at index 1 of the same
     * two-slot buffer, so the core's two outputs share storage without another allocation.
     * Position is reset to 0 only so the buffer reads back as a whole, since get(0) is absolute
     * anyway.
     */
    private void updateCriticalWaterContent () {
        synchronized (lock) {
            criticalWaterContent.clear();
            // temperature dependent critical water content for fungal growth (isopleths)
            DoubleBuffer mmi = DoubleBuffer.allocate(2);
            mmi.position(1);
            DoubleBuffer wmri = mmi.slice();
            mmi.position(0);
            logger.debug("updateCriticalWaterContent: acquire cliData lock: {}", System.identityHashCode(cliData));
            synchronized (cliData) {
                cliData.forEach(r -> {
                    double eCrit = transK.val(r.getTe());
                    core.soriso(2, eCrit, mmi, wmri);
                    criticalWaterContent.add(mmi.get(0));// water content at eCrit
                });
            }
            logger.debug("updateCriticalWaterContent: release cliData lock: {}", System.identityHashCode(cliData));
        }
        // Fired and followed by updateGrowth outside lock; updateGrowth takes lock again itself.
        fireCriticalWaterContentChanged();
        updateGrowth();
    }

    /**
     * Rebuilds the whole growth curve from the recorded steps. k is the shortest of the five
     * lists, so step j is only compared with climate row j's critical value when both exist. For
     * example, 100 recorded steps against 8760 climate rows give 100 growth points.
     */
    private void updateGrowth () {
        synchronized (lock) {
            List<Double> time = erg.get(0);
            List<Double> t = erg.get(1);
            List<Double> rh = erg.get(2);

            int k = Stream.of(time, criticalWaterContent, t, rh, wc).mapToInt(List::size).min().orElse(0);
            growth.clear();
            dudt = 0.;
            for (int j = 0; j < k; j++) {
                if (wc.getDouble(j) > criticalWaterContent.getDouble(j)) {
                    dudt += mm4tefi(t.get(j), rh.get(j)) * time.get(j);
                }
                growth.add(dudt);
            }
        }
        fireGrowthChanged();
    }

    /**
     * transW gives the critical humidity for the temperature, capped at 1. Only humidity above it
     * counts: with a critical value of 0.8 and rh 0.9, transFi receives 0.1, and with rh at or
     * below 0.8 it receives 0.
     */
    private double mm4tefi (double t1, double rh) {
        double ecrit = transW.val(t1);
        if (ecrit > 1) {
            ecrit = 1;
        }
        ecrit = Math.max(0, rh - ecrit);
        return transFi.val(ecrit);
    }

    /**
     * notifies the listeners that the critical water content changed
     */
    private void fireCriticalWaterContentChanged () {
        // Off the event thread the call reposts itself with invokeLater, so listeners always run
        // on the Swing event thread. Listeners receive the live list, not a copy.
        if (SwingUtilities.isEventDispatchThread()) {
            for (SporeDataListener listener : sporeDataListeners) {
                listener.criticalWaterContentChanged(this, 0, criticalWaterContent);
            }
        } else {
            SwingUtilities.invokeLater(this::fireCriticalWaterContentChanged);
        }
    }

    private void fireGrowthChanged () {
        if (SwingUtilities.isEventDispatchThread()) {
            for (SporeDataListener listener : sporeDataListeners) {
                listener.growthChanged(this, 0, growth);
            }
        } else {
            SwingUtilities.invokeLater(this::fireGrowthChanged);
        }
    }

    private void fireWaterContentChanged () {
        if (SwingUtilities.isEventDispatchThread()) {
            for (SporeDataListener listener : sporeDataListeners) {
                listener.waterContentChanged(this, 0, wc);
            }
        } else {
            SwingUtilities.invokeLater(this::fireWaterContentChanged);
        }
    }

    /**
     * Critical water content is rebuilt first so that the new run's steps compare against the
     * current climate. The initial conditions are then reset before the core runs again.
     */
    private void updateClimate () {
        updateCriticalWaterContent();
        core.setInitialConditions(20.0, this.caseType.getInitialPhi());
        core.execute();
    }

    @Override
    public void calcFinished (boolean success) {
        // Resetting the row index lets the next run start from the first climate row.
        cliIndex = 0; // makes it useable once again
        fireGrowthChanged();
        fireWaterContentChanged();
    }

    @Override
    public void calcStarted () {
        // All per-run results are emptied together under lock, so updateGrowth never sees lists
        // from two different runs.
        synchronized (lock) {
            wc.clear();
            growth.clear();
            cliIndex = 0; // is called imediately after calcFinished event, too

            // The growth sum and previous time restart at zero, so the first step's length is
            // measured from time 0.
            dudt = 0.0;// results will change and growth starts at time at after the steady state soution
            pt = 0;// growth starts at time at after the steady state soution

            // Cleared while the lock is held.
            erg.get(0).clear();
            erg.get(1).clear();
            erg.get(2).clear();
        }
    }

    /**
     * Reads the middle node (NXH) of each output buffer and converts the elapsed time since the
     * previous step into days. If ONE_DAY_HOURS is 24, a one-hour step gives about 0.0417.
     */
    @Override
    public void stepPerformed (double t_act,
                               DoubleBuffer tiOut, DoubleBuffer rhiOut, DoubleBuffer wrOut,
                               int i, double dbgt, double lastdt, int totalIterations) {
        // fire current situation and one day resolution growth
        double hour = t_act / 3600.;
        double wc = wrOut.get(NXH); // water content node
        double t = tiOut.get(NXH); // air temperature node
        double rh = rhiOut.get(NXH); // relative humidity node

        double time = (hour - pt) / WufiCalendar.ONE_DAY_HOURS; // time step in days

        synchronized (lock) {
            erg.get(0).add(time);
            erg.get(1).add(t);
            erg.get(2).add(rh);
            this.wc.add(wc);

            // Extends growth until its length equals the shorter of wc and criticalWaterContent.
            // On the first step k = 0 and growth is empty, so the loop runs once from -1. Once
            // climate rows run out, growth stops getting longer.
            int k = Math.min(this.wc.size(), criticalWaterContent.size()) - 1;
            for (int m3 = growth.size() - 1; m3 < k; m3++) {
                if (wc > criticalWaterContent.getDouble(k)) {
                    dudt += mm4tefi(t, rh) * time;
                }
                growth.add(dudt);
            }

            // Stored only after the growth update, because time above was measured from the
            // previous value.
            pt = hour; // after fill pt is set to storedtime
        }
        // Listeners are told only when the simulated hour is an exact multiple of a year;
        // calcFinished covers the final state.
        if (hour % WufiCalendar.ONE_YEAR_HOURS == 0) {
            fireGrowthChanged();
            fireWaterContentChanged();
        }
    }

    /**
     * Sets every temperature entry to the first one, giving a uniform starting temperature;
     * humidity is left as the core supplied it.
     */
    @Override
    public void stepInitiated (double startTime, DoubleBuffer outTi, DoubleBuffer outRhi) {
        double v = outTi.get(0);
        for (int i = 0; i < outTi.capacity(); i++) {
            outTi.put(i, v);
        }
    }

    /**
     * Loops over the four substrate classes that the Iso and dw arrays hold. Keys that are missing
     * leave the built-in values in place. A class name, when present, becomes the translation key
     * for that SubstrateClass.
     */
    private void updateDataFromIni (IniFile ini) {
        // read settings from the ini file
        if (ini == null) return;

        for (int i = 0; i < 4; i++) {
            String key1 = "ISOPK_" + i;
            if (!ini.isNullOrEmpty(key1, "name")) {
                SubstrateClass.parse(i).translatable(new TranslationKey(ini.getKeyValue(key1, "name")));
            }
            final int fi = i;
            ini.asDouble(key1, "a").ifPresent(v -> IsoK_a[fi] = v);
            ini.asDouble(key1, "b").ifPresent(v -> IsoK_b[fi] = v);
            ini.asDouble(key1, "c").ifPresent(v -> IsoK_c[fi] = v);
            key1 = "ISOPW_" + i;
            ini.asDouble(key1, "a").ifPresent(v -> IsoW_a[fi] = v);
            ini.asDouble(key1, "b").ifPresent(v -> IsoW_b[fi] = v);
            ini.asDouble(key1, "c").ifPresent(v -> IsoW_c[fi] = v);
            key1 = "DELTAW_" + i;
            // A count of n reads keys dfi1..dfin and ds1..dsn. A value that does not parse leaves
            // dw[i] as it was and logs a warning.
            if (!ini.isNullOrEmpty(key1, "count")) {
                int qty = ini.getKeyIntValue(key1, "count", 0);
                try {
                    double[][] a = new double[qty][2];
                    for (int j = 1; j <= qty; j++) {
                        a[j - 1][0] = Double.parseDouble(ini.getKeyValue(key1, "dfi" + j));
                        a[j - 1][1] = Double.parseDouble(ini.getKeyValue(key1, "ds" + j));
                    }
                    dw[i] = a;
                } catch (NumberFormatException e) {
                    logger.atWarn().log("unable to parse dw_loc[{}] {} {}", qty, ini.getSection(key1), key1, e);
                }
            }
        }
        // loadIniSection returns null when the section has no count, so the built-in tables are
        // kept in that case.
        double[][] m = loadIniSection(ini, "MSTG");
        if (m != null) mstg[1] = m;
        m = loadIniSection(ini, "MUE_SKIN");
        if (m != null) mu[0] = m;
        m = loadIniSection(ini, "MUE_FRUIT");
        if (m != null) mu[1] = m;
        // These write into static arrays, so the material values reach every BioData instance.
        ini.asDouble("SKIN", "rho").ifPresent(v -> rho[0] = v);
        ini.asDouble("SKIN", "poro").ifPresent(v -> por[0] = v);
        ini.asDouble("FRUIT", "rho").ifPresent(v -> rho[1] = v);
        ini.asDouble("FRUIT", "poro").ifPresent(v -> por[1] = v);
    }

    /**
     * Returns a 2 x count table with x values in row 0 and y values in row 1, the same layout as
     * mstg and mu entries. It returns null when count is absent or a value does not parse.
     */
    private double[][] loadIniSection (IniFile ini, String section) {
        if (!ini.isNullOrEmpty(section, "count")) {
            final int qty;
            qty = ini.getKeyIntValue(section, "count", 0);
            try {
                double[][] a = new double[2][qty];
                for (int k = 1; k <= qty; k++) {
                    a[0][k - 1] = ini.getDoubleValue(section, "x" + k);
                    a[1][k - 1] = ini.getDoubleValue(section, "y" + k);
                }
                return a;
            } catch (NumberFormatException e) {
                logger.atWarn().log("loading mu[{}] failed for {}", qty, section, e);
            }
        }
        return null;
    }

    @Override
    public double getIsoData (SubstrateClass dataSet, double te) {
        if (dataSet != substrateClass.getValue()) {
            logger.warn("we did not anticipate that call earlier than the property change\n expected {} but was {}", dataSet, substrateClass.getValue());
        }
        return transK.val(te);
    }

    @Override
    public void setClimateData (List<ClimateDataType> list) {
        logger.debug("setClimateData: acquire cliData lock: {}", System.identityHashCode(cliData));
        synchronized (lock) {
            synchronized (cliData) {
                cliData.setAll(list);
            }
        }
        logger.debug("setClimateData: release cliData lock: {}", System.identityHashCode(cliData));
    }

    @Override
    public List<ClimateDataType> getClimateData () {
        // Read-only view over cliData, so callers see updates but must use setClimateData to
        // change the rows.
        return externalCliData;
    }

    @Override
    public void setDataset (ResultsXYDataset set1, ResultsXYDataset set2) {
        dataSet_MG = set1;
        dataSet_MI = set2;
    }

    @Override
    public ResultsXYDataset getMouldGrowth () {
        return dataSet_MG;
    }

    @Override
    public ResultsXYDataset getMouldIndex() {
        return dataSet_MI;
    }

    @Override
    public void addData (PostData d) {
        if (d == null) return;

        if (d instanceof WUFIBioData) {
            if (!this.data.contains(d)) {
                this.data.add((WUFIBioData) d);
                if (dataSet_MG != null) dataSet_MG.addDataset (((WUFIBioData) d).getMouldGrowth ());
                if (dataSet_MI != null) dataSet_MI.addDataset (((WUFIBioData) d).getMouldIndex ());
            }
        }
    }

    @Override
    public void abortCalculation () {
        if (core != null) core.delete();
    }

    @Override
    public void removeListeners() {
        removeSporeDataListeners();
    }

    @Override
    public void removeData (PostData d) {
        // Stops the other calculation even when it was never added to this object.
        d.abortCalculation();

        if (d instanceof WUFIBioData) {
            if (this.data.contains(d)) {
                // Removed before the reciprocal d.removeData(this), so when d calls back into this
                // method the contains check fails and the mutual calls stop.
                this.data.remove (d);
                if (dataSet_MG != null) dataSet_MG.removeDataset (((WUFIBioData)d).getMouldGrowth ());
                if (dataSet_MI != null) dataSet_MI.removeDataset (((WUFIBioData)d).getMouldIndex ());
                d.removeData (this);
            }
        }
    }

    @Override
    public void removeAllData() {
        // Walks backwards because removeData shrinks the list during the loop.
        for (int i = data.size()-1; i >= 0; i--) {
            removeData (data.get(i));
        }
        abortCalculation();
    }

    @Override
    public BioCaseType getCaseType() {
        return caseType;
    }

    @Override
    public boolean hasProjectChanged() {
        // Compares the case type by equals against the copy made in the constructor or the last
        // resetHasProjectChanged.
        return !caseType.equals(caseTypeBackup);
    }

    @Override
    public void resetHasProjectChanged () {
        caseTypeBackup = new BioCaseType(caseType);
    }
}

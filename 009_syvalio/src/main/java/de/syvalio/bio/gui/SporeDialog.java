/*
 * Builds the input dialog for spore and mould-growth settings, with the signal model, the initial
 * relative humidity and the substrate class kept in JavaFX properties that are bound both ways to
 * the case type of the given data. The constructor copies the moisture storage and mu curves,
 * builds a left panel of input controls and an isopleth chart, and builds a right panel where a
 * list picks which curve the diagram table shows. The left panel must exist before the radio
 * buttons are synchronised and before the redraw listener can touch the chart and its dataset. The
 * nested enum lists the selectable substrate classes.
 */
package de.syvalio.bio.gui;

import de.syvalio.bio.BioConfig;
import de.syvalio.bio.WUFIBioData;
import de.syvalio.bio.transform.Growth2MI;
import de.syvalio.bio.types.BioCaseType;
import de.syvalio.gui.TranslatedTitledBorder;
import de.syvalio.gui.WideComboBox;
import de.syvalio.gui.translation.FormattedTranslationKey;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.Translator;
import de.syvalio.post.data.ExpositionClass;
import de.syvalio.post.data.SignalModel;
import de.syvalio.post.gui.ChartUtil;
import de.syvalio.post.gui.DiagramTable;
import de.syvalio.post.gui.InputDialog;
import de.syvalio.post.gui.renderer.NumberedComboBoxRenderer;
import de.syvalio.post.gui.util.HasDescription;
import de.syvalio.post.gui.util.SelectedRadioButton;
import de.syvalio.post.gui.verifier.NumberVerifier;
import de.syvalio.unit.UnitDescriptions;
import de.syvalio.util.Identifiable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.stream.DoubleStream;

import javafx.beans.binding.Bindings;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.data.Range;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.xy.DefaultXYDataset;

public class SporeDialog extends InputDialog {

    /**
     * Labels of the right-hand list; their order must match cases 0, 1 and 2 of the selection
     * switch in createRightPanel.
     */
    private static final List<Translatable> LB_ITEM_LABEL = List.of(
            () -> Translator.translate("moisture.storage.function") + " " + Translator.translate("spore"),
            () -> Translator.translate("diffusion.resistance") + " " + Translator.translate("spore.wall"),
            () -> Translator.translate("mould.growth.vs.index")
    );
    /**
     * Starts from the configured default, but binding in the constructor overwrites it with the
     * case type's value, because bindBidirectional copies the second property into the first.
     */
    private final Property<SubstrateClass> substrateClass = new SimpleObjectProperty<>(BioConfig.getInstance().getSubstrateClass());
    private final DoubleProperty initialPhi = new SimpleDoubleProperty(BioConfig.getInstance().getInitialRHValue());
    private final ObjectProperty<SignalModel> signalModelProperty = new SimpleObjectProperty<>(BioConfig.getInstance().getSignalModel());
    private final JTextField initialPhiTf = new JTextField();
    /**
     * Source of the copied curves and of the isopleth data the chart reads.
     */
    private final WUFIBioData data;
    /**
     * Row 0 holds relative humidity and row 1 water content, copied from the data so the table
     * works on the dialog's own arrays.
     */
    private final double[][] moistureStorageFunction;
    private final double[][] muFunction;
    private final JComboBox<SignalModel> signalModel;
    /**
     * The chart dataset; null until createLeftPanel runs.
     */
    private DefaultXYDataset ds = null;
    /**
     * Stays null until late in createRightPanel, which the list listener checks before use.
     */
    private DiagramTable diagramTable = null;
    private ChartPanel cp;
    private JRadioButton rbClass0;
    private JRadioButton rbClass1;
    private JRadioButton rbClass2;
    private JRadioButton rbClassK;

    public SporeDialog(WUFIBioData data) {
        super();
        this.data = data;
        BioCaseType caseType = data.getCaseType();
        Bindings.bindBidirectional(substrateClass, caseType.substrateClassProperty());
        // Raw casts let the two properties bind even though their declared generic types differ.
        Bindings.bindBidirectional((Property) initialPhi, (Property) caseType.initialPhiProperty());
        Bindings.bindBidirectional(signalModelProperty, caseType.signalModelProperty());

        double[][] mstg = data.getMstg(1);
        // The length of row 0 sizes both rows, so row 1 of the source must be at least as long.
        int length = mstg[0].length;
        moistureStorageFunction = new double[2][length];
        for (int i = 0; i < length; i++) {
            moistureStorageFunction[0][i] = mstg[0][i];
            moistureStorageFunction[1][i] = mstg[1][i];
        }

        double[][] mu = data.getMu(0);
        int muLength = mu[0].length;
        muFunction = new double[2][muLength];
        for (int i = 0; i < muLength; i++) {
            muFunction[0][i] = mu[0][i];
            muFunction[1][i] = mu[1][i];
        }

        signalModel = new WideComboBox<>(BioSignalModel.getAll(), false);
        signalModel.setRenderer(new NumberedComboBoxRenderer());
        // Each pick in the combo box is pushed into the property and, through the binding, into
        // the case type.
        signalModel.addActionListener(e -> signalModelProperty.setValue(((SignalModel) signalModel.getSelectedItem())));
        // Shows the bound value; this fires the action listener once, which stores the same value
        // again.
        signalModel.setSelectedItem(signalModelProperty.get());

        // The left panel creates the radio buttons, the dataset and the chart that the listeners
        // below and updateSubstrateClass use, so it must be built first.
        JPanel p0 = createLeftPanel(signalModel);
        JPanel p1 = createRightPanel();
        JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, p0, p1);
        p0.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
        p1.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
        sp.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        sp.setDividerSize(4);
        // The left panel gets 80 % of any extra width.
        sp.setResizeWeight(0.8d);
        add(sp);

        // Keeps the combo box in step when the signal model changes through the binding; writing
        // back an equal value raises no new change event, so the round trip stops.
        signalModelProperty.addListener((b, o, n) -> signalModel.setSelectedItem(n));
        // The dataset reads the substrate class lazily, so a change only needs the radio buttons
        // updated and the plot told to redraw, on the event thread.
        substrateClass.addListener((obs, ov, nv) -> {
            updateSubstrateClass(nv);
            SwingUtilities.invokeLater(() -> {
                cp.getChart().getXYPlot().datasetChanged(new DatasetChangeEvent(ds, ds));
            });
        });
        // Selects the radio button for the value taken over from the case type.
        updateSubstrateClass(substrateClass.getValue());
    }

    private JPanel createLeftPanel(JComboBox<SignalModel> signalModel) {
        // Rows 0 to 3 hold the signal model box, the initial humidity field, the substrate class
        // buttons and the chart; only the chart row gets vertical weight.
        JPanel p = new JPanel(new GridBagLayout());
        JPanel pClass = new JPanel(new GridBagLayout());
        pClass.setBorder(new TranslatedTitledBorder(ExpositionClass.translationKey()));

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.insets.top = 5;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.ipadx = 0;
        constraints.ipady = 0;
        p.add(pClass, constraints);

        // clone also copies the insets, so the changes below do not reach the outer constraints.
        GridBagConstraints signalConstraints = (GridBagConstraints) constraints.clone();
        signalConstraints.insets.top = 9;
        signalConstraints.insets.bottom = 7;
        signalConstraints.insets.left = 4;
        signalConstraints.insets.right = 4;
        pClass.add(signalModel, signalConstraints);

        JPanel pInitialPhi = new JPanel(new GridBagLayout());
        pInitialPhi.setBorder(new TranslatedTitledBorder(() -> Translator.translate("initial.rh") + " " + UnitDescriptions.unit(UnitDescriptions.NONE)));

        constraints.gridy++;
        p.add(pInitialPhi, constraints);

        // Accepts only numbers from 0 to 1.
        NumberVerifier nv = new NumberVerifier(initialPhiTf, 0d, 1d) {
            // Starts outside the valid range, so the first valid value is always written to the
            // property.
            double oldValue = Double.MAX_VALUE;

            @Override
            public boolean verify(JComponent input) {
                boolean retVal = super.verify(input);
                double value = getValue();
                // Writes only valid values that differ from the last one written, so repeated
                // checks of the same text cause no extra updates.
                if (retVal && value != oldValue) {
                    initialPhi.set(value);
                    oldValue = value;
                }
                return retVal;
            }
        };
        // The field is filled before the verifier and document listener are attached.
        initialPhiTf.setText(nv.getFormat().format(initialPhi.get()));
        initialPhiTf.setInputVerifier(nv);
        initialPhiTf.getDocument().addDocumentListener(nv);
        pInitialPhi.add(initialPhiTf, signalConstraints);

        JPanel pSubstrateClass = new JPanel(new GridBagLayout());
        pSubstrateClass.setBorder(new TranslatedTitledBorder("substrate.class"));

        constraints.gridy++;
        p.add(pSubstrateClass, constraints);

        GridBagConstraints rbConstraints = new GridBagConstraints();
        rbConstraints.insets = new Insets(4, 8, 4, 0);
        rbConstraints.weightx = 0.5;
        rbConstraints.fill = GridBagConstraints.HORIZONTAL;

        // The buttons form a 2 x 2 grid: column 0 holds classes 0 and I, column 1 holds II and K.
        rbConstraints.gridx = 0;
        rbConstraints.gridy = 0;
        ButtonGroup rbGroup = new ButtonGroup();
        // Each button gets the property setter as its callback, and the shared group keeps at most
        // one selected.
        rbClass0 = new SelectedRadioButton<>(SubstrateClass.CLASS_0, rbGroup, substrateClass::setValue);
        pSubstrateClass.add(rbClass0, rbConstraints);

        rbConstraints.gridx = 0;
        rbConstraints.gridy = 1;
        rbClass1 = new SelectedRadioButton<>(SubstrateClass.CLASS_1, rbGroup, substrateClass::setValue);
        pSubstrateClass.add(rbClass1, rbConstraints);

        rbConstraints.gridx = 1;
        rbConstraints.gridy = 0;
        rbClass2 = new SelectedRadioButton<>(SubstrateClass.CLASS_2, rbGroup, substrateClass::setValue);
        pSubstrateClass.add(rbClass2, rbConstraints);

        rbConstraints.gridx = 1;
        rbConstraints.gridy = 1;
        rbClassK = new SelectedRadioButton<>(SubstrateClass.CLASS_K, rbGroup, substrateClass::setValue);
        pSubstrateClass.add(rbClassK, rbConstraints);

        // The dataset gets suppliers rather than values, so each redraw uses the current substrate
        // class and isopleth data.
        ds = new SporeDataset<>(substrateClass::getValue, data::getIsoData);
        // X axis is temperature from 0 to 60, Y axis relative humidity from 0.5 to 1.
        cp = ChartUtil.createChart("", UnitDescriptions.full(UnitDescriptions.TEMPERATURE), UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY), null, ds,
                new Range(0d, 60d), new Range(0.5d, 1d), false);
        constraints.gridy++;
        constraints.weighty = 1;
        p.add(cp, constraints);

        return p;
    }

    private JPanel createRightPanel() {
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets(4, 0, 0, 0);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;

        ListModel<String> model = new TranslatedListModel(LB_ITEM_LABEL);
        JList<String> lbProduct = new JList<>(model);
        // Index 0 is selected before the listener exists, matching the moisture storage page the
        // table starts with.
        lbProduct.setSelectedIndex(0);
        lbProduct.addListSelectionListener(e -> {
            // The table is created after this listener is added, so early events are ignored.
            if (diagramTable == null) return;
            // Skips the intermediate events of a selection still in progress.
            if (e.getValueIsAdjusting()) return;
            switch (lbProduct.getSelectedIndex()) {
                case 0: {
                    diagramTable.setDataset(null);
                    // Axis limits as {xmin, xmax}, {ymin, ymax}: humidity 0 to 1, water content 0
                    // to 1000.
                    double[][] limits = {
                            {0, 1},
                            {0, 1000}};
                    diagramTable.setData(null,
                            UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY),
                            UnitDescriptions.full(UnitDescriptions.WATER_CONTENT),
                            moistureStorageFunction, limits);
                    diagramTable.setTableVisible(true);
                    break;
                }
                case 1: {
                    diagramTable.setDataset(null);
                    double[][] limits = {
                            {0, 1},
                            {0, DoubleStream.of(muFunction[1]).max().orElse(-1.0)}};
                    diagramTable.setData(null,
                            UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY),
                            Translator.translate("value.mu") + " " + UnitDescriptions.unit(UnitDescriptions.NONE),
                            muFunction, limits);
                    diagramTable.setTableVisible(true);
                    break;
                }
                case 2: {
                    // Builds one computed series instead of a table: 50 points at x = i * 0.12, so
                    // x runs from 0 to 5.88, inside the 0 to 6 axis set below.
                    diagramTable.setDataset(new DefaultXYDataset() {
                        static final int count = 50;
                        static final double delta = 0.12d;
                        private static final long serialVersionUID = 6136330577725361462L;
                        Growth2MI g2mi = Growth2MI.getInstance();
                        double[] y = new double[count];
                        // Becomes true once the last item has been read; after that, values come
                        // from y and are not computed again.
                        boolean by = false;

                        @Override
                        public int getItemCount(int seriesIndex) {
                            return count;
                        }

                        @Override
                        public Number getX(int seriesIndex, int itemIndex) {
                            return getXValue(seriesIndex, itemIndex);
                        }

                        @Override
                        public double getXValue(int seriesIndex, int itemIndex) {
                            return itemIndex * delta;
                        }

                        @Override
                        public Number getY(int seriesIndex, int itemIndex) {
                            return getYValue(seriesIndex, itemIndex);
                        }

                        @Override
                        public double getYValue(int seriesIndex, int itemIndex) {
                            final double x = getXValue(seriesIndex, itemIndex);
                            // values are computed on the first pass and cached once the last item was reached
                            if (!by) y[itemIndex] = g2mi.val(x);
                            if (itemIndex >= count - 1) by = true;
                            return y[itemIndex];
                        }

                        @Override
                        public int getSeriesCount() {
                            return 1;
                        }

                        @Override
                        public Comparable<Integer> getSeriesKey(int i) {
                            // The series key is the index itself, and indexOf maps it back.
                            return i;
                        }

                        @Override
                        public int indexOf(Comparable seriesKey) {
                            if (seriesKey instanceof Integer)
                                return (Integer) seriesKey;
                            else return -1;
                        }
                    });
                    double[][] limits = new double[2][2];
                    limits[0][0] = 0d;
                    limits[0][1] = 6d;
                    limits[1][0] = 0d;
                    limits[1][1] = 600d;
                    diagramTable.setData(null,
                            Translator.translate("mould.index") + " " + UnitDescriptions.unit(UnitDescriptions.NONE),
                            UnitDescriptions.full(BioUnitDescription.MOULD_GROWTH),
                            null, limits);
                    // The table is hidden because no array data is passed for this page.
                    diagramTable.setTableVisible(false);
                    break;
                }
            }
        });

        JScrollPane pLb = new JScrollPane(lbProduct, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        JPanel p = new JPanel(layout);

        // The returned height is multiplied by the item count plus one, so with three labels the
        // scroll pane is four times that height.
        Dimension bounds = lbProduct.getCellBounds(0, model.getSize() + 1).getSize();
        bounds.height *= model.getSize() + 1;
        pLb.setPreferredSize(bounds);
        pLb.setMinimumSize(bounds);
        p.add(pLb);

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weighty = 0;
        layout.setConstraints(pLb, constraints);

        // This local ds holds axis limits for the first page, the same as case 0, and hides the
        // dataset field.
        double[][] ds = new double[2][2];
        ds[0][0] = 0d;
        ds[0][1] = 1d;
        ds[1][0] = 0d;
        ds[1][1] = 1000d;
        diagramTable = new DiagramTable("",
                UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY),
                UnitDescriptions.full(UnitDescriptions.WATER_CONTENT),
                moistureStorageFunction, ds);
        // The curves are for display only and cannot be edited in the table.
        diagramTable.setTableReadOnly(true);
        p.add(diagramTable);
        diagramTable.setActivePageIndex(0);

        constraints.gridy++;
        constraints.weighty = 1;
        constraints.insets.top = 4;
        layout.setConstraints(diagramTable, constraints);

        return p;
    }

    /**
     * Selects the button for the given class and clears the others; a value matching none leaves
     * all cleared.
     */
    private void updateSubstrateClass(SubstrateClass sc) {
        rbClass0.setSelected(SubstrateClass.CLASS_0 == sc);
        rbClass1.setSelected(SubstrateClass.CLASS_1 == sc);
        rbClass2.setSelected(SubstrateClass.CLASS_2 == sc);
        rbClassK.setSelected(SubstrateClass.CLASS_K == sc);
    }

    /**
     * Substrate classes with stable numeric ids 0 to 3 and translated labels.
     */
    public enum SubstrateClass implements Identifiable, HasDescription, Translatable {
        CLASS_0(0, new FormattedTranslationKey("class", "0")),
        CLASS_1(1, new FormattedTranslationKey("class", "I")),
        CLASS_2(2, new FormattedTranslationKey("class", "II")),
        CLASS_K(3, new FormattedTranslationKey("class", "K"));

        public static final SubstrateClass DEFAULT_CLASS = CLASS_0;
        private final int id;
        private Translatable translatable;

        SubstrateClass(int id, Translatable translatable) {
            this.id = id;
            this.translatable = translatable;
        }

        public static SubstrateClass parse(int i) {
            // Unknown ids fall back to CLASS_0.
            return Identifiable.of(SubstrateClass.class, i, DEFAULT_CLASS);
        }

        @Override
        public int id() {
            return id;
        }

        @Override
        public String translate() {
            return Translator.translate(translatable);
        }

        @Override
        public String toString() {
            return translate();
        }


        /**
         * Replaces the label key at run time, which changes the text for every use of this
         * constant.
         */
        public void translatable(Translatable translatable) {
            this.translatable = translatable;
        }
    }
}

/*
 * Describes the input a BioCore reads before a run: the grid coordinates from getX, the solver
 * switches and step settings, two parallel groups of surface values suffixed W and E, per-index
 * material properties and function tables, and the sources, counted by getNSources and fetched one
 * at a time by getSource.
 */
package de.syvalio.bio.wufi1d;

import de.syvalio.post.wufi1d.SourceData;

/**
 * Input of a {@link BioCore}: grid, solver switches, surface conditions, materials with their
 * functions (each a table of two rows) and sources.
 */
public interface CoreData {

    double[] getX();

    double getR0();

    int[] getKs();

    int getATSCStage();

    boolean getCalcTe();

    boolean getCalcFi();

    boolean getCalcDw();

    boolean getHiac();

    boolean getConv();

    boolean getHiConv();

    boolean getUseHeatOfEvap();

    boolean getUseHeatOfFusion();

    boolean getUseATSC();

    int getATSCSteps();

    double getAlfaW();

    double getPress();

    double getSdW();

    double getRabsW();

    double getRemisW();

    double getRainW();

    boolean getIsOutW();

    boolean getRadInclW();

    boolean getUseT4W();

    double getAlfaE();

    double getSdE();

    double getRabsE();

    double getRemisE();

    double getRainE();

    boolean getIsOutE();

    boolean getRadInclE();

    boolean getUseT4E();

    double getCap(int i);

    int getNks();

    double getRho(int i);

    double getPor(int i);

    boolean getNoFi(int i);

    /**
     * These seven getters each return, for index i, a function given as a table of two rows.
     */
    double[][] getMstg(int i);

    double[][] getMu(int i);

    double[][] getEnt(int i);

    double[][] getLamW(int i);

    double[][] getLamT(int i);

    double[][] getFKS(int i);

    double[][] getFKR(int i);

    int getNSources();

    SourceData getSource(int i);
}

package de.syvalio.bio;

import de.syvalio.bio.gui.SporeDialog.SubstrateClass;
import de.syvalio.bio.types.BioCaseType;
import de.syvalio.post.PostData;
import de.syvalio.post.gui.model.ResultsXYDataset;

/**
 * The data of one mould case: spore results, the isopleth of the substrate and the result
 * datasets for growth and mould index.
 */
public interface WUFIBioData extends PostData {

	void addSporeDataListener(SporeDataListener sporeDataListener);

	void removeSporeDataListener(SporeDataListener sporeDataListener);

	void removeSporeDataListeners();

	/**
	 * @return the critical relative humidity of the substrate class at temperature te
	 */
	double getIsoData(SubstrateClass dataSet, double te);

	void setDataset(ResultsXYDataset growth, ResultsXYDataset index);

	ResultsXYDataset getMouldGrowth();

	ResultsXYDataset getMouldIndex();

	double[][] getMstg(int i);

	double[][] getMu(int i);

	@Override
	BioCaseType getCaseType();
}

package Algorithms.Marquardt;

/**
   Specialization of MarquardtPanel for optimization by
   fitting a given linear transformation to the data.
   */

public class LinearTransformModel extends MarquardtPanel {

	/**
	 * Flat coefficients, one block of data.length values per parameter: basis[j * nData + i].
	 */
	protected double[] basis; // transformation coefficients
 
	public LinearTransformModel() {
	}
 

/**
 Sets the coefficients of the linear transformation, stored flat
 with one block of data points per parameter, and the number of
 parameters, then initializes the parameter groups.
 */

public void setTransform(double[] data, int paramCount) {
	this.paramCount = paramCount;
	basis = new double[data.length];
	for (int i = 0; i < data.length; i++)
		basis[i] = data[i];
	initParamGroups();
}

/**
 * Groups are built only once, and later calls keep the existing paramGroups. Each parameter gets
 * its own group, and the last group is empty.
 */
public void initParamGroups() {
	if (paramGroups == null) {
		paramGroups = new int[paramCount + 1][];// one group per parameter plus the last group
		paramGroups[paramCount] = new int[0]; // the offset params
		for (int i = 0; i < paramCount; i++) {
			paramGroups[i] = new int[1];
			paramGroups[i][0] = i;
		}
	}
	super.initParamGroups();
}

/**
 Set all initial parameters to zero.
 */

protected void beforeFit() {
	// Overrides the base start value of 1. At 0, partialDerivative uses derivStep itself as the
	// step.
	for (int i = 0; i < paramCount; i++)
		currentParams[i] = 0;
}

/**
 Compute the data points from the parameters currentParams.
 The result is given as a 1D array of the same size as data.
 */

public double[] transform(double[] data) {
	// data[i] = sum over j of currentParams[j] * basis[j * nData + i]. For 2 parameters and 3
	// points, data[1] = p0 * basis[1] + p1 * basis[4]. basis must hold at least nParam * nData
	// values.
	int nParam = currentParams.length;
	int nData = data.length;

	for (int i = 0; i < nData; i++) {
		data[i] = 0;
		for (int j = 0, k = 0; j < nParam; j++, k += nData)
			data[i] += currentParams[j] * basis[k + i];
	}

	return data;
}

}

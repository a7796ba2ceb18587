package Algorithms.Marquardt;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.TreeMap;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import Algorithms.FileUtils;
import Algorithms.Marquardt.Likelihood.LikelihoodBase;
import Algorithms.Marquardt.Likelihood.LikelihoodPanel;

/**
 * Model for different applications of the Levenberg-Marquardt algorithm.
 * <p>
 * Subclasses override this class to provide specific fitting procedures and
 * results.
 * </p><p>
 * The optimized parameters {@code p} are referred to indirectly by a
 * partitioning into {@code groupCount} groups (and indices within each group).
 * For non-coupled parameters, each group contains exactly one parameter.
 * {@link LevenbergMarquardt} works with the parameters as a flat array, which is
 * mapped to an array of arrays by matching the indices of the first array with
 * the groups.
 * </p>
 */
public class MarquardtPanel extends JPanel
{
	public String getTitle() {
		return title;
	}

	private String title = "Marquardt";

	/**
	 * Set by requestStop and cleared only by clearStop. fit does not clear it, so a stop left set
	 * ends the next run after one iteration.
	 */
	protected volatile boolean cancelled = false;


	// -------------------------------------------------------------------------
	//		static data

	public static int
		STOP_PARS = -1,
		STOP_MAX_LAMBDA = -2,
		STOP_MIN_AIM = -3,
		STOP_MAX_AIM = -4,
		STOP_MAX_ITER = -5,
		STOP_AIM = -6;

	/**
	 * The stop codes are negative because itst 0 means still iterating. Each setting below pairs
	 * with the key it is loaded under.
	 */
	public double maxIterations = 40;
	public String maxIterationsKey = "StopMaxIter";
	public double aimTolerance = 1e-5;
	public String aimToleranceKey = "StopAim";
	public double parsTolerance = 1e-5;
	public String parsToleranceKey = "StopPars";
	public double maxAim = 1e20;
	public String maxAimKey = "StopMaxAim";
	public double minAim = -1e10;
	public String minAimKey = "StopMinAim";
	public double maxLambda = 1.0e20;
	public String maxLambdaKey = "StopMaxL";
	/**
	 * Lambda is multiplied by this after a rejected pass and divided by it after each step.
	 */
	public double lambdaFactor = 10;
	public String lambdaFactorKey = "IncrL";
	public double initialLambda = 1;
	public String initialLambdaKey = "InitL";
	/**
	 * Relative step for numerical derivatives. It is used as an absolute step when a parameter is
	 * 0.
	 */
	public double derivStep = 1e-4;
	public String derivStepKey = "DerivStep";
	public boolean skipFit = false;
	public String initialsOnlyKey = "InitialsOnly";

	public LikelihoodBase likelihood;

	protected LevenbergMarquardt optimizer = new LevenbergMarquardt();


	// -------------------------------------------------------------------------
	//		instance data

	// a jagged array indexed by (fitted) parameter group and parameter
	// highest index is a list of parameters whose change
	// does not affect the entire result (like y-offsets)

	public int[][] paramGroups = null;

	// for each pair of parameter groups
	// whether they are coupled or not

	public boolean[][] coupled = null;

	/**
	 * paramCount is the largest index in paramGroups plus 1. groupCount excludes the last group.
	 */
	public int
		paramCount,
		groupCount;

	/**
	 * All indexed by parameter and sized by initParamGroups.
	 */
	public double[]
		currentParams,
		scratch,
		lowerBounds,
		upperBounds;

	protected boolean[]
		hasLowerBound,
		hasUpperBound;

	public int
		iterations; // number of iterations executed by the last optimization


	// -------------------------------------------------------------------------
	//		Swing objects

	BorderLayout mainLayout = new BorderLayout();
	public GridLayout outerLayout = new GridLayout();
	public JPanel contentPanel = new JPanel();
	public GridLayout contentLayout = new GridLayout();
	public JPanel fieldPanel = new JPanel();
	public JPanel optionPanel = new JPanel();
	public GridLayout fieldLayout = new GridLayout();
	public GridLayout optionLayout = new GridLayout();
	public JLabel minAimLabel = new JLabel();
	public JTextField minAimField = new JTextField();
	public JLabel maxAimLabel = new JLabel();
	public JTextField maxAimField = new JTextField();

	public JLabel parsToleranceLabel = new JLabel();
	public JTextField parsToleranceField = new JTextField();
	public JLabel aimToleranceLabel = new JLabel();
	public JTextField aimToleranceField = new JTextField();

	public JLabel maxIterLabel = new JLabel();
	public JTextField maxIterField = new JTextField();

	public JLabel derivStepLabel = new JLabel();
	public JTextField derivStepField = new JTextField();
	public JLabel initialLambdaLabel = new JLabel();
	public JTextField initialLambdaField = new JTextField();
	public JLabel lambdaFactorLabel = new JLabel();
	public JTextField lambdaFactorField = new JTextField();
	public JLabel maxLambdaLabel = new JLabel();
	public JTextField maxLambdaField = new JTextField();
	public JCheckBox skipFitBox = new JCheckBox();

	public LikelihoodPanel likelihoodEditor = new LikelihoodPanel();
	public static boolean verbose = false;

	public MarquardtPanel()
	{
		// Layout errors are only printed, leaving the panel partly built.
		try {
			buildLayout();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void buildLayout() throws Exception
	{
		this.setLayout(mainLayout);
		this.setSize(new Dimension(318, 133));
		outerLayout.setColumns(2);
		outerLayout.setRows(2);
		contentPanel.setLayout(contentLayout);
		contentLayout.setColumns(2);
		fieldPanel.setLayout(fieldLayout);
		optionPanel.setLayout(optionLayout);
		fieldLayout.setColumns(2);
		fieldLayout.setRows(5);
		optionLayout.setColumns(2);
		optionLayout.setRows(5);
		this.add(contentPanel, BorderLayout.CENTER);
		contentPanel.add(fieldPanel, null);
		// GridLayout fills cells row by row, so the order of the add calls decides where each
		// label and field appears.
		fieldPanel.add(minAimLabel, null);

		fieldPanel.add(maxIterField, null);
		fieldPanel.add(maxIterLabel, null);
		fieldPanel.add(aimToleranceField, null);
		fieldPanel.add(aimToleranceLabel, null);
		fieldPanel.add(parsToleranceField, null);
		fieldPanel.add(parsToleranceLabel, null);

		fieldPanel.add(maxAimField, null);
		fieldPanel.add(maxAimLabel, null);
		fieldPanel.add(minAimField, null);
		contentPanel.add(optionPanel, null);
		optionPanel.add(derivStepLabel, null);
		optionPanel.add(maxLambdaField, null);
		optionPanel.add(maxLambdaLabel, null);
		optionPanel.add(lambdaFactorField, null);
		optionPanel.add(lambdaFactorLabel, null);
		optionPanel.add(initialLambdaField, null);
		optionPanel.add(initialLambdaLabel, null);
		optionPanel.add(derivStepField, null);
		optionPanel.add(skipFitBox, null);
		this.add(likelihoodEditor, BorderLayout.NORTH);
	}

	public void loadParams(String section, TreeMap map) throws Exception
	{
		// Each value is looked up by section, title and key, with the current value passed as the
		// default.
		maxIterations = FileUtils.getOrPutDouble(map, section, this.getTitle(), maxIterationsKey, maxIterations);
		aimTolerance = FileUtils.getOrPutDouble(map, section, this.getTitle(), aimToleranceKey, aimTolerance);
		parsTolerance = FileUtils.getOrPutDouble(map, section, this.getTitle(), parsToleranceKey, parsTolerance);
		maxAim = FileUtils.getOrPutDouble(map, section, this.getTitle(), maxAimKey, maxAim);
		minAim = FileUtils.getOrPutDouble(map, section, this.getTitle(), minAimKey, minAim);
		maxLambda = FileUtils.getOrPutDouble(map, section, this.getTitle(), maxLambdaKey, maxLambda);
		lambdaFactor = FileUtils.getOrPutDouble(map, section, this.getTitle(), lambdaFactorKey, lambdaFactor);
		initialLambda = FileUtils.getOrPutDouble(map, section, this.getTitle(), initialLambdaKey, initialLambda);
		derivStep = FileUtils.getOrPutDouble(map, section, this.getTitle(), derivStepKey, derivStep);
		skipFit = FileUtils.getOrPutBoolean(map, section, this.getTitle(), initialsOnlyKey, skipFit);
		likelihoodEditor.configure(section, map);
	}

	public void updateFields() throws Exception
	{
		maxIterField.setText(String.valueOf(maxIterations));
		aimToleranceField.setText(String.valueOf(aimTolerance));
		parsToleranceField.setText(String.valueOf(parsTolerance));
		maxAimField.setText(String.valueOf(maxAim));
		minAimField.setText(String.valueOf(minAim));
		maxLambdaField.setText(String.valueOf(maxLambda));
		lambdaFactorField.setText(String.valueOf(lambdaFactor));
		initialLambdaField.setText(String.valueOf(initialLambda));
		derivStepField.setText(String.valueOf(derivStep));
		skipFitBox.setSelected(skipFit);

		likelihoodEditor.saveData();
	}

	public void applyFields() throws Exception
	{
		// Double.valueOf throws NumberFormatException on text it cannot parse. Settings assigned
		// before that keep their new values.
		maxIterations = Double.valueOf(maxIterField.getText());
		aimTolerance = Double.valueOf(aimToleranceField.getText());
		parsTolerance = Double.valueOf(parsToleranceField.getText());
		maxAim = Double.valueOf(maxAimField.getText());
		minAim = Double.valueOf(minAimField.getText());
		maxLambda = Double.valueOf(maxLambdaField.getText());
		lambdaFactor = Double.valueOf(lambdaFactorField.getText());
		initialLambda = Double.valueOf(initialLambdaField.getText());
		derivStep = Double.valueOf(derivStepField.getText());
		skipFit = skipFitBox.isSelected();

		likelihoodEditor.loadData();
	}

	/**
	 Set a flag to stop the optimization engine
	 as soon as possible.
	 */

	public void requestStop() {
		cancelled = true;
	}

	public void clearStop() {
		cancelled = false;
	}

	/**
	Initialize parameter grouping from paramGroups.
	groupCount is the number of groups, excluding the last one.
	paramCount is one more than the largest parameter index in paramGroups.
	Allocates the parameter, bound and coupling arrays; all parameters
	start at 1 without bounds.
	*/

	public void initParamGroups() {
		int pgi, pi;

		// The last group is not counted. For groups {{0},{1},{}}, groupCount is 2 and paramCount
		// is 2. With no parameters at all, paramCount becomes 1.
		groupCount = paramGroups.length - 1; // number of coupled groups
		paramCount = 0;
		for (pgi = 0; pgi < paramGroups.length; pgi++) {
			for (pi = 0; pi < paramGroups[pgi].length; pi++) {
				int par = paramGroups[pgi][pi];
				if (par > paramCount) paramCount = par;
			}
		}
		paramCount++;

		// size of parameters and functions used for optimization
		this.hasLowerBound = new boolean[paramCount];
		this.hasUpperBound = new boolean[paramCount];
		this.lowerBounds = new double[paramCount];
		this.upperBounds = new double[paramCount];
		this.currentParams = new double[paramCount];
		this.scratch = new double[paramCount];

		for (int i = 0; i < paramCount; i++) {

			this.hasLowerBound[i] = this.hasUpperBound[i] = false;
			this.lowerBounds[i] = this.upperBounds[i] = 0;
			// A start value of 1 gives partialDerivative a relative step rather than an absolute
			// one.
			this.currentParams[i] = 1;
		}
		coupled = new boolean[paramCount][paramCount];
		for (int i = 0; i < paramCount; i++)
		for (int j = 0; j < paramCount; j++)
			coupled[i][j] = true;
	}

	/**
	 * param holds one value per group. A group whose value breaks any member's bound gets its
	 * first member's current value back. Otherwise the value is copied to every member. Empty
	 * groups and the last group are left alone.
	 */
	protected void revertOutOfBounds(double[] param) {
		for (int i = 0; i < groupCount; i++ ) {
			boolean noBounds = true;
			for (int j = 0; j < paramGroups[i].length; j++) {
				int k = paramGroups[i][j];
				if (this.hasLowerBound[k] && param[i] < this.lowerBounds[k]) noBounds = false;
				if (this.hasUpperBound[k] && param[i] > this.upperBounds[k]) noBounds = false;
			}
			if (noBounds) {
				for (int j = 0; j < paramGroups[i].length; j++) {
					int k = paramGroups[i][j];
					this.currentParams[k] = param[i];
				}
			}
			else param[i] = this.currentParams[paramGroups[i][0]];
		}
	}

	/**
	 * Each group ends with its first member's value, clamped to that member's bounds only, and
	 * every member is set to it. If the first member is in bounds, the loop stops at once. An
	 * empty group reads currentParams[0].
	 */
	protected void clampToBounds(double[] param) {
		for (int i = 0; i < groupCount; i++ ) {
			boolean bounded = false;
			// the group takes the value of its first parameter
			int src = paramGroups[i].length > 0 ? paramGroups[i][0] : 0;
			for (int j = 0; j < paramGroups[i].length; j++) {
				int k = paramGroups[i][j];
				if (this.hasLowerBound[k] && this.currentParams[k] < this.lowerBounds[k])
				{
					currentParams[k] = lowerBounds[k];
					bounded = true;
				}
				if (this.hasUpperBound[k] && this.currentParams[k] > this.upperBounds[k])
				{
					currentParams[k] = upperBounds[k];
					bounded = true;
				}
				if (!bounded) {
					src = k;
					break;
				}
			}
			for (int j = 0; j < paramGroups[i].length; j++) {
				int k = paramGroups[i][j];
				this.currentParams[k] = this.currentParams[src];
			}
			param[i] = this.currentParams[src];
		}
	}


	/**
	Compute the fit distribution values for each data point from the current
	parameter array.
	The size of the array must be equal to the size of the original data array.
	*/

	public double[] computeValues(double data[]) {
		return null;
	}

	public void notifyProgress(int reason, int iteration) {
	}

	protected double getAim()
	{
		// likelihood is set only in fit, so these need fit to have run.
		return likelihood.getLikelihood();
	}

	protected double getChiSquare()
	{
		return likelihood.getValue();
	}

	protected int computeResiduals(double[] A, boolean[] gps)
	{
		// Fills A and the free flags. The returned count is the matrix stride the engine uses.
		return likelihood.computeHessian(A, gps);
	}


	// -----------------------------------------------------------------------------
	//		Numerical derivatives


	public double[] transform(double[] currentData) { return currentData; }

	public void numericalDerivative(
	double[] da_dp, int iam, double[] currentData, double[] transformed)
	{
		// Coupled parameters share one group value, so the group's derivative is the sum of the
		// members' partials. The caller must zero da_dp.
		for (int i = 0; i < paramGroups[iam].length; i++)
			partialDerivative(
				da_dp, paramGroups[iam][i], currentData, transformed);
	}
	/**
	Adds the numerical partial derivative of the model with respect to
	parameter i to da_dp.
	@param da_dp        accumulates the derivative for each data point.
	@param i            index of the parameter.
	@param currentData  model values at the current parameters.
	@param transformed  receives the model values at the shifted parameter.
	*/
	protected void partialDerivative(
	double[] da_dp, int i, double[] currentData, double[] transformed)
	{
		int n = currentData.length;
		double dpi;
		double a_tmp = derivStep;
		double pi = currentParams[i];

		// Forward difference with a relative step: pi = 2 and derivStep 1e-4 give dpi = 2e-4. A
		// negative pi gives a negative step, which the division by dpi accounts for.
		dpi = pi == 0 ? a_tmp : pi * a_tmp;
		currentParams[i] += dpi;
		transform(transformed);
		double dpi_i = 1.0 / dpi;
		for (int ni = 0; ni < n; ni++)
			da_dp[ni] += (transformed[ni] - currentData[ni]) * dpi_i;
		// Restores the saved value instead of subtracting dpi, so rounding cannot shift the
		// parameter.
		currentParams[i] = pi;
	}

	/**
		Preliminary calculations before optimization, after data
		is set. Called from fit.
		*/

	protected void beforeFit() {
	}

	// --------------------------------------------------------------------------------

	protected int getGroupCount() {
		return this.groupCount;
	}

	public double[] getParams() {
		// Returns the live array, so later fits change what callers hold.
		return this.currentParams;
	}

	/**
	Initialize data and make fit.
	@param data the aims for the fitted data
	*/

	public void fit(double[] data) {

		// The likelihood gets model and data before beforeFit sets the start values. init then
		// sizes the engine from groupCount.
		likelihood = likelihoodEditor.createLikelihood();
		likelihood.setModel(this);
		likelihood.setData(data);

		beforeFit();

		// With skipFit, only the start values from beforeFit remain.
		if (!skipFit) {
			optimizer.init(this);
			optimizer.optimize();
		}
	}


}

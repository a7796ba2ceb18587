/*
 * Lists the supported likelihood names in a combo box, keeps the chosen name in step with both the
 * combo box and a configuration map, and builds the chosen likelihood object by reflection when
 * asked.
 */
package Algorithms.Marquardt.Likelihood;

import Algorithms.FileUtils;
import Algorithms.Panels.ComboPanel;

import java.util.TreeMap;

/**
* Likelihood functions component for the Marquardt fitting panel.
*
*/
public class LikelihoodPanel extends ComboPanel {
	private String panelName = "PILikelihood";
	// Array of supported Likelihood models
	public static String[] likelihoodNames= {
		"Normal",
		"NormalExternal", 
		"NormalNoisy",
		"NormalSquareRoot" };
	public static String classPrefix = "Likelihood";
	public static String packagePrefix = "Algorithms.Marquardt.Likelihood.";
	/** Name of the component */
	public String getPanelName() { return panelName; }

	private String selectedName = likelihoodNames[1];

	public LikelihoodPanel () {
		try { init(); }
		catch (Exception e) { e.printStackTrace(); }
	}

	private void init() throws Exception { }

	protected void initialize() throws Exception {
		// The options must be filled before super.initialize() runs, because the superclass builds
		// its combo box from them, and this method is called from the ComboPanel constructor.
		options = new String[likelihoodNames.length];
		for (int i=0;i<likelihoodNames.length;i++) options[i]=likelihoodNames[i];
		super.initialize();
	}

	public void configure (String section, TreeMap config) throws Exception {
		selectedName = FileUtils.getOrPutString(config,section,getPanelName(),classPrefix,selectedName);
	}

	public void saveData() throws Exception {
		selected = selectedName;
		super.saveData();
	}

	public void loadData() throws Exception {
		super.loadData();
		selectedName = selected;
	}

	public LikelihoodBase createLikelihood () {
		try {
			// The class name is built from the package prefix, "Likelihood" and the selected name,
			// so "NormalSquareRoot" gives
			// Algorithms.Marquardt.Likelihood.LikelihoodNormalSquareRoot; a name with no matching
			// class returns null.
			return (LikelihoodBase) Class.forName (packagePrefix+"Likelihood"+selectedName).newInstance();
		} catch (ClassNotFoundException e) { return null;
		} catch (IllegalAccessException e) { return null;
		} catch (InstantiationException e) { return null; }
	}
}

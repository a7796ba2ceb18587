package de.syvalio.post;

import de.syvalio.post.wufi1d.Updateable;
import de.syvalio.types.post.PostCaseType;
import de.syvalio.types.wufi1d.ClimateDataType;

import java.util.List;

import javax.swing.tree.MutableTreeNode;

/**
 * Interface for post data.
 */
public interface PostData extends Updateable
{
	/**
	 * Set the assigned climate data.
	 *
	 * @param aClimateTypes climate data to use
	 */
	void setClimateData(List<ClimateDataType> aClimateTypes);

	/**
	 * Get the assigned climate data.
	 *
	 * @return climate data to use
	 */
	List<ClimateDataType> getClimateData();

	/**
	 * Is a climate assigned to this post data?
	 *
	 * @return true if climate is assigned
	 */
	boolean isClimateAssigned();

	/**
	 * Get the tree node for this case.
	 *
	 * @return tree node to use
	 */
	MutableTreeNode getTreeNode();

	/**
	 * Set the tree node for this case.
	 *
	 * @param node tree node to use
	 */
	void setTreeNode(MutableTreeNode node);

	/**
	 * Add the data that can be retrieved from the other data input.
	 *
	 * @param postData some other data
	 */
	void addData(PostData postData);

	/**
	 * Remove the data that can be retrieved from the other data input.
	 *
	 * @param postData some other data
	 */
	void removeData(PostData postData);

	/**
	 * Remove all available links.
	 */
	void removeAllData();

	/**
	 * Get the case type that is referenced by this post data.
	 *
	 * @return case type
	 */
	PostCaseType getCaseType();

	/**
	 * Abort all calculations.
	 */
	void abortCalculation();

	/**
	 * Remove all listeners that were added before.
	 */
	void removeListeners();

	/**
	 * Has the project characteristics changed?
	 *
	 * @return true if changed
	 */
	boolean hasProjectChanged();

	/**
	 * Reset the changed state of the project characteristics.
	 */
	void resetHasProjectChanged();
}

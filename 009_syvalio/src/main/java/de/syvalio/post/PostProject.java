package de.syvalio.post;

import de.syvalio.post.gui.CaseDialog;
import de.syvalio.post.gui.ClimateDialog;
import de.syvalio.post.gui.InputDialog;
import de.syvalio.post.gui.ProjectDialog;
import de.syvalio.post.gui.ResultsPane;
import de.syvalio.post.gui.listener.CaseSelectionListener;
import de.syvalio.post.gui.model.CaseTreeNode;
import de.syvalio.post.gui.model.CasesTreeModel;
import de.syvalio.post.util.DateUtil;
import de.syvalio.post.util.help.JavaHelp;
import de.syvalio.time.WufiLocalDateTime;
import de.syvalio.types.post.PostCaseType;
import de.syvalio.types.post.PostObjectFactory;
import de.syvalio.types.wufi1d.CaseType;
import de.syvalio.types.wufi1d.CharacteristicsType;
import de.syvalio.types.wufi1d.ClimateType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.ControlParamsType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ScalarType;
import de.syvalio.types.wufi1d.TimeProfileType;
import de.syvalio.types.wufi1d.TimeProfilesType;
import de.syvalio.util.ColorList;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.lang3.StringUtils;

/**
 * Object which contains the post requests for different cases.
 */
public abstract class PostProject<T extends PostData> implements TreeSelectionListener
{
	/**
	 * The order must follow the case nodes under the tree root, because deleteActiveCase uses the
	 * root child index as an index into this list.
	 */
	private final List<T> data = new ArrayList<>();
	private final CasesTreeModel treeModel;
	/**
	 * A concurrent queue lets listeners be added or removed while fireContentChanged iterates,
	 * without ConcurrentModificationException.
	 */
	private final Collection<CaseSelectionListener> listeners = new ConcurrentLinkedQueue<>();
	private final ColorList availableColors = new ColorList();
	private DefaultMutableTreeNode activeCaseNode;
	private final ProjectDialog pd = new ProjectDialog();
	/**
	 * Static and mutable, so they are shared by all PostProject instances.
	 */
	public static PostObjectFactory OBJECTFACTORY = new PostObjectFactory();
	public static int CASE_ID_TO_DISPLAY = 1;
	/**
	 * Basic characteristics.
	 */
	private CharacteristicsType characteristics;
	private CharacteristicsType characteristicsBackup;

	public PostProject()
	{
		JavaHelp.enableHelp(pd, "panel.project");
		treeModel = new CasesTreeModel(pd, getIcon());
	}

	/**
	 * Get the icon to represent the project.
	 *
	 * @return icon to represent a project
	 */
	protected abstract ImageIcon getIcon();

	public void addCaseSelectionListener(CaseSelectionListener l)
	{
		listeners.add(l);
	}

	public void removeCaseSelectionListener(CaseSelectionListener l)
	{
		listeners.remove(l);
	}

	private void fireContentChanged(Container data)
	{
		for (CaseSelectionListener listener : listeners)
			listener.contentChanged(data);
	}

	/**
	 * Creates a new case object and adds it to the tree model
	 */
	public T createNewCase()
	{
		PostCaseType caseType = OBJECTFACTORY.createPostCaseType();

		ControlParamsType controlParams = OBJECTFACTORY.createControlParamsType();
		caseType.setControlParams(controlParams);

		TimeProfilesType timeProfilesType = OBJECTFACTORY.createTimeProfilesType();
		controlParams.setTimeProfiles(timeProfilesType);

		TimeProfileType timeProfileType = OBJECTFACTORY.createTimeProfileType();
		timeProfileType.setDate(DateUtil.getInitialDate());
		timeProfilesType.getTimeProfile().add(timeProfileType);

		// name the new case
		caseType.setName("#" + CASE_ID_TO_DISPLAY++);

		return addCase(caseType, null);
	}

	/**
	 * Create the result data of the given case type.
	 *
	 * @param caseType to use to create the data
	 * @return created data
	 */
	protected abstract T createData(DefaultCaseType<ScalarType, MaterialType<ScalarType>,
		LayerType<ScalarType, MaterialType<ScalarType>>,
		ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType,
		DefaultClimateType<ScalarType>> caseType);

	/**
	 * Create the input dialog for the given data.
	 *
	 * @param data data to use to create the dialog
	 * @return created dialog
	 */
	protected abstract InputDialog createInputDialog(T data);

	/**
	 * Create the result pane for the given data.
	 *
	 * @param data      data to use for the result pane
	 * @param name      name of the data
	 * @param startTime start time for the data
	 * @param color     color for the data
	 * @return created result pane
	 */
	protected abstract ResultsPane createResultsPane(T data, String name, long startTime, Color color);

	/**
	 * Adds a case to PostProject.
	 * Creates the corresponding frame for it, too.
	 * A list of data of the component can be added, so you can create dialog which uses them (integer e.g.)
	 */
	public T addCase(PostCaseType caseType, String[] compData)
	{
		final T postData = createData(caseType);
		// The later steps use the case type held by postData, which need not be the instance
		// passed in.
		caseType = postData.getCaseType();
		final InputDialog inputDlg = createInputDialog(postData);
		JavaHelp.enableHelp(inputDlg, "panel.input");

		WufiLocalDateTime startDate;
		// Any failure reading the first time profile, such as missing parameters or an empty list,
		// falls back to the initial date.
		try
		{
			TimeProfileType timeProfileType = caseType.getControlParams().getTimeProfiles().getTimeProfile().getFirst();
			startDate = WufiLocalDateTime.from(timeProfileType.getDate());
		}
		catch (Exception e)
		{
			startDate = DateUtil.getInitialWufiDate();
		}

		final ClimateDialog climateDlg = new ClimateDialog(caseType, compData);
		JavaHelp.enableHelp(climateDlg, "panel.climate");

		Color color = caseType.getColor();
		// A missing or default color takes the next free color; an explicit color is marked as
		// used in availableColors. The chosen color is stored back on the case.
		if (color == null || CaseType.DEFAULT_COLOR.equals(color))
			color = availableColors.next();
		else
			availableColors.useColor(color);
		caseType.setColor(color);
		final ResultsPane resultsPane = createResultsPane(postData, caseType.getName(), startDate.toWufiCalendarMillis(),
			color);
		JavaHelp.enableHelp(resultsPane, "panel.results");

		final CaseDialog caseDlg = new CaseDialog(caseType);
		JavaHelp.enableHelp(caseDlg, "panel.case");

		// add this data to all other data and add all other data to this new data
		for (PostData existingData : this.data)
		{
			existingData.addData(postData);
			postData.addData(existingData);
		}
		this.data.add(postData);
		final MutableTreeNode treeNode = treeModel.addCase(caseDlg, caseType, inputDlg, climateDlg, resultsPane);
		postData.setTreeNode(treeNode);
		return postData;
	}

	public CasesTreeModel getTreeModel()
	{
		return treeModel;
	}

	/**
	 * Sets the general CharacteristicsType
	 */
	public void setCharacteristicsType(CharacteristicsType characteristicsType)
	{
		characteristics = characteristicsType;
		// Keeps a copy to compare against in hasProjectChanged.
		characteristicsBackup = new CharacteristicsType(characteristics);
		pd.setData(characteristics);
	}

	public CharacteristicsType getCharacteristics()
	{
		return characteristics;
	}

	/**
	 * Deletes all data (listeners, worker, tree, etc.) of the given automation data object for the post project.
	 *
	 * @param data to delete
	 * @return deleted data
	 */
	private PostData deleteData(PostData data)
	{
		data.abortCalculation();
		data.removeUpdateListeners();
		data.removeListeners();
		data.removeAllData();
		final MutableTreeNode treeNode = data.getTreeNode();
		// Removing the node from the tree is deferred to the event dispatch thread. The node is
		// captured first because the data's reference is cleared right below.
		SwingUtilities.invokeLater(() ->
		{
			if (treeNode != null)
			{
				if (treeNode.getParent() != null)
					treeModel.removeNodeFromParent(treeNode);
				// Children are removed from the last index down so the remaining indices stay
				// valid.
				for (int i = treeNode.getChildCount() - 1; i >= 0; i--)
				{
					treeNode.remove(i);
				}
			}
		});
		data.setTreeNode(null);
		return data;
	}

	public List<T> setCaseType(List<? extends PostCaseType> postCaseTypes)
	{
		deleteAllCases();
		// Numbering and colors restart after the old cases are gone. Only cases without a name
		// take a number.
		CASE_ID_TO_DISPLAY = 1;
		availableColors.reset();
		for (PostCaseType caseType : postCaseTypes)
		{
			if (StringUtils.isEmpty(caseType.getName()))
				caseType.setName("#" + CASE_ID_TO_DISPLAY++);
			addCase(caseType, new String[]{caseType.getComponent().getName(), caseType.getComponent().getDescription()});
		}
		// The tree is reloaded once after all cases are added.
		treeModel.reload();
		return data;
	}

	/**
	 * This listener is added to the project tree.
	 * If the user clicks onto one of the nodes, the corresponding dialog will be changed
	 */
	@Override
	public void valueChanged(TreeSelectionEvent e)
	{
		Object source = e.getSource();
		if (source instanceof JTree)
		{
			JTree tree = (JTree) source;
			DefaultMutableTreeNode activeNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
			if (activeNode == null)
				return;
			if (!activeNode.isRoot())
			{
				// A node with more than one child is taken as the case node; otherwise its parent
				// is. Selecting the root keeps the previous active case.
				if (activeNode.getChildCount() > 1)
					activeCaseNode = activeNode;
				else
					activeCaseNode = (DefaultMutableTreeNode) activeNode.getParent();
			}
			Object treeNode = activeNode.getUserObject();

			if (treeNode instanceof CaseTreeNode)
			{
				CaseTreeNode node = (CaseTreeNode) treeNode;
				Container d = node.getDialog();
				if (d != null)
					SwingUtilities.invokeLater(() -> fireContentChanged(d));
				else
				{
					DefaultMutableTreeNode newNode;
					// A node without a dialog passes the selection to its first child. If that
					// child is already the lead selection, the selection goes to the parent
					// instead.
					DefaultMutableTreeNode firstChild = (DefaultMutableTreeNode) activeNode.getFirstChild();
					if (firstChild == null)
						return;

					TreePath selPath = tree.getLeadSelectionPath();
					if (selPath == null)
						return;

					if (firstChild.equals(selPath.getLastPathComponent()))
						newNode = (DefaultMutableTreeNode) activeNode.getParent();
					else
						newNode = firstChild;
					if (newNode == null)
						return;
					tree.setSelectionPath(new TreePath(newNode.getPath()));
				}
			}
		}
	}

	/**
	 * Removes empty cases of the data
	 *
	 * @param setupTree if true, the tree will be set up new
	 *                  (pass false, if you add a bunch of data and want to set up the tree only once)
	 */
	public void removeEmptyCases(boolean setupTree)
	{
		// Iterates over a copy because matching entries are removed from data; count() drives the
		// deletions. Numbering and colors reset only when exactly one case was removed and none
		// remain.
		if (new ArrayList<>(data).stream().filter(d -> !d.isClimateAssigned())
			.map(this::deleteData).filter(data::remove).peek(d -> data.forEach(o -> o.removeData(d)))
			.count() == 1 && data.isEmpty())
		{
			availableColors.reset();
			CASE_ID_TO_DISPLAY = 1;
		}
		if (setupTree)
			treeModel.reload();
	}

	public void abortCalculation()
	{
		for (PostData postData : data)
			deleteData(postData);
	}

	/**
	 * Deletes selected calculation
	 */
	public void deleteActiveCase()
	{
		if (activeCaseNode == null)
			return;

		// index is negative when the node is no longer under the root.
		int index = ((TreeNode) treeModel.getRoot()).getIndex(activeCaseNode);
		if (index < 0)
			return;
		PostData postData = data.get(index);
		deleteData(postData);
		data.remove(postData);
		// Unlinks the remaining cases from the deleted one.
		for (PostData d : data)
			d.removeData(postData);
		treeModel.reload();
	}

	public List<T> getData()
	{
		return data;
	}

	public void deleteAllCases()
	{
		// also called when setCaseType is processed
		for (int i = data.size() - 1; i >= 0; i--)
			deleteData(data.get(i));
		data.clear();
		treeModel.removeAllCases();
	}

	/**
	 * Has the project changed state set?
	 *
	 * @return true if has the project changed
	 */
	public boolean hasProjectChanged()
	{
		// Null characteristics count as unchanged at project level. |= does not short-circuit, so
		// every case is asked.
		boolean hasProjectChanged = characteristics != null && !characteristics.equals(characteristicsBackup);
		for (PostData postData : data)
			hasProjectChanged |= postData.hasProjectChanged();
		return hasProjectChanged;
	}

	/**
	 * Reset the changed state of the project and all post data.
	 */
	public void resetHasProjectChanged()
	{
		// A fresh copy, so later edits are compared against the state at this reset.
		characteristicsBackup = new CharacteristicsType(characteristics);
		for (PostData postData : data)
			postData.resetHasProjectChanged();
	}
}

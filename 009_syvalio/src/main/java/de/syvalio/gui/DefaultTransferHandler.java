/*
 * Drag-and-drop and cut/copy/paste support for a JTable or JList, built from three callbacks: one
 * turns the selected indices into a Transferable, one inserts transferred data at an index, and
 * one removes the data after a move. The supported flavors are fixed at construction by asking the
 * create callback for a Transferable of an empty selection, and an import is accepted if it offers
 * any of them. A drop inserts at the drop location. A paste inserts after the last selected row,
 * or at the end when nothing is selected. Other component or drop-location types raise
 * IllegalStateException.
 */
package de.syvalio.gui;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.TransferHandler;

public class DefaultTransferHandler extends TransferHandler {
	
	private static final long serialVersionUID = -6162688266745359032L;
	private final CreateTransferable createTransferable;
	private final CopyTransferable copyTransferable;
	private final PostMoveTransferable removeActionHandler;
	private final int defaultAction;
	/**
	 * Cached once at construction; flavors the create callback offers later for non-empty
	 * selections are not consulted by canImport.
	 */
	private final DataFlavor[] dataFlavors;
	
	public DefaultTransferHandler(CreateTransferable createTransferable, CopyTransferable copyTransferable, PostMoveTransferable removeActionHandler) {
		// Allows both copy and move by default.
		this(createTransferable, copyTransferable, removeActionHandler, TransferHandler.COPY_OR_MOVE);	
	}

	public DefaultTransferHandler(CreateTransferable createTransferable, CopyTransferable copyTransferable, PostMoveTransferable removeActionHandler, int defaultAction) {
		super();
		this.createTransferable = createTransferable;
		this.copyTransferable = copyTransferable;
		this.removeActionHandler = removeActionHandler;
		// Only these five constants are accepted, so a combination such as COPY together with LINK
		// is rejected.
		if(defaultAction == COPY || defaultAction == MOVE || defaultAction == COPY_OR_MOVE || defaultAction == LINK || defaultAction == NONE) {
			this.defaultAction = defaultAction;	
		} else {
			throw new IllegalArgumentException("defaultAction must be a DnDConstants");
		}
		// createTransferable must accept an empty array and return a non-null Transferable here,
		// already during construction.
		dataFlavors = createTransferable.createTransferable(new int[0]).getTransferDataFlavors();
	}
	
	@Override
	public int getSourceActions(JComponent c) {
		// The same action set applies to every component using this handler.
		return defaultAction;
	}
	
	@Override
	protected Transferable createTransferable(JComponent c) {
		return createTransferable.createTransferable(selectedIndices(c));
	}
	
	@Override
	public boolean canImport(TransferSupport support) {
		return Arrays.stream(dataFlavors).anyMatch(support::isDataFlavorSupported);
	}

	@Override
	public boolean importData(TransferSupport support) {
		if(!canImport(support)) {
			return false;
		} 
		int idx;
		if(support.isDrop()) {
			idx = dropIndex(support.getDropLocation());
		} else {
			Component comp = support.getComponent();
			// Paste position, for example: selected rows 1 and 4 give max 4 and insertion at 5;
			// with no selection and 7 rows the insertion index is 7.
			int max = Arrays.stream(selectedIndices(comp)).max().orElse(-1);
			if(max == -1) {
				idx = size(comp);
			} else {
				idx = max + 1;
			}
		}
		// An index of -1 means there is no target row, so the import is refused and the copy
		// callback is not called.
		if(idx == -1) {
			return false;
		}
		copyTransferable.copy(support.getTransferable(), idx);
		return true;
	}

	@Override
	protected void exportDone(JComponent c, Transferable data, int action) {
		// Only a completed move with data calls the remove callback; copies leave the source
		// untouched.
		if(action == MOVE && data != null) {
			removeActionHandler.remove(data);
		}
	}
	
	/**
	 * Puts TransferHandler's shared cut, copy and paste actions into the component's ActionMap
	 * under their own names. Input-map entries using those names then run transfers through the
	 * component's TransferHandler.
	 */
	public static void setCcpActionMap(JComponent comp) {
		ActionMap map = comp.getActionMap();
		map.put(TransferHandler.getCutAction().getValue(Action.NAME), TransferHandler.getCutAction());
		map.put(TransferHandler.getCopyAction().getValue(Action.NAME), TransferHandler.getCopyAction());
		map.put(TransferHandler.getPasteAction().getValue(Action.NAME), TransferHandler.getPasteAction());
	}
	
	/**
	 * JTable and JList are the only components supported; anything else throws.
	 */
	private static int[] selectedIndices(Component comp) {
		if(comp instanceof JTable) {
			return ((JTable)comp).getSelectedRows();
		} else if(comp instanceof JList<?>) {
			return ((JList<?>)comp).getSelectedIndices();
		} else {
			throw new IllegalStateException("the component is not supported");
		}
	}
	
	private static int size(Component comp) {
		if(comp instanceof JTable) {
			return ((JTable)comp).getModel().getRowCount();
		} else if(comp instanceof JList<?>) {
			return ((JList<?>)comp).getModel().getSize();
		} else {
			throw new IllegalStateException("the component is not supported");
		}
	}
	
	/**
	 * The drop position comes from the table row or list index of the drop location.
	 */
	private static int dropIndex(DropLocation loc) {
		if(loc instanceof JTable.DropLocation) {
			return ((JTable.DropLocation)loc).getRow();
		} else if(loc instanceof JList.DropLocation) {
			return ((JList.DropLocation)loc).getIndex();
		} else {
			throw new IllegalStateException("the dropLocation is not supported");
		}
	}
	
	@FunctionalInterface
	public interface CopyTransferable {
		/**
		 * Transfer the data belonging to the transferable into me
		 * @param t data to copy
		 * @param index index in list/table where to copy data into
		 */
		void copy(Transferable t, int index);
	}
	
	@FunctionalInterface
	public interface PostMoveTransferable {
		/**
		 * Remove data belonging to the given transferable from me
		 * @param t data to remove
		 */
		void remove(Transferable t);
	}
	
	@FunctionalInterface
	public interface CreateTransferable {
		/**
		 * Receives the selected indices, which are empty during construction.
		 */
		Transferable createTransferable(int[] selectedIndices);
	}
}

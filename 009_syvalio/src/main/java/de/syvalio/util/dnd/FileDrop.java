/*
 * Registers an AWT DropTarget on the component that takes copy drops of file lists, turns each
 * list into an array and passes it to the listener. The DropTarget constructor attaches itself to
 * the component, so the FileDrop object keeps no state and need not be stored.
 */
package de.syvalio.util.dnd;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Makes a component accept files dropped on it and hands them to a listener.
 */
public class FileDrop {

    private static final Logger logger = LoggerFactory.getLogger(FileDrop.class);

    /**
     * Receives the dropped files.
     */
    @FunctionalInterface
    public interface Listener {
        void filesDropped(File[] files);
    }

    public FileDrop(Component component, Listener listener) {
        // The final true makes the drop target active at once.
        new DropTarget(component, DnDConstants.ACTION_COPY, new DropTargetAdapter() {
            @Override
            public void dragEnter(DropTargetDragEvent event) {
                // Drags that offer no file list are refused as they enter, so the component shows
                // no drop.
                if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    event.acceptDrag(DnDConstants.ACTION_COPY);
                } else {
                    event.rejectDrag();
                }
            }

            @Override
            public void drop(DropTargetDropEvent event) {
                if (!event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    event.rejectDrop();
                    return;
                }
                // The drop is accepted before the data is fetched, because the transfer data is
                // read only after acceptDrop.
                event.acceptDrop(DnDConstants.ACTION_COPY);
                try {
                    @SuppressWarnings("unchecked")
                    List<File> files = (List<File>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    listener.filesDropped(files.toArray(new File[0]));
                    event.dropComplete(true);
                } catch (Exception e) {
                    logger.error("drop failed: {}", e.getMessage(), e);
                    // Reporting failure tells the drag source that nothing was copied.
                    event.dropComplete(false);
                }
            }
        }, true);
    }
}

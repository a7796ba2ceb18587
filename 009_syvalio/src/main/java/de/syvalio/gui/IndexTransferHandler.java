/*
 * Lets list rows be dragged by index: the source side turns the selected row indices into a
 * newline-separated string, and the drop side parses that string back into indices. On a drop,
 * copy asks the CopyActionHandler to duplicate those rows at the target position and remembers
 * that position. The later remove call then deletes the originals through the
 * PostMoveActionHandler. copy must run before remove, because remove shifts the original indices
 * past the inserted duplicates using the position that copy stored.
 */
package de.syvalio.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.TransferHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndexTransferHandler implements DefaultTransferHandler.CopyTransferable, DefaultTransferHandler.CreateTransferable, DefaultTransferHandler.PostMoveTransferable {
    private static final Logger logger = LoggerFactory.getLogger(IndexTransferHandler.class);
    private static final String INDEX_SEPARATOR = "\n";
    private static final Pattern INDEX_SEPARATOR_PATTERN = Pattern.compile(INDEX_SEPARATOR);
    private final CopyActionHandler copyActionHandler;
    private final PostMoveActionHandler postMoveActionHandler;
    /**
     * Drop position saved by copy for the following remove, which reads it and then resets it to
     * -1; -1 marks that no drop is pending.
     */
    private int addIndex = -1;

    private IndexTransferHandler(CopyActionHandler copyActionHandler, PostMoveActionHandler postMoveActionHandler) {
        this.copyActionHandler = copyActionHandler;
        this.postMoveActionHandler = postMoveActionHandler;
    }

    public static TransferHandler create(CopyActionHandler copyActionHandler, PostMoveActionHandler postMoveActionHandler) {
        var indexTransferHandler = new IndexTransferHandler(copyActionHandler, postMoveActionHandler);
        // One instance fills all three roles, so the addIndex that copy writes is the same field
        // that remove later reads.
        return new DefaultTransferHandler(indexTransferHandler, indexTransferHandler, indexTransferHandler);
    }

    public static TransferHandler create(CopyActionHandler copyActionHandler, PostMoveActionHandler  postMoveActionHandler, int transferLimit) {
        var indexTransferHandler = new IndexTransferHandler(copyActionHandler, postMoveActionHandler);
        // Same wiring as above, with transferLimit handed on unchanged to DefaultTransferHandler.
        return new DefaultTransferHandler(indexTransferHandler, indexTransferHandler, indexTransferHandler, transferLimit);
    }

    @Override
    public void copy(Transferable transferable, int index) {
        try {
            copyActionHandler.duplicate(importIndices(transferable), index);
            // Recorded only after duplicate returns normally; if reading the transfer data fails,
            // the previous value stays.
            addIndex = index;
        } catch (UnsupportedFlavorException | IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    public Transferable createTransferable(int[] indices) {
        return createStringSelection(indices);
    }

    @Override
    public void remove(Transferable transferable) {
        try {
            var removeIndices = importIndices(transferable);
            for (int i = 0; i < removeIndices.length; ++i) {
                // Rows at or after the drop point moved down by the number of inserted duplicates.
                // Example: moving [1, 4] to position 3 inserts two rows at 3, so original 4 is now
                // at 6 while 1 stays at 1.
                if (removeIndices[i] >= addIndex) {
                    removeIndices[i] += removeIndices.length;
                }
            }
            postMoveActionHandler.remove(removeIndices);
        } catch (UnsupportedFlavorException | IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            // Reset even when parsing fails, so a stale drop position never affects a later
            // remove.
            addIndex = -1;
        }
    }

    @FunctionalInterface
    public interface CopyActionHandler {
        void duplicate(int[] indices, int startIndex);
    }

    @FunctionalInterface
    public interface PostMoveActionHandler {
        void remove(int[] indices);
    }

    private static Transferable createStringSelection(int[] indices) {
        // Encodes [2, 5, 7] as "2\n5\n7"; the order of the array is kept.
        return new StringSelection(Arrays.stream(indices).mapToObj(Integer::toString).collect(Collectors.joining(INDEX_SEPARATOR)));
    }

    private static int[] importIndices(Transferable transferable) throws UnsupportedFlavorException, IOException {
        // Reverses createStringSelection. A token that is not an integer throws
        // NumberFormatException, which is unchecked and so is not caught by copy or remove.
        return INDEX_SEPARATOR_PATTERN.splitAsStream((String)transferable.getTransferData(DataFlavor.stringFlavor))
                .mapToInt(Integer::parseInt).toArray();
    }
}

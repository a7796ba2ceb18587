/*
 * Answers, per table cell, whether it is read-only, and supplies each column's header text.
 */
package de.syvalio.post.gui;

public interface WUFITableAdaptor {

    boolean isReadOnly(int row, int column);
    String getColumnHeader(int column);

}

package de.syvalio.util.dnd;

import java.io.File;
import java.util.EventObject;

/**
 * Event carrying the files from a drop. The array is stored and returned as passed, without
 * copying.
 */
public class DropEvent extends EventObject {

    private static final long serialVersionUID = 933761886424423330L;

    private final File[] files;

    public DropEvent(File[] files, Object source) {
        super(source);
        this.files = files;
    }

    public File[] getFiles() {
        return files;
    }

}

/*
 * Lets a data object report the files it refers to as a list of File objects.
 */
package de.syvalio.api.interfaces;

import java.io.File;
import java.util.List;

public interface LinkedFiles {
    List<File> getLinkedFiles();
}

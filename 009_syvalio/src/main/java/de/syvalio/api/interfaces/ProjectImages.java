/*
 * A collection of project images of a chosen ProjectImage type that can also list its linked
 * files.
 */
package de.syvalio.api.interfaces;

import java.util.List;

public interface ProjectImages<T extends ProjectImage> extends LinkedFiles {
    List<T> getImages();
}

/*
 * One project image, given as a link string and a description.
 */
package de.syvalio.api.interfaces;

public interface ProjectImage {
    String getLink();

    String getDescription();
}

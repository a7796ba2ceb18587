package de.syvalio.bio.types;

import de.syvalio.types.post.PostProjectType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Represents a single WUFI Bio project.
 *
 * @see BioPostType
 * @see BioCaseType
 */
@XmlAccessorType (XmlAccessType.FIELD)
@XmlRootElement (name = "WUFIBio")
public class BioProjectType extends PostProjectType {
    /**
     * Creates a new, empty WUFI Bio project.
     */
    public BioProjectType () {
        // see parent class
    }

    /**
     * Creates a new WUFI Bio project as a copy of the given project.
     *
     * @param project the project base to copy
     */
    public BioProjectType ( final PostProjectType project ) {
        // Only the base project state is copied; a Bio project has no fields of its own.
        super (project);
    }
}

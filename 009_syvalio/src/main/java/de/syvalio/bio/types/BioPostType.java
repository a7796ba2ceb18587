package de.syvalio.bio.types;

import de.syvalio.post.types.WUFIPostType;

import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Represents a collection of WUFI Bio projects.
 * <p>
 * Holds no additional contents compared to the base class; it only defines the XML root element for WUFI Bio.
 *
 * @see BioProjectType
 * @see BioCaseType
 */
@XmlRootElement (name = "WUFI-Bio")
public class BioPostType extends WUFIPostType {
    // No additional contents here, see class description
}

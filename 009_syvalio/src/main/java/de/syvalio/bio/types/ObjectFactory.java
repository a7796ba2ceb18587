package de.syvalio.bio.types;

import de.syvalio.post.types.WUFIPostType;
import de.syvalio.types.post.PostObjectFactory;
import de.syvalio.types.post.PostProjectType;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * A factory to create instances of the basic JAXB classes with their proper generics.
 */
@XmlRegistry
public class ObjectFactory extends PostObjectFactory {
    /**
     * Same empty namespace and name as the root element of BioPostType.
     */
    private final static QName _WUFIBio_QNAME = new QName ("", "WUFI-Bio");

    /**
     * Creates a new ObjectFactory.
     */
    public ObjectFactory () {
        // see super constructor
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WUFIPostType }{@code >}.
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link WUFIPostType }{@code >}
     */
    @XmlElementDecl (namespace = "", name = "WUFI-Bio")
    public JAXBElement<WUFIPostType> createWUFIBio ( final WUFIPostType value ) {
        // A null scope declares this as a global element.
        return new JAXBElement<> (_WUFIBio_QNAME, WUFIPostType.class, null, value);
    }

    /**
     * The overrides let the shared post code create Bio-specific case and project types instead of
     * the base ones.
     */
    @Override
    public BioCaseType createCaseType () {
        return new BioCaseType ();
    }

    @Override
    public PostProjectType createProjectType () {
        return new BioProjectType ();
    }
}

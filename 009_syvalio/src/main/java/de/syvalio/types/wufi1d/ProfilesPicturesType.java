/*
 * Binds a counted list of PictureType entries to XML as repeated Picture elements. The list is
 * held by the CountedIndexedList base and returned by getPicture.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ProfilesPicturesType", propOrder = {
        "picture"
})
public class ProfilesPicturesType
        extends CountedIndexedList<PictureType> {

    private static final long serialVersionUID = 1L;

    public ProfilesPicturesType() {}

    // Passes PictureType::new to the base constructor along with the source list.
    public ProfilesPicturesType(ProfilesPicturesType copy) {
        super(copy, PictureType::new);
    }

    @XmlElement(name = "Picture")
    public List<PictureType> getPicture() {
        return getValue();
    }
}

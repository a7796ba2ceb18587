/*
 * Binds a counted list of PageType entries to XML. The list lives in the CountedIndexedList base,
 * and getPage exposes it as repeated Page elements.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "PagesType", propOrder = {
        "page"
})
public class PagesType
        extends CountedIndexedList<PageType> {

    private static final long serialVersionUID = 1L;

    public PagesType() {}

    public PagesType(PagesType copy) {
        super(copy, PageType::new);
    }

    // Access type NONE skips unannotated members, so this getter is the only bound property this
    // class adds.
    @XmlElement(name = "Page")
    public List<PageType> getPage() {
        return getValue();
    }
}

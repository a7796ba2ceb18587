/*
 * Stores one project image as a required link string and an optional description, implementing the
 * ProjectImage interface. Setters fire change events through the inherited support. Equality and
 * hashing combine both fields with IndexType's own equals and hashCode.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.ProjectImage;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Objects;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjectImageType", propOrder = {
        "link",
        "description"
})
public class ProjectImageType
        extends IndexType
        implements ProjectImage {
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Link", required = true)
    protected String link;
    // Optional in the schema. A null description is omitted on output and compares equal only to
    // another null.
    @XmlElement(name = "Description", required = false)
    protected String description;

    public ProjectImageType() {}

    // Both fields are immutable Strings, so a shallow copy gives the copy independent values. Base
    // state is copied by super(copy).
    public ProjectImageType(ProjectImageType copy) {
        super(copy);
        this.link = copy.link;
        this.description = copy.description;
    }

    @Override
    public String getLink() {
        return link;
    }

    public void setLink(String value) {
        String old = this.link;
        this.link = value;
        support.firePropertyChange("link", old, value);
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        String old = this.description;
        this.description = value;
        support.firePropertyChange("description", old, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern match accepts subclasses too. A null o fails instanceof and returns false.
        if (!(o instanceof ProjectImageType that)) return false;
        return Objects.equals(link, that.link) &&
                Objects.equals(description, that.description) &&
                super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode so that objects equal under equals, which also calls
        // super.equals, produce equal hashes.
        return Objects.hash(link, description, super.hashCode());
    }
}

/*
 * Holds the project's images as a counted list bound to repeated Images elements. It also turns
 * their links into File objects. Equality compares only the image lists element by element.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.ProjectImage;
import de.syvalio.api.interfaces.ProjectImages;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ProjectImagesType", propOrder = {
        "images"
})
public class ProjectImagesType
        extends CountedIndexedList<ProjectImageType>
        implements ProjectImages<ProjectImageType> {
    private static final long serialVersionUID = 1L;

    public ProjectImagesType() {}

    public ProjectImagesType(ProjectImagesType copy) {
        super(copy, ProjectImageType::new);
    }

    // Returns the base class's list directly, so getLinkedFiles and equals always see its current
    // contents.
    @Override
    @XmlElement(name = "Images")
    public List<ProjectImageType> getImages() {
        return getValue();
    }

    @Override
    public List<File> getLinkedFiles() {
        // Builds a new list with one File per image, in list order. A relative link resolves
        // against the working directory, and a null link makes the File constructor throw
        // NullPointerException.
        List<File> files = new ArrayList<>();
        for (ProjectImage image : getImages()) {
            files.add(new File(image.getLink()));
        }
        return files;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProjectImagesType that)) return false;
        // List.equals compares size and then each pair in order with ProjectImageType.equals. Two
        // lists holding the same images in a different order are therefore unequal.
        return Objects.equals(getImages(), that.getImages());
    }
}

/*
 * Project metadata record: name, number, customer and contact details, editor, project date,
 * remarks and a typed set of project images. The type parameter only fixes the images type. copy
 * and assign work on any ICharacteristics whatever its images type, so an implementer can take
 * over another project's values even when the images class differs.
 */
package de.syvalio.api.interfaces;

import java.time.LocalDate;

public interface ICharacteristics<T extends ProjectImages<?>> extends Copyable<ICharacteristics<? extends ProjectImages<?>>>, Assignable<ICharacteristics<? extends ProjectImages<?>>> {
    String getProjectName();

    void setProjectName(String projectName);

    String getProjectNumber();

    void setProjectNumber(String projectNumber);

    String getCustomer();

    void setCustomer(String customer);

    String getContactPerson();

    void setContactPerson(String contactPerson);

    String getAreaCode();

    void setAreaCode(String areaCode);

    String getStreet();

    void setStreet(String street);

    String getPhone();

    void setPhone(String phone);

    String getFax();

    void setFax(String fax);

    String getEMail();

    void setEMail(String eMail);

    String getEditor();

    void setEditor(String editor);

    LocalDate getDateOfProject();

    void setDateOfProject(LocalDate dateOfProject);

    String getRemarks();

    void setRemarks(String remarks);

    T getProjectImages();

    void setProjectImages(T projectImages);

    void assign(ICharacteristics<? extends ProjectImages<?>> other);

    ICharacteristics<? extends ProjectImages<?>> copy();
}

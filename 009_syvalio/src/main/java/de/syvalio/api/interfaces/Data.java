/*
 * Combines the id and name accessors with their setters and a free-text info field.
 */
package de.syvalio.api.interfaces;

public interface Data extends HasId, HasName {

    @Override
    int getId();

    void setId(int id);

    @Override
    String getName();

    void setName(String name);

    String getInfoText();

    void setInfoText(String infoText);
}

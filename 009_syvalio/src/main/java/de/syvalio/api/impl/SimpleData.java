/*
 * Mutable holder for the id, name and info text that the Data interface asks for. The setters
 * store values as given, with no checks, so id is 0 and both strings are null until set.
 */
package de.syvalio.api.impl;

import de.syvalio.api.interfaces.Data;

/**
 * Id, name and info text of a library entry.
 */
public class SimpleData implements Data {

    private int id;
    private String name;
    private String infoText;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getInfoText() {
        return infoText;
    }

    @Override
    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }
}

package de.syvalio.gui;

/**
 * Marks a field that shows invalid values as "---".
 */
public interface InvalidField {
}

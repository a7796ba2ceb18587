package de.syvalio.bio.gui.translation;

/**
 * Enumeration that contains all bundles available for translation.
 */
public enum GuiBundle { ; }

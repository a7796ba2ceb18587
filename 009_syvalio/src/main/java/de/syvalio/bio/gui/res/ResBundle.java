package de.syvalio.bio.gui.res;

/**
 * Anchor of the resources (icons) of this package.
 */
public enum ResBundle { ; }

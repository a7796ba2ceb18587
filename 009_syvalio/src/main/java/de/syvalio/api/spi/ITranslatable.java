/*
 * Lets an object produce its own translated text through translate().
 */
package de.syvalio.api.spi;

public interface ITranslatable {
	String translate();
}

/*
 * Immutable value holding a source span's lines, offset, length and text.
 */
package nl.zenderix.xtext.common.lang.reporting;

public record Location(Integer startLine, Integer endLine, Integer offset, Integer length, String text) {
}

/*
 * Swing label that wraps its text in HTML according to a set width. With no width set the text
 * passes through unchanged, a width of 0 wraps it in a paragraph, and a positive width prefixes a
 * CSS body width in pixels so the text wraps at that width.
 */
package de.syvalio.gui;

import javax.swing.Icon;
import javax.swing.JLabel;

public class HTMLLabel extends JLabel {

    private static final int INVALID_WIDTH = -1;

    private static final String HTML_WIDTH_START = "<html><body style='width: ";
    private static final String HTML_WIDTH_END = "px'>";
    private static final String HTML_PARAGRAPH_START = "<html><p>";
    private static final String HTML_PARAGRAPH_END = "</p>";

    private static final long serialVersionUID = -4226734213119572692L;

    /**
     * -1 means no width is set; setWidth maps every negative input to it.
     */
    private int width = INVALID_WIDTH;

    public HTMLLabel(String text, Icon image, int horizontalAlignment) {
        super(text, image, horizontalAlignment);
    }

    public HTMLLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    public HTMLLabel(String text) {
        super(text);
    }

    public HTMLLabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
    }

    public HTMLLabel(Icon image) {
        super(image);
    }

    public HTMLLabel() {
    }

    /**
     * Affects only later setText calls; the text already shown is not wrapped again.
     */
    public void setWidth(int width) {
        if (width < 0) {
            this.width = INVALID_WIDTH;
        } else {
            this.width = width;
        }
    }

    @Override
    public void setText(String htmlString) {
        if (width == INVALID_WIDTH) {
            super.setText(htmlString);
        } else if (width == 0) {
            super.setText(HTML_PARAGRAPH_START + htmlString + HTML_PARAGRAPH_END);
        } else {
            // For example, width 200 and "Hi" give <html><body style='width: 200px'>Hi.
            super.setText(HTML_WIDTH_START + width + HTML_WIDTH_END + htmlString);
        }
    }
}

/*
 * Stand-in for oracle.forms.ui.VButton of the Oracle Forms Java client: the native push button
 * that pluggable buttons extend. It keeps the LABEL and ENABLED properties and paints a button
 * face with the label, its left and right edges rounded when the button is leftmost or rightmost.
 */
package oracle.forms.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.forms.handler.IHandler;
import oracle.forms.properties.ID;

public class VButton extends Component {

    private static final int ARC = 12;

    private IHandler handler;
    private String label = "";
    private boolean leftmost;
    private boolean rightmost;

    public VButton() {
    }

    public void init(IHandler handler) {
        this.handler = handler;
    }

    public String getDefaultName() {
        return getClass().getSimpleName();
    }

    public void setLeftmost(boolean leftmost) {
        this.leftmost = leftmost;
    }

    public boolean isLeftmost() {
        return leftmost;
    }

    public void setRightmost(boolean rightmost) {
        this.rightmost = rightmost;
    }

    public boolean setProperty(ID id, Object value) {
        if (id == ID.LABEL) {
            label = String.valueOf(value);
            repaint();
            return true;
        }
        if (id == ID.ENABLED) {
            setEnabled(Boolean.parseBoolean(String.valueOf(value)));
            repaint();
            return true;
        }
        return false;
    }

    /** Hands a Forms event on to the client; this stand-in has no client, so nothing receives it. */
    public void dispatchEvent(ID id) {
    }

    public Object getProperty(ID id) {
        if (id == ID.LABEL) {
            return label;
        }
        if (id == ID.ENABLED) {
            return Boolean.valueOf(isEnabled());
        }
        return null;
    }

    public void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        g.setColor(new Color(212, 208, 200));
        g.fillRoundRect(0, 0, w - 1, h - 1, ARC, ARC);
        // Square corners are filled back in on the sides that are not rounded.
        if (!leftmost) {
            g.fillRect(0, 0, ARC, h - 1);
        }
        if (!rightmost) {
            g.fillRect(w - 1 - ARC, 0, ARC, h - 1);
        }
        g.setColor(Color.DARK_GRAY);
        g.drawRoundRect(0, 0, w - 1, h - 1, ARC, ARC);
        if (!leftmost) {
            g.drawLine(0, 0, 0, h - 1);
            g.drawLine(0, 0, ARC, 0);
            g.drawLine(0, h - 1, ARC, h - 1);
        }
        if (!rightmost) {
            g.drawLine(w - 1, 0, w - 1, h - 1);
            g.drawLine(w - 1 - ARC, 0, w - 1, 0);
            g.drawLine(w - 1 - ARC, h - 1, w - 1, h - 1);
        }
        g.setColor(isEnabled() ? Color.BLACK : Color.GRAY);
        FontMetrics fm = g.getFontMetrics();
        g.drawString(label, (w - fm.stringWidth(label)) / 2, (h + fm.getAscent() - fm.getDescent()) / 2);
    }
}

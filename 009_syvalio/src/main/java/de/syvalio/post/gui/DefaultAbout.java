package de.syvalio.post.gui;

import de.syvalio.gui.HTMLLabel;
import de.syvalio.gui.translation.Translator;
import de.syvalio.post.Config;
import de.syvalio.util.FindPath;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.font.TextAttribute;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * Registered as its own key, mouse and window-focus listener at the end of the constructor, after
 * all content is built.
 */
public abstract class DefaultAbout extends JDialog implements KeyListener, MouseListener, WindowFocusListener {

    private static final long serialVersionUID = -2888500264763629105L;

    private static final Color FONT_COLOR = new Color(0x80, 0, 0);
    private static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    /**
     * Assigned once from getIcon in the constructor and may be null; getPreferredSize checks it
     * before use.
     */
    private final ImageIcon icon;

    @Override
    public Dimension getPreferredSize() {
        // With an icon, the preferred size is the image's pixel size, so pack makes the window
        // exactly as large as the image.
        if (icon != null) {
            return new Dimension(icon.getIconWidth(), icon.getIconHeight());
        } else {
            return super.getPreferredSize();
        }
    }

    protected abstract ImageIcon getIcon();

    public abstract String getAuthors();

    protected DefaultAbout(final DefaultVersion version) {
        setModal(false);
        setAlwaysOnTop(true);
        this.setUndecorated(true);

        // Taken before the layout is built so that the label and getPreferredSize both see it;
        // subclass fields are still unset at this point.
        icon = getIcon();
        setLayout(new BorderLayout());
        setBackground(Color.WHITE.darker());
        final JLabel label = new JLabel(icon);
        label.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        setContentPane(label);
        // JDialog forwards setLayout to its content pane, so the earlier call only reached the
        // replaced pane; the new label needs its own BorderLayout to place the panels.
        setLayout(new BorderLayout());
        final JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
        topPanel.setBorder(BorderFactory.createEmptyBorder(getOffsetTop(), getOffsetLeft(), 0, 0));
        topPanel.setOpaque(true);
        // The panel is opaque but fills with a fully transparent colour, so the icon behind it
        // stays visible.
        topPanel.setBackground(TRANSPARENT);
        final String lineBreak = "<br>";
        final StringBuilder builder = new StringBuilder(250);
        // The heading is the name, a space, the full version and a trailing break, for example
        // "Tool 1.2.0<br>".
        final JComponent versionLabel = new HTMLLabel(builder.append(version.name()).append(" ").append(version.fullVersion()).append(lineBreak)
                .toString());
        versionLabel.setForeground(getFontColor());
        final Font actualFont = versionLabel.getFont();
        // Bold, and two points larger than the label's current font.
        versionLabel.setFont(actualFont.deriveFont(Font.BOLD, actualFont.getSize() + 2));

        // Clearing the builder keeps the heading text out of the info label.
        builder.setLength(0);
        builder.append(lineBreak)
                .append(Translator.translate("authors")).append(": ").append(getAuthors()).append(lineBreak)
                .append(Character.toString('\u00a9')).append(" ").append(Translator.translate("ibp"));

        final JComponent infoLabel = new HTMLLabel(builder.toString());
        infoLabel.setForeground(getFontColor());
        topPanel.add(versionLabel);
        topPanel.add(infoLabel);

        // bottom panel
        final JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
        bottomPanel.setBorder(BorderFactory.createEmptyBorder(0, getOffsetLeft(), getYOffsetBottom(), 0));
        bottomPanel.setOpaque(true);
        bottomPanel.setBackground(TRANSPARENT);

        // 1st line
        final JPanel open = new JPanel(new FlowLayout(FlowLayout.LEFT));
        open.setOpaque(true);
        open.setBackground(TRANSPARENT);
        open.add(new JLabel(Translator.translate("open") + ": "));
        // The log file is the log folder resolved against the project log file name from Config.
        open.add(new OpenLabel(Translator.translate("log.file"), FindPath.getLogPath()//
                .resolve(Config.getInstance().getProjectLogFileName())
                .toFile()));
        open.add(new OpenLabel(Translator.translate("log.folder"), FindPath.getLogPath().toFile()));
        bottomPanel.add(open);

        // append line (only if index exists)
        final File licensesIndex = getLicensesIndexFile();
        // The licenses row is added only when getLicensesIndexFile returns an existing regular
        // file; a null result skips it.
        if (licensesIndex != null && licensesIndex.isFile()) {
            final JPanel thirdPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
            thirdPanel.setOpaque(true);
            thirdPanel.setBackground(TRANSPARENT);

            // "Powered by" text may be empty → omit text and separator
            final String poweredByKey = Translator.translate("license.powered.by");
            if (!poweredByKey.isBlank()) {
                thirdPanel.add(new JLabel(poweredByKey + " "));
            }

            thirdPanel.add(new OpenLabel(Translator.translate("license.open.source"), licensesIndex));
            bottomPanel.add(thirdPanel);
        }

        add(topPanel, BorderLayout.PAGE_START);
        add(bottomPanel, BorderLayout.PAGE_END);

        // Registering the listeners last means events reach a fully built dialog.
        addKeyListener(this);
        addMouseListener(this);
        addWindowFocusListener(this);
        // pack uses getPreferredSize, so with an icon the window matches the image size.
        pack();

    }

    /**
     * Looks first for licenses/index.html in the folder of the jpackage.app-path system property,
     * then for the file named by license.report.path. Returns null when neither names an existing
     * file. Subclasses may override it.
     */
    protected File getLicensesIndexFile() {
        final String jpackageAppPath = System.getProperty("jpackage.app-path");
        if (jpackageAppPath != null) {
            // getParent is null for a single-element path; the check below then falls through to
            // the report-path lookup.
            final Path p = Path.of(jpackageAppPath).getParent();
            if (p != null) {
                final File indexFile = p.resolve("licenses").resolve("index.html").toFile();
                if (indexFile.isFile()) {
                    return indexFile;
                }
            }
        }
        final String path = System.getProperty("license.report.path");
        if (path != null) {
            final File indexFile = new File(path);
            if (indexFile.isFile()) {
                return indexFile;
            }
        }
        return null;
    }

    /**
     * The styling hooks below are called from the constructor, so overrides must not depend on
     * subclass fields.
     */
    protected Color getFontColor() {
        return FONT_COLOR;
    }

    /**
     * Left inset in pixels, shared by the top and bottom panels.
     */
    protected int getOffsetLeft() {
        return 20;
    }

    protected int getOffsetTop() {
        return 30;
    }

    protected int getYOffsetBottom() {
        return 10;
    }

    @Override
    public void keyPressed(final KeyEvent e) {
        // Hides unless the key is Alt itself or Alt is the only modifier held. getModifiersEx must
        // equal ALT_DOWN_MASK exactly, so Alt plus Shift still hides the dialog.
        if ((e.getKeyCode() != KeyEvent.VK_ALT) && (e.getModifiersEx() != InputEvent.ALT_DOWN_MASK)) {
            setVisible(false);
        }
    }

    @Override
    public void keyReleased(final KeyEvent e) {
        // nothing to do
    }

    @Override
    public void keyTyped(final KeyEvent e) {
        if ((e.getKeyCode() != KeyEvent.VK_ALT) && (e.getModifiersEx() != InputEvent.ALT_DOWN_MASK)) {
            setVisible(false);
        }
    }

    @Override
    public void mouseClicked(final MouseEvent e) {
        // A click on a link label goes to that label's own listener; a click anywhere else on the
        // dialog hides and disposes it.
        setVisible(false);
    }

    @Override
    public void mouseEntered(final MouseEvent e) {
        // nothing to do
    }

    @Override
    public void mouseExited(final MouseEvent e) {
        // nothing to do
    }

    @Override
    public void mousePressed(final MouseEvent e) {
        // nothing to do
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
        // nothing to do
    }

    @Override
    public void setVisible(final boolean visible) {
        // Every hide, from any caller, also disposes the window and releases its native resources.
        super.setVisible(visible);
        if (!visible) {
            dispose();
        }
    }

    @Override
    public void windowGainedFocus(final WindowEvent e) {
        // nothing to do
    }

    @Override
    public void windowLostFocus(final WindowEvent e) {
        // Focus moving to another window hides the dialog, which is non-modal.
        setVisible(false);
    }

    /** JLabel emulating a hyperlink which opens a file on the OS. */
    private static final class OpenLabel extends JLabel {

        private static final long serialVersionUID = -7781333668535619286L;

        /**
         * Create a new instance.
         *
         * @param label the label text
         * @param file  the file to be opened
         */
        private OpenLabel(final String label, final File file) {
            super(label);
            // underlined font
            final Font font = getFont();
            // The cast lets UNDERLINE_ON be added to the attribute map, so deriveFont returns the
            // same font with an underline.
            final Map<TextAttribute, Object> attributes = (Map<TextAttribute, Object>) font.getAttributes();
            attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            setFont(font.deriveFont(attributes));
            // blue color
            setForeground(Color.blue);
            // mouse listener
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(final MouseEvent event) {
                    // A null file leaves the label inert. The click is consumed whether or not the
                    // open call succeeds.
                    if (file != null) {
                        try {
                            Desktop.getDesktop().open(file);
                        } catch (final IOException exception) {
                            // intentionally left blank
                        }
                    }
                    event.consume();
                }

                @Override
                public void mouseEntered(final MouseEvent event) {
                    // Shows a hand cursor while hovering, and the default cursor again on exit.
                    OpenLabel.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }

                @Override
                public void mouseExited(final MouseEvent event) {
                    OpenLabel.this.setCursor(Cursor.getDefaultCursor());
                }
            });
        }
    }
}

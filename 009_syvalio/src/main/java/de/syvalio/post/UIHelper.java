/*
 * Sets up the Swing look and feel and one shared file chooser the first time the nested holder
 * class is touched, by initLookAndFeel or getFileChooser. The holder's static initializer applies
 * UI defaults synchronously, then starts building the chooser on background threads.
 * getFileChooser blocks on that future, shows a wait cursor on the active frame's glass pane only
 * while creation is still pending, and points the chooser at the requested directory before
 * returning it.
 */
package de.syvalio.post;

import com.formdev.flatlaf.FlatLightLaf;

import de.syvalio.post.gui.util.GuiUtil;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.HeadlessException;
import java.awt.Window;
import java.io.File;
import java.io.Serial;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UIHelper {

    private static final Logger logger = LoggerFactory.getLogger(UIHelper.class);

    private UIHelper() {
        // Utility class.
    }

    @NotNull
    public static JFileChooser getFileChooser(){
        return getFileChooser(null);
    }

    @NotNull
    public static JFileChooser getFileChooser(@Nullable String filepath){
        // Every call gets the same future and so the same chooser instance, so settings one caller
        // leaves on it are seen by the next.
        var result = Holder.INSTANCE;
        var glassPane = getActiveGlassPane();
        Cursor cursor = null;
        // The wait cursor is shown only when creation is still pending and an active JFrame
        // exists; otherwise cursor stays null, which also skips the restore step below.
        if(!result.isDone() && glassPane != null){
            cursor = glassPane.getCursor();
            glassPane.setVisible(true);
            glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        var time = System.currentTimeMillis();
        var fileChooser = result.join();
        time = System.currentTimeMillis() - time;
        if(time > 100L){
            logger.debug("waited {} ms to create file chooser", time);
        }

        var fileSystemView = fileChooser.getFileSystemView();

        File currentDirectory;
        if(filepath == null){
            currentDirectory = fileSystemView.getHomeDirectory();
        }
        else{
            currentDirectory = fileSystemView.createFileObject(filepath);
        }

        fileChooser.setCurrentDirectory(currentDirectory);

        if(cursor != null){
            glassPane.setCursor(cursor);
            glassPane.setVisible(false);
        }

        return fileChooser;
    }

    @Nullable
    private static Component getActiveGlassPane() {
        // If several active JFrames are found, the last one wins; an active dialog yields null
        // because it is not a JFrame.
        var window = Window.getWindows();
        Component glassPane = null;
        for (var w : window) {
            if (w.isActive() && w instanceof JFrame jFrame) {
                glassPane = jFrame.getGlassPane();
            }
        }
        return glassPane;
    }

    /**
     * Only the reference to Holder.INSTANCE matters: it forces the holder's static initializer to
     * run, so an early call applies the look and feel and starts building the chooser ahead of
     * first use.
     */
    public static void initLookAndFeel(){
        if(Holder.INSTANCE != null){
            logger.trace("initLookAndFeel()");
        }
    }

    private static class Holder {
        private final static CompletableFuture<IconFileChooser> INSTANCE;
        static{
            var start = System.currentTimeMillis();
            initUIManager();
            var end = System.currentTimeMillis();
            logger.atTrace()
                .addArgument(() -> (end - start))
                .log("initializing UI manger took {} ms");
            INSTANCE = CompletableFuture.supplyAsync(FileSystemView::getFileSystemView)
                .thenApplyAsync(IconFileChooser::new);
        }

        private static void initUIManager() {
            try {
                // An explicit swing.defaultlaf property takes precedence; any exception from setup
                // is swallowed so the defaults below are still applied.
                if (System.getProperty("swing.defaultlaf") == null) {
                    FlatLightLaf.setup();
                }
            }catch(Exception e){
                // ignore
            }
            // Read after the look and feel is installed, so selected toggle buttons reuse that
            // theme's table selection colors.
            UIManager.put("ToggleButton.selectedBackground", UIManager.getColor("Table.selectionBackground"));
            UIManager.put("ToggleButton.selectedForeground", UIManager.getColor("Table.selectionForeground"));

            UIManager.put("Slider.paintValue", Boolean.FALSE);

            // Maps the UI class ID to the implementing class name so components reporting that ID
            // get this delegate.
            UIManager.getDefaults().putDefaults(new String[]{
                    "HelpContentViewerUI", "de.syvalio.post.util.help.MyHelpContentViewerUI"
            });
        }
    }

    private static class IconFileChooser extends JFileChooser {
        @Serial
        private static final long serialVersionUID = 8_490_215_931_443_195_810L;

        private IconFileChooser(FileSystemView view) {
            super(view);
        }

        @Override
        @SuppressWarnings("squid:S2047")
        protected JDialog createDialog(Component parent) throws HeadlessException {
            if(parent instanceof Window window){
                GuiUtil.setIconImage(window);
            }
            JDialog dialog = super.createDialog(parent);
            GuiUtil.setIconImage(dialog);
            return dialog;
        }
    }
}

package org.jfree.chart.util;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

/**
 * Runs work on the AWT event dispatch thread and waits for it.
 */
public class EventQueueUtil {

    /**
     * Like {@link EventQueue#invokeAndWait(Runnable)}, but also callable on the event dispatch
     * thread itself, where it runs the task at once.
     */
    public static void invokeAndWait(Runnable runnable)
            throws InterruptedException, InvocationTargetException {
        if (!EventQueue.isDispatchThread()) {
            EventQueue.invokeAndWait(runnable);
            return;
        }
        try {
            runnable.run();
        } catch (RuntimeException e) {
            throw new InvocationTargetException(e);
        }
    }

}

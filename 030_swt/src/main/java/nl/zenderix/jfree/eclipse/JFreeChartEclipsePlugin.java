package nl.zenderix.jfree.eclipse;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The bundle's activator. Started by a running platform it logs to the platform log; outside one,
 * {@link #getDefault()} still gives an instance, whose log writes each status to standard error.
 */
public class JFreeChartEclipsePlugin implements BundleActivator {

  public static final String PLUGIN_ID = "nl.zenderix.jfreechart.eclipse"; //$NON-NLS-1$

  private static JFreeChartEclipsePlugin plugin;

  private Bundle bundle;

  private ILog log;

  @Override
  public void start(final BundleContext context) throws Exception {
    bundle = context.getBundle();
    log = null;
    plugin = this;
  }

  @Override
  public void stop(final BundleContext context) throws Exception {
    plugin = null;
    bundle = null;
  }

  public static synchronized JFreeChartEclipsePlugin getDefault() {
    if (plugin == null) {
      plugin = new JFreeChartEclipsePlugin();
    }
    return plugin;
  }

  public synchronized ILog getLog() {
    if (log == null) {
      log = bundle != null ? ILog.of(bundle) : new StandaloneLog();
    }
    return log;
  }

  /** The log outside a running platform: standard error and the added listeners. */
  private static final class StandaloneLog implements ILog {

    private final ListenerList<ILogListener> listeners = new ListenerList<>();

    @Override
    public void log(final IStatus status) {
      System.err.println(status);
      for (final ILogListener listener : listeners) {
        listener.logging(status, PLUGIN_ID);
      }
    }

    @Override
    public void addLogListener(final ILogListener listener) {
      listeners.add(listener);
    }

    @Override
    public void removeLogListener(final ILogListener listener) {
      listeners.remove(listener);
    }

    @Override
    public Bundle getBundle() {
      return null;
    }
  }
}

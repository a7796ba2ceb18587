package org.jfree.chart.swt;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;

/**
 * JFace viewer over a PlotComposite. Subclasses build the chart once in createChart and change it
 * in updateChart. The control is created lazily by getControl.
 */
public abstract class PlotContentViewer extends ContentViewer {

  private final Composite parentComposite;

  /**
   * Routes createChartPanel through the viewer so that subclasses can override it there.
   * superCreateChartPanel reaches the default PlotComposite version.
   */
  private final class DelegatingPlotComposite extends PlotComposite {

    public DelegatingPlotComposite(final Composite parent, final int style) {
      super(parent, style);
    }

    @Override
    protected ChartPanel createChartPanel(final JFreeChart chart) {
      return PlotContentViewer.this.createChartPanel(chart);
    }

    private ChartPanel superCreateChartPanel(final JFreeChart chart) {
      return super.createChartPanel(chart);
    }
  }

  private Control control = null;
  private DelegatingPlotComposite plotComposite = null;
  private boolean preserveSelection = false;

  private ISelection selection;

  /**
   * Construct a {@link PlotContentViewer} with a {@link RefreshDisabledSelection} as initial selection. The
   * RefreshDisabledSelection class is used to prevent refreshing the view when a new input or selection is provided. The
   * viewer first needs to get a real Selection through {@link #setSelection(ISelection, boolean)} to leave the refresh
   * disabled state. If refresh is called in the mean time {@link #updateChart()} will NOT be called. Only after
   * selecting anything can {@link #updateChart()} be called.
   *
   * This is equivalent to <code>PlotContentViewer(parent, true)</code>.
   *
   * @param parent
   *          the parent composite
   */
  public PlotContentViewer(final Composite parent) {
    this(parent, true);
  }

  /**
   * Construct a {@link PlotContentViewer} which can take extra measures to prevent viewer refresh when no element or
   * may not follow the selection.
   *
   * If setting an empty (initial) selection triggers a refresh of the viewer set <code>requiresSelection</code> as
   * true. When viewer refresh must be triggered by a selection also set <code>requiresSelection</code> as true. After
   * that the selection should never be empty again (as {@link #getSelection()} will return a
   * {@link RefreshDisabledSelection} object. It will only be possible to determine the actual selection after
   * providing it through the {@link #setSelection(ISelection, boolean)} method.
   *
   * @param parent
   *          the parent composite to put the viewer in
   *
   * @param requiresSelection
   *          if true this viewer will not update if {@link #setInput(Object)} or {@link #refresh()} is called before a
   *          selection is explicitly provided through {@link #setSelection(ISelection, boolean)}.
   */
  public PlotContentViewer(final Composite parent, final boolean requiresSelection) {
    this.parentComposite = parent;
    this.selection = requiresSelection ? new RefreshDisabledSelection() : StructuredSelection.EMPTY;
  }

  /**
   * @return the {@link PlotComposite} for this viewer
   */
  public PlotComposite getPlotComposite() {
    // The composite exists only after createControl has run. An override of createControl that
    // skips the super call fails this assertion.
    if (plotComposite == null) {
      getControl();
      Assert.isNotNull(plotComposite, "Please call super.createControl(Composite parent) to create a plot composite"); //$NON-NLS-1$
    }
    return plotComposite;
  }

  /**
   * Creates the {@link Control} that will be returned by {@link #getControl()}.<br>
   * The default implementation creates and initializes a {@link PlotComposite}.<br>
   * Override to provide a custom {@link Control}.
   *
   * @param parent
   *          the parent {@code Composite}
   * @return the control
   */
  protected Control createControl(final Composite parent) {
    final JFreeChart chart = createChart();
    plotComposite = new DelegatingPlotComposite(parent, SWT.NONE);
    // plotComposite must be assigned before setChart, because setChart calls back into
    // createChartPanel, which reads it through getPlotComposite.
    plotComposite.setChart(chart);
    return plotComposite;
  }

  public void setPreserveSelection(final boolean preserveSelection) {
    this.preserveSelection = preserveSelection;
  }

  public boolean isPreserveSelection() {
    return preserveSelection;
  }

  /**
   * Forward to super.createChartPanel(). For internal use only!
   */
  protected ChartPanel createChartPanel(final JFreeChart chart) {
    // The cast holds whenever plotComposite was created by createControl here.
    return ((DelegatingPlotComposite) getPlotComposite()).superCreateChartPanel(chart);
  }

  /**
   * Hook method for subclasses to create the chart here. <br>
   * Subclasses are not required to store a reference to the {@link JFreeChart} returned by this method. It will be
   * available again at a later stage through {@link #getChart()} and {@link #updateChart()}
   *
   * @return the chart
   */
  protected abstract JFreeChart createChart();

  /**
   * Hook method to update the chart in this viewer. It is called while holding the lock on the chart.
   */
  protected abstract void updateChart();

  protected Object getRoot() {
    return getInput();
  }

  public JFreeChart getChart() {
    return getPlotComposite().getChart();
  }

  /**
   * @return the plot object for this viewer
   */
  public Plot getPlot() {
    return getPlotComposite().getPlot();
  }

  /**
   * @return the {@link Control} managed by this viewer. If this viewer hasn't been realized yet, the {@code Control} is
   *         created first.
   */
  @Override
  public Control getControl() {
    if (control == null) {
      control = createControl(parentComposite);
    }
    return control;
  }

  @Override
  protected void inputChanged(final Object input, final Object oldInput) {
    refresh();
  }

  @Override
  public void refresh() {
    // Until a selection is explicitly set, refresh only records that one is pending, and
    // setSelection replays it.
    if (selection instanceof RefreshDisabledSelection) {
      ((RefreshDisabledSelection) selection).refreshPending = true;
      return;
    }

    // Notifications stay off while the chart is updated, so it redraws once. The finally block
    // restores them even if updateChart throws.
    getPlotComposite().setNotify(false);
    try {
      // With preserveSelection off, this local stays EMPTY and is never applied.
      ISelection selection = StructuredSelection.EMPTY;
      if (preserveSelection) {
        selection = getSelection();
      }

      // Same monitor as painting. This requires createChart to have returned a non-null chart.
      synchronized (getChart()) {
        updateChart();
      }

      if (preserveSelection) {
        // Restoring the selection fires a selection-changed event again, but it cannot replay a
        // refresh, because the old selection is no longer a RefreshDisabledSelection.
        setSelection(selection);
      }
    } finally {
      getPlotComposite().setNotify(true);
    }
  }

  @Override
  public ISelection getSelection() {
    return selection;
  }

  /**
   * Sets the viewers selection to the given <code>selection</code>. If viewer refresh was triggered by
   * {@link #setInput(Object)} or {@link #refresh()}, the call to updateChart() where suppressed (but remebered to update
   * later). All pending refresh requests are now fullfilled at the end of this method.
   *
   * @param selection
   *          the new selection, typically a {@link StructuredSelection} {@link ISelection}
   * @param reveal
   *          ignored
   */
  public void setSelection(final ISelection selection, final boolean reveal) {
    // The old selection is checked, so a pending refresh is replayed at most once per
    // RefreshDisabledSelection. The event fires even when the selection is unchanged.
    final ISelection oldSelection = this.selection;
    this.selection = selection;
    fireSelectionChanged(new SelectionChangedEvent(this, selection));
    if (oldSelection instanceof RefreshDisabledSelection && ((RefreshDisabledSelection) oldSelection).refreshPending) {
      /*
       * viewer refresh was requested before a selection was explicitly provided for this viewer.
       */
      refresh();
    }
  }

  /**
   * This class is used to prevent refreshing the view when a new input or selection is provided. The viewer first needs
   * to get a real Selection through {@link PlotContentViewer#setSelection(ISelection, boolean)} to leave the refresh
   * disabled state. If refresh is called in the mean time {@link PlotContentViewer#updateChart()} will NOT be called.
   * Only after selecting anything can {@link PlotContentViewer#updateChart()} be called.
   */
  private static final class RefreshDisabledSelection implements ISelection {
    private boolean refreshPending = false;

    @Override
    public boolean isEmpty() {
      return true;
    }

  }

}

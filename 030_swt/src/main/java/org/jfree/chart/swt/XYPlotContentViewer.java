/*
 * Presents an XYPlotComposite as a JFace viewer whose control is created lazily, on the first
 * getControl call, in the parent given at construction. Subclasses build the chart in createChart
 * and bring it up to date in updateChart, which refresh runs on every input change. Chart panel
 * creation is routed through this viewer so subclasses can override it, and each panel's popup
 * menu gets the select-in-outline entry. Selection is only stored here and broadcast to listeners.
 */
package org.jfree.chart.swt;

import javax.swing.JPopupMenu;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

public abstract class XYPlotContentViewer extends ContentViewer {
	private final Composite parentComposite;

    /**
     * Sends createChartPanel back to the viewer; superCreateChartPanel gives the viewer the
     * inherited implementation, since calling the overridden method from the viewer would loop
     * back here.
     */
    private final class DelegatingXYPlotComposite extends XYPlotComposite {
	    public DelegatingXYPlotComposite(final Composite parent, final int style) {
	        super(parent, style);
	    }

	    @Override
	    protected ChartPanel createChartPanel(final JFreeChart chart) {
	        return XYPlotContentViewer.this.createChartPanel(chart);
	    }

	    private ChartPanel superCreateChartPanel(final JFreeChart chart) {
	        return super.createChartPanel(chart);
	    }

	    @Override
	    public String toString() {
	        return super.toString() + "[" + XYPlotContentViewer.this.toString() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	    }
	}

	private Control control = null;
	private DelegatingXYPlotComposite xyPlotComposite = null;
	/**
	 * When false, each refresh resets the selection to empty.
	 */
	private boolean preserveSelection = false;
	private ISelection selection;

	public XYPlotContentViewer(final Composite parent) {
		parentComposite = parent;
		selection = StructuredSelection.EMPTY;
	}

	public XYPlotComposite getXYPlotComposite() {
		// Forces the lazy creation; the assertion fails when an override of createControl returned
		// a control without assigning the composite.
		if (xyPlotComposite==null) {
			getControl();
			Assert.isNotNull(xyPlotComposite, "Please call super.createControl(Composite parent) to create a plot composite"); //$NON-NLS-1$
		}
		return xyPlotComposite;
	}

	protected Control createControl(final Composite parent) {
	    final JFreeChart chart = createChart();

        // Assigned before setChart so any call back into this viewer during setChart finds the
        // composite through getXYPlotComposite instead of starting a second creation.
        xyPlotComposite = new DelegatingXYPlotComposite(parent, XYPlotComposite.getStyle(chart));
        xyPlotComposite.setChart(chart);
		return xyPlotComposite;
	}

	public void setPreserveSelection(final boolean preserveSelection) {
		this.preserveSelection = preserveSelection;
	}

	public boolean isPreserveSelection() {
		return preserveSelection;
	}

	protected ChartPanel createChartPanel(final JFreeChart chart) {
	    final ChartPanel chartPanel;
	    if (getXYPlotComposite() instanceof DelegatingXYPlotComposite) {
	        chartPanel = ((DelegatingXYPlotComposite) getXYPlotComposite()).superCreateChartPanel(chart);
	    } else {
	        chartPanel = getXYPlotComposite().createChartPanel(chart);
	    }
	    configurePopupMenu(chartPanel.getPopupMenu());
	    return chartPanel;
	}

	protected abstract JFreeChart createChart();

	protected abstract void updateChart();

	protected void configurePopupMenu(final JPopupMenu popupMenu) {
		popupMenu.addSeparator();
		popupMenu.add(new SelectInOutlineAction(this));
	}

	protected Object getRoot() {
		return getInput();
	}

	public JFreeChart getChart() {
		return getXYPlotComposite().getChart();
	}

	public XYPlot getXYPlot() {
		return getXYPlotComposite().getXYPlot();
	}

	/** {@inheritDoc} */
	@Override
	public Control getControl() {
		if (control == null) {
			control = createControl(parentComposite);
		}
		return control;
	}

	/** {@inheritDoc} */
	@Override
	protected void inputChanged(final Object input, final Object oldInput) {
		refresh();
	}

	@Override
	public void refresh() {
		// Notification is switched back on in the finally block even if updateChart throws.
		getXYPlotComposite().setNotify(false);
		try {
			// Captured before updateChart so a preserved selection survives the update;
			// setSelection then fires a selection event on every refresh.
			ISelection selection = StructuredSelection.EMPTY;
			if (preserveSelection) {
				selection = getSelection();
			}

			final JFreeChart chart = getChart();
			if (chart != null) {
				// updateChart runs while holding the chart's monitor, so other code synchronizing
				// on the same chart waits for it.
				synchronized(chart) {
					updateChart();
				}
			}

			setSelection(selection);
		} finally {
			getXYPlotComposite().setNotify(true);
		}
	}

	/**{@inheritDoc} */
	@Override
	public ISelection getSelection() {
		return selection;
	}

	/** {@inheritDoc} */
	@Override
	public void setSelection(final ISelection selection, final boolean reveal) {
		this.selection = selection;
		fireSelectionChanged(new SelectionChangedEvent(this, selection));
	}
}

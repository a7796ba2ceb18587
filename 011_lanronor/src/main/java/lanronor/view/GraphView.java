package lanronor.view;

import lanronor.message.Network;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

/** This class represents the GraphView. It is included into the GUI */
public class GraphView extends JGraph {
    /** Constructor: Creates a GraphView of a GraphModel */
    public GraphView( GraphModel model) {
	super( model, new GraphLayoutCache( model, new ViewFactory()));
	getGraphLayoutCache().setSelectsAllInsertedCells( true);
	setPortsVisible( true);
	setGridEnabled( false);
	setInvokesStopCellEditing( true);
	setEnabled( true);
	setPortsVisible( false);
	// Without JGraph's offscreen buffer every repaint runs the renderers, so moving messages show.
	setDoubleBuffered( false);
	// Registers this view with the Network singleton; this runs after the JGraph setup above.
	Network.get().view=this;
    }
    /** Labels a cell with its user object, as the node id text */
    public String convertValueToString(Object value) {
	if (value instanceof CellView)
	    value = ((CellView) value).getCell();
	Object userObject = getModel().getValue(value);
	return userObject == null ? null : userObject.toString();
    }
    /** The view factory of the graph's layout cache */
    static class ViewFactory extends DefaultCellViewFactory {
    /** Creates a View for a speifiv Object of the graph */
    public CellView createView(GraphModel model, Object cell) {
	CellView view = null;
	// Ports get the default port view, edges GnutellaEdgeView, and every other cell
	// GnutellaNodeView. The layout cache stores the mapping and refreshes the view.
	if (model.isPort(cell))
	    view = createPortView(cell);
	else if (model.isEdge(cell)) {
	    view = new GnutellaEdgeView(cell);
	} else
	    view = new GnutellaNodeView(cell);
	return view;
    }
    }
}

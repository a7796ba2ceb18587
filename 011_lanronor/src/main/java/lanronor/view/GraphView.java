package lanronor.view;

import lanronor.message.Network;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellView;
import org.jgraph.graph.GraphModel;

/** This class represents the GraphView. It is included into the GUI */
public class GraphView extends JGraph {
    /** Constructor: Creates a GraphView of a GraphModel */
    public GraphView( GraphModel model) {
	super( model);
	setSelectNewCells( true);
	setPortsVisible( true);
	setGridEnabled( false);
	setInvokesStopCellEditing( true);
	setEnabled( true);
	setPortsVisible( false);
	// Registers this view with the Network singleton; this runs after the JGraph setup above.
	Network.get().view=this;
    }
    /** Creates a View for a speifiv Object of the graph */
    public CellView createView(JGraph graph, CellMapper mapper,Object cell) {
	CellView view = null;
	// Ports get the default port view, edges GnutellaEdgeView, and every other cell
	// GnutellaNodeView.
	if (graph.getModel().isPort(cell))
	    view = createPortView(graph, mapper, cell);
	else if (graph.getModel().isEdge(cell)) {
	    view = new GnutellaEdgeView(graph, mapper, cell);
	} else
	    view = new GnutellaNodeView(graph, mapper, cell);
	// The mapping is stored before refresh(true) and update(), which look views up through the
	// mapper.
	mapper.putMapping(cell, view);
	view.refresh(true);
	view.update();
	return view;
    }
}

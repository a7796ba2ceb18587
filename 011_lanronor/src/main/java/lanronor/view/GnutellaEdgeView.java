package lanronor.view;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.EdgeRenderer;
import org.jgraph.graph.EdgeView;

/** Class for representing of the EdgeView Model*/
class GnutellaEdgeView extends EdgeView {
    /** Constructor*/
    public GnutellaEdgeView(JGraph graph, CellMapper mapper, Object cell) {
	// Reorders the arguments to EdgeView's (cell, graph, mapper) constructor.
	super(cell, graph, mapper);
    }
    /** Returns the Renderer of the Edge*/
    public EdgeRenderer getEdgeRenderer() {
	// Returns the renderer field inherited from EdgeView unchanged.
	return renderer;
    }
}

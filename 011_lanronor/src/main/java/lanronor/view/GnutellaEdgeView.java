package lanronor.view;

import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.EdgeRenderer;
import org.jgraph.graph.EdgeView;

/** Class for representing of the EdgeView Model*/
class GnutellaEdgeView extends EdgeView {
    /** Constructor*/
    public GnutellaEdgeView(Object cell) {
	super(cell);
    }
    /** The renderer shared by all edges, drawing capacity and moving messages */
    private static EdgeRenderer gnutellaRenderer = new GnutellaEdgeRenderer();
    /** Returns the Renderer of the Edge*/
    public EdgeRenderer getEdgeRenderer() {
	return gnutellaRenderer;
    }
    /** JGraph asks for the renderer here */
    public CellViewRenderer getRenderer() {
	return getEdgeRenderer();
    }
}

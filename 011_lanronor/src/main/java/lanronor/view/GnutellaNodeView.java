package lanronor.view;

import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.VertexView;

/** Class for representing of the NodeView */
public class GnutellaNodeView extends VertexView {
    /** Constructor */
    public GnutellaNodeView(Object cell) {
	super(cell);
    }
    /** Returns  the renderer for the Node */
    public CellViewRenderer getRenderer() {
	// Returns a new renderer on every call; none is cached.
	return new GnutellaNodeRenderer();
    }
}

package lanronor.view;

import org.jgraph.JGraph;
import org.jgraph.graph.CellMapper;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.VertexView;

/** Class for representing of the NodeView */
public class GnutellaNodeView extends VertexView {
    /** Constructor */
    public GnutellaNodeView(JGraph graph, CellMapper mapper, Object cell) {
	super(cell, graph, mapper);
    }
    /** Returns  the renderer for the Node */
    public CellViewRenderer getRenderer() {
	// Returns a new renderer on every call; none is cached.
	return new GnutellaNodeRenderer();
    }
}

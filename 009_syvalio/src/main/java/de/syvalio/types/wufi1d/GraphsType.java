/*
 * Binds the list of Graph elements, taking storage and copying from CountedIndexedList; with
 * access type NONE only the annotated getGraph is mapped to XML.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GraphsType", propOrder = {
    "graph"
})
public class GraphsType extends CountedIndexedList<GraphType> {

    private static final long serialVersionUID = 1L;

    public GraphsType() {
        
    }
    
    public GraphsType(final GraphsType other) {
        // Hands the superclass GraphType's copy constructor as the way to copy each graph.
        super(other, GraphType::new);
    }

    @XmlElement(name = "Graph")
    public List<GraphType> getGraph() {
        return this.getValue();
    }
    
}

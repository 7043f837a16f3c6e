package app.graph;

/**
 * Hears that a node of a graph was selected or deselected.
 */
public interface SelectionListener
{
    void selectionChanged(GraphEditor graph, GraphEdge node);
}

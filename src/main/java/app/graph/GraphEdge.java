package app.graph;

/**
 * A node of an app.graph GraphEditor.
 */
public class GraphEdge extends app.model.GraphEdge
{
    /**
     * The editor that holds this node, or null once it is removed.
     */
    public GraphEditor getEditor()
    {
        return (GraphEditor) graph;
    }

    public NeighborCursor neighbors()
    {
        return new NeighborCursor(edges);
    }
}

package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a GraphEditor, with its edges in the order they came.
 */
public class GraphEdge
{
    protected GraphEditor graph;
    protected final List edges = new ArrayList();

    /**
     * The graph that holds this node, or null once it is removed.
     */
    public GraphEditor getGraph()
    {
        return graph;
    }

    public GraphNode firstNode()
    {
        return edges.isEmpty() ? null : (GraphNode) edges.get(0);
    }

    public NodeCursor nodes()
    {
        return new NodeCursor(edges);
    }
}

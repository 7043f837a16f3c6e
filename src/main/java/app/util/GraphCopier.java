package app.util;

import app.model.EdgeCursor;
import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphNode;
import app.model.NodeCursor;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies nodes, and the given edges between them, with a factory.
 */
public class GraphCopier
{
    private final Factory factory;

    public GraphCopier(Factory factory)
    {
        this.factory = factory;
    }

    /**
     * Copies the nodes into target, then each of the edges whose both ends were copied.
     */
    public void copy(GraphEditor source, EdgeCursor nodes, NodeCursor edges, GraphEditor target)
    {
        Map copies = new HashMap();
        for (; nodes.isValid(); nodes.next())
            copies.put(nodes.edge(), factory.createNode(target, nodes.edge()));
        for (; edges.isValid(); edges.next())
        {
            GraphNode e = (GraphNode) edges.current();
            GraphEdge from = (GraphEdge) copies.get(e.getPrevious());
            GraphEdge to = (GraphEdge) copies.get(e.getNext());
            if (from != null && to != null)
                factory.createEdge(target, e, from, to);
        }
    }
}

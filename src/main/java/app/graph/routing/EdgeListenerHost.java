package app.graph.routing;

import app.model.EdgeList;
import app.model.GraphEdge;

/**
 * Collects the nodes that deferred commands hand over, in order.
 */
final class EdgeListenerHost
{
    final EdgeList received = new EdgeList();

    void onEdge(GraphEdge node)
    {
        received.add(node);
    }
}

/*
 * Wraps the maps' own factory, so every node or edge it builds is also recorded against the
 * element it copies.
 */
package app.graph.routing;

import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphNode;
import app.util.Factory;

/**
 * Builds copies with the maps' factory and records each in both directions in the maps.
 */
final class CopyFactory implements Factory
{
    private final BidirectionalMaps maps;

    CopyFactory(BidirectionalMaps maps)
    {
        this.maps = maps;
    }

    public GraphEdge createNode(GraphEditor graph, GraphEdge original)
    {
        // The copy is built first, so the pair that is recorded holds whatever the maps' factory
        // returned.
        GraphEdge copy = maps.factory.createNode(graph, original);
        maps.mapEdge(original, copy);
        return copy;
    }

    public GraphNode createEdge(GraphEditor graph, GraphNode original, GraphEdge source, GraphEdge target)
    {
        GraphNode copy = maps.factory.createEdge(graph, original, source, target);
        // Nodes are recorded through mapEdge and edges through mapNode.
        maps.mapNode(original, copy);
        return copy;
    }
}

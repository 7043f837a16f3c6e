package app.model;

/**
 * Creates the copies of nodes and edges in a graph.
 */
public interface Factory
{
    GraphEdge createNode(GraphEditor graph, GraphEdge original);

    GraphNode createEdge(GraphEditor graph, GraphNode original, GraphEdge source, GraphEdge target);
}

package app.model;

/**
 * An edge of a GraphEditor, from getPrevious() to getNext().
 */
public class GraphNode
{
    protected GraphEditor graph;
    GraphEdge prev;
    GraphEdge next;

    public GraphEditor getGraph()
    {
        return graph;
    }

    public GraphEdge getPrevious()
    {
        return prev;
    }

    public GraphEdge getNext()
    {
        return next;
    }
}

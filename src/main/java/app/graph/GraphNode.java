package app.graph;

/**
 * An edge of an app.graph GraphEditor.
 */
public class GraphNode extends app.model.GraphNode
{
    public GraphEdge opposite(GraphEdge n)
    {
        return (GraphEdge) (n == getPrevious() ? getNext() : getPrevious());
    }

    /**
     * The editor that holds this edge, or null once it is removed.
     */
    public GraphEditor getEditor()
    {
        return (GraphEditor) graph;
    }

    public GraphEdge getFirstEdge()
    {
        return (GraphEdge) getPrevious();
    }

    public GraphEdge getLastEdge()
    {
        return (GraphEdge) getNext();
    }
}

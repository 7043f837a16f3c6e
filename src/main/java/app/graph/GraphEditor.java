package app.graph;

/**
 * An app.model graph whose nodes and edges are the app.graph kinds.
 */
public class GraphEditor extends app.model.GraphEditor
{
    public GraphCursor cursor()
    {
        return new GraphCursor(nodes);
    }

    protected app.model.GraphEdge newNode()
    {
        return new GraphEdge();
    }

    protected app.model.GraphNode newEdge()
    {
        return new GraphNode();
    }
}

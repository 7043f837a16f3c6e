package app.model;

/**
 * A change of a graph. Types: 0 node created, 2 node about to be removed, 3 node removed, 6 node
 * reinserted, 11 nodes moved out (data: the EdgeList), 12 and 13 batch begins and ends, 14 graph
 * refreshed.
 */
public class GraphEvent
{
    private final byte type;
    private final GraphEditor graph;
    private final Object data;

    public GraphEvent(byte type, GraphEditor graph, Object data)
    {
        this.type = type;
        this.graph = graph;
        this.data = data;
    }

    public byte getType()
    {
        return type;
    }

    public GraphEditor getGraph()
    {
        return graph;
    }

    public Object getData()
    {
        return data;
    }
}

package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph. Its nodes are GraphEdges, its edges GraphNodes. Each change to its nodes is told to its
 * GraphListeners as a GraphEvent.
 */
public class GraphEditor
{
    protected final List nodes = new ArrayList();
    private final List listeners = new ArrayList();

    public void addGraphListener(GraphListener l)
    {
        if (!listeners.contains(l))
            listeners.add(l);
    }

    public GraphEdge create()
    {
        GraphEdge n = newNode();
        add(n);
        fire(0, n);
        return n;
    }

    /**
     * Puts a removed node back; its removed edges stay out until reinserted.
     */
    public void reInsertNode(GraphEdge n)
    {
        add(n);
        fire(6, n);
    }

    /**
     * Removes the node and its edges.
     */
    public void remove(GraphEdge n)
    {
        fire(2, n);
        while (!n.edges.isEmpty())
            removeNode((GraphNode) n.edges.get(0));
        nodes.remove(n);
        n.graph = null;
        fire(3, n);
    }

    /**
     * Removes all nodes in one batch.
     */
    public void clear()
    {
        beginBatch();
        while (!nodes.isEmpty())
            remove((GraphEdge) nodes.get(nodes.size() - 1));
        endBatch();
    }

    /**
     * Creates an edge from a to b.
     */
    public GraphNode connect(GraphEdge a, GraphEdge b)
    {
        GraphNode e = newEdge();
        e.prev = a;
        e.next = b;
        reInsertEdge(e);
        return e;
    }

    /**
     * Puts a removed edge back between the ends it had.
     */
    public void reInsertEdge(GraphNode e)
    {
        e.graph = this;
        e.prev.edges.add(e);
        if (e.next != e.prev)
            e.next.edges.add(e);
    }

    /**
     * Removes the edge; it keeps its ends.
     */
    public void removeNode(GraphNode e)
    {
        e.prev.edges.remove(e);
        e.next.edges.remove(e);
        e.graph = null;
    }

    /**
     * Gives the edge the ends prev and next. An end that stays keeps the edge where it was in its
     * list; a node that is both ends lists the edge once.
     */
    public void relink(GraphNode e, GraphEdge prev, GraphEdge next)
    {
        if (e.prev != prev)
        {
            if (e.prev != e.next)
                e.prev.edges.remove(e);
            if (prev != e.next)
                prev.edges.add(e);
            e.prev = prev;
        }
        if (e.next != next)
        {
            if (e.next != e.prev)
                e.next.edges.remove(e);
            if (next != e.prev)
                next.edges.add(e);
            e.next = next;
        }
    }

    /**
     * Swaps the ends of the edge.
     */
    public void reverse(GraphNode e)
    {
        GraphEdge t = e.prev;
        e.prev = e.next;
        e.next = t;
    }

    /**
     * Moves the nodes into target, then tells this graph's listeners (type 11); each node already
     * belongs to target then.
     */
    public void moveTo(EdgeList moved, GraphEditor target)
    {
        for (EdgeCursor c = moved.edges(); c.isValid(); c.next())
        {
            nodes.remove(c.edge());
            target.add(c.edge());
        }
        fire(11, moved);
    }

    public EdgeCursor edges()
    {
        return new EdgeCursor(nodes);
    }

    public void beginBatch()
    {
        fire(12, null);
    }

    public void endBatch()
    {
        fire(13, null);
    }

    protected void fire(int type, Object data)
    {
        GraphEvent e = new GraphEvent((byte) type, this, data);
        Object[] ls = listeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((GraphListener) ls[i]).onGraphEvent(e);
    }

    protected GraphEdge newNode()
    {
        return new GraphEdge();
    }

    protected GraphNode newEdge()
    {
        return new GraphNode();
    }

    private void add(GraphEdge n)
    {
        n.graph = this;
        nodes.add(n);
    }
}

/*
 * An ArrayList of GraphEdges with shortcut constructors, and a cursor over a copy of its items.
 */
package app.model;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class EdgeList extends ArrayList
{
    public EdgeList()
    {
    }

    public EdgeList(EdgeList list)
    {
        super(list);
    }

    public EdgeList(GraphEdge n)
    {
        add(n);
    }

    public void append(GraphEdge n)
    {
        add(n);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    public GraphEdge first()
    {
        return (GraphEdge) get(0);
    }

    public EdgeCursor edges()
    {
        return new EdgeCursor(this);
    }
}

/*
 * A NodeCursor whose edge() returns the current item cast to GraphEdge.
 */
package app.model;

import java.util.Collection;

/**
 * Walks nodes.
 */
public class EdgeCursor extends NodeCursor
{
    public EdgeCursor(Collection c)
    {
        super(c);
    }

    public GraphEdge edge()
    {
        return (GraphEdge) current();
    }
}

/*
 * Walks a collection through NodeCursor in a hasNext, current, advance loop; every item must be a
 * GraphNode, since current casts to it.
 */
package app.graph;

import app.model.NodeCursor;
import java.util.Collection;

/**
 * Walks edges.
 */
public class NeighborCursor extends NodeCursor
{
    public NeighborCursor(Collection c)
    {
        super(c);
    }

    public boolean hasNext()
    {
        return isValid();
    }

    public GraphNode current()
    {
        return (GraphNode) super.current();
    }

    public void advance()
    {
        next();
    }
}

/*
 * Walks a collection through NodeCursor in a hasNext, current, advance loop; every item must be a
 * GraphEdge, since current casts to it.
 */
package app.graph;

import app.model.NodeCursor;
import java.util.Collection;

/**
 * Walks nodes.
 */
public class GraphCursor extends NodeCursor
{
    public GraphCursor(Collection c)
    {
        super(c);
    }

    public boolean hasNext()
    {
        return isValid();
    }

    public GraphEdge current()
    {
        return (GraphEdge) super.current();
    }

    public void advance()
    {
        next();
    }
}

package app.graph;

import java.util.LinkedHashSet;

/**
 * A set of edges, in the order they were added.
 */
public class NodeSet extends LinkedHashSet
{
    public NeighborCursor cursor()
    {
        return new NeighborCursor(this);
    }
}

package app.graph;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A set of nodes, in the order they were added.
 */
public class EdgeSet extends LinkedHashSet
{
    public EdgeSet()
    {
    }

    public EdgeSet(Collection c)
    {
        super(c);
    }

    public GraphCursor cursor()
    {
        return new GraphCursor(this);
    }
}

package app.graph.routing;

/**
 * A node as the view shows it, with the key it sorts by.
 */
public class Node
{
    /**
     * When set, vertical extents and connectors are laid out along the other axis too.
     */
    public static boolean alternateFlow;

    private final Object sortKey;

    public Node(Object sortKey)
    {
        this.sortKey = sortKey;
    }

    public Object getSortKey()
    {
        return sortKey;
    }
}

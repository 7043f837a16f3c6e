/*
 * wrapNodes returns an EdgeCursor and wrapBends a NodeCursor, the cursor types GraphCopier.copy
 * takes for its nodes and edges arguments.
 */
package app.util;

import app.model.EdgeCursor;
import app.model.NodeCursor;
import java.util.Collection;

/**
 * Wraps collections for GraphCopier.
 */
public final class CopyUtils
{
    private CopyUtils()
    {
    }

    public static EdgeCursor wrapNodes(Collection nodes)
    {
        return new EdgeCursor(nodes);
    }

    public static NodeCursor wrapBends(Collection edges)
    {
        return new NodeCursor(edges);
    }
}

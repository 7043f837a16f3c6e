package app.graph.routing.tree;

import app.graph.EdgeSet;
import app.graph.GraphCursor;
import app.graph.routing.SelectionView;
import java.util.HashSet;
import java.util.Set;

/**
 * A view's tree model: the nodes placed in the tree.
 */
public class Tree
{
    private final Set nodes = new HashSet();

    /**
     * Whether every node of the view is in the tree already.
     */
    public boolean isHandled(SelectionView view)
    {
        for (GraphCursor c = view.edgeCursor(); c.hasNext(); c.advance())
            if (!nodes.contains(c.current()))
                return false;
        return true;
    }

    /**
     * Places the given nodes in the tree.
     */
    public void apply(SelectionView view, EdgeSet edges)
    {
        nodes.addAll(edges);
    }
}

package app.graph.routing;

import app.graph.GraphCursor;
import app.graph.GraphEdge;
import app.graph.routing.tree.Tree;
import java.util.Collection;

/**
 * A view of a graph with a selection, and the tree model it applies. It is its own handle.
 */
public class SelectionView implements ViewHandle
{
    final Graph graph;
    final Tree tree;

    public SelectionView(Graph graph, Tree tree)
    {
        this.graph = graph;
        this.tree = tree;
    }

    public SelectionView getView()
    {
        return this;
    }

    public GraphCursor edgeCursor()
    {
        return graph.cursor();
    }

    void refresh()
    {
        graph.refresh();
    }

    Collection selectedEdges()
    {
        return graph.selection;
    }

    /**
     * Update brackets are the graph's batches.
     */
    void beginUpdate()
    {
        graph.beginBatch();
    }

    void endUpdate()
    {
        graph.endBatch();
    }

    void setSelected(GraphEdge node, boolean selected)
    {
        graph.setSelected(node, selected);
    }

    boolean canSelect(GraphEdge node)
    {
        return !graph.readOnly;
    }
}

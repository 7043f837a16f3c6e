package app.graph.routing;

import app.graph.GraphEditor;
import app.graph.SelectionListener;
import app.model.EdgeCursor;
import app.model.EdgeList;
import app.model.GraphEdge;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A graph with a selection of its nodes and a read-only flag; a SelectionView selects nothing in
 * it while it is read-only.
 */
public class Graph extends GraphEditor
{
    final Set selection = new LinkedHashSet();
    private final List selectionListeners = new ArrayList();
    boolean readOnly;

    public void addSelectionListener(SelectionListener l)
    {
        if (!selectionListeners.contains(l))
            selectionListeners.add(l);
    }

    public boolean isSelected(GraphEdge node)
    {
        return selection.contains(node);
    }

    public void setSelected(app.graph.GraphEdge node, boolean selected)
    {
        if (selected ? selection.add(node) : selection.remove(node))
        {
            Object[] ls = selectionListeners.toArray();
            for (int i = 0; i < ls.length; i++)
                ((SelectionListener) ls[i]).selectionChanged(this, node);
        }
    }

    /**
     * Moves the nodes into target; a selected node leaves this selection and joins target's.
     */
    public void moveTo(EdgeList moved, app.model.GraphEditor target)
    {
        EdgeList selected = new EdgeList();
        for (EdgeCursor c = moved.edges(); c.isValid(); c.next())
            if (isSelected(c.edge()))
            {
                selected.add(c.edge());
                setSelected((app.graph.GraphEdge) c.edge(), false);
            }
        super.moveTo(moved, target);
        for (EdgeCursor c = selected.edges(); c.isValid(); c.next())
            if (target instanceof Graph)
                ((Graph) target).setSelected((app.graph.GraphEdge) c.edge(), true);
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    /**
     * Tells the graph listeners to show the graph again (event type 14).
     */
    public void refresh()
    {
        fire(14, null);
    }
}

package app.graph.routing;

import app.tree.ViewLayout;

/**
 * A node drawn through the aspects of its configuration, which GenericNodeRealizer sets.
 */
public class NodeRealizer extends Node
{
    GraphContext configuration;
    private ViewLayout layout;

    public NodeRealizer()
    {
        super(null);
    }

    /**
     * Takes up the view layout of the new configuration.
     */
    public void configurationChanged()
    {
        layout = configuration.viewLayout;
    }

    /**
     * Lays out again from this node, when the configuration has a view layout.
     */
    public void refresh()
    {
        if (layout != null)
            layout.refresh(this);
    }
}

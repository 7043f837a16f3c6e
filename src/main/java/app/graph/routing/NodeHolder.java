package app.graph.routing;

/**
 * Holds the activation manager of a node.
 */
final class NodeHolder
{
    private final ActivationManager manager;

    NodeHolder(ActivationManager manager)
    {
        this.manager = manager;
    }

    static ActivationManager getManager(NodeHolder holder)
    {
        return holder.manager;
    }
}

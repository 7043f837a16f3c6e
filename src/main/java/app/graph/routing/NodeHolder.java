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

    ActivationManager getManager()
    {
        return manager;
    }
}

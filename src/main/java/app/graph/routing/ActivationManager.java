package app.graph.routing;

/**
 * Tracks whether a node is active under its parent's manager, and the task that is due to hand
 * activation back to the parent.
 */
final class ActivationManager
{
    private final ActivationManager parent;
    boolean active;
    private Runnable pendingReactivator;
    boolean suppressed;

    ActivationManager(ActivationManager parent)
    {
        this.parent = parent;
    }

    Runnable getPendingReactivator()
    {
        return pendingReactivator;
    }

    void setPendingReactivator(Runnable r)
    {
        pendingReactivator = r;
    }

    boolean isSuppressed()
    {
        return suppressed;
    }

    /**
     * Deactivates this manager and activates its parent.
     */
    void reactivateParent()
    {
        active = false;
        parent.active = true;
    }
}

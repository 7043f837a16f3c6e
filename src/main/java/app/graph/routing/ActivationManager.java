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

    static Runnable getPendingReactivator(ActivationManager m)
    {
        return m.pendingReactivator;
    }

    static void setPendingReactivator(ActivationManager m, Runnable r)
    {
        m.pendingReactivator = r;
    }

    static boolean isSuppressed(ActivationManager m)
    {
        return m.suppressed;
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

package app.graph.routing;

/**
 * Reactivates the parent of the manager if this task is still the pending one.
 */
class ParentReactivator implements Runnable
{
    private final NodeHolder nodeHolder;

    ParentReactivator(NodeHolder nodeHolder)
    {
        this.nodeHolder = nodeHolder;
    }

    public void run()
    {
        // only reactivate the parent if this task is still pending and not suppressed
        if (nodeHolder.getManager().getPendingReactivator() != this || nodeHolder.getManager().isSuppressed() ) {  
	    return;
        }
        // The pending slot is cleared before reactivating, so this task cannot reactivate a second
        // time.
        nodeHolder.getManager().setPendingReactivator(null);
        nodeHolder.getManager().reactivateParent();
    }

}

/*
 * Handle for a background worker: its thread, interruption, completion, error and owner.
 */
package app.graph.routing;

public interface WorkerHandle {
    Thread getThread();
    void interrupt();
    boolean isDone();
    Throwable getError();
    app.task.TaskOwner getOwner();
}

package app.task;

/**
 * Owns worker tasks.
 */
public interface TaskOwner
{
}

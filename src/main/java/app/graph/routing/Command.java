package app.graph.routing;

/**
 * A deferred command; execute reports whether it succeeded.
 */
interface Command
{
    boolean execute();
}

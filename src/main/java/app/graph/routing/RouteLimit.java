package app.graph.routing;

/**
 * A route part that is attached to each ClassCache whose settings carry it.
 */
public interface RouteLimit
{
    void attach(ClassCache cache);
}

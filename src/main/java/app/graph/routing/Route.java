package app.graph.routing;

/**
 * A route that a RouteFactory creates.
 */
public interface Route
{
}

package app.graph.routing;

/**
 * A route part, registered under this class in route settings.
 */
public interface RouteFormat
{
}

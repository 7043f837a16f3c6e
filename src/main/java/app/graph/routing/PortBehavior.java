package app.graph.routing;

/**
 * A node port category, registered under this class in a port configuration.
 */
public interface PortBehavior
{
}

package app.graph.routing;

/**
 * A realizer aspect, registered under this class in a configuration.
 */
public interface ShadowRealizer
{
}

package app.graph.routing;

/**
 * An event that a Graph2DListener receives.
 */
public interface Graph2DEvent
{
}

package app.graph.routing;

/**
 * The path calculator of the default route settings.
 */
public class DefaultPathCalculator implements PathCalculator
{
}

package app.graph.routing;

/**
 * Holds the NodePort configuration in use, which NodePortRegistry.applyConfig sets.
 */
public class PortConfigRegistry
{
    PortConfig currentConfig;
}

package app.graph.routing;

/**
 * Hears first when a realizer gets a configuration that holds this listener.
 */
public interface ConfigListener
{
    void configurationChanged(NodeRealizer realizer);
}

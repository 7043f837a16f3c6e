/*
 * Callback interface through which listeners receive Graph2DEvent notifications.
 */
package app.graph.routing;

public interface Graph2DListener 
{
    void onGraph2DEvent(Graph2DEvent event);
}

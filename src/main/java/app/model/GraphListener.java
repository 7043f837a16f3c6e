/*
 * Called for each GraphEvent a GraphEditor fires, in registration order.
 */
package app.model;

public interface GraphListener
{
    void onGraphEvent(GraphEvent evt);
}

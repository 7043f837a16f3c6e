package app.graph.routing;

/**
 * A graph that can be made read-only.
 */
interface Graph2
{
    void setReadOnly(boolean readOnly);
}

package app.graph.routing;

/**
 * A switch with two states.
 */
interface Toggle
{
    void enable();

    void disable();
}

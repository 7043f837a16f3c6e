/*
 * Holds shared NamedToken constants; the private constructor stops instances.
 */
package app.graph.routing;

/**
 * Action names.
 */
final class Labels
{
    static final NamedToken SELECT = new NamedToken("Select");

    private Labels()
    {
    }
}

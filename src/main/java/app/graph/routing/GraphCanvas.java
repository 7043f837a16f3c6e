package app.graph.routing;

/**
 * A view of a graph at a scale.
 */
public class GraphCanvas
{
    /**
     * Strict mode: projections keep to one axis and RouteRegistry.attach fails after switching.
     */
    public static boolean strict;

    private final double scale;

    GraphCanvas(double scale)
    {
        this.scale = scale;
    }

    double getScale()
    {
        return scale;
    }
}

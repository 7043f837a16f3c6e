package app.graph.routing;

/**
 * An end point of a model.
 */
public final class AnchorPoint
{
    private final double x;
    private final double y;

    public AnchorPoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double x()
    {
        return x;
    }

    public double y()
    {
        return y;
    }
}

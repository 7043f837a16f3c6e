package app.graph.routing;

import app.geom.Point2;

/**
 * An end point of a model.
 */
public final class AnchorPoint extends Point2
{
    public AnchorPoint(double x, double y)
    {
        super(x, y);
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

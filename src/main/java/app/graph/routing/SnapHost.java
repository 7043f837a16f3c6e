package app.graph.routing;

import app.geom.Point2;

/**
 * Holds the two axes that snap lines are measured from: a horizontal and a vertical one through
 * the origin.
 */
final class SnapHost
{
    private final Axis xAxis;
    private final Axis yAxis;

    SnapHost(Point2 origin)
    {
        xAxis = new Axis(origin.x, origin.y, 1, 0);
        yAxis = new Axis(origin.x, origin.y, 0, 1);
    }

    Axis getXAxis()
    {
        return xAxis;
    }

    Axis getYAxis()
    {
        return yAxis;
    }
}

package app.graph.routing;

import app.geom.Point2;

/**
 * Where a bend drag is measured from.
 */
final class BendContext
{
    private final Point2 origin;

    BendContext(Point2 origin)
    {
        this.origin = origin;
    }

    Point2 getOrigin()
    {
        return origin;
    }
}

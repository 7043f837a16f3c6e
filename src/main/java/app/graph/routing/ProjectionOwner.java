package app.graph.routing;

import app.geom.Point2;

/**
 * Where projected drags are measured from.
 */
final class ProjectionOwner
{
    private final Point2 origin;

    ProjectionOwner(Point2 origin)
    {
        this.origin = origin;
    }

    Point2 getOrigin()
    {
        return origin;
    }
}

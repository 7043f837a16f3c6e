package app.graph.routing;

import app.geom.Point2;

/**
 * A drag of the handle at point; the dragged position less the handle point is where the dragged
 * thing goes.
 */
class BaseDragHandler
{
    final Point2 point;
    final byte id;

    BaseDragHandler(Point2 point, byte id)
    {
        this.point = point;
        this.id = id;
    }

    Point2 offsetPoint(double dx, double dy)
    {
        return new Point2(point.x + dx, point.y + dy);
    }

    double toX(double x)
    {
        return x - point.x;
    }

    double toY(double y)
    {
        return y - point.y;
    }
}

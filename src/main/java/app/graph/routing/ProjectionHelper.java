package app.graph.routing;

import app.geom.Point2;

/**
 * The two lines through a dragged point (x, y) that it is projected along: axis runs vertically
 * from the origin's y, axisY horizontally from the origin's x.
 */
final class ProjectionHelper
{
    final Axis axis;
    final Axis axisY;

    ProjectionHelper(Point2 origin, double x, double y)
    {
        axis = new Axis(x, origin.y, 0, 1);
        axisY = new Axis(origin.x, y, 1, 0);
    }
}

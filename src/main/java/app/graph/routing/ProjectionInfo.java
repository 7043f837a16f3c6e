package app.graph.routing;

import app.geom.Point2;

/**
 * Snaps offsets to a grid; projected points are placed relative to the reference offset.
 */
final class ProjectionInfo
{
    private final double grid;
    private final Point2 reference;

    ProjectionInfo(double grid, Point2 reference)
    {
        this.grid = grid;
        this.reference = reference;
    }

    Point2 snap(double dx, double dy)
    {
        return new Point2(Math.round(dx / grid) * grid, Math.round(dy / grid) * grid);
    }

    Point2 getReference()
    {
        return reference;
    }
}

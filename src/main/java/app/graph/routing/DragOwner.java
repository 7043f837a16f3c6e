package app.graph.routing;

import app.geom.Point2;

/**
 * A drag in a view at its own scale, snapping within threshold pixels.
 */
final class DragOwner
{
    final GraphCanvas view;
    final double threshold;
    private final double scale;

    DragOwner(GraphCanvas view, double scale, double threshold)
    {
        this.view = view;
        this.scale = scale;
        this.threshold = threshold;
    }

    double getScale()
    {
        return scale;
    }

    /**
     * Returns p when (x, y) lies within threshold of it on both axes, distances counted at the
     * given scale; else (x, y).
     */
    Point2 computeBendPoint(double x, double y, double scale, double threshold, Point2 p)
    {
        if (Math.abs(x - p.x) * scale <= threshold && Math.abs(y - p.y) * scale <= threshold)
            return p;
        return new Point2(x, y);
    }
}

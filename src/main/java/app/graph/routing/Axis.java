package app.graph.routing;

/**
 * A line through (x, y) in the direction (dx, dy); t is the distance along it.
 */
final class Axis
{
    private final double x;
    private final double y;
    private final double dx;
    private final double dy;

    Axis(double x, double y, double dx, double dy)
    {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
    }

    double mapX(double t)
    {
        return x + t * dx;
    }

    double mapY(double t)
    {
        return y + t * dy;
    }

    /**
     * The coordinate, along the direction, of the point at t.
     */
    double project(double t)
    {
        return mapX(t) * dx + mapY(t) * dy;
    }
}

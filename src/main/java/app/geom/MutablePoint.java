package app.geom;

/**
 * A point with a direction. The angle of the direction runs from 0 to 2π.
 */
public final class MutablePoint
{
    private double x;
    private double y;
    private double dx;
    private double dy;

    public MutablePoint(double x, double y, double dx, double dy)
    {
        setLocation(x, y);
        setDirection(dx, dy);
    }

    public MutablePoint(MutablePoint p)
    {
        this(p.x, p.y, p.dx, p.dy);
    }

    public double x()
    {
        return x;
    }

    public double y()
    {
        return y;
    }

    public double dx()
    {
        return dx;
    }

    public double dy()
    {
        return dy;
    }

    public double angle()
    {
        double a = Math.atan2(dy, dx);
        return a < 0 ? a + 2 * Math.PI : a;
    }

    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Points the direction at the given angle, as a unit vector.
     */
    public void setAngle(double a)
    {
        setDirection(Math.cos(a), Math.sin(a));
    }

    public void setDirection(double dx, double dy)
    {
        this.dx = dx;
        this.dy = dy;
    }
}

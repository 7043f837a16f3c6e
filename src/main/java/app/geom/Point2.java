/*
 * Keeps a fixed pair of coordinates. Equality and hashing both come only from x and y, so equal
 * points can stand in for each other as set members or map keys.
 */
package app.geom;

/**
 * An immutable point; two points are equal when both coordinates are.
 */
public class Point2
{
    public final double x;
    public final double y;

    public Point2(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public boolean equals(Object o)
    {
        return o instanceof Point2 && ((Point2) o).x == x && ((Point2) o).y == y;
    }

    public int hashCode()
    {
        // Weights the x hash by 31 before adding the y hash, so swapped coordinates such as (1, 2)
        // and (2, 1) usually hash apart.
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    public String toString()
    {
        return "(" + x + ", " + y + ")";
    }
}

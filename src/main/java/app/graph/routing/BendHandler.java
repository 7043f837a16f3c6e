package app.graph.routing;

import app.geom.Point2;
import java.awt.geom.Point2D;

/**
 * Moves a dragged bend point. bend returns the changed coordinates: bit 1 for x, bit 2 for y.
 */
public interface BendHandler
{
    byte bend(Point2 origin, Point2D.Double point, byte flags);

    boolean isBendAt(Point2 origin, Point2 target, byte flags);
}

package app.graph.routing;

import app.geom.Point2;
import java.awt.geom.Point2D;

/**
 * The bend handler of the default route settings: it leaves the point where it is.
 */
public class DefaultBendHandler extends BendHandlerBase
{
    public DefaultBendHandler()
    {
        super(0);
    }

    public byte bend(Point2 origin, Point2D.Double point, byte flags)
    {
        return flags;
    }

    /**
     * The bend is where the origin is.
     */
    public boolean isBendAt(Point2 origin, Point2 target, byte flags)
    {
        return origin.equals(target);
    }
}

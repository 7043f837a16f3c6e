/*
 * Adds a handle on a fixed snap line to the axis snap: computeBendPoint maps the point's offset
 * from the context origin through the owner's axes and wraps the result in a zero-width extent.
 */
package app.graph.routing;

import java.awt.geom.Rectangle2D;

import app.geom.Point2;

class FixedSnapBendHandler extends AxisBendHandler 
{
    private final ExtentHandle fixedSnapLine;
    private final SnapHost     owner;

    FixedSnapBendHandler(   
        SnapHost owner, double threshold, Handle source, 
        boolean axis, 
        double position, Object userData,
        ExtentHandle fixedSnapLine)
    {
        super(threshold, source, axis, position, userData);
        this.owner = owner;
        this.fixedSnapLine = fixedSnapLine;
    }

    public Handle computeBendPoint(   
        final BendContext context, 
        final Point2      p1) 
	{
        final double deltaX = p1.x - context.getOrigin().x;
        final double deltaY = p1.y - context.getOrigin().y;
        // Both axes map the same deltaY, and taking their min and max orders the two results so
        // the height, maxY - minY, is never negative.
        final double minY   = Math.min(owner.getXAxis().mapY(deltaY), owner.getYAxis().mapY(deltaY));
        final double maxY   = Math.max(owner.getXAxis().mapY(deltaY), owner.getYAxis().mapY(deltaY));
        final Rectangle2D ext = new Rectangle2D.Double( owner.getXAxis().mapX(deltaX), minY, 0, maxY - minY);
        return ((FixedSnapLine) fixedSnapLine).createHandle(ext);
    }
}

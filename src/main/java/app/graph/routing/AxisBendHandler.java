/*
 * Snaps a point onto one fixed vertical or horizontal line and reports through a flag bit which
 * coordinate bend changed.
 */
package app.graph.routing;

import java.awt.geom.Point2D;

import app.geom.Point2;

class AxisBendHandler extends BendHandlerBase 
{
    private final boolean  xAxis;
    private final double   position;

    public AxisBendHandler(   
        final double   threshold,
        final Handle   source,
        final boolean  xAxis,
        final double   position,
        final Object   userData)  
    {
        super(threshold, source, userData);
        this.xAxis    = xAxis;
        this.position = position;
    }

    /**
     * Only the chosen coordinate changes. Example: xAxis true, position 10, src (3, 7) and flags 2
     * give src (10, 7) and a result of 3.
     */
    public byte bend(Point2 origin, final Point2D.Double src, final byte flags) 
	{
		if(xAxis) {
            src.x = position;
            return (byte)(1 | flags);
        }
		src.y = position;
        return (byte)(2 | flags);
    }

    public boolean isBendAt(Point2 origin, final Point2 target, byte flags) 
	{
        return xAxis? target.x == position : target.y == position;
    }
}

/*
 * Snaps a dragged point through the owner's computeBendPoint, passing it the drag offset from the
 * starting coordinates. bend and isBendAt run the same computation, so isBendAt is true exactly
 * when bend would leave the point unchanged.
 */
package app.graph.routing;

import java.awt.geom.Point2D;

import app.geom.Point2;

class DragBendHandler extends BendHandlerBase 
{
    private final Point2 initialCoordinates;
    private final BaseDragHandler   bendInfo;
    private final DragOwner owner;

    DragBendHandler(   
        DragOwner owner, 
        double threshold,
        Handle source, 
        Point2 p0, 
        BaseDragHandler info)
    {
        super(threshold, source);
        this.owner = owner;
        initialCoordinates = p0;
        bendInfo = info;
    }

    public byte bend(Point2 origin, final Point2D.Double src, final byte flags) 
	{
        double deltaX = src.x - initialCoordinates.x;
        double deltaY = src.y - initialCoordinates.y;
        // The scale argument is the owner's scale divided by its view's scale, and the owner's
        // threshold is used rather than the one given to this handler.
        Point2 p2 = owner.computeBendPoint(src.x, src.y, owner.getScale() / owner.view.getScale(), owner.threshold, bendInfo.offsetPoint(deltaX, deltaY));
        // Incoming flags are not merged: the result is 3 if the point moved, otherwise 0.
        byte flags0  = 0;
        if(src.x != p2.x || src.y != p2.y) 
		{
			flags0 = 3;
            src.x = p2.x;
            src.y = p2.y;
        }
        return flags0;
    }

    public boolean isBendAt(Point2 origin, final Point2 target, byte flags)
	{
        double deltaX = target.x - initialCoordinates.x;
        double deltaY = target.y - initialCoordinates.y;
        Point2 p2 = owner.computeBendPoint(target.x, target.y, owner.getScale() / owner.view.getScale(), owner.threshold, bendInfo.offsetPoint(deltaX, deltaY));
        return p2.equals(target);
    }
}

/*
 * Projects a dragged point along axes built from the owner's origin, after snapping its offset
 * through the ProjectionInfo. type 0 replaces y and type 1 replaces x, and isBendAt always answers
 * false.
 */
package app.graph.routing;

import java.awt.geom.Point2D;

import app.geom.Point2;

class ProjectionBendHandler extends BendHandlerBase 
{
    private final ProjectionInfo info;
    private final byte           type;
    private final ProjectionOwner       owner;

    ProjectionBendHandler(   
        ProjectionOwner owner, double threshold, ProjectionInfo info, byte type)
    {
        super(threshold);
        this.owner = owner;
        this.info  = info;
        this.type  = type;
    }

    public boolean isBendAt(Point2 origin, Point2 target, byte flags) 
	{
        return false;
    }

    public byte bend(Point2 origin, Point2D.Double target, byte flags) 
	{
        double x = target.x;
        double y = target.y;
        double deltaX = x - owner.getOrigin().x;
        double deltaY = y - owner.getOrigin().y;
        // p0 is the snapped offset and p2 the reference point; the projected difference between
        // them becomes the new coordinate.
        Point2 p0 = info.snap(deltaX, deltaY);
        ProjectionHelper h = new ProjectionHelper(owner.getOrigin(), x, y);
        Point2 p2 = info.getReference();
        switch(type) 
		{
            case 0:
                target.setLocation(x, h.axis.project(p0.getY() - p2.getY()));
                if(GraphCanvas.strict) 
				    target.setLocation(h.axisY.project(p0.getX() - p2.getX()), y);                
                break;
            case 1:
                target.setLocation(h.axisY.project(p0.getX() - p2.getX()), y);
                break;
        }
        // Bit 1: x was changed, bit 2: y was changed.
        if(deltaX != p0.getX()) return deltaY != p0.getY() ? (byte)3 : (byte)1;
        return deltaY != p0.getY() ? (byte)2 : (byte)0;
    }
}

/*
 * Bends a point only while its owner reports being enabled, converting both coordinates through
 * the owner.
 */
package app.graph.routing;

import java.awt.geom.Point2D;

import app.geom.Point2;

class ConditionalBendHandler extends BendHandlerBase 
{
    private final ConditionalOwner owner;

    ConditionalBendHandler(ConditionalOwner owner, double threshold) 
	{
        super(threshold);
        this.owner = owner;
    }

    /**
     * When enabled, returns 3 and ignores the incoming flags; when disabled, leaves p0 untouched
     * and returns the flags unchanged.
     */
    public byte bend(final Point2 orig, final Point2D.Double p0, final byte flags) 
	{
        if(owner.isEnabled()) 
		{
            p0.x = owner.convertX(orig.x);
            p0.y = owner.convertY(orig.y);
            return 3;
        }
		return flags;
    }

    public boolean isBendAt(Point2 origin, final Point2 target, byte flags) 
	{
        return owner.isEnabled();
    }
}

package app.graph.routing;

import app.geom.Point2;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * A {@link Handle} that visualizes an extent along an axis
 * and stores where that extent starts and stops.
 */
public class ExtentHandle implements Handle
{
    private final byte type;
    private final byte position;
    private final Point2 anchor;
    private Object userObject;

    private double from;
    private double to;

    /**
     * Both constructors overwrite this default of 1.
     */
    private double weight = 1;
    
    /**
     * Type that indicates a horizontal extent.
     * 
     * @see #getType()
     */
    public final static byte NONE = 0;

    /**
     * Type that indicates a vertical line as extent graphically.
     *
     * @see #getType()
     */
    public final static byte VERTICAL = 1;

    /**
     * Position value 1.
     * 
     * @see #getPosition()
     */
    public final static byte LEFT = 1;

    /**
     * Position value 2.
     * 
     * @see #getPosition()
     */
    public final static byte RIGHT = 2;
    
    /**
     * Position value 4.
     * 
     * @see #getPosition()
     */
    public final static byte CORNER = 4;
    
    /**
     * Position value 8.
     * 
     * @see #getPosition()
     */
    public final static byte HANDLE = 8;
    
    /**
     * Position value 16.
     * 
     * @see #getPosition()
     */
    public final static byte CENTER = 16;

    // size of the extent graphics in pixels
    private static final int HANDLE_SIZE = 10;

    /**
     * Creates a new ExtentHandle with an initial range of 1000 to either
     * side of the anchor.
     * 
     * @param type
     *            the type of the extent, e.g. {@link #VERTICAL}
     * @param position
     *            the position for port assignment
     * @param anchor
     *            the anchor point for the port
     * @param userObject
     *            a custom object that may store user defined data
     * @param weight
     *            a weight that may help to balance this extent against others
     */
    public ExtentHandle(byte type, byte position, Point2 anchor, Object userObject, double weight)
    {
        this.type = type;
        this.position = position;
        this.anchor = anchor;
        this.userObject = userObject;
        this.weight = weight;
        // VERTICAL spans anchor.y ±1000, e.g. y=200 gives 800..1200 below zero: -800 to 1200. With
        // Node.alternateFlow it falls through and the x range replaces it.
        if (type == VERTICAL) {
            from = anchor.y - 1000;
            to = anchor.y + 1000;
            if (!Node.alternateFlow) {
            return;
            }
        }
        // Horizontal range: anchor x=50 gives from=-950, to=1050.
        from = anchor.x - 1000;
        to = anchor.x + 1000;
    }
    
    /**
     * Creates a new ExtentHandle with the given initial range.
     * 
     * @param type
     *            the type of the extent, e.g. {@link #VERTICAL}
     * @param position
     *            the position for port assignment
     * @param anchor
     *            the anchor point for the port
     * @param from
     *            the initial minimal position
     * @param to
     *            the initial maximal position
     * @param userObject
     *            a custom object that may store user defined data
     * @param weight
     *            a weight that may help to balance this extent against others
     */
    public ExtentHandle(byte type, byte position, Point2 anchor, double from, double to, Object userObject, double weight)
    {
        this.type = type;
        this.position = position;
        this.anchor = anchor;
        this.from = from;
        this.to = to;
        this.userObject = userObject;
        this.weight = weight;
    }

    /**
     * The weight that may help to balance this extent against others.
     */
    public double getWeight() {
    	return weight;
    }
    
    /**
     * The anchor point for the port.
     */
    public Point2 getAnchor()
    {
        return anchor;
    }

    /**
     * Returns a value describing this extents geometry. 
     */
    public byte getType()
    {
        return type;
    }
    
    /**
     * Returns a value describing the position of this port handle.
     */
    public byte getPosition()
    {
        return position;
    }
    
    /**
     * Retrieves the current minimal range position.
     * 
     * @return the current minimal range position
     * @see #setFrom(double)
     */
    public double getFrom()
    {
        return from;
    }
    
    /**
     * Retrieves the current maximal range position.
     * 
     * @return the current maximal range position
     * @see #setTo(double)
     */
    public double getTo()
    {
        return to;
    }
    
    /**
     * Sets the minimal range position of this extent.
     * 
     * @param from
     *            the minimal range position
     * @see #getFrom()
     */
    public void setFrom(double from)
    {
        this.from = from;
    }

    /**
     * Sets the maximal range position of this extent.
     * 
     * @param to
     *            the maximal range position
     * @see #getTo()
     */
    public void setTo(double to)
    {
        this.to = to;
    }
    
    public Rectangle getBounds()
    {
        Point2 point = getAnchor();
        Line2D.Double line; 
        // The box is 10 pixels across the axis and extends HANDLE_SIZE past both ends, e.g. x=50,
        // from=0, to=100 gives 45,-10 to 55,110.
        if(type == VERTICAL)
        {
             line = new Line2D.Double(point.x - 5, from - HANDLE_SIZE, point.x + 5, to + HANDLE_SIZE);
            // Under Node.alternateFlow a VERTICAL handle reports the horizontal box instead.
            if(!Node.alternateFlow) return line.getBounds();
        }
        line = new Line2D.Double(from - HANDLE_SIZE, point.y - 5, to + HANDLE_SIZE, point.y + 5);        
        return line.getBounds();
    }
    
    public void paint(Graphics2D gfx)
    {
        Point2 point = getAnchor();
        double x = point.x;
        double y = point.y;
        Line2D.Double line;
        if(type == VERTICAL)
        {
             // Crosses at from and to are drawn even when alternateFlow later switches to the
             // horizontal drawing.
             line = new Line2D.Double(x, from - HANDLE_SIZE, x, to + HANDLE_SIZE);
            drawCross(gfx, x, from);
            drawCross(gfx, x, to);
            if(!Node.alternateFlow){
            
            // Without alternateFlow only the vertical line and its three crosses are drawn.
            gfx.draw(line);
            drawCross(gfx, x, y);
            return;}
        }
        // Reached for non-VERTICAL types and for VERTICAL under alternateFlow, which then shows
        // both sets of end crosses.
        line = new Line2D.Double(from - HANDLE_SIZE, y, to + HANDLE_SIZE, y);
        drawCross(gfx, from, y);
        drawCross(gfx, to, y);
        gfx.draw(line);
        drawCross(gfx, x, y);
        
    }
    
    static void drawCross(Graphics2D gfx, double x, double y) {
        // Each cross spans 3 pixels to each side of the point.
        Line2D.Double line = new Line2D.Double(x - 3, y - 3, x + 3, y + 3);
        gfx.draw(line);
        line = new Line2D.Double(x - 3, y + 3, x + 3, y - 3);
        gfx.draw(line);
    }
    
    /**
     * Return the value that has been assigned as user object on construction.
     * 
     * @return an arbitrary value
     */
    public Object getUserObject()
    {
        return userObject;
    }
}

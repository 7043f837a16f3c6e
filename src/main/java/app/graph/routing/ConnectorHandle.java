/*
 * Draws an extent handle as a connector from its anchor toward the center of a node rectangle.
 * computeBounds and paintHandle pick the same end point from the position, the type and the static
 * Node.alternateFlow flag. A change to one switch must be mirrored in the other, or the repaint
 * area stops matching the drawing.
 */
package app.graph.routing;

import app.geom.Point2;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * An {@link ExtentHandle} that draws a connector between its anchor
 * and the center of a node's bounds.
 */
class ConnectorHandle extends ExtentHandle implements Resizable{

    ConnectorHandle(byte type, byte position, Point2 anchor,
            double from, double to, Object userObject, double weight) {
        super(type, position, anchor, from, to, userObject, weight);
    }

    ConnectorHandle(byte type, byte position, Point2 anchor,
            Object userObject, double weight) {
    	super(type, position, anchor, userObject, weight);
    }
    
    /**
     * Wraps this handle and the node rectangle in a BoundsHandle.
     */
    public Handle createHandle(Rectangle2D nodeRect) {
        return new BoundsHandle(this, nodeRect);
    }

    // bounds of the connector between the anchor and the node center
    protected Rectangle computeBounds(Rectangle2D nodeRect) {
        boolean alt = Node.alternateFlow;
        double x, y, x2, y2;
        x = x2 = getAnchor().x;
        y = y2 = getAnchor().y;
        // The end point starts at the anchor, and only the chosen coordinates move to the node
        // center. LEFT and RIGHT move only x, giving a horizontal segment: anchor (10,50) and
        // center (100,80) end at (100,50).
        switch(getPosition()){
            case ExtentHandle.LEFT:
            case ExtentHandle.RIGHT:
            x2 = nodeRect.getCenterX();
            break;
            case ExtentHandle.CORNER:
            case ExtentHandle.HANDLE:
            y2 = nodeRect.getCenterY();
            if(alt){
            x2 = nodeRect.getCenterX();
            }
            break;
            default:
            // With type NONE only x moves, unless alternateFlow is set; then the code falls
            // through and y moves too.
            if(getType() == ExtentHandle.NONE){
            x2 = nodeRect.getCenterX();
            if(!alt) break;
            }
            y2 = nodeRect.getCenterY();
            if(alt){
            x2 = nodeRect.getCenterX();
            }
            break;
        }
        // Starts as an empty rectangle at the truncated anchor and takes in the end point. It then
        // grows 22 pixels per side, which covers the 20-pixel line overhang and the crosses.
        Rectangle result = new Rectangle((int)x,(int)y,0,0);
        result.add(x2,y2);
        result.grow(22,22);
        return result;
    }
    
    // paints the connector between the anchor and the node center
    protected void paintHandle(Graphics2D gfx, Rectangle2D nodeRect) {
        boolean alt = Node.alternateFlow;
        boolean hor;
        double x, y, x2, y2;
        x = x2 = getAnchor().x;
        y = y2 = getAnchor().y;
        switch(getPosition()){
            case ExtentHandle.LEFT:
            case ExtentHandle.RIGHT:
            hor = true;
            x2 = nodeRect.getCenterX();
            break;
            case ExtentHandle.CORNER:
            case ExtentHandle.HANDLE:
            y2 = nodeRect.getCenterY();
            hor = false;
            if(alt){
            hor = true;
            x2 = nodeRect.getCenterX();
            }
            break;
            default:
            if(getType() == ExtentHandle.NONE){
            x2 = nodeRect.getCenterX();
            hor = true;
            if(!alt) break;
            }
            y2 = nodeRect.getCenterY();
            hor = false;
            if(alt){
            hor = true;
            x2 = nodeRect.getCenterX();
            }
            break;
        }
        // In normal flow a horizontal connector draws one line and returns. Under alternateFlow it
        // also falls through and draws the vertical line below.
        if(hor){
            Line2D.Double line = new Line2D.Double(Math.min(x, x2) - 20, y, Math.max(x, x2) + 20, y2);
            gfx.draw(line);
            if(!alt){
            drawCross(gfx, x, y);
            drawCross(gfx, x2, y2);
            return;}
        }
        // Extends the segment 20 pixels past both its lowest and highest y.
        Line2D.Double line = new Line2D.Double(x, Math.min(y, y2) - 20, x2, Math.max(y, y2) + 20);
        gfx.draw(line);
        drawCross(gfx, x, y);
        drawCross(gfx, x2, y2);
    }
}

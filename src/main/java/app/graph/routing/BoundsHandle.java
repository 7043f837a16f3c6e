/*
 * Ties one node rectangle to a ConnectorHandle so the pair can be used as a Handle.
 */
package app.graph.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The connector of a ConnectorHandle to one node rectangle.
 */
final class BoundsHandle implements Handle
{
    private final ConnectorHandle connector;
    private final Rectangle2D nodeRect;

    BoundsHandle(ConnectorHandle connector, Rectangle2D nodeRect)
    {
        this.connector = connector;
        this.nodeRect = nodeRect;
    }

    public Rectangle getBounds()
    {
        // Both the bounds and the painting are passed to the connector together with this
        // rectangle.
        return connector.computeBounds(nodeRect);
    }

    public void paint(Graphics2D gfx)
    {
        connector.paintHandle(gfx, nodeRect);
    }
}

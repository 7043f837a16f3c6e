package app.graph.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something drawn over the view that covers the given bounds.
 */
public interface Handle
{
    Rectangle getBounds();

    void paint(Graphics2D gfx);
}

/*
 * Paints with a Painter, either a single render item or a whole canvas.
 */
package app.graph.routing;

import java.awt.Graphics2D;

interface Renderer 
{
    Painter getPainter();

    void paint(final Graphics2D graphics, final RenderItem item);

    void paint(final Graphics2D graphics, final GraphCanvas canvas);
}

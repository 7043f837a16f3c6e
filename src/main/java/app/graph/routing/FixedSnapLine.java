package app.graph.routing;

import java.awt.geom.Rectangle2D;

/**
 * A snap line that hands out a handle for a given extent.
 */
interface FixedSnapLine
{
    Handle createHandle(Rectangle2D rect);
}

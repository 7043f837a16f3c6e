/*
 * Tests ExtentHandle and ConnectorHandle geometry and painting: ranges, bounds, and which pixels a
 * paint call sets on a 100 × 100 image. Node.alternateFlow is a static switch that lays vertical
 * extents out horizontally; resetFlow clears it after each test so it cannot leak into the next.
 * gfx paints in white on the initially black image, and drawn reports whether a pixel was set.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import app.geom.Point2;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Test;

public class HandlesTest
{
    final BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);

    @After
    public void resetFlow()
    {
        Node.alternateFlow = false;
    }

    Graphics2D gfx()
    {
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        return g;
    }

    boolean drawn(int x, int y)
    {
        // Masks off the alpha byte, which getRGB reports as opaque, so only the colour bits
        // decide.
        return (image.getRGB(x, y) & 0xffffff) != 0;
    }

    @Test
    public void extentRangesBoundsAndPainting()
    {
        // Without an explicit range the extent spans 1000 either side: vertical follows y 200,
        // giving -800 to 1200, and NONE follows x 50, giving -950 to 1050.
        ExtentHandle v = new ExtentHandle(ExtentHandle.VERTICAL, ExtentHandle.LEFT, new Point2(50, 200), null, 2);
        assertEquals(-800, v.getFrom(), 0);
        assertEquals(1200, v.getTo(), 0);
        ExtentHandle h = new ExtentHandle(ExtentHandle.NONE, ExtentHandle.LEFT, new Point2(50, 200), null, 1);
        assertEquals(-950, h.getFrom(), 0);
        assertEquals(1050, h.getTo(), 0);

        // For the range 20 to 80 the bounds run y 10 to 90 and x 45 to 55: 10 beyond the range
        // lengthwise and 5 either side across.
        ExtentHandle vr = new ExtentHandle(ExtentHandle.VERTICAL, ExtentHandle.LEFT, new Point2(50, 50), 20, 80, null, 1);
        assertEquals(new Rectangle(45, 10, 10, 80), vr.getBounds());
        vr.paint(gfx());
        // (50, 15) lies on the vertical line and is painted; (15, 50), where the horizontal form
        // would lie, is not.
        assertTrue(drawn(50, 15));
        assertFalse(drawn(15, 50));
        ExtentHandle hr = new ExtentHandle(ExtentHandle.NONE, ExtentHandle.LEFT, new Point2(50, 50), 20, 80, null, 1);
        assertEquals(new Rectangle(10, 45, 80, 10), hr.getBounds());
    }

    @Test
    public void alternateFlowLaysVerticalExtentsHorizontally()
    {
        // With alternateFlow set the vertical extent follows x (from -950) and gets the same
        // bounds as the NONE case.
        Node.alternateFlow = true;
        ExtentHandle v = new ExtentHandle(ExtentHandle.VERTICAL, ExtentHandle.LEFT, new Point2(50, 200), null, 1);
        assertEquals(-950, v.getFrom(), 0);
        ExtentHandle vr = new ExtentHandle(ExtentHandle.VERTICAL, ExtentHandle.LEFT, new Point2(50, 50), 20, 80, null, 1);
        assertEquals(new Rectangle(10, 45, 80, 10), vr.getBounds());
        vr.paint(gfx());
        assertTrue(drawn(15, 50));
        // the vertical crosses stay, the vertical line goes
        assertTrue(drawn(50, 20));
        assertFalse(drawn(50, 15));
    }

    @Test
    public void connectorHandleJoinsAnchorAndNodeCentre()
    {
        Rectangle2D node = new Rectangle2D.Double(50, 30, 20, 20);
        // The LEFT connector from anchor (10, 10) to the node at (50, 30, 20, 20) gets bounds
        // reaching x 82 and y 32.
        Handle left = new ConnectorHandle(ExtentHandle.NONE, ExtentHandle.LEFT, new Point2(10, 10), null, 1).createHandle(node);
        assertEquals(new Rectangle(-12, -12, 94, 44), left.getBounds());
        left.paint(gfx());
        assertTrue(drawn(30, 10));
        assertFalse(drawn(60, 30));
        // CORNER, and VERTICAL with CENTER, give the tall 44 × 74 box, NONE with CENTER the wide
        // 94 × 44 one; with alternateFlow the corner box covers both, 94 × 74.
        ConnectorHandle corner = new ConnectorHandle(ExtentHandle.NONE, ExtentHandle.CORNER, new Point2(10, 10), null, 1);
        assertEquals(new Rectangle(-12, -12, 44, 74), corner.createHandle(node).getBounds());
        assertEquals(new Rectangle(-12, -12, 44, 74), new ConnectorHandle(ExtentHandle.VERTICAL, ExtentHandle.CENTER,
            new Point2(10, 10), null, 1).createHandle(node).getBounds());
        assertEquals(new Rectangle(-12, -12, 94, 44), new ConnectorHandle(ExtentHandle.NONE, ExtentHandle.CENTER,
            new Point2(10, 10), null, 1).createHandle(node).getBounds());
        Node.alternateFlow = true;
        assertEquals(new Rectangle(-12, -12, 94, 74), corner.createHandle(node).getBounds());
    }
}

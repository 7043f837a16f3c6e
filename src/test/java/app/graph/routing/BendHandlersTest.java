/*
 * Tests the bend handlers of the routing package: each handler's bend writes into a mutable point
 * and returns a code, and isBendAt is checked alongside. Within a test the order of calls matters,
 * because later assertions see the coordinates that earlier bend calls left in the point. The
 * projection test turns GraphCanvas.strict on and resets it in a finally block so other tests run
 * with the default.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import app.geom.Point2;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class BendHandlersTest
{
    /**
     * JUnit makes a new instance for each test, so p starts at (13, 27) in every test but carries
     * values between calls within one.
     */
    final Point2D.Double p = new Point2D.Double(13, 27);

    @Test
    public void axisHandlerSetsOneCoordinate()
    {
        AxisBendHandler x = new AxisBendHandler(5, null, true, 7, null);
        // With the x flag true only x is overwritten, 13 → 7, while y stays 27; bend returns 3 for
        // mode 2.
        assertEquals(3, x.bend(null, p, (byte) 2));
        assertEquals(new Point2D.Double(7, 27), p);
        assertTrue(x.isBendAt(null, new Point2(7, 0), (byte) 0));
        AxisBendHandler y = new AxisBendHandler(5, null, false, 9, null);
        // The y handler writes 9 into y and keeps the 7 that the x handler left in x.
        assertEquals(2, y.bend(null, p, (byte) 0));
        assertEquals(new Point2D.Double(7, 9), p);
        assertFalse(y.isBendAt(null, new Point2(9, 0), (byte) 0));
    }

    @Test
    public void fixedSnapHandlerHandsOutItsLinesHandle()
    {
        // The line's handle bounds, recomputed for the segment, are what computeBendPoint must
        // hand back.
        ConnectorHandle line = new ConnectorHandle(ExtentHandle.VERTICAL, ExtentHandle.CORNER, new Point2(0, 0), 0, 10, null, 1);
        FixedSnapBendHandler f = new FixedSnapBendHandler(new SnapHost(new Point2(10, 20)), 5, null, true, 3, null, line);
        Handle h = f.computeBendPoint(new BendContext(new Point2(10, 20)), new Point2(40, 60));
        // a vertical segment at x 40 from the x axis at y 20 down to 60
        assertEquals(line.computeBounds(new Rectangle2D.Double(40, 20, 0, 40)), h.getBounds());
        assertEquals(1, f.bend(null, p, (byte) 0));
        // With a plain ExtentHandle instead of a ConnectorHandle, computeBendPoint throws
        // ClassCastException.
        ExtentHandle plain = new ExtentHandle(ExtentHandle.VERTICAL, ExtentHandle.CORNER, new Point2(0, 0), null, 1);
        try
        {
            new FixedSnapBendHandler(new SnapHost(new Point2(0, 0)), 5, null, true, 3, null, plain)
                .computeBendPoint(new BendContext(new Point2(0, 0)), new Point2(1, 1));
            fail();
        } catch (ClassCastException expected)
        {
        }
    }

    @Test
    public void dragHandlerSnapsWithinThresholdAtTheScaleRatio()
    {
        // 2.0 over 0.5: distances count four times
        DragOwner owner = new DragOwner(new GraphCanvas(0.5), 2.0, 10);
        // near's offset is 2; at four times that counts as 8, inside the threshold of 10.
        DragBendHandler near = new DragBendHandler(owner, 10, null, new Point2(0, 0), new BaseDragHandler(new Point2(2, 0), (byte) 0));
        Point2D.Double q = new Point2D.Double(10, 10);
        // Within the threshold q moves by the offset, (10, 10) → (12, 10), and bend returns 3.
        assertEquals(3, near.bend(null, q, (byte) 1));
        assertEquals(new Point2D.Double(12, 10), q);
        assertFalse(near.isBendAt(null, new Point2(10, 10), (byte) 0));
        DragBendHandler far = new DragBendHandler(owner, 10, null, new Point2(0, 0), new BaseDragHandler(new Point2(3, 0), (byte) 0));
        // far's offset 3 counts as 12, beyond 10, so q stays at (12, 10), bend returns 0 and
        // isBendAt becomes true.
        assertEquals(0, far.bend(null, q, (byte) 1));
        assertEquals(new Point2D.Double(12, 10), q);
        assertTrue(far.isBendAt(null, new Point2(10, 10), (byte) 0));
    }

    @Test
    public void conditionalHandlerSnapsToGridOnlyWhenEnabled()
    {
        // Grid on: (13, 27) becomes (10, 28), which matches rounding 13 to a multiple of 10 and 27
        // to a multiple of 4, the owner's two steps.
        ConditionalBendHandler on = new ConditionalBendHandler(new ConditionalOwner(true, 10, 4), 5);
        assertEquals(3, on.bend(new Point2(13, 27), p, (byte) 0));
        assertEquals(new Point2D.Double(10, 28), p);
        assertTrue(on.isBendAt(null, new Point2(1, 1), (byte) 0));
        // Grid off: bend still returns 1 but leaves p at (10, 28).
        ConditionalBendHandler off = new ConditionalBendHandler(new ConditionalOwner(false, 10, 4), 5);
        assertEquals(1, off.bend(new Point2(0, 0), p, (byte) 1));
        assertEquals(new Point2D.Double(10, 28), p);
        assertFalse(off.isBendAt(null, new Point2(1, 1), (byte) 0));
    }

    @Test
    public void projectionHandlerProjectsTheSnappedOffset()
    {
        // q at (113, 227) lies at offset (13, 27) from the owner's origin (100, 200).
        ProjectionOwner owner = new ProjectionOwner(new Point2(100, 200));
        ProjectionInfo info = new ProjectionInfo(10, new Point2(0, 5));
        Point2D.Double q = new Point2D.Double(113, 227);
        // Mode 0 moves only y, 227 → 225, returning 3; mode 1 below moves only x, 113 → 110,
        // returning 1.
        assertEquals(3, new ProjectionBendHandler(owner, 5, info, (byte) 0).bend(null, q, (byte) 0));
        assertEquals(new Point2D.Double(113, 225), q);
        q.setLocation(113, 230);
        assertEquals(1, new ProjectionBendHandler(owner, 5, info, (byte) 1).bend(null, q, (byte) 0));
        assertEquals(new Point2D.Double(110, 230), q);
        // A second bend on the already moved point returns 0 and leaves it unchanged, and isBendAt
        // is false there.
        assertEquals(0, new ProjectionBendHandler(owner, 5, info, (byte) 1).bend(null, q, (byte) 0));
        assertFalse(new ProjectionBendHandler(owner, 5, info, (byte) 1).isBendAt(new Point2(110, 230), null, (byte) 0));
        // In strict mode, mode 0 moves x instead, (113, 227) → (110, 227); finally clears the
        // static flag for later tests.
        GraphCanvas.strict = true;
        try
        {
            q.setLocation(113, 227);
            new ProjectionBendHandler(owner, 5, info, (byte) 0).bend(null, q, (byte) 0);
            assertEquals(new Point2D.Double(110, 227), q);
        } finally
        {
            GraphCanvas.strict = false;
        }
    }
}

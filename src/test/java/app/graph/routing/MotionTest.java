/*
 * Tests PositionDragger placing a node relative to its model's end point, and RotationLerp
 * blending position and direction between two MutablePoints.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import app.geom.MutablePoint;
import app.geom.Point2;
import org.junit.Test;

public class MotionTest
{
    @Test
    public void positionDraggerPlacesNodeFromItsModelsEndPoint()
    {
        GraphModel model = new GraphModel(new AnchorPoint(30, 5), new AnchorPoint(100, 200));
        NodeRef source = model.sourceNode();
        // The source's end point is (30, 5): moving to (50, 10) gives x 20 = 50 − 30 and y 5 = 10
        // − 5.
        new PositionDragger(source, new Point2(0, 0), (byte) 1).moveTo(50, 10);
        assertEquals(20, source.x, 0);
        assertEquals(5, source.y, 0);
        NodeRef other = new NodeRef(model);
        // From the end point (100, 200) and offset (4, 6): x = 110 − 100 − 4 = 6 and y = 210 − 200
        // − 6 = 4.
        new PositionDragger(other, new Point2(4, 6), (byte) 2).moveTo(110, 210);
        assertEquals(6, other.x, 0);
        assertEquals(4, other.y, 0);
    }

    @Test
    public void rotationTurnsTheShortWayAcrossTheSeam()
    {
        MutablePoint start = new MutablePoint(0, 0, Math.cos(0.1), Math.sin(0.1));
        MutablePoint end = new MutablePoint(10, 20, Math.cos(6.0), Math.sin(6.0));
        RotationLerp lerp = new RotationLerp(start, end);
        // Halfway, the position is the midpoint (5, 10) of (0, 0) and (10, 20).
        lerp.interpolate(0.5, 0.5);
        assertEquals(5, lerp.workingPoint.x(), 1e-9);
        assertEquals(10, lerp.workingPoint.y(), 1e-9);
        // 0.1 less half of 2π − 5.9, past the seam
        assertEquals(2 * Math.PI + 0.1 - (2 * Math.PI - 5.9) / 2, lerp.workingPoint.angle(), 1e-9);
        // Weights (1, 0) give exactly the start and (0, 1) exactly the end.
        lerp.interpolate(1, 0);
        assertEquals(0, lerp.workingPoint.x(), 0);
        assertEquals(0.1, lerp.workingPoint.angle(), 1e-9);
        lerp.interpolate(0, 1);
        assertEquals(20, lerp.workingPoint.y(), 0);
        assertEquals(Math.sin(6.0), lerp.workingPoint.dy(), 0);
    }
}

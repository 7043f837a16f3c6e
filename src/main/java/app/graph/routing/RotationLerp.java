/*
 * Interpolates between two points that each carry a direction, writing every step into the shared
 * workingPoint, which callers read after each interpolate call.
 */
package app.graph.routing;

import app.geom.MutablePoint;

/**
 * Linear interpolation, rendering directly onto the working point.
 */
final class RotationLerp
{
	private final double startAngle;
	private final double angleDelta;
	private final MutablePoint startPoint;
	private final MutablePoint endPoint;
	final MutablePoint workingPoint;

	RotationLerp(MutablePoint startPoint, MutablePoint endPoint)
	{
		this.startPoint = startPoint;
		this.startAngle = startPoint.angle();
		this.endPoint = endPoint;
		double endAngle = endPoint.angle();
		double angleDelta = endAngle - startAngle;
		// The angle difference is cut to at most half a turn so the rotation takes the shorter way
		// round. For a start of 0.1 and an end of 6.0 the raw delta is 5.9, which is more than pi,
		// so it becomes 2pi - 5.9 ≈ 0.383 and is negated, turning backwards.
		if (angleDelta != 0.0)
		{
			boolean neg = angleDelta < 0.0;
			if (neg)
				angleDelta = -angleDelta;
			if (angleDelta > 2.0 * Math.PI)
			{
				angleDelta -= 2.0 * Math.PI * Math.floor(angleDelta / (2.0 * Math.PI));
			}
			boolean neg2 = false;
			if (angleDelta > Math.PI)
			{
				neg2 = true;
				angleDelta = (2.0 * Math.PI) - angleDelta;
			}
			if (neg ^ neg2)
				angleDelta = -angleDelta;
		}

		this.angleDelta = angleDelta;
		this.workingPoint = new MutablePoint(startPoint);
	}

	void interpolate(double progress, double time)
	{
		// Position is weighted by progress for the start and time for the end, while the angle
		// depends on time alone. A time at or below 0 snaps to the start, and one at or above 1
		// snaps to the end.
		boolean diff = 0.0 < time;
		if (diff && time < 1.0)
		{
			workingPoint.setLocation(
				progress * startPoint.x() + time * endPoint.x(),
				progress * startPoint.y() + time * endPoint.y());
			workingPoint.setAngle(startAngle + angleDelta * time);
		} else if (diff)
		{
			workingPoint.setLocation(endPoint.x(), endPoint.y());
			workingPoint.setDirection(endPoint.dx(), endPoint.dy());
		} else
		{
			workingPoint.setLocation(startPoint.x(), startPoint.y());
			workingPoint.setDirection(startPoint.dx(), startPoint.dy());
		}
	}
}

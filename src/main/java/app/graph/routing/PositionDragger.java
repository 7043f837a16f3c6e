package app.graph.routing;

import app.geom.Point2;

/**
 * Drag handler that moves a node relative to the matching end point of its
 * model.
 */
public class PositionDragger
	extends BaseDragHandler
{
	private NodeRef node;

	/**
	 * Create a new PositionDragger
	 * 
	 * @param node
	 *            the node under control
	 */
	public PositionDragger(NodeRef node, Point2 point, byte id)
	{
		super(point, id);
		this.node = node;
	}

	/**
	 * Retrieve the controlled node
	 * 
	 * @return the node
	 */
	public NodeRef getNode()
	{
		return node;
	}

	/**
	 * Moves the position of the controlled node
	 */
	public void moveTo(double x, double y)
	{
		GraphModel ge = node.getModel();
		// Any node other than the model's source node is measured from the target point.
		AnchorPoint pt =
			ge.sourceNode() == node ? ge.sourcePoint() : ge.targetPoint();
		// Stored as an offset from that anchor; for example, toX(x) of 50 with an anchor x of 30
		// gives 20.
		node.setPosition(toX(x) - pt.x(), toY(y) - pt.y());
	}
}

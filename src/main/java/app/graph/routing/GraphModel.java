/*
 * Joins one source NodeRef to the two AnchorPoints that are passed in.
 */
package app.graph.routing;

/**
 * A model with a source node and its two end points.
 */
public class GraphModel
{
    /**
     * Each model makes its own NodeRef and passes itself in, so getModel on that ref leads back
     * here.
     */
    private final NodeRef source = new NodeRef(this);
    private final AnchorPoint sourcePoint;
    private final AnchorPoint targetPoint;

    public GraphModel(AnchorPoint sourcePoint, AnchorPoint targetPoint)
    {
        this.sourcePoint = sourcePoint;
        this.targetPoint = targetPoint;
    }

    public NodeRef sourceNode()
    {
        return source;
    }

    public AnchorPoint sourcePoint()
    {
        return sourcePoint;
    }

    public AnchorPoint targetPoint()
    {
        return targetPoint;
    }
}

package app.graph.routing;

/**
 * A node of a model, placed at an offset from one of the model's end points.
 */
public class NodeRef
{
    private final GraphModel model;
    double x;
    double y;

    public NodeRef(GraphModel model)
    {
        this.model = model;
    }

    public GraphModel getModel()
    {
        return model;
    }

    public void setPosition(double x, double y)
    {
        this.x = x;
        this.y = y;
    }
}

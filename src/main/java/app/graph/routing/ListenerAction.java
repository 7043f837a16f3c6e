package app.graph.routing;

import app.model.GraphEdge;

final class ListenerAction implements Command
{
    private final GraphEdge  listener;
    private final EdgeListenerHost owner;

    ListenerAction(EdgeListenerHost owner, GraphEdge listener) 
	{
        this.owner  = owner;
        this.listener = listener;
    }

    /**
     * Forwards the edge to the owner and always reports success.
     */
    public boolean execute() 
	{
        owner.onEdge(listener);
        return true;
    }
}

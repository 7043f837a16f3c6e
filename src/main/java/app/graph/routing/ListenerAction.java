/*
 * Command that, when executed, passes its stored edge to the owner's onEdge and always reports
 * success by returning true.
 */
package app.graph.routing;

import app.model.GraphEdge;

final class ListenerAction implements Command
{
    private final GraphEdge  edge;
    private final EdgeListenerHost owner;

    ListenerAction(EdgeListenerHost owner, GraphEdge edge) 
	{
        this.owner  = owner;
        this.edge = edge;
    }

    public boolean execute() 
	{
        owner.onEdge(edge);
        return true;
    }
}

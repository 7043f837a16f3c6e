package app.graph.routing;

import app.graph.EdgeSet;
import app.graph.GraphCursor;
import app.graph.GraphEdge;
import app.graph.GraphEditor;
import app.graph.GraphNode;
import app.graph.NeighborCursor;
import app.graph.NodeSet;
import app.model.Factory;

/**
 * Builds copies of nodes and edges in an editor with its factory, tells the controller of them and
 * carries the edges' routes over.
 */
final class EdgeRebuilder
{
    private final GraphController controller;
    private final Factory factory;
    private final RouteData routeData;

    EdgeRebuilder(GraphController controller, Factory factory, RouteData routeData)
    {
        this.controller = controller;
        this.factory = factory;
        this.routeData = routeData;
    }

    /**
     * Copies the nodes, then the edges, of from into to. The copies are added to nodeCopies and
     * edgeCopies where these are not null. Each edge's ends must have counterparts in to by then.
     */
    void rebuild(GraphEditor from, GraphCursor nodes, NeighborCursor edges, GraphEditor to,
        EdgeSet nodeCopies, NodeSet edgeCopies)
    {
        for (; nodes.hasNext(); nodes.advance())
        {
            GraphEdge n = nodes.current();
            GraphEdge copy = (GraphEdge) factory.createNode(to, n);
            controller.learn(from, n, to, copy);
            if (nodeCopies != null)
                nodeCopies.add(copy);
        }
        RouteData routes = controller.getRouteData(from);
        for (; edges.hasNext(); edges.advance())
        {
            GraphNode e = edges.current();
            GraphNode copy = (GraphNode) factory.createEdge(to, e,
                controller.remap(from, e.getFirstEdge(), to),
                controller.remap(from, e.getLastEdge(), to));
            controller.learn(from, e, to, copy);
            if (routes.containsKey(e))
                routeData.put(copy, routes.get(e));
            if (edgeCopies != null)
                edgeCopies.add(copy);
        }
    }
}

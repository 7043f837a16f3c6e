package app.graph.routing;

import app.graph.GraphEdge;
import app.graph.GraphEditor;
import app.graph.GraphNode;
import app.model.Factory;
import java.util.HashMap;
import java.util.Map;

/**
 * Knows, for an element of one editor, its counterpart in another, and keeps each editor's route
 * data. It is also the factory that builds elements in any editor.
 */
final class GraphController implements app.util.Factory
{
    /**
     * element -> (editor -> counterpart there)
     */
    private final Map counterparts = new HashMap();
    private final Map routeData = new HashMap();

    GraphEdge remap(GraphEditor from, GraphEdge node, GraphEditor to)
    {
        return (GraphEdge) counterparts(node).get(to);
    }

    GraphNode remap(GraphEditor from, GraphNode edge, GraphEditor to)
    {
        return (GraphNode) counterparts(edge).get(to);
    }

    /**
     * Records that original in from and copy in to stand for each other.
     */
    void learn(GraphEditor from, Object original, GraphEditor to, Object copy)
    {
        counterparts(original).put(to, copy);
        counterparts(copy).put(from, original);
    }

    Factory getFactory(GraphEditor ctx)
    {
        return this;
    }

    RouteData getRouteData(GraphEditor ctx)
    {
        RouteData data = (RouteData) routeData.get(ctx);
        if (data == null)
        {
            data = new RouteData();
            routeData.put(ctx, data);
        }
        return data;
    }

    public app.model.GraphEdge createNode(app.model.GraphEditor graph, app.model.GraphEdge original)
    {
        return graph.create();
    }

    public app.model.GraphNode createEdge(app.model.GraphEditor graph, app.model.GraphNode original,
        app.model.GraphEdge source, app.model.GraphEdge target)
    {
        return graph.connect(source, target);
    }

    private Map counterparts(Object element)
    {
        Map m = (Map) counterparts.get(element);
        if (m == null)
        {
            m = new HashMap();
            counterparts.put(element, m);
        }
        return m;
    }
}

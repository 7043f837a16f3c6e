package app.graph.routing;

import app.graph.EdgeSet;
import app.graph.GraphEditor;

/**
 * A copy strategy over a set of nodes (graph) of one editor (context).
 */
abstract class BaseCopier implements CopyStrategy
{
    final EdgeSet graph;
    final GraphEditor context;

    BaseCopier(GraphEditor ctx)
    {
        this(ctx, new EdgeSet());
    }

    BaseCopier(GraphEditor ctx, EdgeSet edges)
    {
        context = ctx;
        graph = edges;
    }
}

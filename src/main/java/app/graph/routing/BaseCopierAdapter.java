package app.graph.routing;

import app.graph.GraphEditor;

/**
 * A copy strategy of an editor that holds no nodes of its own.
 */
abstract class BaseCopierAdapter extends BaseCopier
{
    BaseCopierAdapter(GraphEditor ctx)
    {
        super(ctx);
    }
}

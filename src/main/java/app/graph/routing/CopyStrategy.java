package app.graph.routing;

import app.graph.GraphEditor;

/**
 * Puts a subgraph into an editor.
 */
interface CopyStrategy
{
    /**
     * Puts the subgraph into ctx and returns a strategy that holds what was built there.
     */
    CopyStrategy createCopy(GraphEditor ctx);

    void applyTo(GraphEditor ctx);
}

package app.graph.routing;

import app.model.GraphEditor;
import app.model.GraphNode;

/**
 * Undoable edit whose undo and redo both reverse the node.
 */
class NodeEdit extends EditBase
{
    GraphNode node;
    GraphEditor owner;

    NodeEdit(GraphEditor owner, GraphNode node)
    {
        this.node=node;
        this.owner=owner;
    }

    public void undo()
    {
        // Reversing twice restores the node, so undo and redo must alternate.
        owner.reverse(node);
    }

    public void redo()
    {
        owner.reverse(node);
    }

}

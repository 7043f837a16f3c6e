package app.graph.routing;

import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphNode;

/**
 * Undoable edit that restores the previous and next edges of a node.
 */
class MoveNodeEdit extends EditBase
{
    GraphEditor owner;
    GraphNode node;
    GraphEdge originalPrev;
    GraphEdge originalNext;

    MoveNodeEdit(GraphEditor owner, GraphNode node)
    {
        this.owner = owner;
        this.node=node;
        this.originalPrev= node.getPrevious();
        // Edges are captured at construction, so the edit must be created before the node is
        // relinked.
        this.originalNext = node.getNext();
    }

    public void undo()
    {
        GraphEdge prev = node.getPrevious();
        GraphEdge next = node.getNext();
        // undo
        owner.relink(node, originalPrev, originalNext);

        // initialize redo by swapping current edges
        originalPrev= prev;
        originalNext = next;
    }

    public void redo()
    {
        undo();
    }


}

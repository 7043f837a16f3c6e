/*
 * Tests undoable graph edits and small runnable helpers against a fixture graph g holding nodes a,
 * b, c and the connection e from a to b. MoveNodeEdit is created before the graph changes, and
 * undo and redo are checked by reading the connection's ends and each node's list of connections
 * through list. The later tests cover ListenerAction, PageFormatTask, ParentReactivator and
 * ReadOnlyToggle.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphNode;
import java.awt.print.PageFormat;
import java.util.Arrays;
import org.junit.Test;

public class EditsTest
{
    final GraphEditor g = new GraphEditor();
    final GraphEdge a = g.create();
    final GraphEdge b = g.create();
    final GraphEdge c = g.create();
    final GraphNode e = g.connect(a, b);

    @Test
    public void moveNodeEditSwapsTheEdgesEndsBackAndForth()
    {
        // Created before relink, the edit records e's old ends a and b; relink then makes e run
        // from c to a.
        MoveNodeEdit edit = new MoveNodeEdit(g, e);
        g.relink(e, c, a);
        // Undo restores a → b and takes e off c's list; redo brings back c → a and takes it off
        // b's.
        edit.undo();
        assertSame(a, e.getPrevious());
        assertSame(b, e.getNext());
        assertNull(c.firstNode());
        edit.redo();
        assertSame(c, e.getPrevious());
        assertSame(a, e.getNext());
        assertSame(e, c.firstNode());
        assertNull(b.firstNode());
    }

    @Test
    public void undoingAMoveFromALoopListsItOnce()
    {
        // Both ends of loop are a, yet undo puts it back on a's list only once, after e.
        GraphNode loop = g.connect(a, a);
        MoveNodeEdit edit = new MoveNodeEdit(g, loop);
        g.relink(loop, b, c);
        edit.undo();
        assertEquals(Arrays.asList(e, loop), list(a));
        edit.redo();
        assertEquals(Arrays.asList(e), list(a));
        assertEquals(Arrays.asList(loop), list(c));
        // Relinking e onto c at both ends appends it after loop, again only once.
        g.relink(e, c, c);
        assertEquals(Arrays.asList(loop, e), list(c));
    }

    /**
     * Collects the connections n.nodes() walks, in cursor order.
     */
    static java.util.List list(GraphEdge n)
    {
        java.util.List l = new java.util.ArrayList();
        for (app.model.NodeCursor it = n.nodes(); it.isValid(); it.next())
            l.add(it.current());
        return l;
    }

    @Test
    public void nodeEditReversesTheEdge()
    {
        // Undo swaps e's ends so b comes first; redo restores a → b.
        NodeEdit edit = new NodeEdit(g, e);
        edit.undo();
        assertSame(b, e.getPrevious());
        edit.redo();
        assertSame(a, e.getPrevious());
        assertSame(b, e.getNext());
    }

    @Test
    public void listenerActionHandsTheNodeToItsOwner()
    {
        EdgeListenerHost host = new EdgeListenerHost();
        assertTrue(new ListenerAction(host, a).execute());
        assertEquals(Arrays.asList(a), host.received);
    }

    @Test
    public void pageFormatTaskUsesThePrinterAtRunTime()
    {
        PrintHost host = new PrintHost();
        // first is the printer present when the task is made; because only the replacement gets
        // the format, the task reads host.printer when it runs.
        Printer first = host.printer;
        PageFormat format = new PageFormat();
        PageFormatTask task = new PageFormatTask(host, format);
        host.printer = new Printer();
        task.run();
        assertSame(format, host.printer.pageFormat);
        assertNull(first.pageFormat);
    }

    @Test
    public void parentReactivatorRunsOnlyWhilePendingAndNotSuppressed()
    {
        ActivationManager parent = new ActivationManager(null);
        ActivationManager child = new ActivationManager(parent);
        child.active = true;
        // A different reactivator is pending at first, so r.run does nothing; only with r pending
        // and suppressed false does it activate the parent, deactivate the child and clear the
        // pending slot.
        ParentReactivator r = new ParentReactivator(new NodeHolder(child));
        child.setPendingReactivator(new ParentReactivator(new NodeHolder(child)));
        r.run();
        assertFalse(parent.active);
        child.setPendingReactivator(r);
        child.suppressed = true;
        r.run();
        assertFalse(parent.active);
        child.suppressed = false;
        r.run();
        assertTrue(parent.active);
        assertFalse(child.active);
        assertNull(child.getPendingReactivator());
    }

    @Test
    public void readOnlyToggleClearsAndRestoresTheFlag()
    {
        Graph graph = new Graph();
        ReadOnlyToggle t = new ReadOnlyToggle(graph, true);
        t.enable();
        assertTrue(graph.readOnly);
        t.disable();
        assertFalse(graph.readOnly);
    }
}

/*
 * Tests GraphTreeModel, which presents a GraphHierarchy as a Swing tree model and turns hierarchy
 * changes into TreeModelEvents. The test class is itself the listener and records each event as
 * kind, parent path and child indices, so whole event sequences compare as strings. model() builds
 * the model with an optional comparator, shows it in a JTree with the folder expanded, and
 * registers the listener last, so building the tree records nothing. Tests cover inserts and
 * removals, moves between graphs, batches, and key-sorted order.
 */
package app.tree;

import static org.junit.Assert.*;

import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import org.junit.Test;

public class TreeModelTest implements TreeModelListener
{
    final GraphHierarchy h = new GraphHierarchy();
    final GraphEditor root = h.getRootGraph();
    final GraphEdge folder = h.createFolderNode(root);
    final GraphEditor inner = h.getInnerGraph(folder);
    final Map keys = new HashMap();
    final List events = new ArrayList();
    JTree tree;
    /**
     * Nodes compare by the string of their entry in keys, and a node with no entry compares as
     * "null".
     */
    final Comparator byKey = Comparator.comparing(n -> String.valueOf(keys.get(n)));

    public void treeNodesChanged(TreeModelEvent e)
    {
        record("changed", e);
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
        record("inserted", e);
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
        record("removed", e);
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
        record("structure", e);
    }

    void record(String kind, TreeModelEvent e)
    {
        // The tree path prints in TreePath's own format, which path() reproduces for the expected
        // strings.
        events.add(kind + " " + e.getTreePath() + " " + Arrays.toString(e.getChildIndices()));
    }

    GraphTreeModel model(Comparator order)
    {
        GraphTreeModel m = new GraphTreeModel(h, order);
        tree = new JTree(m);
        tree.expandPath(new TreePath(new Object[] { root, folder }));
        m.addTreeModelListener(this);
        return m;
    }

    String path(Object... nodes)
    {
        return new TreePath(nodes).toString();
    }

    @Test
    public void hierarchyChangesBecomeTreeEvents()
    {
        GraphTreeModel m = model(null);
        GraphEdge a = root.create();
        GraphEdge b = root.create();
        GraphEdge d = inner.create();
        root.remove(a);
        // Together with the three creations and a's removal, these two directly fired events give
        // exactly five tree events, ending with a change at b's index 1.
        h.fireHierarchyEvent(new HierarchyChangeEvent(this, (byte) 2, root, b));
        h.fireHierarchyEvent(new HierarchyChangeEvent(this, (byte) 4, root, b));
        assertEquals(Arrays.asList("inserted " + path(root) + " [1]", "inserted " + path(root) + " [2]",
            "inserted " + path(root, folder) + " [0]", "removed " + path(root) + " [1]",
            "changed " + path(root) + " [1]"), events);
        assertEquals(2, m.getChildCount(root));
        assertSame(d, m.getChild(folder, 0));
        assertTrue(m.isLeaf(b));
        assertFalse(m.isLeaf(folder));
    }

    @Test
    public void movesAreRemovedUnderTheOldGraphAndInsertedUnderTheNew()
    {
        GraphTreeModel m = model(null);
        GraphEdge a = root.create();
        GraphEdge b = root.create();
        events.clear();
        // a's move shows up as a removal at its old index 1 under root and an insertion at 0 under
        // the folder, and b then slides to index 1.
        root.moveTo(new EdgeList(a), inner);
        assertEquals(Arrays.asList("removed " + path(root) + " [1]", "inserted " + path(root, folder) + " [0]"), events);
        assertEquals(1, m.indexOf(b));
        events.clear();
        EdgeList both = new EdgeList(a);
        both.add(b);
        // Moving both nodes out and back gives six events. The last two are b's removal at root
        // index 1, since a has already left, and its insertion at folder index 1, after a.
        h.moveInto(both, null);
        h.moveInto(both, folder);
        assertEquals(6, events.size());
        assertEquals("removed " + path(root) + " [1]", events.get(4));
        assertEquals("inserted " + path(root, folder) + " [1]", events.get(5));
    }

    @Test
    public void batchesReplayOneEventOrSendOneStructureChange()
    {
        model(null);
        // A batch holding one change replays it as the ordinary insert event.
        root.beginBatch();
        GraphEdge a = root.create();
        root.endBatch();
        assertEquals(Arrays.asList("inserted " + path(root) + " [1]"), events);
        GraphEdge deep = h.createFolderNode(inner);
        GraphEditor deepGraph = h.getInnerGraph(deep);
        events.clear();
        // Two creations in deep's graph, batched on inner, collapse into one structure change at
        // the folder's path.
        inner.beginBatch();
        deepGraph.create();
        deepGraph.create();
        inner.endBatch();
        root.beginBatch();
        root.beginBatch();
        // With 501 changes inside nested root batches, the inner endBatch sends nothing. The outer
        // endBatch then sends one structure change at root, and the later drop sends another.
        for (int i = 0; i < 501; i++)
            deepGraph.create();
        root.endBatch();
        assertEquals(1, events.size());
        root.endBatch();
        h.dropInto(new EdgeList(a), folder);
        // the common graph of two changes in the deep folder, then the root for over 500
        assertEquals(Arrays.asList("structure " + path(root, folder) + " []", "structure " + path(root) + " []",
            "structure " + path(root) + " []"), events);
        // deep ends with the two earlier nodes plus the 501 from the loop.
        assertEquals(503, h.getChildren(deep).size());
    }

    @Test
    public void sortedTreeMovesAChangedNode()
    {
        keys.put(folder, "m");
        GraphEdge a = root.create();
        keys.put(a, "a");
        GraphTreeModel m = model(byKey);
        GraphEdge b = root.create();
        keys.put(b, "b");
        // refresh places b, whose key was set after it was created, by key order: a, b, then the
        // folder keyed "m".
        m.refresh();
        assertEquals(Arrays.asList(a, b), Arrays.asList(m.getChild(root, 0), m.getChild(root, 1)));
        events.clear();
        keys.put(a, "z");
        // Once a's key becomes "z", a change event makes the sorted model move a, removing it at
        // index 0 and inserting it at 2, after the folder.
        h.fireHierarchyEvent(new HierarchyChangeEvent(this, (byte) 4, root, a));
        assertEquals(Arrays.asList("removed " + path(root) + " [0]", "inserted " + path(root) + " [2]"), events);
        assertSame(a, m.getChild(root, 2));
    }

    @Test
    public void sortedMovesInsertAmongTheNodesTheTreeHasSeen()
    {
        keys.put(folder, "m");
        for (String k : new String[] { "b", "n", "y", "z" })
            keys.put(inner.create(), k);
        GraphEdge q = root.create();
        GraphEdge c2 = root.create();
        keys.put(q, "q");
        keys.put(c2, "c2");
        model(byKey);
        JTree shown = tree;
        EdgeList both = new EdgeList(q);
        both.add(c2);
        root.moveTo(both, inner);
        // The first insertion under the folder is at index 2, which in key order is q's place
        // after b and n.
        assertEquals("inserted " + path(root, folder) + " [2]", events.get(2));
        model(byKey);
        // A model built from scratch must show the same rows as the tree that was kept up to date
        // by events.
        assertEquals(rows(tree), rows(shown));
    }

    List rows(JTree t)
    {
        List rows = new ArrayList();
        for (int i = 0; i < t.getRowCount(); i++)
            rows.add(t.getPathForRow(i));
        return rows;
    }
}

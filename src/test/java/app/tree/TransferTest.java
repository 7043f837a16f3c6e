/*
 * Tests TreeTransferHandler, which imports dragged tree paths and moves their nodes according to
 * the JTree's selected path. A folder target takes the nodes into its inner graph, and a group
 * target takes them as members. A plain node sends them to that node's parent, and the root path
 * or an empty selection sends them to the top level. Fixtures give a root with a folder, a group
 * holding member, and loose nodes, plus a listener that records the event types of the folder's
 * inner graph.
 */
package app.tree;

import static org.junit.Assert.*;

import app.graph.routing.Graph;
import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import org.junit.Test;

public class TransferTest
{
    final GraphHierarchy h = new GraphHierarchy();
    final GraphEditor root = h.getRootGraph();
    final GraphEdge folder = h.createFolderNode(root);
    final GraphEdge group = h.createGroupNode(root);
    final GraphEdge plain = root.create();
    final GraphEdge a = root.create();
    final GraphEdge b = root.create();
    final GraphEdge member = root.create();
    final JTree tree = new JTree(new GraphTreeModel(h, null));
    final TreeTransferHandler handler = new TreeTransferHandler(h);
    final List refreshed = new ArrayList();

    {
        // member starts inside the group, so a drop onto member can be checked against its parent.
        h.moveInto(new EdgeList(member), group);
        ((Graph) h.getInnerGraph(folder)).addGraphListener(e -> refreshed.add(e.getType()));
    }

    TreePath path(GraphEdge n)
    {
        // A node's full tree path is its ancestor path from pathOf with the node added at the end.
        return new TreePath(h.pathOf(n)).pathByAddingChild(n);
    }

    boolean drop(TreePath destination, GraphEdge... nodes)
    {
        TreePath[] paths = new TreePath[nodes.length];
        for (int i = 0; i < nodes.length; i++)
            paths[i] = path(nodes[i]);
        // The selected path serves as the drop target, and the result reports whether the import
        // was accepted.
        tree.setSelectionPath(destination);
        return handler.importData(tree, new TreePathTransferable(paths));
    }

    @Test
    public void dropOntoAFolderMovesIntoItsGraph()
    {
        // The folder is among the dragged nodes but stays in the root graph, while a and b enter
        // its inner graph in drag order. The inner graph fires an event of type 14, stored as a
        // Byte.
        assertTrue(drop(path(folder), a, b, folder));
        assertSame(h.getInnerGraph(folder), a.getGraph());
        assertEquals(Arrays.asList(a, b), h.getChildren(folder));
        // never into itself
        assertSame(root, folder.getGraph());
        assertTrue(refreshed.contains(Byte.valueOf((byte) 14)));
    }

    @Test
    public void dropOntoAGroupOrAPlainNodeGoesToTheGroupOrTheParent()
    {
        drop(path(group), a);
        assertSame(group, h.getParent(a));
        drop(path(member), b);
        assertSame(group, h.getParent(b));
        drop(path(plain), b);
        assertNull(h.getParent(b));
        assertSame(root, b.getGraph());
    }

    @Test
    public void dropOntoTheRootGraphOrNowhere()
    {
        drop(path(folder), a);
        // A path holding only the root graph moves a back out of the folder.
        drop(new TreePath(root), a);
        assertSame(root, a.getGraph());
        tree.clearSelection();
        TreePath[] paths = { path(b) };
        // With no selection the import still succeeds and b stays at the top level. A string
        // transfer is refused, no flavors means no import, and MOVE is the only source action
        // offered.
        assertTrue(handler.importData(tree, new TreePathTransferable(paths)));
        assertNull(h.getParent(b));
        assertFalse(handler.importData(tree, new StringSelection("a")));
        assertFalse(handler.canImport(tree, new DataFlavor[0]));
        assertEquals(TreeTransferHandler.MOVE, handler.getSourceActions(tree));
    }
}

/*
 * Tests SelectionSynchronizer, which keeps a JTree's selection over a GraphTreeModel in step with
 * the selected nodes of every graph in a GraphHierarchy. The tests cover selections made before
 * the synchronizer exists, selections in inner graphs and in folders created later, and selections
 * after moves and drops. In each case they check that the selection appears at the node's current
 * tree path.
 */
package app.tree;

import static org.junit.Assert.*;

import app.graph.routing.Graph;
import app.model.EdgeList;
import app.model.GraphEdge;
import java.util.Arrays;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import org.junit.Test;

public class SelectionSyncTest
{
    @Test
    public void treeSelectionFollowsTheGraphsSelection()
    {
        GraphHierarchy h = new GraphHierarchy();
        Graph root = (Graph) h.getRootGraph();
        GraphEdge folder = h.createFolderNode(root);
        Graph inner = (Graph) h.getInnerGraph(folder);
        app.graph.GraphEdge a = (app.graph.GraphEdge) root.create();
        app.graph.GraphEdge d = (app.graph.GraphEdge) inner.create();
        root.setSelected(a, true);
        JTree tree = new JTree(new GraphTreeModel(h, null));
        new SelectionSynchronizer(h, tree);
        // A selection that existed before construction is copied into the tree as the path root,
        // a.
        assertEquals(Arrays.asList(new TreePath(new Object[] { root, a })), Arrays.asList(tree.getSelectionPaths()));
        inner.setSelected(d, true);
        root.setSelected(a, false);
        // The tree now holds only d's path, which runs through the folder.
        assertEquals(Arrays.asList(new TreePath(new Object[] { root, folder, d })), Arrays.asList(tree.getSelectionPaths()));
        // a refreshed graph shows its selection again, at the paths after a move
        GraphEdge group = h.createGroupNode(root);
        // After the folder is dropped into a group and the tree selection is cleared, refreshing
        // the inner graph restores d's selection at its new, longer path.
        h.dropInto(new EdgeList(folder), group);
        tree.clearSelection();
        inner.refresh();
        assertEquals(Arrays.asList(new TreePath(new Object[] { root, group, folder, d })),
            Arrays.asList(tree.getSelectionPaths()));
    }

    @Test
    public void selectionFollowsFoldersMadeLaterAndMovedNodes()
    {
        GraphHierarchy h = new GraphHierarchy();
        Graph root = (Graph) h.getRootGraph();
        app.graph.GraphEdge b = (app.graph.GraphEdge) root.create();
        root.setSelected(b, true);
        JTree tree = new JTree(new GraphTreeModel(h, null));
        new SelectionSynchronizer(h, tree);
        GraphEdge folder = h.createFolderNode(root);
        Graph inner = (Graph) h.getInnerGraph(folder);
        app.graph.GraphEdge d = (app.graph.GraphEdge) inner.create();
        inner.setSelected(d, true);
        assertTrue(tree.isPathSelected(new TreePath(new Object[] { root, folder, d })));
        inner.setSelected(d, false);
        tree.setSelectionPath(new TreePath(new Object[] { root, folder }));
        TreePath[] dragged = { new TreePath(new Object[] { root, b }) };
        // Dropping b onto the selected folder moves b into the inner graph. Its selection moves
        // with it from root's set to inner's, and the tree selection becomes b's new path alone.
        new TreeTransferHandler(h).importData(tree, new TreePathTransferable(dragged));
        assertEquals(Arrays.asList(new TreePath(new Object[] { root, folder, b })), Arrays.asList(tree.getSelectionPaths()));
        assertFalse(root.isSelected(b));
        assertTrue(inner.isSelected(b));
    }
}

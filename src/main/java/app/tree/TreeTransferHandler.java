/*
 * Drag and drop for the JTree: a drag packs the selected tree paths, and only moves are offered. A
 * drop asks GraphHierarchy to drop the dragged edges into the chosen target, then refreshes the
 * root graph and the inner graphs it collects. Only TreePathTransferable.FLAVOR is accepted.
 */
package app.tree;

import app.graph.routing.Graph;
import app.model.EdgeCursor;
import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

public class TreeTransferHandler extends TransferHandler {

	public TreeTransferHandler(GraphHierarchy e) {
		editor = e;
	}

	private GraphHierarchy editor;
	
	@Override
	protected Transferable createTransferable(JComponent c) {
		TreePath[] selection = ((JTree) c).getSelectionPaths();
		return new TreePathTransferable(selection);
	}

	public int getSourceActions(final JComponent c) {
		return TransferHandler.MOVE;
	}

	public boolean importData(JComponent c, Transferable t) {
		
		if (canImport(c, t.getTransferDataFlavors())) {
			try {
				TreePath[] paths = (TreePath[]) t.getTransferData(TreePathTransferable.FLAVOR);
				
				// The target is the tree's current selection, not a drop location. With no
				// selection nothing is dropped, yet the nodes are refreshed and true is returned.
				TreePath destination = ((JTree) c).getSelectionPath();

				EdgeList selection = null;

				if (destination != null) {
					selection = new EdgeList();
					for (int i = 0; i < paths.length; i++) {
						if (paths[i].getLastPathComponent() instanceof GraphEdge) {
							GraphEdge pe = (GraphEdge) paths[i].getLastPathComponent();
							selection.add(pe);
						}
					}

					Object dest = destination.getLastPathComponent();
					
					if (dest instanceof GraphEdge) {
						GraphEdge pe = (GraphEdge) dest;
						// For a plain edge the target is its parent. If there is no parent, dest
						// becomes the edge's graph and the drop goes to the top level below.
						if (editor.isPlain(pe)) {
							GraphEdge result = editor.getParent(pe);
							if (result == null) {
								// no parent: drop into the graph that holds the edge
								dest = pe.getGraph();
							} else {
								pe = result;
							}
						}
						if (editor.hasInnerGraph(pe) || editor.isGroupNode(pe)) {
							editor.dropInto(selection, pe);
						}
					}
					// A destination that is neither an edge nor a graph results in no drop.
					if (dest instanceof GraphEditor) {
						editor.dropInto(selection, null);
					}
				}

				refreshNodes();
				return true;

			} catch (UnsupportedFlavorException ufe) {
				return false;
			} catch (IOException ieo) {
				return false;
			}
		}
		return false;
	}

	private void refreshNodes() {
		// Relies on the root graph, and the inner graph of every edge collectEdges returns, being
		// a Graph. Otherwise a cast fails.
		Graph main = (Graph) editor.getRootGraph();
		main.refresh();
		
		EdgeCursor it = editor.collectEdges(editor.getRootGraph(),true).edges();
		while (it.isValid()) {
			GraphEdge pe = it.edge();
			Graph g = (Graph) editor.getInnerGraph(pe);
			g.refresh();
			it.next();
		}
	}

	public boolean canImport(JComponent c, DataFlavor flavors[]) {
		for (int i = 0; i < flavors.length; i++) {
			if (TreePathTransferable.FLAVOR.equals(flavors[i]))
				return true;
		}
		return false;
	}

}

/*
 * Turns HierarchyChangeEvents into Swing TreeModelEvents for the listeners of GraphTreeModel.
 * Outside a batch each change is fired at once. Between a type 10 and the matching type 11, events
 * are queued instead. When the batch closes they are replayed or collapsed into a single structure
 * change. Moves and sorted updates are reported as a removal followed by an insertion, and
 * inserted subtrees are reported recursively.
 */
package app.tree;

import app.model.EdgeCursor;
import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

class TreeEventDispatcher implements HierarchyChangeListener {

	/**
	 * Events queued while depth is above zero. Each carries a kind: 1 for insert, 0 for remove, 2
	 * for change.
	 */
	private List pending;

	/**
	 * Nesting level of open batches. Only the outermost close flushes.
	 */
	private int depth;

	private final GraphTreeModel outer;

	TreeEventDispatcher(final GraphTreeModel outer) {
		this.outer = outer;

		this.pending = new ArrayList();
	}
	
	public void onChange(HierarchyChangeEvent evt) {
		switch (evt.getType()) {
		case 10:
			depth++;
			break;
		case 11:
			depth--;
			if (depth == 0) {
				// Zero or one queued event is replayed as it stands. More than 500 collapse into a
				// structure change at the root.
				if (pending.size() <= 1) {
					for (int i = 0, n = pending.size(); i < n; i++) {
						((PendingEvent) pending.get(i)).fire(outer.listeners);
					}
				} else if (pending.size() > 500) {
					//
					// too many changes. Recreate the whole lot.
					//
					fireStructureChanged(new TreeModelEvent(this,
							new Object[] { outer.getRoot() }));
				} else {
					// Find a suitable path.
					GraphEditor unit = null;
					for (int i = 0, n = pending.size(); i < n; i++) {
						PendingEvent st = (PendingEvent) pending.get(i);
						// Each queued event contributes the graph of its last path component. For
						// example, components in G3 and G5 give commonAncestor(G3, G5).
						Object node = st.event.getTreePath().getLastPathComponent();
						if (node instanceof GraphEdge) {
							// Get the unit
							GraphEditor nu = ((GraphEdge) node).getGraph();
							if (unit == null) {
								unit = nu;
							} else {
								if (nu != null) {
									unit = outer.hierarchy.commonAncestor(unit,nu);
								}
							}
						} else {
							// A component that is not an edge forces the root graph, and the
							// search stops.
							unit = outer.hierarchy.getRootGraph();
							break;
						}
					}
					// unit stays null only if every component's graph was null, in which case the
					// root is used.
					if (unit != null) {
						Object[] unitPath = outer.hierarchy.pathOf(unit);
					    TreePath path=new TreePath(unitPath);
						fireStructureChanged(new TreeModelEvent(this,path));
					} else {
						fireStructureChanged(new TreeModelEvent(this,
								new Object[] { outer.getRoot() }));
					}
				}
				// The queue is emptied and the model refreshed after every flush, whichever path
				// was taken.
				pending.clear();
				outer.refresh();
			}
			break;
		case 0:
			GraphEdge pe = (GraphEdge) evt.getData();
			Object[] pathNodes = outer.hierarchy.pathOf(pe);

			TreeModelEvent event = new TreeModelEvent(this, pathNodes, new int[] { outer.insertionIndexOf(pe) }, new Object[] { pe });
			if (depth == 0) {
				fireNodesInserted(event);
			} else {
				pending.add(new PendingEvent(event, (byte) 1));
			}

			break;
		case 1:
			pe = (GraphEdge) evt.getData();
			pathNodes = outer.hierarchy.pathOf(pe);

			event = new TreeModelEvent(this, pathNodes, new int[] { outer.removalIndexOf(pe) }, new Object[] { pe });

			// The index is computed while pe's indexCache entry still exists, and the entry is
			// dropped afterwards.
			outer.indexCache.remove(pe);

			if (depth == 0) {
				fireNodesRemoved(event);
			} else {
				pending.add(new PendingEvent(event, (byte) 0));
			}

			break;
		case 4:
			// Type 4 matters only in a sorted model, where it falls through to the sorted branch
			// of type 2. Unsorted, it is ignored.
			if (!outer.isSorted()) {
				break;
			}
			// sorted: handled like a content change
		case 2:
			if (!outer.isSorted()) {
				pe = (GraphEdge) evt.getData();
				pathNodes = outer.hierarchy.pathOf(pe);
				event = new TreeModelEvent(this, pathNodes, new int[] { outer.indexOf(pe) }, new Object[] { pe });
				if (depth == 0) {
					fireNodesChanged(event);
				} else {
					pending.add(new PendingEvent(event, (byte) 2));
				}
			} else {
				// When sorted, a change may move the item. It is sent as a removal, after
				// prepareRemoval, and then an insertion at the index insertionIndexOf gives, both
				// under the same parent path.
				pe = (GraphEdge) evt.getData();
				pathNodes = outer.hierarchy.pathOf(pe);
				
			    outer.prepareRemoval(pe);
			    
				event = new TreeModelEvent(this, pathNodes, new int[] { outer.removalIndexOf(pe) }, new Object[] { pe });
				if (depth == 0) {
					fireNodesRemoved(event);
				} else {
					pending.add(new PendingEvent(event, (byte) 0));
				}
				
				event = new TreeModelEvent(this, pathNodes, new int[] { outer.insertionIndexOf(pe) }, new Object[] { pe });
				if (depth == 0) {
					fireNodesInserted(event);
					outer.refresh();
				} else {
					pending.add(new PendingEvent(event, (byte) 1));
				}

			}
			break;
		case 3:
		case 8:
			EdgeList moved = (EdgeList) evt.getData();
			// Removals use the path of the event's graph. Insertions below use the path of the
			// first moved edge, so every moved edge is reported under that one parent.
			pathNodes = outer.hierarchy.pathTo(evt.getGraph(),true);

			EdgeCursor it = moved.edges();
			while (it.isValid()) {
				pe = it.edge();
				
				outer.prepareRemoval(pe);
				
				int[] indices = new int[] { outer.removalIndexOf(pe) };
				Object[] children = new Object[] { pe };
				event = new TreeModelEvent(this, pathNodes, indices, children);
				if (depth == 0) {
					fireNodesRemoved(event);
				} else {
					pending.add(new PendingEvent(event, (byte) 0));
				}
				it.next();
			}
			
			pathNodes = outer.hierarchy.pathOf(moved.first());
			it = moved.edges();
			while (it.isValid()) {
				pe = it.edge();
				
				int[] indices = new int[] { outer.insertionIndexOf(pe) };
				Object[] children = new Object[] { pe };
				event = new TreeModelEvent(this, pathNodes, indices, children);
				if (depth == 0) {
					fireNodesInserted(event);
					outer.refresh();
				} else {
					pending.add(new PendingEvent(event, (byte) 1));
				}
				
				// An inserted edge with an inner graph also has its whole subtree reported as
				// inserted.
				if ( outer.hierarchy.hasInnerGraph(pe)) {
					collectChildEvents(pe);
				}
				
				it.next();
			}
			
			break;
		}
	}

	/**
	 * Depth-first: each edge of pe's inner graph gets an insertion event at indexOf, then its own
	 * inner graph is visited.
	 */
	private void collectChildEvents(final GraphEdge pe) {
		GraphEditor group = outer.hierarchy.getInnerGraph(pe);
		Object[] pathNodes = outer.hierarchy.pathOf(group);

		int[] indices = new int[1];
		Object[] children = new Object[1];
		
		EdgeCursor it = group.edges();
		while (it.isValid()) {
			GraphEdge nxt = it.edge(); 
			indices[0] = outer.indexOf(nxt);
			children[0] = nxt;
			TreeModelEvent c = new TreeModelEvent(this, pathNodes, indices,
					children);
			if (depth == 0) {
				fireNodesInserted(c);
			} else {
				pending.add(new PendingEvent(c, (byte) 1));
			}
			if ( outer.hierarchy.hasInnerGraph(nxt)) {
				collectChildEvents(nxt);
			}
			it.next();
		}
	}

	/**
	 * The listeners are copied to an array before notifying. Returns early if there are no
	 * listeners. The other fire methods follow the same pattern.
	 */
	private void fireNodesInserted(TreeModelEvent event) {
		if (outer.listeners == null || outer.listeners.isEmpty()) {
			return;
		}

		TreeModelListener[] listeners = new TreeModelListener[outer.listeners.size()];
		outer.listeners.toArray(listeners);

		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesInserted(event);
		}

	}

	private void fireNodesChanged(TreeModelEvent event) {
		if (outer.listeners == null || outer.listeners.isEmpty()) {
			return;
		}

		TreeModelListener[] listeners = new TreeModelListener[outer.listeners.size()];
		outer.listeners.toArray(listeners);

		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesChanged(event);
		}

	}

	
	private void fireStructureChanged(TreeModelEvent event) {
		if (outer.listeners == null || outer.listeners.isEmpty()) {
			return;
		}

		TreeModelListener[] listeners = new TreeModelListener[outer.listeners.size()];
		outer.listeners.toArray(listeners);

		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeStructureChanged(event);
		}

	}

	private void fireNodesRemoved(TreeModelEvent event) {
		if (outer.listeners == null || outer.listeners.isEmpty()) {
			return;
		}

		TreeModelListener[] listeners = new TreeModelListener[outer.listeners.size()];
		outer.listeners.toArray(listeners);

		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesRemoved(event);
		}

	}

}

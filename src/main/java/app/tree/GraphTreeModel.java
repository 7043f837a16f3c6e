package app.tree;

import app.model.GraphEdge;
import app.model.GraphEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Shows a graph hierarchy as a tree: the root graph is the root, a folder node's children are the
 * top nodes of its inner graph, a group node's are its children. Children are sorted when an order
 * is given.
 */
public class GraphTreeModel implements TreeModel {

	final List listeners = new ArrayList();

	final GraphHierarchy hierarchy;

	/** for each shown node, its siblings as the listeners last saw them */
	final Map indexCache = new HashMap();

	/** for each shown parent, its children as the listeners last saw them */
	private final Map shown = new HashMap();

	/** nodes taken out by prepareRemoval and not yet inserted again */
	private final Set withdrawn = new HashSet();

	private final Comparator order;

	private GraphEdge removing;

	private int removingIndex;

	/**
	 * @param order the order of siblings, or null to keep the hierarchy's
	 */
	public GraphTreeModel(GraphHierarchy hierarchy, Comparator order) {
		this.hierarchy = hierarchy;
		this.order = order;
		hierarchy.addHierarchyChangeListener(new TreeEventDispatcher(this));
		refresh();
	}

	public Object getRoot() {
		return hierarchy.getRootGraph();
	}

	public Object getChild(Object parent, int index) {
		return shownChildren(parent).get(index);
	}

	public int getChildCount(Object parent) {
		return shownChildren(parent).size();
	}

	public boolean isLeaf(Object node) {
		return node instanceof GraphEdge && hierarchy.isPlain((GraphEdge) node);
	}

	public int getIndexOfChild(Object parent, Object child) {
		return shownChildren(parent).indexOf(child);
	}

	/**
	 * Nodes hold no value of their own; the node is told changed.
	 */
	public void valueForPathChanged(TreePath path, Object value) {
		Object node = path.getLastPathComponent();
		if (node instanceof GraphEdge) {
			hierarchy.fireHierarchyEvent(new HierarchyChangeEvent(this, (byte) 2, ((GraphEdge) node).getGraph(), node));
		}
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(l);
	}

	/**
	 * Takes the shown tree as the listeners know it now.
	 */
	void refresh() {
		indexCache.clear();
		shown.clear();
		for (Iterator it = withdrawn.iterator(); it.hasNext();) {
			if (((GraphEdge) it.next()).getGraph() == null) {
				it.remove();
			}
		}
		remember(getRoot());
	}

	/**
	 * Takes n out of its siblings as last shown, keeping its index there for removalIndexOf.
	 */
	void prepareRemoval(GraphEdge n) {
		List siblings = (List) indexCache.get(n);
		removing = n;
		removingIndex = siblings == null ? indexOf(n) : siblings.indexOf(n);
		if (siblings != null) {
			siblings.remove(n);
		}
		withdrawn.add(n);
	}

	int indexOf(GraphEdge n) {
		GraphEdge parent = hierarchy.getParent(n);
		return getIndexOfChild(parent == null ? getRoot() : parent, n);
	}

	/**
	 * The index of n among its siblings as the listeners last saw them, which then include n.
	 */
	int insertionIndexOf(GraphEdge n) {
		GraphEdge p = hierarchy.getParent(n);
		Object parent = p == null ? getRoot() : p;
		List seen = (List) shown.get(parent);
		if (seen == null) {
			seen = new ArrayList();
			shown.put(parent, seen);
		}
		seen.remove(n);
		int index = 0;
		for (Iterator it = children(parent).iterator(); it.hasNext();) {
			Object child = it.next();
			if (child == n) {
				break;
			}
			if (seen.contains(child)) {
				index++;
			}
		}
		seen.add(index, n);
		indexCache.put(n, seen);
		withdrawn.remove(n);
		return index;
	}

	int removalIndexOf(GraphEdge n) {
		if (removing != n) {
			prepareRemoval(n);
		}
		removing = null;
		return removingIndex;
	}

	boolean isSorted() {
		return order != null;
	}

	private List children(Object parent) {
		List children = hierarchy.getChildren(parent instanceof GraphEdge ? (GraphEdge) parent
				: hierarchy.getAnchor((GraphEditor) parent));
		if (order != null) {
			Collections.sort(children, order);
		}
		return children;
	}

	/**
	 * The children as the listeners were last told of them, so that each event matches.
	 */
	private List shownChildren(Object parent) {
		List seen = (List) shown.get(parent);
		return seen == null ? children(parent) : seen;
	}

	private void remember(Object parent) {
		List children = children(parent);
		children.removeAll(withdrawn);
		shown.put(parent, children);
		for (Iterator it = children.iterator(); it.hasNext();) {
			Object child = it.next();
			indexCache.put(child, children);
			remember(child);
		}
	}

}

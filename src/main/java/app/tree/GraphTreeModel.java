package app.tree;

import app.model.GraphEdge;
import app.model.GraphEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
		return children(parent).get(index);
	}

	public int getChildCount(Object parent) {
		return children(parent).size();
	}

	public boolean isLeaf(Object node) {
		return node instanceof GraphEdge && hierarchy.isPlain((GraphEdge) node);
	}

	public int getIndexOfChild(Object parent, Object child) {
		return children(parent).indexOf(child);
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
		remember(getRoot());
	}

	/**
	 * Takes n out of its siblings as last shown, keeping its index there for removalIndexOf.
	 */
	void prepareRemoval(GraphEdge n) {
		List siblings = (List) indexCache.get(n);
		removing = n;
		removingIndex = siblings == null ? indexOf(this, n) : siblings.indexOf(n);
		if (siblings != null) {
			siblings.remove(n);
		}
	}

	static int indexOf(GraphTreeModel m, GraphEdge n) {
		GraphEdge parent = m.hierarchy.getParent(n);
		return m.getIndexOfChild(parent == null ? m.getRoot() : parent, n);
	}

	static int insertionIndexOf(GraphTreeModel m, GraphEdge n) {
		int index = indexOf(m, n);
		m.refresh();
		return index;
	}

	static int removalIndexOf(GraphTreeModel m, GraphEdge n) {
		if (m.removing != n) {
			m.prepareRemoval(n);
		}
		m.removing = null;
		return m.removingIndex;
	}

	static boolean isSorted(GraphTreeModel m) {
		return m.order != null;
	}

	private List children(Object parent) {
		List children = hierarchy.getChildren(parent instanceof GraphEdge ? (GraphEdge) parent
				: hierarchy.getAnchor((GraphEditor) parent));
		if (order != null) {
			Collections.sort(children, order);
		}
		return children;
	}

	private void remember(Object parent) {
		List children = children(parent);
		for (Iterator it = children.iterator(); it.hasNext();) {
			Object child = it.next();
			indexCache.put(child, children);
			remember(child);
		}
	}

}

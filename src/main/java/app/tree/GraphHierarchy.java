package app.tree;

import app.graph.routing.Graph;
import app.model.EdgeCursor;
import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphNode;
import app.model.NodeCursor;
import app.util.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The nesting of graphs. The root graph's nodes, and those of every inner graph, are folder nodes,
 * which hold an inner graph, group nodes, whose children stay in the same graph, or plain nodes.
 * The nesting is kept as a mirror tree: each node has a mirror, linked first to the mirror of its
 * parent; the mirror of a graph's anchor (its folder node) stands for the graph, and the mirror
 * kept under null for the root graph.
 */
public class GraphHierarchy {

	private final Graph root = new Graph();

	private final GraphEditor tree = new GraphEditor();

	/** node to mirror */
	private final Map mirrors = new HashMap();

	/** mirror to node */
	private final Mapper originals = new Mapper();

	/** graph to the mirror of its anchor */
	private final Map anchors = new HashMap();

	private final Map innerGraphs = new HashMap();

	private final Set groups = new HashSet();

	private final Map chains = new HashMap();

	private final Map links = new HashMap();

	private final List listeners = new ArrayList();

	private final GraphEventHandler handler = new GraphEventHandler(this);

	private int modCount;

	public GraphHierarchy() {
		GraphEdge top = tree.create();
		mirrors.put(null, top);
		register(root, top, null);
	}

	public void addHierarchyChangeListener(HierarchyChangeListener l) {
		listeners.add(l);
	}

	public void fireHierarchyEvent(HierarchyChangeEvent evt) {
		modCount++;
		Object[] ls = listeners.toArray();
		for (int i = 0; i < ls.length; i++) {
			((HierarchyChangeListener) ls[i]).onChange(evt);
		}
	}

	/**
	 * Creates a node in g that holds a new, empty inner graph.
	 */
	public GraphEdge createFolderNode(GraphEditor g) {
		GraphEdge n = g.create();
		Graph inner = new Graph();
		innerGraphs.put(n, inner);
		register(inner, mirrorOf(n), n);
		// n now holds a graph
		fireHierarchyEvent(new HierarchyChangeEvent(this, (byte) 2, g, n));
		return n;
	}

	/**
	 * Creates a node in g that other nodes of g can be moved into.
	 */
	public GraphEdge createGroupNode(GraphEditor g) {
		GraphEdge n = g.create();
		groups.add(n);
		return n;
	}

	/**
	 * Connects two nodes. Nodes of different graphs are connected in their common graph, between
	 * the nodes there that enclose them, and the edge keeps a link to its real ends.
	 */
	public GraphNode connect(GraphEdge a, GraphEdge b) {
		GraphEditor g = commonAncestor(a.getGraph(), b.getGraph());
		GraphNode e = g.connect(enclosing(a, g), enclosing(b, g));
		if (a.getGraph() != g || b.getGraph() != g) {
			links.put(e, new NodeLink(a, b));
		}
		return e;
	}

	public GraphEditor getRootGraph() {
		return root;
	}

	public boolean hasInnerGraph(GraphEdge n) {
		return innerGraphs.containsKey(n);
	}

	public GraphEditor getInnerGraph(GraphEdge n) {
		return (GraphEditor) innerGraphs.get(n);
	}

	public boolean isGroupNode(GraphEdge n) {
		return groups.contains(n);
	}

	public boolean isPlain(GraphEdge n) {
		return !hasInnerGraph(n) && !isGroupNode(n);
	}

	/**
	 * The folder node whose inner graph g is, or null for the root graph.
	 */
	public GraphEdge getAnchor(GraphEditor g) {
		return originalOf((GraphEdge) anchors.get(g));
	}

	public GraphEditor getParentGraph(GraphEditor g) {
		GraphEdge anchor = getAnchor(g);
		return anchor == null ? null : anchor.getGraph();
	}

	/**
	 * The group node or folder node that holds n, or null at the top of the root graph.
	 */
	public GraphEdge getParent(GraphEdge n) {
		return originalOf(mirrorOf(n).firstNode().getNext());
	}

	/**
	 * The nodes that n holds directly; null stands for the root graph.
	 */
	public EdgeList getChildren(GraphEdge n) {
		GraphEdge m = mirrorOf(n);
		EdgeList children = new EdgeList();
		for (NodeCursor it = m.nodes(); it.isValid(); it.next()) {
			GraphEdge child = ((GraphNode) it.current()).getPrevious();
			if (child != m) {
				children.add(originalOf(child));
			}
		}
		return children;
	}

	/**
	 * Whether node lies in outer or below it; null, the root graph, holds every node.
	 */
	public boolean isInside(GraphEdge outer, GraphEdge node) {
		for (GraphEdge p = node; p != null; p = getParent(p)) {
			if (p == outer) {
				return true;
			}
		}
		return outer == null;
	}

	public GraphEditor commonAncestor(GraphEditor a, GraphEditor b) {
		Set up = new HashSet();
		for (GraphEditor g = a; g != null; g = getParentGraph(g)) {
			up.add(g);
		}
		while (b != null && !up.contains(b)) {
			b = getParentGraph(b);
		}
		return b;
	}

	/**
	 * The folder nodes of g, and with deep those of their inner graphs too.
	 */
	public EdgeList collectEdges(GraphEditor g, boolean deep) {
		EdgeList folders = new EdgeList();
		for (EdgeCursor it = g.edges(); it.isValid(); it.next()) {
			if (hasInnerGraph(it.edge())) {
				folders.add(it.edge());
				if (deep) {
					folders.addAll(collectEdges(getInnerGraph(it.edge()), true));
				}
			}
		}
		return folders;
	}

	/**
	 * The tree path down to the node's parent.
	 */
	public Object[] pathOf(GraphEdge n) {
		return path(getParent(n));
	}

	/**
	 * The tree path down to the graph: the root graph, then the anchors down to its own.
	 */
	public Object[] pathOf(GraphEditor g) {
		return pathTo(g, true);
	}

	/**
	 * The tree path down to the graph, or only to its anchor's parent when not inclusive.
	 */
	public Object[] pathTo(GraphEditor g, boolean inclusive) {
		GraphEdge anchor = getAnchor(g);
		return path(inclusive || anchor == null ? anchor : getParent(anchor));
	}

	/**
	 * Moves each node into target: a folder node's inner graph, a group node, or the root graph
	 * for null. Nodes cross graphs one nesting level at a time, each step a move of the graph
	 * that fires event 11; a group node takes its children along.
	 */
	public void moveInto(EdgeList nodes, GraphEdge target) {
		GraphEditor to = target == null ? root : hasInnerGraph(target) ? getInnerGraph(target) : target.getGraph();
		for (EdgeCursor it = normalize(nodes).edges(); it.isValid(); it.next()) {
			GraphEdge n = it.edge();
			setParent(n, getAnchor(n.getGraph()));
			while (n.getGraph() != to) {
				EdgeList moving = new EdgeList(n);
				addMembers(moving, n);
				n.getGraph().moveTo(moving, stepToward(n.getGraph(), to));
				setParent(n, getAnchor(n.getGraph()));
			}
			setParent(n, target);
		}
	}

	/**
	 * Moves the nodes into target in one batch, leaving out target and the nodes that hold it.
	 */
	public void dropInto(EdgeList nodes, GraphEdge target) {
		EdgeList moving = new EdgeList();
		for (EdgeCursor it = nodes.edges(); it.isValid(); it.next()) {
			if (!isInside(it.edge(), target)) {
				moving.add(it.edge());
			}
		}
		root.beginBatch();
		moveInto(moving, target);
		root.endBatch();
	}

	/**
	 * Moves each node up into the parent of its parent, in the same graph.
	 */
	public void moveToParent(EdgeList nodes) {
		for (EdgeCursor it = nodes.edges(); it.isValid(); it.next()) {
			setParent(it.edge(), getParent(getParent(it.edge())));
		}
	}

	/**
	 * Turns a group node or folder node into a plain node; a folder node's inner graph is dropped.
	 */
	public void dissolve(GraphEdge n) {
		if (!groups.remove(n)) {
			Object inner = innerGraphs.remove(n);
			anchors.remove(inner);
			chains.remove(inner);
		}
	}

	PathChain chainOf(GraphEditor g) {
		return (PathChain) chains.get(g);
	}

	Map anchorMap() {
		return anchors;
	}

	Map mirrorMap() {
		return mirrors;
	}

	Mapper reverseMap() {
		return originals;
	}

	GraphEditor treeGraph() {
		return tree;
	}

	/**
	 * The mirror of a node; null stands for the root graph.
	 */
	GraphEdge mirrorOf(GraphEdge n) {
		return (GraphEdge) mirrors.get(n);
	}

	GraphEdge originalOf(GraphEdge mirror) {
		return (GraphEdge) originals.get(mirror);
	}

	/**
	 * The graph that holds n; the root graph for null.
	 */
	GraphEditor graphOf(GraphEdge n) {
		return n == null ? root : n.getGraph();
	}

	/**
	 * The nodes whose parent is not in the list as well.
	 */
	EdgeList normalize(EdgeList nodes) {
		EdgeList tops = new EdgeList();
		for (EdgeCursor it = nodes.edges(); it.isValid(); it.next()) {
			if (!nodes.contains(getParent(it.edge()))) {
				tops.add(it.edge());
			}
		}
		return tops;
	}

	/**
	 * Hangs the mirror, with everything below it, under parent through its parent link.
	 */
	void reparent(GraphEdge mirror, GraphEdge parent, GraphNode link, boolean holdsNodes) {
		tree.relink(link, mirror, parent);
	}

	/**
	 * Puts each link edge, and each edge of the moved nodes, between the nodes that now enclose
	 * its real ends in their common graph, as connect would; it becomes a plain edge when both
	 * ends share a graph.
	 */
	void placeLinks(EdgeList moved) {
		for (EdgeCursor m = moved.edges(); m.isValid(); m.next()) {
			for (NodeCursor it = m.edge().nodes(); it.isValid(); it.next()) {
				GraphNode e = (GraphNode) it.current();
				if (!links.containsKey(e)) {
					links.put(e, new NodeLink(e.getPrevious(), e.getNext()));
				}
			}
		}
		for (Iterator it = new ArrayList(links.keySet()).iterator(); it.hasNext();) {
			GraphNode e = (GraphNode) it.next();
			NodeLink l = linkOf(e);
			if (e.getGraph() != null) {
				GraphEditor g = commonAncestor(l.getFirst().getGraph(), l.getSecond().getGraph());
				GraphEdge from = enclosing(l.getFirst(), g);
				GraphEdge to = enclosing(l.getSecond(), g);
				if (e.getPrevious() != from || e.getNext() != to) {
					GraphEditor old = e.getGraph();
					old.relink(e, from, to);
					old.removeNode(e);
					g.reInsertEdge(e);
				}
				if (from == l.getFirst() && to == l.getSecond()) {
					links.remove(e);
				}
			}
		}
	}

	NodeLink linkOf(GraphNode e) {
		return (NodeLink) links.get(e);
	}

	int modCount() {
		return modCount;
	}

	private void register(Graph g, GraphEdge anchorMirror, GraphEdge anchor) {
		anchors.put(g, anchorMirror);
		chains.put(g, new PathChain(this, g, anchor));
		g.addGraphListener(handler);
	}

	private Object[] path(GraphEdge last) {
		LinkedList path = new LinkedList();
		for (GraphEdge p = last; p != null; p = getParent(p)) {
			path.addFirst(p);
		}
		path.addFirst(root);
		return path.toArray();
	}

	/**
	 * Hangs n under parent (null: the root graph) in its own graph, told as a removal and an
	 * insertion.
	 */
	private void setParent(GraphEdge n, GraphEdge parent) {
		GraphEdge m = mirrorOf(n);
		GraphEdge pm = mirrorOf(parent);
		if (m.firstNode().getNext() != pm) {
			fireHierarchyEvent(new HierarchyChangeEvent(this, (byte) 1, n.getGraph(), n));
			reparent(m, pm, m.firstNode(), !isPlain(n));
			fireHierarchyEvent(new HierarchyChangeEvent(this, (byte) 0, n.getGraph(), n));
		}
	}

	private void addMembers(EdgeList list, GraphEdge n) {
		if (isGroupNode(n)) {
			for (EdgeCursor it = getChildren(n).edges(); it.isValid(); it.next()) {
				list.add(it.edge());
				addMembers(list, it.edge());
			}
		}
	}

	/**
	 * The graph one nesting level from `from` toward `to`.
	 */
	private GraphEditor stepToward(GraphEditor from, GraphEditor to) {
		for (GraphEditor g = to; g != null; g = getParentGraph(g)) {
			if (getParentGraph(g) == from) {
				return g;
			}
		}
		return getParentGraph(from);
	}

	private GraphEdge enclosing(GraphEdge n, GraphEditor g) {
		while (n.getGraph() != g) {
			n = getAnchor(n.getGraph());
		}
		return n;
	}

}

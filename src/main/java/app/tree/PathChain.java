/*
 * Forms a chain of graphs that leads upward. Each PathChain holds an anchor graph and a node, and
 * the next link is the chain GraphHierarchy keeps for that node's graph. collectPath lists the
 * anchors from an edge up to this anchor, and detach removes, along the chain, the nodes whose
 * links touch a page.
 */
package app.tree;

import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphNode;
import app.model.NodeCursor;

class PathChain {

	GraphEditor anchor;

	GraphEdge node;

	private final GraphHierarchy outer;

	PathChain(GraphHierarchy outer, GraphEditor anchor,
			GraphEdge node) {
		this.outer = outer;
		this.anchor = anchor;
		this.node = node;
	}

	GraphEditor getUnit() {
		if (node != null) {
			return node.getGraph();
		}
		return null;
	}

	PathChain getChain() {
		GraphEditor group = getUnit();
		if (group != null) {
			return outer.chainOf(group);
		}
		return null;
	}

	GraphEditor getAnchor() {
		return anchor;
	}

	GraphEdge getNode() {
		return node;
	}

	EdgeList collectPath(GraphEdge pe) {
		GraphEditor group = pe.getGraph();
		if (group == anchor) {
			// the edge already lies in the anchor graph
			EdgeList path = new EdgeList();
			path.append(pe);
			return path;
		}

		EdgeList path = new EdgeList();
		path.append(pe);

		// Example: pe lies in G2, and G2's parent graph is the anchor. The path is then [pe,
		// anchor of G2]. A null parent graph yields null instead of a path.
		while (group != null && group != anchor && group != outer.getRootGraph()) {
			path.append(outer.getAnchor(group));
			group = outer.getParentGraph(group);
		}

		if (group == null) {
			path = null;
		}
		return path;
	}

	void detach(GraphEdge page) {
		// The recursion continues until the page no longer reports an inner graph.
		if (outer.hasInnerGraph(page)) {
			outer.getInnerGraph(page).clear();
			outer.dissolve(page);
			detach(page);
			return;
		}

        GraphEdge iter = getNode();
        PathChain piter = getChain();

        while (piter != null) {
        	GraphEditor group = iter.getGraph();
        	NodeCursor it = iter.nodes();
        	while (it.isValid()) {
        		GraphNode edge = (GraphNode) it.current();
        		NodeLink nc = outer.linkOf(edge);
        		if (nc != null) {
        			if (nc.getFirst() == page || nc.getSecond() == page) {
        				group.removeNode(edge);
        			}
        		}
        		it.next();
        	}

        	iter = piter.getNode();
        	piter = piter.getChain();
        }
	}

}

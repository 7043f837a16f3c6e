package app.tree;

import app.model.GraphEdge;

/**
 * The real ends of an edge that stands between their enclosing nodes.
 */
class NodeLink {

	private final GraphEdge first;

	private final GraphEdge second;

	NodeLink(GraphEdge first, GraphEdge second) {
		this.first = first;
		this.second = second;
	}

	GraphEdge getFirst() {
		return first;
	}

	GraphEdge getSecond() {
		return second;
	}

}

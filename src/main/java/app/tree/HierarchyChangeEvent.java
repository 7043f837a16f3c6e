package app.tree;

import app.model.GraphEditor;

import java.util.EventObject;

/**
 * A change of the graph hierarchy. Types: 0 inserted, 1 removed, 2 changed, 3 and 8 moved (data:
 * an EdgeList, graph: the graph they left), 4 changed in a sorted tree, 10 and 11 batch begins and
 * ends.
 */
public class HierarchyChangeEvent extends EventObject {

	private final byte type;

	private final GraphEditor graph;

	private final Object data;

	public HierarchyChangeEvent(Object source, byte type, GraphEditor graph, Object data) {
		super(source);
		this.type = type;
		this.graph = graph;
		this.data = data;
	}

	public byte getType() {
		return type;
	}

	public GraphEditor getGraph() {
		return graph;
	}

	public Object getData() {
		return data;
	}

}

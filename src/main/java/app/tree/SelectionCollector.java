package app.tree;

import app.graph.routing.Graph;
import app.model.EdgeCursor;
import app.model.GraphEdge;
import app.model.GraphEditor;

import java.util.ArrayList;

class SelectionCollector implements GraphVisitor {

	private final ArrayList selected;
	
	private final SelectionSynchronizer outer;
	
	SelectionCollector(final SelectionSynchronizer outer, ArrayList selected) {
		this.outer = outer;

		this.selected = selected;
	}

	/**
	 * Every visited graph gets the synchronizer as its listener. A Graph also gets it as a
	 * SelectionListener, and adds its selected edges to the shared list.
	 */
	public void collectSelected(GraphEditor g) {
		g.addGraphListener(outer);

		if (g instanceof Graph) {
			Graph gl = (Graph) g;
			gl.addSelectionListener(outer);

			EdgeCursor it = gl.edges();
			while (it.isValid()) {
				GraphEdge pe = it.edge();
				if (gl.isSelected(pe)) {
					selected.add(it.edge());
				}
				it.next();
			}
		}
	}

}

package app.tree;

import app.model.GraphEditor;

/**
 * Visits the graphs of a hierarchy.
 */
interface GraphVisitor {

	void collectSelected(GraphEditor g);

}

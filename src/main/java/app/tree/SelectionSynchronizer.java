package app.tree;

import app.graph.SelectionListener;
import app.graph.routing.Graph;
import app.model.EdgeCursor;
import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphEvent;
import app.model.GraphListener;

import java.util.ArrayList;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Keeps a tree's selection equal to the selected nodes of every graph of a hierarchy.
 */
public class SelectionSynchronizer implements GraphListener, SelectionListener, HierarchyChangeListener {

	private final GraphHierarchy hierarchy;

	private final JTree tree;

	/**
	 * Selects in the tree what the graphs have selected, and listens to every graph from then on.
	 */
	public SelectionSynchronizer(GraphHierarchy hierarchy, JTree tree) {
		this.hierarchy = hierarchy;
		this.tree = tree;
		tree.clearSelection();
		hierarchy.addHierarchyChangeListener(this);
		collect(hierarchy.getRootGraph());
		EdgeCursor it = hierarchy.collectEdges(hierarchy.getRootGraph(), true).edges();
		while (it.isValid()) {
			collect(hierarchy.getInnerGraph(it.edge()));
			it.next();
		}
	}

	/**
	 * A refreshed graph shows its selected nodes again, at their paths now.
	 */
	public void onGraphEvent(GraphEvent evt) {
		if (evt.getType() == 14) {
			collect(evt.getGraph());
		}
	}

	/**
	 * The inner graph of a folder node made later is listened to as well.
	 */
	public void onChange(HierarchyChangeEvent evt) {
		if (evt.getType() == 2 && hierarchy.hasInnerGraph((GraphEdge) evt.getData())) {
			collect(hierarchy.getInnerGraph((GraphEdge) evt.getData()));
		}
	}

	public void selectionChanged(app.graph.GraphEditor graph, app.graph.GraphEdge node) {
		if (((Graph) graph).isSelected(node)) {
			tree.addSelectionPath(pathTo(node));
		} else {
			tree.removeSelectionPath(pathTo(node));
		}
	}

	private void collect(GraphEditor g) {
		ArrayList selected = new ArrayList();
		new SelectionCollector(this, selected).collectSelected(g);
		for (int i = 0; i < selected.size(); i++) {
			tree.addSelectionPath(pathTo((GraphEdge) selected.get(i)));
		}
	}

	private TreePath pathTo(GraphEdge n) {
		return new TreePath(hierarchy.pathOf(n)).pathByAddingChild(n);
	}

}

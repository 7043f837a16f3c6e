/*
 * Gives bounds and renderer for each node, and refreshes from a root node.
 */
package app.tree;

import app.graph.routing.Node;
import app.render.Renderer;

import java.awt.geom.Rectangle2D;

public interface ViewLayout {

	public Rectangle2D getBounds(Node na);

	public Renderer getRenderer(Node na);

	public void refresh(Node root);

}

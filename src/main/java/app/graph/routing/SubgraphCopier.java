/*
 * Copies a stored subgraph into a target editor. The controller first remaps each stored edge,
 * then each neighbor node, into that editor, and whatever cannot be reused goes to an
 * EdgeRebuilder. applyTo writes into the given editor only. createCopy also builds a fresh
 * SubgraphCopier for the target editor and passes that copier's graph to the rebuilder as its
 * destination.
 */
package app.graph.routing;

import app.graph.EdgeSet;
import app.graph.GraphCursor;
import app.graph.GraphEdge;
import app.graph.GraphEditor;
import app.graph.GraphNode;
import app.graph.NeighborCursor;
import app.graph.NodeSet;
import app.model.Factory;
import java.util.HashSet;
import java.util.Set;

final class SubgraphCopier
	extends BaseCopier
{
	
	private final GraphController controller;

	SubgraphCopier(GraphController controller, GraphEditor ctx)
	{
		super(ctx);
		this.controller = controller;
	}

	SubgraphCopier(GraphController controller, GraphEditor ctx, EdgeSet edges)
	{
		super(ctx, edges);
		this.controller = controller;
	}

	public void applyTo(GraphEditor ctx)
	{
		copyNodesAndEdges(ctx, null);
	}
	
	public CopyStrategy createCopy(GraphEditor ctx)
	{
		// The new copier starts empty and is filled through the destination graph argument of the
		// rebuild.
		SubgraphCopier copier = new SubgraphCopier(controller,ctx);
		copyNodesAndEdges(ctx,copier);
		return copier;
	}

	/**
	 * Reinserts the existing copies into ctx where possible and rebuilds
	 * the remaining ones.
	 */
	private void copyNodesAndEdges(GraphEditor ctx, SubgraphCopier dstCopier)
	{
		Set edgesDone = new HashSet();
		EdgeSet remainingEdges = new EdgeSet();
		for (GraphCursor ec = graph.cursor(); ec.hasNext();)
		{
			GraphEdge oldEdge = ec.current();
			edgesDone.add(oldEdge);
			GraphEdge newEdge =
				controller.remap(context, oldEdge, ctx);
			if (newEdge != null)
			{
				// A remap with no editor is put back into ctx. One owned by another editor is
				// rebuilt, and one already in ctx is left as is.
				if (newEdge.getEditor() == null)
				{
					ctx.reInsertNode(newEdge);
				} else if (newEdge.getEditor() != ctx)
				{
					remainingEdges.add(oldEdge);
				}
			} else
			{
				// A null remap means the controller had no counterpart, so the element is rebuilt.
				remainingEdges.add(oldEdge);
			}
			ec.advance();
		}
		Set nodesDone = new HashSet();
		NodeSet remainingNodes = new NodeSet();
		// Neighbors are handled only when the element opposite them was seen in the first pass,
		// and nodesDone keeps each neighbor from being handled twice.
		for (GraphCursor nc = graph.cursor(); nc.hasNext();)
		{
			GraphEdge oldNode = nc.current();
			for (NeighborCursor ec = oldNode.neighbors(); ec.hasNext();)
			{
				GraphNode nodeOut = ec.current();
				boolean wasDone = nodesDone.contains(nodeOut);
				if (!wasDone && edgesDone.contains(nodeOut.opposite(oldNode)))
				{
					nodesDone.add(nodeOut);
					GraphNode newNode =
						controller.remap(
							context,
							nodeOut,
							ctx);
					if (newNode != null)
					{
						if (newNode.getEditor() == null)
						{
							GraphEdge firstEdge = newNode.getFirstEdge();
							GraphEdge lastEdge = newNode.getLastEdge();
							// A node is put back only when its first and last links both already
							// belong to ctx; otherwise it would point outside the editor, so it is
							// rebuilt.
							if (firstEdge != null
								&& firstEdge.getEditor() == ctx
								&& lastEdge != null
								&& lastEdge.getEditor() == ctx)
							{
								ctx.reInsertEdge(newNode);
							} else
							{
								remainingNodes.add(nodeOut);
							}
						} else if (newNode.getEditor() != ctx)
						{
							remainingNodes.add(nodeOut);
						}
					} else
					{
						remainingNodes.add(nodeOut);
					}
				}
				ec.advance();
			}
			nc.advance();
		}
		// The factory and route data are read for the target editor, so the rebuilt elements
		// follow ctx's settings.
		Factory factory = controller.getFactory(ctx);
		RouteData routeData = controller.getRouteData(ctx);
		EdgeRebuilder rebuilder = new EdgeRebuilder(controller, factory,routeData);
		rebuilder.rebuild(
			context,
			remainingEdges.cursor(),
			remainingNodes.cursor(),
			ctx,
			dstCopier != null ? dstCopier.graph : null,
			null);
	}
}

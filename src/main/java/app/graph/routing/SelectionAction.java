/*
 * Runs the view's tree model over every edge the view lets be selected, inside one batched view
 * update. It then selects again the edges that were selected beforehand, when shouldSelect allows.
 * Subclasses narrow the edges through isSelectable and react through newEdgeSet and
 * afterSelection, which run just before and after the model's apply.
 */
package app.graph.routing;

import app.graph.EdgeSet;
import app.graph.GraphCursor;
import app.graph.GraphEdge;
import app.graph.NodeSet;
import app.graph.routing.tree.Tree;
import java.awt.event.ActionEvent;

/**
 * Applies the view's tree model to all selectable edges and, if requested,
 * selects the previously selected edges again afterwards.
 */
public class SelectionAction extends BaseAction
{
	
	public SelectionAction()
	{
		this(null);
	}
	
	public SelectionAction(ViewHandle handle)
	{
		super(Labels.SELECT.toString(), handle);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Nothing happens when the event yields no view, and the refresh runs only after the
		// selection work is done.
		ViewHandle handle = viewOf(e);
		if (handle != null)
		{
			performSelection(handle);
			handle.getView().refresh();
		}
	}

	public void performSelection(ViewHandle handle)
	{
		SelectionView view = handle.getView();
		Tree model = treeOf(view);
		if (model != null)
		{
			EdgeSet edgesToHandle = new EdgeSet();
			for (GraphCursor ec = view.edgeCursor(); ec.hasNext();)
			{
				GraphEdge ge = ec.current();
				if (isSelectable(view, ge))
				{
					edgesToHandle.add(ge);
				}
				ec.advance();
			}
			// The current selection is copied before the model runs, so it can be restored
			// afterwards even if apply changes it.
			EdgeSet selected = new EdgeSet(view.selectedEdges());
			// The model is skipped when no edge qualifies or when it reports the view as already
			// handled.
			if (!edgesToHandle.isEmpty()&& !model.isHandled(view))
			{
				view.beginUpdate();
				try
				{

					// newEdgeSet is called before apply, so an override sees the view as it was
					// before the change.
					NodeSet newSelectedNodes = newEdgeSet(edgesToHandle, view);
					model.apply(view, edgesToHandle);
					afterSelection(newSelectedNodes, view);
				} finally
				{
					// Ending the update in finally keeps the view's update calls paired even when
					// apply throws.
					view.endUpdate();
				}
			}
			for (GraphCursor ec = selected.cursor(); ec.hasNext();)
			{
				GraphEdge ge = ec.current();
				if (shouldSelect())
				{
					view.setSelected(ge, true);
				}
				ec.advance();
			}
		}
	}
	
	protected boolean isSelectable(SelectionView view,GraphEdge ge)
	{
		return view.canSelect(ge);
	}
	
	protected NodeSet newEdgeSet(EdgeSet edges,SelectionView view)
	{
		return new NodeSet();
	}
	
	protected void afterSelection(NodeSet newlySelectedNodes,SelectionView view)
	{	
	}
	
}

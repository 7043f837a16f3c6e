/*
 * Keeps a mirrored tree graph and the owning GraphHierarchy in step with graph change events, and
 * reports the results as HierarchyChangeEvents. Each event type has its own case. Some cases
 * restructure group nodes and chains, some add or remove mirror nodes while keeping the forward
 * and reverse maps in step, and some reparent mirrors. Types 12 and 13 are forwarded as hierarchy
 * types 10 and 11, which TreeEventDispatcher counts as the start and end of a batch. Types not
 * listed fall through the switch and are ignored.
 */
package app.tree;

import app.model.EdgeCursor;
import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphEvent;
import app.model.GraphListener;
import app.model.GraphNode;

class GraphEventHandler implements GraphListener {

	private final GraphHierarchy outer;
	
	GraphEventHandler(GraphHierarchy outer) {
		this.outer=outer;
	}

	public void onGraphEvent(GraphEvent evt) {

		switch (evt.getType()) {
		
		case 12 :
			outer.fireHierarchyEvent(new HierarchyChangeEvent(outer,(byte) 10, null, null));
			break;
		case 13 :
			outer.fireHierarchyEvent(new HierarchyChangeEvent(outer,(byte) 11, null, null));
			break;
			case 2: {
				//
				// a group node hands its contents to the parent
				// group and is then dissolved.
				//
				GraphEdge pe = (GraphEdge) evt.getData();
				if (outer.isGroupNode(pe)) {
					EdgeList groupContents = outer.getChildren(pe);
					outer.moveToParent(new EdgeList(groupContents));
					outer.dissolve(pe);
				}

				// The parent is read only after any dissolving. If it is a group node, pe is first
				// moved into the anchor of the event's graph.
				GraphEdge parentPage = outer.getParent(pe);
				if (outer.isGroupNode(parentPage)) {
					EdgeList selection=new EdgeList(pe);
					
					outer.moveInto(selection,outer.getAnchor(evt.getGraph()));
				}
				
				// After detaching, the type 1 event makes TreeEventDispatcher report pe as removed
				// from the tree.
				outer.chainOf(evt.getGraph()).detach(pe);
				
                outer.fireHierarchyEvent(new HierarchyChangeEvent(outer, (byte) 1, evt.getGraph(),evt.getData()));
				break;
			}
			case 3: {
				GraphEdge node = (GraphEdge) evt.getData();
                
                // The mirror has to be looked up before its map entry is dropped. This case fires
                // no hierarchy event.
                GraphEdge mirror = (GraphEdge)outer.mirrorMap().get(node);
                
                outer.treeGraph().remove(mirror);
                
                outer.mirrorMap().remove(node);
                
				break;
			}
			case 0:
			case 6: {
				GraphEdge pe = (GraphEdge) evt.getData();

                GraphEditor unit = evt.getGraph();
                // anchorMap gives the tree node that stands for the event's graph, and the new
                // mirror page is connected to it.
                GraphEdge sourcePage = (GraphEdge)outer.anchorMap().get(unit);

                GraphEdge page = outer.treeGraph().create();
                
                // Both directions are recorded so an edge finds its mirror and a mirror finds its
                // edge. Case 3 relies on mirrorMap to find the node to delete.
                outer.mirrorMap().put(pe, page);
                outer.reverseMap().set(page,pe);
                
				
                outer.treeGraph().connect(page,sourcePage);

                outer.fireHierarchyEvent(new HierarchyChangeEvent(outer,(byte) 0, evt.getGraph(),evt.getData()));
				break;
			}
			case 11: {
				EdgeList groupContents = (EdgeList) evt.getData();

				// An empty list does nothing at all: no reparenting, no event and no placeLinks.
				if (groupContents.size() > 0) {

					GraphEditor unit = groupContents.first().getGraph();
					
					GraphEditor currentPg = evt.getGraph();

					GraphEdge sourcePage = outer.getAnchor(unit);
					
					GraphEdge destPage = outer.getAnchor(currentPg);

					// When the destination anchor lies inside the source anchor, the mirrors go
					// under the source anchor's mirror. Otherwise they go under the mirror of the
					// destination anchor's parent.
					if (outer.isInside(destPage, sourcePage)) {
						GraphEdge parent = outer.mirrorOf(sourcePage);
						EdgeList moved = outer.normalize(groupContents);

                        EdgeCursor it = moved.edges();
						while (it.isValid()) {
							GraphEdge node = it.edge();
                            GraphEdge mirror = outer.mirrorOf(node);
                            
                            GraphNode link = mirror.firstNode();

							
                            // The last flag is set for edges with an inner graph. In the else
                            // branch it is also set for group nodes.
                            outer.reparent(mirror, parent, link, outer.hasInnerGraph(node));
							
							it.next();
						}
						
						// The event names the graph of the edge behind the new parent, found
						// through originalOf, while the else branch names the event's own graph.
						outer.fireHierarchyEvent(new HierarchyChangeEvent(outer,(byte) 3,
								outer.graphOf(outer.originalOf(parent)), moved));
					} else {
						GraphEdge parent = outer.mirrorOf(outer.getParent(destPage));
						EdgeList moved = outer.normalize(groupContents);
						
						EdgeCursor it = moved.edges();
						while (it.isValid()) {
							GraphEdge node = it.edge();
							GraphEdge mirror = outer.mirrorOf(node);
							
							GraphNode link = mirror.firstNode();
							
							
							outer.reparent(mirror, parent, link, outer.hasInnerGraph(node) || outer.isGroupNode(node));
							it.next();
						}
						outer.fireHierarchyEvent(new HierarchyChangeEvent(outer,(byte) 3, currentPg, moved));
					}
					// Links are placed for the original list only after every mirror has been
					// reparented.
					outer.placeLinks(groupContents);
				}

			}
		}
	}
	
}

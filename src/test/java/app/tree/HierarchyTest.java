/*
 * Tests GraphHierarchy, which nests graphs: a folder node owns an inner graph, and a group node
 * gathers children inside its own graph. The hierarchy tracks nodes created, removed or moved in
 * any of its graphs as parent and child links, and announces them as HierarchyChangeEvents.
 * Fixtures build a root graph with one folder and its inner graph, plus a listener that records
 * each event as "type data", the same format event() builds. Further tests cover link edges
 * between folder levels, chain path collection, PathIterator's fail-fast check and IdentityMapper.
 */
package app.tree;

import static org.junit.Assert.*;

import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;
import app.model.GraphNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import org.junit.Test;

public class HierarchyTest
{
    final GraphHierarchy h = new GraphHierarchy();
    final GraphEditor root = h.getRootGraph();
    final GraphEdge folder = h.createFolderNode(root);
    final GraphEditor inner = h.getInnerGraph(folder);
    final List events = new ArrayList();

    {
        h.addHierarchyChangeListener(e -> events.add(e.getType() + " " + e.getData()));
    }

    String event(int type, Object data)
    {
        return type + " " + data;
    }

    @Test
    public void createdNodesAreMirroredAndAnnounced()
    {
        GraphEdge a = root.create();
        GraphEdge d = inner.create();
        assertEquals(Arrays.asList(event(0, a), event(0, d)), events);
        // Top-level children are listed under the null key in creation order.
        assertEquals(Arrays.asList(folder, a), h.getChildren(null));
        assertEquals(Arrays.asList(d), h.getChildren(folder));
        assertSame(folder, h.getParent(d));
        assertNull(h.getParent(a));
        // pathOf lists the ancestors from the root graph down to the owning folder and excludes
        // the node itself.
        assertEquals(Arrays.asList(root, folder), Arrays.asList(h.pathOf(d)));
        assertEquals(Arrays.asList(root, folder), Arrays.asList(h.pathOf(inner)));
        root.remove(a);
        // Re-inserting d announces it again with a type 0 event, and d keeps the folder as its
        // parent.
        inner.reInsertNode(d);
        assertEquals(event(0, d), events.get(events.size() - 1));
        assertSame(folder, h.getParent(d));
    }

    @Test
    public void removedGroupNodeHandsItsChildrenToItsParent()
    {
        GraphEdge group = h.createGroupNode(inner);
        GraphEdge c = inner.create();
        GraphEdge x = inner.create();
        // With a group as the target, c stays in the inner graph and only its parent changes.
        h.moveInto(new EdgeList(c), group);
        assertSame(group, h.getParent(c));
        events.clear();
        // Removing the group hands c to the folder, after x, and produces type 1 and type 0 events
        // for c before the group's own type 1 event.
        inner.remove(group);
        assertSame(folder, h.getParent(c));
        assertFalse(h.isGroupNode(group));
        assertEquals(Arrays.asList(x, c), h.getChildren(folder));
        assertEquals(Arrays.asList(event(1, c), event(0, c), event(1, group)), events);
    }

    @Test
    public void removedFolderNodeIsEmptied()
    {
        GraphEdge d = inner.create();
        // Removing a folder also removes its inner graph's nodes, so d ends up with no graph.
        root.remove(folder);
        assertNull(d.getGraph());
        assertFalse(h.hasInnerGraph(folder));
        assertEquals(Arrays.asList(), h.getChildren(null));
    }

    @Test
    public void removedNodeTakesTheLinkEdgesAtItsFoldersAlong()
    {
        GraphEdge outer = h.createFolderNode(root);
        GraphEdge d = h.getInnerGraph(outer).create();
        GraphEdge b = root.create();
        GraphNode link = h.connect(d, b);
        GraphNode plain = h.connect(outer, b);
        // The link from d to b has the folder outer as its previous end, not d. After d is
        // removed, plain is the first link at both outer and b.
        assertSame(outer, link.getPrevious());
        h.getInnerGraph(outer).remove(d);
        assertSame(plain, outer.firstNode());
        assertSame(plain, b.firstNode());
    }

    @Test
    public void movedNodeTakesItsLinkEdgesAlong()
    {
        GraphEdge deep = h.createFolderNode(inner);
        GraphEdge q = h.getInnerGraph(deep).create();
        GraphEdge r = root.create();
        GraphNode link = h.connect(q, r);
        assertSame(folder, link.getPrevious());
        // A null target moves q up to the root graph, where the link attaches to q itself.
        // Removing q then leaves neither folder nor r with a link.
        h.moveInto(new EdgeList(q), null);
        assertSame(q, link.getPrevious());
        root.remove(q);
        assertNull(folder.firstNode());
        assertNull(r.firstNode());
    }

    @Test
    public void movesCrossGraphsOneLevelAtATime()
    {
        GraphEdge deep = h.createFolderNode(inner);
        GraphEdge a = root.create();
        GraphEdge group = h.createGroupNode(root);
        GraphEdge c = root.create();
        h.moveInto(new EdgeList(c), group);
        events.clear();
        // Moving a two levels down, into deep, produces exactly two events.
        h.moveInto(new EdgeList(a), deep);
        assertSame(h.getInnerGraph(deep), a.getGraph());
        assertSame(deep, h.getParent(a));
        assertEquals(2, events.size());
        // Moving the group carries its member c into deep's graph, still under the group.
        h.moveInto(new EdgeList(group), deep);
        assertSame(h.getInnerGraph(deep), c.getGraph());
        assertSame(group, h.getParent(c));
        assertEquals(Arrays.asList(a, group), h.getChildren(deep));
        h.moveInto(new EdgeList(a), null);
        assertSame(root, a.getGraph());
        assertNull(h.getParent(a));
        h.moveInto(new EdgeList(a), group);
        assertSame(group, h.getParent(a));
        assertEquals(Arrays.asList(root, folder, deep, group), Arrays.asList(h.pathOf(a)));
    }

    @Test
    public void collectPathClimbsToTheChainsAnchor()
    {
        GraphEdge deep = h.createFolderNode(inner);
        GraphEdge x = h.getInnerGraph(deep).create();
        // collectPath climbs from x through the folders that hold it until it reaches a node in
        // the chain's own graph. From root that is x, deep, folder; from deep's graph it is x
        // alone. After x is removed, the result is null.
        assertEquals(Arrays.asList(x, deep, folder), h.chainOf(root).collectPath(x));
        assertEquals(Arrays.asList(x, deep), h.chainOf(inner).collectPath(x));
        assertEquals(Arrays.asList(x), h.chainOf(h.getInnerGraph(deep)).collectPath(x));
        h.getInnerGraph(deep).remove(x);
        assertNull(h.chainOf(root).collectPath(x));
    }

    @Test
    public void pathIteratorFailsAfterAChange()
    {
        // This subclass ends iteration at once, so hasNext is false. Creating a node in the root
        // graph afterwards makes the next hasNext throw ConcurrentModificationException.
        PathIterator it = new PathIterator(h, folder) {
            void advance()
            {
                hasMore = false;
            }

            GraphNode nextEntry(GraphNode n)
            {
                return null;
            }

            GraphNode entryFor(GraphEdge n)
            {
                return null;
            }
        };
        assertFalse(it.hasNext());
        root.create();
        try
        {
            it.hasNext();
            fail();
        } catch (ConcurrentModificationException expected)
        {
        }
    }

    @Test
    public void identityMapperMapsEachKeyToItself()
    {
        IdentityMapper m = new IdentityMapper();
        // The key comes back unchanged, and null maps to null.
        assertNull(m.get(null));
        assertSame(folder, m.get(folder));
    }
}

/*
 * Tests graph copying: SubgraphCopier copying nodes a and b with the connection ab from e1,
 * DelegatingCopier forwarding to another copier, and BidirectionalMaps recording original and copy
 * both ways. The fields rebuild the fixture for each test: two editors, a and b made by create,
 * and ab made by connect. GraphController c holds the copy relation, so c.remap(from, element, to)
 * finds an element's counterpart in another editor, and route data travels with a copied
 * connection.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import app.graph.EdgeSet;
import app.graph.GraphEdge;
import app.graph.GraphEditor;
import app.graph.GraphNode;
import java.util.Arrays;
import org.junit.Test;

public class CopyTest
{
    final GraphController c = new GraphController();
    final GraphEditor e1 = new GraphEditor();
    final GraphEditor e2 = new GraphEditor();
    final GraphEdge a = (GraphEdge) e1.create();
    final GraphEdge b = (GraphEdge) e1.create();
    final GraphNode ab = (GraphNode) e1.connect(a, b);
    final SubgraphCopier copier = new SubgraphCopier(c, e1, new EdgeSet(Arrays.asList(a, b)));

    /**
     * Counts the steps of e.cursor(); the tests use it to check that reapplying adds no
     * duplicates.
     */
    int count(GraphEditor e)
    {
        int n = 0;
        for (app.graph.GraphCursor it = e.cursor(); it.hasNext(); it.advance())
            n++;
        return n;
    }

    @Test
    public void applyToBuildsThenReinsertsAndKeepsCopies()
    {
        c.getRouteData(e1).put(ab, "route");
        // The first applyTo builds copies of a, b and ab in e2 and registers each with c so that
        // remap finds them.
        copier.applyTo(e2);
        GraphEdge a2 = c.remap(e1, a, e2);
        GraphNode ab2 = c.remap(e1, ab, e2);
        assertSame(e2, a2.getEditor());
        assertSame(a2, ab2.getFirstEdge());
        assertSame(c.remap(e1, b, e2), ab2.getLastEdge());
        // The mapping also works backwards: remapping a2 from e2 to e1 gives the original a.
        assertSame(a, c.remap(e2, a2, e1));
        assertEquals("route", c.getRouteData(e2).get(ab2));

        // Removing a2 detaches ab2 as well; the next applyTo puts these same copy objects back
        // instead of building new ones.
        e2.remove(a2);
        assertNull(ab2.getEditor());
        copier.applyTo(e2);
        assertSame(e2, a2.getEditor());
        assertSame(e2, ab2.getEditor());
        assertSame(ab2, a2.firstNode());
        // A further applyTo with everything in place leaves e2 at two counted elements.
        copier.applyTo(e2);
        assertEquals(2, count(e2));
    }

    @Test
    public void createCopyReturnsACopierOfTheCopiesAndDelegationForwards()
    {
        GraphEditor e3 = new GraphEditor();
        // createCopy yields a BaseCopier whose context is e3 and whose graph holds the copies of a
        // and b, in that order.
        BaseCopier copy = (BaseCopier) new DelegatingCopier(e1, copier).createCopy(e3);
        assertSame(e3, copy.context);
        assertEquals(Arrays.asList(c.remap(e1, a, e3), c.remap(e1, b, e3)),
            Arrays.asList(copy.graph.toArray()));
        GraphEditor e4 = new GraphEditor();
        // Delegating to that copier copies the e3 copies on into e4; the chained remap e1 → e3 →
        // e4 finds a node with a connection attached.
        new DelegatingCopier(e1, copy).applyTo(e4);
        assertEquals(2, count(e4));
        assertNotNull(c.remap(e3, c.remap(e1, a, e3), e4).firstNode());
    }

    @Test
    public void copyMapsAnswerBothWays()
    {
        Graph g = new Graph();
        Graph target = new Graph();
        app.model.GraphEdge x = g.create();
        app.model.GraphEdge y = g.create();
        app.model.GraphNode xy = g.connect(x, y);
        // built[0] counts createNode calls and built[1] createEdge calls, while c does the actual
        // copying.
        final int[] built = new int[2];
        app.util.Factory counting = new app.util.Factory()
        {
            public app.model.GraphEdge createNode(app.model.GraphEditor graph, app.model.GraphEdge original)
            {
                built[0]++;
                return c.createNode(graph, original);
            }

            public app.model.GraphNode createEdge(app.model.GraphEditor graph, app.model.GraphNode original,
                app.model.GraphEdge source, app.model.GraphEdge target)
            {
                built[1]++;
                return c.createEdge(graph, original, source, target);
            }
        };
        BidirectionalMaps maps = new BidirectionalMaps(g, counting, target);
        // Three nodes (x, y and a fresh one) and one connection are copied, so the counts become
        // {3, 1}.
        maps.copyElements(Arrays.asList(x, y, g.create()), Arrays.asList(xy));
        assertArrayEquals(new int[] {3, 1}, built);
        app.model.GraphEdge x2 = maps.getMappedEdge(x);
        app.model.GraphNode xy2 = maps.getMappedNode(xy);
        assertSame(target, x2.getGraph());
        assertSame(x, maps.getOriginalEdge(x2));
        assertSame(xy, maps.getOriginalNode(xy2));
        // The copied connection's ends are the copies of x and y, so endpoints are mapped through
        // the node copies.
        assertSame(x2, xy2.getPrevious());
        assertSame(maps.getMappedEdge(y), xy2.getNext());
        // clearMaps empties both directions, so neither a forward nor a backward lookup answers
        // afterwards.
        maps.clearMaps();
        assertNull(maps.getMappedEdge(x));
        assertNull(maps.getOriginalNode(xy2));
    }
}

package app.graph.routing;

import app.model.GraphEdge;
import app.model.GraphNode;
import app.util.CopyUtils;
import app.util.Factory;
import app.util.GraphCopier;
import java.util.Collection;

/**
 * Utility class that keeps maps between elements of a source graph and elements of
 * a target graph in both directions.
 */
final class BidirectionalMaps
{
    final Graph graph;
    final Factory factory;
    final Graph targetGraph;

    private final IdentityMap nodeMap;
    private final IdentityMap edgeMap;

    private final IdentityMap reverseNodeMap;
    private final IdentityMap reverseEdgeMap;
    
    /**
     * Creates the bidirectional maps based upon the given graph and the given factory. The specified target graph
     * is used as target graph for copy operations.
     */
    BidirectionalMaps(Graph graph, Factory factory, Graph targetGraph)
    {
        this.graph = graph;
        this.factory = factory;
        this.targetGraph = targetGraph;
        nodeMap = new IdentityMap();
        edgeMap = new IdentityMap();

        reverseNodeMap = new IdentityMap();
        reverseEdgeMap = new IdentityMap();
    }

    /**
     * Returns the original edge that is mapped to the specified edge or null if there is none.
     * @see #getMappedEdge(GraphEdge) 
     */
    GraphEdge getOriginalEdge(GraphEdge imageEdge)
    {
        return (GraphEdge) reverseEdgeMap.get(imageEdge);
    }

    /**
     * Returns the edge that the specified edge is mapped to.
     * @see #getOriginalEdge(GraphEdge) 
     */
    GraphEdge getMappedEdge(GraphEdge edge)
    {
        return (GraphEdge) edgeMap.get(edge);
    }

    GraphNode getMappedNode(GraphNode node)
    {
        return (GraphNode) nodeMap.get(node);
    }

    GraphNode getOriginalNode(GraphNode node)
    {
        return (GraphNode) reverseNodeMap.get(node);
    }

    /**
     * Each call builds a new copy factory bound to these maps.
     */
    void copyElements(Collection nodes, Collection bends)
    {
        Factory copyFactory = createCopyFactory();
        GraphCopier graphCopier = new GraphCopier(copyFactory);
        graphCopier.copy(graph, CopyUtils.wrapNodes(nodes), CopyUtils.wrapBends(bends), targetGraph);
    }

    /**
     * All four maps are cleared together so forward and reverse lookups never disagree.
     */
    void clearMaps()
    {
        nodeMap.clear();
        edgeMap.clear();
        reverseNodeMap.clear();
        reverseEdgeMap.clear();
    }

    /**
     * Mapping an original again leaves the earlier image in the reverse map, still pointing back
     * to that original.
     */
    void mapEdge(GraphEdge original, GraphEdge image)
    {
        edgeMap.put(original, image);
        reverseEdgeMap.put(image, original);
    }

    /**
     * Records the pair in both directions so either side can be looked up.
     */
    void mapNode(GraphNode original, GraphNode image)
    {
        nodeMap.put(original, image);
        reverseNodeMap.put(image, original);
    }

    Factory createCopyFactory()
    {
        return new CopyFactory(this);
    }

}

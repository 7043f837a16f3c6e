package app.graph.routing;

import java.util.HashMap;

/**
 * The routes of an editor's edges, by edge.
 */
final class RouteData extends HashMap
{
}

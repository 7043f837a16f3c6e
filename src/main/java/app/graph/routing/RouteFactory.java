/*
 * Factory creating a Route from two bounds, a type code and a boolean flag.
 */
package app.graph.routing;

public interface RouteFactory {
    Route createRoute(double start, double end, int type, boolean positive);
}

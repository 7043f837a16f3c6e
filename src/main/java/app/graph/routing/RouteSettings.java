/*
 * A named bundle holding at most one part of each route part type; package code assigns the parts
 * directly after construction.
 */
package app.graph.routing;

/**
 * Named route settings: one part per type.
 */
final class RouteSettings
{
    /**
     * Fixed at construction; every part field stays null until assigned.
     */
    final String name;
    RouteLayout layout;
    RouteStyle style;
    RouteFormat format;
    RouteCursor cursor;
    RouteMarker marker;
    PathCalculator pathCalculator;
    RouteAnchor anchor;
    RouteDecorator decorator;
    RouteEnd end;
    RouteLabeler labeler;
    BendHandler bendHandler;
    RouteShape shape;
    RouteGuide guide;
    RouteLimit limit;
    RouteSpacing spacing;
    RouteSelector selector;

    RouteSettings(String name)
    {
        this.name = name;
    }
}

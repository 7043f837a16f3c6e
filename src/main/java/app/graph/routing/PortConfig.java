package app.graph.routing;

/**
 * A named NodePort configuration: one value per category.
 */
final class PortConfig
{
    final String name;
    PortStyle style;
    PortLabel label;
    PortShape shape;
    PortLayout layout;
    PortColor color;
    PortSize size;
    PortBehavior behavior;

    PortConfig(String name)
    {
        this.name = name;
    }
}

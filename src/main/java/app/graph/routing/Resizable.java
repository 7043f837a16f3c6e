package app.graph.routing;

/**
 * Creates a handle for a node rectangle; such a thing serves as a fixed snap line too.
 */
interface Resizable extends FixedSnapLine
{
}

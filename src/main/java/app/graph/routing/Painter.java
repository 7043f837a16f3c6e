package app.graph.routing;

/**
 * What a Renderer paints with.
 */
interface Painter
{
}

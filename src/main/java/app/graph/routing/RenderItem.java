package app.graph.routing;

/**
 * One item a Renderer paints.
 */
interface RenderItem
{
}

package app.render;

/**
 * Draws nodes; a ViewLayout hands one out per node.
 */
public interface Renderer
{
}

/*
 * Rounds coordinates to a grid with separate x and y spacings.
 */
package app.graph.routing;

/**
 * Snapping to a grid that can be switched on and off.
 */
final class ConditionalOwner
{
    private final boolean enabled;
    private final double gridX;
    private final double gridY;

    ConditionalOwner(boolean enabled, double gridX, double gridY)
    {
        this.enabled = enabled;
        this.gridX = gridX;
        this.gridY = gridY;
    }

    boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Snaps whether or not enabled is set, so a caller checks isEnabled first.
     */
    double convertX(double x)
    {
        // With gridX 10, an x of 14 gives 10 and an x of 15 gives 20.
        return Math.round(x / gridX) * gridX;
    }

    double convertY(double y)
    {
        return Math.round(y / gridY) * gridY;
    }
}

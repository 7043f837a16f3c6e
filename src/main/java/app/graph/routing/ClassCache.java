package app.graph.routing;

import java.util.HashMap;

/**
 * Values cached by class under the route settings in use; switching the settings invalidates it.
 */
public class ClassCache extends HashMap
{
    private RouteSettings settings;

    RouteSettings getSettings()
    {
        return settings;
    }

    void setSettings(RouteSettings settings)
    {
        this.settings = settings;
    }

    /**
     * Drops every cached value.
     */
    public void invalidate()
    {
        clear();
    }
}

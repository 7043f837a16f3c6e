package app.graph.routing;

import java.util.HashMap;

/**
 * Values cached by class under the route settings in use; switching the settings invalidates it.
 */
public class ClassCache extends HashMap
{
    private RouteSettings settings;

    static RouteSettings getSettings(ClassCache cache)
    {
        return cache.settings;
    }

    static void setSettings(ClassCache cache, RouteSettings settings)
    {
        cache.settings = settings;
    }

    /**
     * Drops every cached value.
     */
    public void invalidate()
    {
        clear();
    }
}

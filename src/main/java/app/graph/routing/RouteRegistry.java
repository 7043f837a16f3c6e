/*
 * Keeps one process-wide map from route names to RouteSettings, each built from a map of interface
 * class to implementation. Callers can start from createDefaultBindings, add further bindings and
 * pass the map to register. lookup then returns a single binding by name and interface class, and
 * attach installs a named entry into a ClassCache. The default entry is held separately and is not
 * in the name map, so lookup and attach do not find it under its name.
 */
package app.graph.routing;

public final class RouteRegistry 
{
    private final RouteSettings defaultEntry;
	/**
	 * Raw maps keyed by name; names is an unmodifiable view of the key set, so it reflects later
	 * register and remove calls but cannot change the map.
	 */
	java.util.Map              entries;
    java.util.Set              names;

    private RouteRegistry() 
	{
		defaultEntry = new RouteSettings("DEFAULT");
		defaultEntry.bendHandler = new DefaultBendHandler();
		defaultEntry.pathCalculator = new DefaultPathCalculator();
        entries = new java.util.HashMap();
        names = java.util.Collections.unmodifiableSet(entries.keySet());
    }

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final RouteRegistry INSTANCE = new RouteRegistry();

    public static RouteRegistry getInstance() 
	{
        return INSTANCE;
    }

    public java.util.Map createDefaultBindings() 
	{
        // A new map on each call, so callers may add or replace bindings without affecting others;
        // it holds exactly the two bindings that register requires.
        java.util.Map bindings = new java.util.HashMap(); 
        bindings.put(BendHandler.class, new DefaultBendHandler());
        bindings.put(PathCalculator.class, new DefaultPathCalculator());
        return bindings;
    }

    public void register(
        String name,
        java.util.Map bindings) 
	{
		RouteSettings entry = new RouteSettings(name);
        // A key missing from the map leaves the matching field null, and keys not read here are
        // ignored.
        entry.layout = (RouteLayout)bindings.get(RouteLayout.class);
        entry.style = (RouteStyle)bindings.get(RouteStyle.class);
        entry.format = (RouteFormat)bindings.get(RouteFormat.class);
        entry.cursor = (RouteCursor)bindings.get(RouteCursor.class);
        entry.marker = (RouteMarker)bindings.get(RouteMarker.class);
        entry.pathCalculator = (PathCalculator)bindings.get(PathCalculator.class);
        entry.anchor = (RouteAnchor)bindings.get(RouteAnchor.class);
        entry.decorator = (RouteDecorator)bindings.get(RouteDecorator.class);
        entry.end = (RouteEnd)bindings.get(RouteEnd.class);
        entry.labeler = (RouteLabeler)bindings.get(RouteLabeler.class);
        entry.bendHandler = (BendHandler)bindings.get(BendHandler.class);
        entry.shape = (RouteShape)bindings.get(RouteShape.class);
        entry.guide = (RouteGuide)bindings.get(RouteGuide.class);
        entry.limit = (RouteLimit)bindings.get(RouteLimit.class);
        entry.spacing = (RouteSpacing)bindings.get(RouteSpacing.class);
        entry.selector = (RouteSelector)bindings.get(RouteSelector.class);
        // Validation happens before the put, so a rejected map leaves the registry unchanged,
        // while an accepted one replaces any entry with the same name.
        if(entry.pathCalculator == null) throw new IllegalArgumentException(
            "Need PathCalculator instance!");
        if(entry.bendHandler == null) throw new IllegalArgumentException(
            "Need BendHandler instance!");
        entries.put(name, entry);
    }

    public Object lookup(
        final String name, 
        final Class  type) 
	{
		// Returns null for an unknown name, for a class with no branch below, or when that binding
		// was not supplied. Example: after register("a", createDefaultBindings()), lookup("a",
		// RouteStyle.class) is null while lookup("a", BendHandler.class) returns the default
		// handler.
		RouteSettings entry = (RouteSettings)entries.get(name);
        if(entry == null) return null;
        if(type == RouteLayout.class) 
        {
            return entry.layout;
        }
        if(type == RouteStyle.class) 
        {
            return entry.style;
        }
        if(type == RouteFormat.class) 
        {
            return entry.format;
        }
        if(type == RouteCursor.class) 
        {
            return entry.cursor;
        }
        if(type == RouteMarker.class) 
        {
            return entry.marker;
        }
        if(type == PathCalculator.class) 
        {
            return entry.pathCalculator;
        }
        if(type == RouteAnchor.class) 
        {
            return entry.anchor;
        }
        if(type == RouteDecorator.class) 
        {
            return entry.decorator;
        }
        if(type == RouteEnd.class) 
        {
            return entry.end;
        }
        if(type == RouteLabeler.class) 
        {
            return entry.labeler;
        }
        if(type == BendHandler.class) 
        {
            return entry.bendHandler;
        }
        if(type == RouteShape.class) 
        {
            return entry.shape;
        }
        if(type == RouteGuide.class) 
        {
            return entry.guide;
        }
        if(type == RouteLimit.class) 
        {
            return entry.limit;
        }
        if(type == RouteSpacing.class) 
        {
            return entry.spacing;
        }
        if(type == RouteSelector.class) 
        {
            return entry.selector;
        }
        return null;
    }

    RouteSettings getDefaultEntry() 
	{
        return defaultEntry;
    }

    public void attach(
        final ClassCache cache, 
        final String     name) 
	{
		RouteSettings entry = (RouteSettings)entries.get(name);
        if(entry == null) throw new IllegalArgumentException();
        // Nothing to do if these settings are already in use.
        if(cache.getSettings() == entry) return;
        // An unknown name has already thrown before the cache is touched; the limit is attached
        // only once the cache holds the new settings, and invalidate follows.
        cache.setSettings(entry);
        if(cache.getSettings().limit != null) {
            cache.getSettings().limit.attach(cache);
        }
        cache.invalidate();
        if(!GraphCanvas.strict) return;
        throw new IllegalArgumentException();
    }

    public java.util.Set getNames() 
	{
        return names;
    }
    
    /**
     * Removing an unknown name does nothing; the names view shrinks with the map.
     */
    public void remove(String name) 
	{
        entries.remove(name);
    }
}

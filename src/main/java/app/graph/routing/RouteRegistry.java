package app.graph.routing;

/**
 * Holds named route settings. Each entry must carry a PathCalculator and a BendHandler; all other
 * parts may be null.
 */
public final class RouteRegistry 
{
    private final RouteSettings defaultEntry;
	/**
	 * Maps a name to its RouteSettings. Registering a name again replaces its entry.
	 */
	java.util.Map              entries;
    java.util.Set              names;

    private RouteRegistry() 
	{
		// The default entry sets only the two parts that register() insists on.
		defaultEntry = new RouteSettings("DEFAULT");
		defaultEntry.bendHandler = new DefaultBendHandler();
		defaultEntry.pathCalculator = new DefaultPathCalculator();
        entries = new java.util.HashMap();
        // This is a live read-only view of the keys, so it follows later register() and remove()
        // calls.
        names = java.util.Collections.unmodifiableSet(entries.keySet());
    }

    private static final RouteRegistry INSTANCE = new RouteRegistry();

    public static RouteRegistry getInstance() 
	{
        return INSTANCE;
    }

    /**
     * Returns a fresh map with new default instances for the two required types, so passing it
     * straight to register() succeeds.
     */
    public java.util.Map createDefaultBindings() 
	{
        java.util.Map bindings = new java.util.HashMap(); 
        try { 
            bindings.put(BendHandler.class, new DefaultBendHandler());
        } catch(IllegalArgumentException i) { throw i; }
        try { 
            bindings.put(PathCalculator.class, new DefaultPathCalculator());
        } catch(IllegalArgumentException i) { throw i; }
        return bindings;
    }

    /**
     * Copies each known part type out of bindings. Missing keys leave that part null.
     */
    public void register(
        String name,
        java.util.Map bindings) 
	{
		RouteSettings entry = new RouteSettings(name);
		try { 
            entry.layout = (RouteLayout)bindings.get(RouteLayout.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.style = (RouteStyle)bindings.get(RouteStyle.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.format = (RouteFormat)bindings.get(RouteFormat.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.cursor = (RouteCursor)bindings.get(RouteCursor.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.marker = (RouteMarker)bindings.get(RouteMarker.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.pathCalculator = (PathCalculator)bindings.get(PathCalculator.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.anchor = (RouteAnchor)bindings.get(RouteAnchor.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.decorator = (RouteDecorator)bindings.get(RouteDecorator.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.end = (RouteEnd)bindings.get(RouteEnd.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.labeler = (RouteLabeler)bindings.get(RouteLabeler.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.bendHandler = (BendHandler)bindings.get(BendHandler.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.shape = (RouteShape)bindings.get(RouteShape.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.guide = (RouteGuide)bindings.get(RouteGuide.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.limit = (RouteLimit)bindings.get(RouteLimit.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.spacing = (RouteSpacing)bindings.get(RouteSpacing.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            entry.selector = (RouteSelector)bindings.get(RouteSelector.class);
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            // These checks run after all the copies, so a failing call never reaches entries.put
            // and leaves any existing entry under this name in place.
            if(entry.pathCalculator == null) throw new IllegalArgumentException(
                "Need PathCalculator instance!");
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(entry.bendHandler == null) throw new IllegalArgumentException(
                "Need BendHandler instance!");
        } catch(IllegalArgumentException i) { throw i; }
        entries.put(name, entry);
    }

    /**
     * Returns null for an unknown name, an unset part, or a type not listed below. Types are
     * matched by identity, so a subclass or interface of a part type finds nothing.
     */
    public Object lookup(
        final String name, 
        final Class  type) 
	{
		RouteSettings entry = (RouteSettings)entries.get(name);
		try { 
            if(entry == null) return null;
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteLayout.class) 
            {
                return entry.layout;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteStyle.class) 
            {
                return entry.style;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteFormat.class) 
            {
                return entry.format;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteCursor.class) 
            {
                return entry.cursor;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteMarker.class) 
            {
                return entry.marker;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == PathCalculator.class) 
            {
                return entry.pathCalculator;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteAnchor.class) 
            {
                return entry.anchor;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteDecorator.class) 
            {
                return entry.decorator;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteEnd.class) 
            {
                return entry.end;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteLabeler.class) 
            {
                return entry.labeler;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == BendHandler.class) 
            {
                return entry.bendHandler;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteShape.class) 
            {
                return entry.shape;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteGuide.class) 
            {
                return entry.guide;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteLimit.class) 
            {
                return entry.limit;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteSpacing.class) 
            {
                return entry.spacing;
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            if(type == RouteSelector.class) 
            {
                return entry.selector;
            }
        } catch(IllegalArgumentException i) { throw i; }
        return null;
    }

    RouteSettings getDefaultEntry() 
	{
        return defaultEntry;
    }

    /**
     * Switches cache to the named settings, attaches the limit and invalidates the cache. An
     * unknown name throws IllegalArgumentException before anything changes.
     */
    public void attach(
        final ClassCache cache, 
        final String     param) 
	{
		RouteSettings entry = (RouteSettings)entries.get(param);
		try { 
            if(entry == null) throw new IllegalArgumentException();
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            // Nothing to do if these settings are already in use.
            if(ClassCache.getSettings(cache) == entry) return;
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            // The limit is attached only after the settings are in place.
            ClassCache.setSettings(cache, entry);
            if(ClassCache.getSettings(cache).limit != null) {
                ClassCache.getSettings(cache).limit.attach(cache);
            }
        } catch(IllegalArgumentException i) { throw i; }
		try { 
            cache.invalidate();
            // When GraphCanvas.strict is set, the exception below is thrown after the switch and
            // invalidation above have already taken effect.
            if(!GraphCanvas.strict) return;
        }
		catch(IllegalArgumentException iex) { throw iex; }
        throw new IllegalArgumentException();
    }

    public java.util.Set getNames() 
	{
        return names;
    }
    
    public void remove(String name) 
	{
        entries.remove(name);
    }
}

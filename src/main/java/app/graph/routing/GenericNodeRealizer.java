package app.graph.routing;

import app.tree.ViewLayout;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages named realizer configurations. Each configuration bundles the realizer
 * aspects that are registered under their class in a <code>Map</code>.
 * The names of all configurations can be retrieved via {@link #getConfigurationNames()}.
 * A configuration is added via {@link #addConfiguration(String, Map)}.
 */
public final class GenericNodeRealizer 
{

    /**
     * Shared fallback context named "DEFAULT"; it is never stored in the map, so it never appears
     * in getConfigurationNames().
     */
    private final GraphContext defaultConfiguration=new GraphContext("DEFAULT");
    Map configurations=new HashMap();
    /**
     * Live read-only view of the map's keys: names added or removed later show up here without
     * rebuilding the set.
     */
    Set configurationNames=Collections.unmodifiableSet(configurations.keySet());
    
    private static final GenericNodeRealizer INSTANCE=new GenericNodeRealizer();

    private GenericNodeRealizer()
    {
    }

    public static GenericNodeRealizer getInstance()
    {
        return INSTANCE;
    }
        
    /**
    * Creates a new, empty <code>Map</code> that can be filled with configuration values.
    * @return an empty <code>Map</code>
    */
    public Map createMap()
    {
        return new HashMap();
    }

    /**
    * Adds a configuration with the given configuration name.
    * After adding the configuration, its name is contained in
    * {@link #getConfigurationNames()}.
    * @param configurationName the configuration name for the new configuration.
    * @param configurations the configuration values, keyed by their class.
    */
    public void addConfiguration(String configurationName, Map configurations)
    {
        // Reusing a name replaces the stored context; realizers already pointing at the old
        // context keep it until setConfiguration is called again.
        GraphContext c=createConfiguration(configurationName,configurations);
        this.configurations.put(configurationName,c);
    }

    /**
    * Returns the object of the named configuration that is associated with the given
    * <code>Class</code>, or null if there's no such object.
    * @param configurationName the name of the configuration
    * @param key the <code>Class</code> searched for
    * @return the object that is associated with the given
    * <code>Class</code>, or null if there's no such object.
    */
    public Object getConfigurationValue(String configurationName, Class key)
    {
        // An unknown name yields null here, whereas getConfiguration throws for the same input.
        GraphContext c=(GraphContext)configurations.get(configurationName);
        if (c==null) 
            return null;
        
        // Keys are matched by exact Class identity, so a subclass of an aspect class falls through
        // to null.
        if (key==ShapeRealizer.class)
           return c.shapeRealizer;
        if (key==ColorRealizer.class)
            return c.colorRealizer;
        if (key==LabelRealizer.class)
            return c.labelRealizer;
        if (key==BorderRealizer.class)
            return c.borderRealizer;
        if (key==ArrowRealizer.class)
            return c.arrowRealizer;
        if (key==FillRealizer.class)
            return c.fillRealizer;
        if (key==ImageRealizer.class)
            return c.imageRealizer;
        if (key==TextRealizer.class)
            return c.textRealizer;
        if (key==ShadowRealizer.class)
            return c.shadowRealizer;
        if (key==ProxyRealizer.class)
            return c.proxyRealizer;
        if (key==GroupRealizer.class)
            return c.groupRealizer;
        if (key==ViewLayout.class)
            return c.viewLayout;
        if (key==SizeRealizer.class)
            return c.sizeRealizer;
        if (key==ConfigListener.class)
            return c.configListener;
        if (key==RealizerState.class)
            return c.realizerState;
        if (key==PositionRealizer.class)
            return c.positionRealizer;
        if (key==DefaultRealizer.class)
            return c.defaultRealizer;

        return null;
    }
    
    GraphContext getDefaultConfiguration()
    {    
        return defaultConfiguration;
    }
    
    GraphContext getConfiguration(String configurationName)
    {
        // Unknown names fail fast with IllegalArgumentException rather than leaving a realizer
        // with a null context.
        GraphContext c=(GraphContext)configurations.get(configurationName);
        if (c==null)
            throw new IllegalArgumentException
                    ("Given configuration for GenericNodeRealizer does not exist: \""
                    +configurationName+"\"");
        return c;
    }

    public void setConfiguration(NodeRealizer nr, String configurationName)
    {
        GraphContext c=getConfiguration(configurationName);
        // Refreshing only on a different context object means re-applying the same name costs
        // nothing.
        if (nr.configuration!=c)
        {
            nr.configuration=c;
            refreshRealizer(nr);
        }
    }

    public Set getConfigurationNames()
    {
        return configurationNames;
    }
    
    public void removeConfiguration(String configurationName)
    {
        // Realizers already holding this context keep using it; only lookup by name stops working.
        configurations.remove(configurationName);
    }

    // refreshes all realizer aspects after a change of configuration
    static void refreshRealizer(NodeRealizer nr)
    {
        // The configuration's own listener runs before the realizer's configurationChanged() and
        // refresh().
        ConfigListener l = nr.configuration.configListener;
        if (l!=null) 
        {
            l.configurationChanged(nr);
        }
        nr.configurationChanged();
        nr.refresh();
    }

    // initializes realizer with new configuration
    static void assignConfiguration(NodeRealizer nr, String configurationName, Map configurations)
    {
        // This context is private to the realizer and is not registered under its name in any
        // instance's map.
        nr.configuration=createConfiguration(configurationName,configurations);
        refreshRealizer(nr);
    }
    
    private static GraphContext createConfiguration(String configurationName, Map configurations)
    {
        GraphContext c=new GraphContext(configurationName);
        // Absent keys leave the aspect null; a value of the wrong type throws ClassCastException
        // here.
        c.shapeRealizer=(ShapeRealizer)configurations.get(ShapeRealizer.class);
        c.colorRealizer=(ColorRealizer)configurations.get(ColorRealizer.class);
        c.labelRealizer=(LabelRealizer)configurations.get(LabelRealizer.class);
        c.borderRealizer=(BorderRealizer)configurations.get(BorderRealizer.class);
        c.arrowRealizer=(ArrowRealizer)configurations.get(ArrowRealizer.class);
        c.fillRealizer=(FillRealizer)configurations.get(FillRealizer.class);
        c.imageRealizer=(ImageRealizer)configurations.get(ImageRealizer.class);
        c.textRealizer=(TextRealizer)configurations.get(TextRealizer.class);
        c.shadowRealizer=(ShadowRealizer)configurations.get(ShadowRealizer.class);
        c.proxyRealizer=(ProxyRealizer)configurations.get(ProxyRealizer.class);
        c.groupRealizer=(GroupRealizer)configurations.get(GroupRealizer.class);
        c.viewLayout=(ViewLayout)configurations.get(ViewLayout.class);
        c.sizeRealizer=(SizeRealizer)configurations.get(SizeRealizer.class);
        c.configListener=(ConfigListener)configurations.get(ConfigListener.class);
        c.realizerState=(RealizerState)configurations.get(RealizerState.class);
        c.positionRealizer=(PositionRealizer)configurations.get(PositionRealizer.class);
        c.defaultRealizer=(DefaultRealizer)configurations.get(DefaultRealizer.class);
        return c;
    }

}

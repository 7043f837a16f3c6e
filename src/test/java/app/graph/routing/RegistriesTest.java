/*
 * Tests the three configuration registries obtained through getInstance: GenericNodeRealizer,
 * NodePortRegistry and RouteRegistry. For each one the test registers maps made by the registry's
 * own factory method, reads values back by class key, applies a configuration to a target and
 * removes a name, then checks that an unknown name throws IllegalArgumentException and leaves the
 * target's earlier configuration. log records side effects in call order, and the name checks use
 * containsAll and contains, which allow for other registered names.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import app.render.Renderer;
import app.tree.ViewLayout;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RegistriesTest
{
    /**
     * Records listener calls, refreshed roots and limit calls in order.
     */
    final List log = new ArrayList();

    @Test
    public void realizerConfigurationIsStoredListedAndApplied()
    {
        GenericNodeRealizer r = GenericNodeRealizer.getInstance();
        // An empty anonymous subclass, kept only to be recognised when read back.
        ShapeRealizer shape = new ShapeRealizer() {};
        Map m = r.createMap();
        m.put(ShapeRealizer.class, shape);
        m.put(ConfigListener.class, (ConfigListener) nr -> log.add("listener"));
        m.put(ViewLayout.class, new ViewLayout() {
            public Rectangle2D getBounds(Node n) { return null; }
            public Renderer getRenderer(Node n) { return null; }
            public void refresh(Node root) { log.add(root); }
        });
        r.addConfiguration("r1", m);
        r.addConfiguration("r2", r.createMap());
        assertSame(shape, r.getConfigurationValue("r1", ShapeRealizer.class));
        // A class that was never put in the map reads as null.
        assertNull(r.getConfigurationValue("r1", ColorRealizer.class));
        assertTrue(r.getConfigurationNames().containsAll(Arrays.asList("r1", "r2")));

        NodeRealizer nr = new NodeRealizer();
        r.setConfiguration(nr, "r1");
        // Applied twice but logged once, so repeating the same configuration has no effect.
        r.setConfiguration(nr, "r1");
        // the listener first, then the realizer takes up the layout and refreshes through it
        assertEquals(Arrays.asList("listener", nr), log);
        r.removeConfiguration("r2");
        assertFalse(r.getConfigurationNames().contains("r2"));
        try
        {
            // Applying a removed name throws, and nr keeps "r1" as its configuration.
            r.setConfiguration(nr, "r2");
            fail();
        } catch (IllegalArgumentException expected)
        {
            assertEquals("r1", nr.configuration.name);
        }
    }

    @Test
    public void portConfigurationIsRegisteredAndApplied()
    {
        NodePortRegistry p = NodePortRegistry.getInstance();
        PortColor color = new PortColor() {};
        Map m = p.createMap();
        m.put(PortColor.class, color);
        p.register("p1", m);
        p.register("p2", p.createMap());
        assertSame(color, p.getConfigValue("p1", PortColor.class));
        assertNull(p.getConfigValue("p1", PortStyle.class));
        assertTrue(p.getNames().containsAll(Arrays.asList("p1", "p2")));
        PortConfigRegistry pcr = new PortConfigRegistry();
        // applyConfig sets pcr's current configuration, whose color comes from the p1 map.
        p.applyConfig(pcr, "p1");
        assertSame(color, pcr.currentConfig.color);
        p.unregister("p2");
        assertFalse(p.getNames().contains("p2"));
        try
        {
            p.applyConfig(pcr, "p2");
            fail();
        } catch (IllegalArgumentException expected)
        {
            assertEquals("p1", pcr.currentConfig.name);
        }
    }

    @Test
    public void routeSettingsAreRegisteredAndAttached()
    {
        RouteRegistry reg = RouteRegistry.getInstance();
        Map b = reg.createDefaultBindings();
        // The limit logs the cache it gets, which shows whether attach passes the cache to it.
        RouteLimit limit = cache -> log.add(cache);
        b.put(RouteLimit.class, limit);
        reg.register("s1", b);
        reg.register("s2", reg.createDefaultBindings());
        assertSame(limit, reg.lookup("s1", RouteLimit.class));
        // The default bindings include a DefaultPathCalculator but no RouteStyle.
        assertTrue(reg.lookup("s1", PathCalculator.class) instanceof DefaultPathCalculator);
        assertNull(reg.lookup("s1", RouteStyle.class));

        ClassCache cache = new ClassCache();
        cache.put(String.class, "cached");
        // attach sets the cache's settings to the s1 entry, calls the limit once with the cache
        // and empties it.
        reg.attach(cache, "s1");
        assertSame(reg.entries.get("s1"), cache.getSettings());
        assertEquals(Arrays.asList(cache), log);
        assertTrue(cache.isEmpty());
        reg.remove("s2");
        assertFalse(reg.getNames().contains("s2"));
    }

    @Test
    public void routeRegistryRefusesIncompleteSettingsAndUnknownNames()
    {
        RouteRegistry reg = RouteRegistry.getInstance();
        reg.register("s3", reg.createDefaultBindings());
        Object old = reg.lookup("s3", BendHandler.class);
        // Removing either required binding makes register fail, and the earlier s3 entry stays in
        // place.
        Class[] required = { PathCalculator.class, BendHandler.class };
        for (int i = 0; i < required.length; i++)
        {
            Map b = reg.createDefaultBindings();
            b.remove(required[i]);
            try
            {
                reg.register("s3", b);
                fail();
            } catch (IllegalArgumentException expected)
            {
                assertSame(old, reg.lookup("s3", BendHandler.class));
            }
        }
        ClassCache cache = new ClassCache();
        cache.put(String.class, "cached");
        try
        {
            // For an unknown name nothing changes: the settings stay null and the cache keeps its
            // entry.
            reg.attach(cache, "missing");
            fail();
        } catch (IllegalArgumentException expected)
        {
            assertNull(cache.getSettings());
            assertFalse(cache.isEmpty());
        }
        // strict mode fails after the switch
        GraphCanvas.strict = true;
        try
        {
            reg.attach(cache, "s3");
            fail();
        } catch (IllegalArgumentException expected)
        {
            assertSame(reg.entries.get("s3"), cache.getSettings());
        } finally
        {
            GraphCanvas.strict = false;
        }
    }
}

package app.graph.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named NodePort configurations.
 */
public final class NodePortRegistry
{
	/**
	 * The map of configs, by name.
	 */
	final Map configs = new HashMap();
	/**
	 * A read-only view of the names of registered configs. Reflects
	 * additions and removals to the registry.
	 */
	final Set names = Collections.unmodifiableSet(configs.keySet());
	/**
	 * The default NodePort configuration
	 */
	final PortConfig defaultConfig;

	/**
	 * Only this class can create an instance.
	 */
	private NodePortRegistry()
	{
		// Not stored in configs, so it is absent from getNames and cannot be selected through
		// applyConfig.
		defaultConfig = new PortConfig("DEFAULT");
	}

	private static final NodePortRegistry INSTANCE = new NodePortRegistry();

	public static NodePortRegistry getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Creates a new empty Map for use as configuration specifications.
	 *
	 * @return A Map suitable to be passed to the register(String,Map)
	 *    method.
	 */
	public Map createMap()
	{
		// A fresh map on each call; the registry does not keep it.
		return (new HashMap());
	}
	/**
	 * Register or reregister a Map of configuration specifications for
	 * nodeport behaviors with a given name.
	 *
	 * @param  name     The name of the Map to be registered. If not unique to
	 * this registry, then the old Map with the same name will be replaced.
	 *
	 * @param  configs  The Map of configuration specifications, keyed by the
	 * category classes.
	 */
	public void register(String name, Map configs)
	{
		// Always a new object, so re-registering a name never alters a config already applied to a
		// PortConfigRegistry.
		PortConfig config = new PortConfig(name);
		// A category missing from the map leaves its field null, and keys other than these seven
		// classes are ignored. A value of the wrong type throws ClassCastException.
		config.style = (PortStyle) configs.get(PortStyle.class);
		config.label = (PortLabel) configs.get(PortLabel.class);
		config.shape = (PortShape) configs.get(PortShape.class);
		config.layout = (PortLayout) configs.get(PortLayout.class);
		config.color = (PortColor) configs.get(PortColor.class);
		config.size = (PortSize) configs.get(PortSize.class);
		config.behavior = (PortBehavior) configs.get(PortBehavior.class);
		this.configs.put(name, config);
	}

	/**
	 * Deregisters a NodePort configuration with the given name. Has no effect
	 * if there is no such registered configuration.
	 *
	 * @param  name     The name of the registered Map to be deregistered.
	 */
	public void unregister(String name)
	{
		// A PortConfigRegistry already using this config keeps it.
		configs.remove(name);
	}

	/**
	 * Returns a read-only Set view of the names of all registered NodePort
	 * configurations.
	 *
	 * @return   Unmodifiable Set of the registered names.
	 */
	public Set getNames()
	{
		return (names);
	}
	/**
	 * Apply a registered configuration to a given PortConfigRegistry's
	 * current NodePort configuration.
	 *
	 * @param  pcr  The PortConfigRegistry to be acted upon.
	 *
	 * @param  name     The name of the NodePort configuration to be applied.
	 *
	 * @throws IllegalArgumentException if no configuration is registered
	 * under the name.
	 */
	public void applyConfig(PortConfigRegistry pcr, String name)
	{
		PortConfig newConfig = (PortConfig) configs.get(name);
		if (newConfig == null)
			throw new IllegalArgumentException("NodePort configuration does "
				+ "not exist: \"" + name + "\"");
		// Compares by identity and stores the shared registered object, not a copy.
		if (pcr.currentConfig != newConfig)
			pcr.currentConfig = newConfig;
	}

	/**
	 * Returns the value of the given category in the named configuration, or
	 * null if there is none.
	 */
	public Object getConfigValue(String name, Class category)
	{
		// A null result cannot tell an unknown name from an unknown or unset category.
		PortConfig pc = (PortConfig) configs.get(name);
		if (pc == null)
			return (null);
		else if (category == PortStyle.class)
			return (pc.style);
		else if (category == PortLabel.class)
			return (pc.label);
		else if (category == PortShape.class)
			return (pc.shape);
		else if (category == PortLayout.class)
			return (pc.layout);
		else if (category == PortColor.class)
			return (pc.color);
		else if (category == PortSize.class)
			return (pc.size);
		else if (category == PortBehavior.class)
			return (pc.behavior);
		else
			return (null);
	}

	/**
	 * Get the default configuration
	 *
	 * @return   The default NodePort configuration
	 */
	PortConfig getDefaultConfig()
	{
		return (defaultConfig);
	}
}

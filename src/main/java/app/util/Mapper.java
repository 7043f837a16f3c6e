/*
 * A HashMap-backed lookup: set replaces any earlier value for the key, and get yields null for
 * unknown keys.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps keys to values.
 */
public class Mapper
{
    private final Map map = new HashMap();

    public Object get(Object key)
    {
        return map.get(key);
    }

    public void set(Object key, Object value)
    {
        map.put(key, value);
    }
}

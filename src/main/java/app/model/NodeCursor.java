package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Walks a copy of a collection, so the collection may change meanwhile.
 */
public class NodeCursor
{
    private final Iterator items;
    private Object current;

    public NodeCursor(Collection c)
    {
        items = new ArrayList(c).iterator();
        next();
    }

    public boolean isValid()
    {
        return current != null;
    }

    public Object current()
    {
        return current;
    }

    public void next()
    {
        current = items.hasNext() ? items.next() : null;
    }
}

package app.util;

/**
 * Comparison helpers.
 */
public final class ComparatorUtils
{
    private ComparatorUtils()
    {
    }

    /**
     * Orders two Comparable values; null comes first, and two nulls tie.
     */
    public static int compare(Object a, Object b)
    {
        if (a == null || b == null)
            return a == b ? 0 : a == null ? -1 : 1;
        return ((Comparable) a).compareTo(b);
    }
}

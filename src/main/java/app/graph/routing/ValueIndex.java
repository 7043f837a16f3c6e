/*
 * Immutable pair of a double value and an int index, both fixed at construction.
 */
package app.graph.routing;

final class ValueIndex 
{
    private final double value;
    private final int    index;

    ValueIndex(final double value, final int index) 
	{
        this.index = index;
        this.value = value;
    }

    public double getValue() 
	{
        return value;
    }

    public int getIndex() 
	{
        return index;
    }
}

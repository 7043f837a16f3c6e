/*
 * Wraps a fixed double as a ValueHolder, so ZERO and ONE always read 0 and 1.
 */
package app.graph.routing;

import app.util.ValueHolder;

final class DoubleConstant implements ValueHolder
{
    /**
     * Immutable zero value.
     */
    public static final DoubleConstant ZERO = new DoubleConstant(0);

    /**
     * Immutable 1 value.
     */
    public static final DoubleConstant ONE = new DoubleConstant(1);

    private final double value;

    public DoubleConstant(double value)
    {
        this.value = value;
    }

    /**
     * Ignores newValue, because value is final.
     */
    public void setValue(double newValue)
    {
    }

    public double getValue()
    {
        return value;
    }
}

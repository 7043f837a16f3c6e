/*
 * Read and write access to a single double value.
 */
package app.util;

public interface ValueHolder
{
    void setValue(double value);

    double getValue();
}

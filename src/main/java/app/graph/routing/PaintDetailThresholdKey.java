/*
 * Rendering-hint key that accepts only Double values.
 */
package app.graph.routing;

import java.awt.RenderingHints;

class PaintDetailThresholdKey extends RenderingHints.Key 
{
    PaintDetailThresholdKey() 
	{
        // RenderingHints.Key keeps ids unique per subclass, so constructing a second instance
        // while one exists throws.
        super(6001);
    }

    @Override
    public boolean isCompatibleValue(final Object object) 
	{
        return object instanceof Double;
    }

    @Override
    public String toString() 
	{
        return "Paint detail threshold key";
    }
}

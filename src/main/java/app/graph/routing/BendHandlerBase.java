package app.graph.routing;

/**
 * A bend handler with a snapping threshold, the handle it came from and user data.
 */
abstract class BendHandlerBase implements BendHandler
{
    final double threshold;
    final Handle source;
    final Object userData;

    BendHandlerBase(double threshold, Handle source, Object userData)
    {
        this.threshold = threshold;
        this.source = source;
        this.userData = userData;
    }

    BendHandlerBase(double threshold, Handle source)
    {
        this(threshold, source, null);
    }

    BendHandlerBase(double threshold)
    {
        this(threshold, null, null);
    }
}

/*
 * Switches a graph's read-only state: enable applies the stored flag, while disable always clears
 * read-only, whatever that flag was.
 */
package app.graph.routing;

final class ReadOnlyToggle implements Toggle
{
    private final Graph    graph;
    private final boolean       readOnly;

    ReadOnlyToggle(final Graph graph, final boolean readOnly) 
	{
        this.graph    = graph;
        this.readOnly = readOnly;
    }

    public void disable() 
	{
        graph.setReadOnly(false);
    }

    public void enable() 
	{
        graph.setReadOnly(readOnly);
    }
}

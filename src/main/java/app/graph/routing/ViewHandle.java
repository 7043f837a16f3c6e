package app.graph.routing;

/**
 * Leads to a view.
 */
public interface ViewHandle
{
    SelectionView getView();
}

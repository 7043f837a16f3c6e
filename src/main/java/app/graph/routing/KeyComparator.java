package app.graph.routing;

import app.util.ComparatorUtils;
import java.util.Comparator;

/**
 * Compares provided nodes by comparing their sort keys. This
 * comparator casts the given objects to Node instances internally.
 */
class KeyComparator implements Comparator
{
    private final EditorModel editorModel;

    KeyComparator(EditorModel editorModel)
    {
        this.editorModel = editorModel;
    }

    public int compare(Object o1, Object o2)
    {
        // Arguments that are not Node throw ClassCastException; ties and nulls follow
        // ComparatorUtils.compare.
        return ComparatorUtils.compare(((Node) o1).getSortKey(), ((Node) o2).getSortKey());
    }
}

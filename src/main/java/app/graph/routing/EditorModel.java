package app.graph.routing;

/**
 * The model of an editor, for KeyComparator.
 */
interface EditorModel
{
}

package app.graph.routing;

import app.model.Undoable;

/**
 * Helper class for implementing edits that don't need an execute() method.
 */
abstract class EditBase implements Undoable
{
    // we don't need execute() anyway
    public void execute() { };

}

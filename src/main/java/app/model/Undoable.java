/*
 * A command contract of three no-argument void methods: execute, undo and redo.
 */
package app.model;

public interface Undoable
{
    void execute();

    void undo();

    void redo();
}

package app.graph.routing;

import app.graph.routing.tree.Tree;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 * A Swing action on a view.
 */
abstract class BaseAction extends AbstractAction
{
    /**
     * Action value: Boolean.FALSE asks not to select the earlier selection again.
     */
    static final String RESELECT = "reselect";

    private final ViewHandle handle;

    BaseAction(String name, ViewHandle handle)
    {
        super(name);
        this.handle = handle;
    }

    /**
     * The handle the action was made with, else the event's source if it is one.
     */
    ViewHandle viewOf(ActionEvent e)
    {
        if (handle != null)
            return handle;
        return e.getSource() instanceof ViewHandle ? (ViewHandle) e.getSource() : null;
    }

    Tree treeOf(SelectionView view)
    {
        return view.tree;
    }

    boolean shouldSelect()
    {
        return !Boolean.FALSE.equals(getValue(RESELECT));
    }
}

/*
 * Tests SelectionAction, which acts on a SelectionView and records the result in a Tree, checking
 * the exact sequence of graph events it causes. Each test gets fresh fixtures: a graph with edges
 * a and b, an empty Tree, a view over both, and a listener that appends each graph event's type to
 * events.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import app.graph.GraphEdge;
import app.graph.routing.tree.Tree;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.Action;
import org.junit.Test;

public class SelectionActionTest
{
    final Graph g = new Graph();
    final GraphEdge a = (GraphEdge) g.create();
    final GraphEdge b = (GraphEdge) g.create();
    final Tree tree = new Tree();
    final SelectionView view = new SelectionView(g, tree);
    final List events = new ArrayList();

    {
        g.addGraphListener(e -> events.add(Integer.valueOf(e.getType())));
    }

    /**
     * The no-argument action has no view of its own, so it can only find one through this source.
     * Tests pass either the view or a plain Object as the source to show which actions reach the
     * view.
     */
    void perform(SelectionAction action, Object source)
    {
        action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "select"));
    }

    @Test
    public void appliesTheTreeModelToTheSelectableNodes()
    {
        // Only a is selected, so after the action a must still be selected and b must still be
        // unselected.
        g.setSelected(a, true);
        SelectionAction action = new SelectionAction();
        assertEquals("Select", action.getValue(Action.NAME));
        perform(action, view);
        assertTrue(tree.isHandled(view));
        // update brackets, then the refresh
        assertEquals(Arrays.asList(12, 13, 14), events);
        assertTrue(g.isSelected(a));
        assertFalse(g.isSelected(b));
    }

    @Test
    public void leavesTheModelAloneWhenNothingIsSelectableOrItIsHandled()
    {
        // While the graph is read-only, an action built with the view must leave the tree without
        // a record for that view.
        g.setReadOnly(true);
        perform(new SelectionAction(view), new Object());
        assertFalse(tree.isHandled(view));
        g.setReadOnly(false);
        // Once the tree already holds a model for the view, a further action adds no events, and
        // events stays at the two entries already recorded.
        tree.apply(view, new app.graph.EdgeSet(Arrays.asList(a, b)));
        perform(new SelectionAction(view), new Object());
        assertEquals(Arrays.asList(14, 14), events);
        // A no-argument action whose source is not a view has nothing to work on and adds nothing.
        perform(new SelectionAction(), new Object());
        assertEquals(Arrays.asList(14, 14), events);
    }
}

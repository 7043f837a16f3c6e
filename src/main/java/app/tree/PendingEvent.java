/*
 * Holds one TreeModelEvent and its kind, then hands it to each listener in a list through the
 * TreeModelListener method that the kind selects.
 */
package app.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A queued tree event. Kinds: 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent {

	final TreeModelEvent event;

	private final byte kind;

	PendingEvent(TreeModelEvent event, byte kind) {
		this.event = event;
		this.kind = kind;
	}

	void fire(List listeners) {
		Object[] ls = listeners.toArray();
		for (int i = 0; i < ls.length; i++) {
			TreeModelListener l = (TreeModelListener) ls[i];
			if (kind == 0) {
				l.treeNodesRemoved(event);
			} else if (kind == 1) {
				l.treeNodesInserted(event);
			} else {
				// Any kind other than 0 or 1 is delivered as a change.
				l.treeNodesChanged(event);
			}
		}
	}

}

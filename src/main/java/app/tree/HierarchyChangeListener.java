/*
 * Receives HierarchyChangeEvents; TreeEventDispatcher implements it to produce tree events.
 */
package app.tree;

import java.util.EventListener;

public interface HierarchyChangeListener extends EventListener {

	void onChange(HierarchyChangeEvent evt);
	
}

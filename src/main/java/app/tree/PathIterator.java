/*
 * A lazy iterator over entries starting at pe's first node, which subclasses step through with
 * advance. It fails fast with ConcurrentModificationException once the hierarchy's modCount
 * differs from its value at construction.
 */
package app.tree;

import app.model.GraphEdge;
import app.model.GraphNode;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class PathIterator implements Iterator {

	final GraphNode start;

	GraphNode cursor;

	GraphNode lastEntry;

	GraphEdge current;

	boolean hasMore;

	private final int expectedModCount;

	private boolean fresh;
	
	private final GraphHierarchy outer;

	PathIterator(GraphHierarchy outer, GraphEdge pe) {
		this.outer = outer;
		start = pe.firstNode();
		cursor = start;
		expectedModCount = outer.modCount();
		fresh = true;
		hasMore = false;
	}

	public boolean hasNext() {
		checkModCount();
		return ensureFetched();
	}

	public Object next() {
		checkModCount();
		if (ensureFetched()) {
			fresh = true;
			return current;
		}
		throw new NoSuchElementException();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	abstract void advance();
	
	/**
	 * fresh means the next value has not been fetched yet. advance must set current and hasMore.
	 * next resets fresh, so each element is fetched only once.
	 */
	private boolean ensureFetched() {
		if (fresh) {
			advance();
			fresh = false;
		}
		return hasMore;
	}

	private void checkModCount() {
		if (outer.modCount() != expectedModCount) {
			throw new ConcurrentModificationException();
		}
	}

	abstract GraphNode nextEntry(GraphNode node);

	abstract GraphNode entryFor(GraphEdge node);

}

/*
 * Wraps an array of tree paths as drag-and-drop or clipboard data offered under the single flavor
 * FLAVOR, whose representation class is TreePath[]; getTransferData rejects any other flavor.
 */
package app.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.TreePath;

/**
 * Carries dragged tree paths.
 */
class TreePathTransferable implements Transferable {

	static final DataFlavor FLAVOR = new DataFlavor(TreePath[].class, "Tree paths");

	private final TreePath[] paths;

	TreePathTransferable(TreePath[] paths) {
		this.paths = paths;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { FLAVOR };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return FLAVOR.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		// The array given to the constructor is returned as stored, so the receiver gets the
		// exporter's own TreePath objects.
		return paths;
	}

}

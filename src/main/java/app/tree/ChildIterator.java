/*
 * Walks a sibling chain from a first node by following Next links, yielding the first node on the
 * first call. current stays null until the first next(), and hasNext treats a null first as an
 * empty chain.
 */
package app.tree;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ChildIterator implements Iterator<TreeNode> {
    private TreeNode current;
    private final TreeNode first;

    ChildIterator(TreeNode treeNode) {
        first = treeNode;
    }

    @Override
    public TreeNode next() {
        // hasNext is checked again here, so a call past the end throws NoSuchElementException
        // instead of returning null.
        if (hasNext()) {
            TreeNode treeNode = current;
            if (treeNode == null) {
                current = first;
            } else {
                current = treeNode.nextSibling();
            }
            return current;
        }
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasNext() {
        TreeNode treeNode = first;
        if (treeNode == null) {
            return false;
        }
        TreeNode treeNode2 = current;
        if (treeNode2 == null) {
            return true;
        }
        TreeNode nextSibling = treeNode2.nextSibling();
        // stop when the sibling chain wraps back to the first node
        return nextSibling != null && !treeNode.equals(nextSibling);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Base for nodes of a tree kept in PDF dictionaries, shaped like a document outline: children are
 * found through the First entry and then Next links, and the parent through Parent. Count holds a
 * number that insertions raise along the ancestor chain. Each accessor wraps the stored dictionary
 * in a new node object instead of caching one.
 */
package app.tree;

import java.util.Iterator;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.common.PDDictionaryWrapper;

public abstract class BaseTreeNode extends PDDictionaryWrapper {
    public BaseTreeNode() {
    }

    public BaseTreeNode(COSDictionary pdfDictionary) {
        super(pdfDictionary);
    }

    COSDictionary getDictionary() {
        return getCOSObject();
    }

    /**
     * Returns a lazy view; each iterator starts again from the current First entry.
     */
    public Iterable<TreeNode> getChildren() {
        return new Iterable<TreeNode>() {
            @Override
            public Iterator<TreeNode> iterator() {
                return new ChildIterator(getFirstChild());
            }
        };
    }

    public TreeNode getFirstChild() {
        return getNode(COSName.FIRST);
    }

    /**
     * A missing Count reads as 0.
     */
    public int getChildCount() {
        return getDictionary().getInt(COSName.COUNT, 0);
    }

    /**
     * Null when the entry is missing or not a dictionary; otherwise a new TreeNode over it.
     */
    TreeNode getNode(COSName objectName) {
        COSBase item = getDictionary().getDictionaryObject(objectName);
        if (item instanceof COSDictionary) {
            return new TreeNode((COSDictionary) item);
        }
        return null;
    }

    BaseTreeNode getParent() {
        COSBase item = getDictionary().getDictionaryObject(COSName.PARENT);
        if (!(item instanceof COSDictionary)) {
            return null;
        }
        COSDictionary pdfDictionary = (COSDictionary) item;
        // a parent carrying the root type marker is the tree root
        if (COSName.OUTLINES.equals(pdfDictionary.getCOSName(COSName.TYPE))) {
            return new RootTreeNode(pdfDictionary);
        }
        return new TreeNode(pdfDictionary);
    }

    public boolean hasChildren() {
        // A negative Count also counts as no children.
        return getChildCount() > 0;
    }

    /**
     * Rejects a node that still has a Next or Prev link, so an insert cannot splice in a whole
     * chain.
     */
    void checkSingleNode(TreeNode treeNode) {
        if (treeNode.nextSibling() != null || treeNode.previousSibling() != null) {
            throw new IllegalArgumentException("A single node with no siblings is required");
        }
    }

    void setLastChild(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(COSName.LAST, baseTreeNode);
    }

    void setChildCount(int i) {
        getDictionary().setInt(COSName.COUNT, i);
    }

    void setParent(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(COSName.PARENT, baseTreeNode);
    }

    // propagates a count change upwards; stops at the first parent without children
    void updateAncestorCounts(int i) {
        BaseTreeNode parent = getParent();
        if (parent != null) {
            if (parent.hasChildren()) {
                parent.setChildCount(parent.getChildCount() + i);
                parent.updateAncestorCounts(i);
                return;
            }
            parent.setChildCount(parent.getChildCount() - i);
        }
    }

    /**
     * Adds the inserted node plus its own Count to its ancestors: a node with Count 3 adds 4, and
     * a leaf adds 1.
     */
    void initChildCount(TreeNode treeNode) {
        int i;
        if (treeNode.hasChildren()) {
            i = treeNode.getChildCount() + 1;
        } else {
            i = 1;
        }
        treeNode.updateAncestorCounts(i);
    }
}

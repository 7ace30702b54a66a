package app.tree;

import java.util.Iterator;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;
import app.document.model.DictionaryWrapper;

/**
 * Tree node backed by a PDF dictionary. Links and counts live as dictionary entries, and getters
 * wrap them in new node objects on each call.
 */
public abstract class BaseTreeNode extends DictionaryWrapper {
    public BaseTreeNode() {
    }

    public BaseTreeNode(PdfDictionary pdfDictionary) {
        super(pdfDictionary);
    }

    public Iterable<TreeNode> getChildren() {
        return new Iterable<TreeNode>() {
            @Override
            public Iterator<TreeNode> iterator() {
                // Each iterator is new and starts from the first child as it is at that moment.
                return new ChildIterator(getFirstChild());
            }
        };
    }

    public TreeNode getFirstChild() {
        return getNode(ObjectName.FIRST);
    }

    public int getChildCount() {
        // A missing count reads as 0, which hasChildren() treats as having no children.
        return getDictionary().getInt(ObjectName.COUNT, 0);
    }

    TreeNode getNode(ObjectName objectName) {
        PdfObject item = getDictionary().getDictionaryObject(objectName);
        // Any non-dictionary entry, including a missing one, gives null.
        if (item instanceof PdfDictionary) {
            return new TreeNode((PdfDictionary) item);
        }
        return null;
    }

    BaseTreeNode getParent() {
        PdfObject item = getDictionary().getDictionaryObject(ObjectName.PARENT);
        if (!(item instanceof PdfDictionary)) {
            return null;
        }
        PdfDictionary pdfDictionary = (PdfDictionary) item;
        // a parent carrying the root type marker is the tree root
        if (ObjectName.ROOT_TYPE.equals(pdfDictionary.getObjectName(ObjectName.TYPE))) {
            return new RootTreeNode(pdfDictionary);
        }
        return new TreeNode(pdfDictionary);
    }

    public boolean hasChildren() {
        return getChildCount() > 0;
    }

    /**
     * Insertion precondition: the node must be detached from any sibling chain.
     */
    void checkSingleNode(TreeNode treeNode) {
        if (treeNode.nextSibling() != null || treeNode.previousSibling() != null) {
            throw new IllegalArgumentException("A single node with no siblings is required");
        }
    }

    void setLastChild(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(ObjectName.LAST, baseTreeNode);
    }

    void setChildCount(int i) {
        getDictionary().setInt(ObjectName.COUNT, i);
    }

    void setParent(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(ObjectName.PARENT, baseTreeNode);
    }

    // propagates a count change upwards; stops at the first parent without children
    void updateAncestorCounts(int i) {
        BaseTreeNode parent = getParent();
        if (parent != null) {
            // A parent with a positive count adds the delta and repeats the step one level up,
            // until a missing parent ends the walk.
            if (parent.hasChildren()) {
                parent.setChildCount(parent.getChildCount() + i);
                parent.updateAncestorCounts(i);
                return;
            }
            parent.setChildCount(parent.getChildCount() - i);
        }
    }

    void initChildCount(TreeNode treeNode) {
        int i;
        if (treeNode.hasChildren()) {
            // The node's descendants count as well, so 2 children give a delta of 3.
            i = treeNode.getChildCount() + 1;
        } else {
            i = 1;
        }
        treeNode.updateAncestorCounts(i);
    }
}

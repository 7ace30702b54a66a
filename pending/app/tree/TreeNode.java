package app.tree;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

public final class TreeNode extends BaseTreeNode {
    public TreeNode() {
    }

    public TreeNode(PdfDictionary pdfDictionary) {
        super(pdfDictionary);
    }

    public TreeNode nextSibling() {
        return getNode(ObjectName.NEXT);
    }

    public TreeNode previousSibling() {
        return getNode(ObjectName.PREV);
    }

    void setNextSibling(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(ObjectName.NEXT, baseTreeNode);
    }

    void setPreviousSibling(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(ObjectName.PREV, baseTreeNode);
    }

    /**
     * Links a detached node directly after this one, under the same parent, and raises the
     * ancestor counts.
     */
    public void insertAfter(TreeNode treeNode) {
        // Rejects a node that is still linked to siblings.
        checkSingleNode(treeNode);
        BaseTreeNode parent = getParent();
        treeNode.setParent(parent);
        TreeNode nextSibling = nextSibling();
        setNextSibling(treeNode);
        treeNode.setPreviousSibling(this);
        if (nextSibling != null) {
            treeNode.setNextSibling(nextSibling);
            nextSibling.setPreviousSibling(treeNode);
        } else if (parent != null) {
            getParent().setLastChild(treeNode);
        }
        // Counts the inserted node plus its descendants, so a node with count 3 adds 4.
        initChildCount(treeNode);
    }
}

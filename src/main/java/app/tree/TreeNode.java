/*
 * Non-root node that reads and sets its Next and Prev links and can insert a lone node after
 * itself.
 */
package app.tree;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSDictionary;

public final class TreeNode extends BaseTreeNode {
    public TreeNode() {
    }

    public TreeNode(COSDictionary pdfDictionary) {
        super(pdfDictionary);
    }

    public TreeNode nextSibling() {
        return getNode(COSName.NEXT);
    }

    public TreeNode previousSibling() {
        return getNode(COSName.PREV);
    }

    void setNextSibling(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(COSName.NEXT, baseTreeNode);
    }

    void setPreviousSibling(BaseTreeNode baseTreeNode) {
        getDictionary().setItem(COSName.PREV, baseTreeNode);
    }

    /**
     * Links the new node between this node and its old Next; with no old Next and a parent, the
     * new node becomes the parent's Last. The ancestors' counts are then raised, starting from the
     * new node's parent.
     */
    public void insertAfter(TreeNode treeNode) {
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
        initChildCount(treeNode);
    }
}

package app.tree

import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Inserting a node links it into the sibling chain, makes it the parent's last child and raises the
 * root's count; a node still linked to siblings is refused.
 */
class TreeNodeTest {

    @Test
    fun insertAfterLinksTheNodeAndRaisesTheRootCount() {
        val root = RootTreeNode(COSDictionary())
        val first = TreeNode()
        first.setParent(root)
        root.cosObject.setItem(COSName.FIRST, first)
        root.setChildCount(1)

        val second = TreeNode()
        first.insertAfter(second)

        assertEquals(listOf(first, second), root.children.toList())
        assertEquals(first, second.previousSibling())
        assertEquals(second.cosObject, root.cosObject.getDictionaryObject(COSName.LAST))
        assertEquals(2, root.childCount)
    }

    @Test(expected = IllegalArgumentException::class)
    fun insertAfterRefusesALinkedNode() {
        val node = TreeNode()
        val linked = TreeNode()
        linked.setNextSibling(TreeNode())
        node.insertAfter(linked)
    }
}

/*
 * Root of the outline tree: construction stamps Type as Outlines, and it always reports having
 * children.
 */
package app.tree;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSDictionary;

public final class RootTreeNode extends BaseTreeNode {
    public RootTreeNode(COSDictionary pdfDictionary) {
        super(pdfDictionary);
        getDictionary().setName(COSName.TYPE, COSName.OUTLINES.getName());
    }

    @Override
    public boolean hasChildren() {
        return true;
    }
}

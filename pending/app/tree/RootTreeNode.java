package app.tree;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

public final class RootTreeNode extends BaseTreeNode {
    public RootTreeNode(PdfDictionary pdfDictionary) {
        super(pdfDictionary);
        // Marks the dictionary with the root type so getParent() later rebuilds it as a
        // RootTreeNode.
        getDictionary().setName(ObjectName.TYPE, ObjectName.ROOT_TYPE.getName());
    }

    @Override
    public boolean hasChildren() {
        // Always true, whatever the stored count is.
        return true;
    }
}

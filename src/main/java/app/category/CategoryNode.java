/*
 * Tree node for one category, holding its children, a link to its parent, whether it is the
 * current category and whether it should be opened.
 */
package app.category;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.categories.Category;

import java.util.List;

public class CategoryNode extends Category {

    /**
     * Set for the current node and for every one of its ancestors; CategoryItem clears it after
     * expanding the row once.
     */
    private boolean notCollapsed = false;
    private boolean isCurrent;
    private List<CategoryNode> subCategories;
    private CategoryNode parent;

    public CategoryNode(Long categoryId, String name, boolean current, String icon, List<CategoryNode> subNodes, CategoryNode parent) {
        super(categoryId, name, icon);
        this.isCurrent = current;
        this.subCategories = subNodes;
        this.parent = parent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;
        final CategoryNode that = (CategoryNode) obj;
        // Adds the current flag, the number of children and the open flag to Category's equality.
        // The children's contents are not compared, and hashCode uses the same fields.
        return isCurrent == that.isCurrent && subCategories.size() == that.subCategories.size() && notCollapsed == that.notCollapsed;
    }

    public void setNotCollapsed(boolean notCollapsed) {
        this.notCollapsed = notCollapsed;
        // Only true travels upward: opening a grandchild also opens its parent and the root, while
        // clearing the flag leaves the ancestors as they are.
        if (parent != null && notCollapsed) {
            parent.setNotCollapsed(true);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (isCurrent ? 1 : 0);
        result = 31 * result + subCategories.size();
        result = 31 * result + (notCollapsed ? 1 : 0);
        return result;
    }

    public CategoryNode getParent() {
        return parent;
    }

    public List<CategoryNode> getSubCategories() {
        return subCategories;
    }

    public boolean hasSubCategories() {
        // A null child list and an empty one both count as having no sub-categories.
        return !CollectionUtils.isNullOrEmpty(subCategories);
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isNotCollapsed() {
        return notCollapsed;
    }

    @Override
    public String toString() {
        return getName();
    }

}

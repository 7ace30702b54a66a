package eu.pelravex.vas.categories.tree;

import eu.pelravex.vas.categories.Category;

import java.util.List;

import eu.pelravex.android.utils.collection.CollectionUtils;

/**
 * category with children
 */
public class CategoryTreeEntry extends Category {
    private boolean selected = false;
    private boolean expanded = false;
    private List<CategoryTreeEntry> children;
    private CategoryTreeEntry parent;

    /**
     * Creates the category with children.
     *
     * @param id          identifier of the category
     * @param name        name of the category
     * @param isLeaf      initial value of the selected flag
     * @param description description
     * @param children    the child categories
     * @param parent      the parent category
     */
    public CategoryTreeEntry(Long id, String name, boolean isLeaf, String description, List<CategoryTreeEntry> children, CategoryTreeEntry parent) {
	super(id, name, description);
	// The isLeaf argument becomes the initial selected state.
	this.selected = isLeaf;
	this.children = children;
	this.parent = parent;
    }

    /**
     * @return <tt>true</tt> if this category is selected.
     */
    public boolean isSelected() {
	return selected;
    }

    public void setSelected(boolean selected) {
	this.selected = selected;
    }

    /**
     * Parent is left out and children are compared only by count, so equality never walks the
     * tree. Children must be non-null here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
	if (this == o) return true;
	if (o == null || getClass() != o.getClass()) return false;
	if (!super.equals(o)) return false;

	CategoryTreeEntry category = (CategoryTreeEntry) o;

	return selected == category.selected && children.size() == category.children.size() && expanded == category.expanded;

    }

    /**
     * Uses the same fields as equals (selected, child count, expanded) so that equal entries hash
     * alike.
     */
    @Override
    public int hashCode() {
	int hashCode = super.hashCode();
	hashCode = 31 * hashCode + (selected ? 1 : 0);
	hashCode = 31 * hashCode + children.size();
	hashCode = 31 * hashCode + (expanded ? 1 : 0);
	return hashCode;
    }

    @Override
    public String toString() {
	return getName();
    }

    public boolean isExpanded() {
	return expanded;
    }

    /**
     * Expanding also expands every ancestor up to the root. Collapsing changes only this entry and
     * leaves parents and children as they are.
     */
    public void setExpanded(boolean expanded) {
	this.expanded = expanded;
	if (parent != null && expanded) {
	    // make sure that all parents of this one are expanded
	    parent.setExpanded(true);
	}
    }

    public CategoryTreeEntry getParent() {
	return parent;
    }

    public void setParent(CategoryTreeEntry parent) {
	this.parent = parent;
    }

    public List<CategoryTreeEntry> getChildren() {
	return children;
    }

    public boolean hasChildren() {
	return !CollectionUtils.isNullOrEmpty(children);
    }
}

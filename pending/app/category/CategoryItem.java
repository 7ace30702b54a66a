/*
 * Binds one category node to a tree row: its label, expand icon, indentation by depth, highlight
 * for the current category, and a nested sub-list. Each item builds the adapter for its children
 * in its constructor through CategoryAdapterFactory, so the whole subtree of adapters exists
 * before any row is bound. When a row is bound through execute3, the item fills the
 * CategoryViewHolder, attaches the child adapter and asks the expand listener to open the
 * sub-list, once, for a node marked not collapsed. Clicks on the row are passed to the selection
 * listener.
 */
package app.category;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.resource.AttrIds;
import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.listview.ItemViewAdapter;
import app.toolkit.items.ViewItem;
import app.view2.ActionFactory;
import app.view2.ViewActions;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;

import eu.pelravex.vas.util.DeviceUtils;
import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.util.ViewUtils;

import expand.Expandable;
import expand.ExpandConfig;
import expand.ExpandListener;

import common.Sdk;

public class CategoryItem extends ViewItem<CategoryNode> implements Expandable {

    private final CategorySelectionListener selectionListener;
    private final ExpandListener expandListener;
    private final int position;
    private final ExpandConfig config;

    /**
     * This row view takes the click listener, the highlight background and the depth padding.
     */
    private final static int INDENT_VIEW_ID = WidgetIds.categoryRow;
    /**
     * Background for a node that isn't the current category; one instance per item, reused on
     * every bind.
     */
    private ColorDrawable defaultIcon = new ColorDrawable(0);
    /**
     * Adapter for this node's children, built in the constructor and attached to the sub-list on
     * bind.
     */
    private ItemViewAdapter<CategoryNode> adapter;

    public CategoryItem(CategoryNode node, CategorySelectionListener selectionListener,
                        ExpandListener expandListener, int position, ExpandConfig config) {
        super(node, new SimpleItemViewProvider<CategoryNode>(LayoutIds2.categoryTreeItem, ActionFactory.defaultAction()));
        this.selectionListener = selectionListener;
        this.expandListener = expandListener;
        this.position = position;
        this.config = config;
        // Recursion stops at leaf nodes, whose empty child list gives an empty adapter.
        createSubAdapter(selectionListener);
    }

    // Expands the sub-list once for a node marked as not collapsed, then clears the mark.
    private void toggleSubCategories(CategoryViewHolder holder) {
        if (getCategory().isNotCollapsed()) {
            // The flag is cleared first, so later binds of this item don't expand again;
            // setNotCollapsed(false) clears only this node and leaves its ancestors marked.
            getCategory().setNotCollapsed(false);
            expandListener.expand(position, holder.subList, holder.getView3());
        }
    }

    private void createSubAdapter(CategorySelectionListener selectionListener) {
        CategoryAdapterFactory adapterFactory = new CategoryAdapterFactory(selectionListener, config);
        adapter = adapterFactory.createItems(getValue().getSubCategories());
    }

    private void attachAdapter(CategoryViewHolder holder) {
        // The adapter is set only while the sub-list has none, and never for a node without
        // children.
        if (holder.subList.getAdapter() == null && !adapter.isEmpty()) {
            holder.subList.setAdapter(adapter);
        }
    }

    private void bindClick(CategoryViewHolder holder) {
        holder.indentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CategoryItem.this.onItemClicked(view);
            }
        });
    }

    private void onItemClicked(View view) {
        if (selectionListener != null) {
            selectionListener.onCategorySelected(getValue());
        }
    }

    private void updateIndicator(View indentView) {
        Drawable drawable = getCategory().isCurrent() ? ResourceUtils.getDrawableFromTheme(AttrIds.selectedItemBackground, indentView.getContext()) : defaultIcon;
        Sdk.setBackground(indentView, drawable);
    }

    private CategoryNode getCategory() {
        return getValue();
    }

    @Override
    public int getExpandableViewId() {
        return WidgetIds.subCategoriesList;
    }

    @Override
    public int getIndicatorViewId() {
        return WidgetIds.expandIcon;
    }

    /**
     * Counts ancestors by following parent links until one is null, so a top-level node has depth
     * 0.
     */
    private int getDepth() {
        int depth = 0;
        CategoryNode parent = getValue().getParent();
        while (parent != null) {
            parent = parent.getParent();
            depth++;
        }
        return depth;
    }

    @Override
    public ItemAction<CategoryNode> createAction(View view) {
        return new CategoryViewHolder(getLayoutId(), view);
    }

    @Override
    public void execute3(ItemAction<CategoryNode> action) {
        // Holders of any other type are ignored; only a CategoryViewHolder, as made by
        // createAction, is filled.
        if (action instanceof CategoryViewHolder) {
            CategoryViewHolder holder = (CategoryViewHolder) action;

            ViewUtils.setVisibilityWithDefault(holder.subList, getValue().hasSubCategories(), View.INVISIBLE);
            ViewUtils.setVisibleOrGone(holder.icon, getValue().hasSubCategories());
            holder.label.setText(getCategory().getName());

            bindClick(holder);
            // Attaching before toggleSubCategories means the sub-list handed to the expand
            // listener already has its adapter.
            attachAdapter(holder);
            toggleSubCategories(holder);
            // Depth plus one scales the left padding. A top-level node is indented by one step of
            // the 20-unit dimension and a grandchild (depth 2) by three steps. Top, right and
            // bottom padding are kept.
            int extraPadding = getDepth() + 1;
            View indentView = holder.getIndentView();
            updateIndicator(indentView);
            indentView.setPadding(extraPadding * DeviceUtils.getDimen(20, indentView.getContext()),
                    indentView.getPaddingTop(), indentView.getPaddingRight(), indentView.getPaddingBottom());
        }
    }

    /**
     * Finds the label, expand icon, sub-list and indent view once and keeps them in fields, so
     * execute3 can refill them on every bind.
     */
    protected static class CategoryViewHolder extends ItemAction<CategoryNode> {
        private final TextView label;
        private final ImageView icon;
        private final AdapterLinearLayout subList;
        private final View indentView;

        public CategoryViewHolder(int layoutId, View view) {
            super(layoutId, view, ViewActions.<CategoryNode>emptyFiller());
            label = (TextView) view.findViewById(WidgetIds.categoryName);
            icon = (ImageView) view.findViewById(WidgetIds.expandIcon);
            subList = (AdapterLinearLayout) view.findViewById(WidgetIds.subCategoriesList);
            indentView = view.findViewById(INDENT_VIEW_ID);
        }

        public View getIndentView() {
            return indentView;
        }
    }
}

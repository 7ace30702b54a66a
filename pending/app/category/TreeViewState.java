/*
 * Shows or hides the category tree panel in response to content-state callbacks; on an empty
 * result it also clears the tree's items.
 */
package app.category;

import android.view.View;

import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.util.ViewUtils;

public class TreeViewState implements ContentStateListener {

    private View view;
    private CategoriesTreeView treeView;

    public TreeViewState(View view, CategoriesTreeView treeView) {
        this.view = view;
        this.treeView = treeView;
    }

    @Override
    public void showContent() {
        ViewUtils.setVisibleOrGone(view, true);
    }

    @Override
    public void showEmpty() {
        ViewUtils.setVisibleOrGone(view, false);
        treeView.clearItems();
    }
}

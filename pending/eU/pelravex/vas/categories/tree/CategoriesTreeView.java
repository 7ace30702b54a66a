/*
 * Shows category nodes as a vertical stack of item views. showCategories passes the nodes and the
 * two listeners held here to CategoryAdapterFactory and installs the adapter it builds. The
 * factory gets the listener references at that moment, so setCategorySelectedListener and
 * setExpandListener must be called before showCategories to reach the new items.
 */
package eu.pelravex.vas.categories.tree;

import app.category.CategoriesView;
import app.category.CategoryNode;
import app.category.CategoryAdapterFactory;
import app.category.CategorySelectionListener;

import expansion.ExpandListener;

import android.content.Context;
import android.util.AttributeSet;

import app.listview.ItemViewAdapter;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;

import eu.pelravex.vas.functional.ContextProvider2;

import java.util.List;

public class CategoriesTreeView extends AdapterLinearLayout implements CategoriesView, ContextProvider2
{

    private ExpandListener expandListener;
    private CategorySelectionListener categorySelectedListener;

    public CategoriesTreeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Does nothing while no adapter is set; otherwise empties the wrapped adapter and keeps the
     * tree adapter installed.
     */
    public void clearItems()
    {
        if (getTreeAdapter() != null)
        {
            getTreeAdapter().getWrappedAdapter().clear();
        }
    }

    @Override
    public void showCategories(List<CategoryNode> categoryNodes)
    {
        setAdapter(new CategoryAdapterFactory(categorySelectedListener, expandListener).createItems(categoryNodes));
    }

    /**
     * The cast throws ClassCastException if the layout holds an adapter that is not an
     * ItemViewAdapter.
     */
    public ItemViewAdapter getTreeAdapter()
    {
        return (ItemViewAdapter) super.getAdapter();
    }

    @Override
    public void setCategorySelectedListener(CategorySelectionListener listener)
    {
        this.categorySelectedListener = listener;
    }

    public void setExpandListener(ExpandListener expandListener)
    {
        this.expandListener = expandListener;
    }
}

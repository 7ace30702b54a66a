/*
 * Switches a product section between a list and a grid. setGridMode records the choice on the
 * GridScreen holder, detaches and hides the view that is switched off, and binds the screen's
 * adapter and the shared empty view to the view that is switched on. The holder comes from
 * createHolder and is reached through the casting getHolder. The grid accessors do not check for a
 * missing holder, so they need it to exist already.
 */
package app.products;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.ui.sections.ListSectionController;
import app.view2.ViewHolder2;

import eu.pelravex.vas.productlist.GridScreen;

public class ProductGridController extends ListSectionController {
    private ProductGridScreen view;

    public ProductGridController(ProductGridScreen view) {
        super(view);
        this.view = view;
    }

    private void bindAdapter(AdapterView target) {
        target.setAdapter(view.getAdapter2());
        target.setEmptyView(getEmptyView2());
        target.setVisibility(View.VISIBLE);
    }

    private void hideGrid() {
        getGridView().setAdapter(null);
        getGridView().setVisibility(View.GONE);
    }

    private void hideList() {
        getListView().setAdapter(null);
        getListView().setVisibility(View.GONE);
    }

    /**
     * Only the grid gets the screen as its item click listener; showList sets none.
     */
    private void showGrid() {
        bindAdapter(getGridView());
        getGridView().setOnItemClickListener(view);
    }

    private void showList() {
        bindAdapter(getListView());
    }

    /**
     * Returns at once while no holder exists, and swaps views only when val differs from the
     * stored flag. For example, with the list shown and val true, it sets the flag, clears the
     * list, binds the grid, then hides the list again and hides the empty view.
     */
    public void setGridMode(boolean val) {
        if (getHolder() == null) {
            return;
        }
        if (isGridEnabled() != val) {
            getHolder().setGridVisible(val);
            if (val) {
                hideList();
                showGrid();
            } else {
                showList();
                hideGrid();
            }
        }
        // while the grid is shown, the list and its empty view stay hidden
        if (isGridEnabled() && val) {
            hideList();
            getEmptyView2().setVisibility(8);
        }
    }

    @Override
    public GridScreen getHolder() {
        return (GridScreen) super.getHolder();
    }

    public GridView getGridView() {
        return getHolder().getGridView();
    }

    public boolean isGridEnabled() {
        return getHolder().isGridVisible();
    }

    @Override
    protected ViewHolder2 createHolder(int layout) {
        return new GridScreen();
    }
}

/*
 * Shows items in a two-column grid inside a nested scroll view and toggles a shadow view depending
 * on whether the content is scrolled. onBind looks up the views, onViewReady wires the adapter and
 * installs the scroll listener, and addItem appends to the adapter. releaseScrollListener removes
 * the listener through the handle kept from setup.
 */
package es.landatec.apps.mobile.features.shared.public_products;

import app.adapter2.ListItem;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import app.adapter2.ItemAdapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Closeable;
import java.io.IOException;

import app.logging.Logger;

import presenter.DebouncedClickPresenter;

public class SydaFenGridPresenter extends DebouncedClickPresenter<SydaFenGridPresenter.GridView>{

    private Context context;
    private ItemAdapter adapter;
    /**
     * Set in onViewReady to the handle from addScrollListener; closing it clears the scroll
     * listener.
     */
    @Nullable
    private Closeable scrollListenerHandle = null;

    protected RecyclerView      recyclerView;
    protected RelativeLayout    headerLayout;
    protected NestedScrollView  scrollView;
    protected View              scrollShadow;


    public SydaFenGridPresenter(Context context, SydaFenGridPresenter.GridView clickListener) {
        super(clickListener);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sydaFenGrid;
    }

    @Override
    public void onViewReady(View view) {
        // recyclerView and scrollView are only assigned in onBind, so that must have run with a
        // non-null view before this method.
        adapter = new ItemAdapter();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        scrollListenerHandle = addScrollListener(scrollView);
    }

    @Override
    public void onBind(View view) {
        if (view != null) {
            recyclerView = view.findViewById(ResourceIds.list);
            headerLayout = view.findViewById(ResourceIds.headerContainer);
            scrollView = view.findViewById(ResourceIds.scroll);
            scrollShadow = view.findViewById(ResourceIds.shadow);
        }
    }

    public void addItem(ListItem item){
        adapter.addItem(item);
    }

    void releaseScrollListener() {
        try {
            // An IOException from close is logged under tag instead of being rethrown.
            scrollListenerHandle.close();
        } catch (IOException e) {
            Logger.log(tag, e.getMessage());
        }
    }

    // Returns a handle that removes the listener again when closed.
    private Closeable addScrollListener(final NestedScrollView scrollView) {
        scrollView
                .setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        onScrollChanged(scrollView, v, scrollX, scrollY, oldScrollX, oldScrollY));

        // The returned lambda captures the same scroll view, so closing it clears the listener on
        // the view it was added to.
        return () -> removeScrollListener(scrollView);
    }

    private static void removeScrollListener(final NestedScrollView scrollView) throws IOException {
        scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) null);
    }

    private void onScrollChanged(NestedScrollView scrollView, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Reads the view's current offset rather than the callback arguments: at scrollY 0 the
        // shadow is GONE, and at 1 or more it is VISIBLE.
        scrollShadow.setVisibility(scrollView.getScrollY() > 0 ? View.VISIBLE : View.GONE);
    }

    public interface GridView {
    }
}

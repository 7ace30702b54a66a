/*
 * Shows items in a vertical list: onBind finds the RecyclerView, onViewReady gives it a fresh
 * adapter and a linear layout manager, and addItem appends to that adapter.
 */
package es.landatec.apps.mobile.features.shared.public_products;

import app.adapter2.ListItem;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import app.adapter2.ItemAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presenter.DebouncedClickPresenter;

public class SydaFenListPresenter extends DebouncedClickPresenter<SydaFenListPresenter.ListView> {

    private Context context;
    protected RecyclerView recyclerView;
    private ItemAdapter   adapter;


    public SydaFenListPresenter(Context context, ListView clickListener) {
        super(clickListener);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sydaFenList;
    }

    @Override
    public void onViewReady(View view) {
        // recyclerView is only set in onBind, so a non-null view must have been bound before this
        // runs. Each call replaces the adapter, so items added earlier are no longer shown.
        adapter  = new ItemAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(View view) {
        if (view != null) {
            recyclerView = view.findViewById(ResourceIds.bannerList);
        }
    }

    public void addItem(ListItem item) {
        // Only valid after onViewReady has created the adapter.
        adapter.addItem(item);
    }

    public interface ListView {

    }
}

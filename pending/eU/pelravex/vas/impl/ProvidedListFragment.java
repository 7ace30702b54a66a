/*
 * List fragment whose adapter is attached through SwipeListFactory together with a
 * subclass-supplied item provider and item predicate.
 */
package eu.pelravex.vas.impl;

import adapter2.ItemListAdapter;

import android.os.Bundle;
import android.view.View;

import itemsource.ItemProvider;

import app.swipe.Predicate;
import app.swipe.SwipeListFactory;

public abstract class ProvidedListFragment<T> extends AbstractListFragment<T> {
    private ItemProvider<T> itemProvider;

    @Override
    protected void bindAdapter(ItemListAdapter<T> adapter) {
        SwipeListFactory.attach(adapter, this.itemProvider, this.getListView(), this.createItemRenderer());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is created after the base view setup, then the current adapter is bound
        // again with it, since bindAdapter needs itemProvider.
        this.itemProvider = this.createItemProvider();
        this.bindAdapter(this.getAdapter());
    }

    protected abstract ItemProvider<T> createItemProvider();

    protected abstract Predicate<T> createItemRenderer();
}

/*
 * Binds a page of items to the list view in two steps: the subclass's bindItems gets the page,
 * then the list binder from createListBinder is bound to the list view.
 */
package eu.pelravex.vas.impl;

import android.os.Bundle;
import android.widget.AbsListView;

import app.toolkit.items.ViewItem;

import binding.ListBinder;

import java.util.List;

public abstract class AbstractListFragment<T> extends PagedListFragment<T> {

    private ListBinder view;

    @Override
    protected void initialize(Bundle intent) {
        super.initialize(intent);
        // fillItems dereferences this binder, so it is null, and fillItems would fail, until
        // initialize has run.
        view = createListBinder();
    }

    protected AbsListView getListView4() {
        return getListView();
    }

    @Override
    protected final void fillItems(List<ViewItem<? extends T>> items) {
        bindItems(items);
        view.bind(getListView4());
    }

    protected abstract ListBinder createListBinder();

    protected abstract void bindItems(List<ViewItem<? extends T>> items);
}

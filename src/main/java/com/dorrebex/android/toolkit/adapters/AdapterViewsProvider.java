/*
 * Maps an id and a position-based item source to an ItemViewProvider.
 */
package com.dorrebex.android.toolkit.adapters;

import com.dorrebex.android.base.interfaces.PositionItemProvider;

public interface AdapterViewsProvider<T> {

    ItemViewProvider<T> getViewProvider(int id, PositionItemProvider<? extends T> position);
}

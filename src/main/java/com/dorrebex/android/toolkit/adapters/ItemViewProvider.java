/*
 * Adds a creator of actions that fill a view with an item to the layout-id and view-creation
 * roles.
 */
package com.dorrebex.android.toolkit.adapters;

import android.view.View;

import com.dorrebex.android.toolkit.view.ItemViewCreator;
import com.dorrebex.android.toolkit.view.LayoutIdProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public interface ItemViewProvider<T> extends LayoutIdProvider, ItemViewCreator {

    ViewActionCreator<? super T, ? super View> getFillerCreator();
}

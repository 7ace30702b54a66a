/*
 * Joins the layout-id and item view creation roles into one type, adding no methods.
 */
package com.dorrebex.android.toolkit.adapters.infinite;

import com.dorrebex.android.toolkit.view.ItemViewCreator;
import com.dorrebex.android.toolkit.view.LayoutIdProvider;

public interface AdapterPendingViewProvider extends LayoutIdProvider, ItemViewCreator {
}

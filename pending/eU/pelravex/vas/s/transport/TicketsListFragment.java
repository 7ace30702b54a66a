/*
 * Ticket list screen built on the plain products list. It uses its own layout and gives the list
 * equal left and right side padding, with no top or bottom padding.
 */
package eu.pelravex.vas.s.transport;

import filters.FilterParams;
import res.Layouts;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import eu.pelravex.vas.productlist2.PlainProductsListFragment;
import eu.pelravex.vas.products.ProductsListFragment;

public class TicketsListFragment extends PlainProductsListFragment {
	public static TicketsListFragment newInstance(Long categoryId, Long productId, FilterParams filterParams) {
		// withPlace stores the category, product and filter values on the new fragment.
		return ProductsListFragment.withPlace(new TicketsListFragment(), categoryId, productId, filterParams);
	}

	@Override
	protected int getLayoutId2() {
		return Layouts.tickets_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ListView listView = (ListView) findView(android.R.id.list);
		// The layout may lack the list view, and then the padding step is skipped.
		if (listView != null) {
			int padding = getSidePadding();
			listView.setPadding(padding, 0, padding, 0);
		}
	}
}

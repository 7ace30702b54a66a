/*
 * Charity product list screen. The list provider is a CharitySelectionController built over the
 * selection store passed in. The list config comes from the inherited source, layout and options,
 * and the layout adds a slide menu and a location bar.
 */
package eu.pelravex.vas.standalone.charity;

import eu.pelravex.vas.impl.product.list.BaseProductListActivity;
import eu.pelravex.vas.impl.product.list.ProductListConfig;
import eu.pelravex.vas.impl.product.list.ProductListConfigs;
import eu.pelravex.vas.product.list.selection.SelectedProduct;
import eu.pelravex.vas.standalone.R;

import unnamed.CharitySelectionController;
import unnamed.ListProvider;
import unnamed.SelectionController;
import selection.SelectionStore;
import unnamed.SelectionView;

public class CharityListActivity extends BaseProductListActivity {
	@Override
	protected ListProvider createProvider(SelectionStore provider) {
		return createSelectionController(provider);
	}

	/**
	 * Protected hook: subclasses can return a different controller, and createProvider uses
	 * whatever this returns.
	 */
	protected SelectionController<? extends SelectionView> createSelectionController(SelectionStore<SelectedProduct, Long> source) {
		return new CharitySelectionController(this, this, source);
	}

	@Override
	protected ProductListConfig createListConfig() {
		return ProductListConfigs.create(getListSource(), getListLayout(), getListOptions());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.vas_activity_with_slide_menu_and_location_bar;
	}
}

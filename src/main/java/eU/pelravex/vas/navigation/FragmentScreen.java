/*
 * Lists fragment-level screens. Each key is the constant's name with the prefix "Fragments", so
 * CART has the key "FragmentsCART".
 */
package eu.pelravex.vas.navigation;

public enum FragmentScreen implements Keyed {
	FAVOURITES,
	PRODUCT_DETAILS,
	PRODUCTS_LIST,
	PRODUCT_PARAMS,
	CART,
	TILE_MENU,
	ORDER_SIMPLE_SUMMARY,
	ORDER_DELIVERY,
	ORDER_PAYMENT_OPTIONS,
	ORDER_BILLING,
	ORDER_CONFIRMATION,
	ORDER_HISTORY_LIST,
	ORDER_HISTORY_DETAILS,
	LOCATION_SELECTION,
	REPORT_ERROR,
	SIMPLIFIED_PRODUCTS_LIST_SEARCH,
	DELIVERY_HOURS,
	PRODUCTS_FILTERS,
	DYNAMIC_FORM,
	ORDER_QUICK,
	CATEGORIES_TREE,
	TERMS_LIST;

	@Override
	public String getKey() {
		return ScreenNames.fragmentTagOf(this);
	}
}

/*
 * A product list without a cart. getCart returns null, so each product gets a fresh cart entry
 * holding only its id.
 */
package eu.pelravex.vas.productlist2;

import eu.pelravex.vas.impl.cart.Cart;
import filters.FilterParams;

public class PlainProductsListFragment extends AbstractProductsListFragment
{
	public static PlainProductsListFragment newInstance(Long placeId, Long category, FilterParams initFilter)
	{
		return withPlace(new PlainProductsListFragment(), placeId, category, initFilter);
	}

	@Override
	protected Cart getCart()
	{
		return null;
	}
}

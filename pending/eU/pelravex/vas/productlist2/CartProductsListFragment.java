/*
 * A product list that also shows cart entries, using the cart last delivered by a cart observer
 * registry that it joins between onStart and onStop. Until the first cart arrives, reloads are
 * skipped and the grid controller ignores content visibility changes.
 */
package eu.pelravex.vas.productlist2;

import app.cart2.CartObserver;
import app.cart2.CartObserverRegistry;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.ScreenComponents;
import eu.pelravex.vas.impl.cart.Cart;
import eu.pelravex.vas.impl.product.list.ProductsWithCartScreen;
import app.products.ProductGridController;
import filters.FilterParams;

public class CartProductsListFragment extends AbstractProductsListFragment implements CartObserver<Cart>
{
	/**
	 * Null until onChanged delivers the first cart.
	 */
	private Cart cart;

	private CartObserverRegistry<Cart> getCartSubscription()
	{
		return getComponent(ProductsWithCartScreen.class).providePresenter(this).getCartObservers();
	}

	public static CartProductsListFragment newInstance(Long placeId, Long category, FilterParams initFilter)
	{
		return withPlace(new CartProductsListFragment(), placeId, category, initFilter);
	}

	@Override
	protected ProductGridController createStateController()
	{
		return new ProductGridController(this)
		{
			@Override
			public void setContentVisible(boolean visible)
			{
				if(cart != null)
				{
					super.setContentVisible(visible);
				}
			}
		};
	}

	@Override
	protected Cart getCart()
	{
		return cart;
	}

	@Override
	public void reloadItems()
	{
		if(cart != null)
		{
			super.reloadItems();
		}
	}

	@Override
	protected FragmentBridge createFragmentBridge()
	{
		return ScreenComponents.createDefault(this);
	}

	@Override
	public void onChanged(Cart data)
	{
		cart = data;
		// Stores the cart in every case, but reloads only when a result is selected; otherwise
		// later loads use the stored cart.
		if(getSelectedResult() != null)
		{
			reloadItems();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		getCartSubscription().addObserver(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		getCartSubscription().removeObserver(this);
	}
}

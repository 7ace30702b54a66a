/*
 * Handles the menu click that signs the orders-basket item shown in the details window, passing
 * the basket's object id to the window's static signItem.
 */
package unnamed;

import android.view.MenuItem;

import com.dorrebex.modules.order.model.basket.OrdersBasket;

import eu.pelravex.mobilebanking.ui.ordersbasket.details.OrderBasketItemDetailsFragment;

/**
 * The menu item that signs the orders-basket item the details window shows.
 */
public class SignClickListener implements MenuItem.OnMenuItemClickListener {

	private final OrderBasketItemDetailsFragment window;

	public SignClickListener(OrderBasketItemDetailsFragment window) {
		this.window = window;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The window's model is cast to OrdersBasketPresenter, so a window with any other model
		// throws ClassCastException here.
		OrdersBasket basket = ((OrdersBasketPresenter) window.getModel()).getBasket();
		OrderBasketItemDetailsFragment.signItem(window, basket.getObjID());
		// Returning true marks the click as consumed.
		return true;
	}
}

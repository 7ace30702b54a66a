/*
 * Handles the menu click that sends the basket open in the details window, using the basket's
 * object id.
 */
package unnamed;

import android.view.MenuItem;

import com.dorrebex.modules.order.model.basket.OrdersBasket;

import eu.pelravex.mobilebanking.ui.ordersbasket.details.OrderBasketItemDetailsFragment;

/**
 * The menu item that sends the orders-basket item the details window shows.
 */
public class SendOrderClickListener implements MenuItem.OnMenuItemClickListener {

	private final OrderBasketItemDetailsFragment window;

	public SendOrderClickListener(OrderBasketItemDetailsFragment window) {
		this.window = window;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The cast works only when the window's model is an OrdersBasketPresenter; any other model
		// throws ClassCastException.
		OrdersBasket basket = ((OrdersBasketPresenter) window.getModel()).getBasket();
		OrderBasketItemDetailsFragment.sendItem(window, basket.getObjID());
		// Returning true tells the menu that the click was handled.
		return true;
	}
}

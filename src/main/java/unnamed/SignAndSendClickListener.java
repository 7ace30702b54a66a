package unnamed;

import android.view.MenuItem;

import com.dorrebex.modules.order.model.basket.OrdersBasket;

import eu.pelravex.mobilebanking.ui.ordersbasket.details.OrderBasketItemDetailsFragment;

/**
 * The menu item that signs and sends the orders-basket item the details window shows.
 */
public class SignAndSendClickListener implements MenuItem.OnMenuItemClickListener {

	private final OrderBasketItemDetailsFragment window;

	public SignAndSendClickListener(OrderBasketItemDetailsFragment window) {
		this.window = window;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		OrdersBasket basket = ((OrdersBasketPresenter) window.getModel()).getBasket();
		OrderBasketItemDetailsFragment.signAndSendItem(window, basket.getObjID());
		return true;
	}
}

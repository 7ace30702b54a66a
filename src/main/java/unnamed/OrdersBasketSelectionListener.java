package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.dorrebex.modules.order.model.basket.OrdersBasket;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.ui.ordersbasket.OrdersBasketListFragment;

import pl.britero.libs.R;

/**
 * The basket list's select-all and unselect-all buttons: every basket of the list is selected or
 * unselected, and the list is built again (the action buttons follow the selection).
 */
public class OrdersBasketSelectionListener implements View.OnClickListener {

	private final OrdersBasketListFragment window;

	public OrdersBasketSelectionListener(OrdersBasketListFragment window) {
		this.window = window;
	}

	@Override
	public void onClick(View view) {
		boolean select = view.getId() == R.id.order_basket_select_all;
		BaseAdapter adapter = OrdersBasketListFragment.getSelectionAdapter(window);
		for (int i = 0; i < adapter.getCount(); i++) {
			OrdersBasketListFragment.setBasketSelectionFor(window, (OrdersBasket) adapter.getItem(i), select);
		}
		adapter.notifyDataSetChanged();
		window.rebuild(eBuildMode.Other);
	}
}

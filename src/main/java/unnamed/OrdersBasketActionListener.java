package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.dorrebex.modules.order.model.basket.OrdersBasket;

import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;
import eu.pelravex.mobilebanking.ui.ordersbasket.OrdersBasketListFragment;

import pl.britero.libs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The basket list's action buttons (sign, send, sign and send, delete): the action is posted on
 * every selected basket at once.
 */
public class OrdersBasketActionListener implements View.OnClickListener {

	private final OrdersBasketListFragment window;

	public OrdersBasketActionListener(OrdersBasketListFragment window) {
		this.window = window;
	}

	@Override
	public void onClick(View view) {
		eObjectActionsType action = actionOf(view.getId());
		if (action == null) {
			return;
		}
		BaseAdapter adapter = OrdersBasketListFragment.getItemAdapter(window);
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			OrdersBasket basket = (OrdersBasket) adapter.getItem(i);
			if (OrdersBasketListFragment.isBasketSelectionFor(window, basket)) {
				ids.add(basket.getObjID());
			}
		}
		if (!ids.isEmpty()) {
			window.getModel().executeAction(ids.toArray(new String[ids.size()]), action);
		}
	}

	private static eObjectActionsType actionOf(int buttonId) {
		if (buttonId == R.id.order_basket_sign) {
			return eObjectActionsType.Sign;
		}
		if (buttonId == R.id.order_basket_send) {
			return eObjectActionsType.Send;
		}
		if (buttonId == R.id.order_basket_sign_and_send) {
			return eObjectActionsType.SignAndSend;
		}
		if (buttonId == R.id.order_basket_delete) {
			return eObjectActionsType.Delete;
		}
		return null;
	}
}

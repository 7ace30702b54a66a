/*
 * Opens order details for a chosen order. The order id is packed into an extra by
 * OrderHistoryDetailsActivity, and the ORDER_HISTORY_DETAILS screen is started for a result in the
 * given context.
 */
package eu.pelravex.vas.standalone.order.history.list.global;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.impl.order.history.OrderHistoryDetailsActivity;
import eu.pelravex.vas.navigation.Destinations.ActivityScreen;

import app.orderhistory.AbsOrderHistoryListActivity;

public class GlobalOrderHistoryListActivity extends AbsOrderHistoryListActivity {
    @Override
    public void onOrderSelected(long orderId, AppContext context) {
        startOrderDetailsForResult(ActivityScreen.ORDER_HISTORY_DETAILS, OrderHistoryDetailsActivity.createOrderIdExtra(orderId), context);
    }
}

/*
 * Concrete order details screen that uses the orderHistoryDetailsHeader layout for the header
 * stub.
 */
package eu.pelravex.vas.order3;

import android.os.Bundle;

import app.android.resource.LayoutIds2;

public class OrderHistoryDetailsFragment extends BaseOrderHistoryDetailsFragment {

    public static OrderHistoryDetailsFragment newInstance(long orderId) {
        // The bundle holds the order id under the key that getOrderId reads.
        Bundle args = BaseOrderHistoryDetailsFragment.createArguments(orderId);
        OrderHistoryDetailsFragment result = new OrderHistoryDetailsFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds2.orderHistoryDetailsHeader;
    }
}

/*
 * Concrete history list. It opens the selected order's details through an OrderDetailsNavigator
 * component that it registers once the fragment is ready, and it renders every order with
 * OrderRowBinder on the orderHistoryListItem layout.
 */
package eu.pelravex.vas.order3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.filters.SimpleBinding;

import app.toolkit.items.ViewItem;

import orderlist.OrderDetailsNavigator;

import app.android.resource.LayoutIds2;

import app.scroll.GroupedListBuilder.ItemProvider;

import ui.adapter3.ItemMapperFunction;

import app.view2.ViewBindingCreator;

import java.util.Calendar;

public class OrderHistoryListFragment extends BaseOrderHistoryListFragment {
    public static Fragment newInstance(Calendar month) {
        Bundle args = BaseOrderHistoryListFragment.createArguments(month);
        Fragment result = new OrderHistoryListFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    protected void onFragmentReady(Bundle savedInstanceState) {
        super.onFragmentReady(savedInstanceState);
        // The navigator is registered after the base setup, and onOrderClicked looks it up again
        // on every click.
        registerComponent(OrderDetailsNavigator.class);
    }

    @Override
    protected ItemProvider<ViewItem<OrderList.Order>, OrderList.Order> createHeaderAdapter() {
        // Despite the name, this factory builds the order rows: each order is bound to an
        // orderHistoryListItem view by OrderRowBinder.
        SimpleBinding<OrderList.Order> headerViewFactory = new SimpleBinding<OrderList.Order>(LayoutIds2.orderHistoryListItem, new ViewBindingCreator(new OrderRowBinder()));
        return new ItemMapperFunction<OrderList.Order>(headerViewFactory);
    }

    @Override
    protected void onOrderClicked(OrderList.Order selectedOrder) {
        getComponent(OrderDetailsNavigator.class).showOrderDetails(selectedOrder.getId());
    }
}

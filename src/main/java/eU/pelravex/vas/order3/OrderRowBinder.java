/*
 * Binds an order history row to its view. The products, price and status text go to their own
 * views, and a "more items" label is added only when the order has extra items. Each call adds
 * four binders to the list, which are then run against the order shown in the row.
 */
package eu.pelravex.vas.order3;

import android.view.View;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import app.text10.TextBinders;

import app.view2.ListViewFiller;

import java.util.List;

/**
 * Definicja wiersza listy zamowien w historii klienta
 */
public class OrderRowBinder implements ListViewFiller<OrderList.Order> {
    private static final Converter<OrderList.Order, CharSequence> titleExtractor = OrderList.Order::getProducts;
    private static final Converter<OrderList.Order, CharSequence> subtitleExtractor = OrderList.Order::getPrice;
    /**
     * Despite the name, this extractor returns the order status, and it fills the rowStatus view.
     */
    private static final Converter<OrderList.Order, CharSequence> priceExtractor = OrderList.Order::getStatus;

    @Override
    public void fillList(List<ValueAction<? super OrderList.Order>> binds, View view) {
        // The format string is read once for each view, not once for each bound order.
        final String countFormat = view.getResources().getString(MessageIds.moreItemsFormat);
        binds.add(TextBinders.bindText(view, WidgetIds.rowProducts, titleExtractor));
        binds.add(TextBinders.bindText(view, WidgetIds.rowMore, new Converter<OrderList.Order, CharSequence>() {
            @Override
            public CharSequence convert(OrderList.Order order) {
                // A positive count such as 2 gives the format string filled with 2. For zero or a
                // negative count the converter returns null.
                if (order.getMore() > 0) {
                    return String.format(countFormat, order.getMore());
                }
                return null;
            }
        }));
        binds.add(TextBinders.bindText(view, WidgetIds.rowPrice, subtitleExtractor));
        binds.add(TextBinders.bindText(view, WidgetIds.rowStatus, priceExtractor));
    }
}

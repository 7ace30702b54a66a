/*
 * Builds one list row for each order entry, for the items tab.
 */
package eu.pelravex.vas.order3;

import android.content.Context;

import text.EditableTexts;

import ui.product.OrderLineUtils;

import app.repeat.ItemListView;

import java.util.ArrayList;
import java.util.List;

class OrderItemsAdapter extends ItemListView<OrderDetails> {
    private ListItem toItem(OrderDetails.OrderEntry entry) {
        // The middle column combines the product name, quantity and gross unit price, and the
        // right column shows the entry's gross value.
        String quantity = OrderLineUtils.formatQuantityLine(entry.getProduct().getName(), entry.getQuantity(), entry.getPriceGross());
        String price = entry.getValueGross();
        String description = entry.getDescription();
        // The description goes on a second line only when it has text. For example, name "Tea" and
        // description "Green" give "Tea\nGreen", while an empty description leaves just "Tea".
        String header = entry.getName() + (EditableTexts.isNotEmpty(description) ? '\n' + description : "");
        return new ListItem(header, quantity, price);
    }

    @Override
    protected List<ListItem> buildItems(Context context, OrderDetails order) {
        List<ListItem> result = new ArrayList<ListItem>(order.getEntries().size());
        for (OrderDetails.OrderEntry orderHistoryEntry : order.getEntries()) {
            result.add(toItem(orderHistoryEntry));
        }
        return result;
    }
}

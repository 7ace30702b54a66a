/*
 * Builds the three rows of the summary tab, always in this order: line count with the order id,
 * then the order type with its status, then the details text.
 */
package eu.pelravex.vas.order3;

import android.content.Context;

import text.EditableTexts;

import app.repeat.ItemListView;

import app.android.resource.MessageIds;
import resource.PluralIds;

import app.view2.StringResources;

import java.util.ArrayList;
import java.util.List;

class OrderSummaryAdapter extends ItemListView<OrderDetails> {
    /**
     * Plural resource that turns the entry count into text.
     */
    private int titleResId = PluralIds.orderLines;
    private int labelResId = MessageIds.orderItems;
    private StringResources pluralResolver;

    OrderSummaryAdapter(StringResources pluralResolver) {
        this.pluralResolver = pluralResolver;
    }

    private ListItem createStatusItem(Context context, OrderDetails order) {
        String statusValue = order.getOrder().getStatusValue();
        String statusLabel = order.getOrder().getStatusLabel();
        return new ListItem(resolveTitle(context, order), statusValue, statusLabel);
    }

    private ListItem createCountItem(OrderDetails order) {
        int linesCount = order.getEntries().size();
        String orderNumber = order.getOrder().getId();
        // The count is passed both as the plural selector and as the format argument. For example,
        // 3 entries pick the plural form for 3 and put 3 into it.
        String title = pluralResolver.getQuantityString2(titleResId, linesCount, new Object[]{linesCount});
        return new ListItem(pluralResolver.getString(labelResId), title, orderNumber);
    }

    private ListItem createDetailsItem(Context context, OrderDetails order) {
        String details = order.getOrder().getDetails();
        // The third column is left empty on purpose.
        return new ListItem(context.getString(MessageIds.orderDetails), details, "");
    }

    // falls back to the default label when the order has no type name
    private String resolveTitle(Context context, OrderDetails order) {
        String type = order.getOrder().getTypeName();
        // Any type name with text is used as it is.
        return !EditableTexts.isNotEmpty(type) ? context.getString(MessageIds.defaultOrderType) : type;
    }

    @Override
    protected List<ListItem> buildItems(Context context, OrderDetails order) {
        List<ListItem> orderInfo = new ArrayList<ListItem>(3);
        orderInfo.add(createCountItem(order));
        orderInfo.add(createStatusItem(context, order));
        orderInfo.add(createDetailsItem(context, order));
        return orderInfo;
    }
}

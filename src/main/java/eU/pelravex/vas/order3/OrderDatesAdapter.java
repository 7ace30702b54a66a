/*
 * Builds one row for each status history entry, showing its time in the device's default date-time
 * format along with its notes and status.
 */
package eu.pelravex.vas.order3;

import android.content.Context;

import app.repeat.ItemListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

class OrderDatesAdapter extends ItemListView<OrderDetails> {
    @Override
    protected List<ListItem> buildItems(Context context, OrderDetails order) {
        List<ListItem> dates = new ArrayList<ListItem>(order.getHistory().size());
        for (OrderDetails.OrderStatusEntry entry : order.getHistory()) {
            // The third column is always empty. The status is passed as an extra fourth argument.
            dates.add(new ListItem(DateFormat.getDateTimeInstance().format(entry.getDate().getTime()), entry.getNotes(), "", entry.getStatus()));
        }
        return dates;
    }
}

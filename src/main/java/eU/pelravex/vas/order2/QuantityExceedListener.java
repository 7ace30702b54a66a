/*
 * Shows a short toast when a quantity's value is above a maximum. The attempted amount and the
 * unit name are filled into a formatted message.
 */
package eu.pelravex.vas.order2;

import app.view2.StringResources;

import android.content.Context;

import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.util.ViewUtils;

import app.android.resource.MessageIds;

import java.math.BigDecimal;

public class QuantityExceedListener implements OnExceedListener {

    private StringResources formatter;

    private Context context;

    public QuantityExceedListener(StringResources formatter, Context context) {
        this.formatter = formatter;
        this.context = context;
    }

    @Override
    public void onExceed(Quantity value, BigDecimal maximum, BigDecimal attempted) {
        showExceedWarning(value, attempted, attempted);
    }

    public void showExceedWarning(Quantity value, BigDecimal maximum, BigDecimal attempted) {
        // The comparison is strict: with a maximum of 10, a value of 10 shows nothing and a value
        // of 11 shows the toast.
        if (value.getValue()
                 .compareTo(maximum) > 0) {
            // The attempted amount and the unit's name are the message's two format arguments, in
            // that order.
            String message = formatter.getFormattedString(MessageIds.quantityExceeded, attempted, value.getUnit()
                                                                                               .getName());
            ViewUtils.showShortToast(message, context);
        }
    }
}

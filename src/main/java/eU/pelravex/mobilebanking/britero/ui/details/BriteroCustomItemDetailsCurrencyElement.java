/*
 * Shows a label, a value and a currency, using its own layout that has an extra currency field.
 */
package eu.pelravex.mobilebanking.britero.ui.details;

import android.content.Context;
import android.widget.TextView;

import pl.britero.libs.R;

public class BriteroCustomItemDetailsCurrencyElement extends BriteroCustomItemDetailsElement {

    private final TextView currencyView;

    public BriteroCustomItemDetailsCurrencyElement(Context context) {
        super(context);
        // The parent constructor has already inflated the layout from getLayoutID, so the currency
        // view exists at this point.
        currencyView = (TextView) findViewById(R.id.currency);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.item_details_label_currency_element;
    }

    public void setCurrency(String currency) {
        currencyView.setText(currency);
    }

}

/*
 * A row view that inflates range_item_layout into itself and exposes its range and percentage text
 * views so the caller can fill them.
 */
package pl.britero.britero24.ui.deposit.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.britero.britero24.R;

public class DepositRangeItem extends LinearLayout {

    private TextView rangeText;
    private TextView percentageText;

    public DepositRangeItem(Context context) {
        super(context);
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned view is this same object.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.range_item_layout, this, true);

        rangeText = (TextView)view.findViewById(R.id.range_text);
        percentageText = (TextView)view.findViewById(R.id.percentage_text);
    }

    public TextView getRangeView() {
        return rangeText;
    }

    public TextView getPercentageView() {
        return percentageText;
    }

}

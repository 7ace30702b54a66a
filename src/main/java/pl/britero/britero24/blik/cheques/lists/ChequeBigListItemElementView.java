/*
 * Compound row element that shows a value, a label, an optional currency and a divider inflated
 * from its own layout. Every constructor calls initViews, so the child views are found whichever
 * constructor the framework uses. Callers set the texts and may hide the currency or the divider.
 */
package pl.britero.britero24.blik.cheques.lists;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.britero.britero24.R;

public class ChequeBigListItemElementView extends LinearLayout {

    private TextView currencyView;
    private TextView valueView;
    private TextView labelView;
    private View dividerView;

    public ChequeBigListItemElementView(Context context) {
        super(context);
        initViews(context);
    }

    public ChequeBigListItemElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ChequeBigListItemElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public ChequeBigListItemElementView(Context context, AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates with this view as the parent, then looks up the children. The ids must exist in
     * that layout or the fields stay null.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.cheque_biglistitem_element_view, this);
        this.valueView = (TextView) findViewById(R.id.value);
        this.currencyView = (TextView) findViewById(R.id.currency);
        this.labelView = (TextView) findViewById(R.id.label);
        this.dividerView = findViewById(R.id.divider);
    }

    /**
     * Setting a currency makes the view visible again, undoing an earlier hideCurrency on a reused
     * row.
     */
    public void setCurrencyText(String currency) {
        currencyView.setVisibility(View.VISIBLE);
        currencyView.setText(currency);
    }

    public void setValueText(String value) {
        valueView.setText(value);
    }

    public void setLabelText(String label) {
        labelView.setText(label);
    }

    /**
     * GONE also frees the space the currency took in the row.
     */
    public void hideCurrency() {
        currencyView.setVisibility(View.GONE);
    }
    public void hideDivider(){
        dividerView.setVisibility(View.GONE);
    }
}

/*
 * Compound row element that inflates its layout and fills a value and a label text. Every
 * constructor calls initViews, so both child views are found whichever constructor is used.
 */
package pl.britero.britero24.blik.cheques.lists;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.britero.britero24.R;

public class ChequeListItemElementView extends LinearLayout {

    private TextView valueView;
    private TextView labelView;

    public ChequeListItemElementView(Context context) {
        super(context);
        initViews(context);
    }

    public ChequeListItemElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ChequeListItemElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21.
     */
    @TargetApi(21)
    public ChequeListItemElementView(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates into this view. The value and label ids must exist in that layout, otherwise the
     * setters fail on null fields.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.cheque_listitem_element_view, this);
        this.valueView = (TextView) findViewById(R.id.value);
        this.labelView = (TextView) findViewById(R.id.label);
    }

    public void setValueText(String value) {
        valueView.setText(value);
    }

    public void setLabelText(String label) {
        labelView.setText(label);
    }

}

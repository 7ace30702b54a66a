/*
 * Labeled form field whose input is an AmountView inflated from R.layout.input_amount; value,
 * saved state and focus all delegate to that view.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.view.View;

import eu.pelravex.android.finance.forms.R;
import eu.pelravex.android.finance.view.AmountView;

import java.math.BigDecimal;

public class LabeledAmount extends LabeledInput<AmountView, BigDecimal> {

    public LabeledAmount(Context context) {
        this(context, null);
    }

    public LabeledAmount(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledAmountStyle);
    }

    public LabeledAmount(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_amount;
    }

    /**
     * Returns whatever the AmountView parses; this class adds no validation or null handling.
     */
    @Override
    public BigDecimal getValue() {
        return getInputView().getAmount();
    }

    @Override
    public Parcelable saveState() {
        return getInputView().onSaveInstanceState();
    }

    @Override
    public void restoreState(Parcelable state) {
        getInputView().onRestoreInstanceState(state);
    }

    /**
     * Points focus at the text field inside the AmountView rather than at the AmountView itself.
     */
    @Override
    public View getFocusableView() {
        return super.getInputView().getAmountEditText();
    }
}

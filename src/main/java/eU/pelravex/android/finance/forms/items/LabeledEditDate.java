/*
 * Labeled date field backed by an EditDate inflated from R.layout.input_edit_date, using
 * labeledEditDateStyle as its default style. The value comes from EditDate.getDate, and state save
 * and restore go straight to that view.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import eu.pelravex.android.finance.forms.R;
import eu.pelravex.android.finance.view.EditDate;

import java.util.Date;

public class LabeledEditDate extends LabeledDateInput<EditDate> {

    public LabeledEditDate(Context context) {
        this(context, null);
    }

    public LabeledEditDate(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledEditDateStyle);
    }

    public LabeledEditDate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_edit_date;
    }

    /**
     * Returns the date exactly as EditDate reports it; nothing is defaulted here.
     */
    @Override
    public Date getValue() {
        return getInputView().getDate();
    }


    @Override
    public Parcelable saveState() {
        return getInputView().onSaveInstanceState();
    }

    @Override
    public void restoreState(Parcelable state) {
        getInputView().onRestoreInstanceState(state);
    }

}

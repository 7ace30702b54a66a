/*
 * Labeled date-and-time field backed by an EditDateTime inflated from
 * R.layout.input_edit_datetime; value, saved state and restored state all delegate to that view.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import eu.pelravex.android.finance.forms.R;
import eu.pelravex.android.finance.view.EditDateTime;

import java.util.Date;

public class LabeledEditDateTime extends LabeledDateInput<EditDateTime> {

    public LabeledEditDateTime(Context context) {
        this(context, null);
    }

    public LabeledEditDateTime(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledEditTimeStyle);
    }

    public LabeledEditDateTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The state is the EditDateTime's own instance state, so restoreState expects what saveState
     * returned for this kind of view.
     */
    @Override
    public Parcelable saveState() {
        return getInputView().onSaveInstanceState();
    }

    @Override
    public void restoreState(Parcelable state) {
        getInputView().onRestoreInstanceState(state);
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_edit_datetime;
    }

    /**
     * Uses EditDateTime.getValue and passes the Date on unchanged.
     */
    @Override
    public Date getValue() {
        return getInputView().getValue();
    }

}

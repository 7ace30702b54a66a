/*
 * Labeled time field backed by an EditTime inflated from R.layout.input_edit_time; the Date value
 * comes from EditTime.getValue, and state save and restore delegate to the view.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import eu.pelravex.android.finance.forms.R;
import eu.pelravex.android.finance.view.EditTime;

import java.util.Date;

public class LabeledEditTime extends LabeledDateInput<EditTime> {

    public LabeledEditTime(Context context) {
        this(context, null);
    }

    public LabeledEditTime(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledEditTimeStyle);
    }

    public LabeledEditTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_edit_time;
    }

    /**
     * The Date is passed on unchanged; the base class also exposes the same view as a DateControl
     * through getDateInput.
     */
    @Override
    public Date getValue() {
        return getInputView().getValue();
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

package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.view.View;

import java.util.Date;

import unnamed.DateControl;

/**
 * Base for labeled fields whose input view is both a View and a DateControl, with a Date as value;
 * subclasses choose the layout and concrete view. getDateInput exposes the input through the
 * DateControl interface.
 */
public abstract class LabeledDateInput<V extends View & DateControl> extends LabeledInput<V, Date> {

    public LabeledDateInput(Context context) {
        super(context);
    }

    public LabeledDateInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabeledDateInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DateControl getDateInput() {
        return (DateControl) getInputView();
    }
}

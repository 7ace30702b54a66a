/*
 * Labeled text field backed by an EditText inflated from R.layout.input_edit_text; the value is
 * the current text as a String, and state save and restore delegate to the EditText.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.widget.EditText;

import eu.pelravex.android.finance.forms.R;

public class LabeledEditText extends LabeledInput<EditText, CharSequence> {

    public LabeledEditText(Context context) {
        this(context, null);
    }

    public LabeledEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledEditTextStyle);
    }

    public LabeledEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_edit_text;
    }

    /**
     * toString turns the live text into a String; null text becomes an empty string, so the result
     * is never null.
     */
    @Override
    public CharSequence getValue() {
        CharSequence text = getInputView().getText();

        if (text == null) {
            text = "";
        }
        return text.toString();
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

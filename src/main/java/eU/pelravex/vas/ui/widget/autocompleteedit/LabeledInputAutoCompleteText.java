package eu.pelravex.vas.ui.widget.autocompleteedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import eu.pelravex.form.labeled.LabeledInputText;

/**
 * A labeled input whose field is an AutoCompleteTextView, so it can show suggestions below the
 * typed text.
 */
public class LabeledInputAutoCompleteText extends LabeledInputText {

    public LabeledInputAutoCompleteText(Context context) {
        this(context, null);
    }

    public LabeledInputAutoCompleteText(Context context, AttributeSet attrs) {
        super(context, attrs, new AppCompatAutoCompleteTextView(context));
    }

    @Override
    public AutoCompleteTextView getEditText() {
        return (AutoCompleteTextView) super.getEditText();
    }
}

package app.text10;

import com.dorrebex.android.toolkit.text.BaseTextFiller;

import eu.pelravex.form.labeled.LabeledText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link BaseTextFiller} responsible for setting text of {@link LabeledText} widget.
 *
 * @param <T> type of item paired with {@link LabeledText} view
 */
public class LabeledTextFiller<T> extends BaseTextFiller<T, LabeledText> {
    /**
     * Widget, text getter and filter are passed unchanged to BaseTextFiller.
     */
    public LabeledTextFiller(LabeledText text, Function1<? super T, ? extends CharSequence> textGetter, Function2<? super T, ? super CharSequence, Boolean> filter) {
        super(text, textGetter, filter);
    }

    @Override
    protected void setText(CharSequence text, T item, LabeledText widget) {
        // Only writes the text to the widget; the paired item is not used here.
        widget.setText(text);
    }
}

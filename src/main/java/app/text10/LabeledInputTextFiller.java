package app.text10;

import com.dorrebex.android.toolkit.text.BaseTextFiller;

import eu.pelravex.form.labeled.LabeledInputText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link BaseTextFiller} responsible for setting text of {@link LabeledInputText} widget.
 * 
 * @param <T>
 *            type of item paired with {@link LabeledInputText} view
 */
public class LabeledInputTextFiller<T> extends BaseTextFiller<T, LabeledInputText> {
	/**
	 * Widget, text getter and filter are passed unchanged to BaseTextFiller.
	 */
	public LabeledInputTextFiller(LabeledInputText text, Function1<? super T, ? extends CharSequence> textGetter, Function2<? super T, ? super CharSequence, Boolean> filter) {
		super(text, textGetter, filter);
	}

	/**
	 * Only writes the text to the widget; the paired item is not used here.
	 */
	@Override
	protected void setText(CharSequence text, T item, LabeledInputText widget) {
		widget.setText(text);
	}
}

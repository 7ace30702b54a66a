/*
 * Wraps the text produced for a value in a span that reports clicks along with that value.
 */
package app.text10;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

class ClickableTextFunction<T> implements Converter<T, CharSequence> {
	private final Converter<? super T, ? extends CharSequence> textFunction;
	private final ValueAction<? super T> clickListener;

	public ClickableTextFunction(Converter<? super T, ? extends CharSequence> textFunction, ValueAction<? super T> clickListener) {
		super();
		this.textFunction = textFunction;
		this.clickListener = clickListener;
	}

	@Override
	public CharSequence convert(final T t) {
		CharSequence text = textFunction.convert(t);
		// Null or empty text is returned unchanged, with no span or click listener attached.
		if (TextUtils.isEmpty(text)) {
			return text;
		}
		SpannableString spannable = new SpannableString(text);
		// The span covers the whole text, from 0 to its length, and captures the original value,
		// so a click passes t rather than the text to clickListener.
		spannable.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				clickListener.execute(t);
			}
		}, 0, text.length(), 0);
		return spannable;
	}
}

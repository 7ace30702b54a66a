/*
 * Applies an integer pair to an EditText fetched from a provider as its selection, with the first
 * value as the start and the second as the end.
 */
package app.text10;

import android.widget.EditText;

import app.view2.ProvidedValueAction;

import eu.pelravex.vas.matchers.TwoValues;

import kotlin.jvm.functions.Function0;

public class TextSelectionSetter extends ProvidedValueAction<TwoValues<Integer>, EditText> {
	public TextSelectionSetter(Function0<EditText> viewProvider) {
		super(viewProvider);
	}

	@Override
	protected void applyValue(EditText inputView, TwoValues<Integer> value) {
		inputView.setSelection(value.getFirst(), value.getSecond());
	}
}

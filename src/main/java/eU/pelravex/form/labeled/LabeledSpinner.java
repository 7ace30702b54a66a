/*
 * Base for labeled fields whose input is a PromptView supplied by the subclass; its view is added
 * after the label and its prompt follows the label text. A PromptLabelListener refreshes the
 * prompt on each later label change. updatePrompt is also called once directly to pick up the
 * label already set during construction.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.prompt.PromptView;
import ui.view.StyleableIds;
import ui.view.ViewUtils;

public abstract class LabeledSpinner extends LabeledContainer {

	private class PromptLabelListener implements LabelListener {

		@Override
		public void onLabelChanged(CharSequence label) {
			updatePrompt();
		}
	}

	private PromptView spinner;

	protected LabeledSpinner(Context context, PromptView spinner) {
		this(context, null, spinner);
	}

	protected LabeledSpinner(Context context, AttributeSet attrs,
			PromptView spinner) {
		super(context, attrs);
		bindSpinner(spinner, attrs);
	}

	private static ViewGroup.LayoutParams createLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void bindSpinner(PromptView spinner, AttributeSet attrs) {
		this.spinner = spinner;
		View view = spinner.getView();

		// Sets a wrap-content size in both directions before the view is added to the container.
		view.setLayoutParams(createLayoutParams());

		TypedArray a = view.getContext().obtainStyledAttributes(attrs, StyleableIds.LabeledInput);
		bindId(a, StyleableIds.LabeledInput_inputId, view);
		a.recycle();

		ViewUtils.addViewWithParams(view, this);
		addListener(new PromptLabelListener());
		// Needed because the XML label was applied in the superclass constructor, before this
		// listener was registered.
		updatePrompt();
		ViewUtils.setLabelTarget(getLabelView(), view);
	}

	private void updatePrompt() {
		spinner.setPrompt(getLabelText());
	}

	protected PromptView getSpinner() {
		return spinner;
	}
}

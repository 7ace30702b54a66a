/*
 * Wraps a PromptView in a labeled container. The constructor attaches the spinner's view at
 * wrap-content size and gives it an id from the LabeledInput style attributes. A listener then
 * keeps the spinner's prompt equal to the label text whenever the label changes.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.R;

import ui.view.StyleableIds;
import ui.view.ViewUtils;
import app.prompt.PromptView;

/**
 * Spinner with label.
 * 
 */
public abstract class LabeledInputSpinner extends Label {

	/**
	 * Set once in bindSpinner during construction and never reassigned here.
	 */
	private PromptView spinner;

	public LabeledInputSpinner(Context context, PromptView spinner) {
		this(context, null, spinner);
	}

	public LabeledInputSpinner(Context context, AttributeSet attrs, PromptView spinner) {
		super(context, attrs);
		bindSpinner(spinner, attrs);
	}

	/**
	 * Returns layout params for attached view.
	 * 
	 * @return view layout params
	 */
	private static ViewGroup.LayoutParams createLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void bindSpinner(PromptView spinner, AttributeSet attrs) {
		this.spinner = spinner;
		View underlyingView = spinner.getView();

		underlyingView.setLayoutParams(createLayoutParams());
		// Attributes are read through the spinner view's context; the two-argument constructor
		// passes null attrs, which yields only default values.
		TypedArray attributes = underlyingView.getContext().obtainStyledAttributes(attrs, StyleableIds.LabeledInput);
		Label.applyViewId(attributes, StyleableIds.LabeledInput_inputId, underlyingView);

		// Recycled as soon as the id is applied, since nothing later reads the array.
		attributes.recycle();
		ViewUtils.addViewWithParams(underlyingView, this);
		addListener(new PromptListener());
		// Sets the initial prompt, because the listener only reacts to later label changes.
		refreshPrompt();
	}
	/**
	 * Returns spinner.
	 * 
	 * @return spinner
	 */
	public PromptView getSpinner() {
		return spinner;
	}

	/**
	 * Refresh spinner prompt.
	 */
	private void refreshPrompt() {
		spinner.setPrompt(getLabelText());
	}

	private class PromptListener implements LabelListener {

		@Override
		public void onLabelChanged(CharSequence label) {
	        refreshPrompt();
        }
	}
}

package eu.pelravex.base.mobilebanking.ui.base.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.base.bankingactivity.eBankingFragment;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.R;

import unnamed.BasePresenter;
import unnamed.DynamicFormBlock;
import unnamed.ProgressIndicator;

/**
 * Banking form window: its fields stand in a scrolling content area and its buttons in a row
 * beneath. A recreated form gets its saved state back (restoreFormState) once its fields are set
 * up. Back is offered to the form first (handleBackPress).
 */
public abstract class eMobileBankingFormFragment<T extends BasePresenter> extends eBankingFragment<T> {

	@Override
	protected int getLayoutResId() {
		return R.layout.pelravex_form;
	}

	/**
	 * A form with a progress dialog of its own shows its requests' progress there.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ProgressIndicator progressDialog = createProgressDialog();
		if (progressDialog != null) {
			setDialogHost(progressDialog);
		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * The form's own progress dialog; null: the window's.
	 */
	public ProgressIndicator createProgressDialog() {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (savedInstanceState != null) {
			restoreFormState(savedInstanceState);
		}
	}

	/**
	 * The base part of a build sets the window's title (updateTitle); forms build on top of it.
	 */
	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		updateTitle(buildMode);
	}

	/**
	 * Sets the window's title for the build; a form with a title of its own sets it here.
	 */
	protected void updateTitle(eBuildMode buildMode) throws Exception {
	}

	/**
	 * Takes back what the form saved; called after the fields are set up.
	 */
	public void restoreFormState(Bundle savedInstanceState) {
	}

	public T getModel() {
		return getPresenter();
	}

	public boolean isModelAvailable() {
		return getPresenter() != null;
	}

	/**
	 * The area that holds the form's fields.
	 */
	public ViewGroup getContentContainer() {
		return (ViewGroup) findView(R.id.pelravex_form_content);
	}

	/**
	 * Puts the layout's views into the content area.
	 */
	public View setFormContentView(int layoutResId) {
		return LayoutInflater.from(getContext()).inflate(layoutResId, getContentContainer(), true);
	}

	/**
	 * Puts the block (its title and items) at the end of the form's content area.
	 */
	public void addBlock(DynamicFormBlock block) {
		getContentContainer().addView(block.getView());
	}

	/**
	 * Adds a button to the form's button row.
	 */
	public void addButton(View button) {
		LinearLayout buttons = (LinearLayout) findView(R.id.pelravex_form_buttons);
		buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
	}

	public Button addButton(String text, View.OnClickListener listener) {
		Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.pelravex_item_confirm_button, (ViewGroup) findView(R.id.pelravex_form_buttons), false);
		button.setText(text);
		button.setOnClickListener(listener);
		addButton(button);
		return button;
	}

	/**
	 * Back pressed: true when the form dealt with it (e.g. stepped back inside itself).
	 */
	public boolean handleBackPress() {
		return false;
	}

	/**
	 * Closes the form's activity with the result.
	 */
	public void finishWithResult(int resultCode, Intent data) {
		Activity activity = getActivity();
		activity.setResult(resultCode, data);
		activity.finish();
	}
}

/*
 * A screen that loads a dynamic filter form by the id stored in its arguments and submits the
 * chosen values as a FilterSpec. initialize binds two operations: loader2, which turns a form id
 * into a FilterByIdRequest and passes the result to the form load listener, and submitter, which
 * reports back through resultCallback. onInitialized then starts the first load, so loader2 must
 * already be bound. When a submit comes back, resultCallback either shows a validation dialog and
 * focuses the first invalid field, or passes the parameter values and the form's string values to
 * the host's FiltersListener.
 */
package eu.pelravex.vas.filters;

import requests.FilterActions;

import android.os.Bundle;

import app.android.resource.LayoutIds2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import dialogs4.SimpleDialogs;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.dynamicform.AbstractDynamicFormFragment;
import eu.pelravex.vas.dynamicform.ChoiceOption;
import eu.pelravex.vas.dynamicform.FormChoiceGroup;
import eu.pelravex.vas.dynamicform.FormChoiceItem;
import eu.pelravex.vas.dynamicform.SubmitDynamicFormFragment;
import eu.pelravex.vas.filter.FilterByIdRequest;
import eu.pelravex.vas.filter.FilterByIdResult;
import eu.pelravex.vas.filter.FilterSpec;
import eu.pelravex.vas.filter.ValidationError;
import eu.pelravex.vas.navigation.FragmentScreen;

import filters.FiltersListener;

import operation.binding.ParamExecutable;
import operation.binding.ResultListener;

import java.util.Map;

public class FiltersFragment extends SubmitDynamicFormFragment<FormChoiceItem, FormChoiceGroup, ChoiceOption> {

	/**
	 * Bundle key for the form id; createArguments writes it and getFormId reads it.
	 */
	private static final String FORM_ID = "FiltersFragment.FORM_ID";
	/**
	 * Dialog key shared by the registration in onInitialized and by showValidationDialog.
	 */
	private static final String VALIDATE_DIALOG_KEY = "FiltersFragment.validation_dialog";

	private ParamExecutable<Long> loader2;
	private ValueAction<? super FilterSpec> submitter;

	// Shows the validation message and focuses the first invalid field, or hands the chosen filters on
	private ResultListener<ValidationError> resultCallback = new ResultListener<ValidationError>() {

		@Override
		public void onResult(ValidationError error) {
			// Only an error that lists at least one invalid field code counts as a failure; a null
			// error, or one with no codes, is treated as success.
			if (error != null && !CollectionUtils.isNullOrEmpty(error.getInvalidFieldCodes())) {
				showValidationDialog(error.getMessage());
				// Only the first invalid code is focused, even when the error lists several.
				getLoader().focusField(error.getInvalidFieldCodes().get(0));
			} else {
				getListener(FiltersListener.class).onFiltersSelected(getParameterValues(), getFormValues());
			}
		}
	};

	protected static Bundle createArguments(long formId, Map<String, Object> values) {
		// The 2 is only a starting capacity; the bundle grows if putParameterValues adds more
		// entries.
		Bundle arguments = new Bundle(2);
		arguments.putLong(FORM_ID, formId);
		AbstractDynamicFormFragment.putParameterValues(values, arguments);
		return arguments;
	}

	public static FiltersFragment newInstance(long formId, Map<String, Object> values) {
		FiltersFragment fragment = new FiltersFragment();
		fragment.setArguments(createArguments(formId, values));
		return fragment;
	}

	@Override
	public String getScreenKey() {
		return FragmentScreen.PRODUCTS_FILTERS.getKey();
	}

	public void reloadData() {
		long formId = getFormId();
		// Cancels any load still running before a new one starts for the same form id.
		loader2.cancel();
		loader2.execute(formId);
	}

	@Override
	protected void onInitialized(Bundle savedInstanceState) {
		super.onInitialized(savedInstanceState);
		// Starts the first form load, using the loader that initialize bound.
		loader2.execute(getFormId());
		// Checks for the FiltersListener here, before resultCallback needs it after a submit.
		requireListener(FiltersListener.class);
		getDialogManager().registerListener(VALIDATE_DIALOG_KEY, null);
	}

	@Override
	protected int getLayoutId2() {
		return LayoutIds2.fragment_filters;
	}

	@Override
	protected void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);

		// FilterByIdRequest::new turns the Long passed to execute into a request, and loaded
		// results go to the form load listener.
		loader2 = getOperationBinder()
				.bind(getContentOperationFactoryRef().create(FilterByIdResult.class), getFormLoadListener(), FilterByIdRequest::new);

		submitter = FilterActions
				.create(getContentOperationFactoryRef(), getOperationContext(), resultCallback);
	}

	@Override
	protected void submit(Map<String, Object> formData) {
		// The form id from the arguments is sent with the data; the outcome arrives in
		// resultCallback.
		submitter.execute(new FilterSpec(getFormId(), formData));
	}

	private void showValidationDialog(String message) {
		getDialogManager().showDialog(VALIDATE_DIALOG_KEY, SimpleDialogs.forContext(getContext())
				.createMessageText(message, DialogIconType.INFO), null);
	}

	private Map<String, String> getFormValues() {
		// These are the form loader's string values, separate from the parameter values passed on
		// with them.
		return getLoader().getValues();
	}

	private long getFormId() {
		return getArguments().getLong(FORM_ID);
	}
}

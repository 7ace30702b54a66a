/*
 * A form window for entering a payer, either blank or prefilled from an existing Payer, that
 * returns the entered payer as its result. Its arguments are an optional Payer and a list of
 * identifier types, and the types fill the spinner. onActivityCreated must inject the views before
 * it binds the validator and fills the spinner, because both steps use the injected fields. On
 * confirm, a new Payer is built from the field texts and the selected spinner item, but only if
 * validation passes. The four fields marked @NotEmpty share a message tag with getNotEmptyMessage,
 * which supplies the text for an empty field.
 */
package pl.britero.britero24.ui.ixtefen.choosepayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import blik.phonetransfer.form.FormValidator;
import unnamed.Payer;
import pl.britero.britero24.ui.selveria.choosereceiver.payer.PayerIdentifierType;
import unnamed.ResourceStrings;
import unnamed.SpinnerItem;
import unnamed.ValidationContext;
import unnamed.ValidatorBinder;

public class ZusNewPayerForm extends SimpleWindow {
	/**
	 * Extra key under which submitForm returns the built Payer; it is public so the code that
	 * receives the result can read it.
	 */
	public static final String CHOSEN_RECEIVER_KEY = "CHOSEN_RECEIVER";
	private static final String ZUS_PAYER_IDENTIFIER_TYPE_KEY = "ZUS_PAYER_IDENTIFIER_TYPE";
	private static final String PAYER_OBJECT_KEY = "PAYER_OBJECT";
	private static final String NOT_EMPTY_TAG_KEY = "NOT_EMPTY_TAG";
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG_KEY)
	@InjectView(R.id.zus_payer_name)
	private LabeledEditText payerNameField;
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG_KEY)
	@InjectView(R.id.zus_payer_nip)
	private LabeledEditText payerNipField;
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG_KEY)
	@InjectView(R.id.zus_payer_additional_id_type)
	private LabeledSpinner additionalIdTypeSpinner;
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG_KEY)
	@InjectView(R.id.zus_payer_id_number)
	private LabeledEditText payerIdNumberField;
	@InjectView(R.id.confirm_button)
	private Button confirmButton;
	@Inject
	private FormValidator formValidator;
	/**
	 * Uses the same key that newInstance writes into the arguments bundle, and is kept across
	 * state saving. It must be non-null before populatePayerIdentifierSpinner iterates over it.
	 */
	@SaveState(name = ZUS_PAYER_IDENTIFIER_TYPE_KEY)
	@Parameter(name = ZUS_PAYER_IDENTIFIER_TYPE_KEY)
	private ArrayList<PayerIdentifierType> payerIdentifierType;
	/**
	 * When null, the form opens blank; when set, onActivityCreated copies its values into the
	 * fields.
	 */
	@SaveState(name = PAYER_OBJECT_KEY)
	@Parameter(name = PAYER_OBJECT_KEY)
	private Payer payerObject;

	/**
	 * Built by populatePayerIdentifierSpinner with the same positions as the spinner, so
	 * submitForm can turn the selected position back into a SpinnerItem.
	 */
	private ArrayAdapter<SpinnerItem<String>> payerIdentifierAdapter;

	public static Fragment newInstance(final Payer payerObject, final ArrayList<PayerIdentifierType> payerIdentifierType) {
		ZusNewPayerForm fragment = new ZusNewPayerForm();
		Bundle args = new Bundle();
		args.putSerializable(PAYER_OBJECT_KEY, payerObject);
		args.putSerializable(ZUS_PAYER_IDENTIFIER_TYPE_KEY, payerIdentifierType);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.zus_new_payer_form, null);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleRes(R.string.ZUS_TRANSFER_NEWPAYERWINDOW_TITLE);

	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must come first, because every following call uses the injected views.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		ValidatorBinder.bind(formValidator, this);
		populatePayerIdentifierSpinner();

		confirmButton.setOnClickListener(this::submitForm);
		if (payerObject != null) {
			payerNameField.getInputView().setText(payerObject.getName());
			payerNipField.getInputView().setText(payerObject.getNip());
			payerIdNumberField.getInputView().setText(payerObject.getIdNumber());

			// Preselect the identifier type of the edited payer
			String identifierType = payerObject.getIdentifierType();
			// Linear search comparing each item's value (the type code) with the payer's
			// identifier type. For example, if it matches the code of the third type, index 2 is
			// selected. If nothing matches, the spinner keeps its default selection.
			for (int i = 0; i < payerIdentifierAdapter.getCount(); i++) {
				if (payerIdentifierAdapter.getItem(i).getValue().equals(identifierType)) {
					additionalIdTypeSpinner.getInputView().setSelection(i);
					break;
				}
			}
		}
	}

	private void submitForm(final View v) {
		// When validation fails, no Payer is built and no result is set.
		if (formValidator.validate()) {
			Payer payer = new Payer();
			// Because the adapter was filled in type order, the selected position gives the item
			// whose value is the type code and whose label is its description.
			SpinnerItem<String> payerIdentifier = payerIdentifierAdapter.getItem(additionalIdTypeSpinner.getInputView()
					.getSelectedItemPosition());
			payer.setData(payerNameField.getInputView().getText().toString(), payerNipField.getInputView().getText().toString(),
					payerIdentifier.getValue(), payerIdentifier.getLabel(), payerIdNumberField.getInputView().getText().toString());
			// The result holds a newly built Payer, not the payerObject that prefilled the form.
			setResult2(Activity.RESULT_OK, buildResultIntent(payer));
		}
	}

	private void populatePayerIdentifierSpinner() {
		List<SpinnerItem<String>> list = new ArrayList<SpinnerItem<String>>();
		// Each type becomes an item labelled with its description and carrying its code. The list
		// order is kept, so spinner index i corresponds to type i.
		for (PayerIdentifierType pit : payerIdentifierType) {
			list.add(new SpinnerItem<String>(pit.getDescription(), pit.getCode()));
		}

		payerIdentifierAdapter = new ArrayAdapter<SpinnerItem<String>>(getActivity(), android.R.layout.simple_spinner_item,
				list);
		payerIdentifierAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		additionalIdTypeSpinner.getInputView().setAdapter(payerIdentifierAdapter);
		additionalIdTypeSpinner.getInputView().setPrompt("");
		additionalIdTypeSpinner.getInputView().refresh();
	}

	private Intent buildResultIntent(final Payer p) {
		Intent result = new Intent();
		result.putExtra(ZusNewPayerForm.CHOSEN_RECEIVER_KEY, p);
		return result;
	}

	@Message(NOT_EMPTY_TAG_KEY)
	private String getNotEmptyMessage(final LabeledInput input, final ValidationContext context) {
		// Inserts the empty input's label into the EMPTY_FIELD format string.
		return String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), input.getLabel());
	}
}

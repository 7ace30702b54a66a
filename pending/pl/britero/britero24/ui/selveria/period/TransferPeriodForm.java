/*
 * Lets the user pick a settlement period: a year typed into a text field, a type chosen from a
 * spinner filled from the periods dictionary, and a number taken from either a second spinner or a
 * text field. Listener classes created in onActivityCreated reach the form's private views and
 * validators through the static accessors, and the type selection listener refills the number
 * spinner through updateNumberSpinner. Pressing confirm runs the bound form validator. Only when
 * it passes are the entries packed into a SettlementPeriodData, returned as the activity's OK
 * result, and the activity finished.
 */
package pl.britero.britero24.ui.selveria.period;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.dorrebex.datatypes.Dictionary;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroKeyValidator;

import roboguice.inject.InjectView;

import unnamed.ConfirmClickListener;
import unnamed.FieldValidator;
import blik.phonetransfer.form.FormValidator;
import unnamed.MaxAmountRule;
import unnamed.ResourceStrings;
import unnamed.SettlementItem;
import unnamed.SettlementPeriodData;
import unnamed.SettlementSelectionListener;
import unnamed.SpinnerItem;
import unnamed.ValidationContext;
import unnamed.ValidatorBinder;

public class TransferPeriodForm extends SimpleWindow {


    private static final String NOT_EMPTY_TAG = "NOT_EMPTY_TAG";
    public static final String PERIOD_DATA_RESULT_TAG = "PERIOD_DATA_RESULT_TAG";
    public static final String PERIODS_BUNDLE_TAG = "PERIODS_BUNDLE_TAG";

    @Inject
    public FormValidator validator;

    /**
     * Filled from the argument that newInstance stores under the same key; fillPeriods expects its
     * entries under the string keys "0", "1" and so on.
     */
    @Parameter(name = PERIODS_BUNDLE_TAG)
    private Dictionary periods;

    @NotEmpty(messageMethodTag = NOT_EMPTY_TAG)
    @InjectView(R.id.period_year_edittext)
    private LabeledEditText yearInput;

    @NotEmpty(messageMethodTag = NOT_EMPTY_TAG)
    @InjectView(R.id.period_type_spinner)
    private LabeledSpinner typeSpinner;

    @InjectView(R.id.period_number_edittext)
    private LabeledEditText numberInput;

    @InjectView(R.id.period_number_spinner)
    private LabeledSpinner numberSpinner;

    @InjectView(R.id.confirm_button)
    private Button confirmButton;

    /**
     * Both are created in onActivityCreated and handed out only through the static accessors; they
     * are separate from the bound form validator that confirm checks.
     */
    private FieldValidator yearValidator;
    private FieldValidator numberValidator;

    public TransferPeriodForm() {
    }

    // Accessors used by the form's listener classes
    public static LabeledSpinner getTypeSpinner(TransferPeriodForm form) {
        return form.typeSpinner;
    }

    /**
     * Lets a listener rebuild the number spinner for the settlement type just selected.
     */
    public static void updateNumberSpinner(TransferPeriodForm form, SettlementItem item) {
        form.fillNumberSpinner(item);
    }

    public static LabeledSpinner getNumberSpinner(TransferPeriodForm form) {
        return form.numberSpinner;
    }

    public static LabeledEditText getYearInput(TransferPeriodForm form) {
        return form.yearInput;
    }

    public static LabeledEditText getNumberInput(TransferPeriodForm form) {
        return form.numberInput;
    }

    public static FieldValidator getNumberValidator(TransferPeriodForm form) {
        return form.numberValidator;
    }

    public static FieldValidator getYearValidator(TransferPeriodForm form) {
        return form.yearValidator;
    }

    /**
     * Routes the confirm button's click into the private validation check.
     */
    public static void onConfirmClick(TransferPeriodForm form, View button) {
        form.confirmIfValid(button);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tax_transfer_period_form, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be injected before anything below touches them, and the validator is bound
        // only after that, once the annotated view fields hold their views.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        ValidatorBinder.bind(validator, this);
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));

        setTitleRes(R.string.SELVERIA_SETTLEMENTPERIOD_WINDOW_TITLE);
        numberInput.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
        yearInput.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // One length-filter array is shared by both inputs and caps each at four characters:
        // "1234" fits, and a fifth digit is rejected.
        InputFilter[] filters =  {new InputFilter.LengthFilter(4)};
        yearInput.getInputView().setFilters(filters);
        numberInput.getInputView().setFilters(filters);
        // The type spinner is filled before its selection listener is attached further down.
        fillPeriods();
        yearValidator = new FieldValidator(yearInput);
        yearValidator.addRule(new MaxAmountRule(String.format(getResources().getString(R.string.EMPTY_FIELD), yearInput.getLabel())));
        // This number rule is attached to the spinner, not to the number text field, and its
        // message uses the spinner's label.
        numberValidator = new FieldValidator(numberSpinner);
        numberValidator.addRule(new MaxAmountRule(String.format(getResources().getString(R.string.EMPTY_FIELD), numberSpinner.getLabel())));
        // Selecting a type is what drives the number controls, through SettlementSelectionListener
        // and the static accessors.
        typeSpinner.getInputView().setOnItemSelectedListener(createItemSelectedListener());
        typeSpinner.getInputView().setPrompt(null);
        typeSpinner.getInputView().setSelection(-1);
        BriteroKeyValidator.validate(getContext());
    }

    private void confirmIfValid(View button) {
        // When validation fails nothing is submitted, finish is not called, and the window stays
        // open.
        if (validator.isValid()) {
            submitResult();
        }
    }


    @NonNull
    private AdapterView.OnItemSelectedListener createItemSelectedListener() {
        return new SettlementSelectionListener(this);
    }

    private void fillNumberSpinner(SettlementItem item) {
        List<SpinnerItem> spinnerItems = new ArrayList<>();
        // Each number string becomes both the displayed text and the value of its item; an empty
        // number list leaves the spinner with no entries.
        for (int i = 0; i < item.getNumbers().size(); i++) {
            String number = item.getNumbers().get(i);
            SpinnerItem spinnerItem = new SpinnerItem(number, number);
            spinnerItems.add(spinnerItem);
        }
        ArrayAdapter<SpinnerItem> arrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                spinnerItems);
        arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        numberSpinner.getInputView().setAdapter(arrayAdapter);
    }

    /**
     * Stores the periods dictionary as a serializable argument under PERIODS_BUNDLE_TAG, the key
     * the periods field is read from.
     */
    public static TransferPeriodForm newInstance(Dictionary bundle) {
        Bundle args = new Bundle();
        args.putSerializable(PERIODS_BUNDLE_TAG, bundle);
        TransferPeriodForm fragment = new TransferPeriodForm();
        fragment.setArguments(args);
        return fragment;
    }

    private void fillPeriods() {
        List<SpinnerItem> spinnerItems = new ArrayList<>();
        // The entry count comes from the bundle form of the dictionary, and each entry is fetched
        // by its position as a string key: with three entries, the keys "0", "1" and "2" are read.
        // Each entry is wrapped as a SettlementItem, whose code becomes the spinner label and
        // which itself is the spinner value.
        for (Integer i = 0; i < periods.toBundle().size(); i++) {
            SettlementItem settlementItem = new SettlementItem((Dictionary) periods.get(i.toString()));
            SpinnerItem spinnerItem = new SpinnerItem(settlementItem.getCode(), settlementItem);
            spinnerItems.add(spinnerItem);
        }
        ArrayAdapter<SpinnerItem> arrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                spinnerItems);
        arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        typeSpinner.getInputView().setAdapter(arrayAdapter);
    }

    private void submitResult() {
        final Intent intent = new Intent();
        final SettlementPeriodData result = new SettlementPeriodData();
        result.setYear(yearInput.getInputView().getText().toString());
        // The casts rely on the type spinner holding the SpinnerItem objects built by fillPeriods,
        // each with a SettlementItem as its value.
        SpinnerItem spinnerItem = ((SpinnerItem) typeSpinner.getInputView().getSelectedItem());
        result.setCode(((SettlementItem) spinnerItem.getValue()).getCode());
        result.setDescription(((SettlementItem) spinnerItem.getValue()).getDescription());
        // The visible number control decides the source. The spinner is checked first, then the
        // text field, and when neither is shown the number is set to null.
        if (numberSpinner.getVisibility() == View.VISIBLE) {
            result.setNumber((String) ((SpinnerItem) numberSpinner.getInputView().getSelectedItem()).getValue());
        } else if (numberInput.getVisibility() == View.VISIBLE) {
            result.setNumber(numberInput.getInputView().getText().toString());
        } else {
            result.setNumber(null);
        }


        // The result goes back to the launching activity under PERIOD_DATA_RESULT_TAG with
        // RESULT_OK, and then the activity finishes.
        intent.putExtra(PERIOD_DATA_RESULT_TAG, result);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Message(NOT_EMPTY_TAG)
    private String getNotEmptyMessage(LabeledInput labeledInput, ValidationContext context) {
        return String.format(ResourceStrings.get(R.string.EMPTY_FIELD), labeledInput.getLabel());
    }
}

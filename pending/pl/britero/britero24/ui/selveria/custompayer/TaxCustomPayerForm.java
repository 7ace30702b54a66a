/*
 * Shows a form where the user enters or edits a tax payer: a name, an identity type picked from a
 * spinner, and an identity number. newInstance stores an optional existing payer and two parallel
 * lists of type ids and type names in the arguments, and the @Parameter fields receive them and
 * keep them across saved state. When the activity is ready, views are injected, the spinner is
 * filled and prefilled from the payer, and the confirm listener and validator are bound. On
 * confirm the validator runs, and only if it passes is a new payer built from the inputs and
 * returned as the window result.
 */
package pl.britero.britero24.ui.selveria.custompayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import pl.britero.britero24.system.BriteroKeyValidator;

import roboguice.inject.InjectView;

import blik.phonetransfer.form.FormValidator;
import unnamed.Payer;
import unnamed.PayerConfirmClickListener;
import unnamed.ResourceStrings;
import unnamed.SpinnerItem;
import unnamed.ValidationContext;
import unnamed.ValidatorBinder;

public class TaxCustomPayerForm extends SimpleWindow {

    /**
     * Extra key for the confirmed payer in the result intent, so the caller reads the result with
     * this key.
     */
    public static final String payerObjectKey = "PAYER_OBJECT";

    @InjectView(R.id.payer_name) @NotEmpty(messageMethodTag = notEmptyTagKey)
    private LabeledEditText payerNameInput;

    @InjectView(R.id.idnumber) @NotEmpty(messageMethodTag = notEmptyTagKey)
    private LabeledEditText idNumberInput;

    @InjectView(R.id.idtype) @NotEmpty(messageMethodTag = notEmptyTagKey)
    private LabeledSpinner<String> idTypeSpinner;

    @InjectView(R.id.confirm_button)
    private Button confirmButton;

    /**
     * Optional. When it is null the form opens blank and the spinner has no selection.
     */
    @Parameter(name = definedPayerObjectKey)
    @SaveState(name = definedPayerObjectKey)
    private Payer payerObject;

    /**
     * Parallel to idTypeNames: index i of both lists describes one identity type, its id and its
     * label.
     */
    @Parameter(name = idTypeIdsKey)
    @SaveState(name = idTypeIdsKey)
    private ArrayList<String> idTypeId;

    @Parameter(name = idTypeNamesKey)
    @SaveState(name = idTypeNamesKey)
    private ArrayList<String> idTypeNames;

    @Inject
    private FormValidator validator;
    private ArrayAdapter<SpinnerItem<String>> adapter;

    public static TaxCustomPayerForm newInstance(final Payer bo, final ArrayList<String> payerIdTypeId,
                                                 final ArrayList<String> payerIdTypeName) {
        TaxCustomPayerForm selveRiaCustompayerForm = new TaxCustomPayerForm();

        Bundle args = new Bundle();
        args.putSerializable(definedPayerObjectKey, bo);
        args.putSerializable(idTypeIdsKey, payerIdTypeId);
        args.putSerializable(idTypeNamesKey, payerIdTypeName);
        selveRiaCustompayerForm.setArguments(args);

        return selveRiaCustompayerForm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.SELVERIA_CUSTOMPAYER_WINDOW_TITLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must be injected before populateForm and bindListeners touch them.
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        populateForm();
        bindListeners();
        BriteroKeyValidator.validate(getContext());
        // Links the validator to this window's annotated inputs. submitPayer depends on this when
        // it calls validate.
        ValidatorBinder.bind(validator, this);
    }

    /**
     * Pairs labels with ids by index. For example, ids ["P","N"] and names ["Passport","ID card"]
     * give the items Passport→P and ID card→N. A payer whose id type is "N" then selects position
     * 1.
     */
    private void populateForm() {
        List<SpinnerItem<String>> items = new ArrayList<SpinnerItem<String>>();

        for (int i = 0; i < idTypeId.size(); i++) {
            items.add(new SpinnerItem<String>(idTypeNames.get(i), idTypeId.get(i)));
        }

        adapter = new ArrayAdapter<SpinnerItem<String>>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        idTypeSpinner.getInputView().setAdapter(adapter);

        if (payerObject != null) {
            payerNameInput.getInputView().setText(payerObject.getName());

            // The loop does not break, so if several items carry the same value the last one is
            // selected. An id type that matches no item leaves the spinner's default position.
            for (int i = 0; i < adapter.getCount(); i++) {
                SpinnerItem<String> spinnerItem = adapter.getItem(i);

                if (payerObject.getIdTypeId().equals(spinnerItem.getValue()))
                    idTypeSpinner.setPosition(i);
            }

            idNumberInput.getInputView().setText(payerObject.getIdNumber());
        } else {
            // With no payer, the prompt is emptied and the selection cleared, so no identity type
            // looks chosen.
            idTypeSpinner.getInputView().setPrompt("");
            idTypeSpinner.getInputView().clearSelection();
        }
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(PayerConfirmClickListener.create(this));
    }

    private void submitPayer(View v) {
        if (validator.validate()) {
            Payer bo = new Payer();

            // One selected item supplies both the id type value and its label, so the payer stores
            // the type id and its display name together.
            SpinnerItem<String> spinnerItem = adapter.getItem(idTypeSpinner.getInputView().getSelectedItemPosition());

            bo.setValues(payerNameInput.getInputView().getText().toString(),
                    spinnerItem.getValue(), spinnerItem.getLabel(), idNumberInput.getInputView().getText().toString());
            finishWithPayer(bo);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tax_transfer_custompayer_form, null);
    }

    public void finishWithPayer(Payer bo) {
        // setResult2 comes from SimpleWindow. The payer is carried in an intent under
        // payerObjectKey with RESULT_OK.
        setResult2(Activity.RESULT_OK, createResultIntent(bo));
    }

    private Intent createResultIntent(Payer bo) {
        Intent intent = new Intent();
        intent.putExtra(payerObjectKey, bo);

        return intent;
    }

    @Message(notEmptyTagKey)
    private String getNotEmptyMessage(LabeledInput labeledInput, ValidationContext validationContext) {
        // Fills the EMPTY_FIELD format string with the label of the input that failed, so each
        // empty field names itself in its message.
        return String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), labeledInput.getLabel());
    }

    //region clicks
    public static void onConfirmClicked(TaxCustomPayerForm presenter, View v) {
        // A static entry point that takes the form as presenter, so the listener made by
        // PayerConfirmClickListener can reach the private submitPayer.
        presenter.submitPayer(v);
    }
    //endregion

	//region KEYS

    private static final String notEmptyTagKey = "NOT_EMPTY_TAG";
    /**
     * These private constants are used in the field annotations above, which need compile-time
     * constant values.
     */
    private static final String definedPayerObjectKey = "DEFINED_PAYER_OBJECT";

    private static final String idTypeIdsKey = "PAYERS_ID_TYPE_IDS";
    private static final String idTypeNamesKey = "PAYERS_ID_TYPE_NAMES";

	//endregion
}

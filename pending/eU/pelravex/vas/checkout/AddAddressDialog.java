/*
 * Dialog that names an address passed in its arguments and saves it through a bound request
 * action, either as a new entry or as an edit of an existing one. The argument id decides the
 * mode: null selects the add title and button text, while non-null selects the edit texts and adds
 * a neutral button that saves a copy without an id. onContentViewCreated fills the name and check
 * box fields, onComponentReady binds saveExecutor with this dialog as result listener, and
 * onResult confirms the dialog only when the save reports status 0.
 */
package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import app.android.resource.MessageIds;
import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import app.cart.CartActions;
import app.cart.IdConstants;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.address3.SaveAddressRequest;
import eu.pelravex.vas.dialog4.DynamicDialogFragment;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.RefreshOnEventHandler;

import execution.BeanDefinition2;

public class AddAddressDialog extends DynamicDialogFragment implements ResultListener<SingleResultResponse> {

	private static final String ADDRESS_ID = "AddAddressDialog.ADDRESS_ID";
	private static final String ADDRESS_NAME = "AddAddressDialog.ADDRESS_NAME";
	private static final String ADDRESS = "AddAddressDialog.ADDRESS";

	private CheckBox defaultCheckBox;
	private CheckBox mainCheckBox;
	private LabeledInputText nameInput;

	/**
	 * Set in onComponentReady; saveAddress calls it without a null check, so it must be bound
	 * before any button click.
	 */
	private ValueAction<SaveAddressRequest> saveExecutor;

	private DialogInterface.OnClickListener createPositiveListener() {
		return (dialog, which) -> onPositiveClick(dialog, which);
	}

	private DialogInterface.OnClickListener createNeutralListener() {
		return (dialog, which) -> onNeutralClick(dialog, which);
	}

	private String getPositiveButtonText() {
		return getString(selectStringRes(MessageIds.addAddressConfirm, MessageIds.editAddressConfirm));
	}

	private int getTitleRes() {
		return selectStringRes(MessageIds.addAddressTitle, MessageIds.editAddressTitle);
	}

	/**
	 * Both resource pairs follow this rule: a dialog built with id 42 shows editAddressTitle and
	 * editAddressConfirm, while one built with null shows the add variants.
	 */
	private int selectStringRes(int add, int edit) {
		return getAddressId() == null ? add : edit;
	}

	/**
	 * id may be null to open the dialog in add mode; the address travels as a Parcelable and is
	 * read back at save time, not kept in a field.
	 */
	public static AddAddressDialog newInstance(Long id, String name, Address2 address) {
		AddAddressDialog dialog = new AddAddressDialog();
		Bundle params = new Bundle(3);
		params.putSerializable(ADDRESS_ID, id);
		params.putString(ADDRESS_NAME, name);
		params.putParcelable(ADDRESS, address);
		dialog.setArguments(params);
		return dialog;
	}

	private void onPositiveClick(DialogInterface dialog, int which) {
		saveAddress(getAddressId());
	}

	private void saveAddress(Long addressId) {
		// A null or empty name skips both the save and the analytics call.
		if (TextUtils.isEmpty(nameInput.getText()) == false) {
			Address2 address = (Address2) getArguments().getParcelable(AddAddressDialog.ADDRESS);
			// The request takes the id passed in, not the argument id, so the neutral button can
			// reuse this path with null.
			SaveAddressRequest request = new SaveAddressRequest(address, addressId, nameInput.getText(),
					defaultCheckBox.isChecked(), mainCheckBox.isChecked());
			saveExecutor.execute(new SaveAddressRequest(request));
			// Logged only after the request is handed off, and only when a name was given.
			sendAnalytics(addressId);
		}
	}

	// Saving without an id stores the address as a new one
	private void onNeutralClick(DialogInterface dialog, int which) {
		saveAddress(null);
	}

	private void sendAnalytics(Long addressId) {
		// The screen name follows the id given to saveAddress, so "save as new" from an edit
		// dialog logs as the add screen.
		String screenName = addressId == null ? "ProfileAddAddress" : "ProfileEditAddress";
		getRequestContext().getActions().getAnalytics().logScreen(screenName, CartActions.forId(IdConstants.ONE_ID))
				.execute(null);
	}

	private Long getAddressId() {
		// Read from the arguments on every call; newInstance stores it with putSerializable, hence
		// the cast back to Long.
		return (Long) getArguments().getSerializable(ADDRESS_ID);
	}

	@Override
	protected void onComponentReady(Bundle savedInstanceState) {
		super.onComponentReady(savedInstanceState);
		// Progress goes through RefreshOnEventHandler, errors go to the request context's error
		// handler, and responses come back to onResult.
		saveExecutor = BeanDefinition2.bind(EventBinder.forQuery(getRequestContext(),
				getOperations().forResult(SingleResultResponse.class), new RefreshOnEventHandler(getProgressHolder())),
				getRequestContext().getErrors(), this);
	}

	@Override
	protected int getLayoutResId() {
		return LayoutIds2.addAddressDialog;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	protected void configureDialog(AlertDialog.Builder builder, View content, Bundle savedInstanceState) {
		// The negative button only dismisses; the neutral button exists only in edit mode.
		builder.setTitle(getTitleRes()).setNegativeButton(MessageIds.cancel, createDismissListener());

		if (getAddressId() != null) {
			DialogInterface.OnClickListener listener = createNeutralListener();
			// Each listener is registered under its button constant as well as set on the builder.
			registerButtonListener(listener, DialogInterface.BUTTON_NEUTRAL);
			builder.setNeutralButton(getString(MessageIds.saveAsNewAddress), listener);
		}

		DialogInterface.OnClickListener listener = createPositiveListener();
		registerButtonListener(listener, DialogInterface.BUTTON_POSITIVE);
		builder.setPositiveButton(getPositiveButtonText(), listener);
	}

	@Override
	protected void onContentViewCreated(View view) {
		super.onContentViewCreated(view);
		defaultCheckBox = (CheckBox) view.findViewById(WidgetIds.defaultAddressCheckBox);
		mainCheckBox = (CheckBox) view.findViewById(WidgetIds.mainAddressCheckBox);
		nameInput = (LabeledInputText) view.findViewById(WidgetIds.addressNameInput);
		// Marks the field required; saveAddress also checks for an empty name itself.
		nameInput.setRequired(true);
		nameInput.setText(getArguments().getString(AddAddressDialog.ADDRESS_NAME));
	}

	@Override
	protected void onOperationCreated(ScreenInitializer screenInitializer, Bundle savedInstanceState) {
	}

	@Override
	public void onResult(SingleResultResponse result) {
		// Any other status does nothing here, so the dialog is not confirmed.
		if (result.getStatus() == 0) {
			confirmDialogSelection(new ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE));
		}
	}
}

/*
 * Builds the alert dialog in which a quantity is typed, prefilled with the controller's current
 * value. The title depends on whether the controller is unbounded and includes the unit name. OK
 * passes the text to QuantityTextHelper, which rounds, clamps and stores it in the shared
 * controller and notifies the listeners. createDialog is the usual entry point, while
 * buildInputDialog and configureDialog can be called separately to add extra button listeners. The
 * controller must hold a value before a dialog is built, because both the title and the prefill
 * read it.
 */
package eu.pelravex.vas.quantity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Selection;
import android.view.Gravity;
import android.view.WindowManager;

import text.EditableTexts;

import dialogs.DialogFactory;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.util.StringUtils2;

import app.android.resource.MessageIds;

public class QuantityInputDialog {

	private Context context;
	private QuantityController controller;
	private OnChangeListener changeListener;
	private OnExceedListener exceedListener;
	private String primaryTitle;
	private String secondaryTitle;

	public QuantityInputDialog(final Context context, final QuantityController controller) {
		this.context = context;
		this.controller = controller;
	}

	private Quantity currentValue() {
		return controller.getValue();
	}

	private String buildTitle(final String value) {
		final StringBuilder builder = new StringBuilder();
		builder.append(value);

		// Example: the label "Amount" with unit name "kg" gives "Amount (kg):", and an empty unit
		// name gives "Amount:".
		final String unitName = this.currentValue().getUnitName();
		if (EditableTexts.isNotEmpty(unitName)) {
			builder.append(" ");
			builder.append("(");
			builder.append(unitName);
			builder.append(")");
		}

		builder.append(":");

		return builder.toString();
	}

	private void setupInputView(final AlertDialog.Builder dialogBuilder, final LabeledInputText inputView) {
		inputView.getEditText().setGravity(Gravity.CENTER);
		QuantityTextHelper.displayValue(inputView.getEditText(), this.currentValue());
		// Selection is deferred with post so it runs once the view is attached; the prefilled text
		// is then fully selected and typing replaces it.
		inputView.getEditText().post(() -> selectAllText(inputView));
		inputView.setInputType(controller.getInputType());
		dialogBuilder.setView(inputView);
	}

	private void setupButtons(final AlertDialog.Builder dialogBuilder, final LabeledInputText inputView,
			final DialogInterface.OnClickListener yesListener,
			final DialogInterface.OnClickListener noListener) {

		dialogBuilder.setNegativeButton(MessageIds.cancel, noListener);

		dialogBuilder.setPositiveButton(MessageIds.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// Empty text leaves the value unchanged and skips the extra listener, while the
				// positive button still closes the dialog.
				if (EditableTexts.isNotEmpty(inputView.getText())) {
					QuantityTextHelper.applyTextValue(inputView.getEditText(), controller, changeListener, exceedListener);
					if (yesListener != null) {
						yesListener.onClick(dialog, which);
					}
				}
			}
		});
	}

	private static void selectAllText(final LabeledInputText inputView) {
		Selection.selectAll(inputView.getEditText().getText());
	}

	private void applyTitle(final AlertDialog.Builder dialogBuilder) {
		// Missing titles are loaded from resources once and kept in the fields, so later dialogs
		// reuse them.
		if (StringUtils2.isNullOrEmpty(primaryTitle)) {
			int textId = MessageIds.quantityTitle;
			primaryTitle = context.getString(textId);
		}
		if (StringUtils2.isNullOrEmpty(secondaryTitle)) {
			final int labelId = MessageIds.decimalQuantityTitle;
			secondaryTitle = context.getString(labelId);
		}
		// An unbounded controller, meaning no config or an integral step, gets the primary title;
		// any other config gets the secondary one.
		final String labelText = controller.isUnbounded() ? primaryTitle : secondaryTitle;
		dialogBuilder.setTitle(buildTitle(labelText));
	}

	public Dialog createDialog(final AlertDialog.Builder builder) {
		// No extra listeners are passed, so OK only applies the value and Cancel only closes the
		// dialog.
		this.buildInputDialog(null, null, builder);
		final Dialog dialog = DialogFactory.create(builder, context);
		configureDialog(dialog);
		return dialog;
	}

	public LabeledInputText buildInputDialog(final DialogInterface.OnClickListener yesListener,
			final DialogInterface.OnClickListener noListener,
			final AlertDialog.Builder builder) {
		final LabeledInputText inputView = new LabeledInputText(context);
		setupInputView(builder, inputView);
		applyTitle(builder);
		setupButtons(builder, inputView, yesListener, noListener);
		return inputView;
	}

	public void configureDialog(final Dialog dialog) {
		// Keeps the soft keyboard shown while the dialog is open; taps outside the dialog do not
		// dismiss it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.setCanceledOnTouchOutside(false);
	}

	public void setChangeListener(final OnChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setExceedListener(final OnExceedListener exceedListener) {
		this.exceedListener = exceedListener;
	}

	public void setTitles(final String title1, final String title2) {
		this.primaryTitle = title1;
		this.secondaryTitle = title2;
	}
}

/*
 * Builds a message dialog from fragment arguments. newInstance stores the title, message, message
 * type and button list in a Bundle. onCreateDialog reads them back, fills the base class's
 * DialogBuilder, sets an icon, binds the buttons and builds the dialog. It depends on arguments
 * set by newInstance.
 */
package eu.pelravex.vas.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import app.widget2.DialogBuilder;

import buttons.DialogButton;
import buttons.DialogButtonsBinder;

import eu.pelravex.vas.dialog3.BaseConfigDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageDialogFragment extends BaseConfigDialog {

	public static MessageDialogFragment newInstance(String title, String message, MessageType messageType, List<? extends DialogButton> ctas) {
		MessageDialogFragment messageDialog = new MessageDialogFragment();
		Bundle bundle = new Bundle(5);
		bundle.putString("TITLE", title);
		bundle.putString("MESSAGE", message);
		bundle.putSerializable("TYPE", messageType);
		// The copy is needed because the Bundle takes only an ArrayList, and a null ctas list
		// throws here.
		bundle.putParcelableArrayList("BUTTON_TEXTS", new ArrayList<DialogButton>(ctas));
		messageDialog.setArguments(bundle);
		return messageDialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ArrayList<DialogButton> parcelableArrayList = getArguments().getParcelableArrayList("BUTTON_TEXTS");
		DialogBuilder dialogBuilder = getDialogBuilder();
		setTitleAndMessage(dialogBuilder);
		Serializable messageType = getArguments().getSerializable("TYPE");
		// The icon stays unset when newInstance was given a null type.
		if (messageType != null)
			dialogBuilder.setIcon(((MessageType) messageType).getIconType());
		DialogButtonsBinder dialogButtonsBinder = new DialogButtonsBinder(this, parcelableArrayList);
		dialogButtonsBinder.execute(dialogBuilder);
		return dialogBuilder.build();
	}

	private void setTitleAndMessage(DialogBuilder builder) {
		builder.setMessage(getArguments().getString("MESSAGE"));
		builder.setTitle(getArguments().getString("TITLE"));
	}
}

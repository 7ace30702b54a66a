/*
 * Builds a cancelable information dialog with the INFO icon. The title is passed as a message id,
 * and the message text is resolved through the string resources. The params are never read.
 */
package app.favourites;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import app.android.resource.MessageIds;
import app.view2.StringResources;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import dialogs4.SimpleDialogs;

/**
 * Shows information dialog
 */
class InfoDialogCreator<Params extends Parcelable> extends DialogFragmentFactory<Params> {

	private StringResources textProvider;
	private Context context;

	InfoDialogCreator(StringResources textProvider, Context context) {
		this.textProvider = textProvider;
		this.context = context;
	}

	@Override
	protected DialogFragment createDialog() {
		// The title id goes to the dialog builder as is, while the message is resolved to text
		// here first.
		return SimpleDialogs.forContext(context).setCancelable(true)
			.createTitleMessageText(MessageIds.infoTitle, textProvider.getString(MessageIds.infoMessage), DialogIconType.INFO);
	}
}

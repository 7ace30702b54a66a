/*
 * Turns every dialog event into a cancel call, passing along the params stored in the dialog's
 * arguments under the favourite query key.
 */
package app.favourites;

import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventListener;

/**
 * Passes the parameters stored in the dialog's arguments to the cancel listener
 */
class DialogCallbackAdapter<Params extends Parcelable> implements DialogEventListener {

	private CancelListener2<? super Params> callback;

	public DialogCallbackAdapter(CancelListener2<? super Params> callback) {
		this.callback = callback;
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment source) {
		// The event type is ignored, so any event reported by the dialog counts as a cancellation.
		callback.onCancel(FavouriteBundles.<Params> getQueryParam(source));
	}

}

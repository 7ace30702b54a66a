/*
 * Connects dialog events to params handlers. The params stored on the dialog through
 * FavouriteBundles are read back from the fragment. A button click passes them to the confirm
 * handler, and a cancellation passes them to the cancel handler. Both paths depend on the params
 * having been stored when the dialog was created, as DialogFragmentFactory does.
 */
package app.favourites;

import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class ParcelableDialogCallback<Params extends Parcelable> extends
        DialogEventAdapter {

    private ParamsConsumer<? super Params> confirmHandler;

    private CancelListener2<? super Params> cancelHandler;

    ParcelableDialogCallback(ParamsConsumer<? super Params> confirmHandler,
            CancelListener2<? super Params> cancelHandler) {
        super(true);
        this.confirmHandler = confirmHandler;
        this.cancelHandler = cancelHandler;
    }

    private Params readParams(DialogFragment dialog) {
        Params params = FavouriteBundles.getQueryParam(dialog);
        return params;
    }

    @Override
    public void onButtonClicked(ButtonClickedEvent event, int positiveButtonIndex, DialogFragment fragment) {
        Params params = readParams(fragment);
        confirmHandler.accept(params);
    }

    @Override
    public void onCancelled(DialogEvent event, DialogFragment fragment) {
        Params params = readParams(fragment);
        cancelHandler.onCancel(params);
    }

}

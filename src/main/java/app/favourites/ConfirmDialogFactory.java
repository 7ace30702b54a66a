/*
 * Creates a question-style message dialog with the default buttons that shows the localized
 * confirmation text. The inherited create method then stores the params on the returned dialog
 * through FavouriteBundles, so the dialog callbacks can read them back.
 */
package app.favourites;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import app.android.resource.MessageIds;
import app.view2.StringResources;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import dialogs4.SimpleDialogs;

class ConfirmDialogFactory<Params extends Parcelable> extends
        DialogFragmentFactory<Params> {

    private StringResources resources;

    private Context context;

    ConfirmDialogFactory(StringResources stringResources, Context context) {
        super();
        this.resources = stringResources;
        this.context = context;
    }

    @Override
    protected DialogFragment createDialog() {
        // The message is resolved again each time a dialog is created.
        String message = resources.getString(MessageIds.confirmQuestion);
        return SimpleDialogs.forDefaultButtons(context).createMessageText(message,
                DialogIconType.QUESTION);
    }

}

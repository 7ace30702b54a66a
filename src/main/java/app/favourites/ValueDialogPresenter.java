/*
 * Presents a dialog for each handled value: handle passes the value to the inherited execute,
 * which uses the requests manager, tag, listener and dialog factory given at construction.
 */
package app.favourites;

import androidx.fragment.app.DialogFragment;

import app.collect.Factory;

import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.android.dialog.DialogEventListener;

class ValueDialogPresenter<Params> extends DialogPresenter<Params> implements
        ValueHandler<Params> {
    public ValueDialogPresenter(DialogsRequestsManager dialogsRequestsManager, String tag,
            DialogEventListener listener,
            Factory<? extends DialogFragment, ? super Params> dialogFactory) {
        super(dialogsRequestsManager, tag, listener, dialogFactory::create);
    }

    @Override
    public void handle(Params value) {
        execute(value);
    }
}

/*
 * Adapts DialogPresenter to ValueHandler, so handling a value shows the dialog that the factory
 * builds for it.
 */
package app.favourites;

import androidx.fragment.app.DialogFragment;

import app.collect.Factory;

import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.android.dialog.DialogEventListener;

class FavouriteDialogPresenter<Params> extends DialogPresenter<Params> implements ValueHandler<Params> {

	public FavouriteDialogPresenter(DialogsRequestsManager requestsManager, String dialogId, DialogEventListener callback,
		Factory<? extends DialogFragment, ? super Params> dialogFactory) {
		// The factory's create method is passed as a method reference instead of the factory
		// object.
		super(requestsManager, dialogId, callback, dialogFactory::create);
	}

	@Override
	public void handle(Params params) {
		execute(params);
	}

}

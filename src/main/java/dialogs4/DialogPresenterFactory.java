/*
 * Builds a DialogPresenter per window from two factories. dialogFactory turns the caller's
 * ResultErrorListener into the DialogEventListener that reacts to the dialog. paramMapper turns
 * the parameter P into the DialogFragment to show. Any mapping of results is left to the listener
 * that dialogFactory produces.
 */
package dialogs4;

import operation.binding.ResultErrorListener;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.vas.action2.WindowActionCreator;

import app.collect.Factory;
import eu.pelravex.android.dialog.DialogEventListener;

public class DialogPresenterFactory<P, T, E> implements WindowActionCreator<P, T, E> {
	private DialogsRequestsManager requestsManager;
	private String requestKey;
	private Factory<? extends DialogEventListener, ? super ResultErrorListener<? super T, ? super E>> dialogFactory;
	private Factory<? extends DialogFragment, ? super P> paramMapper;
	
	public DialogPresenterFactory(DialogsRequestsManager requestsManager, String requestKey, Factory<? extends DialogEventListener, ? super ResultErrorListener<? super T, ? super E>> dialogFactory, Factory<? extends DialogFragment, ? super P> paramMapper) {
		this.requestsManager = requestsManager;
		this.requestKey = requestKey;
		this.dialogFactory = dialogFactory;
		this.paramMapper = paramMapper;
	}

	@Override
	public ValueAction<? super P> createAction(ResultErrorListener<? super T, ? super E> listener, int windowStart) {
		// dialogFactory runs once per createAction with that call's listener. paramMapper is
		// passed on as a function reference for the presenter to call. Base key "ask" with
		// windowStart 0 gives "ask0", which keeps each window's requests apart.
		return new DialogPresenter<>(requestsManager, requestKey+windowStart, dialogFactory.create(listener), paramMapper::create);
	}

}

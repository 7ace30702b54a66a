/*
 * Builds, for each window, a DialogPresenter that shows a dialog made from a parameter P and
 * reports the outcome to a ResultErrorListener. Results and errors arrive as Bundles, and the two
 * mappers turn them into T and E before the listener sees them. The dialog fragment itself comes
 * from dialogFactory. All presenters from one instance share the same requests manager, mappers
 * and base key.
 */
package dialogs4;

import operation.binding.ResultErrorListener;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.WindowActionCreator;

import app.collect.Converter;
import app.collect.Factory;

public class BundleDialogPresenterFactory<P, T, E> implements WindowActionCreator<P, T, E> {
	private DialogsRequestsManager requestsManager;
	/**
	 * Base key. Each window's presenter appends its window start to it.
	 */
	private String requestKey;
	private Converter<? super Bundle, ? extends T> resultMapper;
	private Converter<? super Bundle, ? extends E> errorMapper;
	private Factory<? extends DialogFragment, ? super P> dialogFactory;
	
	public BundleDialogPresenterFactory(DialogsRequestsManager requestsManager, String requestKey, Converter<? super Bundle, ? extends T> resultMapper, Converter<? super Bundle, ? extends E> errorMapper, Factory<? extends DialogFragment, ? super P> dialogFactory) {
		this.requestsManager = requestsManager;
		this.requestKey = requestKey;
		this.resultMapper = resultMapper;
		this.errorMapper = errorMapper;
		this.dialogFactory = dialogFactory;
	}

	@Override
	public ValueAction<? super P> createAction(ResultErrorListener<? super T, ? super E> listener, int windowStart) {
		// The key for base "pick" and windowStart 2 is "pick2", so presenters of different windows
		// do not share requests. The one listener supplies both the positive action and the cancel
		// action.
		return new DialogPresenter<>(requestsManager, requestKey+windowStart, DualButtonDialogHandler.ofBundle(ActionCallbacks.fromCallback(listener), ActionCallbacks.fromConsumer(listener), resultMapper, errorMapper), dialogFactory::create);
	}

}

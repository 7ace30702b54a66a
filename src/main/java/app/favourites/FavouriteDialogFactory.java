/*
 * Wires the add-to-favourite flow: a presenter subscribed to the result factory hands each result
 * to a ResultDispatcher along with the listener, a dialog-choosing value handler, and failure and
 * cancel notifiers. The value handler picks a dialog by product condition: a confirm dialog for
 * single-parametrized-only conditions, otherwise an info dialog whose events call the cancel
 * listener. createLinkedPresenter closes the loop by pointing the params executor, created empty,
 * at the presenter once it exists.
 */
package app.favourites;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import app.android.resource.MessageIds;
import app.collect.Factory;
import app.view2.StringResources;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.vas.common.ParamsModifier;
import eu.pelravex.vas.common.Toggleable;
import eu.pelravex.vas.context.ContextParamMode;
import eu.pelravex.vas.query.ResultSubscriberFactory;

public final class FavouriteDialogFactory {

	private FavouriteDialogFactory() {}

	public static <Params extends Parcelable> ValueHandler<Params> createFlow(ProductCondition condition,
		DialogsRequestsManager dialogsRequestsManager,
		ParamsConsumer<? super Params> success, CancelListener2<? super Params> cancelListener,
		Factory<? extends DialogFragment, ? super Params> factory, Factory<? extends DialogFragment, ? super Params> toChain) {
		// Registered as the default, the info dialog reports every event to the cancel listener.
		MatchingValueHandler<Params> handler = new MatchingValueHandler<Params>(condition);
		handler.setDefault(FavouriteDialogFactory.<Params> createDefaultDialog(dialogsRequestsManager, cancelListener, factory));
		// A confirmed dialog sends params to the success consumer, and a cancelled one sends them
		// to the cancel listener.
		ValueDialogPresenter<Params> dialog = new ValueDialogPresenter<Params>(dialogsRequestsManager, FavouriteDialogFactory.class.getName(),
			new ParcelableDialogCallback<Params>(success, cancelListener), toChain);
		// The rule leaves both flags null, so only the product type is compared: any condition of
		// type SINGLE_PARAMETRIZED_ONLY gets the confirm dialog, whatever its flags.
		handler.when((EventFilter<? super ProductCondition>) new ProductCondition(null, null, ContextParamMode.SINGLE_PARAMETRIZED_ONLY)).then(dialog);
		return handler;
	}

	public static <Params extends Parcelable> ValueHandler<Params> createDefaultDialog(
		DialogsRequestsManager dialogsRequestsManager,
		CancelListener2<? super Params> cancelListener,
		Factory<? extends DialogFragment, ? super Params> factory) {
		return new FavouriteDialogPresenter<Params>(dialogsRequestsManager, FavouriteDialogPresenter.class.getName(), new DialogCallbackAdapter<Params>(cancelListener), factory);
	}

	private static <Params, Result extends Toggleable<Params>> ValueAction<? super Params> createPresenter(ProductResultHandler<? super Params> listener,
		ValueHandler<? super Params> success, ResultSubscriberFactory<Params, Result> factory, Context context) {
		// Two notifiers share the context but differ in message id, one for failure and one for
		// cancellation.
		StringMessageNotifier failureNotifier = new StringMessageNotifier(MessageIds.failureMessageId, context);
		StringMessageNotifier cancelNotifier = new StringMessageNotifier(MessageIds.cancelMessageId, context);
		return factory.subscribe(new ResultDispatcher<>(listener, success, failureNotifier, cancelNotifier));
	}

	public static <Params extends ParamsModifier<Params> & Parcelable>
		ValueAction<? super Params> createLinkedPresenter(DialogsRequestsManager dialogsRequestsManager,
			ProductResultHandler<? super Params> listener,
			ResultSubscriberFactory<Params, ? extends Toggleable<Params>> factory, Context context, StringResources textProvider,
			ProductCondition condition) {
		// Created with no command because the presenter it must call is built only after this
		// executor is handed to the flow.
		ParamsExecutor<Params> paramsExecutor = new ParamsExecutor<Params>(null);
		ValueHandler<Params> paramsHandler = FavouriteDialogFactory.createFlow(condition, dialogsRequestsManager, paramsExecutor,
			listener, new InfoDialogCreator<Params>(textProvider, context),
			new ConfirmDialogFactory<Params>(textProvider, context));
		ValueAction<? super Params> presenter = FavouriteDialogFactory.createPresenter(listener, paramsHandler, factory, context);
		// Closes the cycle, so params confirmed in the confirm dialog are fed back into the same
		// presenter.
		paramsExecutor.setCommand(presenter);
		return presenter;
	}

}

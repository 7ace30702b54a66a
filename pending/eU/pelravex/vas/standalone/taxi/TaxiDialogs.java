/*
 * Static helpers that build dialog and navigation callbacks for the taxi screens from a fragment's
 * helper objects. The unknown-status dialog is registered with the fragment's dialog request
 * channel under a fixed string key, and its button handler sends a value into the fragment's
 * operation pipe through closeAction. createMainActivityAction reads the component's current
 * location, keeps it only as a FullLocation, passes it as an intent extra to the main taxi
 * activity and then runs the fragment's finish action.
 */
package eu.pelravex.vas.standalone.taxi;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;

import dialogs4.ButtonClickDialogHandler;
import dialogs4.ConfirmDialogFactory;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.extras.ExtrasBuilder;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.location3.CurrentLocationManipulator;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.LocationBase;

import kotlin.jvm.functions.Function0;

import app.intent.callers.IntentCallerFactory;

import app.res.StringIds2;

import app.snackbar2.SnackbarUtils;

public final class TaxiDialogs {
	/**
	 * Forwards to the fragment's operation pipe with the incoming value replaced by the output of
	 * nullSource, so the button that produced the click makes no difference to what the pipe
	 * receives.
	 */
	private static ValueAction<Void> closeAction(BaseAppComponentHelper fragment) {
		return ActionCallbacks.mapped(fragment.getOperationPipe(), Functions.<Void>nullSource());
	}

	public static VoidAction wrapWithProgress(VoidAction action, Function0<? extends View> progressView) {
		return SnackbarUtils.createActionCallback(progressView, StringIds2.snackbarMessage, StringIds2.snackbarAction, action);
	}

	public static ValueAction<Object> createUnknownStatusDialog(BaseAppComponentHelper fragment) {
		// The literal key names this dialog within getDialogsRequests(), and
		// ButtonClickDialogHandler routes its button click to closeAction.
		return new DialogPresenter<Object>(fragment.getDialogsRequests(), "TaxiActions.TAXI_STATUS_UNKNOWN_DIALOG",
				ButtonClickDialogHandler.of(closeAction(fragment)),
				new ConfirmDialogFactory<>(fragment.getContext(), StringIds2.unknownStatusTitle, StringIds2.unknownStatusMessage, DialogIconType.ERROR));
	}

	public static <T> ValueAction<T> createMainActivityAction(FragmentBase fragment) {
		LocationBase location = fragment.getComponent().getLocationProvider().getLocation();
		// castOptional keeps the provider's location only when it is a FullLocation, so
		// CurrentLocationManipulator receives an Optional rather than the raw LocationBase.
		Optional fullLocation = (Optional) Functions.castOptional(FullLocation.class).convert(location);
		// combine places the intent caller before the finish action, so the main activity is
		// requested and then this fragment's host is finished.
		return ActionCallbacks.combine(IntentCallerFactory.createPlainCaller(fragment.getHostContext(),
				new ExtrasBuilder<>().addWriter(new CurrentLocationManipulator(fullLocation)), TaxiNavigation.TaxiActivity.MAIN_ACTIVITY),
				ActionCallbacks.fromRunnable(fragment.getFinishAction()));
	}
}

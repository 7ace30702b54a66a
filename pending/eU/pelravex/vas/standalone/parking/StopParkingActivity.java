/*
 * Runs the stop-parking dialog sequence for an active parking passed in the launching intent. The
 * sequence is a yes/no confirmation, then the stop request, then a success dialog, then a final
 * info dialog showing the finish price. Each step is a DialogFlow keyed by a fixed tag on the
 * shared dialog handler. The flows are wired from the last step back to the first, so each handler
 * already holds its successor. The activity has no action bar and ends through finishWithResult.
 */
package eu.pelravex.vas.standalone.parking;

import android.os.Bundle;

import eu.pelravex.vas.ci.MessageType;
import eu.pelravex.vas.impl.ActionBarMode;
import eu.pelravex.vas.impl.BaseActivity;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.standalone.R;

import java.math.BigDecimal;

import unnamed.ActiveParkingCancelAction;
import unnamed.ActiveParkingTarget;
import unnamed.ActivityResultObservables;
import unnamed.ConfirmationDialogFactory;
import unnamed.ConstantText;
import unnamed.DialogCallbacks;
import unnamed.DialogDismissListener;
import unnamed.DialogFlow;
import unnamed.InfoDialogFactory;
import unnamed.InputMappers;
import unnamed.LocalItemIntentExtra;
import unnamed.LocalItemIntentMapper;
import unnamed.MappingDialogFactory;
import unnamed.MessageFormatters;
import unnamed.Observable;
import unnamed.ObservableSum;
import unnamed.OrderKeyFunction;
import unnamed.ParkingFinishedHandler;
import unnamed.PriceFormatters;
import unnamed.ResultCodes;
import unnamed.StopParkingRequestHandler;

public class StopParkingActivity extends BaseActivity {
	private static final String STOP_PARKING_DIALOG_TAG = "StopParkingActivity.STOP_PARKING_DIALOG";
	private static final String SUCCESSFUL_FINISH_DIALOG_TAG = "StopParkingActivity.successful_finish_dialog";
	private static final String STOP_SUCCESS_DIALOG_TAG = "StopParkingActivity.STOP_SUCCESS_PARKING_DIALOG";

	@Override
	protected void onBundleRestored(Bundle savedInstanceState) {
		super.onBundleRestored(savedInstanceState);
		// Built innermost first: the finish dialog feeds ParkingFinishedHandler, which is the
		// dismiss listener of the success flow, which in turn is passed to the stop request
		// handler.
		DialogDismissListener finishListener = createDialog(createSuccessDialog());
		DialogFlow successDialog = new DialogFlow<>(
				getDialogHandler(),
				STOP_SUCCESS_DIALOG_TAG,
				finishListener,
				new MappingDialogFactory<>(InputMappers.passThrough(), OrderKeyFunction.create()));
		StopParkingRequestHandler stopRequestHandler = new StopParkingRequestHandler(this, true, successDialog);
		ConfirmationDialogFactory confirmDialog = new ConfirmationDialogFactory<>(
				this,
				"",
				R.string.yes,
				R.string.no,
				true,
				ConstantText.of(getString(R.string.parking_stop_confirm_message)),
				MessageType.INFO);
		DialogFlow stopParkingDialog = new DialogFlow<>(
				getDialogHandler(),
				STOP_PARKING_DIALOG_TAG,
				stopRequestHandler,
				new MappingDialogFactory<>(LocalItemIntentMapper.INSTANCE, confirmDialog));
		// Shown only on a fresh start, so recreation rebuilds the flows without opening a second
		// confirmation.
		if (savedInstanceState == null) {
			stopParkingDialog.show(LocalItemIntentExtra.read(getIntent()));
		}
	}

	private static ParkingOrderKey toOrderKey(LocalItem item) {
		return ParkingOrderKey.of(item.getOrderId());
	}

	/**
	 * Returns the final info dialog flow; its message argument is formatted with a price formatter
	 * for the activity's currency. Both dialog callbacks go to one combined target made of the
	 * active-parking cancel action and a SUCCESS activity result.
	 */
	private Observable<? super BigDecimal> createSuccessDialog() {
		Observable finishSources = ObservableSum.sum(new Observable[]{
				ActiveParkingCancelAction.create(new ActiveParkingTarget(this)),
				ActivityResultObservables.of(this, ResultCodes.SUCCESS)});

		return new DialogFlow<>(
				getDialogHandler(),
				SUCCESSFUL_FINISH_DIALOG_TAG,
				DialogCallbacks.of(finishSources, finishSources),
				new InfoDialogFactory<>(
						this,
						R.string.parking_successful_finish_title,
				MessageFormatters.withArgument(
						R.string.parking_successful_finish_price_text,
								   getStringProvider(),
								   PriceFormatters.forCurrency(getCurrency())),
						MessageType.INFO,
						true));
	}

	/**
	 * The second argument is unused; only the target is cancelled.
	 */
	private static void cancelOrder(ActiveParkingTarget targetActiveParking, Object ignored) {
		targetActiveParking.cancel();
	}

	private DialogDismissListener createDialog(Observable<? super BigDecimal> s) {
		return new ParkingFinishedHandler(this, true, s);
	}

	/**
	 * Both static callbacks end the activity with the given result code.
	 */
	public static void onStopRequested(StopParkingActivity r, int result) {
		r.finishWithResult(result);
	}

	@Override
	protected ActionBarMode getActionBarMode() {
		return ActionBarMode.NONE;
	}

	public static void onStopConfirmed(StopParkingActivity r, int result) {
		r.finishWithResult(result);
	}

	public static ParkingOrderKey getOrderKey(LocalItem xIn) {
		return toOrderKey(xIn);
	}

	public static void cancel(ActiveParkingTarget r, Object res) {
		cancelOrder(r, res);
	}
}

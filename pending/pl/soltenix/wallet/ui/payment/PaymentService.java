/*
 * Answers NFC card-emulation commands and notifies the user when a reader session ends. Each APDU
 * goes into processCommandApdu, which wraps it in a new ApduCommandHandler built with the
 * application's EmulatorRegistry. Handler exceptions become fixed error responses, and the
 * request, response and timing are echoed to DebugActivity. When the link ends, onDeactivated
 * picks at most one notification from the credentialsError flag, the CardManager card state and a
 * stored push counter. The visibility receiver is registered in onCreate and unregistered in
 * onDestroy, so the two must stay paired.
 */
package pl.soltenix.wallet.ui.payment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.text.Html;

import pl.soltenix.wallet.ui.DebugActivity;
import pl.soltenix.wallet.ui.R;
import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterfaceProvider;
import pl.soltenix.wallet.ui.security.NotificationAction;

import unnamed.ApduCommandHandler;
import unnamed.ApduFormatException;
import unnamed.ApduResponses;
import unnamed.ApduStatusException;
import unnamed.CardManager;
import unnamed.CredentialsException;
import logging.DebugLogger;
import unnamed.EmulatorRegistry;
import unnamed.HexFormatter;
import unnamed.VisibilityReceiver;

public class PaymentService extends HostApduService {

	public static final String ACTION_APP_VISIBLE = "appVisible";
	public static final String ACTION_APP_INVISIBLE = "appInvisible";

	private static final String TAG = PaymentService.class.getSimpleName();
	private static final String PUSH_COUNTER_KEY = "pushCounter";
	/**
	 * Fixed id, so each system notification posted here replaces the previous one instead of
	 * stacking.
	 */
	private static final int NOTIFICATION_ID = 123;

	/**
	 * Set when a command fails on credentials; nothing in this class clears it, so every later
	 * deactivation of this service instance reports the credentials error first.
	 */
	private boolean credentialsError = false;
	/**
	 * Only read in onDeactivated, where it gates the no-login hint.
	 */
	private boolean appVisible = false;
	private NotificationManager notificationManager;

	private BroadcastReceiver visibilityReceiver = new VisibilityReceiver(
			this) ;

	@Override
	public void onCreate() {
		super.onCreate();

		// register receiver that listens to app's visibility
		IntentFilter iff = new IntentFilter();
		iff.addAction(ACTION_APP_VISIBLE);
		iff.addAction(ACTION_APP_INVISIBLE);
		registerReceiver(visibilityReceiver, iff);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		unregisterReceiver(visibilityReceiver);
	}

	@Override
	public byte[] processCommandApdu(byte[] arg0, Bundle arg1) {
		DebugActivity.appendSpanned(Html
				.fromHtml("<font color='red'>APDU Received: </font>"));
		DebugActivity.appendSpanned(Html.fromHtml("<font color='black'>"
				+ HexFormatter.toHex(arg0) + "</font>"));

		// Timing starts before the registry lookup, so both logged durations include it.
		long start = System.currentTimeMillis();

		// handle APDU
		EmulatorRegistry emulatorRegistry = EmulatorRegistry
				.get((BriteroHostCardEmulatorInterfaceProvider) this
						.getApplication());

		DebugLogger.log("(BriteroHostCardEmulatorInterfaceProvider) getApplication() TIME: "+
		(System.currentTimeMillis() - start));
		// A new handler is built for every APDU; across commands this class keeps only
		// credentialsError.
		ApduCommandHandler commandHandler = new ApduCommandHandler(arg0,
				this.getApplicationContext(), emulatorRegistry);

		byte[] apduResponse = null;

		// Each caught failure still yields a reply: status and credential errors map to
		// ApduResponses.ERROR and format problems to FORMAT_ERROR; other exceptions are not caught
		// here.
		try {
			apduResponse = commandHandler.handle();
		} catch (ApduStatusException e) {
			apduResponse = ApduResponses.ERROR;
		} catch (ApduFormatException e) {
			apduResponse = ApduResponses.FORMAT_ERROR;
		} catch (CredentialsException e) {
			apduResponse = ApduResponses.ERROR;
			credentialsError = true;
		}

		long responseTime = System.currentTimeMillis() - start;
		DebugLogger.log("APDU RESPONSE TIME: " + responseTime);
		DebugActivity.appendSpanned(Html
				.fromHtml("<font color='red'>APDU Response: </font>"));
		DebugActivity.appendSpanned(Html.fromHtml("<font color='black'>"
				+ HexFormatter.toHex(apduResponse) + "</font>"));
		DebugActivity
				.appendSpanned(Html
						.fromHtml("<font color='blue'>APDU RESPONSE TIME: "
								+ responseTime + "</font>"));

		return apduResponse;
	}

	@Override
	public void onDeactivated(int reason) {
		DebugLogger.log("PAY SERVICE DEACTIVATED: " + reason);
		DebugActivity.appendSpanned(Html
				.fromHtml("<font color='blue'>PAY SERVICE DEACTIVATED: "
						+ reason + "</font>"));

		CardManager cardMngr = CardManager.getInstance(getApplicationContext());

		// Checks run in priority order and at most one notification is shown: credential failure,
		// then no current card, then a card count below one (which reuses the credential texts),
		// then the hint.
		if (credentialsError) {
			showNotification(getApplicationContext().getString(
					R.string.ewallet_credentials_error_title), getApplicationContext().getString(
					R.string.ewallet_credentials_error));
		}else if (cardMngr.getCard() == null) {
			showNotification(getApplicationContext().getString(
					R.string.ewallet_no_card_error_title), getApplicationContext().getString(
					R.string.ewallet_no_card_error));
		} else if (cardMngr.getCardCount() < 1) {
			showNotification(getApplicationContext().getString(
					R.string.ewallet_credentials_error_title), getApplicationContext().getString(
					R.string.ewallet_credentials_error));
		} else if (cardMngr.getCounter(PUSH_COUNTER_KEY) < 3 && appVisible) {
			// The hint is limited by the stored push counter: values 0, 1 and 2 pass and are each
			// raised by one, so once the counter reaches 3 the hint stops appearing.
			cardMngr.setCounter(PUSH_COUNTER_KEY,
					cardMngr.getCounter(PUSH_COUNTER_KEY) + 1);
			showNotification(getString(R.string.ewallet_app_name),
					getString(R.string.no_need_to_login));
		}
	}
	private void showSystemNotification(String title, String content){

		// Fallback path used only when getApplication returns null; the manager is fetched again
		// on each call.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		Intent resultIntent = new Intent(Intent.ACTION_VIEW);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT means each call updates the same PendingIntent
		// rather than creating a new one.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(
				getBaseContext(), 0, resultIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(getApplication())
				.setSmallIcon(R.drawable.wallet_ico).setContentTitle(title)
				.setContentText(content).setAutoCancel(true)
				.setContentIntent(resultPendingIntent).build();

		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notificationManager.notify(NOTIFICATION_ID,
				notification);
	}

	private void showNotification(String title, String content) {
		// The cast requires the Application class to implement
		// BriteroHostCardEmulatorInterfaceProvider, otherwise it throws ClassCastException.
		BriteroHostCardEmulatorInterfaceProvider app = (BriteroHostCardEmulatorInterfaceProvider) this
				.getApplication();
		if (app != null) {
			app
					.getService().showNotyfication(
							getApplicationContext(), title, content, NotificationAction.OPEN_HCE);
		} else {
			showSystemNotification(title, content);
		}

	}

}

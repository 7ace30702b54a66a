/*
 * Drives a home-screen widget that shows whether contactless payment is ready. refreshState
 * derives one of several state objects from the NFC adapter, the widget configuration and
 * CardManager, and stores it in a shared WidgetStateHolder. updateWidgets then redraws every
 * widget of this provider through onUpdate. Broadcasts for clicks, NFC adapter changes and forced
 * updates all end in that path, and all are ignored when WidgetSupport reports the widget
 * unsupported.
 */
package pl.soltenix.wallet.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.widget.RemoteViews;

import pl.soltenix.wallet.ui.R;

import unnamed.CardManager;
import unnamed.WidgetStateHolder;
import unnamed.WidgetStateNoCard;
import unnamed.WidgetStateNfcOff;
import unnamed.WidgetStateNfcTurningOn;
import unnamed.WidgetStateNotConfigured;
import unnamed.WidgetStateReady;
import unnamed.WidgetSupport;

public class HceWidgetProvider extends AppWidgetProvider {

	@SuppressWarnings("unused")
	private static final String TAG = HceWidgetProvider.class.getSimpleName();

	public static final String ACTION_CLICK = "pl.soltenix.wallet.ui.widget.ACTION_CLICK";
	public static final String ACTION_FORCE_UPDATE = "pl.soltenix.wallet.ui.widget.FORCE_UPDATE";

	/**
	 * Static so the last computed state survives between receiver instances within the same
	 * process; onUpdate always draws from it.
	 */
	private static WidgetStateHolder stateHolder = new WidgetStateHolder();
	private boolean initialized = false;

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		initialize(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		Resources resources = context.getResources();

		for (int appWidgetId : appWidgetIds) {

			PendingIntent pendingIntent;
			Intent actionIntent;

			// Tapping the widget content sends ACTION_CLICK back to this class, which recomputes
			// the state.
			actionIntent = new Intent(context, getClass());
			actionIntent.setAction(ACTION_CLICK);
			actionIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					appWidgetId);
			pendingIntent = PendingIntent.getBroadcast(context, 0, actionIntent,
					0);

			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.hce_widget);
			remoteViews.setOnClickPendingIntent(R.id.hceWidgetContent,
					pendingIntent);
			remoteViews.setInt(R.id.hceWidgetButton, "setImageResource",
					stateHolder.getState().getImageRes());
			remoteViews.setTextViewText(R.id.hceWidgetStatus, resources
					.getString(stateHolder.getState().getTextRes()));
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Returning before super.onReceive also skips the standard update, enable and delete
		// dispatch.
		if (!WidgetSupport.isSupported(context)) {
			return;
		}

		super.onReceive(context, intent);

		if (ACTION_CLICK.equals(intent.getAction())) {
			refreshState(context);
		} else if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(intent
				.getAction())) {
			// A missing extra is read as STATE_OFF. STATE_ON returns after refreshState, which
			// already redraws; other values such as turning off leave the state unchanged but
			// still redraw.
			final int state = intent.getIntExtra(
					NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
			switch (state) {
			case NfcAdapter.STATE_ON:
				refreshState(context);
				return;
			case NfcAdapter.STATE_OFF:
				stateHolder.setState(WidgetStateNfcOff.INSTANCE);
				break;
			case NfcAdapter.STATE_TURNING_ON:
				stateHolder.setState(WidgetStateNfcTurningOn.INSTANCE);
				break;
			}
			updateWidgets(context);
		} else if (ACTION_FORCE_UPDATE.equals(intent.getAction())) {
			refreshState(context);
		}
	}

	private void initialize(Context context) {
		if (!initialized) {
			initialized = true;
			// While NFC is turning on the adapter does not yet report enabled, so refreshing now
			// would overwrite the transitional state with the NFC-off state.
			if (!(stateHolder.getState() instanceof WidgetStateNfcTurningOn)) {
				refreshState(context);
			}
		}
	}

	private void refreshState(Context context) {
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
		CardManager cardManager = CardManager.getInstance(context);
		// Priority order: NFC off wins over not configured, which wins over no active card; the
		// final branch covers every remaining case, so one state is always set.
		if (!adapter.isEnabled()) {
			stateHolder.setState(WidgetStateNfcOff.INSTANCE);
		} else if (!WidgetSupport.isConfigured(context)) {
			stateHolder.setState(WidgetStateNotConfigured.INSTANCE);
		} else if (!cardManager.hasActiveCard()) {
			stateHolder.setState(WidgetStateNoCard.INSTANCE);
		} else if (cardManager.hasActiveCard()) {
			stateHolder.setState(WidgetStateReady.INSTANCE);
		}
		stateHolder.refresh(context);
		updateWidgets(context);
	}

	private void updateWidgets(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		// Redraws all placed widgets of this provider class by calling onUpdate directly with
		// their ids.
		onUpdate(context, appWidgetManager,
				appWidgetManager.getAppWidgetIds(new ComponentName(context
						.getPackageName(), getClass().getName())));
	}
}

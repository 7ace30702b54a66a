/*
 * Turns incoming GCM messages into status-bar notifications. parseMessage gives a message default
 * sound and vibration when the intent carries a soundId extra. showNotification builds a big-text
 * notification that opens BriteroSplashScreen with the message attached; for DO_NOTHING messages
 * the tap target instead depends on whether the session is active. Icons and the Lollipop-only
 * accent color come from the three overrides at the end.
 */
package pl.britero.britero24.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dorrebex.modules.notification.model.GCMNotificationActionType;

import eu.pelravex.base.mobilebanking.ui.base.notifications.eGCMIntentService;

import java.util.Date;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroSplashScreen;

import unnamed.GcmMessage;
import unnamed.ResourceStrings;
import unnamed.SessionState;

/**
 * Shows notifications for received GCM messages.
 */
public class BriteroGCMIntentService extends eGCMIntentService {

	public static final String soundIdKey = "soundId";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

	@Override
	public void handleMessage(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		if(extras.keySet().contains(soundIdKey))
		{
			intent.getExtras().putString(soundIdKey, extras.getString(soundIdKey));
		}
		super.handleMessage(context, intent);
	}

	@Override
	protected GcmMessage parseMessage(Intent intent)
	{
		GcmMessage message = super.parseMessage(intent);
		if(intent.getExtras().containsKey(soundIdKey))
		{
			// Merged into the built notification's defaults in showNotification.
			message.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		}
		return message;
	}

	@Override
	public void onHandleIntent(Intent intent) {
		super.onHandleIntent(intent);
	}

    @Override
	protected void showNotification(Context context, String message, GcmMessage gcmMessage)
	{
		Intent notificationIntent = new Intent(this.getApplicationContext(), BriteroSplashScreen.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent.putExtra("GCM_ACTION", gcmMessage);
		// The message id must parse as an int; as the request code it keeps messages with
		// different ids on separate pending intents, each with its own GCM_ACTION extra.
		PendingIntent contentIntent = PendingIntent.getActivity(context, Integer.parseInt(gcmMessage.getId()), notificationIntent, 0);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentTitle(this.getString(R.string.NOTIFICATION_BAR_TITLE));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
		builder.setContentText(message);
        builder.setLargeIcon(getLargeIconBitmap());
        builder.setSmallIcon(getSmallIconResId());
		customizeNotification(builder);

		builder.setUsesChronometer(false);
		builder.setAutoCancel(true);

		if (gcmMessage.getActionType() != GCMNotificationActionType.DO_NOTHING)
		{
			builder.setContentIntent(contentIntent);
		}
		else
		{
			//Without an action, tapping opens the splash screen only when the session is not active
			if (SessionState.getInstance().isActive())
			{
				// An intent with no component, so the tap leads nowhere; auto-cancel still
				// dismisses the notification.
				builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0));
			}
			else
			{
				Intent action = new Intent(this.getApplicationContext(), BriteroSplashScreen.class);
				action.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent splashScreen = PendingIntent.getActivity(context, Integer.parseInt(gcmMessage.getId()), action, 0);
				builder.setContentIntent(splashScreen);
			}
		}

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The message's defaults are OR'd onto whatever the builder already set.
        notification.defaults |= gcmMessage.getDefaults();
		NotificationManager notificationManager = NotificationManager.class.cast(this.getSystemService(Context.NOTIFICATION_SERVICE));
		// The tag is the current time as text and the id stays 9999, so notifications posted in
		// different seconds have different tags and do not replace each other.
		notificationManager.notify(new Date().toString(), 9999, notification);
	}

    @Override
    protected int getSmallIconResId() {
        return R.drawable.ic_notification_lollipop_neg;
    }

    @Override
    protected Bitmap getLargeIconBitmap() {
        return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_notification);
    }

    @Override
    protected void customizeNotification(NotificationCompat.Builder builder) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(ResourceStrings.getColor(R.color.light_green));
        }
    }
}

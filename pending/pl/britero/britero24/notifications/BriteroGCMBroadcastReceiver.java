package pl.britero.britero24.notifications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import eu.pelravex.base.mobilebanking.ui.base.notifications.eGCMBroadcastReceiver;

/**
 * Forwards received GCM messages to BriteroGCMIntentService.
 */
public class BriteroGCMBroadcastReceiver extends eGCMBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An explicit component sends the intent to BriteroGCMIntentService in this app's package.
        // The result code then marks the broadcast as handled.
        context.startService(intent.setComponent(new ComponentName(context.getPackageName(), BriteroGCMIntentService.class.getCanonicalName())));
        setResultCode(Activity.RESULT_OK);
    }
}

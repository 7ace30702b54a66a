/*
 * Forwards each received push-message broadcast to IntentServiceWrapper by pointing the same
 * intent at that service's component in this package, then reports RESULT_OK back to the broadcast
 * sender.
 */
package pl.britero.britero24.system;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import eu.pelravex.base.mobilebanking.ui.base.notifications.eGCMBroadcastReceiver;

public class BriteroGCMBroadcastReceiver extends eGCMBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(intent.setComponent(new ComponentName(context.getPackageName(), IntentServiceWrapper.class.getCanonicalName())));
        setResultCode(Activity.RESULT_OK);
    }
}

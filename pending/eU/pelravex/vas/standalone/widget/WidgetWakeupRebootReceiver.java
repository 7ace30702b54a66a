/*
 * A broadcast receiver that starts WidgetWakeupService for every intent it receives, whatever the
 * intent's action.
 */
package eu.pelravex.vas.standalone.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetWakeupRebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WidgetWakeupService.enqueueService(context);
    }
}

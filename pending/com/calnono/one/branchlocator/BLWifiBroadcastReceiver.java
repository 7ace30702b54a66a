/*
 * Turns wifi state broadcasts into BLConnectionObject updates published through the
 * BLObservableObject singleton. State 1 publishes false flags, and every other state publishes
 * true flags.
 */
package com.calnono.one.branchlocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BLWifiBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 4, which is not 1, so it takes the true branch.
        if (intent.getIntExtra("wifi_state", 4) != 1) {
            BLObservableObject.getInstance().updateValue(new BLConnectionObject("wifi", true, true));
        } else {
            BLObservableObject.getInstance().updateValue(new BLConnectionObject("wifi", false, false));
        }
    }
}

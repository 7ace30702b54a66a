/*
 * Launch hook for an IntentSender with a request code, mirroring the parameters of
 * Activity.startIntentSenderForResult so callers need no Activity reference.
 */
package eu.pelravex.vas.location2;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public interface IntentSenderLauncher {

    void startIntentSender(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options);

}

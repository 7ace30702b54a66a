/*
 * Broadcast receiver shared through one INSTANCE. When the foreground-app-observer feature is
 * within its SDK range, it asks AppProtection to run ForegroundObserverAction once the antivirus
 * is at least partially initialized.
 */
package app.protection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import antivirus.Antivirus;
import com.braladex.android.antimalware.callbacks.FeatureFlag;
import com.braladex.android.antimalware.callbacks.ForegroundObserverAction;
import com.braladex.android.appprotection.AppProtection;

public final class ForegroundPackageReceiver extends BroadcastReceiver {
    public static final ForegroundPackageReceiver INSTANCE = new ForegroundPackageReceiver();

    public static final ConfigNode LOG = new ConfigNode("FgPkgR", Antivirus.companion.getInstance());

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The broadcast is dropped without work in three cases: the feature is out of range, the
        // intent is null, or the intent has no action. The action's value is not otherwise
        // checked.
        if (!SdkRange.isInSdkRange(FeatureFlag.FOREGROUND_APP_OBSERVERS))
            return;
        if (intent == null)
            return;
        if (intent.getAction() == null)
            return;
        intent.toString();
        LOG.getClass();
        AppProtection.Companion.getShared().runWithAntivirus(AppProtection.AntivirusInitializationRequirement.PARTIALLY_INITIALIZED, ForegroundObserverAction.INSTANCE);
    }
}

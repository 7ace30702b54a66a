/*
 * Registers a content observer for the developer-options global setting whenever the listener set
 * changes. Observer callbacks are delivered on a Handler bound to the ThreadManager's looper. The
 * static accessors let AdbSettingObserver reach this object's logger and forward a new enabled
 * state to a listener callback. isDevSettingsEnabled reads the current value on demand.
 */
package app.protection;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;

import app.rasp.detection.RaspManager;

import com.braladex.android.antimalware.callbacks.z1_2;

// Watches the global "development_settings_enabled" setting
public final class DevSettingsObserver extends ListenerSet {

    public final Context context;
    public final Logger log;
    public final AdbSettingObserver observer;

    public DevSettingsObserver(@NonNull Context context, @NonNull ThreadManager executor) {
        this.context = context;
        this.log = new Logger("DSetI", RaspManager.Companion.getTag());

        // Passing this Handler makes the observer's onChange run on the executor's looper thread
        // instead of the main thread.
        Handler tmpHandler = new Handler(executor.getLooper());
        observer = new AdbSettingObserver(this, tmpHandler);
    }

    public static Logger getLog(DevSettingsObserver devSettingsObserver) {
        return devSettingsObserver.log;
    }

    public static void notifyCallback(DevSettingsObserver devSettingsObserver, boolean enabled, @NonNull z1_2 callback) {
        devSettingsObserver.notifyListener(enabled, callback);
    }

    @Override
    public void onListenersChanged() {
        Uri tmpUri = Settings.Global.getUriFor("development_settings_enabled");
        // notifyForDescendants is false, so only changes to this exact setting URI trigger the
        // observer.
        context.getContentResolver().registerContentObserver(tmpUri, false, observer);
    }

    public boolean isDevSettingsEnabled() {
        int tmpResult = SettingsReader.getGlobalInt(context, "development_settings_enabled");
        // Only exactly 1 counts as enabled; 0 or any other returned value reads as false.
        return tmpResult == 1;
    }
}

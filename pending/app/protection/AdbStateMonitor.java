/*
 * Tracks whether USB or wireless debugging is on by reading two global settings and watching them
 * for changes. Both content observers share one Handler built on the ThreadManager's looper, so
 * their callbacks run on that thread. The observers are registered when the listener set changes,
 * and the static helpers give them access to the monitor's ConfigNode and its listener
 * notification.
 */
package app.protection;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import app.rasp.detection.RaspManager;
import kotlin.jvm.functions.Function2;

public final class AdbStateMonitor extends ListenerSet {
    public final Context context;
    public final SettingsObserver adbObserver;
    public final ConfigNode state;
    public final SettingsObserver2 wifiObserver;

    public AdbStateMonitor(Context context, ThreadManager threadManager) {
        this.context = context;
        // The node is created with the RASP manager's shared config node as its parent.
        this.state = new ConfigNode("", RaspManager.Companion.getConfigNode());

        Handler handler = new Handler(threadManager.getLooper());
        this.adbObserver = new SettingsObserver(this, handler);
        this.wifiObserver = new SettingsObserver2(this, handler);
    }

    public static final ConfigNode getState(AdbStateMonitor adbStateMonitor) {
        return adbStateMonitor.state;
    }

    public static final void dispatchState(AdbStateMonitor adbStateMonitor, boolean z, Function2 callback) {
        adbStateMonitor.notifyListeners(z, callback);
    }

    @Override // app.protection.ListenerSet
    public final void onListenersChanged() {
        // Runs whenever ListenerSet reports a change. notifyForDescendants is false, so only these
        // exact setting URIs trigger the observers.
        this.context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("adb_enabled"), false, this.adbObserver);
        this.context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("adb_wifi_enabled"), false, this.wifiObserver);
    }

    // USB or wireless debugging counts as enabled.
    public final boolean isAdbEnabled() {
        ConfigNode node = SettingsReader.logger;
        int adbEnabled = SettingsReader.getGlobalInt(this.context, "adb_enabled");
        int adbWifiEnabled = SettingsReader.getGlobalInt(this.context, "adb_wifi_enabled");
        // Example: adb_enabled 0 with adb_wifi_enabled 1 returns true. The result is false only
        // when neither value equals 1.
        return adbEnabled == 1 || adbWifiEnabled == 1;
    }
}

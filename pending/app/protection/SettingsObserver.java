/*
 * Observes a settings change as a ContentObserver on the given Handler. On each change, whatever
 * selfChange is, it re-reads whether ADB is enabled and passes that to the AdbStateMonitor along
 * with AdbStatusChangedFunction.INSTANCE.
 */
package app.protection;

import android.database.ContentObserver;
import android.os.Handler;

import com.braladex.android.antimalware.callbacks.AdbStatusChangedFunction;

public final class SettingsObserver extends ContentObserver {
    public final AdbStateMonitor owner;

    public SettingsObserver(AdbStateMonitor owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        boolean enabled = this.owner.isAdbEnabled();
        AdbStateMonitor.notifyAdbState(this.owner, enabled, AdbStatusChangedFunction.INSTANCE);
    }
}

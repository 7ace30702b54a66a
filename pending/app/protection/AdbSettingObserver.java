/*
 * Content observer that, on each change notification, re-reads the developer-settings flag from
 * its owning DevSettingsObserver and hands the result back to that owner to dispatch with the
 * ENABLED state.
 */
package app.protection;

import android.database.ContentObserver;
import android.os.Handler;

import com.braladex.android.antimalware.callbacks.DevSettingsState;

public final class AdbSettingObserver extends ContentObserver {
    public final DevSettingsObserver owner;

    public AdbSettingObserver(DevSettingsObserver devSettingsObserver, Handler handler) {
        super(handler);
        this.owner = devSettingsObserver;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        // The change flag argument is ignored, and the current value is queried again so the
        // dispatch reflects the setting as it is now.
        boolean isDevSettingsEnabled = this.owner.isDevSettingsEnabled();
        DevSettingsObserver.getLog(this.owner).getClass();
        DevSettingsObserver.dispatchChange(this.owner, isDevSettingsEnabled, DevSettingsState.ENABLED);
    }
}

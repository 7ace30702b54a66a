/*
 * Resets the package cache sequence and then stores the current device boot count in shared
 * preferences. Any throwable from either step reaches the caller unchanged.
 */
package app.protection;

import android.content.Context;
import android.provider.Settings;

public abstract class BootCountRecorder {
    public static void recordBootCount(Context context) {
        try {
            SharedPreferenceStore preferenceStore = new SharedPreferenceStore(context.getApplicationContext());
            new PackageCacheStore(preferenceStore).resetSequence();

            // With no default, this throws Settings.SettingNotFoundException when the setting is
            // absent, and the reset above has already run by then.
            int bootCount = Settings.Global.getInt(context.getContentResolver(), "boot_count");
            preferenceStore.getPrefs().edit().putInt("pref-pc-bc", bootCount).apply();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so it never fails at runtime.
        throw (T) thrown;
    }
}

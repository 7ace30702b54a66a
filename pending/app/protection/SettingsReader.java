package app.protection;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import app.rasp.detection.RaspManager;

/**
 * Reads a Settings.Global integer by name, yielding 0 when the setting is absent or the lookup
 * throws.
 */
public abstract class SettingsReader {
    public static final ConfigNode logger = new ConfigNode("SeU", RaspManager.Companion.getInstance());


    public static int getGlobalInt(Context ctx, String name) {
        try {
            ContentResolver contentResolver = ctx.getContentResolver();
            // The default covers a missing setting and the catch covers a failing lookup, so a
            // caller cannot tell either case from a stored 0.
            int value = Settings.Global.getInt(contentResolver, name, 0);
            return value;
        } catch (Exception ignored) {}
        logger.getClass();
        return 0;
    }
}

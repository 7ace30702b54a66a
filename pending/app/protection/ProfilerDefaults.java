/*
 * Defines FLAG_NONE as 0, assigned in the static initializer when the class first loads.
 */
package app.protection;

import antivirus.Antivirus;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ProfilerDefaults {

    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        new Logger("Profiler", Antivirus.companion.getTag());
        new ConcurrentHashMap<>(4);
    }
}

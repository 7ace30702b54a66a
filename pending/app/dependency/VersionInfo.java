package app.dependency;

import app.common.kotlin.QuavaVio2;

public final class VersionInfo {
    public static String findVersion() {
        // Returns null when QuavaVio2 cannot be loaded at runtime, so callers must handle a
        // missing version.
        try {
            return QuavaVio2.version.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}

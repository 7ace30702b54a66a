package app.core3;

import java.util.HashSet;

public final class DefaultSettings {
    private DefaultSettings() {}

    /**
     * The int argument is ignored.
     */
    public DefaultSettings(int i) {
        this();
    }

    public static Cache2 create() {
        // A new HashSet per call, so instances never share it.
        return new Cache2(Cache2.defaultKey(), true, new HashSet<>());
    }
}

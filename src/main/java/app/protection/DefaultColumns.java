/*
 * Exposes the BaseColumns column name constants through one shared INSTANCE created in the static
 * initializer.
 */
package app.protection;

import android.provider.BaseColumns;

import org.jetbrains.annotations.NotNull;

public final class DefaultColumns implements BaseColumns {
    @NotNull
    public static final DefaultColumns INSTANCE;

    static {
        INSTANCE = new DefaultColumns();
    }
}

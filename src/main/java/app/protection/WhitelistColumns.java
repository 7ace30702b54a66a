/*
 * Exposes the BaseColumns constants through a shared INSTANCE and declares no columns of its own.
 */
package app.protection;

import android.provider.BaseColumns;

public final class WhitelistColumns implements BaseColumns {
        public static final WhitelistColumns INSTANCE = new WhitelistColumns();
}

/*
 * Singleton implementing BaseColumns, which supplies the _ID and _COUNT column name constants.
 */
package app.protection;

import android.provider.BaseColumns;

public final class ColumnsHolder implements BaseColumns {
    public static final ColumnsHolder INSTANCE = new ColumnsHolder();
}

/*
 * Singleton that exposes the inherited BaseColumns constants _ID and _COUNT.
 */
package app.protection;

import android.provider.BaseColumns;

public final class Columns implements BaseColumns {
    public static final Columns INSTANCE = new Columns();
}

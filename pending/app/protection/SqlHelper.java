/*
 * Runs one SQL statement and swallows any exception, so a failing statement does not abort the
 * caller's sequence.
 */
package app.protection;

import android.database.sqlite.SQLiteDatabase;

public abstract class SqlHelper {
    public static final void execSilently(SQLiteDatabase database, String str) {
        try {
            database.execSQL(str);
        } catch (Exception e) {
            DbLog.LOG.getClass();
        }
    }
}

/*
 * Keeps a per-package cache table, ac_app, in a SQLite file at schema version 3. Each row holds a
 * version code, a certificate hash, an APK hash and an app name for one package name. The
 * constructor hands itself to an AppCertDao, and callers open the shared writable handle with
 * openWritableDatabase before reading it through getDatabase. Upgrades add missing columns step by
 * step, while a downgrade rebuilds the table empty.
 */
package app.protection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import antivirus.Antivirus;

import app.common.kotlin.Unit;

public final class AppCacheDatabase extends SQLiteOpenHelper {

    /**
     * pkg_name is the primary key, so each package has at most one row; apk_hash is the only
     * column that may hold NULL.
     */
    public static final String CREATE_AC_APP_TABLE =
            "CREATE TABLE ac_app ("
            + "pkg_name TEXT PRIMARY KEY,"
            + "version_code INTEGER NOT NULL,"
            + "cert_hash TEXT NOT NULL DEFAULT ''"
            + ",apk_hash TEXT,"
            + "app_name TEXT NOT NULL DEFAULT ''"
            + ")";
    /**
     * SQLite only accepts an added NOT NULL column when it has a default, so rows already present
     * receive an empty string.
     */
    public static final String ADD_CERT_HASH_COLUMN =
            "ALTER TABLE ac_app ADD COLUMN cert_hash TEXT NOT NULL DEFAULT ''" + ";";
    public static final String ADD_APP_NAME_COLUMN =
            "ALTER TABLE ac_app ADD COLUMN app_name TEXT NOT NULL DEFAULT ''" + ";";
    public static final String DROP_AC_APP_TABLE =
            "DROP TABLE ac_app" + ";";
    public static final Logger LOG = new Logger("DB-AppC", Antivirus.Companion.getCore2());
    public final AppCertDao databaseHelper;
    /**
     * Volatile so getDatabase, which reads without the lock, sees the handle published by
     * openWritableDatabase or the null written by close.
     */
    public volatile SQLiteDatabase database;

    public AppCacheDatabase(Context context) {
        super(context, "braladex-db-ac.db", null, 3);
        this.databaseHelper = new AppCertDao(this);
    }

    /**
     * Returns null until openWritableDatabase has run, and again after close.
     */
    public static final SQLiteDatabase getDatabase(AppCacheDatabase appCacheDatabase) {
        return appCacheDatabase.database;
    }

    /**
     * Opens the handle at most once per open/close cycle; the lock keeps two callers from both
     * opening it.
     */
    public final synchronized void openWritableDatabase() {
        SQLiteDatabase database = this.database;
        SQLiteDatabase databaseLocal = database;
        if (databaseLocal == null) {
            databaseLocal = this.getWritableDatabase();
            this.database = databaseLocal;
        }

    }

    @Override
    public final void close() {
        synchronized (this) {
            // The cached handle is cleared before the helper closes, so later readers find null
            // rather than a closed handle.
            database = null;
            super.close();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_AC_APP_TABLE);
    }

    /**
     * Drops ac_app and creates it again, so a downgrade discards every cached row instead of
     * migrating it.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db != null) {
            SqlHelper.execSilently(db, DROP_AC_APP_TABLE);
        }
        if (db != null) {
            SqlHelper.execSilently(db, CREATE_AC_APP_TABLE);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps add up: a version 1 file gets both columns, while a version 2 file gets only
        // app_name.
        if (oldVersion < 2) {
            db.execSQL(ADD_CERT_HASH_COLUMN);
        }

        if (oldVersion < 3) {
            db.execSQL(ADD_APP_NAME_COLUMN);
        }

    }
}

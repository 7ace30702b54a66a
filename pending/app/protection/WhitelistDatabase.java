/*
 * Holds the whitelist in a SQLite file at schema version 2, in three tables. wl_app is keyed by
 * package name and certificate digest, wl_mfl holds malware flags that reference wl_app rows, and
 * wl_cert is keyed by certificate digest alone. The constructor passes itself to WhitelistStorage
 * and CertWhitelistDao. Callers open the shared handle with openWritableDatabase and read it
 * through getDatabase. The SQL text is assembled once in the static block, taking column defaults
 * from the UNKNOWN index of ThreatIndex and MalwareFlagType.
 */
package app.protection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import antivirus.Antivirus;

import com.braladex.android.antimalware.MalwareFlagType;
import com.braladex.android.antimalware.ThreatIndex;

import app.common.kotlin.Unit;

public final class WhitelistDatabase extends SQLiteOpenHelper {
    public final WhitelistStorage databaseHelper;
    public final CertWhitelistDao cacheHelper;
    /**
     * Volatile so getDatabase, which does not lock, sees the handle set by openWritableDatabase or
     * cleared by close.
     */
    public volatile SQLiteDatabase database;
    public static final String CREATE_APP_TABLE;
    public static final String CREATE_MFL_TABLE;
    public static final String CREATE_MFL_TABLE_IF_NOT_EXISTS;
    public static final String CREATE_CERT_TABLE;
    public static final String DROP_APP_TABLE;
    public static final String DROP_CERT_TABLE;
    public static final String DROP_MFL_TABLE;
    public static final String ENABLE_FOREIGN_KEYS;
    public static final String ENABLE_FOREIGN_KEYS_UPGRADE;

    public WhitelistDatabase(Context context) {
        super(context, "braladex-db-wl.db", null, 2);
        this.databaseHelper = new WhitelistStorage(this);
        this.cacheHelper = new CertWhitelistDao(this);
    }

    public static final Logger getLogger() {
        return LOG;
    }

    public static final SQLiteDatabase getDatabase(WhitelistDatabase whitelistDatabase) {
        return whitelistDatabase.database;
    }

    @Override
    public final void close() {
        synchronized (this) {
            // Clearing the field first means readers find null rather than a closed handle.
            database = null;
            super.close();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Opens the writable handle once; later calls reuse it until close clears the field.
     */
    public final synchronized void openWritableDatabase() {
        SQLiteDatabase db;

        if (this.database == null) {
            db = this.getWritableDatabase();
            this.database = db;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Foreign key enforcement is turned on before the tables are created, and wl_app is
        // created before wl_mfl, which references it.
        db.execSQL(ENABLE_FOREIGN_KEYS);
        db.execSQL(CREATE_APP_TABLE);
        db.execSQL(CREATE_MFL_TABLE);
        db.execSQL(CREATE_CERT_TABLE);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // wl_mfl is dropped first because its rows reference wl_app; all three tables are then
        // rebuilt empty.
        SqlHelper.execSilently(db, DROP_MFL_TABLE);
        SqlHelper.execSilently(db, DROP_APP_TABLE);
        SqlHelper.execSilently(db, DROP_CERT_TABLE);
        db.execSQL(ENABLE_FOREIGN_KEYS);
        db.execSQL(CREATE_APP_TABLE);
        db.execSQL(CREATE_MFL_TABLE);
        db.execSQL(CREATE_CERT_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 files gain the wl_mfl table here; IF NOT EXISTS keeps this step from failing
        // when the table is already there.
        if (oldVersion < 2) {
            db.execSQL(ENABLE_FOREIGN_KEYS_UPGRADE);
            db.execSQL(CREATE_MFL_TABLE_IF_NOT_EXISTS);
        }

    }

    /**
     * LOG is declared ahead of the static block, so it is initialized before that block runs.
     */
    public static final Logger LOG = new Logger("DB-Sugg", Antivirus.Companion.getCore2());

    static {
        // sugg_threat_idx defaults to the index of ThreatIndex.UNKNOWN, so a row inserted without
        // it records an unknown threat level.
        StringBuilder append = new StringBuilder()
                .append("CREATE TABLE wl_app (")
                .append("pkg_name TEXT NOT NULL,")
                .append("cert_digest TEXT NOT NULL,")
                .append("sugg_threat_idx INTEGER DEFAULT ")
                .append(ThreatIndex.UNKNOWN.getIdx$library_release())
                .append(",")
                .append("PRIMARY KEY (pkg_name, cert_digest))");
        CREATE_APP_TABLE = append.toString();
        // Each flag row gets its own autoincrement id, so one package and digest pair can carry
        // several malware names; mal_type defaults to the MalwareFlagType.UNKNOWN index.
        StringBuilder append2 = new StringBuilder()
                .append("CREATE TABLE wl_mfl (")
                .append("id INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("pkg_name TEXT NOT NULL,")
                .append("cert_digest TEXT NOT NULL,")
                .append("mal_name TEXT NOT NULL,")
                .append("mal_type INTEGER DEFAULT ")
                .append(MalwareFlagType.UNKNOWN.getIdx$library_release())
                .append(",")
                .append("FOREIGN KEY (pkg_name, cert_digest) REFERENCES wl_app (pkg_name, cert_digest))");
        CREATE_MFL_TABLE = append2.toString();
        // Same definition as CREATE_MFL_TABLE with IF NOT EXISTS added; only onUpgrade uses it.
        StringBuilder append3 = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS wl_mfl (")
                .append("id INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("pkg_name TEXT NOT NULL,")
                .append("cert_digest TEXT NOT NULL,")
                .append("mal_name TEXT NOT NULL,")
                .append("mal_type INTEGER DEFAULT ")
                .append(MalwareFlagType.UNKNOWN.getIdx$library_release())
                .append(",")
                .append("FOREIGN KEY (pkg_name, cert_digest) REFERENCES wl_app (pkg_name, cert_digest))");
        CREATE_MFL_TABLE_IF_NOT_EXISTS = append3.toString();
        StringBuilder append4 = new StringBuilder()
                .append("CREATE TABLE wl_cert (")
                .append("cert_digest TEXT NOT NULL,")
                .append("sugg_threat_idx INTEGER DEFAULT ")
                .append(ThreatIndex.UNKNOWN.getIdx$library_release())
                .append(",")
                .append("PRIMARY KEY (cert_digest))");
        CREATE_CERT_TABLE = append4.toString();
        DROP_APP_TABLE = "DROP TABLE wl_app;";
        DROP_CERT_TABLE = "DROP TABLE wl_cert;";
        DROP_MFL_TABLE = "DROP TABLE wl_mfl";
        ENABLE_FOREIGN_KEYS = "PRAGMA foreign_keys = ON;";
        ENABLE_FOREIGN_KEYS_UPGRADE = ENABLE_FOREIGN_KEYS;
    }
}

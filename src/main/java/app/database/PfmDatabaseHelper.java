/*
 * Opens and maintains an encrypted SQLite database through SQLCipher's open helper, keyed by
 * whatever InstallationId returns for the context. onCreate builds four tables. onUpgrade does one
 * of two things: it runs the table and column additions for the stored version, or it drops every
 * table and rebuilds the current schema with no rows. The rebuild happens on a downgrade, on an
 * unhandled old version and on any migration failure. Both open methods retry once after a
 * SQLiteException. The retry first opens and closes a throwaway helper built with a
 * CipherMigrationHook, then opens this helper again.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.installation.InstallationId;
import app.logging4.Logger2;
import database.cipher.CipherMigrationHook;

public class PfmDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Simple class name, used only as the tag of the migration error log.
     */
    private final String logTag = this.getClass().getSimpleName();
    /**
     * Kept for the password lookup done on every open and for building the throwaway helper in
     * reopenDatabase.
     */
    private Context context;

    public PfmDatabaseHelper(Context context, SQLiteDatabaseHook hooks) {
        // Fixed file name, no cursor factory and schema version 6; the base helper compares 6 with
        // the version stored in the file to choose between onCreate and onUpgrade, and the hooks
        // go straight to the base class.
        super(context, "bsan_ciphered.db", null, 6, hooks);
        this.context = context;
    }

    private void createTables(SQLiteDatabase db) {
        // user_login is the primary key, so there is at most one row per login; user_pb and
        // smart_colective must be given on insert because they are NOT NULL without a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_persisted_user (" +
                "user_login TEXT NOT NULL," +
                "user_type_doc TEXT NOT NULL," +
                "user_environment_name TEXT NOT NULL," +
                "name INTEGER," +
                "user_pb TEXT NOT NULL," +
                "bdp_code TEXT," +
                "com_code TEXT," +
                "channel_frame TEXT," +
                "touch_token_ciphered TEXT," +
                "shared_token_ciphered TEXT," +
                "smart_colective TEXT NOT NULL," +
                "user_id TEXT," +
                " PRIMARY KEY (user_login));");
        // Composite key: one row per document type, login and offer id, so inserting the same
        // triple again conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS offers(" +
                "type_doc TEXT NOT NULL," +
                "login TEXT NOT NULL," +
                "id TEXT NOT NULL," +
                "visualizations INTEGER NOT NULL," +
                "expired INTEGER NOT NULL," +
                "last_visualization INTEGER NOT NULL," +
                " PRIMARY KEY(type_doc,login,id));");
        // These two creators are shared with the migrations, and IF NOT EXISTS lets either path
        // call them on a database that may already hold the table.
        createUserImageTable(db);
        createZenveVelTable(db);
    }

    private void dropTables(SQLiteDatabase db) {
        // IF EXISTS lets this run on a partly built schema; the four drops cover every table
        // createTables makes, so drop followed by create always ends at an empty version 6 schema.
        db.execSQL("DROP TABLE IF EXISTS table_persisted_user");
        db.execSQL("DROP TABLE IF EXISTS offers");
        db.execSQL("DROP TABLE IF EXISTS table_user_image");
        db.execSQL("DROP TABLE IF EXISTS pull_offers");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The same create path is reused by every rebuild in onUpgrade, so a change to the schema
        // must be made in createTables and also as a migration step.
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        new StringBuilder().append("PFM Database - onUpgrade - oldVersion: ").append(oldVersion).append(", newVersion: ")
                .append(newVersion);

        // Equal versions leave the database untouched.
        if (newVersion != oldVersion) {

            // A downgrade drops the tables and recreates them
            if (newVersion < oldVersion) {
                // Rows in all four tables are lost here.
                dropTables(db);
                createTables(db);

            } else {

                // Applies every migration step from the old version onwards
                try {
                    // Each case breaks, so exactly one method runs, and each migrateFromVersionN
                    // already chains every later step; for example oldVersion 3 with newVersion 6
                    // runs migrateFromVersion3, adding smart_colective, shared_token_ciphered and
                    // user_id to table_persisted_user.
                    switch (oldVersion) {
                        case 1:
                            migrateFromVersion1(db);
                            break;
                        case 2:
                            migrateFromVersion2(db);
                            break;
                        case 3:
                            migrateFromVersion3(db);
                            break;
                        case 4:
                            migrateFromVersion4(db);
                            break;
                        case 5:
                            addUserIdColumn(db);
                            break;
                        // Any old version outside 1 to 5 that reaches this point gets an empty
                        // current schema.
                        default:
                            dropTables(db);
                            createTables(db);
                    }
                } catch (Exception e) {
                    // If the migration fails, drops and recreates the tables
                    Logger2.logError(logTag, "ERROR MIGRATING DATABASE!", e);
                    // Catches any Exception, for example SQLite refusing an ADD COLUMN for a
                    // column that is already there, and ends with empty tables instead of a partly
                    // migrated schema.
                    dropTables(db);
                    createTables(db);
                }
            }
        }
    }

    public static String getDatabasePassword(Context context) {
        // The key is looked up again on every call; nothing is cached in this class.
        return InstallationId.getInstallationId(context);
    }

    public SQLiteDatabase openReadableDatabase() throws SQLException {
        SQLiteDatabase database = null;
        try {
            // A SQLiteException sends control to reopenDatabase(true); any exception thrown by
            // that retry reaches the caller.
            database = this.getReadableDatabase(getDatabasePassword(this.context));
        } catch (SQLiteException exception) {
            database = reopenDatabase(true);
        }
        return database;
    }

    public SQLiteDatabase openWritableDatabase() throws SQLException {
        SQLiteDatabase database = null;
        try {
            // Same fallback as openReadableDatabase, but the retry asks for a writable database.
            database = this.getWritableDatabase(getDatabasePassword(this.context));
        } catch (SQLiteException exception) {
            database = reopenDatabase(false);
        }
        return database;
    }

    private void createUserImageTable(SQLiteDatabase db) {
        // One image per user_id, which is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_user_image (" +
                "user_id TEXT NOT NULL," +
                "image TEXT NOT NULL," +
                " PRIMARY KEY (user_id));");
    }

    private void migrateFromVersion1(SQLiteDatabase db) {
        // Runs both table creations and then all three column additions; migrateFromVersion2 to
        // migrateFromVersion4 each start further down this same sequence.
        createUserImageTable(db);
        createZenveVelTable(db);
        addSmartColectiveColumn(db);
        addSharedTokenColumn(db);
        addUserIdColumn(db);
    }

    private void createZenveVelTable(SQLiteDatabase db) {
        // One row per userID and offerID pair; dropTables removes this table by the name
        // pull_offers.
        db.execSQL("CREATE TABLE IF NOT EXISTS pull_offers(" +
                "userID TEXT NOT NULL," +
                "offerID TEXT NOT NULL," +
                "iterations TEXT NOT NULL," +
                "expired INTEGER NOT NULL," +
                " PRIMARY KEY(userID,offerID));");
    }

    private void migrateFromVersion2(SQLiteDatabase db) {
        createZenveVelTable(db);
        addSmartColectiveColumn(db);
        addSharedTokenColumn(db);
        addUserIdColumn(db);
    }

    private void addSmartColectiveColumn(SQLiteDatabase db) {
        // ADD COLUMN with DEFAULT 0 gives existing rows the value 0, while createTables declares
        // this column NOT NULL with no default, so migrated and freshly created tables carry
        // different constraints on it.
        db.execSQL("ALTER TABLE table_persisted_user ADD COLUMN smart_colective TEXT DEFAULT 0;");
    }

    private void migrateFromVersion3(SQLiteDatabase db) {
        addSmartColectiveColumn(db);
        addSharedTokenColumn(db);
        addUserIdColumn(db);
    }

    private void addSharedTokenColumn(SQLiteDatabase db) {
        // Existing rows get the default 0 in this column.
        db.execSQL("ALTER TABLE table_persisted_user ADD COLUMN shared_token_ciphered TEXT DEFAULT 0;");
    }

    private void migrateFromVersion4(SQLiteDatabase db) {
        addSharedTokenColumn(db);
        addUserIdColumn(db);
    }

    private void addUserIdColumn(SQLiteDatabase db) {
        // Last step of every upgrade path, and the only step when upgrading from version 5.
        db.execSQL("ALTER TABLE table_persisted_user ADD COLUMN user_id TEXT DEFAULT 0;");
    }

    // Opens and closes the database once through a fresh helper with the cipher migration hook before retrying
    private SQLiteDatabase reopenDatabase(Boolean readDatabase) {
        // The throwaway helper has the same file name and version, so its open can itself run
        // onCreate or onUpgrade; its openWritableDatabase has the same SQLiteException fallback;
        // close releases that connection before this helper opens the file again.
        new PfmDatabaseHelper(this.context, new CipherMigrationHook()).openWritableDatabase().close();
        SQLiteDatabase database;
        // Unboxes readDatabase to pick a readable or a writable open; an exception from this
        // second attempt is not caught here.
        if (readDatabase) {
            database = this.getReadableDatabase(getDatabasePassword(this.context));
        } else {
            database = this.getWritableDatabase(getDatabasePassword(this.context));
        }
        return database;
    }
}

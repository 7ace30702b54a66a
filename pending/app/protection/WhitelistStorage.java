package app.protection;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import antivirus.MalwareFlag;
import com.braladex.android.antimalware.MalwareFlagType;
import com.braladex.android.antimalware.ThreatIndex;
import kotlin.io.CloseableKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Keeps whitelisted apps in table wl_app and their malware flags in wl_mfl. Both tables are keyed
 * by the pair of package name and certificate digest, so every method here takes both.
 */
public final class WhitelistStorage {

    /**
     * Database instance.
     */
    public final WhitelistDatabase database;

    /**
     * Creates a whitelist access object.
     *
     * @param database Database that holds whitelisted apps.
     */
    public WhitelistStorage(WhitelistDatabase database) {
        this.database = database;
    }

    /**
     * Insert or update whitelist record with the new threat index.
     * @param packageName App package name.
     * @param certDigest App certificate digest.
     * @param threatIdx Value of a threat index.
     * @param conflictAlgorithm Algorithm for insertion or update (see SQLiteDatabase.CONFLICT_* constants)
     * @return true if an update was successful or false otherwise.
     */
    public final boolean upsertApp(
            String packageName,
            String certDigest,
            ThreatIndex threatIdx,
            int conflictAlgorithm
    ) {
        database.openWritableDatabase();

        Long insertedRowId = null;
        ContentValues values = new ContentValues();
        values.put("pkg_name", packageName);
        values.put("cert_digest", certDigest);
        // The threat index is stored as its integer idx. loadAppEntry maps it back with fromIdx
        // and falls back to UNKNOWN for an unmapped value.
        values.put("sugg_threat_idx", threatIdx.getIdx$library_release());
        // When no database handle is available nothing is inserted, and the method returns false.
        SQLiteDatabase sqliteDb = WhitelistDatabase.getDatabase(database);
        if (sqliteDb != null) {
            insertedRowId = sqliteDb.insertWithOnConflict("wl_app", null, values, conflictAlgorithm);
        }

        WhitelistDatabase.getLogger().getClass();

        // insertWithOnConflict returns -1 on failure. With CONFLICT_IGNORE it also returns -1 when
        // the row already exists, so false does not always mean an error.
        return insertedRowId != null && insertedRowId != -1;
    }

    /**
     * Replace an existing list of malware flags of the package with the new list provided.
     * @param packageName App package name.
     * @param certDigest App certificate digest.
     * @param threatIdx Value of overall threat index.
     * @param flags List of malware flags.
     * @return True when the transaction completed without an exception, false otherwise.
     */
    public final boolean replaceWhitelist(
            String packageName,
            String certDigest,
            ThreatIndex threatIdx,
            ArrayList<MalwareFlag> flags
    ) {
        database.openWritableDatabase();

        SQLiteDatabase sqliteDb = WhitelistDatabase.getDatabase(database);
        if ( sqliteDb != null) {
            // The app row and its flags are written in one transaction, so a failure in either
            // leaves both tables as they were.
            sqliteDb.beginTransaction();
        }
        try {
            // The upsert result is not checked. Only an exception marks the whole replace as
            // failed.
            upsertApp(packageName, certDigest, threatIdx, SQLiteDatabase.CONFLICT_REPLACE);
            resetMalwareFlags(packageName, certDigest, flags);

            WhitelistDatabase.getLogger().getClass();

            sqliteDb = WhitelistDatabase.getDatabase(database);
            if (sqliteDb != null) {
                sqliteDb.setTransactionSuccessful();
            }
            return true;
        } catch (Exception ex) {

            final ConfigNode logger = WhitelistDatabase.getLogger();
            ex.toString();
            logger.getClass();

        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. After an exception the
            // flag is never set, so both writes roll back.
            sqliteDb = WhitelistDatabase.getDatabase(database);
            if (sqliteDb != null) {
                sqliteDb.endTransaction();
            }
        }

        // This is reached only after an exception. The success path returns from inside the try.
        return false;
    }

    /**
     * Load an app entry from whitelist, with all the malware threats. If app is not listed,
     * empty set is returned.
     *
     * @param packageName App package name.
     * @param certDigest App certificate digest.
     * @return {@link ApkSuggestedData} object for the app or {@link ThreatIndex#UNKNOWN} for
     * application that are not on the whitelist.
     */
    public final ApkSuggestedData loadAppEntry(String packageName, String certDigest) {
        database.openWritableDatabase();

        // Both conditions name wl_app explicitly, because pkg_name and cert_digest exist in both
        // joined tables and would otherwise be ambiguous.
        final String params = "wl_app" + "." + "pkg_name" + " = ? AND " + "wl_app" + "." + "cert_digest" + " = ?";

        // The LEFT JOIN gives one row per stored flag, or a single row with null wl_mfl columns
        // when the app has no flags. An unlisted app gives no rows, so the result is UNKNOWN with
        // an empty flag set.
        final String query = new StringBuilder()
                .append("SELECT * FROM ")
                .append("wl_app")
                .append(" LEFT JOIN ")
                .append("wl_mfl")
                .append(" ON ")
                .append("wl_app").append(".").append("pkg_name")
                .append(" = ")
                .append("wl_mfl").append(".").append("pkg_name")
                .append(" AND ")
                .append("wl_app").append(".").append("cert_digest")
                .append(" = ")
                .append("wl_mfl").append(".").append("cert_digest")
                .append(" WHERE ")
                .append(params)
                .toString();

        final String []queryArgs = new String[] {packageName, certDigest};
        Cursor cursor = null;
        SQLiteDatabase sqliteDb = WhitelistDatabase.getDatabase(database);
        if (sqliteDb != null) {
            cursor = sqliteDb.rawQuery(query, queryArgs);
        }

        if (cursor == null){
            WhitelistDatabase.getLogger().getClass();

            return new ApkSuggestedData(ThreatIndex.UNKNOWN);
        }

        ApkSuggestedData result;
        try {
            // Prepare app entry
            ThreatIndex threatIndex = ThreatIndex.UNKNOWN;
            // A LinkedHashSet drops repeated flags (as MalwareFlag equality decides) and keeps
            // them in row order.
            final LinkedHashSet<MalwareFlag> flags = new LinkedHashSet<>();

            // Read app & malware rows
            while (cursor.moveToNext()) {
                // If we have not read a threat index so far, read it.
                if (threatIndex == ThreatIndex.UNKNOWN) {
                    // The threat index repeats on every joined row, so it is read once. It is read
                    // again only while the stored value still maps to UNKNOWN.
                    final int suggIdx = cursor.getInt(cursor.getColumnIndex("sugg_threat_idx"));

                    ThreatIndex idx = ThreatIndex.Companion.fromIdx(suggIdx);

                    if (idx == null) {
                        idx = ThreatIndex.UNKNOWN;
                    }

                    threatIndex = idx;
                }

                // Read malware flag & cause
                final int malTypeIdx = cursor.getInt(cursor.getColumnIndex("mal_type"));
                MalwareFlagType malType = MalwareFlagType.Companion.fromIdx(malTypeIdx);
                if (malType == null) {
                    malType = MalwareFlagType.UNKNOWN;
                }
                // A null name marks the all-null flag side of an app with no flags. Such rows add
                // nothing to the set.
                String malName = cursor.getString(cursor.getColumnIndex("mal_name"));

                // In case we have malware name, save it in the collection
                if (malName != null) {
                    MalwareFlag entry = new MalwareFlag(malName, malType);
                    flags.add(entry);
                } else {
                    // When we have malware type but no name, it is suspicious enough so
                    // we will log it.
                    if (malType != MalwareFlagType.UNKNOWN) {

                        WhitelistDatabase.getLogger().getClass();
                    }
                }
            }

            result = new ApkSuggestedData(threatIndex, flags);
        } catch (Throwable e) {
            // The cursor is closed on any failure before rethrowing, and closed on the success
            // path below.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
        return result;
    }

    /**
     * Deletes, then inserts, without a transaction of its own. Callers that need all-or-nothing
     * must wrap it, as replaceWhitelist does. An empty list clears all flags and returns 0.
     */
    public final int resetMalwareFlags(
            String packageName,
            String certDigest,
            ArrayList<MalwareFlag> flags
    ) {
        // Remove the current list of malware flags
        deleteMalwareFlags(packageName, certDigest);

        // Debugging
        WhitelistDatabase.getLogger().getClass();

        // Save new list
        return insertMalwareFlags(packageName, certDigest, flags);
    }

    /**
     * Returns how many rows were actually inserted. A failed insert is logged and skipped, so the
     * count can be lower than flags.size() while the loop still finishes.
     */
    public final int insertMalwareFlags(
            String packageName,
            String certDigest,
            ArrayList<MalwareFlag> flags
    ) {
        database.openWritableDatabase();

        int insertedCount = 0;
        for (MalwareFlag entry : flags) {
            // Insert record
            Long insertedRowId = null;
            ContentValues values = new ContentValues();
            values.put("pkg_name", packageName);
            values.put("cert_digest", certDigest);
            values.put("mal_type", entry.getType().getIdx$library_release());
            values.put("mal_name", entry.getName());
            SQLiteDatabase sqliteDb = WhitelistDatabase.getDatabase(database);
            if (sqliteDb != null) {
                insertedRowId = sqliteDb.insert("wl_mfl", null, values);
            }

            if (insertedRowId == null || insertedRowId == -1) {
                // Failed to add an entry
                WhitelistDatabase.getLogger().getClass();
            } else {
                insertedCount++;
            }
        }

        return insertedCount;
    }

    /**
     * Returns the number of deleted rows, or -1 when no database handle was available.
     */
    public final int deleteMalwareFlags(String packageName, String certDigest) {
        database.openWritableDatabase();

        // Unqualified column names suffice here, since only wl_mfl is involved.
        final String params = "pkg_name" + " = ? and " + "cert_digest" + " = ?";
        final String[] queryArgs = new String[] { packageName, certDigest };

        int deleted = -1;
        SQLiteDatabase sqliteDb = WhitelistDatabase.getDatabase(database);
        if (sqliteDb != null) {
            deleted = sqliteDb.delete("wl_mfl", params, queryArgs);
        }
        return deleted;
    }
}

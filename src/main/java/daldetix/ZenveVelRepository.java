/*
 * Stores and loads ZenveVelInfoDTO records in the SQLite table "pull_offers", where a row is
 * identified by the pair of user id and offer id. findByUserAndOffer queries by that pair and
 * turns each row into a DTO with mapCursor. upsert runs the same kind of query to decide between
 * inserting and updating the values built by toContentValues. Each call opens the database through
 * the injected helper and closes its cursor before returning.
 */
package daldetix;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.PfmDatabaseHelper;
import com.calnono.one.zenvevel.data.model.ZenveVelInfoDTO;
import zenvevel.state.ZenveVelInfoDao;

/**
 * Data access class for ZenveVel information stored on SQLite
 */

public class ZenveVelRepository implements ZenveVelInfoDao {

    private final PfmDatabaseHelper database;
    /**
     * Projection shared by both queries; mapCursor looks columns up by name, so all four must stay
     * listed here.
     */
    private final String[] columns = {
        "offerID",
        "userID",
        "iterations",
        "expired"
    };

    public ZenveVelRepository(PfmDatabaseHelper database) {
        this.database = database;
    }

    @Override
    public ZenveVelInfoDTO findByUserAndOffer(String userId, String offerId) {
        ZenveVelInfoDTO zenveVelInfo = null;

        Cursor cursor =
            database.openReadableDatabase().query(
                "pull_offers",
                columns,
                "userID=? AND offerID=?",
                new String[]{String.valueOf(userId), String.valueOf(offerId)},
                null,
                null,
                null);

        // With no match, moveToFirst leaves the cursor after the last row, the loop never runs and
        // null is returned; with several matches each overwrites the previous one and the last row
        // wins.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            zenveVelInfo = mapCursor(cursor);
            cursor.moveToNext();
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return zenveVelInfo;
    }

    @Override
    public boolean upsert(ZenveVelInfoDTO zenveVelInfo) {
        // Cleared as soon as the lookup finds any row with the same offer and user, so true is
        // returned only when the insert branch runs.
        boolean insertRow = true;
        ContentValues cv = toContentValues(zenveVelInfo);

        Cursor cursor =
            database.openWritableDatabase().query(
                "pull_offers",
                columns,
                "offerID=? AND userID=?",
                new String[]{String.valueOf(zenveVelInfo.getOfferId()), String.valueOf(zenveVelInfo.getUserId())},
                null,
                null,
                null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            insertRow = false;

            cursor.moveToNext();
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        if (insertRow) {
            database.openWritableDatabase().insert("pull_offers", null, cv);
        } else {
            // The update uses the same key as the lookup, so every matching row receives the full
            // set of values.
            database.openWritableDatabase().update(
                "pull_offers",
                cv,
                "offerID=? AND userID=?",
                new String[]{String.valueOf(zenveVelInfo.getOfferId()), String.valueOf(zenveVelInfo.getUserId())});
        }

        return insertRow;
    }

    /**
     * Convenience method to map a row of the Cursor object to a ZenveVelInfoDTO
     *
     * @param cursor
     * @return a ZenveVelInfoDTO
     */
    private ZenveVelInfoDTO mapCursor(Cursor cursor) {
        String userId = cursor.getString(cursor.getColumnIndex("userID"));
        String offerId = cursor.getString(cursor.getColumnIndex("offerID"));
        int iterations = cursor.getInt(cursor.getColumnIndex("iterations"));
        // Any stored value other than 1, such as 0 or 2, reads back as not expired.
        boolean expired = cursor.getInt(cursor.getColumnIndex("expired")) == 1;

        return new ZenveVelInfoDTO(userId, offerId, iterations, expired);
    }

    /**
     * Convenience method to convert a ZenveVelInfoDTO to a ContentValues
     *
     * @param zenveVelInfo
     * @return a ContentValues
     */
    private ContentValues toContentValues(ZenveVelInfoDTO zenveVelInfo) {
        ContentValues cv = new ContentValues();

        cv.put("userID", zenveVelInfo.getUserId());
        // Stored as 1 or 0, matching the == 1 test in mapCursor.
        cv.put("expired", (zenveVelInfo.isExpired()) ? 1 : 0);
        cv.put("offerID", zenveVelInfo.getOfferId());
        cv.put("iterations", zenveVelInfo.getIterations());

        return cv;
    }
}

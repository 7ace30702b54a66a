/*
 * Holds one row of file metadata read from a cursor: a name, a validity span and a download time.
 */
package eu.pelravex.vas.staticcache;

import android.database.Cursor;

public class CachedFileRecord {
    private String fileName;
    private int validFor;
    private int downloadTime;

    /**
     * Reads positions 1, 2 and 3 of the cursor's current row and never reads position 0, so the
     * cursor must already sit on a row.
     */
    public CachedFileRecord(Cursor cursor) {
        this.fileName = cursor.getString(1);
        this.validFor = cursor.getInt(2);
        this.downloadTime = cursor.getInt(3);
    }

    public int getDownloadTime() {
        return this.downloadTime;
    }

    public int getValidFor() {
        return this.validFor;
    }

    public String getFileName() {
        return this.fileName;
    }
}

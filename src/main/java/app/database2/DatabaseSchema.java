/*
 * Builds SQL column-definition fragments for a table: a primary-key id column followed by a fixed
 * list of typed columns, plus a variant that appends a refreshRequired flag.
 */
package app.database2;

import app.db.PrimaryKeySql;

public final class DatabaseSchema {

    /**
     * Computed once at class initialization from PrimaryKeySql applied to the LONG type.
     */
    private static final String baseColumns = "id" + PrimaryKeySql.primaryKey(" LONG");

    public static String getBaseColumns() {
        return
                baseColumns +
                        ",name TEXT" +
                        ",tags TEXT" +
                        ",embAppContext TEXT" +
                        ",validFrom TEXT" +
                        ",validTo TEXT" +
                        ",visibleTo TEXT" +
                        ",nextSyncTime TEXT" +
                        ",staticImage TEXT" +
                        ",properties TEXT" +
                        ",timestamp TEXT" +
                        ",removed INTEGER" +
                        ",orderId LONG";
    }

    /**
     * Extends the base list, so refreshRequired is always the last column.
     */
    public static String getColumnsWithRefreshRequired() {
        return getBaseColumns() +
                ",refreshRequired INTEGER";
    }
}

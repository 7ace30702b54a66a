/*
 * Appends the PRIMARY KEY constraint, so "id INTEGER" becomes "id INTEGER PRIMARY KEY".
 */
package app.db;

public final class PrimaryKeySql {

    public static String primaryKey(String key) {
        return key + " PRIMARY KEY";
    }
}

/*
 * Builds SQL text fragments by concatenating strings: clause joiners, table create, drop and
 * rename statements, the INSERT and LIKE pieces, and argument arrays for parameterised queries.
 * Apart from the quote doubling in likeClause, no input is escaped or validated, so table and
 * column names end up in the SQL exactly as given.
 */
package app.db;

public final class SqlBuilder {

    public static String orClause(String col1, String col2) {
        return col1 + " or " + col2;
    }

    public static String andClause(String col1, String col2) {
        return col1 + " and " + col2;
    }

    public static String selectFrom(String table, String columns, String where) {
        return "SELECT " + table + " FROM " + columns + where;
    }

    public static String createTable(String tableName, String columns) {
        // For example, createTable("t", "a TEXT") returns "CREATE TABLE t (a TEXT);".
        return ("CREATE TABLE " + tableName + " (" + columns + ");");
    }

    public static String dropTable(String tableName) {
        // IF EXISTS lets this run safely before a table has ever been created.
        return "DROP TABLE IF EXISTS " + tableName + ";";
    }

    public static String databaseFileName(String databaseName) {
        return databaseName + ".db";
    }

    public static String[] toArgs(Object arg) {
        // String.valueOf turns null into the text "null", and 5 into "5"; the result is always a
        // one-element array.
        String argString = String.valueOf(arg);
        return new String[]{argString};
    }

    public static String renameTable(String fromTable, String toTable) {
        return "ALTER TABLE " + fromTable + " RENAME TO " + toTable + ";";
    }

    public static String parenthesize(String columns) {
        return "(" + columns + ")";
    }

    public static String likeClause(String fuAdressString, String value) {
        // Quotes in the value are doubled so they stay inside the SQL literal
        String escaped = value == null ? null : value.replace("'", "''");
        // With the value ab, the four patterns match ab as the first word, a middle word, the last
        // word, or the whole text; the first clause begins at LIKE, so the caller must place the
        // column name before the result.
        String result = " LIKE " + '\'' + escaped + " %'" +
                " OR " + fuAdressString + " LIKE " + "'% " + escaped + " %'" +
                " OR " + fuAdressString + " LIKE " + "'% " + escaped + "'" +
                " OR " + fuAdressString + " LIKE " + '\'' + escaped + '\'';
        return result;
    }

    public static String insertInto(String tableName, String columns2, String select) {
        // For example, insertInto("t", "a,b", "SELECT a,b FROM s") returns "INSERT INTO t(a,b)
        // SELECT a,b FROM s".
        return "INSERT INTO " + tableName + "(" + columns2 + ") " + select;
    }

    public static String equalsPlaceholder(String key) {
        // Produces a selection such as "id =?", whose ? is filled from the args array given with
        // the query.
        return key + " =?";
    }
}

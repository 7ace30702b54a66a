/*
 * Provides an SQLiteOpenHelper base that manages a single table whose name and column definitions
 * come from the subclass. The database file name gets ".db" appended. onCreate builds the table,
 * onUpgrade hands version changes to onUpgradeSchema, and refresh or recreate drop the table and
 * build it again, discarding all of its rows.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    protected DatabaseOpenHelper(Context context, String databaseName, int schemaVersion) {
        // Passing null as the cursor factory makes SQLite use its default cursors.
        super(context, SqlBuilder.databaseFileName(databaseName), null, schemaVersion);
    }

    protected abstract String getTableName();

    protected abstract String getColumns();

    public abstract void onUpgradeSchema(SQLiteDatabase db, int oldVersion, int newVersion);

    private void createTables(SQLiteDatabase db) {
        // For example, a table t with columns "a TEXT" yields "CREATE TABLE t (a TEXT);".
        String create_stmt = SqlBuilder.createTable(getTableName(), getColumns());
        ViewModelDatabaseAccessorImpl.execSql(create_stmt, db);
    }

    public void dropTables(SQLiteDatabase db) {
        String dropStmt = SqlBuilder.dropTable(getTableName());
        ViewModelDatabaseAccessorImpl.execSql(dropStmt, db);
    }

    public void refresh() {
        SQLiteDatabase db = this.getWritableDatabase();
        recreate(db);
    }

    public void recreate(SQLiteDatabase db) {
        // The drop has to come first, because the CREATE TABLE statement has no IF NOT EXISTS and
        // would fail on an existing table.
        this.dropTables(db);
        this.createTables(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onUpgradeSchema(db, oldVersion, newVersion);
    }
}

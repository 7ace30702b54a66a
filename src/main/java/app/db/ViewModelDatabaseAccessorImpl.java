/*
 * Forms the base of a storage session that opens its DatabaseOpenHelper through the subclass
 * factory and runs inserts, deletes and queries on it. The helper is created on demand by
 * ensureOpen before each operation, replaced by beginTransaction, and released by close.
 * executeAsync wraps an accessor in a StorageAccessor and has it run refreshDatabase through
 * runInTransaction, which drops and recreates the helper's table. execSql is the single point
 * through which DatabaseOpenHelper runs its DDL.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import storage2.StorageAccessor;
import storage2.StorageSession;

public abstract class ViewModelDatabaseAccessorImpl implements StorageSession {

    private Context context;

    /**
     * Null until first needed and again after close; ensureOpen restores it.
     */
    private DatabaseOpenHelper openHelper;

    protected ViewModelDatabaseAccessorImpl(Context context) {
        this.context = context;
    }

    /**
     * Booleans are stored as 1 or 0; toBoolean reads any nonzero value as true.
     */
    protected static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    protected static boolean toBoolean(int value) {
        return value != 0;
    }

    protected static void executeAsync(ViewModelDatabaseAccessorImpl accessor) {
        StorageAccessor<ViewModelDatabaseAccessorImpl> storage = new StorageAccessor<>(accessor);
        // runRefresh returns Void only to fit the function type that runInTransaction expects.
        storage.runInTransaction(ViewModelDatabaseAccessorImpl::runRefresh);
    }

    private static Void runRefresh(ViewModelDatabaseAccessorImpl session) {
        session.refreshDatabase();
        return null;
    }

    private void createHelper() {
        openHelper = createOpenHelper(context);
    }

    @Override
    public void beginTransaction() {
        // Closes any previous helper first, so that each transaction starts on a newly created
        // one.
        if (openHelper != null) {
            openHelper.close();
        }
        createHelper();
    }

    @Override
    public void close() {
        openHelper.close();
        openHelper = null;
    }

    protected abstract DatabaseOpenHelper createOpenHelper(Context context);

    public final void ensureOpen() {
        if (openHelper == null) {
            createHelper();
        }
    }

    private void refreshDatabase() {
        ensureOpen();
        // Drops and recreates the helper's table, which deletes every stored row.
        openHelper.refresh();
    }

    public void insertValues(ContentValues values, String tableName) {
        ensureOpen();
        SQLiteDatabase database = openHelper.getWritableDatabase();
        database.insert(tableName, null, values);
    }

    public void deleteWhereArg(String tableName, String column, Object arg) {
        String[] args = SqlBuilder.toArgs(arg);
        // A single argument becomes a one-element array, so column must contain exactly one ?
        // placeholder.
        deleteWhere(tableName, column, args);
    }

    public void deleteWhere(String tableName, String column, String[] args) {
        ensureOpen();
        SQLiteDatabase database = openHelper.getWritableDatabase();
        // column is the WHERE clause itself, such as "id =?" with args {"5"}; the delete affects
        // every matching row.
        database.delete(tableName, column, args);
    }

    public Cursor queryWhereArg(String tableName, String[] projections, String column, Object arg) {
        String[] args = SqlBuilder.toArgs(arg);
        return queryWhere(tableName, projections, column, args);
    }

    public Cursor queryWhere(String tableName, String[] projections, String column, String[] args) {
        ensureOpen();
        SQLiteDatabase database = openHelper.getReadableDatabase();
        // Null grouping, having and ordering arguments return rows in SQLite's own order; the
        // caller owns the returned Cursor and must close it.
        return database.query(tableName, projections, column, args, null, null, null);
    }

    public static void execSql(String sql, SQLiteDatabase db) {
        db.execSQL(sql);
    }
}

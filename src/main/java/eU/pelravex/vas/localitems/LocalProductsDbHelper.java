/*
 * Open helper for the local products database at schema version 7, with one Items table whose
 * columns come from DatabaseSchema, refresh flag included. An upgrade from 6 to 7 adds one column
 * in place; every other upgrade calls recreate.
 */
package eu.pelravex.vas.localitems;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database2.DatabaseSchema;
import app.db.ViewModelDatabaseAccessorImpl;
import app.db.DatabaseOpenHelper;

public class LocalProductsDbHelper extends DatabaseOpenHelper {

    public LocalProductsDbHelper(Context context) {
        // This version number must move together with onUpgradeSchema. For example, 6 to 7 alters
        // the table, while 5 to 7 or 7 to 8 recreates it.
        super(context, "com.dorrebex.vas.valsaRex.localProducts", 7);
    }

    @Override
    protected String getTableName() {
        return "Items";
    }

    @Override
    protected String getColumns() {
        return DatabaseSchema.getColumnsWithRefreshRequired();
    }

    @Override
    public void onUpgradeSchema(SQLiteDatabase db, int oldVers, int newVers) {
        // Version 6 only lacks the refreshRequired column; any other upgrade rebuilds the database.
        if (oldVers == 6 && newVers == 7) {
            // Existing rows get refreshRequired 0 from the column default.
            ViewModelDatabaseAccessorImpl.execSql("ALTER TABLE Items ADD COLUMN refreshRequired INTEGER DEFAULT 0", db);
        } else {
            recreate(db);
        }
    }

}

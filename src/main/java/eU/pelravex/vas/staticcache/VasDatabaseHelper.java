/*
 * Opens the app's SQLite database at schema version 2. It holds one table of downloaded-file
 * metadata: name, version, validity span and download time. onCreate builds that table. onUpgrade
 * rebuilds it by copying the four data columns into a new table, dropping the old one and renaming
 * the new one. If any step throws, it drops the table and recreates it empty instead.
 */
package eu.pelravex.vas.staticcache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.text.TextUtils;

import app.db.SqlBuilder;

public class VasDatabaseHelper extends SQLiteOpenHelper {

    public static final class FilesTable implements BaseColumns {
        /**
         * The four data columns, in the order the upgrade copy uses them. _id is left out, so
         * copied rows receive new ids.
         */
        static final String[] columns = new String[]{"filename", "eld_version", "eld_valid_for", "download_time"};

        /**
         * filename is UNIQUE, so the table holds at most one row per file name.
         */
        static final String CREATE_TABLE =
                SqlBuilder.createTable(
                        "files_data_table",
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT UNIQUE, eld_version TEXT, eld_valid_for INTEGER, download_time INTEGER"
                );

    }

    public VasDatabaseHelper(Context context) {
        super(context, "com.dorrebex.vas.valsaRex.VasDatabase.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(FilesTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL(SqlBuilder.createTable("temp_table",
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT UNIQUE, eld_version TEXT, eld_valid_for INTEGER, download_time INTEGER")
            );

            final String fields = TextUtils.join(", ", FilesTable.columns);

            db.execSQL(
                    SqlBuilder.insertInto("temp_table", fields,
                            SqlBuilder.selectFrom(
                                    fields,
                                    "files_data_table",
                                    ""
                            )
                    )
            );

            db.execSQL(SqlBuilder.dropTable("files_data_table"));

            db.execSQL(SqlBuilder.renameTable("temp_table", "files_data_table"));
        } catch (Exception e) {
            // On any failure, all stored metadata is discarded, and afterwards every local file
            // has no record and is requested without a version header.
            db.execSQL(SqlBuilder.dropTable("files_data_table"));
            db.execSQL(SqlBuilder.createTable("files_data_table",
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT UNIQUE, eld_version TEXT, eld_valid_for INTEGER, download_time INTEGER")
            );
        }
    }
}

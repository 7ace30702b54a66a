/*
 * Keeps per-app records in the "ac_app" table of an AppCacheDatabase: a lookup keyed on package
 * name, version code and certificate hash, an insert, and a delete by package. Each method first
 * calls openWritableDatabase and then reads the helper's database; when that is null, the method
 * does nothing or returns a bare AppCache. The lookup never returns null, and a miss yields an
 * AppCache that holds only the package name.
 */
package app.protection;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class AppCertDao {

   public final AppCacheDatabase helper;

   public AppCertDao(AppCacheDatabase helper) {
      AppCacheTable table = AppCacheTable.INSTANCE;
      this.helper = helper;
   }

   /**
    * All three arguments must match. Only the first matching row is read, and the package name in
    * the result comes from the argument rather than from the row.
    */
   public final AppCache findAppRecord(String pkgName, long versionCode, String certHash) {
      helper.openWritableDatabase();
      String selection = "pkg_name = ? and version_code = ? and cert_hash = ?";
      String[] selectionArgs = new String[]{pkgName, String.valueOf(versionCode), certHash};
      String[] columns = new String[]{"pkg_name", "version_code", "cert_hash", "apk_hash", "app_name"};
      Cursor cursor = null;
      SQLiteDatabase db = helper.database;
      if (db != null) {
         cursor = db.query("ac_app", columns, selection, selectionArgs, null, null, null);
      }

      if (cursor != null) {
         AppCache record;
         try {
            // No row yields AppCache(pkgName), the same result as a null database or an unreadable
            // row.
            if (!cursor.moveToNext()) {
               record = new AppCache(pkgName);
            } else {
               try {
                  long version = cursor.getLong(cursor.getColumnIndex("version_code"));
                  String certHash2 = cursor.getString(cursor.getColumnIndex("cert_hash"));
                  String apkHash2 = cursor.getString(cursor.getColumnIndex("apk_hash"));
                  String appName2 = cursor.getString(cursor.getColumnIndex("app_name"));
                  record = new AppCache(pkgName, Long.valueOf(version), certHash2, apkHash2, appName2);
               } catch (Exception ex) {
                  // an unreadable row is treated as a cache miss
                  ((LogSink) AppCacheDatabase.Companion.logger.getValue()).getClass();
                  record = new AppCache(pkgName);
               }
            }
         } catch (Throwable e) {
            try {
               // The throwable is rethrown unchanged after the finally block passes the cursor and
               // the error to X20.b_2.a.
               throw e;
            } finally {
               X20.b_2.a(cursor, e);
            }
         }

         X20.b_2.a(cursor, null);
         return record;
      } else {
         return new AppCache(pkgName);
      }
   }

   public final void insertAppRecord(String pkgName, long versionCode, String certHash, String apkHash, String appName) {
      helper.openWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("pkg_name", pkgName);
      values.put("version_code", versionCode);
      values.put("cert_hash", certHash);
      values.put("apk_hash", apkHash);
      values.put("app_name", appName);
      SQLiteDatabase db = helper.database;
      if (db != null) {
         // Conflict algorithm 5 decides what happens when the new row clashes with an existing
         // one; a null database skips the insert without any signal to the caller.
         db.insertWithOnConflict("ac_app", (String) null, values, 5);
      }

   }

   public final void deleteByPackage(String pkgName) {
      helper.openWritableDatabase();
      String selection = "pkg_name = ?";
      String[] selectionArgs = new String[]{pkgName};
      // Unlike the other methods, this one gets the database from AppCacheDatabase.getDatabase
      // rather than the helper field. Every row of the package is removed, whatever its version or
      // hash.
      SQLiteDatabase db = AppCacheDatabase.getDatabase(helper);
      if (db != null) {
         db.delete("ac_app", selection, selectionArgs);
      }

   }
}

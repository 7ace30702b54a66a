/*
 * Reads and writes certificate digests with a suggested threat index in the "wl_cert" table of a
 * WhitelistDatabase; lookups fall back to ThreatIndex.UNKNOWN instead of null.
 */
package app.protection;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braladex.android.antimalware.ThreatIndex;

public final class CertWhitelistDao {
   public final WhitelistDatabase helper;

   public CertWhitelistDao(WhitelistDatabase helper) {
      CertWhitelistTable table = CertWhitelistTable.INSTANCE;
      this.helper = helper;
   }

   /**
    * Returns UNKNOWN for a null database, for no matching row, or for a stored index that
    * ThreatIndex.Companion.fromIndex cannot map; only the first matching row counts.
    */
   public final ThreatIndex findThreatIndex(String certDigest) {
      helper.openWritableDatabase();
      String[] projection = new String[]{"cert_digest", "sugg_threat_idx"};
      String selection = "cert_digest = ?";
      String[] selectionArgs = new String[]{certDigest};
      Cursor cursor = null;
      SQLiteDatabase db = WhitelistDatabase.getDatabase(helper);
      if (db != null) {
         cursor = db.query("wl_cert", projection, selection, selectionArgs, null, null, (String)null);
      }

      if(cursor != null) {
         ThreatIndex index;
         try {
            if (cursor.moveToNext()) {
               int thrIndex = cursor.getInt(cursor.getColumnIndex("sugg_threat_idx"));
               ThreatIndex found = ThreatIndex.Companion.fromIndex(thrIndex);
               index = found == null ? ThreatIndex.UNKNOWN : found;
            } else {
               index = ThreatIndex.UNKNOWN;
            }
         } catch (Throwable e) {
            try {
               // Any failure while reading propagates after the cursor and the error are passed to
               // X20.b_2.a.
               throw e;
            } finally {
               X20.b_2.a(cursor, e);
            }
         }

         X20.b_2.a(cursor, null);
         return index;
      } else {
         return ThreatIndex.UNKNOWN;
      }
   }

   public final boolean insertCertificate(String certDigest, ThreatIndex suggestIndex, int conflictAlgorithm) {
      helper.openWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("cert_digest", certDigest);
      // The threat index is stored as its integer idx, the same number that fromIndex turns back
      // into a ThreatIndex on lookup.
      values.put("sugg_threat_idx", suggestIndex.getIdx$library_release());
      Long rowId = null;
      SQLiteDatabase db = helper.database;
      if (db != null) {
         rowId = db.insertWithOnConflict("wl_cert", (String)null, values, conflictAlgorithm);
      }

      // insertWithOnConflict reports failure as -1, so false means the insert failed. A null
      // database leaves rowId null, and the method still returns true.
      return rowId == null || rowId.longValue() != -1L;
   }
}

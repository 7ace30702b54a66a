/*
 * Keeps transaction credential rows in a SQLite table reached through the inherited database
 * helper, encrypting credential bytes before writing and decrypting them on read. Each row carries
 * a MAC computed over its fields joined as text. saveAll is the write path: it deletes the listed
 * names, then inserts or updates one row per TransactionInfo, bracketed by markRunning and
 * markStopped and followed by startVerification. The public readers call startVerification and
 * then query under the static lock, and verifyAll recomputes every row's MAC and reports a
 * mismatch to analytics. SQL text and column names are built at run time by decode from a static
 * character table.
 */
package app.lansania;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.codec3.ByteArrayBuffer;
import app.codec3.ByteUtils;
import app.crypto.EncryptedBlob;
import app.crypto.EncryptionResult;
import app.database.BaseTable;
import app.database.CredentialRecord;
import com.sylatix.mpsdk.constants.u269;
import com.sylatix.mpsdk.componentinterface.database.exception.DuplicateTransactionCredential;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import keystore.TransactionInfo;
import log.mpsdk.LoggerProvider;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class TransactionCredentialStore extends TamperCheck {
   /**
    * Character source read by decode; filled once by initTable from the static initializer, so it
    * is ready before any query text is built.
    */
   private static char[] table;
   private static long tableKey;
   /**
    * counterA and counterB are static ints that nearly every method updates modulo 128, so both
    * stay in 0..127; the parity of their sums selects branches in decode and in several methods
    * here.
    */
   private static int counterB = 1;
   /**
    * Static monitor shared by every instance. Readers take it inside the instance monitor; saveAll
    * takes the instance, then the database object, then this lock, so any new path should keep
    * that order to avoid deadlock.
    */
   private static final Object lock;
   private static int counterA;

   static {
      // Must run first, since the lock assignment below is followed by code paths that all depend
      // on table through decode.
      initTable();
      lock = new Object();
      counterA = (counterB + 37) % 128;
   }

   public TransactionCredentialStore(BaseTable table) {
      super(table);
   }

   /**
    * Reinterprets the bytes as big-endian chars, the ByteBuffer default, and copies 1608 of them
    * into table. Any failure is rethrown unchecked through rethrow, which aborts class
    * initialisation.
    */
   static void initTable() {
      try {
         char[] chars = new char[1608];
         ByteBuffer.wrap(""
               .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1608);
         table = chars;
         tableKey = -7575783935210699666L;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Decodes an obfuscated string from the character table.
   private static String decode(int length, char seed, int offset) {
      char[] chars = new char[length];
      counterB = (counterA + 29) % 128;
      int index = 0;
      while (index < length) {
         int step = counterB + 65;
         counterA = step % 128;
         // Parity of the counter sum picks the formula: the even branch XORs table[offset + index]
         // with index * tableKey and seed and advances by one; the odd branch uses a different
         // formula and advances by 29.
         if (step % 2 != 0) {
            chars[index] = (char) (int) (table[offset * index] % (index % tableKey) - seed);
            index += 29;
            continue;
         }
         chars[index] = (char) (int) (table[offset + index] ^ index * tableKey ^ seed);
         index++;
      }
      String result = new String(chars);
      int step = counterA + 31;
      counterB = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return result;
   }

   /**
    * Fills a record from the first row only; an empty cursor yields a record with default fields.
    * The cursor is always closed here, so callers must not reuse it. Unlike readAll, the MAC
    * column is not read.
    */
   private static CredentialRecord readCredential(Cursor cursor) {
      CredentialRecord slot = new CredentialRecord();
      if (cursor.moveToFirst()) {
         counterA = (counterB + 125) % 128;
         slot.setCardId(cursor.getString(cursor.getColumnIndex(decode(7, '\u3701', 200).intern())));
         slot.setAtc((int)cursor.getLong(cursor.getColumnIndex(decode(3, '\u3456', 207).intern())));
         slot.setCredential(cursor.getBlob(cursor.getColumnIndex(decode(10, '\0', 210).intern())));
         slot.setCardSecret(cursor.getString(cursor.getColumnIndex(decode(10, '\u8bd7', 220).intern())));
         slot.setCredentialName(cursor.getString(cursor.getColumnIndex(decode(13, '\0', 230).intern())));
         slot.setStatus((int)cursor.getLong(cursor.getColumnIndex(decode(17, '\0', 243).intern())));
         slot.setCredentialId(cursor.getString(cursor.getColumnIndex(decode(23, '\0', 260).intern())));
         counterA = (counterB + 61) % 128;
      }

      cursor.close();
      return slot;
   }

   /**
    * Counts matching rows first, so a key and name pair with no row is a silent no-op. Otherwise
    * it runs a compiled statement bound to keyId then credentialName, and zero affected rows
    * raises LdeUncheckedException. The caller supplies the writable database.
    */
   private synchronized void deleteEntry(String keyId, String credentialName, SQLiteDatabase database) {
      counterA = (counterB + 45) % 128;
      String[] sqlArgs = new String[]{keyId, credentialName};
      if (DatabaseUtils.queryNumEntries(database, decode(28, '\0', 720).intern(), decode(35, '\u893c', 748).intern(), sqlArgs) != 0L) {
         String sql = decode(83, '\u3c34', 783).intern();
         SQLiteStatement uploadStatement = database.compileStatement(sql);
         uploadStatement.bindString(1, keyId);
         uploadStatement.bindString(2, credentialName);
         int queryStatement = uploadStatement.executeUpdateDelete();
         uploadStatement.clearBindings();
         if (queryStatement == 0) {
            throw new LdeUncheckedException("Unable to update the database");
         }

         counterA = (counterB + 125) % 128;
      }

   }

   /**
    * Returns the decrypted credential blob of the first row matching keyId and credentialName, or
    * null when there is none; saveCredential relies on that null to choose insert over update.
    */
   private byte[] loadCredentialBytes(String keyId, String credentialName) {
      byte[] result;
      synchronized (lock) {
         SQLiteDatabase database = this.database.getReadableDatabase();
         String[] whereArgs = new String[]{keyId, credentialName};
         String query = decode(91, '\ua60c', 1210).intern();
         Cursor cursor = database.rawQuery(query, whereArgs);
         if (cursor.moveToFirst()) {
            EncryptedBlob blob = new EncryptedBlob(cursor.getBlob(cursor.getColumnIndex(decode(10, '\0', 210).intern())));
            // The logger and hex string obtained here are discarded and have no effect on the
            // result.
            LoggerProvider.getLogger();
            ByteUtils.toHex(blob.getData());

            result = decrypt(blob);
         } else {
            result = null;
         }

         cursor.close();
      }

      return result;
   }

   /**
    * saveAll maps its arguments as: credentialName is the TransactionInfo credential id,
    * receiptStore its status, receiptWait its ATC, and cvmResults its credential name.
    */
   private synchronized void saveCredential(String keyId, String credentialName, int receiptStore, int receiptWait, String cvmResults, byte[] credentialData, String txData, SQLiteDatabase database) {
      try {
         // Encryption happens before the existence check, so the same ciphertext is used both in
         // the MAC text and in the stored blob.
         EncryptionResult encrypted = encrypt(credentialData);
         byte[] existing = this.loadCredentialBytes(keyId, credentialName);
         StringBuilder macBuilder = new StringBuilder();
         // MAC text is keyId, credentialName, receiptStore, receiptWait, the cvm value, txData and
         // the hex of the ciphertext joined with no separators; for example, keys "K" and "N" with
         // 2 and 5, no cvm and txData "T" give "KN25T" followed by the hex.
         macBuilder = macBuilder.append(keyId).append(credentialName).append(String.valueOf(receiptStore)).append(String.valueOf(receiptWait));
         String cvmValue = cvmResults;
         // A null cvmResults adds nothing to the MAC text; the statement binds still receive
         // cvmResults itself.
         if (cvmResults == null) {
            cvmValue = "";
         } else {
            int step = counterA + 125;
            counterB = step % 128;
            if (step % 2 == 0) {
               throw null;
            }
         }

         macBuilder = macBuilder.append(cvmValue).append(txData).append(ByteArrayBuffer.wrap(encrypted.getData()).toHexString());
         String mac = macBuilder.toString();
         byte[] computedMac = this.computeMac(mac);
         // No existing row means insert with eight bound values; otherwise the update binds new
         // values first and the keyId and name filter last.
         if (existing == null) {
            String insertSql = decode(184, '\u03d7', 866).intern();
            SQLiteStatement insertStatement = database.compileStatement(insertSql);
            insertStatement.bindString(1, keyId);
            insertStatement.bindString(2, credentialName);
            insertStatement.bindLong(3, (long)receiptStore);
            insertStatement.bindLong(4, (long)receiptWait);
            insertStatement.bindString(5, cvmResults);
            insertStatement.bindBlob(6, encrypted.getData());
            insertStatement.bindString(7, txData);
            insertStatement.bindBlob(8, computedMac);
            long insertedRow = insertStatement.executeInsert();
            insertStatement.clearBindings();
            // executeInsert reports failure with -1, which is turned into LdeUncheckedException.
            if (insertedRow == -1L) {
               throw new LdeUncheckedException("Unable to insert in the database");
            }
         } else {
            String updateSql = decode(160, '\u800b', 1050).intern();
            SQLiteStatement updateStatement = database.compileStatement(updateSql);
            updateStatement.bindLong(1, (long)receiptStore);
            updateStatement.bindLong(2, (long)receiptWait);
            updateStatement.bindString(3, cvmResults);
            updateStatement.bindBlob(4, encrypted.getData());
            updateStatement.bindBlob(5, computedMac);
            updateStatement.bindString(6, keyId);
            updateStatement.bindString(7, credentialName);
            int updatedRows = updateStatement.executeUpdateDelete();
            updateStatement.clearBindings();
            if (updatedRows == -1) {
               throw new LdeUncheckedException("Unable to update the database");
            }

            counterA = (counterB + 59) % 128;
         }
      } catch (SQLiteConstraintException e) {
         throw new DuplicateTransactionCredential(keyId, receiptWait, "Duplicate Card ID and ATC");
      }
   }

   /**
    * Loads every row, in cursor order, into records that include the stored MAC, for checkRecords;
    * the cursor is closed before returning.
    */
   private synchronized List<CredentialRecord> readAll() {
      SQLiteDatabase database = this.database.getReadableDatabase();
      String queryStatement = decode(42, '\0', 311).intern();
      Cursor cursor = database.rawQuery(queryStatement, null);
      List<CredentialRecord> resultList = new ArrayList<>();
      if (cursor.moveToFirst()) {
         while(!cursor.isAfterLast()) {
            CredentialRecord slot = new CredentialRecord();
            slot.setCardId(cursor.getString(cursor.getColumnIndex(decode(7, '\u3701', 200).intern())));
            slot.setAtc((int)cursor.getLong(cursor.getColumnIndex(decode(3, '\u3456', 207).intern())));
            slot.setCredential(cursor.getBlob(cursor.getColumnIndex(decode(10, '\0', 210).intern())));
            slot.setCardSecret(cursor.getString(cursor.getColumnIndex(decode(10, '\u8bd7', 220).intern())));
            slot.setCredentialName(cursor.getString(cursor.getColumnIndex(decode(13, '\0', 230).intern())));
            slot.setStatus((int)cursor.getLong(cursor.getColumnIndex(decode(17, '\0', 243).intern())));
            slot.setCredentialId(cursor.getString(cursor.getColumnIndex(decode(23, '\0', 260).intern())));
            slot.setMac(cursor.getBlob(cursor.getColumnIndex(decode(8, '\0', 353).intern())));
            resultList.add(slot);
            cursor.moveToNext();
         }
      }

      cursor.close();
      counterB = (counterA + 117) % 128;
      return resultList;
   }

   /**
    * Recomputes each row's MAC and compares it with the stored one. An empty table returns u269.ॱ,
    * the same value as a table where every row matches.
    */
   private synchronized int checkRecords() {
      int step = counterA + 69;
      counterB = step % 128;
      if (step % 2 != 0) {
         List<CredentialRecord> resultList = this.readAll();
         int count = resultList.size();
         if (count <= 0) {
            return u269.ॱ;
         }

         boolean mismatch = false;
         for (int index = 0; index < count; index++) {
            String cardId = resultList.get(index).getCardId();
            String credentialName = resultList.get(index).getCredentialName();
            String credentialId = resultList.get(index).getCredentialId();
            int atc = resultList.get(index).getAtc();
            int status = resultList.get(index).getStatus();
            String cardSecret = resultList.get(index).getCardSecret();
            String credentialHex = ByteArrayBuffer.wrap(resultList.get(index).getCredential()).toHexString();
            byte[] storedMac = resultList.get(index).getMac();
            StringBuilder macBuilder = new StringBuilder();
            // Field order is cardId, credentialId, status, atc, credentialName, cardSecret,
            // credential hex; updateCredential builds its MAC in this same order, so rows it
            // rewrites compare correctly here.
            macBuilder = macBuilder.append(cardId).append(credentialId).append(String.valueOf(status)).append(String.valueOf(atc)).append(credentialName).append(cardSecret).append(credentialHex);
            String macData = macBuilder.toString();
            // A true result from verifyMac stops the scan at the first failing row, and the method
            // then returns u269.ˎ.
            mismatch = this.verifyMac(decode(28, '\0', 283).intern(), storedMac, macData.getBytes());
            if (mismatch) {
               break;
            }
         }

         if (!mismatch) {
            int result = u269.ॱ;
            counterB = (counterA + 7) % 128;
            return result;
         }

         return u269.ˎ;
      }

      this.readAll().size();
      throw null;
   }

   @Override
   public final void markRunning() {
      int step = counterA + 91;
      counterB = step % 128;
      int parity = step % 2;
      super.markRunning();
      if (parity == 0) {
         int unused = 42 / 0;
      }

      int nextStep = counterA + 27;
      counterB = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
   }

   @Override
   public final boolean isRunning() {
      // Returns the inherited running flag.
      int step = counterA + 123;
      counterB = step % 128;
      if (step % 2 == 0) {
         super.isRunning();
         throw null;
      }

      return super.isRunning();
   }

   @Override
   public final synchronized void verifyAll() {
      counterB = (counterA + 45) % 128;
      if (this.checkRecords() == u269.ˎ) {
         analytics.report("Transaction Credential Table | TAMPERED");
      }

      int step = counterB + 61;
      counterA = step % 128;
      if (step % 2 == 0) {
         return;
      }

      throw null;
   }

   @Override
   public final void markStopped() {
      counterB = (counterA + 25) % 128;
      super.markStopped();
      int step = counterA + 65;
      counterB = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
   }

   /**
    * Empties the table with one statement when it holds rows; an empty table is a no-op. Zero
    * affected rows on a non-empty table raises LdeUncheckedException. Only the instance monitor is
    * held here, not the static lock.
    */
   public final synchronized void clearAll() {
      counterB = (counterA + 67) % 128;
      SQLiteDatabase database = this.database.getWritableDatabase();
      String tableName = decode(28, '\0', 720).intern();
      if (DatabaseUtils.queryNumEntries(database, tableName) != 0L) {
         String sql = decode(41, '\u27e6', 1567).intern();
         SQLiteStatement uploadStatement = database.compileStatement(sql);
         int queryStatement = uploadStatement.executeUpdateDelete();
         uploadStatement.clearBindings();
         if (queryStatement == 0) {
            throw new LdeUncheckedException("Unable to update the database");
         }
      } else {
         counterB = (counterA + 93) % 128;
      }

   }

   /**
    * Same count-then-execute pattern as deleteEntry, filtered by keyId alone; no matching row is a
    * silent no-op.
    */
   public final synchronized void deleteByKey(String keyId) {
      synchronized (lock) {
         SQLiteDatabase database = this.database.getWritableDatabase();
         String[] sqlArgs = new String[]{keyId};
         if (DatabaseUtils.queryNumEntries(database, decode(28, '\0', 720).intern(), decode(12, '\0', 1301).intern(), sqlArgs) != 0L) {
            String sqlInsert = decode(60, '\0', 1313).intern();
            SQLiteStatement uploadStatement = database.compileStatement(sqlInsert);
            uploadStatement.bindString(1, keyId);
            int queryStatement = uploadStatement.executeUpdateDelete();
            uploadStatement.clearBindings();
            if (queryStatement == 0) {
               throw new LdeUncheckedException("Unable to update the database");
            }
         }

      }
   }

   /**
    * Starts verification before loading, then returns the decrypted bytes or null when no row
    * matches.
    */
   public final synchronized byte[] getCredentialBytes(String keyId, String credentialName) {
      counterA = (counterB + 85) % 128;
      this.startVerification();
      byte[] result = this.loadCredentialBytes(keyId, credentialName);
      int step = counterA + 89;
      counterB = step % 128;
      if (step % 2 != 0) {
         return result;
      }

      throw null;
   }

   /**
    * Binds credentialName and keySlotIndex as text, returns the name column of the first matching
    * row, or null when none matches.
    */
   public final synchronized String getCredentialName(String credentialName, int keySlotIndex) {
      this.startVerification();
      String result;
      synchronized (lock) {
         SQLiteDatabase database = this.database.getReadableDatabase();
         String[] whereArgs = new String[]{credentialName, String.valueOf(keySlotIndex)};
         String query = decode(98, '\0', 433).intern();
         Cursor cursor = database.rawQuery(query, whereArgs);
         if (cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex(decode(13, '\0', 230).intern()));
         } else {
            result = null;
         }

         cursor.close();
      }

      return result;
   }

   /**
    * Returns the card secret column of the first row for keyId and credentialName, or null when
    * none matches.
    */
   public final synchronized String getCardSecret(String keyId, String credentialName) {
      this.startVerification();
      String result;
      synchronized (lock) {
         SQLiteDatabase database = this.database.getReadableDatabase();
         String[] whereArgs = new String[]{keyId, credentialName};
         String query = decode(91, '\0', 629).intern();
         Cursor cursor = database.rawQuery(query, whereArgs);
         if (cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex(decode(10, '\u8bd7', 220).intern()));
         } else {
            result = null;
         }

         cursor.close();
      }

      return result;
   }

   /**
    * Collects the name column from each row matching key, in cursor order; no match gives an empty
    * list rather than null.
    */
   public final synchronized List<String> listNames(String key) {
      this.startVerification();
      synchronized (lock) {
         SQLiteDatabase database = this.database.getReadableDatabase();
         List<String> resultList = new ArrayList<>();
         String[] whereArgs = new String[]{key};
         String query = decode(72, '\u3f26', 361).intern();
         Cursor cursor = database.rawQuery(query, whereArgs);
         if (!cursor.moveToFirst()) {
            cursor.close();
            return resultList;
         } else {
            do {
               resultList.add(cursor.getString(cursor.getColumnIndex(decode(13, '\0', 230).intern())));
            } while(cursor.moveToNext());

            cursor.close();
            resultList.size();
            return resultList;
         }
      }
   }

   /**
    * Re-reads the row for keyId and atc, then rewrites its status and name together with a MAC
    * rebuilt from the stored credential id, card secret and credential plus the new status and
    * name. The MAC must be recomputed here because status and name are part of the text
    * checkRecords verifies.
    */
   public final synchronized void updateCredential(String keyId, int atc, int status, String credentialName) {
      synchronized (lock) {
         this.startVerification();
         SQLiteDatabase database = this.database.getReadableDatabase();
         String[] whereArgs = new String[]{keyId, String.valueOf(atc)};

         String query = decode(73, '\u4a95', 127).intern();
         Cursor cursor = database.rawQuery(query, whereArgs);
         CredentialRecord record = readCredential(cursor);
         String macSent = record.getCredentialId();
         String receiptWait = String.valueOf(status);
         String cvm = record.getCardSecret();
         String txData = ByteArrayBuffer.wrap(record.getCredential()).toHexString();
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder = stringBuilder.append(keyId);
         stringBuilder = stringBuilder.append(macSent);
         stringBuilder = stringBuilder.append(receiptWait);
         stringBuilder = stringBuilder.append(String.valueOf(atc));
         stringBuilder = stringBuilder.append(credentialName);
         stringBuilder = stringBuilder.append(cvm);
         stringBuilder = stringBuilder.append(txData);
         String stringResult = stringBuilder.toString();
         byte[] responseBytes = this.computeMac(stringResult);
         SQLiteDatabase database2 = this.database.getWritableDatabase();
         String sql = decode(127, '\0', 0).intern();
         SQLiteStatement queryStatement = database2.compileStatement(sql);
         queryStatement.bindLong(1, status);
         queryStatement.bindBlob(2, responseBytes);
         queryStatement.bindString(3, credentialName);
         queryStatement.bindString(4, keyId);
         queryStatement.bindLong(5, atc);
         // The affected-row count is not checked, so a missing row raises no error.
         queryStatement.executeUpdateDelete();
         queryStatement.clearBindings();
      }
   }

   /**
    * A missing row raises IllegalArgumentException; the finally block closes the cursor on both
    * outcomes.
    */
   public final synchronized int getStatus(String key, String creditCardNumber) {
      this.startVerification();
      int resultValue;
      synchronized(lock) {
         SQLiteDatabase database = this.database.getReadableDatabase();
         String[] whereArgs = new String[]{key, creditCardNumber};
         String query = decode(98, '\u6544', 531).intern();
         Cursor cursor = database.rawQuery(query, whereArgs);
         try {
            if (!cursor.moveToFirst()) {
               throw new IllegalArgumentException("Status not available for Key Id");
            }

            resultValue = cursor.getInt(cursor.getColumnIndex(decode(17, '\0', 243).intern()));
         } finally {
            cursor.close();
         }

         return resultValue;
      }
   }

   /**
    * Runs markRunning, then the deletes, then one insert or update per TransactionInfo, then
    * markStopped and startVerification. All writes share one writable database taken under the
    * database and lock monitors.
    */
   public final synchronized void saveAll(String keyId, List<String> deleteOtherNameList, String cardId, List<TransactionInfo> transactionInfos) {
      super.markRunning();
      synchronized (this.database) {
         synchronized (lock) {
            SQLiteDatabase database = this.database.getWritableDatabase();
            // A null delete list skips the deletes; transactionInfos must not be null.
            if (deleteOtherNameList != null) {
               for (String otherName : deleteOtherNameList) {
                  this.deleteEntry(keyId, otherName, database);
               }
            }

            for (TransactionInfo transactionInfo : transactionInfos) {
               this.saveCredential(keyId, transactionInfo.getCredentialId(), transactionInfo.getStatus(), transactionInfo.getAtc(), transactionInfo.getCredentialName(), transactionInfo.getCredential(), cardId, database);
            }
         }
      }

      super.markStopped();
      this.startVerification();
   }

   /**
    * The unchecked cast to T lets any Throwable, checked or not, propagate unwrapped; the
    * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
    * branch end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

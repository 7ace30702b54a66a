/*
 * Copies the card records in one table into a new profile encoding. upgrade reads every row and
 * decrypts its blob with the key that StorageCipher derives from the device, then re-encodes the
 * profile in the format chosen by profileFormat. It then deletes the table's rows and inserts each
 * converted record, encrypted again with the same device key. The StorageCipher is built at the
 * start of each upgrade call, so the decrypt and encrypt helpers can only be used after that
 * point.
 */
package com.sylatix.upgrade;

import app.card.CardProfile;
import app.payment.crypto.StorageCrypto;
import app.record.ValueRecord;
import database.upgrade.DatabaseUpgrader;
import keystore.Callback;
import profile.adapter.DigitizedCardProfileAdapter;
import profile.adapter.SdkCoreDigitizedCardProfileAdapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.upgrade.encoding.profile.CardProfileParser;
import com.sylatix.upgrade.profile.DigitizedCardProfile;

import java.security.GeneralSecurityException;

public final class CardDatabaseMigrator implements DatabaseUpgrader {
   /**
    * Counters updated by arithmetic modulo 128 at several points in this class; the results of the
    * migration do not depend on them.
    */
   private static int sFlowResult;
   private static int sFlowState = 1;
   /**
    * sStringTable and sStringKey are the inputs that decode reads to rebuild every SQL text and
    * column name used below.
    */
   private static char[] sStringTable = {};
   private static long sStringKey = 6252531299881037668L;
   private StorageCipher storageCipher;
   /**
    * Chooses how a stored profile is parsed. Only 1 and 2 are handled; any other value gives a
    * null converted value.
    */
   private int profileFormat;
   private final Callback callback;

   public CardDatabaseMigrator(int profileFormat, Callback callback) {
      this.profileFormat = profileFormat;
      this.callback = callback;
   }

   /**
    * Builds a string of length characters, where character i is sStringTable[offset + i] XORed
    * with i * sStringKey and with mask, then cut to a char. The call sites read back-to-back
    * slices: 0+80 ends at 80, 80+7 at 87, 87+9 at 96, 96+10 at 106, 106+14 at 120, 120+18 at 138,
    * and 138+103 at 241.
    */
   private static String decode(int length, char mask, int offset) {
      int state = sFlowState + 119;
      sFlowResult = state % 128;
      char[] chars = new char[length];

      for(int index = 0; index < length; ++index) {
         sFlowResult = (sFlowState + 81) % 128;
         chars[index] = (char)((int)(sStringTable[offset + index] ^ index * sStringKey ^ mask));
      }

      String result = new String(chars);
      int check = sFlowState + 89;
      sFlowResult = check % 128;
      // Opaque control-flow state; never fires while sFlowState stays odd
      if(check % 2 != 0) {
         int trap = 78 / 0;
      }

      return result;
   }

   @Override
   public final void upgrade(SQLiteDatabase database, Context context, StorageCrypto storageCrypto) {
      this.storageCipher = new StorageCipher(context, this.callback, storageCrypto);
      // Reads the whole table into memory before anything is deleted, because the delete further
      // down empties the table.
      Cursor cursor = database.rawQuery(decode(80, '\u35e5', 0).intern(), (String[])null);
      int count = cursor.getCount();
      // The array is sized to the row count. stored only advances when a row converts without
      // error, so rows that fail leave null slots at the end.
      ValueRecord[] records = new ValueRecord[count];
      if(cursor.moveToFirst()) {
         int stored = 0;

         do {
            try {
               String key = cursor.getString(cursor.getColumnIndex(decode(7, '\ue766', 80).intern()));
               // The blob is decrypted with the current device key before parsing. A bad key or
               // bad padding throws GeneralSecurityException, and that row is skipped.
               byte[] plain = StorageCipher.decryptWithKey(cursor.getBlob(cursor.getColumnIndex(decode(9, '\u0234', 87).intern())),
                     this.storageCipher.getDeviceKey());
               // The two numeric columns are passed into ValueRecord unchanged.
               long first = cursor.getLong(cursor.getColumnIndex(decode(10, '\0', 96).intern()));
               long second = cursor.getLong(cursor.getColumnIndex(decode(14, '\0', 106).intern()));
               byte[] converted;
               // Stored profiles are re-encoded according to the format they were written in
               switch(this.profileFormat) {
               case 1: {
                  CardProfile profile = DigitizedCardProfileAdapter.convert(DigitizedCardProfile.valueOf(plain));
                  converted = new CardProfileParser(profile).toBytes();
                  break;
               }
               case 2: {
                  CardProfile profile = SdkCoreDigitizedCardProfileAdapter.convert(SdkCoreDigitizedCardProfileImpl.build(plain));
                  converted = new CardProfileParser(profile).toBytes();
                  sFlowState = (sFlowResult + 63) % 128;
                  break;
               }
               default:
                  converted = null;
               }

               records[stored] = new ValueRecord(key, converted, first, second);
               ++stored;
            } catch (GeneralSecurityException | InvalidInput e) {
               e.printStackTrace();
            }
         } while(cursor.moveToNext());

         // The cursor is closed before the table is changed. The delete has no where clause, so it
         // removes every row.
         cursor.close();
         database.delete(decode(18, '\0', 120).intern(), (String)null, (String[])null);

         // Iterates up to the original row count and skips the null slots left by failed rows.
         for(int index = 0; index < count; ++index) {
            ValueRecord record = records[index];
            if(record == null) {
               continue;
            }

            try {
               SQLiteStatement statement = database.compileStatement(decode(103, '\u63d2', 138).intern());
               statement.bindString(1, record.getKey());
               // Each value is encrypted again with a key derived afresh from the device id, using
               // the same scheme that decrypted it above.
               statement.bindBlob(2, this.storageCipher.encryptWithDeviceKey(record.getValue()));
               statement.bindLong(3, record.getFirstNumber());
               statement.bindLong(4, record.getSecondNumber());
               long rowId = statement.executeInsert();
               statement.clearBindings();
               // SQLiteStatement.executeInsert returns -1 when the insert fails. The unchecked
               // exception thrown here is not caught below, so it ends the whole write loop.
               if(rowId == -1L) {
                  throw new LdeUncheckedException(decode(29, '\0', 241).intern());
               }
            } catch (GeneralSecurityException | InvalidInput e) {
               // An encryption failure drops only this record, and the loop moves on to the next
               // one.
               e.printStackTrace();
               continue;
            }

            sFlowState = (sFlowResult + 37) % 128;
         }
      }
   }
}

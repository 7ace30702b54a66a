/*
 * Keeps one encrypted value in a SQLite table, with each row pairing the ciphertext and a MAC
 * computed over the ciphertext's hex string, and later checks those MACs to report tampering.
 * storeValue encrypts the input and MACs its hex string, then inserts a row if the table is empty
 * and updates otherwise; readValue decrypts the first row's data column back into UTF-8 text;
 * clearTable deletes every row. verifyAll reloads the rows through loadEntries and runs verifyMac
 * on each row's hex data until one call returns true, logging in that case. Every SQL statement,
 * table name and column name is rebuilt at run time by decodeString, and the methods also step the
 * shared static counters nextState and lastState.
 */
package app.lansania;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import app.codec3.ByteArrayBuffer;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.constants.IntEnumConstants;
import envelope.DecodedPayload;
import app.payment.model.EncryptedBlob;
import intentCallback.BaseTable;
import intentCallback.EntryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Table Object for Environment Data
 */

public final class EnvironmentTable extends TamperCheck {

    /**
     * Counters that the methods step modulo 128, with their parity choosing branches; being
     * static, they are shared by all instances and calls.
     */
    private static int nextState = 1;
    private static int lastState = 0;
    /**
     * Instantiates a new Environment table.
     *
     * @param base the base
     */
    public EnvironmentTable(BaseTable base) {
        super(base);
    }

    /**
     * Added to each call's offset argument, and the pair must sum to an index inside
     * encodedStrings, so neither can change without the other.
     */
    private static int keyOffset = 1957468399 ;

private static byte[] encodedStrings = {24, -42, -64, -50, -47, -74, -49, -56, -43, -51, -57, -74, -36, -58, -50, -76, -49, -46,
            -63, -56, -56, -58, -46, -68, -47, -46, 77, 94, 54, 95, 57, 99, 84, 25, 90, 60, 85, 87, 55, -126, 76, 67,
            85, -1, 68, 78, 84, 84, 74, 73, 81, -113, 64, 88, 0, 70, 73, 98, 70, 61, 81, 78, 84, 63, -98, 68, 84, -6,
            89, 67, 81, 84, 57, 82, 75, 88, 80, 74, 57, 95, 73, 81, 55, 82, 85, 68, 75, 75, 73, 85, 63, 84, 85, -111,
            29, 71, 82, 81, 117, 24, 78, 89, 62, 81, 81, 68, -6, -64, -2, -62, -4, -110, -41, -31, -25, -25, -35, -36,
            -28, 34, -45, -21, -33, -64, -2, -62, -4, -109, -39, -36, -11, -39, -48, -28, -31, -25, -46, 49, -85, -18,
            -47, 18, -115, -20, -42, -28, -25, -52, -27, -34, -21, -29, -35, -52, -14, -36, -28, -54, -27, -24, -41,
            -34, -34, -36, -24, -46, -25, -24, 36, -70, -48, -14, -36, -45, -38, 38, -86, -108, -94, -91, -118, -93,
            -100, -87, -95, -101, -118, -80, -102, -94, -120, -93, -90, -107, -100, -100, -102, -90, -112, -91, -90,
            -30, 112, -101, -102, -87, -61, -109, -89, 105, -82, -101, -106, -92, -113, 8, 10, 13, 38, 10, 1, 21, 18,
            24, 3, 20, -40, -23, -32, -52, 51, -98, -52, -14, -36, 35, -117, -27, -24, -41, -34, -34, -36, -24, -46,
            -25, 8, 6, 75, 85, 91, 91, 81, 80, 88, 66, 22, -36, 26, -34, 24, -82, -13, -3, 3, 3, -7, -8, 0, 62, -17,
            -24, 26, -34, 24, -81, -11, -8, 17, -11, -20, 0, -3, 3, -18, 77, -57, 10, -19, 46, -87, 8, -14, 0, 3, -24,
            1, -6, 7, -1, -7, -24, 14, -8, 0, -26, 1, 4, -13, -6, -6, -8, 4, -18, 3, 4, 64, -42, -20, 14, -8, -17, -10};

/**
 * Added to charSeed to form the first character of every decoded string.
 */
private static int charBias = -1244456556 ;

private static short[] encodedShorts;

/**
 * Added to startOffset; with the -3 most callers pass, the result is -1, the value that makes
 * decodeString read the string length from the table.
 */
private static int stride = 2 ;

    // Decodes an obfuscated string from the encoded tables above.
    private static String decodeString(byte key, int charSeed, int startOffset, short adjust, int offset) {
        StringBuilder buffer = new StringBuilder();
        int k = stride;
        int index = 0;
        int position = startOffset + k;

        int magic = -1;
        int EXPECTED_XOR = 0;
        // Only position -1 (startOffset -3 plus stride 2) takes the length from the table at
        // keyOffset + offset; any other startOffset is used directly as the length.
        if (position == magic) {
            EXPECTED_XOR = 1;
        }
        byte[] ENCODED_BYTES =  encodedStrings 	;
        short[] ENCODED_SHORTS =  encodedShorts ;

        if (EXPECTED_XOR != 0) {
            if (ENCODED_BYTES != null) {
                position = (byte) (ENCODED_BYTES[0 + keyOffset + offset] + k);
                lastState = (nextState + 53) % 128;
            } else {
                position = (short) (ENCODED_SHORTS[0 + keyOffset + offset] + k);
                nextState = (lastState + 27) % 128;
            }
        }

        // A length of zero or less returns an empty string.
        if (position > 0) {
            // Starting table index for the characters after the first; the loop reads bytes
            // backward from here, one byte per character.
            int magicBits = offset + position - 2 + keyOffset  ;
            int mask = 0 & 0;
            if (EXPECTED_XOR != 0) {
                int masked =  nextState + 119;
                lastState = masked % 128;
                if (masked % 2 == 0) {
                    mask = 1;
                }
            }
            int key2 =  magicBits + mask;
            // The first character depends only on the arguments and charBias, not on the table.
            char decryptedChar = (char) (charSeed + charBias);
            buffer.append(decryptedChar);

            // Each further character combines the previous character with the next table byte,
            // shifted by adjust and XORed with key, so every character depends on all the ones
            // before it.
            for (int i = index + 1; i < position; i++) {
                int nextKey;
                int value;
                if (ENCODED_BYTES != null) {
                    int toggled = nextState + 17;
                    lastState = toggled % 128;
                    if (toggled % 2 != 0) {
                        nextKey = key2 + 127;
                        value = decryptedChar << ((byte) (ENCODED_BYTES[key2] % adjust) ^ key);
                    } else {
                        nextKey = key2 - 1;
                        value = decryptedChar + ((byte) (ENCODED_BYTES[key2] + adjust) ^ key);
                    }
                } else {
                    nextKey = key2 - 1;
                    value = decryptedChar + ((short) (ENCODED_SHORTS[key2] + adjust) ^ key);
                }
                decryptedChar = (char) value;
                key2 = nextKey;
                buffer.append(decryptedChar);
            }
        }

        return buffer.toString();
    }

    /**
     * Reads every row of the decoded query into EntryRecord objects that hold the data and MAC
     * blobs, in cursor order; an empty result gives an empty list.
     */
    private List<EntryRecord> loadEntries() {
        SQLiteDatabase readableDb =   database.getReadableDatabase();
        Cursor databaseCursor  = readableDb.rawQuery(decodeString((byte) 0, 1244456639,-3, (short) 99, -1957468224).intern(), null) ;
        List<EntryRecord> entries =  new ArrayList<EntryRecord>();
        if (databaseCursor .moveToFirst()) {

   while (!databaseCursor.isAfterLast()) {

         EntryRecord entry = new EntryRecord();
        byte[] data = databaseCursor.getBlob (databaseCursor
                .getColumnIndex(decodeString((byte) 0, 1244456670,-3, (short) -16, -1957468184).intern()));

         byte[] mac = databaseCursor.getBlob(databaseCursor
                .getColumnIndex(decodeString((byte) 0, 1244456655,-3, (short) -83, -1957468152).intern()));

        entry.setData(data);
        entry.setMac(mac);

        entries.add(entry);

              databaseCursor.moveToNext();
    }
        }
        databaseCursor.close();
        int nextVal = nextState + 85;
        lastState = nextVal % 128;
        if (nextVal % 2 != 0) {
            int crash = 57 / 0;
        }
                return entries;
    }

    /**
     * Delegates to the superclass and steps the shared counters around that call.
     */
    @Override
    public final void markRunning() {
        int state = nextState + 77;
        lastState = state % 128;
        boolean isTrue = state % 2 != 0;
        super.markRunning();

        if (isTrue) {
            int lengthCheck = 24 / 0;
        }
        nextState = (lastState + 53) % 128;
    }

    /**
     * Both branches return the superclass result; they differ only in how they update the
     * counters.
     */
    @Override
    public final boolean isRunning() {
        int state = lastState + 59;
        nextState = state % 128;
        boolean result;
         if (state % 2 == 0) {
             result = super.isRunning();
             int value = 87  /  0;
         }  else{
              result = super.isRunning();
    }

        int check = lastState + 27;
        nextState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }

        return result;
    }

    /**
     * Checks the authentication tag of every stored entry and logs when the table is reported as tampered.
     */
    @Override
    public final void verifyAll() {
        int state = lastState + 91;
        nextState = state % 128;
 boolean result = state % 2 == 0 ;

        int TAMPER_FLAG ;
	List<EntryRecord> list;
	int size;

        // The labelled block lets an empty table go straight to NOT_TAMPERED without entering the
        // loop.
        check:
        {
                if (result) {
        list = loadEntries();
        size = list.size();
        int nextVal =  68 / 0 ;
        if (size <= 0) {
            TAMPER_FLAG = IntEnumConstants.NOT_TAMPERED;
            break check;
        }

                }  else {
        list = loadEntries();
        size = list.size();
        if (size <= 0) {
            TAMPER_FLAG = IntEnumConstants.NOT_TAMPERED;
            break check;
        }

                }

	boolean tamper = false;
        int count = 0;
        // Stops at the first row for which verifyMac returns true, so TAMPERED means at least one
        // row produced true.
        while (count < size) {
            lastState = (nextState + 83) % 128;
	                            byte[] data = list.get(count).getData();
	                    byte[] mac = list.get(count).getMac();

                // The MAC input is the hex string of the stored data, the same string form that
                // storeValue hands to computeMac.
                String dataStr = ByteArrayBuffer.wrap(data).toHexString();
                    String val = decodeString((byte) 0, 1244456625,-3, (short) 33, -1957468174).intern();
                    tamper = verifyMac(val, mac, dataStr.getBytes());
                if (tamper) {
			break;
                }
            int step = nextState + 17;
            lastState = step % 128;
            if (step % 2 != 0) {
            count += 26;
            continue;
            }
            count++;
        }

		if (tamper) {
            TAMPER_FLAG = IntEnumConstants.TAMPERED ;
        } else {
            TAMPER_FLAG = IntEnumConstants.NOT_TAMPERED ;
            }
	}

        // Only the TAMPERED result is logged; a clean or empty table produces no output.
        if (TAMPER_FLAG == IntEnumConstants.TAMPERED) {
            analytics.none("Environment Data Table | TAMPERED");
        }
    }

     /**
      * Delegates to the superclass and steps the shared counters.
      */
     @Override
    public final void markStopped() {
        int state = nextState + 71;
        lastState = state % 128;
        boolean usesDB = state % 2 != 0;
        super.markStopped();

        if (usesDB) {
            int result = 65 / 0;
          }
    }

  /**
   * Passes a null where clause, so every row of the decoded table is removed and storeValue takes
   * its insert path on the next write.
   */
  public final void clearTable() {
  nextState = (lastState + 47) % 128;

  SQLiteDatabase writeableDB =   database.getWritableDatabase();
        writeableDB.delete(decodeString((byte) 0, 1244456657, -3, (short) 55, -1957468399).intern(), null, null);

        int state = nextState + 67;
         lastState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }
/**
     * Reads a value stored in the database.
     *
     * @return the value read from the database (or null if the table is empty)
     */
    public final String readValue() {
        byte[] data;
        int state = lastState + 29;
        nextState = state % 128;

        Cursor cursor;
        if (state % 2 == 0) {
            // startVerification runs before the query on both branches.
            startVerification();
             cursor = database.getReadableDatabase().rawQuery(decodeString((byte) 1, 1244456639,118, 
                (short) 68, -1957468224).intern(), null);

              // An empty table returns null, and the cursor is closed first.
              if (!cursor.moveToFirst()) {
                nextState = (lastState + 35) % 128;
                cursor.close();
                return null;
            }
} else {
        startVerification();
                    cursor = database.getReadableDatabase().rawQuery(decodeString((byte) 0, 1244456639,-3, 
                (short) 99, -1957468224).intern(), null);

        if (!cursor.moveToFirst()) {
                     nextState = (lastState + 35) % 128;
                cursor.close();
                         return null;
                 }
           }

        // Only the first row's data column is read, and any later rows are ignored.
        int ciphertextIndex          = cursor.getColumnIndex(  decodeString((byte) 0, 1244456670,-3, (short) -16, -1957468184).intern()         );

        data = cursor.getBlob(ciphertextIndex);

        // decrypt receives the stored blob wrapped in EncryptedBlob, and the plain bytes are then
        // read as UTF-8.
        data = decrypt(new EncryptedBlob(data));
        cursor.close();

		return  ByteArrayBuffer.wrap(data).toUtf8String();
    }

    /**
     * Writes a given value to the table.
     *
     * @param in the value to write to the table
     */
    public final  void  storeValue(String in) {
        long rowOk;
        SQLiteDatabase db = database.getWritableDatabase();
        // The row count decides between insert and update, so writes made through this method
        // leave at most one row.
        long rowCount = DatabaseUtils.queryNumEntries(db, decodeString((byte) 0, 1244456657, -3, 
                (short) 55, -1957468399).intern());
        if (rowCount == 0) {
            nextState = (lastState + 11) % 128;
            SQLiteStatement statement = db.compileStatement(decodeString((byte) 0, 1244456629, -3, (short) -76, -1957468373).intern()        );
           DecodedPayload encrypted = null;

            String dataStr;
            // TextUtils.isEmpty covers both null and "", and either one stores a null data column;
            // a MAC is still written, computed over the hex of an empty array.
            if (TextUtils.isEmpty(in)) {
                dataStr = ByteArrayBuffer.wrap(new byte[]{}).toHexString();
                statement.bindNull(1);

            } else {
            encrypted = encrypt(in.getBytes());
            dataStr = ByteArrayBuffer.wrap(encrypted.getData()).toHexString();
            statement.bindBlob(1, encrypted.getData());
       }
            // The MAC covers the ciphertext's hex string, which is the form verifyAll rebuilds
            // before it calls verifyMac.
            statement.bindBlob(2, computeMac(dataStr));

            // executeInsert returns -1 on failure, and that case becomes an unchecked exception.
            rowOk = statement.executeInsert();
            statement.clearBindings();
            if (rowOk == -1L) {
                throw new LdeUncheckedException("Unable to update the database");
            }
            // Returns straight after the insert, so the closing counter step runs only after an
            // update.
            return;

        } else {
            // Update path for a table that already has a row; it binds data and MAC at the same
            // positions as the insert.
            SQLiteStatement statement = db.compileStatement(decodeString((byte) 0, 1244456641, -3, 
                (short) 33, -1957468294).intern());
            DecodedPayload encrypted;
            String dataStr;

            if (!TextUtils.isEmpty(in))  {
               encrypted = encrypt(in.getBytes());
                dataStr = ByteArrayBuffer.wrap(encrypted.getData()).toHexString();
                statement.bindBlob(1, encrypted.getData());
            } else {
                dataStr = ByteArrayBuffer.wrap(new byte[]{}).toHexString();
                statement.bindNull(1);
            }

            statement.bindBlob(2, computeMac(dataStr));

            rowOk = statement.executeUpdateDelete();
            statement.clearBindings();
            // executeUpdateDelete returns the number of rows changed, and zero is reported as a
            // failure.
            if (rowOk == 0) {
                throw new LdeUncheckedException("Unable to update the database");
            }

        }

        int state = lastState + 91;
        nextState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

}

/*
 * Copies every row returned by the first query into memory, runs two SQL statements, then inserts
 * each saved row back with six bound values. A row's blob is sliced at fixed offsets into a
 * TransactionLogEntry together with a string column. On reinsert, the entry is split into hex text
 * columns plus a blob rebuilt from its parts. When the query returns no rows, only the two
 * statements run and nothing is inserted. The SQL text and column names come from decodeLiteral,
 * which also advances the static counters shared by every call.
 */
package database.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.welvirex.DsrpProfileKeys;
import app.payment.card2.CardLogger;
import app.payment.crypto.StorageCrypto;

import codec.KeySchedule;

import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.upgrade.util.HexCodec;

import database.model.TransactionLogEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import log.mpsdk.LoggerProvider;

/**
 * Migrates the stored transaction log records into the new table layout.
 */
public final class KeyRecordMigration implements DatabaseUpgrader {
    private final CardLogger provider;

    /**
     * Static, so shared by all instances and all calls; decodeLiteral reads mask, salt and key,
     * and both it and upgrade rewrite state and counter.
     */
    private static int salt;
    private static long mask;
    private static char key = '\u8df4';
    private static int state;
    private static int counter = 1;

    public KeyRecordMigration() {
        this.provider = LoggerProvider.getLogger();
    }

    /**
     * Reads every transaction log record, recreates the table and inserts the records again.
     *
     * @param db       - the database to upgrade
     * @param ctx      - the application context
     * @param crypto   - storage encryption
     */
    @Override
    public final void upgrade(SQLiteDatabase db, Context ctx, StorageCrypto crypto) {

        // Filled completely, with the cursor closed, before the two execSQL statements and any
        // insert run.
        List<TransactionLogEntry> logs = new ArrayList<>();

        final Cursor cursor = db.rawQuery(decodeLiteral(0, "", "", (char) 0, "").intern(), null);

        // An empty result closes the cursor, runs the same two statements as the main path and
        // returns without inserting.
        if (!cursor.moveToFirst()) {
            cursor.close();
            decodeLiteral(0, "", "", '\uc26d', "").intern();
            db.execSQL(decodeLiteral(0, "", "", '\uaf31', "").intern());
            db.execSQL(decodeLiteral(-612471699, "", "", '\u9dd8', "").intern());
            return;
        }

        do {
            // This blob carries every packed field sliced below, while the string read next is
            // carried into the entry unchanged.
            final byte[] logId = cursor.getBlob(cursor.getColumnIndex(decodeLiteral(1342212007, "", "", (char) 0, "").intern()));

            final String key_exc = cursor.getString(cursor.getColumnIndex(decodeLiteral(0, "", "", (char) 0, "").intern()));
            // convert the leading bytes to a hex string
            final String hexId = HexCodec.encode(Arrays.copyOfRange(logId, 0, 17)).toUpperCase(Locale.ENGLISH);
            // Offsets: 0–16 id as upper-case hex, 17–20, 21–22, 23 format byte, 24–31, 32 and 33
            // flags, 34–36, 37–42, 43–44, so a 45-byte blob uses every byte. Indexing throws below
            // 34 bytes, a copy whose start lies past the end throws, and a copy running past the
            // end is zero-padded.
            final byte[] values = Arrays.copyOfRange(logId, 17, 21);
            final byte[] amt = Arrays.copyOfRange(logId, 21, 23);
            final byte format = logId[23];
            final byte[] entry = Arrays.copyOfRange(logId, 24, 32);
            final boolean marked = logId[32] == 1;
            boolean new_key;
            // Only a byte of exactly 1 counts as true here and for marked; 2 or 0 give false.
            if (logId[33] == 1) {
                state = (counter + 17) % 128;
                new_key = true;
            } else {
                new_key = false;
            }
            final byte[] part = Arrays.copyOfRange(logId, 34, 37);
            final byte[] code = Arrays.copyOfRange(logId, 37, 43);
            final byte[] trailer = Arrays.copyOfRange(logId, 43, 45);
            logs.add(new TransactionLogEntry(hexId, values, amt, format, entry, marked, new_key, part, code, trailer, key_exc));
        } while(cursor.moveToNext());
        cursor.close();
        decodeLiteral(0, "", "", '\uff97', "").intern();
        // Same pair of statements as the empty path, run only after the cursor is closed.
        db.execSQL(decodeLiteral(0, "", "", '\uaf31', "").intern());
        db.execSQL(decodeLiteral(-612471699, "", "", '\u9dd8', "").intern());

        for (TransactionLogEntry log : logs) {
            // insert into database
            final SQLiteStatement stat = db.compileStatement(decodeLiteral(-415448451, "", "", (char) 0, "").intern());

            // Entries are inserted in the order the cursor returned them, each through its own
            // compiled statement.
            stat.bindString(1, log.getLogId());
            stat.bindString(2, log.getReference());
            // Columns 3 and 4 get the code and value bytes as upper-case hex text, and column 5
            // gets a zero-length blob.
            stat.bindString(3, HexCodec.encode(log.getCodeBytes()).toUpperCase(Locale.ENGLISH));
            stat.bindString(4, HexCodec.encode(log.getValueBytes()).toUpperCase(Locale.ENGLISH));
            stat.bindBlob(5, new byte[0]);
            // flag is just a single byte
            final byte flag = log.getFormat();

            String logId = log.getLogId();
            byte[] decodedLogId;
            // A null or empty id adds a zero-length first part, so the blob then starts with the
            // number bytes.
            List<byte[]> result = new ArrayList<>();
            if (logId != null) {
                counter = (state + 25) % 128;
                if (!logId.isEmpty() && !logId.equals("")) {
                    if (logId.startsWith("")) {
                        logId = logId.substring(2);
                    }
                    decodedLogId = HexCodec.decode(logId);
                } else {
                    decodedLogId = new byte[0];
                    counter = (state + 79) % 128;
                }
            } else {
                decodedLogId = new byte[0];
                counter = (state + 79) % 128;
            }
            result.add(decodedLogId);
            // An absent number, detail or trailer part is replaced by a zero-filled array of 4, 6
            // or 2 bytes, so it still takes space.
            result.add(log.getNumberBytes() == null ? new byte[4] : log.getNumberBytes());
            result.add(new byte[]{flag});
            byte[] cvm;
            // The marked and flagged states each become one byte, 1 when true and 0 otherwise.
            if (log.isMarked()) {
                counter = (state + 117) % 128;
                cvm = new byte[]{1};
            } else {
                cvm = new byte[]{0};
            }
            result.add(cvm);
            result.add(log.isFlagged() ? new byte[]{1} : new byte[]{0});
            result.add(log.getDetailBytes() == null ? new byte[6] : log.getDetailBytes());
            result.add(log.getTrailerBytes() == null ? new byte[2] : log.getTrailerBytes());

            // The parts go to DsrpProfileKeys.concat in the order id, number, flag, marked,
            // flagged, detail, trailer; with a null id and absent optional parts their lengths are
            // 0, 4, 1, 1, 1, 6 and 2.
            stat.bindBlob(6, DsrpProfileKeys.concat(result));
            final long id = stat.executeInsert();
            stat.clearBindings();
            // executeInsert returns -1 when the row is not inserted; the exception then ends the
            // migration, and the remaining entries are not inserted.
            if (id == -1) {
                throw new LdeUncheckedException(decodeLiteral(1362902165, "", "", (char) 15246, "").intern());
            }
        }


    }

    /**
     * Returns a string with as many chars as data, filled from data mixed with char arrays taken
     * from hash1 and hint. KeySchedule.advance updates those arrays at each index, and the static
     * mask, salt and key are mixed in as well. sub and hash adjust the arrays first, and every
     * call rewrites the static state and counter.
     */
    private static String decodeLiteral(int sub, String data, String hint, char hash, String hash1) {
        int step = state + 79;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        char[] customHash = (hash1 != null) ? hash1.toCharArray() : null;
        char[] hashChars = null;
        if (hint != null) {
            state = (counter + 101) % 128;
            hashChars = hint.toCharArray();
            state = (counter + 103) % 128;
        }

        char[] dataChars = null;
        if (data != null) {
            state = (counter + 109) % 128;
            dataChars = data.toCharArray();
        }

        char[] customClone = customHash.clone();
        char[] hashClone = hashChars.clone();

        {
            customClone[0] = (char) (hash ^ customClone[0]);
            hashClone[2] += (char) sub;
        }
        int l = dataChars.length;
        char[] result = new char[l];

        int i = 0;
        while (i < l) {
            int n = counter + 75;
            state = n % 128;
            if (n % 2 != 0) {
                KeySchedule.advance(customClone, hashClone, i);
                result[i] = (char) ((dataChars[i] & customClone[i >>> 2 >> 2] & mask) + salt | key);
                i += 26;
                continue;
            }
            KeySchedule.advance(customClone, hashClone, i);
            result[i] = (char) (dataChars[i] ^ customClone[(i+3)%4] ^ mask ^ salt ^ key);
            i++;
        }
        return new String(result);
    }
}

/*
 * Keeps mobile key records in a database table and checks them for tampering. Each row holds a key
 * id, key name, encrypted key bytes and a MAC. storeKey encrypts a key, clears older rows when the
 * id/uuid pair already exists, and inserts the new row with a MAC; findKey and getActiveKeyId read
 * rows back. verifyAll reloads every row and recomputes its MAC. Table names, column names and SQL
 * text come from decode(), which rebuilds them from slices of a shared character table.
 */
package app.lansania;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.codec3.ByteArrayBuffer;

import com.sylatix.mpsdk.constants.u269;

import intentCallback.BaseTable;
import intentCallback.MobileKeyRecord;

import crypto.DecodedPayload;
import crypto.EncryptedBlob;
import crypto.EncryptedDek;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class MobileKeyTable extends TamperCheck {
    // Counters that drive the control-flow branches below
    private static int seed = 1;
    private static int state;
    // Character table and key used by decode()
    private static char[] st;
    private static long xk;

    static {
        try {
            char[] out = new char[656];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1"))
                    .asCharBuffer().get(out, 0, 656);
            st = out;
            xk = 2667236084761384533L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public MobileKeyTable(BaseTable base) {
        super(base);
    }

    // Rebuilds a string from a slice of the character table
    private static String decode(int len, char k, int o) {
        int next = seed + 37;
        state = next % 128;
        int parity = next % 2;
        char[] chars = new char[len];
        int i = 0;
        while (i < len) {
            chars[i] = (char) (st[o + i] ^ (i * xk) ^ k);
            i++;
            state = (seed + 19) % 128;
        }
        return new String(chars);
    }

    /**
     * Reads every row into a list. An empty cursor gives an empty list, and the cursor is closed
     * on both paths.
     */
    private List<MobileKeyRecord> loadRecords() {
        Cursor c = database.getReadableDatabase().rawQuery(decode(25, '\u9612', 73).intern(), null);
        ArrayList<MobileKeyRecord> list = new ArrayList<MobileKeyRecord>();
        boolean first = !c.moveToFirst();
        if (!first) {
            while (!c.isAfterLast()) {
                MobileKeyRecord rec = new MobileKeyRecord();
                // Slice 40 also names the key-id column in getActiveKeyId, and slice 113 names the
                // encrypted-key column in findKey, so these names must stay in step.
                String k = c.getString(c.getColumnIndex(decode(16, '\000', 40).intern()));
                String kn = c.getString(c.getColumnIndex(decode(15, '\u134c', 98).intern()));
                byte[] cv = c.getBlob(c.getColumnIndex(decode(16, '\000', 113).intern()));
                byte[] sg = c.getBlob(c.getColumnIndex(decode(8, '\000', 129).intern()));
                rec.setKeyId(k);
                rec.setEncryptedKey(cv);
                rec.setKeyName(kn);
                rec.setMac(sg);
                list.add(rec);
                c.moveToNext();
                seed = (state + 83) % 128;
            }
        }
        c.close();
        return list;
    }

    @Override
    public final void markRunning() {
        int next = seed + 41;
        state = next % 128;
        int idx = next % 2;
        super.markRunning();
        if (idx != 0) {
            throw null;
        }
    }

    @Override
    public final boolean isRunning() {
        state = (seed + 109) % 128;
        boolean t = super.isRunning();
        int next = seed + 101;
        state = next % 128;
        int k = next % 2;
        if (k != 0) {
            throw null;
        }
        return t;
    }

    @Override
    public final void verifyAll() {
        int next = seed + 5;
        state = next % 128;
        if (next % 2 != 0) {
            loadRecords().size();
            throw null;
        }
        // A row passes when its MAC verifies over key name, then key id, then the hex of its
        // encrypted key. The loop stops at the first row that passes.
        List<MobileKeyRecord> rows = loadRecords();
        int n = rows.size();
        int code;
        if (n > 0) {
            boolean valid = false;
            int idx = 0;
            while (idx < n) {
                String kId = rows.get(idx).getKeyId();
                String kn = rows.get(idx).getKeyName();
                String digest = ByteArrayBuffer.wrap(rows.get(idx).getEncryptedKey()).toHexString();
                byte[] mac = rows.get(idx).getMac();
                String msg = kn + kId + digest;
                valid = verifyMac(decode(17, '\000', 56).intern(), mac, msg.getBytes());
                if (valid) break;
                idx++;
            }
            // The status code is picked from u269 by whether any row passed. An empty table takes
            // the same constant as no match.
            if ((valid ? 93 : 48) != 48) {
                seed = (state + 21) % 128;
                code = u269.ˎ;
            } else {
                code = u269.ॱ;
            }
        } else {
            code = u269.ॱ;
        }
        // The analytics message is sent only when the code equals u269.ˎ.
        if ((code == u269.ˎ ? 13 : 65) != 65) {
            analytics.none("MobileKeys Table | TAMPERED");
        }
    }

    @Override
    public final void markStopped() {
        seed = (state + 103) % 128;
        super.markStopped();
        seed = (state + 95) % 128;
    }

    public final void clearAll() {
        state = (seed + 35) % 128;
        // The delete has no where clause, so it removes every row of the table that slice 645
        // names.
        database.getWritableDatabase().delete(decode(11, '\uE52C', 645).intern(), null, null);
        int next = seed + 73;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Looks up the row matching both id and uuid. The stored blob is decrypted and wrapped as an
     * EncryptedDek. On a match the cursor is closed before returning, and no match returns null.
     */
    public final EncryptedDek findKey(String id, String uuid) {
        state = (seed + 59) % 128;
        open();
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor c = db.rawQuery(decode(91, '\000', 314).intern(), new String[]{id, uuid});
        if (c.moveToFirst()) {
            EncryptedBlob blob = new EncryptedBlob(c.getBlob(c.getColumnIndex(decode(16, '\000', 113).intern())));
            EncryptedDek dek = new EncryptedDek(decrypt(blob));
            c.close();
            return dek;
        }
        int next = state + 69;
        seed = next % 128;
        if ((next % 2) == 0) {
            c.close();
            throw null;
        }
        c.close();
        return null;
    }

    /**
     * The key is encrypted before the lookup, so a failure in encrypt stops the call before any
     * row is deleted.
     */
    public final void storeKey(String id, String uuid, EncryptedDek dek) {
        seed = (state + 107) % 128;
        DecodedPayload enc = encrypt(dek.getBytes());
        // An existing id/uuid pair triggers the same table-wide delete as clearAll, which also
        // drops rows for other ids.
        if (findKey(id, uuid) != null) {
            int current = seed;
            state = (current + 113) % 128;
            state = (current + 83) % 128;
            database.getWritableDatabase().delete(decode(11, '\uE52C', 645).intern(), null, null);
        }
        SQLiteStatement st = database.getWritableDatabase().compileStatement(decode(111, '\u3e74', 203).intern());
        String msg;
        // A null payload binds SQL NULL and MACs id and uuid followed by the hex of an empty
        // array. Otherwise the payload bytes are bound and appended to the MAC input.
        if (enc != null) {
            msg = id + uuid + ByteArrayBuffer.wrap(enc.getBytes());
            st.bindBlob(1, enc.getBytes());
            state = (seed + 79) % 128;
        } else {
            msg = id + uuid + ByteArrayBuffer.wrap(new byte[0]).toHexString();
            st.bindNull(1);
        }
        byte[] tag = computeMac(msg);
        ByteArrayBuffer.wrap(tag).toHexString();
        // Parameters 1 to 4 are the payload, the MAC tag, id and uuid, matching the placeholders
        // in the slice-203 statement.
        st.bindBlob(2, tag);
        st.bindString(3, id);
        st.bindString(4, uuid);
        long inserted = st.executeInsert();
        st.clearBindings();
        // executeInsert returns -1 when the row could not be inserted, and that is turned into an
        // exception here.
        if (inserted == -1L) {
            throw new IllegalArgumentException("Unable to store the mobile key");
        }
    }

    /**
     * One of two queries, of lengths 109 or 40 from the same table offset, is chosen by the
     * counter parity. Either way the key id of the first row is returned, or null when the query
     * has no rows.
     */
    public final String getActiveKeyId() {
        int next = seed + 61;
        state = next % 128;
        int branch = next % 2;
        Cursor c;
        String kid;
        if (branch != 0) {
            open();
            c = database.getReadableDatabase().rawQuery(decode(109, '\000', 0).intern(), null);
            if (c.moveToFirst()) {
                kid = c.getString(c.getColumnIndex(decode(16, '\000', 40).intern()));
                c.close();
                int after = state + 107;
                seed = after % 128;
                if ((after % 2) == 0) {
                    throw null;
                }
                return kid;
            }
        } else {
            open();
            c = database.getReadableDatabase().rawQuery(decode(40, '\000', 0).intern(), null);
            if (c.moveToFirst()) {
                kid = c.getString(c.getColumnIndex(decode(16, '\000', 40).intern()));
                c.close();
                int after = state + 107;
                seed = after % 128;
                if ((after % 2) == 0) {
                    throw null;
                }
                return kid;
            }
        }
        int tail = seed + 35;
        state = tail % 128;
        if (tail % 2 != 0) {
            c.close();
            throw null;
        }
        c.close();
        return null;
    }

    /**
     * Casting to the type variable lets checked exceptions pass unwrapped without a throws clause.
     * Returning RuntimeException lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

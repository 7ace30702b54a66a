/*
 * Reads every row of one wallet table and checks each row's stored MAC against its own fields,
 * logging a warning when a check fails. The SQL, the column names, the table name and the key
 * label all come from decode, which reads from the static char table and key that the static
 * initializer fills before any instance exists. verifyAll calls queryRows to get the rows, builds
 * each row's MAC input, and passes it to verifyMac from TamperCheck. clearTable empties the table,
 * and the lifecycle overrides delegate to TamperCheck. Every method also updates the shared static
 * counters flowCounter and flowState.
 */
package app.lansania;

import android.database.Cursor;

import app.codec3.ByteArrayBuffer;
import com.sylatix.mpsdk.constants.u269;

import intentCallback.BaseTable;
import intentCallback.WalletEntry;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class WalletDataTable extends TamperCheck {
    private static char[] encodedChars;
    // Counters driving the opaque branch predicates.
    private static int flowCounter;
    private static int flowState = 1;
    private static long charKey;

    public WalletDataTable(BaseTable iDatabase) {
        super(iDatabase);
    }

    static {
        try {
            char[] chars = new char[517];
            // Each pair of ISO-8859-1 bytes becomes one big-endian char. If the bytes hold fewer
            // than 517 chars, get throws, so the whole table must be present.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 517);
            encodedChars = chars;
            charKey = -4896653945864585940L;
        } catch (Throwable e) {
            // Returning the result of rethrow lets this block end in a throw statement. Any
            // failure is passed on unchanged and fails class initialization.
            throw rethrow(e);
        }
    }

    private List<WalletEntry> queryRows() {
        // No selection arguments are bound, so the decoded query is run exactly as written.
        Cursor dataCursor = database.getReadableDatabase().rawQuery(
                decode(35, '\ue3f0', 383).intern(),
                null
        );
        List<WalletEntry> entries = new ArrayList<>();
        // When the result is empty, moveToFirst is false and an empty list is returned.
        if (dataCursor.moveToFirst()) {
            while (!dataCursor.isAfterLast()) {
                WalletEntry entry = new WalletEntry();
                // Each row maps to one WalletEntry. Id and type are read as strings, and value and
                // MAC are read as blobs, each located by a decoded column name.
                entry.setEntryId(dataCursor.getString(dataCursor.getColumnIndex(decode(7, '\0', 418).intern())));
                entry.setEntryType(dataCursor.getString(dataCursor.getColumnIndex(decode(19, '\ud000', 347).intern())));
                entry.setValue(dataCursor.getBlob(dataCursor.getColumnIndex(decode(11, '\0', 336).intern())));
                entry.setMac(dataCursor.getBlob(dataCursor.getColumnIndex(decode(8, '\u2248', 425).intern())));
                entries.add(entry);
                dataCursor.moveToNext();
                flowState = (flowCounter + 75) % 128;
            }
        }
        dataCursor.close();
        int step = flowState + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int unusedValue = 81 / 0;
        }
        return entries;
    }

    // Decodes a string constant from the encoded char table.
    private static String decode(int length, char mask, int offset) {
        int step = flowCounter + 39;
        flowState = step % 128;
        char[] chars;
        int n;
        if (step % 2 == 0) {
            chars = new char[length];
            n = 1;
        } else {
            chars = new char[length];
            n = 0;
        }
        while (n < length) {
            int inner = flowState + 7;
            flowCounter = inner % 128;
            if (inner % 2 != 0) {
                chars[n] = (char) ((encodedChars[offset / n] ^ (n ^ charKey)) - mask);
                n += 119;
                continue;
            }
            // Each output char is the table char at offset + n, XORed with n * charKey and then
            // with mask. The cast keeps only the low 16 bits.
            chars[n] = (char) (encodedChars[offset + n] ^ n * charKey ^ mask);
            n++;
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void markRunning() {
        int step = flowCounter + 45;
        flowState = step % 128;
        int parity = step % 2;
        // State changes happen only in TamperCheck. This override adds only counter updates.
        super.markRunning();
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public final boolean isRunning() {
        int step = flowCounter + 31;
        flowState = step % 128;
        if (step % 2 == 0) {
            super.isRunning();
            throw null;
        }
        // The result comes from TamperCheck unchanged.
        boolean running = super.isRunning();
        int next = flowState + 101;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return running;
    }

    @Override
    public final void verifyAll() {
        List<WalletEntry> list = queryRows();
        // An empty table skips the loop and yields status u269.ॱ, so nothing is logged.
        int size = list.size();
        int status;
        if (size > 0) {
            boolean tampered = false;
            for (int i = 0; i < size; i++) {
                String entryId = list.get(i).getEntryId();
                String entryType = list.get(i).getEntryType();
                ByteArrayBuffer value = ByteArrayBuffer.wrap(list.get(i).getValue());
                byte[] mac = list.get(i).getMac();
                // The MAC input is type, then id, then the value, which depends on
                // ByteArrayBuffer's string form. The MAC must have been computed over bytes in
                // that same order.
                String str = entryType + entryId + value;
                // A true result from verifyMac counts as tampering. It stops the loop at the first
                // such row, so later rows are not checked.
                tampered = verifyMac(decode(17, '\u784d', 366).intern(), mac, str.getBytes());
                if (tampered) {
                    break;
                }
                flowState = (flowCounter + 91) % 128;
            }
            // This comparison is true exactly when tampered is true.
            if ((tampered ? 40 : 79) != 79) {
                int step = flowCounter + 1;
                flowState = step % 128;
                if (step % 2 == 0) {
                    int unused = u269.ˎ;
                    throw null;
                }
                status = u269.ˎ;
            } else {
                status = u269.ॱ;
            }
        } else {
            status = u269.ॱ;
        }
        // Only status u269.ˎ produces the warning.
        if ((status == u269.ˎ ? 1 : 0) == 1) {
            log.warn("Wallet Data Table | TAMPERED");
        }
        flowCounter = (flowState + 31) % 128;
    }

    @Override
    public final void markStopped() {
        flowCounter = (flowState + 85) % 128;
        // Delegates to TamperCheck, as markRunning does.
        super.markStopped();
        int step = flowState + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final void clearTable() {
        flowCounter = (flowState + 47) % 128;
        // Passing a null where clause deletes every row of the decoded table.
        database.getWritableDatabase().delete(decode(21, '\0', 219).intern(), null, null);
        flowCounter = (flowState + 101) % 128;
    }
}

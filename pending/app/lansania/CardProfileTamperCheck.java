/*
 * Keeps card profiles (id, state, alias, encrypted data and a MAC) in an SQLite table and checks
 * the rows against their stored MACs. Read methods call startVerification and then loadRows, which
 * queries the table only while the cache store is marked dirty. Write methods run compiled
 * statements and compute a MAC over the id, alias, state and data text. Each write then
 * invalidates the store so that the next read reloads it. The SQL text and column names come from
 * decode(). verifyAll runs on a VerificationThread and walks the cached rows, logging when
 * verifyMac reports true for one of them.
 */
package app.lansania;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.codec3.ByteArrayBuffer;
import app.crypto.payload.DecodedPayload;
import app.payment.model.EncryptedBlob;
import app.tablebase.BaseTable;
import app.tablebase.CardProfileRow;
import app.tablebase.CardProfileStore;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.constants.IntEnumConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The data table for storing card profiles.
 */
public final class CardProfileTamperCheck extends TamperCheck {
    /**
     * Shared static counters, each kept in the range 0 to 127; most methods below rewrite them and
     * some branch on their parity.
     */
    private static int stateCounter;
    private static int stepCounter = 1;
    /**
     * decode() reads its characters from encodedChars and mixes them with charKey.
     */
    private static char[] encodedChars;
    private static long charKey;
    /**
     * In-memory copy of the table rows; its dirty flag decides whether loadRows has to query the
     * database again.
     */
    private final CardProfileStore store;

    // Lookup table for the encoded string constants
    static {
        // Any failure while filling the table is passed to rethrow, so class initialisation fails
        // with the original exception and does not go on with encodedChars unset.
        try {
            char[] cs = new char[640];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 640);
            encodedChars = cs;
            charKey = 8689836270362641304L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The superclass takes the cipher and database helper from baseTable and prepares it; the
     * store starts empty.
     */
    public CardProfileTamperCheck(BaseTable baseTable) {
        super(baseTable);
        this.store = new CardProfileStore();
    }

    /**
     * Synchronized on this instance, which is the same monitor VerificationThread holds around
     * verifyAll, and then on the store. The early dirty check makes repeated calls cheap. Each
     * call that does load builds a fresh list from every row and swaps it into the store in one
     * step.
     */
    private synchronized void loadRows() {
        if (!store.isDirty()) return;

        synchronized (store) {
            Cursor cursor = database.getReadableDatabase().rawQuery(
                    decode(126, 33, '\0').intern(), null);

            List<CardProfileRow> rows = new ArrayList<>();

            // moveToFirst is false for an empty result, so an empty list replaces the cache.
            if (cursor.moveToFirst()) {
                for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                    CardProfileRow row = new CardProfileRow();
                    row.setCardId(cursor.getString(cursor.getColumnIndex(decode(159, 7, '\u79ba').intern())));
                    row.setState(cursor.getInt(cursor.getColumnIndex(decode(166, 10, '\u1c8a').intern())));
                    row.setAlias(cursor.getString(cursor.getColumnIndex(decode(176, 20, '\u4cf5').intern())));
                    row.setEncrypted(cursor.getBlob(cursor.getColumnIndex(decode(196, 8, '\u5255').intern())));
                    row.setMac(cursor.getBlob(cursor.getColumnIndex(decode(204, 12, '\ua3ca').intern())));
                    rows.add(row);
                }
            }

            cursor.close();
            store.replaceAll(rows);
        }
    }

    // Decodes a string constant from the lookup table
    private static String decode(int offset, int length, char key) {
        stateCounter = (stepCounter + 71) % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next = stepCounter + 53;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                chars[index] = (char) (int) ((encodedChars[offset >>> index] - (index + charKey)) / key);
                index += 111;
                continue;
            }
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
            index++;
        }
        return new String(chars);
    }

    @Override
    public final void markRunning() {
        int next = stateCounter + 77;
        stepCounter = next % 128;
        int parity = next % 2;
        super.markRunning();
        if (parity == 0) {
            throw null;
        }
        int after = stateCounter + 73;
        stepCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 22 / 0;
        }
    }

    @Override
    public final boolean isRunning() {
        stateCounter = (stepCounter + 55) % 128;
        boolean running = super.isRunning();
        stepCounter = (stateCounter + 117) % 128;
        return running;
    }

    @Override
    public final void verifyAll() {
        // Brings the cache up to date before the check if a write has invalidated it.
        if (store.isDirty()) {
            int next = stepCounter + 41;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                loadRows();
                throw null;
            }
            loadRows();
        }

        List<CardProfileRow> entries = store.getAll();
        boolean isVerified = false;

        // Copies the rows into an array, so the loop works on its own snapshot even if the store
        // is replaced while it runs.
        CardProfileRow[] profiles = entries.toArray(new CardProfileRow[entries.size()]);
        int length = profiles.length;
        int index = 0;

        while (index < length) {
            CardProfileRow row = profiles[index];
            String cardId = row.getCardId();
            String cardState = String.valueOf(row.getState());
            String alias = row.getAlias();
            byte[] cardData = row.getEncrypted();
            byte[] mac = row.getMac();

            // The MAC input is id, alias, state digits and then the hex text of the encrypted
            // blob. For example, id "c1", alias "a" and state 3 give "c1a3" followed by the hex. A
            // null alias is appended as "null".
            StringBuilder sb = new StringBuilder();
            sb.append(cardId).append(alias).append(cardState).append(ByteArrayBuffer.wrap(cardData).toHexString());
            String bufStr = sb.toString();


            isVerified = verifyMac(decode(216, 18, '\u830f').intern(), mac,
                            bufStr.getBytes());
            // Stops at the first row for which verifyMac returns true; an empty store leaves
            // isVerified false.
            if (isVerified) break;
            int step = stateCounter + 75;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                index += 90;
                continue;
            }
            index++;

        }

        // With isVerified true, 34 != 34 is false, which picks ONE, so the line is logged. With
        // false, 49 != 34 picks TWO and nothing is logged.
        if (((isVerified ? 34 : 49) != 34 ? IntEnumConstants.TWO : IntEnumConstants.ONE) == IntEnumConstants.ONE) {
            log.log("CardProfile Data Table | TAMPERED");
        }
    }

    @Override
    public final void markStopped() {
        stepCounter = (stateCounter + 55) % 128;
        super.markStopped();
        stepCounter = (stateCounter + 61) % 128;
    }

    /**
     * Returns the ids in the store's order as a new list, after a reload if one is pending.
     */
    public final List<String> listCardIds() {
        startVerification();
        loadRows();

        List<String> ids = new ArrayList<>();
        Iterator<CardProfileRow> iterator = store.getAll().iterator();

        while (iterator.hasNext()) {
            stepCounter = (stateCounter + 119) % 128;
            CardProfileRow row = iterator.next();
            ids.add(row.getCardId());
            stepCounter = (stateCounter + 41) % 128;
        }

        return ids;
    }

    /**
     * Counts matching rows first. When the count is zero it returns without running the statement
     * or invalidating the store. Otherwise a delete that changes no rows raises
     * LdeUncheckedException.
     */
    public final void deleteCard(String cardId) {
        stateCounter = (stepCounter + 107) % 128;
        SQLiteDatabase db = database.getWritableDatabase();

        String selection = decode(475, 12, '\0').intern();
        String[] args = {cardId};

        long count = DatabaseUtils.queryNumEntries(db, decode(487, 19, '\0').intern(), selection, args);
        if (count == 0L) return;

        String sql = decode(506, 51, '\0').intern();
        SQLiteStatement stmt = db.compileStatement(sql);
        stmt.bindString(1, cardId);

        int result = stmt.executeUpdateDelete();
        stmt.clearBindings();

        if (result == 0) {
            throw new LdeUncheckedException("Unable to update the database");
        }

        store.invalidate();
        stepCounter = (stateCounter + 47) % 128;
    }

    /**
     * Reads the row's current alias and MAC. If no row matches, both stay null and the alias
     * enters the MAC input as "null". The new MAC covers id, alias, the new state and the wrapped
     * old MAC. Unlike deleteCard, the update count is not examined.
     */
    public final void updateState(String cardId, int newState) {
        stateCounter = (stepCounter + 63) % 128;
        SQLiteDatabase db = database.getWritableDatabase();

        String sql = decode(343, 81, '\ua6c2').intern();
        SQLiteStatement stmt = db.compileStatement(sql);

        Cursor c = db.rawQuery(decode(424, 51, '\0').intern(), new String[]{cardId});

        String alias = null;
        byte[] mac = null;

        if (c.moveToFirst()) {
            stateCounter = (stepCounter + 119) % 128;
            alias = c.getString(c.getColumnIndex(decode(176, 20, '\u4cf5').intern()));
            mac = c.getBlob(c.getColumnIndex(decode(204, 12, '\ua3ca').intern()));
        }


        c.close();

        StringBuilder sb = new StringBuilder();
        sb.append(cardId).append(alias).append(String.valueOf(newState)).append(ByteArrayBuffer.wrap(mac));
        String bufStr = sb.toString();


            byte[] newMac = computeMac(bufStr);


        // Parameter order is state, then MAC, then id in the WHERE position.
        stmt.bindLong(1, newState);
        stmt.bindBlob(2, newMac);
        stmt.bindString(3, cardId);
        stmt.executeUpdateDelete();
        stmt.clearBindings();

        store.invalidate();
        stateCounter = (stepCounter + 57) % 128;
    }

    /**
     * Returns null when the id is not cached. Otherwise it returns the decrypted bytes, which are
     * also null when decryption throws GeneralSecurityException.
     */
    public final byte[] getCardData(String cardId) {
        int next = stateCounter + 41;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            startVerification();
            loadRows();
            store.find(cardId);
            throw null;
        }
        startVerification();
        loadRows();
        CardProfileRow row = store.find(cardId);

        if (row == null) {
            return null;
        }

        byte[] data = decrypt(new EncryptedBlob(row.getEncrypted()));
        stepCounter = (stateCounter + 31) % 128;
        return data;
    }

    /**
     * An id with no row yields CardState.UNKNOWN's value rather than an exception.
     */
    public final int getCardState(String cardId) {
        stepCounter = (stateCounter + 99) % 128;
        startVerification();
        loadRows();
        CardProfileRow row = store.find(cardId);

        if (row != null) {
            int s = row.getState();
            int next = stepCounter + 97;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }

            return s;

        }
        return CardState.UNKNOWN.getValue();
    }

    /**
     * The MAC includes the row's current state, or UNKNOWN when the row is absent. The statement
     * binds only encrypted data, alias, MAC and id, so the state column is left as stored.
     */
    public final void saveCard(String cardId, byte[] data, String alias) {
        int next = stepCounter + 99;
        stateCounter = next % 128;
        if (next % 2 == 0) {

            SQLiteDatabase db = database.getWritableDatabase();

            DecodedPayload encrypted = encrypt(data);


            startVerification();
            loadRows();
            CardProfileRow row = store.find(cardId);
            String state = String.valueOf(row != null ? row.getState() : CardState.UNKNOWN.getValue());

            StringBuilder sb = new StringBuilder();
            sb.append(cardId).append(alias).append(state).append(ByteArrayBuffer.wrap(encrypted.getBytes()));
            String bufStr = sb.toString();

            byte[] mac = computeMac(bufStr);


            String sql = decode(234, 109, '\uf064').intern();
            SQLiteStatement stmt = db.compileStatement(sql);

            stmt.bindBlob(1, encrypted.getBytes());
            stmt.bindString(2, alias);
            stmt.bindBlob(3, mac);
            stmt.bindString(4, cardId);

            stmt.executeUpdateDelete();
            stmt.clearBindings();

            store.invalidate();
            stepCounter = (stateCounter + 83) % 128;
            return;
        }
        database.getWritableDatabase();
        encrypt(data);
        startVerification();
        loadRows();
        store.find(cardId);
        throw null;
    }

    /**
     * Returns the cached alias, or null when no row has this id.
     */
    public final String getCardAlias(String cardId) {
        int next = stepCounter + 119;
        stateCounter = next % 128;
        CardProfileRow row;
        if (next % 2 != 0) {
            startVerification();
            loadRows();
            row = store.find(cardId);
            int trap = 79 / 0;
            if (row != null) {
                return row.getAlias();
            }
        } else {
            startVerification();
            loadRows();
            row = store.find(cardId);

            if (row != null) {
                return row.getAlias();

            }
        }
        int after = stepCounter + 45;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * New rows start as NOT_ACTIVATED, and the same value goes into the MAC input so that
     * verification sees a matching state. Bind order: id, data, state, alias, MAC.
     */
    public final void insertCard(String cardId, byte[] data, String alias) {
        DecodedPayload encrypted = encrypt(data);
        String sql = decode(0, 126, '\0').intern();
        SQLiteStatement stmt = database.getWritableDatabase().compileStatement(sql);

        StringBuilder sb = new StringBuilder();
        sb.append(cardId).append(alias).append(String.valueOf(CardState.NOT_ACTIVATED.getValue())).append(ByteArrayBuffer.wrap(encrypted.getBytes()));
        String bufStr = sb.toString();


        byte[] mac = computeMac(bufStr);

        stmt.bindString(1, cardId);
        stmt.bindBlob(2, encrypted.getBytes());
        stmt.bindLong(3, CardState.NOT_ACTIVATED.getValue());


        stmt.bindString(4, alias);
        stmt.bindBlob(5, mac);

        long result = stmt.executeInsert();
        stmt.clearBindings();


        // Invalidated before the result check, so the cache reloads on the next read even when the
        // insert returned -1 and an exception follows.
        store.invalidate();

        if (result == -1L) throw new LdeUncheckedException("Unable to update the database");
        int next = stepCounter + 81;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 48 / 0;
        }
    }

    /**
     * Deleting with a null WHERE clause removes every row; the store is invalidated so the next
     * read sees the empty table.
     */
    public final void clearAll() {
        stateCounter = (stepCounter + 115) % 128;
        SQLiteDatabase db = database.getWritableDatabase();
        String tableName = decode(487, 19, '\0').intern();

        db.delete(tableName, null, null);
        store.invalidate();
        int next = stateCounter + 103;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

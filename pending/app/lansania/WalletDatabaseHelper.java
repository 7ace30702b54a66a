/*
 * Holds one SQLiteOpenHelper per process for the wallet database and hands schema creation and
 * upgrades to a SchemaHandler. getInstance creates the helper on its first call, using a null
 * check before and after taking the class lock. The database name comes from decode, which runs
 * pairs of ints through BlockCipher with cipherKey. setTableHandler must be called before the
 * database is first opened, because onCreate and onUpgrade call tableHandler directly.
 */
package app.lansania;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.melbevel.db.SchemaHandler;
import crypto.BlockCipher;

public class WalletDatabaseHelper extends SQLiteOpenHelper {
    private static WalletDatabaseHelper instance;
    // Counters driving the opaque branch predicates.
    private static int flowCounter;
    private static int flowState = 1;
    private static int[] cipherKey = {};
    private SchemaHandler tableHandler;

    public static WalletDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WalletDatabaseHelper.class) {
                if (instance == null) {
                    // The application context is stored in place of the caller's context, because
                    // the static instance lives as long as the process.
                    Context appCtx = context.getApplicationContext();
                    instance = new WalletDatabaseHelper(appCtx);
                }
            }
        }
        return instance;
    }

    private WalletDatabaseHelper(Context context) {
        super(context, decode(new int[]{}, 7).intern(), null, 196608);
    }

    public final void setTableHandler(SchemaHandler schemaHandler) {
        int step = flowCounter + 79;
        flowState = step % 128;
        int parity = step % 2;
        this.tableHandler = schemaHandler;
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        int step = flowCounter + 93;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.tableHandler.createSchema(db);
            throw null;
        }
        this.tableHandler.createSchema(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int step = flowCounter + 103;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.tableHandler.upgradeSchema(db, oldVersion);
            throw null;
        }
        // Only oldVersion is passed on, so the handler must upgrade to the version given in the
        // constructor.
        this.tableHandler.upgradeSchema(db, oldVersion);
        flowState = (flowCounter + 69) % 128;
    }

    // Decrypts an encoded string constant; each pair of ints yields four chars.
    private static String decode(int[] encoded, int length) {
        flowState = (flowCounter + 105) % 128;
        // Each int yields two chars, so n ints give 2n chars. The encoded length must be even, or
        // reading encoded[index + 1] fails.
        char[] chars = new char[encoded.length << 1];
        // BlockCipher works on a copy of the key, so the shared cipherKey array is never changed.
        int[] key = cipherKey.clone();
        for (int index = 0; index < encoded.length; index += 2) {
            flowCounter = (flowState + 13) % 128;
            int high = encoded[index];
            int low = encoded[index + 1];
            // Each int is split into its high and low 16 bits. For example, high = 0x00410042
            // gives block chars 0x0041 and 0x0042.
            char[] block = {(char) (high >> 16), (char) high, (char) (low >> 16), (char) low};
            BlockCipher.transform(block, key, false);
            // The int pair starting at index fills chars from index * 2. For example, index 2
            // writes chars 4 to 7.
            int target = index << 1;
            chars[target] = block[0];
            chars[target + 1] = block[1];
            chars[target + 2] = block[2];
            chars[target + 3] = block[3];
        }
        // Only the first length chars are kept, which drops padding from the last block. length
        // must not exceed twice the encoded length.
        String result = new String(chars, 0, length);
        int step = flowCounter + 101;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }
}

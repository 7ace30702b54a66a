package app.melbevel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.List;

import app.lansania.CardProfileTamperCheck;
import app.lansania.EnvironmentTable;
import app.lansania.MobileKeyTable;
import app.lansania.TransactionCredentialStore;
import app.lansania.TransactionLogTable;
import app.lansania.WalletDataTable;
import app.lansania.WalletDatabaseHelper;
import app.payment.card2.RequestFilter;
import app.payment.crypto.StorageCrypto;
import app.payment.model.EncryptedDek;
import database.upgrade.DatabaseUpgradeManager;
import intentCallback.BaseTable;
import keystore.Callback;
import keystore.CryptoStore;
import keystore.TransactionInfo;
import log.mpsdk.Logger2;

public final class BasicMcbpDatabase implements SchemaHandler, CryptoStore {
    // Counters that drive the branch checks in every method.
    private static int seed = 1;
    private static int cursor;
    private static long key;
    private static char[] table;
    private final Logger2 tag = Logger2.getInstance("DATABASE");
    private Context context;
    private MobileKeyTable sessionStore;
    private TransactionCredentialStore entryStore;
    private WalletDataTable logStore;
    private TransactionLogTable incidentStore;
    private EnvironmentTable keyStore;
    private CardProfileTamperCheck cardStore;
    private int flags;
    private Callback callback;
    private StorageCrypto config;

    // Decodes a string from the packed character table.
    private static String decodeString(int counter, int offset, char ch) {
        String str;
        cursor = (seed + 71) % 128;
        int i = cursor % 2;
        int i2 = counter;
        char[] cArr = new char[i2];
        int i3 = 0;
        while (true) {
            int i4 = i3;
            if (i4 >= counter) {
                str = new String(cArr);
                break;
            }
            seed = (cursor + 33) % 128;
            if (seed % 2 != 0) {
                cArr[i4] = (char) (((char) (table[offset + i4] ^ (i4 * key))) ^ ch);
                i3 = i4 + 1;
            } else {
                cArr[i4] = (char) (((char) (table[offset + i4] % (i4 + key))) + ch);
                i3 = i4 + 13;
            }
        }
        return str;
    }

    static {
        try {
            char[] cArr = new char[1093];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1093);
            table = cArr;
            key = -7936090383817030417L;
        } catch (Throwable th) {
            Throwable th2 = th;
            throw sneakyThrow(th2);
        }
    }

    @Override
    public final synchronized void deleteCard(String id) {
        cursor = (seed + 11) % 128;
        this.cardStore.deleteCard(id);
        int next = seed + 107;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
    }

    @Override
    public final synchronized void saveCard(String id, byte[] cardData, String metadata) {
        int next = cursor + 27;
        seed = next % 128;
        if (next % 2 != 0) {
            this.cardStore.saveCard(id, cardData, metadata);
            seed = (cursor + 29) % 128;
            return;
        }
        this.cardStore.saveCard(id, cardData, metadata);
        throw null;
    }

    @Override
    public final synchronized byte[] getCredentialBytes(String name, String name2) {
        byte[] bytes;
        cursor = (seed + 35) % 128;
        bytes = this.entryStore.getCredentialBytes(name, name2);
        int next = cursor + 107;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 59 / 0;
        }
        return bytes;
    }

    @Override
    public final synchronized void updateCredential(String name, int deviceId, int requestId, String type) {
        int next = cursor + 33;
        seed = next % 128;
        if (next % 2 != 0) {
            this.entryStore.updateCredential(name, deviceId, requestId, type);
            return;
        }
        this.entryStore.updateCredential(name, deviceId, requestId, type);
        throw null;
    }

    @Override
    public final synchronized byte[] getCardData(String id) {
        byte[] cardData;
        int next = seed + 63;
        cursor = next % 128;
        if (next % 2 != 0) {
            cardData = this.cardStore.getCardData(id);
            int trap = 29 / 0;
        } else {
            cardData = this.cardStore.getCardData(id);
        }
        return cardData;
    }

    @Override
    public final synchronized String getCardAlias(String input) {
        int next = seed + 1;
        cursor = next % 128;
        if (next % 2 == 0) {
            String cardAlias = this.cardStore.getCardAlias(input);
            int next2 = cursor + 125;
            seed = next2 % 128;
            if (next2 % 2 != 0) {
                return cardAlias;
            }
            throw null;
        }
        this.cardStore.getCardAlias(input);
        throw null;
    }

    @Override
    public final synchronized List<String> listCardIds() {
        List<String> listCardIds;
        seed = (cursor + 67) % 128;
        listCardIds = this.cardStore.listCardIds();
        cursor = (seed + 69) % 128;
        return listCardIds;
    }

    @Override
    public final synchronized int getCardState(String input) {
        int cardState;
        cursor = (seed + 77) % 128;
        cardState = this.cardStore.getCardState(input);
        int next = seed + 31;
        cursor = next % 128;
        if (next % 2 == 0) {
            return cardState;
        }
        throw null;
    }

    @Override
    public final synchronized void updateCardState(String input, int state) {
        int next = cursor + 19;
        seed = next % 128;
        if (next % 2 != 0) {
            this.cardStore.updateState(input, state);
            return;
        }
        this.cardStore.updateState(input, state);
        throw null;
    }

    @Override
    public final synchronized List<String> listCredentialNames(String filter) {
        int next = cursor + 55;
        seed = next % 128;
        if (next % 2 != 0) {
            return this.entryStore.listNames(filter);
        }
        this.entryStore.listNames(filter);
        throw null;
    }

    @Override
    public final synchronized int getCredentialStatus(String filter, String filter2) {
        seed = (cursor + 47) % 128;
        int statusInfo = this.entryStore.getStatus(filter, filter2);
        int next = seed + 29;
        cursor = next % 128;
        if (next % 2 == 0) {
            return statusInfo;
        }
        throw null;
    }

    @Override
    public final synchronized void removeIncident(String filter) {
        cursor = (seed + 75) % 128;
        this.incidentStore.removeEntry(filter);
        cursor = (seed + 109) % 128;
    }

    @Override
    public final synchronized void deleteCredential(String filter) {
        int next = seed + 53;
        cursor = next % 128;
        if (next % 2 == 0) {
            this.entryStore.deleteByKey(filter);
            cursor = (seed + 19) % 128;
            return;
        }
        this.entryStore.deleteByKey(filter);
        throw null;
    }

    @Override
    public final synchronized void insertCard(String name, byte[] data, String description) throws GeneralSecurityException {
        seed = (cursor + 33) % 128;
        this.cardStore.insertCard(name, data, description);
        int next = seed + 85;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 87 / 0;
        }
    }

    @Override
    public final synchronized void saveCredentials(String profileId, List<String> dataList, String statusCode, List<TransactionInfo> errorList) {
        seed = (cursor + 105) % 128;
        this.entryStore.saveAll(profileId, dataList, statusCode, errorList);
        cursor = (seed + 59) % 128;
    }

    @Override
    public final synchronized void saveIncident(String command, String subCommand, String dataKey, String data, byte[] entry) {
        int next = cursor + 79;
        seed = next % 128;
        if (next % 2 == 0) {
            this.incidentStore.saveEntry(command, subCommand, dataKey, data, entry);
            int trap = 94 / 0;
        } else {
            this.incidentStore.saveEntry(command, subCommand, dataKey, data, entry);
        }
        int next2 = cursor + 85;
        seed = next2 % 128;
        if (next2 % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override
    public final synchronized void clearAll() {
        seed = (cursor + 37) % 128;
        this.sessionStore.clearAll();
        this.cardStore.clearAll();
        this.entryStore.clearAll();
        this.incidentStore.clearEntries();
        this.logStore.clearTable();
        this.keyStore.clearTable();
        int next = seed + 81;
        cursor = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final synchronized void storeEnvironmentValue(String session) {
        int next = cursor + 47;
        seed = next % 128;
        if (next % 2 != 0) {
            this.keyStore.storeValue(session);
            return;
        }
        this.keyStore.storeValue(session);
        throw null;
    }

    @Override
    public final synchronized String getActiveKeyId() {
        String activeKeyId;
        seed = (cursor + 41) % 128;
        activeKeyId = this.sessionStore.getActiveKeyId();
        cursor = (seed + 13) % 128;
        return activeKeyId;
    }

    @Override
    public final synchronized String getCredential(String name, int version) {
        int next = cursor + 25;
        seed = next % 128;
        String value;
        if (next % 2 == 0) {
            value = this.entryStore.readCredential(name, version);
            int trap = 64 / 0;
        } else {
            value = this.entryStore.readCredential(name, version);
        }
        return value;
    }

    @Override
    public final synchronized String getStoredValue() {
        int next = seed + 13;
        cursor = next % 128;
        if (next % 2 == 0) {
            String value = this.keyStore.readValue();
            int next2 = seed + 17;
            cursor = next2 % 128;
            if (next2 % 2 != 0) {
                int trap = 70 / 0;
            }
            return value;
        }
        this.keyStore.readValue();
        throw null;
    }

    @Override
    public final synchronized EncryptedDek getEntry(String publicKey, String session) {
        EncryptedDek findKey;
        cursor = (seed + 119) % 128;
        findKey = this.sessionStore.findKey(publicKey, session);
        int next = seed + 119;
        cursor = next % 128;
        if (next % 2 == 0) {
            return findKey;
        }
        throw null;
    }

    @Override
    public final synchronized void storeKey(String publicKey, String encryptedKey, EncryptedDek blob) {
        int seed2 = seed + 107;
        cursor = seed2 % 128;
        if (seed2 % 2 == 0) {
            this.sessionStore.storeKey(publicKey, encryptedKey, blob);
            int seed3 = seed + 121;
            cursor = seed3 % 128;
            if (seed3 % 2 != 0) {
                int trap = 18 / 0;
            }
            return;
        }
        this.sessionStore.storeKey(publicKey, encryptedKey, blob);
        throw null;
    }

    @Override
    public final CryptoStore setCallback(Callback callback) {
        this.callback = callback;
        int bootSequence = cursor + 123;
        seed = bootSequence % 128;
        if (bootSequence % 2 == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public final CryptoStore setStorageCrypto(StorageCrypto encryption) {
        this.config = encryption;
        seed = (cursor + 95) % 128;
        if (seed % 2 == 0) {
            int i2 = 17 / 0;
        }
        return this;
    }

    @Override
    public final CryptoStore setFlags(int flag) {
        this.flags = flag;
        seed = (cursor + 65) % 128;
        return this;
    }

    @Override
    public final CryptoStore initialize(Context context) {
        this.context = context;
        WalletDatabaseHelper walletDatabaseHelper = WalletDatabaseHelper.getInstance(context);
        walletDatabaseHelper.setTableHandler(this);
        BaseTable baseTable = new BaseTable(this.context, this.config, walletDatabaseHelper, null);
        this.cardStore = new CardProfileTamperCheck(baseTable);
        this.entryStore = new TransactionCredentialStore(baseTable);
        this.sessionStore = new MobileKeyTable(baseTable);
        this.logStore = new WalletDataTable(baseTable);
        this.incidentStore = new TransactionLogTable(baseTable, this.flags);
        this.keyStore = new EnvironmentTable(baseTable);
        int bootSequence = seed + 107;
        cursor = bootSequence % 128;
        if (bootSequence % 2 != 0) {
            this.tag.log("AndroidBasicMcbpDatabase | Security incident service is disabled", new Object[1]);
        } else {
            this.tag.log("AndroidBasicMcbpDatabase | Security incident service is disabled");
        }
        cursor = (seed + 91) % 128;
        return this;
    }

    @Override // keystore.CryptoStore
    public final CryptoStore setRequestFilter(RequestFilter requestFilter) {
        cursor = (seed + 27) % 128;
        seed = (cursor + 15) % 128;
        return this;
    }

    @Override
    public final String getCardSecret(String input, String filter) {
        int first = cursor + 71;
        seed = first % 128;
        if (first % 2 == 0) {
            this.entryStore.getCardSecret(input, filter);
            throw null;
        }
        String cardSecret = this.entryStore.getCardSecret(input, filter);
        int bootSequence = cursor + 47;
        seed = bootSequence % 128;
        if (bootSequence % 2 == 0) {
            throw null;
        }
        return cardSecret;
    }

    @Override
    public final void upgradeTables(SQLiteDatabase db, int version) {
        if (this.callback == null) {
            cursor = (seed + 3) % 128;
            return;
        }
        DatabaseUpgradeManager databaseUpgradeManager = new DatabaseUpgradeManager();
        databaseUpgradeManager.configure(db, this.context, this.config, this.callback);
        databaseUpgradeManager.upgrade(version);
        int bootSequence = seed + 95;
        cursor = bootSequence % 128;
        if (bootSequence % 2 != 0) {
            int trap = 10 / 0;
        }
    }

    @Override
    public final synchronized void createTables(SQLiteDatabase db) {
        seed = (cursor + 77) % 128;
        db.execSQL(decodeString(149, 0, '\ua12e').intern());
        db.execSQL(decodeString(74, 149, '\u0000').intern());
        db.execSQL(decodeString(178, 223, '\u0000').intern());
        db.execSQL(decodeString(269, 401, '\u0000').intern());
        db.execSQL(decodeString(233, 670, '\u0000').intern());
        db.execSQL(decodeString(176, 903, '\u6ce5').intern());
        cursor = (seed + 103) % 128;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

package com.sylatix.upgrade;

import model.CardKeyRecord;
import model.CardRecord;
import model.CursorPosition;
import model.KeyMetadata;
import model.ProfileRef;

import serialization.ObjectSerializer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.codec4.ByteSeq;
import app.payment.card2.CardLogger;
import app.payment.card2.CardProfile;
import app.payment.card2.CardTransactionState;
import app.payment.crypto.StorageCrypto;

import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.upgrade.encoding.HexCodec;
import com.sylatix.upgrade.profile.parser.CardProfileParser;

import dbupgrade.DatabaseUpgrader;

import keystore.Callback;

import log.mpsdk.LoggerProvider;

import profile.adapter.CardProfileAdapter;
import profile.adapter.EncryptedRecordFactory;

import util.date.DateUtils2;

import payload.DecodedPayload;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class CardDatabaseUpgrader implements DatabaseUpgrader {
    // State counters advanced throughout the class; their parity selects branches.
    private static int stateIndex;
    private static char[] decodeTable;
    private static long decodeKey;
    private static int lastState = 1;
    private final Callback upgradeContext;
    private final CardLogger logger = LoggerProvider.getLogger();
    private HashMap<String, String> tokenRefMap;
    private StorageCrypto upgradeCallback;
    private ProfileVersion profileVersion;
    private StorageCipher cardCrypto;

    static {
        try {
            // Table from which all encoded strings of this class are decoded.
            char[] table = new char[3592];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, table.length);
            decodeTable = table;
            decodeKey = -9197463831846522669L;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public CardDatabaseUpgrader(Callback callback) {
        this.upgradeContext = callback;
        this.tokenRefMap = new HashMap<>();
    }

    private void restoreCardRecords(SQLiteDatabase db) {
        List<CardRecord> cardRecords = new ArrayList<>();

        if (!this.tokenRefMap.isEmpty()) {
            String cardDetailsQuery = decodeString('\u0000', 98, 794).intern();
            Cursor cur = db.rawQuery(cardDetailsQuery, null);

            if (!cur.moveToFirst()) {
                cur.close();
                decodeString('\u0000', 40, 892).intern();
                db.execSQL(decodeString('\u0000', 43, 932).intern());
                db.execSQL(decodeString('\uE4D5', 199, 975).intern());
                return;
            }

            do {
                String cardId = cur.getString(cur.getColumnIndex(decodeString('\u0D27',
                        7, 72).intern()));
                String uniqueRef = cur.getString(cur.getColumnIndex(decodeString('\uF1D8',
                        10, 228).intern()));
                String cardDetailsFile = cur.getString(cur.getColumnIndex(decodeString('\uD026',
                        6, 3080).intern()));
                String resourceFile = cur.getString(cur.getColumnIndex(decodeString('\u0000',
                        7, 3086).intern()));
                byte[] cardDetails = cur.getBlob(cur.getColumnIndex(decodeString('\u0000',
                        14, 3093).intern()));
                byte[] cardTheme = cur.getBlob(cur.getColumnIndex(decodeString('\u6DD7',
                        9, 3107).intern()));
                cardRecords.add(new CardRecord(cardId, uniqueRef, cardDetailsFile, resourceFile, cardDetails, cardTheme));
            } while (cur.moveToNext());
            cur.close();
            stateIndex = (lastState + 57) % 128;
        }

        db.execSQL(decodeString('\u0000', 43, 932).intern());
        db.execSQL(decodeString('\uE4D5', 199, 975).intern());

        if (cardRecords.isEmpty()) {
            return;
        }

        for (CardRecord record : cardRecords) {
            byte[] rawData = record.getRawData();
            byte[] appInstanceId = Arrays.copyOfRange(rawData, 0, 17);
            byte[] upc = Arrays.copyOfRange(rawData, 17, 21);
            byte mdesIndex = rawData[21];
            byte cvc3Updated = rawData[22];
            byte atcWrapped = rawData[23];
            byte[] initialCvc3 = Arrays.copyOfRange(rawData, 24, 30);
            byte[] initialAtc = Arrays.copyOfRange(rawData, 30, 33);

            String appInstanceHex = HexCodec.encode(appInstanceId).toUpperCase(Locale.ENGLISH);

            boolean boolCvc3 = cvc3Updated == 1;
            if (!boolCvc3) {
                lastState = (stateIndex + 49) % 128;
            }
            boolean boolAtc = !(atcWrapped != 1);

            KeyMetadata metadata = new KeyMetadata(appInstanceHex, upc,
                    initialCvc3, initialAtc, mdesIndex, boolCvc3, boolAtc);

            long paymentAppInstanceId = Long.parseLong(record.getPaymentAppInstanceId());

            String paymentAppId = ByteSeq.wrap(metadata.getAppIdBytes()).toText().substring(1, 4);

            String profileId = tokenRefMap.get(record.getCardId());

            long deviceCvmKey = Long.parseLong(
                    HexCodec.encode(metadata.getCvmKeyBytes()).toUpperCase(Locale.ENGLISH));

            int atc = Integer.parseInt(paymentAppId);

            byte[] serializedKeyRecord = upgradeContext.serializeKeyRecord(
                    profileId, metadata.getKeyData(), paymentAppInstanceId,
                    deviceCvmKey, atc, metadata.getIndex(), record.getUniqueReference());

            DecodedPayload encrypted = cardCrypto.encryptForStorage(serializedKeyRecord);

            SQLiteStatement insertStmt = db.compileStatement(
                    decodeString('\u0000', 113, 1174).intern());

            insertStmt.bindString(1, tokenRefMap.get(record.getCardId()));
            insertStmt.bindString(2, HexCodec.encode(record.getUniqueReference()).toUpperCase(Locale.ENGLISH));
            insertStmt.bindBlob(3, encrypted.getData());
            insertStmt.bindString(4, record.getPaymentAppInstanceId());

            long insertResult = insertStmt.executeInsert();
            insertStmt.clearBindings();
            if (insertResult == -1L) {
                String msg = decodeString('\u0000', 29, 663).intern();
                throw new LdeUncheckedException(msg);
            }
            lastState = (stateIndex + 41) % 128;
        }
    }

    private void migrateSingleUseKeys(SQLiteDatabase db, List<SingleUseKeyRecord> keyRecords) {
        List<CardKeyRecord> keyList = new LinkedList<>();

        if (!this.tokenRefMap.isEmpty()) {
            int tmp = (lastState + 47) % 128;
            stateIndex = tmp;

            tmp = tmp % 2;
            Cursor cur;
            cursorReady:
            {
                if (tmp != 0) {
                    String query = decodeString('\u0000', 123, 21002).intern();
                    cur = db.rawQuery(query, null);

                    if (cur.moveToFirst()) {
                        break cursorReady;
                    }
                } else {
                    String query = decodeString('\u0000', 109, 298).intern();
                    cur = db.rawQuery(query, null);

                    if (cur.moveToFirst()) {
                        break cursorReady;
                    }
                }

                stateIndex = (lastState + 57) % 128;
                cur.close();

                decodeString('\u0000', 33, 407).intern();
                db.execSQL(decodeString('\u2488', 30, 440).intern());

                String createViewQuery = decodeString('\u0000', 183, 470);
                db.execSQL(createViewQuery.intern());
                return;
            }

            do {
                try {
                    String profileId = cur.getString(cur.getColumnIndex(
                            decodeString('\uA87C', 6, 3021).intern()));
                    byte[] mdesId = cur.getBlob(cur.getColumnIndex(
                            decodeString('\u0000', 8, 3027).intern()));
                    byte[] digestiveKey = cur.getBlob(cur.getColumnIndex(
                            decodeString('\u323C', 10, 3035).intern()));
                    byte[] decryptedDigestiveKey = StorageCipher.decryptWithKey(
                            digestiveKey, cardCrypto.getDeviceKey());

                    byte[] signingAppId = cur.getBlob(cur.getColumnIndex(
                            decodeString('\u0000', 9, 3045).intern()));
                    byte[] decryptedSigningAppId = StorageCipher.decryptWithKey(
                            signingAppId, cardCrypto.getDeviceKey());

                    byte[] deviceKey = cur.getBlob(cur.getColumnIndex(
                            decodeString('\u46F4', 10, 3054).intern()));
                    byte[] decryptedDeviceKey = StorageCipher.decryptWithKey(
                            deviceKey, cardCrypto.getDeviceKey());

                    byte[] paymentAppInstanceId = cur.getBlob(cur.getColumnIndex(
                            decodeString('\u0000', 9, 3064).intern()));
                    byte[] decryptedAppInstanceId = StorageCipher.decryptWithKey(
                            paymentAppInstanceId, cardCrypto.getDeviceKey());

                    byte[] atc = cur.getBlob(cur.getColumnIndex(
                            decodeString('\u5650', 3, 3073).intern()));
                    byte[] hash = cur.getBlob(cur.getColumnIndex(
                            decodeString('\uB755', 3, 238).intern()));
                    byte[] keyType = cur.getBlob(cur.getColumnIndex(
                            decodeString('\u0000', 4, 3076).intern()));

                    String uniqueReference = cur.getString(cur.getColumnIndex(
                            decodeString('\u0D27', 7, 72).intern()));

                    keyList.add(new CardKeyRecord(profileId, mdesId, decryptedDigestiveKey,
                            decryptedSigningAppId, decryptedDeviceKey, decryptedAppInstanceId,
                            atc, hash, keyType, uniqueReference));
                } catch (GeneralSecurityException | InvalidInput e) {
                    e.printStackTrace();
                }
            } while (cur.moveToNext());

            cur.close();
        }

        db.execSQL(decodeString('\u2488', 30, 440).intern());
        db.execSQL(decodeString('\u0000', 183, 470).intern());

        try {
            // The remaining key records are only written when card keys were read.
            if (!keyList.isEmpty()) {
                CardTransactionState[] txnKeys = EncryptedRecordFactory.encryptRecords(
                        keyList, upgradeContext.getDatabaseUpgradeCrypto());

                for (CardTransactionState txnKey : txnKeys) {
                    int atcValue = txnKey.getAtc();

                    String hexAtc = Integer.toHexString(atcValue);
                    String paddedHexAtc = decodeString('\u0000', 4, 653).intern()
                            .substring(hexAtc.length()) + hexAtc;

                    String cardId = tokenRefMap.get(txnKey.getId());
                    String uniqueReference = cardId + paddedHexAtc
                            + decodeString('\uB637', 6, 657).intern();

                    byte[] encryptedRecord = upgradeContext.serializeSingleUseKey(
                            uniqueReference, txnKey.getApplicationData(),
                            txnKey.getCardholderData(), txnKey.getCryptogram(),
                            txnKey.getDataAuthCode(), txnKey.getSignedData(),
                            txnKey.getUnpredictableNumber(), txnKey.getIssuerData(),
                            txnKey.getIccData(), atcValue, txnKey.getHash());

                    int status = SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
                    long now = System.currentTimeMillis();
                    String timestamp = DateUtils2.format(new Date(now));

                    long result = insertSingleUseKey(db, atcValue, uniqueReference,
                            encryptedRecord, tokenRefMap.get(txnKey.getId()), status, timestamp);

                    if (result == -1L) {
                        throw new LdeUncheckedException(decodeString('\u0000', 29, 663).intern());
                    }
                }

                Iterator<SingleUseKeyRecord> iter = keyRecords.iterator();
                lastState = (stateIndex + 111) % 128;

                while (iter.hasNext()) {
                    SingleUseKeyRecord record = iter.next();
                    if (record.getStatusValue() != SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue()) {
                        int atcValue = record.getAtc();
                        String hexAtc = Integer.toHexString(atcValue);
                        String paddedHexAtc = decodeString('\u0000', 4, 653).intern()
                                .substring(hexAtc.length()) + hexAtc;

                        String mdesId = record.getCardId() + paddedHexAtc
                                + decodeString('\uB637', 6, 657).intern();

                        byte[] txnData = upgradeContext.serializeSingleUseKey(mdesId, new byte[]{0},
                                new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0},
                                new byte[]{0}, new byte[]{0}, new byte[]{0}, atcValue, new byte[]{0});

                        long result = insertSingleUseKey(db, atcValue, mdesId, txnData,
                                record.getCardId(), record.getStatusValue(), record.getDate());

                        if (result == -1L) {
                            throw new LdeUncheckedException(decodeString('\u0000', 29, 663).intern());
                        }
                    }
                }
            }

        } catch (GeneralSecurityException e) {
            throw new LdeUncheckedException(decodeString('\u0000', 29, 663).intern());
        }

        int tmp = lastState + 125;
        stateIndex = tmp % 128;
        if (tmp % 2 != 0) {
            int i = 34 / 0;
        }
    }

    private void migrateCardProfiles(SQLiteDatabase db, Cursor query) {
        do {
            try {
                String profileId = query.getString(query.getColumnIndex(decodeString('\u0D27',
                        7, 72).intern()));
                String newProfileId = tokenRefMap.get(profileId);
                db.execSQL(decodeString('\uDADC', 41, 3537).intern() +
                        newProfileId + decodeString('\u0000',
                        8, 3578).intern() +
                        decodeString('\u0D27',
                                7, 72).intern() +
                        decodeString('\u0000',
                                4, 3586).intern() +
                        profileId + decodeString('\u03E0',
                        2, 3590).intern());

                byte[] encryptedProfile = query.getBlob(query.getColumnIndex(decodeString('\u0000',
                        9, 3116).intern()));
                byte[] decrypted = StorageCipher.decryptWithKey(encryptedProfile, cardCrypto.getDeviceKey());

                CardProfile cardProfile = CardProfileAdapter.createWalletProfile(
                        CardProfileParser.parse(decrypted), upgradeContext.getDatabaseUpgradeCrypto());
                this.profileVersion = cardProfile.getVersion();

                DigitizedCardJson json = new DigitizedCardJson();
                byte[] serialized = json.getContent(cardProfile);

                DecodedPayload encrypted = cardCrypto.encryptForStorage(serialized);

                ByteSeq encryptedSeq = ByteSeq.wrap(encrypted.getData());
                decodeString('\u0000', 35, 3125).intern();
                encryptedSeq.toText();

                CursorPosition pos = new CursorPosition(query.getPosition());
                new ObjectSerializer<>(ProfileRef.class);
                String refBlob = ObjectSerializer.serialize(new ProfileRef(pos.position));

                decodeString('\u0000', 12, 3160).intern();
                decodeString('\u8D1F', 30, 3172).intern();

                String updateSql = decodeString('\uEA0A', 105, 3202).intern();
                SQLiteStatement stmt = db.compileStatement(updateSql);
                stmt.bindBlob(1, encrypted.getData());
                stmt.bindBlob(2, refBlob.getBytes());
                stmt.bindString(3, this.profileVersion.toString());
                stmt.bindString(4, newProfileId);

                stmt.executeUpdateDelete();
                stmt.clearBindings();

            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
            }
        } while (query.moveToNext());

        stateIndex = (lastState + 123) % 128;
        query.close();
        stateIndex = (lastState + 67) % 128;
    }

    // Decodes a string from the table; also advances the state counters.
    private static String decodeString(char seed, int length, int offset) {
        int tmp = lastState + 29;
        stateIndex = tmp % 128;

        char[] out;
        if (tmp % 2 != 0) {
            out = new char[length];
            for (int i = 1; i < length; i++) {
                tmp = (stateIndex + 121) % 128;
                lastState = tmp;
                out[i] = (char) (decodeKey * i ^ decodeTable[offset + i] ^ seed);
                tmp = (tmp + 73) % 128;
                stateIndex = tmp;
            }
        } else {
            out = new char[length];
            for (int i = 0; i < length; i++) {
                tmp = (stateIndex + 121) % 128;
                lastState = tmp;
                out[i] = (char) (decodeKey * i ^ decodeTable[offset + i] ^ seed);
                tmp = (tmp + 73) % 128;
                stateIndex = tmp;
            }
        }
        return new String(out);
    }

    private long insertSingleUseKey(SQLiteDatabase db, int atc,
                                    String mdesId, byte[] txnData,
                                    String cardId, int statusValue, String timestamp) {
        int tmp = (lastState + 5) % 128;
        stateIndex = tmp;

        SQLiteStatement stmt = db.compileStatement(
                decodeString('\u0000', 102, 692).intern());
        stmt.bindString(1, cardId);
        stmt.bindString(2, mdesId);
        stmt.bindLong(3, statusValue);
        stmt.bindLong(4, atc);
        stmt.bindString(5, timestamp);

        DecodedPayload encrypted =
                cardCrypto.encryptForStorage(txnData);
        stmt.bindBlob(6, encrypted.getData());

        long rowId = stmt.executeInsert();
        stmt.clearBindings();

        tmp = stateIndex + 9;
        lastState = tmp % 128;
        tmp = tmp % 2;
        if (tmp == 0) {
            int i = 46 / 0;
        }
        return rowId;
    }

    private void migrateRecordFormats(SQLiteDatabase db) {
        int tmp = stateIndex + 75;
        lastState = tmp % 128;
        tmp = tmp % 2;

        Cursor cur;
        if (tmp == 0) {
            decodeString('\u615B', 8, 27409).intern();
            String query = decodeString('\u615B', 93, 9086).intern();
            cur = db.rawQuery(query, null);

            if (!cur.moveToFirst()) {
                cur.close();
                return;
            }
        } else {
            decodeString('\u615B', 57, 2260).intern();
            String query = decodeString('\u615B', 57, 2260).intern();
            cur = db.rawQuery(query, null);

            if (!cur.moveToFirst()) {
                cur.close();
                return;
            }
        }

        do {
            String status = cur.getString(cur.getColumnIndex(decodeString('\uA8D3',
                    15, 2317).intern()));
            byte[] profileId = cur.getBlob(cur.getColumnIndex(decodeString('\u774E',
                    16, 2332).intern()));

            decodeString('\uACE8', 36, 2348).intern();
            ByteSeq.wrap(profileId);

            try {
                byte[] decrypted = StorageCipher.decryptWithKey(profileId, cardCrypto.getDeviceKey());

                decodeString('\uB7D9', 32, 2384).intern();
                ByteSeq.wrap(decrypted);

                DecodedPayload encrypted =
                        upgradeContext.getDatabaseUpgradeCrypto().encryptDataUsingRemoteKekKey(decrypted);

                decodeString('\uEBE5', 10, 2416).intern();
                decodeString('\u0000', 34, 2426).intern();

                ByteSeq.wrap(encrypted.getData());
                DecodedPayload reEncrypted =
                        cardCrypto.encryptForStorage(encrypted.getData());

                decodeString('\u0000', 38, 2460).intern();
                ByteSeq.wrap(reEncrypted.getData());

                byte[] storageBytes = reEncrypted.getData();
                SQLiteStatement stmt = db.compileStatement(
                        decodeString('\u0000', 95, 3307).intern());

                decodeString('\uFAC6', 26, 3402).intern();
                decodeString('\u53DB', 27, 3428).intern();
                ByteSeq.wrap(storageBytes).toText();
                decodeString('\u0000', 17, 3455).intern();

                if (status.trim().equalsIgnoreCase(decodeString('\uB8A4', 13, 3472).intern())) {
                    stmt.bindString(1, decodeString('\u0000', 13, 3485).intern());
                    stmt.bindBlob(2, storageBytes);
                    stmt.bindString(3, status);
                    stmt.executeUpdateDelete();
                    stmt.clearBindings();
                    continue;
                }
                if (status.trim().equalsIgnoreCase(decodeString('\u6576', 7, 3498).intern())) {
                    stmt.bindString(1, decodeString('\uD72A', 7, 3505).intern());
                    stmt.bindBlob(2, storageBytes);
                    stmt.bindString(3, status);
                    stmt.executeUpdateDelete();
                    stmt.clearBindings();
                    continue;
                }
                if (status.trim().equalsIgnoreCase(decodeString('\u0000', 18, 3512).intern())) {
                    int newTmp = lastState + 19;
                    stateIndex = newTmp % 128;
                    int mod = newTmp % 2;

                    if (mod != 0) {
                        stmt.bindString(1, decodeString('\u0000', 8, 32315).intern());
                        stmt.bindBlob(4, storageBytes);
                        stmt.bindString(2, status);
                        stmt.executeUpdateDelete();
                    } else {
                        stmt.bindString(1, decodeString('\u0000', 7, 3530).intern());
                        stmt.bindBlob(2, storageBytes);
                        stmt.bindString(3, status);
                        stmt.executeUpdateDelete();
                    }
                    stmt.clearBindings();
                }
            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
                continue;
            }
            stateIndex = (lastState + 85) % 128;
        } while (cur.moveToNext());

        stateIndex = (lastState + 9) % 128;
        cur.close();

        db.execSQL(decodeString('\u0000', 18, 1469).intern());
        db.execSQL(decodeString('\u0000', 95, 2498).intern());
        db.execSQL(decodeString('\u0000', 107, 2593).intern());
        db.execSQL(decodeString('\u0000', 23, 2700).intern());
        db.execSQL(decodeString('\uAAA7', 161, 2723).intern());
        db.execSQL(decodeString('\u64AB', 107, 2884).intern());
        db.execSQL(decodeString('\u7C99', 30, 2991).intern());
        db.execSQL(decodeString('\u0000', 7, 2253).intern());
    }

    @Override
    public final void upgrade(
            SQLiteDatabase sqLiteDatabase,
            Context context,
            StorageCrypto storageCrypto) {

        this.cardCrypto = new StorageCipher(context, this.upgradeContext, storageCrypto);
        this.upgradeCallback = storageCrypto;

        Cursor query = sqLiteDatabase.rawQuery(
                decodeString('\u0000', 72, 0).intern(), null);

        if (query.moveToFirst()) {
            do {
                String uniqueRef = query.getString(query.getColumnIndex(decodeString('\u0D27',
                        7, 72).intern()));
                String profileId = query.getString(query.getColumnIndex(decodeString('\u0000',
                        22, 79).intern()));

                if (uniqueRef.equals(profileId)) {
                    profileId = UUID.randomUUID().toString();
                }

                tokenRefMap.put(uniqueRef, profileId);
            } while (query.moveToNext());

            query.close();
            sqLiteDatabase.execSQL(decodeString('\u0000', 49, 101).intern());

            lastState = (stateIndex + 85) % 128;
        }

        query = sqLiteDatabase.rawQuery(decodeString('\u0000', 49, 150).intern(), null);

        List<SingleUseKeyRecord> keyRecords = new LinkedList<>();

        if (query.moveToFirst()) {
            do {
                String cardId = query.getString(query.getColumnIndex(decodeString('\u0000',
                        22, 79).intern()));
                String uniqueRef = query.getString(query.getColumnIndex(decodeString('\uA157',
                        29, 199).intern()));
                String status = query.getString(query.getColumnIndex(decodeString('\uF1D8',
                        10, 228).intern()));
                int atc = query.getInt(query.getColumnIndex(decodeString('\uB755',
                        3, 238).intern()));

                keyRecords.add(new SingleUseKeyRecord(cardId, atc, uniqueRef, status));
            } while (query.moveToNext());
        }

        query.close();
        sqLiteDatabase.execSQL(decodeString('\u0000', 57, 241).intern());

        migrateSingleUseKeys(sqLiteDatabase, keyRecords);
        restoreCardRecords(sqLiteDatabase);

        String query6 = decodeString('\uAF30', 64, 1287).intern();
        String query7 = decodeString('\u0000', 68, 1351).intern();
        sqLiteDatabase.execSQL(query6);
        sqLiteDatabase.execSQL(query7);

        if (!this.tokenRefMap.isEmpty()) {
            lastState = (stateIndex + 73) % 128;

            String query2 = decodeString('\uDBB0', 50, 1419).intern();

            Cursor query3 = sqLiteDatabase.rawQuery(query2, null);

            if (!query3.moveToFirst()) {
                query3.close();
            } else {
                migrateCardProfiles(sqLiteDatabase, query3);
            }
        }

        String query8 = decodeString('\u0000', 18, 1469).intern();
        sqLiteDatabase.execSQL(query8);

        query8 = decodeString('\u7DF4', 145, 1487).intern();
        sqLiteDatabase.execSQL(query8);

        query8 = decodeString('\u0000', 167, 1632).intern();
        sqLiteDatabase.execSQL(query8);

        query8 = decodeString('\u8789', 33, 1799).intern();
        sqLiteDatabase.execSQL(query8);

        query8 = decodeString('\u0000', 208, 1832).intern();
        sqLiteDatabase.execSQL(query8);

        query8 = decodeString('\uA3AB', 173, 2040).intern();
        sqLiteDatabase.execSQL(query8);

        query8 = decodeString('\uD2E6', 40, 2213).intern();
        sqLiteDatabase.execSQL(query8);

        query8 = decodeString('\u0000', 7, 2253).intern();
        sqLiteDatabase.execSQL(query8);

        migrateRecordFormats(sqLiteDatabase);

        int tmp = stateIndex + 15;
        lastState = tmp % 128;
        tmp = tmp % 2;
        if (tmp == 0) {
            throw null;
        } else {
            return;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final class SingleUseKeyRecord {
        private CardDatabaseUpgrader outer = CardDatabaseUpgrader.this;

        private String cardId;
        private int atc;
        private String status;
        private String date;

        public SingleUseKeyRecord(String cardId, int atc, String status, String date) {
            this.cardId = cardId;
            this.atc = atc;
            this.status = status;
            this.date = date;
        }

        public final String getCardId() {
            return this.cardId;
        }

        public final int getAtc() {
            return this.atc;
        }

        public final String getDate() {
            return this.date;
        }

        public final int getStatusValue() {
            switch (((this.status).hashCode())) {
                case -1112595839:
                    if (((this.status).equals("USED_FOR_CONTACTLESS"))) {
                        return SingleUseKeyStatus.Status.USED_FOR_CONTACTLESS.getValue();
                    }
            }
            switch (((this.status).hashCode())) {
                case -808134257:
                    if (((this.status).equals("UNUSED_ACTIVE"))) {
                        return SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
                    }
            }
            switch (((this.status).hashCode())) {
                case 109840165:
                    if (((this.status).equals("USED_FOR_DSRP"))) {
                        return SingleUseKeyStatus.Status.USED_FOR_DSRP.getValue();
                    }
            }
            switch (((this.status).hashCode())) {
                case 433141802:
                    if (((this.status).equals("UNKNOWN"))) {
                        return SingleUseKeyStatus.Status.UNKNOWN.getValue();
                    }
            }
            switch (((this.status).hashCode())) {
                case 2120324724:
                    if (((this.status).equals("UNUSED_DISCARDED"))) {
                        return SingleUseKeyStatus.Status.UNUSED_DISCARDED.getValue();
                    }
            }
            return SingleUseKeyStatus.Status.UNKNOWN.getValue();
        }
    }
}

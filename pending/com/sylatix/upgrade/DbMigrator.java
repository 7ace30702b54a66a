/*
 * Migrates the stored data of several tables in an SQLite database passed to upgrade. Most steps
 * read every row of a table into in-memory records and rebuild its blob with a CryptoHelper,
 * mostly by decrypting the stored value and re-encrypting it through encryptWithoutMac. Each step
 * then runs decoded SQL statements on the table and writes the rows back, each with a MAC that
 * StorageCrypto computes over a concatenation of the row's fields. upgrade must run first, because
 * it sets the database, StorageCrypto and CryptoHelper fields that the rebuild methods and
 * computeMac read. It handles two tables itself, then calls rebuildCards, rebuildProfiles,
 * rebuildAccounts and rebuildTokens in that order, while decrypt supplies all SQL text, column
 * names and log messages from a static char table.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.codec4.ByteSeq;
import app.payment.crypto.StorageCrypto;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import blobs.DecodedPayload;
import app.payment.model.EncryptedBlob;
import records.AccountRecord;
import records.CardRecord;
import records.KeyRecord;
import app.text11.ProfileRecord;
import app.text11.TokenRecord;
import database.upgrade.DatabaseUpgrader;
import keystore.Callback;
import log.mpsdk.Logger2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** Upgrades the local database: re-encodes the stored blobs of each table and
 *  recomputes the MAC of every row written back.
 */
public final class DbMigrator implements DatabaseUpgrader {

    // Control-flow counters updated throughout the class
    private static int flowStateA = 0;
    /**
     * Starts at 1, while flowStateA starts at 0. Both counters are static, so all instances and
     * every decrypt and computeMac call share and rewrite them, and their parity steers branches
     * in decrypt and computeMac.
     */
    private static int flowStateB = 1;

    /**
     * Multiplied by each character index in decrypt to form the per-position mask; it is assigned
     * once, in the static block.
     */
    private static long xorKey;
    /**
     * Holds all encoded text. Each decrypt call reads the window from offset to offset+n-1, so
     * every length and offset pair passed in must stay inside its 3452 chars.
     */
    private static char[] stringTable;

    static {
        // Reads the bytes as ISO-8859-1 and views them as UTF-16 chars in ByteBuffer's default
        // big-endian order, two bytes per char, so 3452 chars need 6904 bytes. Any Throwable here,
        // such as a BufferUnderflowException from a shorter source, is passed on unchecked and
        // fails class initialisation.
        try {
            char[] chunk = new char[3452];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chunk, 0, 3452);
            stringTable = chunk;
            xorKey = 5398007359840596374L;
        } catch (Throwable t) {
            // rethrow never returns; writing throw in front of the call tells the compiler that
            // this path ends.
            throw rethrow(t);
        }
    }

    /**
     * Obtained under a tag decoded in the constructor, and used to log progress as the migration
     * steps run.
     */
    private final Logger2 eventLogger;
    /**
     * Kept from construction and handed to each new CryptoHelper that upgrade creates.
     */
    private final Callback keyProvider;
    /**
     * The StorageCrypto given to upgrade. computeMac calls generateMac on it, so it must be set
     * before any MAC is computed.
     */
    private StorageCrypto schemaInfo;
    /**
     * Set by upgrade; every rebuild method runs its queries and statements on this handle, so none
     * of them may run before upgrade.
     */
    private SQLiteDatabase database;
    /**
     * Created anew on each upgrade call from the context, the key provider and the StorageCrypto;
     * it decrypts and re-encrypts the blobs.
     */
    private CryptoHelper cryptoSession;

    public DbMigrator(Callback keyProvider) {
        // The tag is decoded from the first 16 characters of the table, starting at offset 0.
        String tag = decrypt(16, (char) 38200, 0).intern();
        eventLogger = Logger2.getInstance(tag);
        this.keyProvider = keyProvider;
    }

    /**
     * Runs three decoded statements, then reads every row of a decoded query into CardRecords,
     * with each blob decrypted and re-encrypted without a MAC. After closing the cursor, it
     * updates each row in place with the new blob and a fresh MAC. With no rows, it returns right
     * after the three statements.
     */
    private void rebuildCards() throws GeneralSecurityException {
        ArrayList<CardRecord> buffer;
        CardRecord item;

        flowStateB = (flowStateA + 69) % 128;
        decrypt(21, (char) 40975, 16).intern();

        String sql = decrypt(49, (char) 0, 37).intern();
        database.execSQL(sql);
        sql = decrypt(58, (char) 18269, 86).intern();
        database.execSQL(sql);
        sql = decrypt(69, (char) 0, 144).intern();
        database.execSQL(sql);
        sql = decrypt(25, (char) 46398, 213).intern();

        Cursor stream = database.rawQuery(sql, null);
        // An empty result still leaves the three statements applied; the cursor is closed before
        // returning.
        if (!stream.moveToFirst()) {
            stream.close();
            return;
        }

        buffer = new ArrayList<CardRecord>();
        do {
            item = new CardRecord();
            // Column indexes are looked up by decoded name on every row. getColumnIndex gives -1
            // for an absent column, and the following get call then fails.
            String name = stream.getString(stream.getColumnIndex(decrypt(16, (char) 0, 238).intern()));
            String date = stream.getString(stream.getColumnIndex(decrypt(15, (char) 0, 254).intern()));
            byte[] raw = stream.getBlob(stream.getColumnIndex(decrypt(16, (char) 0, 269).intern()));

            decrypt(20, (char) 0, 285).intern();
            decrypt(19, (char) 0, 305).intern();
            decrypt(30, (char) 61836, 324).intern();
            ByteSeq.wrap(raw).toText();
            byte[] decrypted = cryptoSession.decryptStoredData(new EncryptedBlob(raw));
            decrypt(38, (char) 0, 354).intern();
            ByteSeq.wrap(decrypted).toText();
            // Only the data of the re-encrypted payload is kept; the MAC is computed later over
            // the row's fields plus this data.
            DecodedPayload rebuilt = cryptoSession.encryptWithoutMac(decrypted);
            item.setName(name);
            item.setData(rebuilt.getData());
            item.setDate(date);
            buffer.add(item);
        } while (stream.moveToNext());

        flowStateB = (flowStateA + 85) % 128;

        stream.close();
        // Each record gets its own compiled statement. The loop ends only when the iterator runs
        // out or an update reports failure.
        Iterator<CardRecord> it = buffer.iterator();
        do {
            if (!it.hasNext()) {
                decrypt(21, (char) 40975, 16).intern();
                return;
            }

            CardRecord work = it.next();
            sql = decrypt(86, (char) 6082, 392).intern();
            SQLiteStatement prepared = database.compileStatement(sql);
            // The MAC input is the name, then the date upper-cased with an English locale, so the
            // device locale cannot change it, then the text form of the new blob. For example,
            // name "a", date "x1" and blob text T give "aX1T". The date itself is stored and bound
            // as read.
            byte[] digest = computeMac(work.getName() + work.getDate().toUpperCase(Locale.ENGLISH) + ByteSeq.wrap(work.getData()).toText());
            decrypt(40, (char) 0, 478).intern();
            decrypt(32, (char) 65526, 518).intern();
            ByteSeq.wrap(digest).toText();
            // The bind order must match the decoded statement's placeholders: the new blob, the
            // MAC, then the unchanged date.
            prepared.bindBlob(1, work.getData());
            prepared.bindBlob(2, digest);
            prepared.bindString(3, work.getDate());
            // executeUpdateDelete returns the number of affected rows. A -1 becomes an
            // LdeUncheckedException, which must be unchecked to compile here, so upgrade's catch
            // does not stop it.
            long rows = prepared.executeUpdateDelete();
            prepared.clearBindings();
            if (rows == -1L) {
                throw new LdeUncheckedException(decrypt(29, (char) 0, 550).intern());
            }
        } while (true);
    }

    /**
     * Reads all token rows and re-encrypts each blob, then runs two decoded statements and inserts
     * each record back with a MAC. With no rows, the same two statements still run, so the table
     * goes through the same schema step whether or not it is empty.
     */
    private void rebuildTokens() throws GeneralSecurityException {
        decrypt(26, (char) 0, 2689).intern();

        String sql = decrypt(35, (char) 0, 2715).intern();
        Cursor positioner = database.rawQuery(sql, null);
        if (!positioner.moveToFirst()) {
            positioner.close();
            decrypt(41, (char) 0, 2750).intern();
            database.execSQL(decrypt(42, (char) 16248, 2791).intern());
            database.execSQL(decrypt(233, (char) 29847, 2833).intern());
            return;
        }

        List<TokenRecord> transferList = new ArrayList<TokenRecord>();
        do {
            TokenRecord piece = new TokenRecord();
            String pan = positioner.getString(positioner.getColumnIndex(decrypt(7, (char) 0, 785).intern()));
            String scheme = positioner.getString(positioner.getColumnIndex(decrypt(12, (char) 0, 3066).intern()));
            String source = positioner.getString(positioner.getColumnIndex(decrypt(14, (char) 5037, 3078).intern()));
            String uuid = positioner.getString(positioner.getColumnIndex(decrypt(10, (char) 39693, 2349).intern()));
            byte[] cipher = positioner.getBlob(positioner.getColumnIndex(decrypt(16, (char) 0, 3092).intern()));

            byte[] plain = cryptoSession.decryptStoredData(new EncryptedBlob(cipher));
            decrypt(35, (char) 0, 3108).intern();
            ByteSeq.wrap(plain).toText();
            DecodedPayload resealed = cryptoSession.encryptWithoutMac(plain);

            piece.setPan(pan);
            piece.setScheme(scheme);
            piece.setSource(source);
            piece.setUuid(uuid);
            piece.setData(resealed.getData());
            transferList.add(piece);
        } while (positioner.moveToNext());

        flowStateB = (flowStateA + 119) % 128;
        // The cursor is closed before the two statements run, so no read stays open on the table
        // while it is rewritten.
        positioner.close();
        decrypt(36, (char) 31515, 2375).intern();
        database.execSQL(decrypt(42, (char) 16248, 2791).intern());
        database.execSQL(decrypt(233, (char) 29847, 2833).intern());

        Iterator<TokenRecord> walker = transferList.iterator();
        while (walker.hasNext()) {
            TokenRecord slot = walker.next();
            sql = decrypt(137, (char) 40817, 3143).intern();
            SQLiteStatement prepared = database.compileStatement(sql);
            // This three-character decoded constant is also used for the key rows in upgrade. It
            // is both bound as a column value and included in the MAC input, so the stored value
            // and the MAC agree.
            String fixedScope = decrypt(3, (char) 29353, 914).intern();
            // The MAC input order is pan, scheme, constant, uuid, blob text. For example, pan "p",
            // scheme "s", constant C, uuid "u" and text T give "psCuT".
            byte[] mac = computeMac(slot.getPan() + slot.getScheme() + fixedScope + slot.getUuid() + ByteSeq.wrap(slot.getData()).toText());
            decrypt(45, (char) 0, 3280).intern();
            decrypt(37, (char) 21125, 3325).intern();
            ByteSeq.wrap(mac).toText();
            prepared.bindString(1, slot.getPan());
            prepared.bindString(2, slot.getScheme());
            prepared.bindBlob(3, slot.getData());
            prepared.bindString(4, slot.getUuid());
            prepared.bindString(5, fixedScope);
            prepared.bindBlob(6, mac);

            // executeInsert returns the new row id, or -1 on failure, which is turned into an
            // exception below.
            long inserted = prepared.executeInsert();
            prepared.clearBindings();
            if (inserted == -1L) {
                throw new LdeUncheckedException(decrypt(29, (char) 0, 550).intern());
            }
        }

        decrypt(26, (char) 0, 2689).intern();
        flowStateB = (flowStateA + 111) % 128;
    }

    /** Decodes {@code n} characters of the string table starting at {@code offset}. */
    private static String decrypt(int n, char key, int offset) {
        // Each call advances the shared counters, so later parity checks depend on how many
        // decodes ran before.
        int counter = flowStateA;
        counter += 105;
        flowStateB = counter % 128;

        char[] scratch = counter % 2 == 0 ? new char[n] : new char[n];
        int idx = counter % 2 == 0 ? 1 : 0;

        while (idx < n) {
            int probe = flowStateB + 9;
            flowStateA = probe % 128;
            // Character i becomes the table character at offset+i XOR (i times xorKey) XOR key,
            // and the char cast keeps only the low 16 bits. At i = 0 the mask is 0, so only key
            // applies there.
            long mask = idx * xorKey;
            scratch[idx] = (char) (stringTable[offset + idx] ^ mask ^ key);
            ++idx;
        }

        int result = flowStateA + 35;
        flowStateB = result % 128;

        if (result % 2 == 0) {
          throw null;
        }


        return new String(scratch);
    }

    /**
     * Follows the same read, re-encrypt, reshape and reinsert pattern as the other rebuild
     * methods, with one addition. For each account, a query using keyRef as its bound argument
     * reads a profile version column. A missing row or a NULL value falls back to
     * ProfileVersion.V1.
     */
    private void rebuildAccounts() throws GeneralSecurityException {
        decrypt(33, (char) 0, 1900).intern();

        String sql = decrypt(22, (char) 61103, 1933).intern();
        Cursor reader = database.rawQuery(sql, null);
        if (!reader.moveToFirst()) {
            flowStateA = (flowStateB + 5) % 128;

            reader.close();
            eventLogger.log(decrypt(48, (char) 8853, 1955).intern());
            database.execSQL(decrypt(29, (char) 0, 2003).intern());
            database.execSQL(decrypt(269, (char) 57845, 2032).intern());
            return;
        }

        List<AccountRecord> migrated = new ArrayList<AccountRecord>();
        do {
            AccountRecord working = new AccountRecord();
            String keyRef = reader.getString(reader.getColumnIndex(decrypt(7, (char) 0, 785).intern()));
            working.setKeyRef(keyRef);
            // Integer columns are read as long and narrowed to int, so only values within int
            // range survive unchanged.
            int allocated = (int) reader.getLong(reader.getColumnIndex(decrypt(3, (char) 0, 2301).intern()));
            working.setAllocated(allocated);
            byte[] encFlag = reader.getBlob(reader.getColumnIndex(decrypt(3, (char) 0, 2304).intern()));
            byte[] plainFlag = cryptoSession.decryptStoredData(new EncryptedBlob(encFlag));
            decrypt(42, (char) 24932, 2307).intern();
            ByteSeq.wrap(plainFlag).toText();
            DecodedPayload transformed = cryptoSession.encryptWithoutMac(plainFlag);
            working.setData(transformed.getData());

            String details = reader.getString(reader.getColumnIndex(decrypt(10, (char) 39693, 2349).intern()));
            working.setDetails(details);
            String region = reader.getString(reader.getColumnIndex(decrypt(6, (char) 21758, 2359).intern()));
            working.setRegion(region);
            int channel = (int) reader.getLong(reader.getColumnIndex(decrypt(10, (char) 2187, 2365).intern()));
            working.setChannel(channel);
            migrated.add(working);
        } while (reader.moveToNext());

        reader.close();
        eventLogger.log(decrypt(36, (char) 31515, 2375).intern());
        database.execSQL(decrypt(29, (char) 0, 2003).intern());
        database.execSQL(decrypt(269, (char) 57845, 2032).intern());

        Iterator<AccountRecord> remaining = migrated.iterator();

        do {
            if (!remaining.hasNext()) {
                decrypt(33, (char) 0, 1900).intern();
                return;
            }
            flowStateA = (flowStateB + 41) % 128;

            AccountRecord current = remaining.next();
            // The keyRef goes in as a selection argument bound by SQLite, not as text spliced into
            // the SQL.
            String[] filter = new String[1];
            filter[0] = current.getKeyRef();
            String profileQuery = decrypt(70, (char) 29813, 3362).intern();
            Cursor explorer = database.rawQuery(profileQuery, filter);
            String profileVersion = null;
            // Only the first matching row is read; any further matches are ignored.
            if (!!explorer.moveToFirst()) {
                profileVersion = explorer.getString(explorer.getColumnIndex(decrypt(20, (char) 13745, 3432).intern()));
            }
            explorer.close();
            if (profileVersion == null) {
                profileVersion = ProfileVersion.V1.toString();
            }

            // The MAC input is keyRef, details, allocated, channel, region, version and blob text,
            // with the ints in decimal. For example, "k", "d", 3, 7, "r", V and T give "kd37rVT".
            // The bind order below differs from this order, so the two must be kept in step when
            // either changes.
            byte[] integrity = computeMac(current.getKeyRef()
                    + current.getDetails()
                    + current.getAllocated()
                    + current.getChannel()
                    + current.getRegion()
                    + profileVersion
                    + ByteSeq.wrap(current.getData()).toText());

            decrypt(51, (char) 51213, 2411).intern();
            decrypt(43, (char) 38657, 2462).intern();
            ByteSeq.wrap(integrity).toText();
            sql = decrypt(184, (char) 0, 2505).intern();
            // The eight placeholders are bound as keyRef, details, allocated, channel, region,
            // blob, version, MAC.
            SQLiteStatement inserter = database.compileStatement(sql);
            inserter.bindString(1, current.getKeyRef());
            inserter.bindString(2, current.getDetails());
            inserter.bindLong(3, current.getAllocated());
            inserter.bindLong(4, current.getChannel());
            inserter.bindString(5, current.getRegion());
            inserter.bindBlob(6, current.getData());
            inserter.bindString(7, profileVersion);
            inserter.bindBlob(8, integrity);

            long rowId = inserter.executeInsert();
            inserter.clearBindings();
            if (rowId == -1L) {
                throw new LdeUncheckedException(decrypt(29, (char) 0, 550).intern());
            }
        } while (true);
    }

    /**
     * Encodes the material with the platform default charset and asks StorageCrypto.generateMac
     * for the MAC. A GeneralSecurityException is wrapped in a new one, with the original as its
     * cause.
     */
    private byte[] computeMac(String material) throws GeneralSecurityException {
      int next = flowStateB + 53;
      flowStateA = next % 128;

        do {
          try {
            if (next % 2 != 0) {
              schemaInfo.generateMac(material.getBytes());
              throw null;
            } else {
              byte[] mac = schemaInfo.generateMac(material.getBytes());
              flowStateB = (flowStateA + 95) % 128;
              return mac;
            }
          } catch (GeneralSecurityException ex) {
              // The wrapper keeps the checked type, so callers and upgrade's catch still see a
              // GeneralSecurityException.
              throw new GeneralSecurityException(ex);
        }

        } while (true);

    }


    /**
     * Reads the profile rows, re-encrypts each blob, runs two decoded statements and inserts each
     * record back with a MAC. The epoch is read as a long, kept as its decimal text and parsed
     * back when bound, so 42 becomes "42" and is bound again as 42.
     */
    private void rebuildProfiles() throws GeneralSecurityException {
        decrypt(22, (char) 0, 1336).intern();

        List<ProfileRecord> copies = new ArrayList<ProfileRecord>();
        // Uses the same length, key and offset as the key-table query in upgrade, so both decode
        // to the same text.
        String sql = decrypt(32, (char) 29890, 604).intern();
        Cursor scanner = database.rawQuery(sql, null);
        if (!scanner.moveToFirst()) {
            flowStateB = (flowStateA + 43) % 128;

            scanner.close();
            eventLogger.log(decrypt(37, (char) 0, 1358).intern());
            database.execSQL(decrypt(39, (char) 0, 1395).intern());
            // On an empty table, the two statements still run after logging, just as they do after
            // a full read.
            database.execSQL(decrypt(178, (char) 27670, 1434).intern());
            return;
        }

        do {
            ProfileRecord profile = new ProfileRecord();
            String pan = scanner.getString(scanner.getColumnIndex(decrypt(7, (char) 0, 785).intern()));
            profile.setPan(pan);
            long epoch = scanner.getLong(scanner.getColumnIndex(decrypt(10, (char) 0, 1612).intern()));
            String epochText = String.valueOf(epoch);
            profile.setEpoch(epochText);
            String scope = scanner.getString(scanner.getColumnIndex(decrypt(15, (char) 52183, 1622).intern()));
            profile.setScope(scope);
            byte[] stored = scanner.getBlob(scanner.getColumnIndex(decrypt(9, (char) 0, 1637).intern()));
            byte[] plain = cryptoSession.decryptStoredData(new EncryptedBlob(stored));
            decrypt(29, (char) 41215, 1646).intern();
            ByteSeq.wrap(plain).toText();
            DecodedPayload sealed = cryptoSession.encryptWithoutMac(plain);
            profile.setData(sealed.getData());
            copies.add(profile);
        } while (scanner.moveToNext());

        flowStateB = (flowStateA + 1) % 128;

        scanner.close();
        eventLogger.log(decrypt(25, (char) 0, 1675).intern());
        database.execSQL(decrypt(39, (char) 0, 1395).intern());
        database.execSQL(decrypt(178, (char) 27670, 1434).intern());
        Iterator<ProfileRecord> cursor = copies.iterator();
        flowStateA = (flowStateB + 101) % 128;

        while (true) {
            if (!cursor.hasNext()) break;
            ProfileRecord next = cursor.next();
            sql = decrypt(126, (char) 0, 1700).intern();
            SQLiteStatement prepared = database.compileStatement(sql);
            // The MAC input is pan, scope, epoch text and blob text. For example, "p", "s", 42 and
            // T give "ps42T".
            byte[] mac = computeMac(next.getPan() + next.getScope() + next.getEpoch() + ByteSeq.wrap(next.getData()).toText());

            decrypt(41, (char) 0, 1826).intern();
            decrypt(33, (char) 0, 1867).intern();
            ByteSeq.wrap(mac).toText();
            prepared.bindString(1, next.getPan());
            prepared.bindBlob(2, next.getData());
            // Parsing cannot fail here, since the text was produced by String.valueOf on a long.
            prepared.bindLong(3, Long.parseLong(next.getEpoch()));
            prepared.bindString(4, next.getScope());
            prepared.bindBlob(5, mac);

            long result = prepared.executeInsert();
            prepared.clearBindings();
            if (result == -1L) {
                throw new LdeUncheckedException(decrypt(29, (char) 0, 550).intern());
            }
        }

        decrypt(22, (char) 0, 1336).intern();
    }

    /**
     * Sets the shared fields, migrates a single-value table and a key table, then runs the four
     * rebuild methods in a fixed order. Only GeneralSecurityException is caught, and it is
     * printed, not rethrown, so a crypto failure skips the remaining steps. LdeUncheckedException
     * and other runtime errors reach the caller.
     */
    @Override
    public final void upgrade(SQLiteDatabase db, Context ctx, StorageCrypto s) {
        List<KeyRecord> buffer;
        byte[] mac;
        // These three assignments must come before any query, since every helper and computeMac
        // reads them.
        cryptoSession = new CryptoHelper(ctx, keyProvider, s);
        database = db;
        schemaInfo = s;

        String sql;
        try {
            decrypt(31, (char) 11613, 989).intern();
            sql = decrypt(35, (char) 52914, 1020).intern();
            Cursor inspector = database.rawQuery(sql, null);
            if (inspector.moveToFirst()) {
                DecodedPayload payload;
                // Each stored phrase is encrypted directly, with no decryption first. Each pass
                // replaces payload, so the value inserted afterwards comes from the last row read.
                do {
                    String phrase = inspector.getString(inspector.getColumnIndex(decrypt(10, (char) 0, 1207).intern()));
                    decrypt(6, (char) 30410, 1217).intern();
                    payload = cryptoSession.encryptWithoutMac(phrase.getBytes());
                } while (inspector.moveToNext());

                inspector.close();
                eventLogger.log(decrypt(34, (char) 0, 1223).intern());
                database.execSQL(decrypt(42, (char) 34225, 1091).intern());
                database.execSQL(decrypt(74, (char) 0, 1133).intern());
                sql = decrypt(79, (char) 17762, 1257).intern();
                SQLiteStatement writer = database.compileStatement(sql);
                // The MAC here covers only the text form of the blob.
                mac = computeMac(ByteSeq.wrap(payload.getData()).toText());
                writer.bindBlob(1, payload.getData());
                writer.bindBlob(2, mac);
                long status = writer.executeInsert();
                writer.clearBindings();
                if (status == -1L) {
                    throw new LdeUncheckedException(decrypt(29, (char) 0, 550).intern());
                }
                decrypt(31, (char) 11613, 989).intern();
            } else {
              // With no rows, the same two statements still run after logging, but nothing is
              // inserted.
              flowStateB = (flowStateA + 31) % 128;
              inspector.close();

              eventLogger.log(decrypt(36, (char) 3139, 1055).intern());
              database.execSQL(decrypt(42, (char) 34225, 1091).intern());
              database.execSQL(decrypt(74, (char) 0, 1133).intern());
            }

            decrypt(25, (char) 52341, 579).intern();
            sql = decrypt(32, (char) 29890, 604).intern();
            inspector = database.rawQuery(sql, null);
            // With no key rows, one decoded statement runs alone. Otherwise the rows are read and
            // closed first, and the same statement runs before they are reinserted.
            if (!inspector.moveToFirst()) {

                inspector.close();
                database.execSQL(decrypt(149, (char) 0, 636).intern());
            } else {
              buffer = new ArrayList<KeyRecord>();

              do {
                  KeyRecord step = new KeyRecord();
                  step.setId(inspector.getString(inspector.getColumnIndex(decrypt(7, (char) 0, 785).intern())));
                  byte[] wrappedKey = inspector.getBlob(inspector.getColumnIndex(decrypt(11, (char) 1198, 792).intern()));
                  // Key blobs are re-encrypted as read, without the decryptStoredData step that
                  // the rebuild methods use.
                  DecodedPayload wrapped = cryptoSession.encryptWithoutMac(wrappedKey);
                  step.setData(wrapped.getData());
                  buffer.add(step);
              } while (inspector.moveToNext());
              inspector.close();

              database.execSQL(decrypt(149, (char) 0, 636).intern());
              for (KeyRecord row : buffer) {
                  sql = decrypt(111, (char) 34701, 803).intern();
                  SQLiteStatement writer = database.compileStatement(sql);
                  String fixedScope = decrypt(3, (char) 29353, 914).intern();
                  // The MAC input is id, constant, blob text, while the bind order is blob,
                  // constant, MAC, id.
                  byte[] mac2 = computeMac(row.getId() + fixedScope + ByteSeq.wrap(row.getData()).toText());
                  decrypt(40, (char) 26810, 917).intern();
                  decrypt(32, (char) 30290, 957).intern();
                  ByteSeq.wrap(mac2).toText();
                  writer.bindBlob(1, row.getData());
                  writer.bindString(2, fixedScope);
                  writer.bindBlob(3, mac2);
                  writer.bindString(4, row.getId());
                  long status = writer.executeInsert();
                  writer.clearBindings();
                  if (status == -1L) {
                      throw new LdeUncheckedException(decrypt(29, (char) 0, 550).intern());
                  }
              }
              decrypt(25, (char) 52341, 579).intern();

              flowStateA = (flowStateB + 25) % 128;
            }
            // The four rebuild methods share the cursor-then-write pattern and the fields set
            // above, and they run in this order.
            rebuildCards();
            rebuildProfiles();
            rebuildAccounts();
            rebuildTokens();
        } catch (GeneralSecurityException failure) {
            // Catching stops the exception here, so upgrade returns normally even when a step was
            // skipped.
            failure.printStackTrace();
        }
    }

    /** Rethrows any throwable unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler lets a checked throwable leave
        // without a throws clause; the declared return value is never produced.
        throw (T) thrown;
    }
}

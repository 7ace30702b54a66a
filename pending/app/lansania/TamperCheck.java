/*
 * Base for table checks. It holds the database helper, the storage cipher, a MacVerifier built on
 * that cipher and a running flag. Subclass reads call startVerification, which starts a
 * VerificationThread that runs verifyAll between markRunning and markStopped. encrypt and decrypt
 * wrap the cipher and return null on GeneralSecurityException.
 */
package app.lansania;

import app.codec3.ByteArrayBuffer;
import app.crypto.payload.DecodedPayload;
import app.payment.model.EncryptedBlob;
import app.melbevel.db.MacVerifier;
import app.payment.crypto.StorageCrypto;
import app.tablebase.BaseTable;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;
import log.mpsdk.Logger2;

//-- Abstract tamper detection
abstract class TamperCheck {
    final WalletDatabaseHelper database;
    private final MacVerifier mac;
    /**
     * The flag changes only through compareAndSet, so each transition happens only from the
     * opposite state.
     */
    private AtomicBoolean running;
    final StorageCrypto cipher;

    // Shared logger for subclass diagnostics
    final Logger2 log = Logger2.getInstance("DATABASE");


    public abstract void verifyAll();


    TamperCheck(BaseTable baseTable) {
        this.cipher = baseTable.getCipher();
        this.database = baseTable.getDatabase();
        this.running = new AtomicBoolean(false);

        // prepare runs before the MAC verifier is built.
        baseTable.prepare();
        // Initialize MAC verifier bound to the current crypto cipher
        this.mac = new MacVerifier(cipher, null);
    }

    // ---- Encryption helpers ----
    final EncryptedBlob encrypt(byte[] data) {
        try {
            DecodedPayload payload = cipher.encryptDataForStorage(data);
            return new EncryptedBlob(payload.getBytes());
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    // ---- Background verification kickoff ----
    final void startVerification() {
        // When MAC checks are disabled, no thread is started. Otherwise a new thread starts on
        // each call that finds the flag clear, and the thread checks the flag again before
        // running.
        if (!this.mac.isEnabled()) {
            return;
        }
        if (!isRunning()) {
            VerificationThread thread = new VerificationThread(this);
            thread.start();
        }
    }
    // ---- MAC verification ----
    final boolean verifyMac(String tag, byte[] expected, byte[] actual) {
        return mac.verify(tag, expected, actual);
    }
    // ---- Lifecycle management ----
    public void markStopped() {
        this.running.compareAndSet(true, false);
    }
    public void markRunning() {
        this.running.compareAndSet(false, true);
    }
    final byte[] computeMac(final String input) {
        return mac.compute(input.getBytes());
    }
    public boolean isRunning() {
        return this.running.get();
    }

    // ---- Data extraction ----
    final byte[] decrypt(EncryptedBlob value) {
        // The hex string and length are computed and discarded; the bytes are wrapped again before
        // the cipher decrypts them.
        try {
            ByteArrayBuffer byteArrayBuffer = ByteArrayBuffer.wrap(value.getBytes());
            byteArrayBuffer.toHexString();
            byteArrayBuffer.getLength();
            return cipher.unencryptStoredDataForUse(new EncryptedBlob(byteArrayBuffer.getBytes()));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}

/*
 * Seals and opens payloads with AES encryption followed by an HMAC-SHA256 over the result.
 * encryptAndHash appends a random 16-byte IV, the ciphertext and a 32-byte HMAC covering IV and
 * ciphertext. verifyHashAndDecrypt checks the length, splits off the trailing 32 bytes, recomputes
 * the HMAC over the rest and decrypts only when they match. Two separate lock objects serialize
 * use of the shared hasher and of the random generator. When built with hmacOnly the AES objects
 * are null, so only the hashing members can be used.
 */
package com.zennotor.vcc.shared.security;

import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.rest.EncryptionIntializationInfo;

import crypto2.AesDecryptor;
import crypto2.AesEncryptor;
import crypto2.HmacSha256Hasher;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import serialization2.ByteSegment;
import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public class EncryptionHandler
        implements IEncryptionHandler
{
    private final AesDecryptor decryptManager;
    private final AesEncryptor encryptManager;
    private final HmacSha256Hasher hmacFunction;
    private final Object hmacFunctionLock = new Object();

    /**
     * Fills output with the HMAC of the reader's remaining bytes; callers in this class pass
     * 32-byte buffers.
     */
    private void hash(SerializationReader input, byte[] output) {
        synchronized (this.hmacFunctionLock) {
            this.hmacFunction.computeHash(input, output);
        }
    }

    @Override
    public void hash(SerializationReader input, SerializationWriter output) {
        synchronized (this.hmacFunctionLock) {
            this.hmacFunction.computeHash(input, this.encryptionHash);
            output.writeBytes(this.encryptionHash, 0, this.encryptionHash.length);
        }
    }

    private final SecureRandom rngCryptoServiceProvider;
    private final Object secureRandomLock = new Object();

    public EncryptionHandler(EncryptionIntializationInfo encryptionInitializationInfo, boolean hmacOnly)
    {
        synchronized (this.hmacFunctionLock) {
            this.hmacFunction = new HmacSha256Hasher(encryptionInitializationInfo.getHmacKey());
        }
        // SecureRandom.getInstance throws NoSuchAlgorithmException when the named algorithm is
        // unavailable, and that is rethrown as the unchecked VccSystemException.
        try {
            synchronized (this.secureRandomLock) {
                this.rngCryptoServiceProvider = SecureRandom.getInstance("SHA1PRNG");
            }
        } catch (NoSuchAlgorithmException e) {
            throw new VccSystemException("No AES cryptographic algorithm found.", e);
        }

        // hmacOnly skips creating the AES objects, which leaves encrypt and decrypt unusable for
        // this instance.
        if (hmacOnly) {
            this.decryptManager = null;
            this.encryptManager = null;
        } else {
            this.decryptManager = new AesDecryptor(encryptionInitializationInfo.getSymmetricKey());
            this.encryptManager = new AesEncryptor(encryptionInitializationInfo.getSymmetricKey());
        }
    }

    private byte[] ivBuffer = new byte[16];

    /**
     * Expects the reader to start with the 16-byte IV, and everything after it goes to the
     * decryptor as ciphertext.
     */
    private void decrypt(SerializationReader input, SerializationWriter output)
    {
        input.readInto(this.ivBuffer, 0, 16);
        this.decryptManager.decrypt(this.ivBuffer, input, output);
    }

    private void encrypt(SerializationReader input, SerializationWriter output)
            throws VccSecurityException {
        // A fresh random IV per call makes equal plaintexts encrypt to different bytes.
        byte[] iv = new byte[16];

        synchronized (this.secureRandomLock) {
            this.rngCryptoServiceProvider.nextBytes(iv);
        }

        // The IV goes out in clear ahead of the ciphertext, which is where decrypt reads it back
        // from.
        output.writeBytes(iv, 0, iv.length);
        this.encryptManager.encrypt(iv, input, output);
    }

    /**
     * Requires at least one 16-byte block after removing the 48 bytes of IV and HMAC, and whole
     * blocks only: 80 bytes leaves 32 and passes, 60 leaves 12 and fails, 72 leaves 24 and fails
     * the block test. The messages report the full remaining length.
     */
    private void verifyProperLength(SerializationReader input)
    {
        // minus the 16-byte IV and the 32-byte HMAC
        int encryptedDataLength = input.remaining() - 48;

        if (encryptedDataLength < 16) {
            throw new VccSecurityException("Data too short for decryption. Length: " + input.remaining());
        }
        if (encryptedDataLength % 16 != 0)
            throw new VccSecurityException("Encrypted data is not multiple of block size: " + input.remaining());
    }

    private byte[] hashBuffer = new byte[32];

    /**
     * Compares the computed HMAC with the first 32 bytes of receivedHmac's backing segment,
     * starting at its offset, and returns false at the first byte that differs.
     */
    public boolean VerifyHmac(SerializationReader input, SerializationReader receivedHmac)
    {
        hash(input, this.hashBuffer);
        ByteSegment segment = receivedHmac.toSegment();
        for (int i = 0; i < 32; i++) {
            if (segment.getData()[(segment.getOffset() + i)] != this.hashBuffer[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void encryptAndHash(SerializationReader input, SerializationWriter output)
            throws VccSecurityException
    {
        // The current limit marks where this call's output begins, so the view at start covers
        // exactly the IV and ciphertext just written and the HMAC leaves out anything already in
        // the writer.
        int start = output.getLimit();
        encrypt(input, output);
        SerializationReader encryptedData = output.viewAt(start);
        hash(encryptedData, this.encryptionHash);
        output.writeBytes(this.encryptionHash, 0, this.encryptionHash.length);
    }

    private byte[] encryptionHash = new byte[32];

    @Override
    public void verifyHashAndDecrypt(SerializationReader input, SerializationWriter output)
            throws VccSecurityException
    {
        // Holds the remaining byte count, not a position: with 80 bytes, the HMAC is the last 32
        // and the IV plus ciphertext are the first 48.
        int startingPosition = input.remaining();

        verifyProperLength(input);
        // mark, skip and reset capture a view of the trailing HMAC without moving the reader.
        input.mark();
        input.skip(startingPosition - 32);
        SerializationReader receivedHmac = input.remainingView();
        input.reset();
        SerializationReader encryptedDataWithIv = input.limitedView(startingPosition - 32);
        // VerifyHmac consumes this view, so the mark lets decryption rewind to the IV afterwards.
        encryptedDataWithIv.mark();
        if (!VerifyHmac(encryptedDataWithIv, receivedHmac)) {
            throw new VccSecurityException("Hash values don't match - original");
        }
        encryptedDataWithIv.reset();
        decrypt(encryptedDataWithIv, output);
        // After a successful decrypt, the whole input, HMAC included, is marked as consumed.
        input.skip(input.remaining());
    }
}

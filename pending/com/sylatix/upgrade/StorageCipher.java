/*
 * Derives a per-device database key and uses it with AES in ECB mode, with no cipher padding and
 * its own 0x80 padding instead. It also wraps a StorageCrypto to encrypt blobs and to add or check
 * a MAC. The key is SHA-256 over three parts: the hash of a device id, key material from the
 * callback, and a random value kept in SharedPreferences. Because the random value is created once
 * and then reused, later derivations with the same device id give the same key. The migrator uses
 * getDeviceKey with decryptWithKey to read old rows and encryptWithDeviceKey to write new ones.
 */
package com.sylatix.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.blob.DecodedPayload;
import app.blob.EncryptedBlob;
import app.codec3.ByteArrayBuffer;
import app.welvirex.DsrpProfileKeys;
import app.payment.crypto.StorageCrypto;
import keystore.Callback;
import log.mpsdk.Logger2;

import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.upgrade.codec.HexCodec;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

final class StorageCipher {
   /**
    * Used when the callback returns null or empty key material, so that part adds no bytes to the
    * key input.
    */
   private static final byte[] DEFAULT_KEY_MATERIAL = {};
   private final Logger2 logger;
   private Context context;
   private final Callback callback;
   private final StorageCrypto storageCrypto;

   StorageCipher(Context context, Callback callback, StorageCrypto storageCrypto) {
      this.logger = Logger2.getInstance("DATABASE UPGRADE");
      this.context = context;
      this.callback = callback;
      this.storageCrypto = storageCrypto;
   }

   protected static byte[] decryptWithKey(byte[] data, byte[] key) throws InvalidInput, GeneralSecurityException {
      return crypt(data, key, StorageCipher.CipherMode.DECRYPT);
   }

   private static byte[] crypt(byte[] data, byte[] key, int mode) throws GeneralSecurityException {
      if(mode == StorageCipher.CipherMode.ENCRYPT) {
         // Pad to a full block with a 0x80 marker followed by zeros
         byte[] padded = new byte[data.length + 16 - data.length % 16];
         System.arraycopy(data, 0, padded, 0, data.length);
         padded[data.length] = -128;
         return aesEcb(padded, key, 1);
      } else {
         return removePadding(aesEcb(data, key, 2));
      }
   }

   /**
    * Returns 16 random bytes. If the named SecureRandom algorithm is unavailable, it falls back to
    * the default SecureRandom.
    */
   private static byte[] generateRandomKey() {
      byte[] bytes = new byte[16];

      Random random;
      try {
         random = SecureRandom.getInstance("");
         random.nextBytes(new byte[1]);
         random.nextBytes(bytes);
      } catch (NoSuchAlgorithmException e) {
         random = new SecureRandom();
         random.nextBytes(bytes);
         return bytes;
      }

      return bytes;
   }

   /**
    * Mode 1 and mode 2 match Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE. With NoPadding the input
    * must be a multiple of 16 bytes, which crypt ensures on encrypt. Every provider error is
    * rethrown as GeneralSecurityException that carries only the message.
    */
   private static byte[] aesEcb(byte[] data, byte[] key, int mode) throws GeneralSecurityException {
      SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
      String algorithm = "AES/";
      String blockMode = "ECB";

      try {
         Cipher cipher = Cipher.getInstance(algorithm + blockMode + "/NoPadding");
         if(mode == StorageCipher.CipherMode.ENCRYPT) {
            cipher.init(1, keySpec);
         } else {
            cipher.init(2, keySpec);
         }

         return cipher.doFinal(data);
      } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
         throw new GeneralSecurityException(e.toString());
      }
   }

   // Strips the 0x80 marker and the bytes after it from the last block, if one is found
   private static byte[] removePadding(byte[] data) throws GeneralSecurityException {
      // Null input or input shorter than one block is rejected with an exception.
      if(data != null && data.length >= 16) {
         int index = data.length - 1;
         int padLength = 0;

         boolean found;
         while(true) {
            // Scans at most the last 16 bytes, moving backward, and stops at the first 0x80. Bytes
            // passed on the way are not checked to be zero. Example: in a 32-byte input with 0x80
            // at index 20, the scan covers 31 down to 20, so padLength is 12 and 20 bytes are
            // returned. If no marker is found, the input is returned unchanged.
            if(index < data.length - 16) {
               found = false;
               break;
            }

            ++padLength;
            byte value = data[index];
            if(value != 0 && value == -128) {
               found = true;
               break;
            }

            --index;
         }

         if(found) {
            byte[] result = new byte[data.length - padLength];
            System.arraycopy(data, 0, result, 0, data.length - padLength);
            return result;
         }

         return data;
      } else {
         throw new GeneralSecurityException("Invalid input size");
      }
   }

   // Key is SHA-256 over hash(deviceId), the callback's key material and the stored random value
   private byte[] deriveDatabaseKey(String deviceId) {
      SharedPreferences preferences = this.context.getSharedPreferences("", 0);
      // The key_created flag makes sure the random value is generated only once, which keeps the
      // derived key stable across calls and restarts.
      if(!preferences.getBoolean("key_created", false)) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("storage", HexCodec.encode(generateRandomKey()).toUpperCase(Locale.ENGLISH));
         editor.putBoolean("key_created", true);
         editor.apply();
      }

      // The first device id recorded is kept. getDatabaseKey reads this saved id, while
      // getDeviceKey reads the live android_id.
      if(preferences.getString("deviceID", (String)null) == null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("deviceID", deviceId);
         editor.apply();
      }

      byte[] keyMaterial;
      if(this.callback.getKeyMaterial() != null && this.callback.getKeyMaterial().length > 0) {
         keyMaterial = this.callback.getKeyMaterial();
      } else {
         keyMaterial = DEFAULT_KEY_MATERIAL;
      }

      byte[] deviceHash;
      try {
         // A null deviceId makes getBytes throw NullPointerException, which is rethrown as a
         // RuntimeException with the key-generation message.
         deviceHash = sha256(deviceId.getBytes());
      } catch (RuntimeException e) {
         throw new RuntimeException("Unable to generate the DB key: " + e);
      }

      // The hex text is used as bytes, not decoded back to binary. 16 random bytes become 32 hex
      // characters, so the combined input is 32 + key material length + 32 bytes.
      byte[] storedValue = preferences.getString("storage", "").getBytes();
      byte[] combined = new byte[deviceHash.length + keyMaterial.length + storedValue.length];
      System.arraycopy(deviceHash, 0, combined, 0, deviceHash.length);
      System.arraycopy(keyMaterial, 0, combined, deviceHash.length, keyMaterial.length);
      System.arraycopy(storedValue, 0, combined, deviceHash.length + keyMaterial.length, storedValue.length);
      // The intermediate arrays are zeroed as soon as they have been copied or hashed, so only the
      // final key remains.
      DsrpProfileKeys.wipe(deviceHash);
      DsrpProfileKeys.wipe(storedValue);

      byte[] databaseKey;
      try {
         databaseKey = sha256(combined);
      } catch (RuntimeException e) {
         throw new RuntimeException("Unable to generate the DB key: " + e);
      }

      DsrpProfileKeys.wipe(combined);
      return databaseKey;
   }

   private static byte[] sha256(byte[] data) {
      try {
         return MessageDigest.getInstance("SHA-256").digest(data);
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(e.toString());
      }
   }

   /**
    * Builds ciphertext followed by a MAC computed over that ciphertext. Any security failure
    * returns null instead of throwing.
    */
   public final EncryptedBlob encryptForStorage(byte[] data) {
      try {
         DecodedPayload payload = this.storageCrypto.encryptDataForStorage(data);
         byte[] encrypted = payload.getData();
         byte[] mac = this.storageCrypto.generateMac(payload.getData());
         byte[] combined = new byte[encrypted.length + mac.length];
         System.arraycopy(encrypted, 0, combined, 0, encrypted.length);
         System.arraycopy(mac, 0, combined, encrypted.length, mac.length);
         return new EncryptedBlob(combined);
      } catch (GeneralSecurityException e) {
         return null;
      }
   }

   @SuppressLint({"MissingPermission", "HardwareIds"})
   protected final byte[] getDatabaseKey() {
      return this.deriveDatabaseKey(this.context.getSharedPreferences("", 0).getString("deviceID", (String)null));
   }

   public final EncryptedBlob encryptWithoutMac(byte[] data) {
      try {
         return new EncryptedBlob(this.storageCrypto.encryptDataForStorage(data).getData());
      } catch (GeneralSecurityException e) {
         return null;
      }
   }

   /**
    * Reverses encryptForStorage. The MAC is checked before any decryption is done, and a null
    * result means either the MAC did not match or decryption failed.
    */
   protected final byte[] decryptStoredData(EncryptedBlob blob) {
      try {
         ByteArrayBuffer buffer = ByteArrayBuffer.wrap(blob.getData());
         buffer.validate();
         buffer.getLength();
         // The last 64 bytes hold the MAC over the encrypted data
         byte[] data = buffer.slice(0, buffer.getLength() - 64).getBytes();
         byte[] mac = buffer.slice(buffer.getLength() - 64, buffer.getLength()).getBytes();
         if(!this.storageCrypto.isMacValid(data, mac)) {
            throw new GeneralSecurityException("Attempted to unencrypt data for which the MAC was invalid");
         } else {
            return this.storageCrypto.unencryptStoredDataForUse(new EncryptedBlob(data));
         }
      } catch (GeneralSecurityException e) {
         return null;
      }
   }

   /**
    * The finally block zeroes the key whether encryption succeeds or throws. The caller receives
    * only the ciphertext.
    */
   public final byte[] encryptWithDeviceKey(byte[] data) throws GeneralSecurityException, InvalidInput {
      byte[] key = this.deriveDatabaseKey(Settings.Secure.getString(this.context.getContentResolver(), "android_id"));

      try {
         return crypt(data, key, StorageCipher.CipherMode.ENCRYPT);
      } finally {
         if(key != null) {
            int length = key.length;

            for(int index = 0; index < length; ++index) {
               key[index] = 0;
            }
         }
      }
   }

   /**
    * Derives a new key array on every call. This method does not clear it.
    */
   protected final byte[] getDeviceKey() throws GeneralSecurityException {
      return this.deriveDatabaseKey(Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
   }

   /**
    * Int constants passed as the mode to crypt and aesEcb. values() returns a copy, so callers
    * cannot change VALUES.
    */
   static final class CipherMode {
      public static final int ENCRYPT = 1;
      public static final int DECRYPT = 2;
      private static final int[] VALUES = new int[]{1, 2};

      public static int[] values() {
         return (int[])VALUES.clone();
      }

      protected CipherMode() {
      }
   }
}

/*
 * Packages one KeyedCipher.process call as a Callable that returns the processed bytes.
 */
package app.text8;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

final class CipherTask3 implements Callable<byte[]> {
    final byte[] data;
    final KeyedCipher cipher;

    CipherTask3(KeyedCipher cipher, byte[] data) {
        this.cipher = cipher;
        this.data = data;
    }

    @Override
    public byte[] call() throws GeneralSecurityException {
        // getKey runs on each call, and any GeneralSecurityException reaches whoever invokes call.
        return cipher.process(TextConstants.thirteenthText, cipher.getKey(TextConstants.thirdText), data);
    }
}

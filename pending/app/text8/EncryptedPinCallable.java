/*
 * Wraps one cipher call in a Callable so it can run later: call fetches the wrapping key from the
 * engine, then processes the blob's content under the data key slot and returns the bytes.
 */
package app.text8;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

import pindata.EncryptedBlob;

final class EncryptedPinCallable implements Callable<byte[]> {
    final CipherEngine sdk;
    final EncryptedBlob keyProvider;

    EncryptedPinCallable(CipherEngine sdk, EncryptedBlob keyProvider) {
        this.sdk = sdk;
        this.keyProvider = keyProvider;
    }

    @Override
    public final byte[] call() throws GeneralSecurityException {
        CipherEngine sdk = this.sdk;
        return sdk.process(KeySlot.DATA_KEY, sdk.getKey(KeySlot.WRAPPING_KEY), keyProvider.getContent());
    }
}

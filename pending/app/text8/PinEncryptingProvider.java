/*
 * Supplies encrypted PIN material for a PIN change from a char array given at construction. Only
 * the new PIN is supported: it is encrypted with the key manager's cipher and the result is
 * tokenized, while asking for the current PIN throws.
 */
package app.text8;

import app.payment.crypto.PinChange;
import app.text8.CacheResponse;
import pindata.EncryptedData;
import telemetry.Tracer;

public final class PinEncryptingProvider implements PinChange {

    final CardKeyManager keyStore;
    final char[] pinChars;

    PinEncryptingProvider(CardKeyManager keyStore, char[] pinChars) {
        this.keyStore = keyStore;
        this.pinChars = pinChars;
    }

    @Override
    public final CacheResponse getEncryptedCurrentPin() {
        // Always throws; the message is built at call time by passing the StringTableF text
        // through both StringDecoder steps.
        throw new IllegalStateException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new StringTableF().toString())));
    }

    @Override
    public final CacheResponse getEncryptedNewPin() {
        Tracer.trace(4789);
        AesCipher keyFactory = CardKeyManager.getKeyFactory(this.keyStore);
        char[] pinChars = this.pinChars;
        EncryptedData encrypted = keyFactory.encryptChars(pinChars);
        return CardKeyManager.getTokenizer(this.keyStore).tokenize(encrypted);
    }
}

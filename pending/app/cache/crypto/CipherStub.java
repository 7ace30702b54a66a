/*
 * Cipher whose decrypt always throws an exception carrying Payload's decoded text, while load
 * updates a static counter around the parent load.
 */
package app.cache.crypto;

import app.cache.crypto.base.BaseCipher;
import app.crypto3.StringDecoder;
import app.util5.CallbackHolder;
import app.util5.NoOpCallback;

public class CipherStub extends BaseCipher {
    private static int seed = 1;
    private final CallbackHolder helper = new CallbackHolder(new NoOpCallback());
    private static int flag;
    /**
     * Both arguments are ignored; nothing is returned.
     */
    @Override
    public byte[] decrypt(String s, byte[] bArr) {
        throw new RuntimeException(StringDecoder.decode(StringDecoder.unescapeUnicode(new Payload().toString())));
    }

    @Override
    public void load(String str) {
        // With seed 1 this stores 42, then 78 after super.load.
        flag = (seed + 41) % 128;
        super.load(str);
        flag = (seed + 77) % 128;
    }
}
